/*
 * Draws a vertical strip of letters and turns the finger's position into a letter.
 * dispatchTouchEvent maps the touch Y to an index into letters. When that index changes, it
 * notifies the OnLetterChangedListener and shows the letter in an optional TextView; on release it
 * clears the selection. onDraw lays out the same array, spacing letters by the view's height, with
 * fixed bands on tall views.
 */
package com.ralvalix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class SideBar extends View {

	/**
	 * 声明需要显示的字母数组
	 **/
	public String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z", "#" };

	/** 声明监听 **/
	private OnLetterChangedListener listener;
	private TextView overlayText;

	/** 记录当前按键状态 **/
	private int selectedIndex = -1;

	/** 声明画笔 **/
	private Paint paint = new Paint();

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置监听字母
	 */
	public void setLetter(List<String> letter) {
		// There are always 27 slots, so the list may hold at most 27 entries; a longer one
		// overruns the array.
		this.letters = new String[27];
		for (int i = 0; i < letter.size(); i++) {
			this.letters[i] = letter.get(i);
		}
	}

	/**
	 * 触屏movement事件
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		float y = ev.getY()/* 点击处的Y坐标 */;
		int oldSelectedIndex = this.selectedIndex;
		OnLetterChangedListener listener = this.listener;
		// The index is the fraction of the height times the count; for example, height 540 and y
		// 100 give 100/540*27 = 5, the letter F.
		int indexSection = (int) (y / getHeight() * this.letters.length)/* 将Y坐标转化为数组下标 */;

		switch (action) {
		case MotionEvent.ACTION_UP:
			setBackgroundDrawable(new ColorDrawable(0x00000000));
			this.selectedIndex = -1;
			invalidate();

			if (this.overlayText != null) {
				this.overlayText.setVisibility(View.INVISIBLE);
			}
			break;
		// Every action except ACTION_UP keeps the highlight background on.
		default:
			setBackgroundResource(R.drawable.sidebar_bg);
			// Callbacks fire only when the index changes and lies inside the array, so dragging
			// within one letter, or off either end, reports nothing.
			if (oldSelectedIndex != indexSection) {
				/** 判断指针位置是否实际可选 **/
				if (indexSection >= 0 && indexSection < this.letters.length) {
					if (listener != null) {
						listener.onLetterChanged(this.letters[indexSection]);
					}

					if (this.overlayText != null) {
						this.overlayText.setText(this.letters[indexSection]);
						this.overlayText.setVisibility(View.VISIBLE);
					}
					this.selectedIndex = indexSection;
					invalidate();
				}
			}
			break;
		}
		return true;
	}

	/**
	 * View重画画布(自适应)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		/**
		 * 获取控件实际高度height与宽度width int 用作运算
		 */
		int height = getHeight();
		int width = getWidth();

		/** 单个的高度count */
		int singleHeight = height / this.letters.length;

		/** 依手机屏幕高度重新分配字母间隔 **/
		if (height >= 1200) {
			singleHeight = 1000 / this.letters.length;
		} else if (height >= 600) {
			singleHeight = 600 / this.letters.length;
		}

		for (int i = 0; i < this.letters.length; i++) {
			// 设置画笔
			this.paint.setColor(Color.rgb(97, 121, 138));
			this.paint.setTypeface(Typeface.DEFAULT_BOLD);
			this.paint.setAntiAlias(true);
			if (height >= 1200) {
				this.paint.setTextSize(35);
			} else {
				this.paint.setTextSize(20);
			}

			if (i == this.selectedIndex) {
				// This equals the default rgb(97, 121, 138), so the selected letter differs only
				// by fake bold.
				this.paint.setColor(Color.parseColor("#61798a"));
				this.paint.setFakeBoldText(true);
			}

			/** 紧跟手动变化位置坐标 **/
			float textX = width / 2 - this.paint.measureText(this.letters[i]) / 2;
			// 依手机屏幕调整跟手后的坐标
			float textY = singleHeight * i + singleHeight;

			if (height >= 1200) {
				textY = (float) ((height - 1000) * 0.5 + singleHeight * i + singleHeight);

			} else if (height >= 600) {
				textY = (float) ((height - 600) * 0.5 + singleHeight * i + singleHeight);
			}

			canvas.drawText(this.letters[i], textX, textY, this.paint);

			/** 画完一次后重制画笔属性，进入下一次画图 **/
			this.paint.reset();
		}
	}

	/**
	 * 设置重写接口
	 * 
	 */
	public void setOnTouchingLetterChangedListener(
			OnLetterChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置需要显示的文字
	 * 
	 */
	public void setTextView(TextView mTextView) {
		this.overlayText = mTextView;
	}

}
