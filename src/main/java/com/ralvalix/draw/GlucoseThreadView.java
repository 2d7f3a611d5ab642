/*
 * Draws a blood glucose trend chart in one of two modes: mode 0 paints only the 0–12 mmol/L axis
 * labels and horizontal grid, while any other mode plots the readings given to setData as icons
 * joined by a line with a shaded area below. onMeasure sets the plot size and grid step that draw
 * uses, so both modes share the same vertical scale. draw records each point's screen position in
 * itemList, and the popup placement reads those positions back. onTouchEvent maps a tap to a data
 * index, stores it as the selection, notifies the index listener if one is set and redraws. In
 * data mode, setData must be called before the view is drawn or touched.
 */
package com.ralvalix.draw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.bloodsugar.BsData;
import com.ralvalix.nozzle.NozzleIndexListener;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 血糖趋势图
 */
public class GlucoseThreadView extends View { 
	
	private Paint axisTextPaint;//Y轴文字
	private Paint gridPaint;// 网格	
	private Paint iconPaint;//画外圈
	private Paint linePaint;//连接线   只画了一个像素
	private Paint areaPaint;//填充阴影
	private Paint cursorPaint;//竖着的虚线 标识选中的点
	private Paint valueTextPaint;//弹出框中的血糖数字
	private Paint timeTextPaint;//弹出框中的时间文字
	
	
	private float viewHeight; // view高度
	private float viewWidth;// view宽度
	/**
	 * Horizontal spread of the data points: they run from x=15 to x=15+plotWidth, and onMeasure
	 * sets this to the view width minus 140.
	 */
	private float plotWidth;// 绘图区宽度
	/**
	 * Height of the value range: 12 mmol/L maps to topMargin and 0 maps to topMargin+plotHeight;
	 * onMeasure sets this to the view height minus 40.
	 */
	private float plotHeight;// 绘图区高度
	private float topMargin = 30;//上部边界
	/**
	 * One sixth of plotHeight, so each grid row spans 2 mmol/L and the seven lines fall on 12, 10,
	 * … 0.
	 */
	private float stepY = 0;// Y轴步长  就是数值点前后的空隙
	private GlucoseTreadListener glucoseThreadListener;
	/**
	 * Index 0 is drawn at the right end of the chart and the last index at x=15 on the left.
	 */
	private List<BsData> dataList;// 要显示的数据	
	/**
	 * An index into dataList, with -1 meaning nothing is selected; draw converts it to an itemList
	 * position with len-1-index.
	 */
	private int selectedIndex = -1;// 当前选择点
	
	/**
	 * The icon for a reading is chosen by BsData.getHour(): 0, 1 and 2 pick the matching level
	 * icon, and any other value falls back to level 3.
	 */
	private Bitmap dotIconLevel2 = null;
	private Bitmap dotIconLevel1 = null;
	private Bitmap dotIconLevel0 = null;
	private Bitmap dotIconLevel3 = null;
	private Bitmap selectedIconLevel2 = null;
	private Bitmap selectedIconLevel1 = null;
	private Bitmap selectedIconLevel0 = null;
	private Bitmap selectedIconLevel3 = null;
	private Bitmap arrowDownIcon = null;
	private Bitmap arrowUpIcon = null;
	private Bitmap bubbleBackground = null;

	/**
	 * Shared between draw and drawPoint, and only slot 1 is read: drawPoint places its icon at the
	 * pointX and pointY[1] that draw set just before the call.
	 */
	private float pointY[] = new float[3];//点的y坐标
	private float pointX = 0;//点的x坐标
	private float[] prevPointY = new float[3];//上一点y坐标
	private float prevPointX = 0;//上一点x坐标

	/**
	 * Holds one GlucosePoint per reading in left-to-right screen order, so entry k belongs to
	 * dataList index len-1-k; draw fills in its x and y.
	 */
	private List<GlucosePoint> itemList;// 点触控列表
	private int mode = 0;// 显示模式 0:只画坐标轴 其他:画数据点

	private boolean showPopup  = false;// 是否显示popup窗口
	private NozzleIndexListener indexClickListener;//点击数据点的回调
	/**
	 * Recomputed for each candidate on ACTION_DOWN with the same x formula that draw uses.
	 */
	private float touchCenterX = 0;//被联系的点的x坐标值
	private float downX = 0;
	private float downY = 0;
	/**
	 * Reset to 0 on every ACTION_DOWN, so an ACTION_UP can only select a point found by the most
	 * recent press.
	 */
	private int touchHit = 0;//代表能被连线点的标记  默认为0不能被点击 1为能被点击
	/**
	 * A dataList index, not an itemList index, so it can be copied straight into selectedIndex.
	 */
	private int touchHitIndex = 0;//被点击的点在数据集中的位置  所以下面还有一个selectindex

	/**
	 * 时间格式化
	 */
	private static String formatTime(String timeText) {
		// Assumes text laid out like yyyy-MM-dd HH:mm…: it keeps characters 0–3, 5–6 and 8–9
		// joined by dots, plus up to five characters from position 11, giving yyyy.MM.dd HH:mm.
		// Input shorter than 11 characters makes substring throw.
		return new StringBuilder(String.valueOf(timeText.substring(0, 4)))
				.append(".").append(timeText.substring(5, 7)).append(".")
				.append(timeText.substring(8, 10)).append(" ")
				.append(timeText.substring(11, timeText.length() <= 16 ? timeText.length() : 16)).toString();
	}

	
	/**
	 * 构造函数
	 */
	public GlucoseThreadView(Context context, int mode) {
		super(context);

		this.mode = mode;
		itemList = new ArrayList<GlucosePoint>();
		showPopup = false;

		int strokeWidth = 1;
		int fontSize = 10;

		// Y轴文字,表示的是数值
		axisTextPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		axisTextPaint.setStrokeWidth(strokeWidth);
		axisTextPaint.setColor(Color.BLACK);
		axisTextPaint.setAntiAlias(true);
		axisTextPaint.setTextAlign(Align.RIGHT);
		axisTextPaint.setTextSize(fontSize);

		// 网格,画的是横线
		gridPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		gridPaint.setAntiAlias(true);
		gridPaint.setStrokeWidth(0.3F);
		gridPaint.setColor(Color.WHITE);

		// 外圈
		iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		iconPaint.setStyle(Style.STROKE);
		iconPaint.setStrokeWidth(1);
		iconPaint.setColor(Color.rgb(0x9F, 0xAE, 0xDD));
		iconPaint.setAntiAlias(true); // 抗锯齿
		iconPaint.setDither(true); // 防抖动

		// 线颜色.连接线  只画了一个像素
		linePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		linePaint.setStyle(Style.STROKE);
		linePaint.setStrokeWidth(1);
		linePaint.setColor(Color.WHITE);
		linePaint.setAntiAlias(true); // 抗锯齿		

		// 填充阴影
		areaPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		areaPaint.setStyle(Style.FILL);
		areaPaint.setStrokeWidth(2);
		areaPaint.setColor(Color.rgb(0x9F, 0xAE, 0xDD));
		areaPaint.setAntiAlias(true); // 抗锯齿
		areaPaint.setAlpha(100);

		// 竖着的虚线 标识选中的点
		cursorPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		cursorPaint.setStrokeWidth(3);
		cursorPaint.setColor(Color.WHITE);
		cursorPaint.setPathEffect(new DashPathEffect(new float[] { 8, 8, 8, 8 },1));
		cursorPaint.setAntiAlias(true);

		// 数值文字
		valueTextPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		valueTextPaint.setStrokeWidth(2);
		valueTextPaint.setColor(Color.BLACK);
		valueTextPaint.setAntiAlias(true);
		valueTextPaint.setTextSize(30);

		// 时间文字  小字
		timeTextPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		timeTextPaint.setStrokeWidth(1);
		timeTextPaint.setColor(Color.rgb(0x8E, 0x90, 0x94));// 142 144 148
		timeTextPaint.setAntiAlias(true);
		timeTextPaint.setTextSize(20);		

		// The fields are still null at this point, so every icon is decoded once per view; dot
		// icons are scaled to 20×20 and selected icons to 32×32, sizes that the drawPoint offsets
		// rely on.
		if (dotIconLevel1 == null) {
			dotIconLevel1 = BitmapFactory.decodeResource(getResources(),R.drawable.icon_core2_highiron);
			dotIconLevel1 = Bitmap.createScaledBitmap(dotIconLevel1, 20, 20,true);
		}
		if (dotIconLevel2 == null) {
			dotIconLevel2 = BitmapFactory.decodeResource(getResources(),R.drawable.icon_core2_higha);
			dotIconLevel2 = Bitmap.createScaledBitmap(dotIconLevel2, 20, 20,true);
		}
		if (dotIconLevel0 == null) {
			dotIconLevel0 = BitmapFactory.decodeResource(getResources(),R.drawable.icon_core2_feist);
			dotIconLevel0 = Bitmap.createScaledBitmap(dotIconLevel0, 20, 20,true);
		}
		if (dotIconLevel3 == null) {
			dotIconLevel3 = BitmapFactory.decodeResource(getResources(),R.drawable.icon_core2_lowa);
			dotIconLevel3 = Bitmap.createScaledBitmap(dotIconLevel3, 20, 20,true);
		}
		if (selectedIconLevel1 == null) {
			selectedIconLevel1 = BitmapFactory.decodeResource(getResources(),R.drawable.icon_core2_sel_highiron);
			selectedIconLevel1 = Bitmap.createScaledBitmap(selectedIconLevel1,32, 32, true);
		}
		if (selectedIconLevel2 == null) {
			selectedIconLevel2 = BitmapFactory.decodeResource(getResources(),R.drawable.icon_core2_sel_higha);
			selectedIconLevel2 = Bitmap.createScaledBitmap(selectedIconLevel2,32, 32, true);
		}
		if (selectedIconLevel0 == null) {
			selectedIconLevel0 = BitmapFactory.decodeResource(getResources(),R.drawable.icon_core2_sel_feist);
			selectedIconLevel0 = Bitmap.createScaledBitmap(selectedIconLevel0,32, 32, true);
		}
		if (selectedIconLevel3 == null) {
			selectedIconLevel3 = BitmapFactory.decodeResource(getResources(),R.drawable.icon_core2_sel_lowa);
			selectedIconLevel3 = Bitmap.createScaledBitmap(selectedIconLevel3,32, 32, true);
		}

		// 箭头
		if (arrowDownIcon == null) {
			arrowDownIcon = BitmapFactory.decodeResource(getResources(),
					R.drawable.down);
			arrowDownIcon = Bitmap.createScaledBitmap(arrowDownIcon, 20, 20,
					true);
		}

		if (arrowUpIcon == null) {
			arrowUpIcon = BitmapFactory.decodeResource(getResources(),
					R.drawable.up);
			arrowUpIcon = Bitmap.createScaledBitmap(arrowUpIcon, 20, 20, true);
		}

		// The 200×100 size is what the popup text offsets in draw are laid out against.
		if (bubbleBackground == null) {
			bubbleBackground = BitmapFactory.decodeResource(getResources(),
					R.drawable.popupwindow_bg);
			bubbleBackground = Bitmap.createScaledBitmap(bubbleBackground, 200,
					100, true);
		}

	
	}

	/**
	 * 重置bitmap对象,释放内存
	* @功能 释放一些Bitmap的内存
	 */
	public final void recycleBitmaps() {

		// Once this has run, the view must not be drawn again, because drawing a recycled Bitmap
		// throws.
		if (dotIconLevel1 != null && !dotIconLevel1.isRecycled())
			dotIconLevel1.recycle();
		if (dotIconLevel2 != null && !dotIconLevel2.isRecycled())
			dotIconLevel2.recycle();
		if (dotIconLevel0 != null && !dotIconLevel0.isRecycled())
			dotIconLevel0.recycle();
		if (dotIconLevel3 != null && !dotIconLevel3.isRecycled())
			dotIconLevel3.recycle();
		if (selectedIconLevel1 != null && !selectedIconLevel1.isRecycled())
			selectedIconLevel1.recycle();
		if (selectedIconLevel2 != null && !selectedIconLevel2.isRecycled())
			selectedIconLevel2.recycle();
		if (selectedIconLevel0 != null && !selectedIconLevel0.isRecycled())
			selectedIconLevel0.recycle();
		if (selectedIconLevel3 != null && !selectedIconLevel3.isRecycled())
			selectedIconLevel3.recycle();
		if (arrowDownIcon != null && !arrowDownIcon.isRecycled())
			arrowDownIcon.recycle();
		if (arrowUpIcon != null && !arrowUpIcon.isRecycled())
			arrowUpIcon.recycle();
		if (bubbleBackground != null && !bubbleBackground.isRecycled())
			bubbleBackground.recycle();

		// Only a request; the VM decides whether to collect.
		System.gc();
	}

	/**
	 * 设置选中节点
	 */
	public final void setSelectedIndex(int index) {
		selectedIndex = index;
		// Triggers a redraw so the new selection icon and popup appear.
		invalidate();
	}

	/**
	 * 设置当前数据
	 */
	public final void setData(List<BsData> data) {
		// The list is kept by reference. An empty list returns early and leaves itemList and the
		// selection unchanged, but draw then returns at once because len is 0.
		dataList = data;
		if (dataList.size() == 0) {
			return;
		}

		// itemList is rebuilt to the same size as the data so that draw and onTouchEvent can index
		// both lists together.
		itemList.clear();
		for (int i = 0; i < dataList.size(); i++) {
			GlucosePoint item = new GlucosePoint(this, (byte) 0);
			itemList.add(item);
		}
		// 无选中点
		selectedIndex = -1;
		invalidate();
	}

	/** 绘图 */
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (AppConfig.logEnabled) {
		}

		// Axis mode ignores dataList, so it draws correctly even if setData was never called.
		if (mode == 0) // 只画坐标轴
		{
			// Y轴单位
			axisTextPaint.setTextSize(10);
			// Unit label centred in the band above the first grid line; labels use right
			// alignment, so x is their right edge.
			canvas.drawText("(mmol/L)",42, topMargin / 2, axisTextPaint);

			// Y轴文字
			axisTextPaint.setTextSize(15);
			// Right-aligned at x=30 with the baseline 5 px below each grid line so each number
			// sits level with its line at topMargin + k*stepY.
			canvas.drawText("12.0", 30, topMargin + 5, axisTextPaint);
			canvas.drawText("10.0", 30, topMargin + stepY + 5, axisTextPaint);
			canvas.drawText("8.0", 30, topMargin + 2 * stepY + 5, axisTextPaint);
			canvas.drawText("6.0", 30, topMargin + 3 * stepY + 5, axisTextPaint);
			canvas.drawText("4.0", 30, topMargin + 4 * stepY + 5, axisTextPaint);
			canvas.drawText("2.0", 30, topMargin + 5 * stepY + 5, axisTextPaint);
			canvas.drawText("0.0", 30, topMargin + 6 * stepY + 5, axisTextPaint);

			// Y轴网格
			for (int i = 0; i < 7; i++) {
				// Seven lines for k = 0..6, spanning from x=40 to 10 px short of the right edge.
				canvas.drawLine(40, topMargin + i * stepY, viewWidth - 10,topMargin + i * stepY, gridPaint);
			}
		}
		else {
			
			int len = dataList.size();
			
			if(0 == len)
			{
				return;
			}
			else if(1==len)
			{
				// A lone reading is drawn at the left edge with no connecting line or fill.
				pointX= 15;
				float  remark =   StringUtils.toFloat(dataList.get(0).getRemark());
			
				if (remark > 12f) {
					// Values above the scale are pinned at y=15, inside the top margin, rather
					// than drawn off the view.
					pointY[1] = 15; // value max 0.0 - 12.0// 数值范围是0~12
				} else {
					// Example: with plotHeight 240 and a reading of 6, y = 30 + 6*240/12 = 150,
					// which is exactly the 6.0 grid line at topMargin+3*stepY.
					pointY[1] = topMargin + (12f - remark) * plotHeight / 12f;  // value max0.0 - 12.0
				}
				drawPoint(canvas, 0);//输入的数值
				
				//点的坐标
				itemList.get(0).x =pointX;
				itemList.get(0).y = pointY[1];
			}
			else
			{
				// Walks from the last index (left edge) to index 0 (right edge). With len=4 and
				// plotWidth 300, i=3,2,1,0 land at x=15,115,215,315.
				for (int i = (len - 1); i >= 0; i--) {
					// 点X
					if (i == (len - 1)) 
						pointX = 15;
					else
						pointX = 15 + ((plotWidth / (len - 1)) * ((len - i - 1)));

					// 点Y
					float remark = StringUtils.toFloat(dataList.get(i).getRemark());
					if (remark > 12f) {
						pointY[1] = 15; // value max 0.0 - 12.0// 数值范围是0~12
					} else {
						pointY[1] = topMargin + (12f - remark) * plotHeight / 12f;  // value max0.0 - 12.0
					}
					// 上一点
					if (i > 0) {
						// The previous point is the neighbour at index i-1, which sits one step to
						// the right of the current point.
						remark = StringUtils.toFloat(dataList.get(i - 1).getRemark());
						if (remark > 12f) {
							prevPointY[1] = 15;
						} else {
							prevPointY[1] = topMargin + (12f - remark) * plotHeight / 12f;
						}

						// One step to the right of pointX, because (len-i-1)+1 is one more step
						// count.
						prevPointX = 15 + ((plotWidth / (len - 1))* ((len - i - 1) + 1));
					}

					// 连接线
					canvas.drawLine(pointX, pointY[1], prevPointX,prevPointY[1], linePaint);
					// 填充色;
					Path myPath = new Path();
					// Quadrilateral from the segment down to the bottom of the view. On i==0 the
					// previous values keep what i==1 set, which equals this point, so the segment
					// and fill collapse to nothing.
					myPath.moveTo(prevPointX, prevPointY[1]);
					myPath.lineTo(pointX, pointY[1]);
					myPath.lineTo(pointX, viewHeight);
					myPath.lineTo(prevPointX, viewHeight);
					myPath.close();
					// areaPaint has alpha 100, so the shading stays translucent over the grid
					// drawn in axis mode.
					canvas.drawPath(myPath, areaPaint);

					// The icon is drawn after the fills on both of its sides, so it stays on top
					// of the shading.
					drawPoint(canvas, i);
					// Stores positions in screen order for the popup and touch code.
					itemList.get(len - 1 - i).x = pointX;
					itemList.get(len - 1 - i).y = pointY[1];

				}
			}

			// popup box
			if (showPopup == true && selectedIndex >= 0) {
				// Converts the selected dataList index to its itemList position.
				int aa = len - 1 - selectedIndex;
				// The last index is the leftmost point, and its bubble starts 30 px left of it.
				// Other points' bubbles start 95 px left.
				if (selectedIndex == len - 1)  {
					// If a bubble 130 px above the point would leave the view, the arrow and
					// bubble go below the point instead.
					if ((itemList.get(aa).y - 130) < 0) {
						// draw up arrow
						canvas.drawBitmap(arrowUpIcon,itemList.get(aa).x - 10, itemList.get(aa).y + 15, iconPaint);
						// draw the popup box
						canvas.drawBitmap(bubbleBackground,itemList.get(aa).x - 30, itemList.get(aa).y + 35, iconPaint);
						// draw the glucose text
						 String glucoseStr =
						 dataList.get(selectedIndex).getRemark() + "mmol/L";
						 canvas.drawText(glucoseStr, itemList.get(aa).x - 15,itemList.get(aa).y + 70, valueTextPaint);
						// draw the time text
						String timeStr = formatTime(dataList.get(selectedIndex).getTimeSlot());// selected
																				// date
						 canvas.drawText(timeStr, itemList.get(aa).x - 15,itemList.get(aa).y + 110, timeTextPaint);
					} else {
						// draw down arrow
						canvas.drawBitmap(arrowDownIcon,itemList.get(aa).x - 10, itemList.get(aa).y - 35,iconPaint);
						// draw the popup box
						canvas.drawBitmap(bubbleBackground,itemList.get(aa).x - 30, itemList.get(aa).y - 130,iconPaint);
						// draw the glucose text
						String dataStr = dataList.get(selectedIndex)
								.getRemark()
								+ "mmol/L";
						canvas.drawText(dataStr, itemList.get(aa).x - 15,itemList.get(aa).y - 95, valueTextPaint);
						// draw the time text
						String timeStr = formatTime(dataList.get(selectedIndex).getTimeSlot());// selected
																				// date
						canvas.drawText(timeStr, itemList.get(aa).x - 15,itemList.get(aa).y - 55, timeTextPaint);
					}
				} else {
					// Other points shift the bubble 95 px left of the point so that it does not
					// run past the right edge.
					if ((itemList.get(aa).y - 130) < 0) {
						// draw up arrow
						canvas.drawBitmap(arrowUpIcon,itemList.get(aa).x - 10, itemList.get(aa).y + 15,iconPaint);
						// draw the popup box
						canvas.drawBitmap(bubbleBackground,itemList.get(aa).x - 95, itemList.get(aa).y + 35,iconPaint);
						// draw the glucose text
						 String glucoseStr =
						 dataList.get(selectedIndex).getRemark() + "mmol/L";
						 canvas.drawText(glucoseStr, itemList.get(aa).x - 85,itemList.get(aa).y + 70, valueTextPaint);
						// draw the time text
						 String timeStr =
						 formatTime(dataList.get(selectedIndex).getTimeSlot());
						 canvas.drawText(timeStr, itemList.get(aa).x - 80,itemList.get(aa).y + 110, timeTextPaint);
					} else {
						// draw down arrow
						canvas.drawBitmap(arrowDownIcon,itemList.get(aa).x - 10, itemList.get(aa).y - 35,iconPaint);
						// draw the popup box
						canvas.drawBitmap(bubbleBackground,itemList.get(aa).x - 95, itemList.get(aa).y - 130,iconPaint);
						// draw the glucose text
						String dataStr = dataList.get(selectedIndex)
								.getRemark()
								+ "mmol/L";
						 canvas.drawText(dataStr, itemList.get(aa).x - 85,itemList.get(aa).y - 95, valueTextPaint);
						// draw the time text
						 String timeStr =
						 formatTime(dataList.get(selectedIndex).getTimeSlot());
						 canvas.drawText(timeStr, itemList.get(aa).x - 80,itemList.get(aa).y - 55, timeTextPaint);
					}
				}
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		if (AppConfig.logEnabled) {
		}
	}

	/**
	 * Both modes derive their plot area from the size given here, so a view used for axes and one
	 * used for data of equal size line up.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 获取布局大小  根据需要的控件得到系统分配的 heightMeasureSpec widthMeasureSpec具体的数值
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		// 获取绘图区大小
		plotWidth = viewWidth - 140;
		// Example: a 280 px tall view gives plotHeight 240 and stepY 40, so the grid lines are at
		// y=30, 70, … 270.
		plotHeight = viewHeight - 40;
		setMeasuredDimension((int) viewWidth, (int) viewHeight);
		// 显示
		String v = "onMeasure...w:" + viewWidth + " h: " + viewHeight;
		if (AppConfig.logEnabled) {
		}

		// Y轴步长
		stepY = (plotHeight / 6);

		if (glucoseThreadListener != null && mode == 0) {
			GlucoseTreadListener listener = glucoseThreadListener;
			float width = viewWidth;
			float height = viewHeight;
		}

		
	}
	// 画点
	private void drawPoint(Canvas canvas, int index) {
		// The selected point gets the larger icon, and a full-height dashed cursor when the popup
		// is enabled; the 32 px icon is drawn 18 px up and left of the point.
		int level = dataList.get(index).getHour();
		if (selectedIndex == index) {
			if (showPopup) {
				canvas.drawLine(pointX, 0, pointX, viewHeight, cursorPaint);
			}
			if (level == 0)
				canvas.drawBitmap(selectedIconLevel0, pointX - 18,
						pointY[1] - 18, iconPaint);
			else if (level == 1)
				canvas.drawBitmap(selectedIconLevel1, pointX - 18,
						pointY[1] - 18, iconPaint);
			else if (level == 2)
				canvas.drawBitmap(selectedIconLevel2, pointX - 18,
						pointY[1] - 18, iconPaint);
			else
				canvas.drawBitmap(selectedIconLevel3, pointX - 18,
						pointY[1] - 18, iconPaint);
		} else {
			// 20 px icons offset by 10 px are centred on the point.
			if (level == 0)
				canvas.drawBitmap(dotIconLevel0, pointX - 10, pointY[1] - 10,
						iconPaint);
			else if (level == 1)
				canvas.drawBitmap(dotIconLevel1, pointX - 10, pointY[1] - 10,
						iconPaint);
			else if (level == 2)
				canvas.drawBitmap(dotIconLevel2, pointX - 10, pointY[1] - 10,
						iconPaint);
			else
				canvas.drawBitmap(dotIconLevel3, pointX - 10, pointY[1] - 10,
						iconPaint);
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = false;
		// In axis mode the event is not consumed, so touches pass to whatever lies beneath.
		if (mode == 0) {
			return false;
		}
		final int action = event.getAction();

		// Masking drops the pointer index bits, so multi-touch variants still match these cases.
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: {
			if (AppConfig.logEnabled) {
			}
			downX = event.getX();
			downY = event.getY();
			// Scans dataList indices from 0 upward, reading each point's y from itemList at the
			// mirrored position len-1-i.
			touchHit = 0;
			int len = dataList.size();
			for (int i = 0; i < len; i++) {
				GlucosePoint ptA = itemList.get(len - 1 - i);
				float pointY = ptA.y;
				if(dataList.size() == 1)
				{
					touchCenterX = 15;
				}
				else
				{
				 // Same x formula as draw, so the hit test follows the drawn position of data
				 // index i.
				 touchCenterX = 15 + ((plotWidth / (dataList.size() - 1)) *(len - 1 - i));
				}
				// Hit box is 120×120 px centred on the point. Where neighbouring boxes overlap,
				// the lowest dataList index (the rightmost point) wins because of the break.
				if ((touchCenterX + 60) > event.getX()
						&& (touchCenterX - 60) < event.getX()
						&& (pointY - 60) < event.getY()
						&& (pointY + 60) > event.getY()) {
					touchHit = 1;
					touchHitIndex = i;
					break;
				}
			}
			break;
		}
		case MotionEvent.ACTION_UP: {
			String v = "movecenterline is " + touchHit;
			if (AppConfig.logEnabled) {
			}
			// 确保和上次Down选中的位置相同
			if (downX - 10 < event.getX() && event.getX() < downX + 10
					&& downY - 10 < event.getY() && event.getY() < downY + 10) {
				// Only counts as a tap if the finger lifted within 10 px of where it went down;
				// anything further is treated as a drag and ignored.
				if (touchHit == 1) {
					selectedIndex = touchHitIndex;
					if (indexClickListener != null)
						indexClickListener.onIndexClick(selectedIndex);
					invalidate();
				}
			}

			break;
		}
		}
		// Consuming every event in data mode keeps ACTION_UP coming to this view after an
		// ACTION_DOWN.
		return true;
	}
	/**
	 * Stores the trend listener for measurement callbacks in axis mode.
	 */
	public void setGlucoseTreadLister(GlucoseTreadListener listener) {
		glucoseThreadListener = listener;
	}

	/**
	 * Receives the dataList index of each tapped point before the redraw.
	 */
	public void setIndexOnClickListener(NozzleIndexListener onClickListener) {
		indexClickListener = onClickListener;

	}

	/**
	 * Does not call invalidate, so the change shows up on the next redraw, such as the one after a
	 * tap or setSelectedIndex.
	 */
	public void setShowPop(boolean flag) {
		showPopup  = flag;

	}
	
}
