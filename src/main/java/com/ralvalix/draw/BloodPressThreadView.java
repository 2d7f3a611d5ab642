/*
 * Custom Android view that draws a blood pressure chart in one of two modes chosen at
 * construction. Mode 0 draws only the mmHg scale: labels and seven horizontal grid lines. Any
 * other mode plots the readings passed to setPressData. In that mode, draw maps each systolic and
 * diastolic value onto the same piecewise scale as the labels and lays the readings out from right
 * (index 0) to left (last index). It joins neighbours with lines and a translucent band, puts a
 * flag icon on every point, and can add a popup bubble for the selected reading. The screen
 * positions draw computes are stored in systolicPoints and diastolicPoints, which onTouchEvent
 * reads to hit-test taps, so onMeasure and a draw pass must run after setPressData before a tap
 * can select a reading.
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
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.bloodpressure.BpData;
import com.ralvalix.nozzle.NozzleIndexListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing state lives in fields shared by draw, drawPoint and onTouchEvent rather than in locals,
 * so the order in which draw fills them matters.
 */
public class BloodPressThreadView extends View {

	private ThreadMarkerA listener;
	/**
	 * 血压组件中高压、低压数据点
	 * */
	private List systolicPoints;
	/**
	 * Both lists run left to right on screen: slot j holds the point of pressData index count - 1
	 * - j. draw fills them, and the popup code and the touch hit test read them.
	 */
	private List diastolicPoints;

	/**
	 * 血压数据
	 * */
	private List pressData;

	/**
	 * Y of the top grid line, the 180 mmHg line; the six grid steps run downward from here.
	 */
	private float gridTop = 30;
	private float viewWidth;
	private float viewHeight;
	/**
	 * Horizontal span from the leftmost to the rightmost reading, set to viewWidth - 140 in
	 * onMeasure. With originX 15, the rightmost reading sits at viewWidth - 125.
	 */
	private float plotWidth;
	/**
	 * viewHeight - 40, split into six equal grid steps.
	 */
	private float plotHeight;
	/**
	 * Distance between adjacent grid lines, plotHeight / 6. It stays 0 until onMeasure runs, which
	 * stacks every label and line at gridTop.
	 */
	private float gridStep = 0;

	/**
	 * 选中点序号
	 * */
	private int selectedIndex = -1;

	private Paint textPaint;
	private Paint gridPaint;
	private Paint bitmapPaint;
	private Paint linePaint;
	private Paint fillPaint;
	private Paint dashPaint;
	private Paint valuePaint;
	private Paint infoPaint;

	/**
	 * Unselected flag icons, 20×20, one for each flag level 0 to 5.
	 */
	private Bitmap smallIcon5 = null;
	private Bitmap smallIcon4 = null;
	private Bitmap smallIcon3 = null;
	private Bitmap smallIcon2 = null;
	private Bitmap smallIcon1 = null;
	private Bitmap smallIcon0 = null;

	/**
	 * Selected flag icons, 32×32, one for each flag level 0 to 5.
	 */
	private Bitmap selectedIcon5 = null;
	private Bitmap selectedIcon4 = null;
	private Bitmap selectedIcon3 = null;
	private Bitmap selectedIcon2 = null;
	private Bitmap selectedIcon1 = null;
	private Bitmap selectedIcon0 = null;

	/**
	 * Popup arrows, 20×20, and the popup box, 220×100; draw places text at fixed offsets inside
	 * that box.
	 */
	private Bitmap arrowUp = null;
	private Bitmap arrowDown = null;
	private Bitmap popupBackground = null;

	
	/**
	 * 保存当前点和上一个点对应的坐标
	 * */
	private float[] currentY = new float[3];
	/**
	 * Scratch position of the reading being drawn: currentY[0] is its diastolic y and currentY[1]
	 * its systolic y. drawPoint reads these fields, so draw sets them before each call.
	 */
	private float currentX = 0;

	/**
	 * Position of the neighbouring reading at pressData index i - 1, which sits one slot to the
	 * right of the current one.
	 */
	private float[] previousY = new float[3];
	private float previousX = 0;
	/**
	 * 0 draws only the scale and ignores touches; any other value draws the readings and handles
	 * taps.
	 */
	private int mode;
	
	/**
	 * Also the fallback y in draw for values above 180, which puts them 15 px from the top, above
	 * the 180 line.
	 */
	private float originX = 15;// 横坐标原点
	/**
	 * textPaint is right-aligned, so each scale label ends at this x.
	 */
	private float labelX = 35;// 纵坐标标签x坐标
	/**
	 * 是否显示气泡.
	 * */
	private boolean showPop = false;
	/**
	 * Which point of the selected reading anchors the popup. A systolic hit sets it to 1 and a
	 * diastolic hit to 2; it starts at 0. draw anchors to the systolic point only for 1, so 0 and
	 * 2 both use the diastolic point.
	 */
	private int hitSide = 0;
	
	
	/**
	 * Scratch x of the point being hit-tested in ACTION_DOWN.
	 */
	private float pointX = 0;
	/**
	 * Position of the last ACTION_DOWN, compared with ACTION_UP to tell a tap from a drag.
	 */
	private float touchDownX = 0;
	private float touchDownY = 0;
	/**
	 * 1 when the last ACTION_DOWN landed within 60 px of a point, else 0; every down resets it.
	 */
	private int touchHit=0;
	/**
	 * pressData index of the point hit on the last successful down; a miss leaves the old value
	 * here.
	 */
	private int touchHitIndex = 0;
	/**
	 * Told of the pressData index of each tapped reading.
	 */
	private NozzleIndexListener indexListener;

	/**
	 * Builds all eight paints, then decodes and scales all fifteen bitmaps from resources. The
	 * bitmap fields start as null, so every null check below passes and each icon loads once per
	 * instance.
	 */
	public BloodPressThreadView(Context context,int mode) {
		super(context);

		this.mode = mode;

		
		systolicPoints= new ArrayList();
		diastolicPoints= new ArrayList();
		showPop = false;
		hitSide = 0;
		// 设置文本显示属性
		textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		textPaint.setStrokeWidth(1);
		textPaint.setColor(Color.BLACK);
		textPaint.setAntiAlias(true);
		// Right alignment makes labelX the right edge of each scale label.
		textPaint.setTextAlign(Paint.Align.RIGHT);
		textPaint.setTextSize(10);

		gridPaint  = new Paint(Paint.FILTER_BITMAP_FLAG);
		gridPaint.setAntiAlias(true);
		gridPaint.setStrokeWidth(0.3f);
		gridPaint.setColor(Color.WHITE);

		
		// 设置画笔的属性
		bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		bitmapPaint.setStyle(Paint.Style.STROKE);
		bitmapPaint.setStrokeWidth(1);
		bitmapPaint.setColor(Color.rgb(159, 174, 221));
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setDither(true);

		linePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(1);
		linePaint.setColor(Color.WHITE);
		linePaint.setAntiAlias(true);

		fillPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStrokeWidth(2);
		fillPaint.setColor(Color.rgb(159, 174, 221));
		fillPaint.setAntiAlias(true);
		fillPaint.setAlpha(100);

		dashPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		dashPaint.setStrokeWidth(3);
		dashPaint.setColor(Color.WHITE);
		 
		// 8 px dashes with 8 px gaps, phase 1, for the vertical guide line through a selected
		// reading.
		dashPaint.setPathEffect(new DashPathEffect(new float[] { 8, 8, 8, 8 }, 1)); 
		dashPaint.setAntiAlias(true);

		valuePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		valuePaint.setStrokeWidth(2);
		valuePaint.setColor(Color.BLACK);
		valuePaint.setAntiAlias(true);
		// 30 px text for the systolic/diastolic line of the popup.
		valuePaint.setTextSize(30);

		infoPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		infoPaint.setStrokeWidth(1);
		infoPaint.setColor(Color.rgb(142, 144, 148));
		infoPaint.setAntiAlias(true);
		// 20 px grey text for the pulse and time lines of the popup.
		infoPaint.setTextSize(20);

		if (smallIcon5 == null) {

			smallIcon5 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.flag_level5_init);
			// The decoded bitmap is replaced by a 20×20 scaled copy, so the -10 offsets in
			// drawPoint centre it on the point.
			smallIcon5 = Bitmap.createScaledBitmap(smallIcon5, 20, 20, true);
		}
		if (smallIcon4 == null) {

			smallIcon4 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.flag_level4_init);
			smallIcon4 = Bitmap.createScaledBitmap(smallIcon4, 20, 20, true);
		}
		if (smallIcon3 == null) {

			smallIcon3 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.flag_level3_init);
			smallIcon3 = Bitmap.createScaledBitmap(smallIcon3, 20, 20, true);
		}
		if (smallIcon2 == null) {

			smallIcon2 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.flag_level2_init);
			smallIcon2 = Bitmap.createScaledBitmap(smallIcon2, 20, 20, true);
		}
		if (smallIcon1 == null) {

			smallIcon1 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.flag_level1_init);
			smallIcon1 = Bitmap.createScaledBitmap(smallIcon1, 20, 20, true);
		}
		if (smallIcon0 == null) {

			smallIcon0 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.flag_level0_init);
			smallIcon0 = Bitmap.createScaledBitmap(smallIcon0, 20, 20, true);
		}

		if (selectedIcon5 == null) {

			selectedIcon5 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.flag_level5_selected);
			// Selected icons are 32×32 and drawPoint draws them at -20 offsets.
			selectedIcon5 = Bitmap.createScaledBitmap(selectedIcon5, 32, 32,
					true);
		}
		if (selectedIcon4 == null) {

			selectedIcon4 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.flag_level4_selected);
			selectedIcon4 = Bitmap.createScaledBitmap(selectedIcon4, 32, 32,
					true);
		}
		if (selectedIcon3 == null) {

			selectedIcon3 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.flag_level3_selected);
			selectedIcon3 = Bitmap.createScaledBitmap(selectedIcon3, 32, 32,
					true);
		}
		if (selectedIcon2 == null) {

			selectedIcon2 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.flag_level2_selected);
			selectedIcon2 = Bitmap.createScaledBitmap(selectedIcon2, 32, 32,
					true);
		}
		if (selectedIcon1 == null) {

			selectedIcon1 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.flag_level1_selected);
			selectedIcon1 = Bitmap.createScaledBitmap(selectedIcon1, 32, 32,
					true);
		}
		if (selectedIcon0 == null) {

			selectedIcon0 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.flag_level0_selected);
			selectedIcon0 = Bitmap.createScaledBitmap(selectedIcon0, 32, 32,
					true);
		}
		if (arrowUp == null) {

			arrowUp = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.pop_arrow_up);
			arrowUp = Bitmap.createScaledBitmap(arrowUp, 20, 20, true);
		}
		if (arrowDown == null) {

			arrowDown = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.pop_arrow_down);
			arrowDown = Bitmap.createScaledBitmap(arrowDown, 20, 20, true);
		}
		if (popupBackground == null) {

			popupBackground = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.pop_blood_press_layer);
			// The popup box is 220 wide, which is why draw centres it at x - 110.
			popupBackground = Bitmap.createScaledBitmap(popupBackground, 220,
					100, true);
		}

	}

	/**
	 * 将时间格式化
	 * */
	private static String formatTime(String time) {
		/**
		 * yyyy-MM-dd HH:mm:ss
		 * */

		StringBuilder res = new StringBuilder(time.substring(0, 4)).append(".");
		// Characters 0-3, 5-6 and 8-9 are taken as year, month and day, so the input must follow
		// the yyyy-MM-dd HH:mm:ss layout; the separators become dots.
		res.append(time.substring(5, 7)).append(".");
		res.append(time.substring(8, 10)).append(" ");

		// Takes the clock part from position 11 up to 16, dropping seconds, or up to the end if
		// the string is shorter. Input under 11 characters throws StringIndexOutOfBoundsException.
		res.append(time.substring(11, time.length() > 16 ? 16 : time.length()));

		return res.toString();

	}
	/**
	 * Draws the icon for reading index at both currentY positions, using the shared currentX and
	 * currentY, so the caller must set them for this reading first. When the reading is selected,
	 * it draws the 32×32 icon: flags 0 to 4 pick their own icon and any other flag uses level 5.
	 * It also adds a dashed full-height line if showPop is set. When the reading is not selected,
	 * it draws the 20×20 icon, and a flag outside 0 to 5 draws nothing.
	 */
	private void drawPoint(Canvas canvas, int index) {
		int flag = ((BpData) (pressData.get(index))).getFlag();

		if (selectedIndex == index) {
			if (showPop) {
				canvas.drawLine(currentX, 0, currentX, viewHeight, this.dashPaint);
			}
			if (flag == 0) {
				canvas.drawBitmap(selectedIcon0, currentX - 20, currentY[1] - 20, bitmapPaint);
				canvas.drawBitmap(selectedIcon0, currentX - 20, currentY[0]	- 20, bitmapPaint);
			} else if (flag == 1) {
				canvas.drawBitmap(selectedIcon1, currentX - 20, currentY[1] - 20, bitmapPaint);
				canvas.drawBitmap(selectedIcon1, currentX - 20, currentY[0]	- 20, bitmapPaint);
			} else if (flag == 2) {
				canvas.drawBitmap(selectedIcon2, currentX - 20, currentY[1] - 20, bitmapPaint);
				canvas.drawBitmap(selectedIcon2, currentX - 20, currentY[0] - 20, bitmapPaint);
			} else if (flag == 3) {
				canvas.drawBitmap(selectedIcon3, currentX - 20, currentY[1] - 20, bitmapPaint);
				canvas.drawBitmap(selectedIcon3, currentX - 20, currentY[0] - 20, bitmapPaint);
			} else if (flag == 4) {
				canvas.drawBitmap(selectedIcon4, currentX - 20, currentY[1] - 20, bitmapPaint);
				canvas.drawBitmap(selectedIcon4, currentX - 20, currentY[0] - 20, bitmapPaint);
			} else {
				canvas.drawBitmap(selectedIcon5, currentX - 20, currentY[1] - 20, bitmapPaint);
				canvas.drawBitmap(selectedIcon5, currentX - 20, currentY[0] - 20, bitmapPaint);
			}
		} else {

			if (flag == 0) {
				canvas.drawBitmap(smallIcon0, currentX - 10, currentY[1] - 10, bitmapPaint);
				canvas.drawBitmap(smallIcon0, currentX - 10, currentY[0] - 10, bitmapPaint);
			} else if (flag == 1) {
				canvas.drawBitmap(smallIcon1, currentX - 10, currentY[1] - 10, bitmapPaint);
				canvas.drawBitmap(smallIcon1, currentX - 10, currentY[0] - 10, bitmapPaint);
			} else if (flag == 2) {
				canvas.drawBitmap(smallIcon2, currentX - 10, currentY[1] - 10, bitmapPaint);
				canvas.drawBitmap(smallIcon2, currentX - 10, currentY[0] - 10, bitmapPaint);
			} else if (flag == 3) {
				canvas.drawBitmap(smallIcon3, currentX - 10, currentY[1] - 10, bitmapPaint);
				canvas.drawBitmap(smallIcon3, currentX - 10, currentY[0] - 10, bitmapPaint);
			} else if (flag == 4) {
				canvas.drawBitmap(smallIcon4, currentX - 10, currentY[1] - 10, bitmapPaint);
				canvas.drawBitmap(smallIcon4, currentX - 10, currentY[0] - 10, bitmapPaint);
			} else if (flag == 5) {
				canvas.drawBitmap(smallIcon5, currentX - 10, currentY[1] - 10, bitmapPaint);
				canvas.drawBitmap(smallIcon5, currentX - 10, currentY[0] - 10, bitmapPaint);
			}
		}
	}
	

	/**
	 * 回收组件中所有的bitmap图标
	 * */
	public final void recycleBitmaps() {

		// Each bitmap is checked before recycling, so a second call does nothing. Canvas throws on
		// a recycled bitmap, so call this only once the view will no longer draw.
		if (smallIcon5 != null && !smallIcon5.isRecycled()) {
			smallIcon5.recycle();
		}
		if (smallIcon4 != null && !smallIcon4.isRecycled()) {
			smallIcon4.recycle();
		}
		if (smallIcon3 != null && !smallIcon3.isRecycled()) {
			smallIcon3.recycle();
		}
		if (smallIcon2 != null && !smallIcon2.isRecycled()) {
			smallIcon2.recycle();
		}
		if (smallIcon1 != null && !smallIcon1.isRecycled()) {
			smallIcon1.recycle();
		}
		if (smallIcon0 != null && !smallIcon0.isRecycled()) {
			smallIcon0.recycle();
		}

		if (selectedIcon5 != null && !selectedIcon5.isRecycled()) {
			selectedIcon5.recycle();
		}
		if (selectedIcon4 != null && !selectedIcon4.isRecycled()) {
			selectedIcon4.recycle();
		}
		if (selectedIcon3 != null && !selectedIcon3.isRecycled()) {
			selectedIcon3.recycle();
		}
		if (selectedIcon2 != null && !selectedIcon2.isRecycled()) {
			selectedIcon2.recycle();
		}
		if (selectedIcon1 != null && !selectedIcon1.isRecycled()) {
			selectedIcon1.recycle();
		}
		if (selectedIcon0 != null && !selectedIcon0.isRecycled()) {
			selectedIcon0.recycle();
		}

		if (arrowUp != null && !arrowUp.isRecycled()) {
			arrowUp.recycle();
		}

		if (arrowDown != null && !arrowDown.isRecycled()) {
			arrowDown.recycle();
		}

		if (popupBackground != null && !popupBackground.isRecycled()) {
			popupBackground.recycle();
		}

		// Only a request; the runtime may ignore it.
		System.gc();

	}

	/**
	 * 设置选中序号
	 * */
	public final void setSelectedIndex(int selectedIndex) {
		// Takes a pressData index, or -1 for none. With showPop set, draw indexes pressData and
		// the point lists with it, so it must be below pressData.size().
		this.selectedIndex = selectedIndex;

		this.invalidate();
	}

	/**
	 * Keeps a reference to the given list and builds one systolic and one diastolic point for each
	 * reading; the next draw fills in their coordinates.
	 */
	public final void setPressData(List data) {

		this.pressData = data;

		// A null list throws here. An empty list is stored, but the method returns before clearing
		// the old points, resetting the selection or invalidating; a later draw then returns early
		// because count is 0.
		if (data.size() == 0) {
			return;
		}

		systolicPoints.clear();
		diastolicPoints.clear();
		
		/**
		 * 填充坐标数据
		 * */
		for (int i = 0; i < this.pressData.size(); i++) {
			// Placeholder points; draw overwrites their x and y.
			BloodPressPoint p1 = new BloodPressPoint(this, (byte) 0);
			systolicPoints.add(p1);
			
			BloodPressPoint p2 = new BloodPressPoint(this, (byte) 0);
			diastolicPoints.add(p2);
		}

		/**
		 * 默认不选择任何点
		 * */
		this.selectedIndex = -1;

		// A new data set starts with no selection, so no popup or large icon shows until a tap or
		// setSelectedIndex.
		this.invalidate();

	}

	/**
	 * super.draw runs first, so the background and anything View draws sit beneath the chart.
	 */
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		boolean debug = AppConfig.logEnabled;
		
		if (mode == 0) {
			textPaint.setTextSize(10);
			// Puts the unit label midway between the top edge and the top grid line.
			canvas.drawText("(mmHg)", labelX, gridTop /2, textPaint);
			
			textPaint.setTextSize(15);
			// The labels are uneven: 180 to 140 is one step, each 20 mmHg from 140 down to 60 is
			// one step, and 60 to 0 is one step. The +5 lowers each baseline toward its line. The
			// value-to-y mapping in data mode uses the same breakpoints.
			canvas.drawText("180", labelX, gridTop + 5, textPaint);
			canvas.drawText("140", labelX, gridTop + 5 + gridStep, textPaint);
			canvas.drawText("120", labelX, gridTop + 5 + gridStep * 2, textPaint);
			canvas.drawText("100", labelX, gridTop + 5 + gridStep * 3, textPaint);
			canvas.drawText("80", labelX, gridTop + 5 + gridStep * 4, textPaint);
			canvas.drawText("60", labelX, gridTop + 5 + gridStep * 5, textPaint);
			canvas.drawText("0", labelX, gridTop + 5 + gridStep * 6, textPaint);
			
			// Draws seven lines, for i = 0 to 6, from x 40 to viewWidth - 10. With viewHeight 400,
			// gridStep is 60 and the lines fall at y 30, 90, and so on down to 390.
			for (int i = 0; i < 7; i++) {
				canvas.drawLine(
						40,
						gridTop + gridStep * i,
						viewWidth - 10,
						gridTop + gridStep * i,
						gridPaint
						);
			}
			
		} else {
			
			// Requires setPressData to have been called; a null pressData throws here.
			int count = pressData.size();
			if (count == 0) {
				return;
			}
			
			// 只有一条数据时只画一个点
			if (1 == count) {
				// A single reading sits at originX with no lines or band, only its icons.
				currentX = originX;

				float finalSys = ((BpData) (pressData.get(0))).getSystolic();

				// The scale is piecewise linear and matches the labels: below 60 one step covers
				// 60 mmHg, from 60 to 140 each step covers 20, and from 140 to 180 one step covers
				// 40. With gridStep 60, a systolic 130 gives 30 + 60 + 10·4·60/80 = 120, and a
				// diastolic 80 gives 270, exactly on the 80 line.
				if (finalSys < 60) {
					currentY[1] = (gridTop + gridStep * 5) + (60 - finalSys)
							* gridStep / 60;
				} else if (finalSys >= 60 && finalSys < 140) {
					currentY[1] = (gridTop + gridStep * 1) + (140 - finalSys) * 4
							* gridStep / 80;
				} else if (finalSys >= 140 && finalSys <= 180) {
					currentY[1] = gridTop + (180 - finalSys) * gridStep / 40;

				} else {
					currentY[1] = originX;
				}
				
				// Diastolic goes through the same mapping into currentY[0].
				float finalDia = ((BpData) (pressData.get(0))).getDiastolic();

				if (finalDia < 60) {
					currentY[0] = (gridTop + gridStep * 5) + (60 - finalDia)
							* gridStep / 60;
				} else if (finalDia >= 60 && finalDia < 140) {
					currentY[0] = (gridTop + gridStep * 1) + (140 - finalDia) * 4
							* gridStep / 80;
				} else if (finalDia >= 140 && finalDia <= 180) {
					currentY[0] = gridTop + (180 - finalDia) * gridStep / 40;

				} else {
					currentY[0] = originX;
				}
				
				
				/**
				 * -----定点画标识-----
				 * */
				this.drawPoint(canvas, 0);

				/**
				 * 记录点坐标
				 * */
				((BloodPressPoint) (systolicPoints.get(0))).x = currentX;
				((BloodPressPoint) (diastolicPoints.get(0))).x = currentX;
				((BloodPressPoint) (systolicPoints.get(0))).y = currentY[1];
				((BloodPressPoint) (diastolicPoints.get(0))).y = currentY[0];
				
			} else {

				// Walks readings from last to first. The last reading sits at originX and reading
				// i sits count - 1 - i slots to the right. Example: count 3 and plotWidth 300 give
				// x 15, 165 and 315 for i = 2, 1 and 0.
				for (int i = count - 1; i >= 0; i--) {

					if (i == count - 1) {
						currentX = originX;
					} else {
						currentX = originX + (plotWidth / (count - 1))
								* (count - i - 1);
					}

					/**
					 * 收缩压
					 * */
					float s = ((BpData) (pressData.get(i))).getSystolic();
					// Same mapping as the single-reading case, written into currentY[1].
					if (s < 60) {
						currentY[1] = (gridTop + gridStep * 5) + (60 - s)
								* gridStep / 60;
					} else if (s >= 60 && s < 140) {
						currentY[1] = (gridTop + gridStep * 1) + (140 - s) * 4
								* gridStep / 80;
					} else if (s >= 140 && s <= 180) {
						currentY[1] = gridTop + (180 - s) * gridStep / 40;

					} else {
						currentY[1] = originX;
					}
					/**
					 * 收缩压
					 * */

					/**
					 * 舒张压
					 * */
					float dia = ((BpData) (pressData.get(i))).getDiastolic();
					if (dia < 60) {
						currentY[0] = (gridTop + gridStep * 5) + (60 - dia)
								* gridStep / 60;
					} else if (dia >= 60 && dia < 140) {
						currentY[0] = (gridTop + gridStep * 1) + (140 - dia) * 4
								* gridStep / 80;
					} else if (dia >= 140 && dia <= 180) {
						currentY[0] = gridTop + (180 - dia) * gridStep / 40;

					} else {
						currentY[0] = originX;
					}
					/**
					 * 舒张压
					 * */

					if (i > 0) {

						/**
						 * 上一个点的收缩压
						 * */
						float pre_s = ((BpData) (pressData.get(i - 1)))
								.getSystolic();
						// Reading i - 1 is the neighbour one slot to the right, and its y values
						// are recomputed here with the same mapping.
						if (pre_s < 60) {
							previousY[1] = (gridTop + gridStep * 5)
									+ (60 - pre_s) * gridStep / 60;
						} else if (pre_s >= 60 && pre_s < 140) {
							previousY[1] = (gridTop + gridStep * 1)
									+ (140 - pre_s) * 4 * gridStep / 80;
						} else if (pre_s >= 140 && pre_s <= 180) {
							previousY[1] = gridTop + (180 - pre_s) * gridStep
									/ 40;

						} else {
							previousY[1] = originX;
						}
						/**
						 * 上一个点的舒张压
						 * */
						float pre_dia = ((BpData) (pressData.get(i - 1)))
								.getDiastolic();

						if (pre_dia < 60) {
							previousY[0] = (gridTop + gridStep * 5)
									+ (60 - pre_dia) * gridStep / 60;
						} else if (pre_dia >= 60 && pre_dia < 140) {
							previousY[0] = (gridTop + gridStep * 1)
									+ (140 - pre_dia) * 4 * gridStep / 80;
						} else if (pre_dia >= 140 && pre_dia <= 180) {
							previousY[0] = gridTop + (180 - pre_dia)
									* gridStep / 40;

						} else {
							previousY[0] = originX;
						}

						// previousX lies one slot right of currentX. For i = 0 this block is
						// skipped, and the values left by the i = 1 pass describe this same
						// reading, so the segment and band for it shrink to nothing.
						previousX = originX
								+ (plotWidth / (count - 1))
								* ((count - i - 1) + 1);
					}

					// 画信号曲线
					canvas.drawLine(currentX, currentY[1], previousX,
							previousY[1], linePaint);
					// Each pass draws the systolic segment and the diastolic segment to the
					// right-hand neighbour.
					canvas.drawLine(currentX, currentY[0], previousX,
							previousY[0], linePaint);

					//画血压线条
					Path path = new Path();
					// A four-sided band from the neighbour's systolic point to this reading's
					// systolic point, down to its diastolic point and back to the neighbour's
					// diastolic point. It fills the area between the two curves.
					path.moveTo(previousX, previousY[1]);
					path.lineTo(currentX, currentY[1]);
					path.lineTo(currentX, currentY[0]);
					path.lineTo(previousX, previousY[0]);
					path.close();

					// setColor also resets alpha to opaque, so setAlpha must come after it.
					fillPaint.setColor(Color.rgb(159, 174, 221));
					fillPaint.setAlpha(100);
					// The band is drawn before drawPoint, and the left segment was drawn in the
					// previous pass, so every icon lands on top of both of its segments.
					canvas.drawPath(path, fillPaint);
					
					/**
					 * -----定点画标识-----
					 * */
					drawPoint(canvas, i);

					/**
					 * 由于对数据按照从大到小方式进行绘制
					 * */
					((BloodPressPoint) (systolicPoints.get(count - 1 - i))).x = currentX;
					((BloodPressPoint) (diastolicPoints.get(count - 1 - i))).x = currentX;
					((BloodPressPoint) (systolicPoints.get(count - 1 - i))).y = currentY[1];
					((BloodPressPoint) (diastolicPoints.get(count - 1 - i))).y = currentY[0];

				}
			}

			/**
			 * 绘制弹出气泡
			 * */
			if (this.showPop) {
				// The popup is drawn after all readings, so it covers them. selectedIndex is a
				// pressData index, and index turns it into the left-to-right slot of the point
				// lists.
				if (selectedIndex >= 0) {
					
					int index = count - 1 - selectedIndex;
					
					// Only hitSide 1 anchors to the systolic point; 0 and 2 anchor to the
					// diastolic point.
					if (1 == hitSide) {
						// A box drawn above the point needs 130 px. If the point is closer than
						// that to the top, everything goes below it instead: arrow at y + 15, box
						// at y + 35, and text baselines at y + 70, 95 and 120.
						if (((BloodPressPoint) (systolicPoints.get(index))).y - 130 < 0) {//底部画箭头
							canvas.drawBitmap(arrowDown, ((BloodPressPoint) (systolicPoints.get(index))).x - 10,
									((BloodPressPoint) (systolicPoints.get(index))).y + 15, bitmapPaint);

							// The leftmost slot, index 0 at originX, puts the box at x - 30 so it
							// extends to the right. Every other slot centres the 220 px box at x -
							// 110.
							if (index == 0) {
								canvas.drawBitmap(popupBackground,
										((BloodPressPoint) (systolicPoints.get(index))).x - 30,
										((BloodPressPoint) (systolicPoints.get(index))).y + 35, bitmapPaint);
								// The first line shows systolic/diastolic with mmHg in the large
								// valuePaint. The second shows pulse and the third the reading's
								// remark, both in infoPaint.
								canvas.drawText(
										new StringBuilder(
												String.valueOf(((BpData) (pressData
														.get(selectedIndex)))
														.getSystolic()))
												.append("/")
												.append(((BpData) (pressData
														.get(selectedIndex)))
														.getDiastolic())
												.append("mmHg").toString(),
										((BloodPressPoint) (systolicPoints.get(index))).x - 20,
										((BloodPressPoint) (systolicPoints.get(index))).y + 70,
										valuePaint);

								canvas.drawText(
										"心率:"
												+ ((BpData) (pressData
														.get(selectedIndex)))
														.getPulse() + "次/分钟",
										((BloodPressPoint) (systolicPoints.get(index))).x,
										((BloodPressPoint) (systolicPoints.get(index))).y + 95,
										infoPaint);

								// formatTime needs a remark of at least 11 characters in the
								// yyyy-MM-dd HH:mm:ss layout.
								canvas.drawText(
										formatTime(((BpData) (pressData
												.get(selectedIndex)))
												.getRemark()),
										((BloodPressPoint) (systolicPoints.get(index))).x - 5,
										((BloodPressPoint) (systolicPoints.get(index))).y + 120,
										infoPaint);
							} else {
								canvas.drawBitmap(popupBackground,
										((BloodPressPoint) (systolicPoints.get(index))).x - 110,
										((BloodPressPoint) (systolicPoints.get(index))).y + 35, bitmapPaint);
								canvas.drawText(
										new StringBuilder(
												String.valueOf(((BpData) (pressData
														.get(selectedIndex)))
														.getSystolic()))
												.append("/")
												.append(((BpData) (pressData
														.get(selectedIndex)))
														.getDiastolic())
												.append("mmHg").toString(),
										((BloodPressPoint) (systolicPoints.get(index))).x - 100,
										((BloodPressPoint) (systolicPoints.get(index))).y + 70,
										valuePaint);

								canvas.drawText(
										"心率:"
												+ ((BpData) (pressData
														.get(selectedIndex)))
														.getPulse() + "次/分钟",
										((BloodPressPoint) (systolicPoints.get(index))).x - 80,
										((BloodPressPoint) (systolicPoints.get(index))).y + 95,
										infoPaint);

								canvas.drawText(
										formatTime(((BpData) (pressData
												.get(selectedIndex)))
												.getRemark()),
										((BloodPressPoint) (systolicPoints.get(index))).x - 95,
										((BloodPressPoint) (systolicPoints.get(index))).y + 120,
										infoPaint);
							}

						} else {
							// With room above, the arrow goes at y - 35, the box spans y - 130 to
							// y - 30, and the text baselines sit at y - 95, -70 and -45.
							canvas.drawBitmap(arrowUp, ((BloodPressPoint) (systolicPoints.get(index))).x - 10,
									((BloodPressPoint) (systolicPoints.get(index))).y - 35, bitmapPaint);
							if (index == 0) {
								canvas.drawBitmap(popupBackground,
										((BloodPressPoint) (systolicPoints.get(index))).x - 30,
										((BloodPressPoint) (systolicPoints.get(index))).y - 130, bitmapPaint);
								canvas.drawText(
										new StringBuilder(
												String.valueOf(((BpData) (pressData
														.get(selectedIndex)))
														.getSystolic()))
												.append("/")
												.append(((BpData) (pressData
														.get(selectedIndex)))
														.getDiastolic())
												.append("mmHg").toString(),
										((BloodPressPoint) (systolicPoints.get(index))).x - 20,
										((BloodPressPoint) (systolicPoints.get(index))).y - 95,
										valuePaint);

								canvas.drawText(
										"心率:"
												+ ((BpData) (pressData
														.get(selectedIndex)))
														.getPulse() + "次/分钟",
										((BloodPressPoint) (systolicPoints.get(index))).x,
										((BloodPressPoint) (systolicPoints.get(index))).y - 70,
										infoPaint);

								canvas.drawText(
										formatTime(((BpData) (pressData
												.get(selectedIndex)))
												.getRemark()),
										((BloodPressPoint) (systolicPoints.get(index))).x - 5,
										((BloodPressPoint) (systolicPoints.get(index))).y - 45,
										infoPaint);
							} else {
								canvas.drawBitmap(popupBackground,
										((BloodPressPoint) (systolicPoints.get(index))).x - 110,
										((BloodPressPoint) (systolicPoints.get(index))).y - 130, bitmapPaint);
								canvas.drawText(
										new StringBuilder(
												String.valueOf(((BpData) (pressData
														.get(selectedIndex)))
														.getSystolic()))
												.append("/")
												.append(((BpData) (pressData
														.get(selectedIndex)))
														.getDiastolic())
												.append("mmHg").toString(),
										((BloodPressPoint) (systolicPoints.get(index))).x - 100,
										((BloodPressPoint) (systolicPoints.get(index))).y - 95,
										valuePaint);

								canvas.drawText(
										"心率:"
												+ ((BpData) (pressData
														.get(selectedIndex)))
														.getPulse() + "次/分钟",
										((BloodPressPoint) (systolicPoints.get(index))).x - 80,
										((BloodPressPoint) (systolicPoints.get(index))).y - 70,
										infoPaint);

								canvas.drawText(
										formatTime(((BpData) (pressData
												.get(selectedIndex)))
												.getRemark()),
										((BloodPressPoint) (systolicPoints.get(index))).x - 95,
										((BloodPressPoint) (systolicPoints.get(index))).y - 45,
										infoPaint);
							}
						}
					} else {
						// Same placement rules as the systolic branch, measured from the diastolic
						// point.
						if (((BloodPressPoint) (diastolicPoints.get(index))).y - 130 < 0) {
							canvas.drawBitmap(arrowDown, ((BloodPressPoint) (diastolicPoints.get(index))).x - 10,
									((BloodPressPoint) (diastolicPoints.get(index))).y + 15, bitmapPaint);

							if (index == 0) {
								canvas.drawBitmap(popupBackground,
										((BloodPressPoint) (diastolicPoints.get(index))).x - 30,
										((BloodPressPoint) (diastolicPoints.get(index))).y + 35, bitmapPaint);
								canvas.drawText(
										new StringBuilder(
												String.valueOf(((BpData) (pressData
														.get(selectedIndex)))
														.getSystolic()))
												.append("/")
												.append(((BpData) (pressData
														.get(selectedIndex)))
														.getDiastolic())
												.append("mmHg").toString(),
										((BloodPressPoint) (diastolicPoints.get(index))).x - 20,
										((BloodPressPoint) (diastolicPoints.get(index))).y + 70,
										valuePaint);

								canvas.drawText(
										"心率:"
												+ ((BpData) (pressData
														.get(selectedIndex)))
														.getPulse() + "次/分钟",
										((BloodPressPoint) (diastolicPoints.get(index))).x,
										((BloodPressPoint) (diastolicPoints.get(index))).y + 95,
										infoPaint);

								canvas.drawText(
										formatTime(((BpData) (pressData
												.get(selectedIndex)))
												.getRemark()),
										((BloodPressPoint) (diastolicPoints.get(index))).x - 5,
										((BloodPressPoint) (diastolicPoints.get(index))).y + 120, infoPaint);
							} else {
								canvas.drawBitmap(popupBackground,
										((BloodPressPoint) (diastolicPoints.get(index))).x - 110,
										((BloodPressPoint) (diastolicPoints.get(index))).y + 35, bitmapPaint);
								canvas.drawText(
										new StringBuilder(
												String.valueOf(((BpData) (pressData
														.get(selectedIndex)))
														.getSystolic()))
												.append("/")
												.append(((BpData) (pressData
														.get(selectedIndex)))
														.getDiastolic())
												.append("mmHg").toString(),
										((BloodPressPoint) (diastolicPoints.get(index))).x - 100,
										((BloodPressPoint) (diastolicPoints.get(index))).y + 70,
										valuePaint);

								canvas.drawText(
										"心率:"
												+ ((BpData) (pressData
														.get(selectedIndex)))
														.getPulse() + "次/分钟",
										((BloodPressPoint) (diastolicPoints.get(index))).x - 80,
										((BloodPressPoint) (diastolicPoints.get(index))).y + 95,
										infoPaint);

								canvas.drawText(
										formatTime(((BpData) (pressData
												.get(selectedIndex)))
												.getRemark()),
										((BloodPressPoint) (diastolicPoints.get(index))).x - 95,
										((BloodPressPoint) (diastolicPoints.get(index))).y + 120, infoPaint);
							}

						} else {
							canvas.drawBitmap(arrowUp, ((BloodPressPoint) (diastolicPoints.get(index))).x - 10,
									((BloodPressPoint) (diastolicPoints.get(index))).y - 35, bitmapPaint);

							if (index == 0) {
								canvas.drawBitmap(popupBackground,
										((BloodPressPoint) (diastolicPoints.get(index))).x - 30,
										((BloodPressPoint) (diastolicPoints.get(index))).y - 130, bitmapPaint);
								canvas.drawText(
										new StringBuilder(
												String.valueOf(((BpData) (pressData
														.get(selectedIndex)))
														.getSystolic()))
												.append("/")
												.append(((BpData) (pressData
														.get(selectedIndex)))
														.getDiastolic())
												.append("mmHg").toString(),
										((BloodPressPoint) (diastolicPoints.get(index))).x - 20,
										((BloodPressPoint) (diastolicPoints.get(index))).y - 95,
										valuePaint);

								canvas.drawText(
										"心率:"
												+ ((BpData) (pressData
														.get(selectedIndex)))
														.getPulse() + "次/分钟",
										((BloodPressPoint) (diastolicPoints.get(index))).x,
										((BloodPressPoint) (diastolicPoints.get(index))).y - 70,
										infoPaint);

								canvas.drawText(
										formatTime(((BpData) (pressData
												.get(selectedIndex)))
												.getRemark()),
										((BloodPressPoint) (diastolicPoints.get(index))).x - 5,
										((BloodPressPoint) (diastolicPoints.get(index))).y - 45, infoPaint);
							} else {
								canvas.drawBitmap(popupBackground,
										((BloodPressPoint) (diastolicPoints.get(index))).x - 110,
										((BloodPressPoint) (diastolicPoints.get(index))).y - 130, bitmapPaint);
								canvas.drawText(
										new StringBuilder(
												String.valueOf(((BpData) (pressData
														.get(selectedIndex)))
														.getSystolic()))
												.append("/")
												.append(((BpData) (pressData
														.get(selectedIndex)))
														.getDiastolic())
												.append("mmHg").toString(),
										((BloodPressPoint) (diastolicPoints.get(index))).x - 100,
										((BloodPressPoint) (diastolicPoints.get(index))).y - 95,
										valuePaint);

								canvas.drawText(
										"心率:"
												+ ((BpData) (pressData
														.get(selectedIndex)))
														.getPulse() + "次/分钟",
										((BloodPressPoint) (diastolicPoints.get(index))).x - 80,
										((BloodPressPoint) (diastolicPoints.get(index))).y - 70,
										infoPaint);

								canvas.drawText(
										formatTime(((BpData) (pressData
												.get(selectedIndex)))
												.getRemark()),
										((BloodPressPoint) (diastolicPoints.get(index))).x - 95,
										((BloodPressPoint) (diastolicPoints.get(index))).y - 45, infoPaint);
							}
						}
					}

				}

			}
		}
		
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		boolean debug = AppConfig.logEnabled;

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The spec sizes are used as given, whatever the measure mode, so the parent alone decides
		// the size.
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);

		// plotWidth, plotHeight and gridStep computed here feed both draw and the touch hit test.
		plotWidth =  viewWidth - 140;
		plotHeight = viewHeight - 40;

		setMeasuredDimension((int) viewWidth, (int) viewHeight);

		String s = "onMeasure...w:" + viewWidth + " h: " + viewHeight;
		boolean debug = AppConfig.logEnabled;

		// Example: a 400 px tall view gives plotHeight 360 and gridStep 60, which puts the bottom
		// line at 30 + 360 = 390, 10 px above the edge.
		gridStep = plotHeight / 6;

		if (listener != null && mode == 0) {
		}

	}


	/**
	 * 触摸移动方法
	 * */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The scale view returns false, so it does not claim the gesture.
		if (mode == 0) {
			return false;
		}

		// Masking strips the pointer index bits from the action code.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: {
			boolean debug = AppConfig.logEnabled;

			/**
			 * down 获取当前触摸点坐标，判断范围内是否存在选择的点
			 * */
			touchDownX = event.getX();
			touchDownY = event.getY();

			touchHit = 0;
			// Needs pressData set and a prior draw, so the point lists hold real coordinates.
			int count = pressData.size();

			// Walks pressData indices from 0; reading i lives in slot count - 1 - i.
			for (int i = 0; i < count; i++) {

				float sys_y = ((BloodPressPoint) (systolicPoints.get(count - 1 - i))).y;
				float dia_y = ((BloodPressPoint) (diastolicPoints.get(count - 1 - i))).y;

				if (pressData.size() == 1) {
					pointX = originX;
				} else {
					// Recomputes the same x that draw stored for that slot.
					pointX = originX
							+ (plotWidth / (pressData.size() - 1))
							* (count - 1 - i);
				}

				// Tests a ±60 px square around the systolic point before the diastolic one, and
				// the first match in index order wins. When points crowd together, the lower
				// pressData index takes the tap.
				if ((pointX + 60 > event.getX())
						&& (pointX - 60 < event.getX())
						&& (sys_y - 60 < event.getY())
						&& (sys_y + 60 > event.getY())) {

					touchHit = 1;
					touchHitIndex = i;

					// Marks a systolic hit so the popup anchors to the systolic point.
					hitSide = 1;
					break;
				}

				if ((pointX + 60 > event.getX())
						&& (pointX - 60 < event.getX())
						&& (dia_y - 60 < event.getY())
						&& (dia_y + 60 > event.getY())) {

					touchHit = 1;

					touchHitIndex = i;

					// Marks a diastolic hit so the popup anchors to the diastolic point.
					hitSide = 2;
					break;
				}

			}

			break;
		}
		case MotionEvent.ACTION_UP: {

			String s = "movecenterline is " + touchHit;
			boolean debug = AppConfig.logEnabled;

			/**
			 * 仅当鼠标弹起和按下时选择的同一点时，提出选择点事件
			 * */
			if ((touchDownX - 10 < event.getX())
					&& (event.getX() < touchDownX + 10)
					&& (touchDownY - 10 < event.getY())
					&& (event.getY() < touchDownY + 10)) {

				// The lift must land strictly within 10 px of the down point on both axes, and the
				// down must have hit a point; otherwise the selection stays as it was. Tapping the
				// selected reading again keeps it selected.
				if (touchHit == 1) {// 选中点

					selectedIndex = touchHitIndex;

					if (indexListener!=null) {
						// Reports the pressData index, not the screen slot.
						indexListener.onIndexClick(selectedIndex);
					}
					
					// 更新选择点
					this.invalidate();

				}
			}

			break;
		}
		default:
			break;
		}

		// Returning true for every action in data mode keeps this view receiving the rest of the
		// gesture after ACTION_DOWN.
		return true;
	}

	/**
	 * 设置曲线标记监听器
	 * */
	public void setBloodPressTreadLister(ThreadMarkerA lister) {
		this.listener = lister;
	}

	public void setIndexOnClickListener(NozzleIndexListener lister){
		this.indexListener=lister;
	}
	
	
	/**
	 * 是否显示label气泡框
	 * */
	public void setShowPop(boolean sp) {
		// Does not invalidate; the change shows at the next draw, such as after a tap or
		// setSelectedIndex.
		this.showPop = sp;
	}
}
