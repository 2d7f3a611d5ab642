/*
 * Custom View that plots a list of UaData readings in mmol/L as a line chart with a shaded area
 * under it, one icon per reading coloured by its level, and an optional popup bubble for the
 * selected reading. In mode 0 it draws only the axis labels and grid and ignores touches. In any
 * other mode it draws the data. onMeasure derives the plot sizes that draw and onTouchEvent use,
 * and setData creates one UaPoint per reading. Each draw writes the screen positions into those
 * UaPoints, and the popup pass and later tap hit tests read them back. A short tap on a point
 * selects it, repaints, and notifies the NozzleIndexListener.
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
import com.ralvalix.health.ua.UaData;
import com.ralvalix.nozzle.NozzleIndexListener;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class UaThreadView extends View {

	/**
	 * Top of the value scale. Readings above it are pinned to y = 15 instead of being scaled.
	 */
	private final float normalLimit = 1.2f;
	private float height, width;
	/**
	 * stepHeight is plotHeight / 6, set in onMeasure. It is the spacing of the seven grid lines,
	 * each worth 0.20 mmol/L.
	 */
	private float topMargin = 30, stepHeight = 0;
	/**
	 * Set in onMeasure to width - 140 and height - 40. Points span x from 15 to width - 125 and y
	 * from 30 to height - 10.
	 */
	private float plotWidth, plotHeight;
	/**
	 * List of UaData, cast on every read. setData must run before a non-zero-mode draw or touch,
	 * which call data.size().
	 */
	private List data;
	/**
	 * Data index of the highlighted reading, or -1 for none. The popup pass maps it to points with
	 * size - 1 - selectedIndex.
	 */
	private int selectedIndex = -1;
	/**
	 * Scratch position of the reading being drawn. Only slot 1 of the array is written.
	 */
	private float currentX, currentY[];
	private Paint textPaint, gridPaint, linePaint, valuePaint, dateTextPaint,
			pointPaint, dashedPaint, areaPaint;

	/**
	 * 20x20 icons for unselected readings, chosen by level 1, 2 or 3. Any other level uses
	 * iconLevel0.
	 */
	private Bitmap iconLevel2 = null;
	private Bitmap iconLevel3 = null;
	private Bitmap iconLevel1 = null;
	private Bitmap iconLevel0 = null;

	/**
	 * 32x32 icons for the selected reading, chosen by level the same way.
	 */
	private Bitmap iconSelectedLevel2 = null;
	private Bitmap iconSelectedLevel3 = null;
	private Bitmap iconSelectedLevel1 = null;
	private Bitmap iconSelectedLevel0 = null;

	/**
	 * Popup arrow drawn above the point when the bubble fits above it, otherwise below it.
	 */
	private Bitmap iconPopupAbove = null;
	private Bitmap iconPopupBelow = null;
	private Bitmap popupBubble = null; // 气泡

	/**
	 * 0 makes the view a static axis with grid that ignores touches; any other value plots data.
	 */
	private int mode = 0;
	/**
	 * Right end of the segment being drawn, i.e. the position of the reading at data index i - 1.
	 */
	private float nextX, nextY[];
	private boolean showPop = false;
	/**
	 * x of the candidate point during hit testing, recomputed with the same formula draw uses.
	 */
	private float touchHitX = 0;
	/**
	 * Position of ACTION_DOWN. ACTION_UP compares against it to tell a tap from a drag.
	 */
	private float downX = 0;
	private float downY = 0;
	/** touch event **/
	private static final int TOUCH_NONE = 0x00;
	private static final int TOUCH_VALUE = 0x01;
	/**
	 * Becomes TOUCH_VALUE only when ACTION_DOWN lands near a point. Each new DOWN resets it.
	 */
	private int touchState = TOUCH_NONE;
	private int touchIndex = 0;
	/**
	 * UaPoints in reverse data order: points[k] holds the position of data[size - 1 - k].
	 */
	private List points;

	/**
	 * Sets up paints and decodes and scales every icon. Each null check passes here because the
	 * bitmap fields start as null.
	 */
	public UaThreadView(Context context, int mode) {
		super(context);
		currentY = new float[3];
		nextY = new float[3];
		this.mode = mode;
		this.points = new ArrayList();
		this.showPop = false;

		textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		textPaint.setStrokeWidth(1);
		textPaint.setColor(Color.BLACK);
		textPaint.setAntiAlias(true);
		// Right alignment makes the drawText x in draw the right edge of each axis label.
		textPaint.setTextAlign(Paint.Align.RIGHT);
		textPaint.setTextSize(10);
		gridPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		gridPaint.setAntiAlias(true);
		gridPaint.setStrokeWidth(0.3f);// 主线条宽度
		gridPaint.setColor(Color.WHITE);

		pointPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		pointPaint.setStyle(Paint.Style.STROKE);
		pointPaint.setStrokeWidth(1);
		pointPaint.setColor(Color.rgb(159, 174, 221));
		pointPaint.setAntiAlias(true);
		pointPaint.setDither(true);

		linePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(1);
		linePaint.setColor(Color.WHITE);
		linePaint.setAntiAlias(true);

		areaPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		areaPaint.setStyle(Paint.Style.FILL);
		areaPaint.setStrokeWidth(2);
		areaPaint.setColor(Color.rgb(159, 174, 221));
		areaPaint.setAntiAlias(true);
		// Alpha 100 of 255 keeps the shaded area translucent, so the grid shows through it.
		areaPaint.setAlpha(100);

		dashedPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		dashedPaint.setStrokeWidth(3);
		dashedPaint.setColor(Color.WHITE);
		// 8 px dashes with 8 px gaps for the vertical line through the selected reading.
		dashedPaint.setPathEffect(new DashPathEffect(new float[] { 8, 8, 8, 8 }, 1));
		dashedPaint.setAntiAlias(true);

		valuePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		valuePaint.setStrokeWidth(2);
		valuePaint.setColor(Color.BLACK);
		valuePaint.setAntiAlias(true);
		valuePaint.setTextSize(30);

		dateTextPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		dateTextPaint.setStrokeWidth(1);
		dateTextPaint.setColor(Color.rgb(142, 144, 148));
		dateTextPaint.setAntiAlias(true);
		dateTextPaint.setTextSize(20);

		if (iconLevel2 == null) {
			iconLevel2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.ico_thread_point_green);
			iconLevel2 = Bitmap.createScaledBitmap(iconLevel2, 20, 20, true);
		}

		if (iconLevel3 == null) {
			iconLevel3 = BitmapFactory.decodeResource(getResources(),
					R.drawable.ico_thread_point_red);
			iconLevel3 = Bitmap.createScaledBitmap(iconLevel3, 20, 20, true);
		}
		if (iconLevel1 == null) {
			iconLevel1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.ico_thread_point_yellow);
			iconLevel1 = Bitmap.createScaledBitmap(iconLevel1, 20, 20, true);
		}
		if (iconLevel0 == null) {
			iconLevel0 = BitmapFactory.decodeResource(getResources(),
					R.drawable.ico_thread_point_blue);
			iconLevel0 = Bitmap.createScaledBitmap(iconLevel0, 20, 20, true);
		}

		if (iconSelectedLevel2 == null) {
			iconSelectedLevel2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.ico_thread_big_point_green);
			iconSelectedLevel2 = Bitmap.createScaledBitmap(iconSelectedLevel2,
					32, 32, true);
		}

		if (iconSelectedLevel3 == null) {
			iconSelectedLevel3 = BitmapFactory.decodeResource(getResources(),
					R.drawable.ico_thread_big_point_red);
			iconSelectedLevel3 = Bitmap.createScaledBitmap(iconSelectedLevel3,
					32, 32, true);
		}
		if (iconSelectedLevel1 == null) {
			iconSelectedLevel1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.ico_thread_big_point_yellow);
			iconSelectedLevel1 = Bitmap.createScaledBitmap(iconSelectedLevel1,
					32, 32, true);
		}
		if (iconSelectedLevel0 == null) {
			iconSelectedLevel0 = BitmapFactory.decodeResource(getResources(),
					R.drawable.ico_thread_big_point_blue);
			iconSelectedLevel0 = Bitmap.createScaledBitmap(iconSelectedLevel0,
					32, 32, true);
		}

		if (iconPopupAbove == null) {
			iconPopupAbove = BitmapFactory.decodeResource(getResources(),
					R.drawable.ico_popup_above);
			iconPopupAbove = Bitmap
					.createScaledBitmap(iconPopupAbove, 20, 20, true);
		}
		if (iconPopupBelow == null) {
			iconPopupBelow = BitmapFactory.decodeResource(getResources(),
					R.drawable.ico_popup_below);
			iconPopupBelow = Bitmap
					.createScaledBitmap(iconPopupBelow, 20, 20, true);
		}
		// 200x100 bubble. The popup layout in draw places text at fixed offsets inside these
		// dimensions.
		if (popupBubble == null) {
			popupBubble = BitmapFactory.decodeResource(getResources(),
					R.drawable.popup_bubble);
			popupBubble = Bitmap.createScaledBitmap(popupBubble, 200, 100, true);
		}

	}

	/** draw methods **/
	private static String formatDate(String date) {
		// yyyy-MM-dd HH:mm
		String year, month, day, time;
		// Expects "yyyy-MM-dd HH:mm" or longer. It takes characters 0-3, 5-6, 8-9 and 11 to 15 and
		// joins them with dots and a space, so dashes become dots and anything past the minutes is
		// dropped. Input shorter than 11 characters throws StringIndexOutOfBoundsException.
		year = date.substring(0, 4);
		month = date.substring(5, 7);
		day = date.substring(8, 10);

		// The end is capped at 16 so that a seconds part is cut off, and it is shortened for
		// strings of exactly 11 to 15 characters.
		time = date.substring(11, date.length() <= 16 ? date.length() : 16);
		return new StringBuilder(year).append(".").append(month).append(".")
				.append(day).append(" ").append(time).toString();
	}

	/**
	 * Draws one reading's icon at currentX/currentY[1]. The draw loop must set those before
	 * calling, and index is a data index.
	 */
	private void drawPoint(Canvas canvas, int index) {
		int level = ((UaData) this.data.get(index)).getLevel();
		if (selectedIndex == index) {
			if (showPop) {
				// Dashed full-height line through the selected reading, drawn only while the popup
				// is enabled.
				canvas.drawLine(currentX, 0, currentX, height,
						dashedPaint);
			}
			// The 32 px selected icon is offset by 18 in both directions.
			if (level == 1) {
				canvas.drawBitmap(this.iconSelectedLevel1, currentX - 18,
						currentY[1] - 18, pointPaint);
			} else if (level == 2) {
				canvas.drawBitmap(this.iconSelectedLevel2, currentX - 18,
						currentY[1] - 18, pointPaint);
			} else if (level == 3) {
				canvas.drawBitmap(this.iconSelectedLevel3, currentX - 18,
						currentY[1] - 18, pointPaint);
			} else {
				canvas.drawBitmap(this.iconSelectedLevel0, currentX - 18,
						currentY[1] - 18, pointPaint);
			}

		} else {
			// The 20 px icon is offset by 10, which centres it on the point.
			if (level == 1) {
				canvas.drawBitmap(this.iconLevel1, currentX - 10,
						currentY[1] - 10, pointPaint);
			} else if (level == 2) {
				canvas.drawBitmap(this.iconLevel2, currentX - 10,
						currentY[1] - 10, pointPaint);
			} else if (level == 3) {
				canvas.drawBitmap(this.iconLevel3, currentX - 10,
						currentY[1] - 10, pointPaint);
			} else {
				canvas.drawBitmap(this.iconLevel0, currentX - 10,
						currentY[1] - 10, pointPaint);
			}

		}
	}

	/**
	 * Frees every icon bitmap and skips any already recycled. After this the view must not draw
	 * again, because Canvas rejects recycled bitmaps.
	 */
	public final void recycleBitmaps() {
		if (iconLevel2 != null && !iconLevel2.isRecycled()) {
			iconLevel2.recycle();
		}
		if (iconLevel3 != null && !iconLevel3.isRecycled()) {
			iconLevel3.recycle();
		}
		if (iconLevel1 != null && !iconLevel1.isRecycled()) {
			iconLevel1.recycle();
		}
		if (iconLevel0 != null && !iconLevel0.isRecycled()) {
			iconLevel0.recycle();
		}

		if (iconSelectedLevel2 != null && !iconSelectedLevel2.isRecycled()) {
			iconSelectedLevel2.recycle();
		}
		if (iconSelectedLevel3 != null && !iconSelectedLevel3.isRecycled()) {
			iconSelectedLevel3.recycle();
		}
		if (iconSelectedLevel1 != null && !iconSelectedLevel1.isRecycled()) {
			iconSelectedLevel1.recycle();
		}
		if (iconSelectedLevel0 != null && !iconSelectedLevel0.isRecycled()) {
			iconSelectedLevel0.recycle();
		}
		if (iconPopupAbove != null && !iconPopupAbove.isRecycled()) {
			iconPopupAbove.recycle();
		}
		if (iconPopupBelow != null && !iconPopupBelow.isRecycled()) {
			iconPopupBelow.recycle();
		}
		if (popupBubble != null && !popupBubble.isRecycled()) {
			popupBubble.recycle();
		}

		// Only a request to the VM to run a collection; it frees nothing by itself.
		System.gc();
	}

	/**
	 * index is a data index. While showPop is on, it must be -1 or below data.size(), because the
	 * popup pass indexes both lists with it.
	 */
	public final void setSelectedIndex(int index) {
		selectedIndex = index;
		invalidate();
	}

	/**
	 * info must not be null. Its elements are later cast to UaData.
	 */
	public final void setData(List info) {
		this.data = info;
		// An empty list is stored, and draw then returns early. The previous points and selection
		// are left untouched.
		if (data.size() == 0)
			return;

		// Rebuilds one UaPoint per reading. Their x/y stay 0 until the next draw fills them in.
		this.points.clear();
		for (int i = 0; i < data.size(); i++) {
			UaPoint point = new UaPoint(this, (byte) 0);
			this.points.add(point);
		}

		// A new data set clears the selection, since old indexes would point at different
		// readings.
		selectedIndex = -1;
		invalidate();
	}

	/**
	 * The popup pass must come after the plotting loop, because it reads the UaPoint positions
	 * that the loop writes during this same call.
	 */
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		boolean isTest = AppConfig.logEnabled;

		// In axis mode no data is touched, so setData is not required.
		if (this.mode == 0) {
			textPaint.setTextSize(10);
			canvas.drawText("(mmol/L)", 42, topMargin / 2, textPaint);
			textPaint.setTextSize(15);
			// Label i sits at topMargin + i * stepHeight for value 1.20 - 0.20 * i. This matches
			// the data mapping: 0.20 of the 1.2 range is plotHeight / 6.
			canvas.drawText("1.20", 30, topMargin + 5, textPaint);
			canvas.drawText("1.00", 30, topMargin + stepHeight + 5, textPaint);
			canvas.drawText("0.80", 30, topMargin + 2 * stepHeight + 5,
					textPaint);
			canvas.drawText("0.60", 30, topMargin + 3 * stepHeight + 5,
					textPaint);
			canvas.drawText("0.40", 30, topMargin + 4 * stepHeight + 5,
					textPaint);
			canvas.drawText("0.20", 30, topMargin + stepHeight * 5 + 5,
					textPaint);
			canvas.drawText("0.00", 30, topMargin + stepHeight * 6 + 5,
					textPaint);

			// Seven lines, from topMargin down to topMargin + 6 * stepHeight, which is height -
			// 10.
			for (int i = 0; i < 7; i++) {
				canvas.drawLine(40, topMargin + i * stepHeight, width - 10,
						topMargin + i * stepHeight, gridPaint);
			}

			return;
		}
		int size = data.size();

		if (size == 0) {
			return;
		}

		// A single reading has no segment. It is placed at the left edge x = 15 with just its
		// icon.
		if (1 == size) {
			currentX = 15;
			float value = StringUtils
					.toFloat(((UaData) this.data.get(0)).getUa());
			// Scaling example: with height 340, plotHeight is 300, so 0.6 maps to 30 + 0.6 * 300 /
			// 1.2 = 180, and 0 maps to 330.
			if (value > normalLimit) {
				currentY[1] = 15;
			} else {
				currentY[1] = topMargin + (normalLimit - value) * plotHeight
						/ normalLimit;
			}

			this.drawPoint(canvas, 0);
			((UaPoint) this.points.get(0)).x = currentX;
			((UaPoint) this.points.get(0)).y = currentY[1];

		} else {

			// Goes from the last data index to the first, so data[size - 1] is drawn at the left
			// and data[0] at the right.
			for (int i = size - 1; i >= 0; i--) {

				if (i == size - 1) {
					currentX = 15;
				} else {
					// Example with width 440 (plotWidth 300) and size 4: i = 3 is at x 15, i = 2
					// at 115, i = 1 at 215, i = 0 at 315.
					currentX = plotWidth / (size - 1) * (size - i - 1) + 15;
				}
				float value = StringUtils
						.toFloat(((UaData) this.data.get(i)).getUa());
				if (value > normalLimit) {
					currentY[1] = 15;
				} else {
					currentY[1] = topMargin + (normalLimit - value) * plotHeight
							/ normalLimit;
				}

				// The segment runs from reading i to reading i - 1, one step to the right.
				if (i > 0) {
					value = StringUtils
							.toFloat(((UaData) this.data.get(i - 1)).getUa());
					if (value > normalLimit) {
						nextY[1] = 15;
					} else {
						nextY[1] = topMargin + (normalLimit - value)
								* plotHeight / normalLimit;
					}
					nextX = plotWidth / (size - 1) * (size - i - 1 + 1) + 15;
				}
				// When i is 0, nextX/nextY still hold the values from the i = 1 step, which equal
				// this point's own position. The segment and area therefore shrink to nothing.
				canvas.drawLine(currentX, currentY[1], nextX, nextY[1],
						linePaint);

				// The quadrilateral under the segment reaches down to the bottom of the view, and
				// these pieces together shade the area below the line.
				Path path = new Path();
				path.moveTo(nextX, nextY[1]);
				path.lineTo(currentX, currentY[1]);
				path.lineTo(currentX, this.height);
				path.lineTo(nextX, this.height);
				path.close();
				canvas.drawPath(path, this.areaPaint);

				// The icon is drawn after the line and area so that it lies on top. The position
				// is stored at points[size - 1 - i] for the popup pass and hit tests.
				this.drawPoint(canvas, i);
				((UaPoint) this.points.get(size - 1 - i)).x = currentX;
				((UaPoint) this.points.get(size - 1 - i)).y = currentY[1];
			}

		}

		// The popup needs both the flag and a selection. index converts the data index into the
		// reversed points index.
		if (this.showPop && selectedIndex >= 0) {
			int index = size - 1 - selectedIndex;
			// The last index sits at the left edge. Its bubble uses a -30 x offset where other
			// points use -95.
			if (selectedIndex == size - 1) {
				// A bubble above would start at y - 130. If that is negative, the arrow, bubble
				// and text move below the point, starting at y + 15.
				if (((UaPoint) this.points.get(index)).y - 130 < 0) {
					canvas.drawBitmap(this.iconPopupBelow,
							((UaPoint) this.points.get(index)).x - 10,
							((UaPoint) this.points.get(index)).y + 15,
							pointPaint);
					canvas.drawBitmap(this.popupBubble,
							((UaPoint) this.points.get(index)).x - 30,
							((UaPoint) this.points.get(index)).y + 35,
							pointPaint);

					canvas.drawText(
							new StringBuilder(
									String.valueOf(((UaData) this.data
											.get(selectedIndex)).getUa()))
									.append("mmol/L").toString(),
							((UaPoint) this.points.get(index)).x - 15,
							((UaPoint) this.points.get(index)).y + 70,
							valuePaint);
					canvas.drawText(
							formatDate(((UaData) this.data.get(selectedIndex))
									.getCreateTime()),
							((UaPoint) this.points.get(index)).x - 15,
							((UaPoint) this.points.get(index)).y + 110,
							dateTextPaint);
				} else {
					// Above layout: the arrow is at y - 35, the 100 px bubble spans y - 130 to y -
					// 30, the value baseline is at y - 95 and the date at y - 55.
					canvas.drawBitmap(this.iconPopupAbove,
							((UaPoint) this.points.get(index)).x - 10,
							((UaPoint) this.points.get(index)).y - 35,
							pointPaint);
					canvas.drawBitmap(this.popupBubble,
							((UaPoint) this.points.get(index)).x - 30,
							((UaPoint) this.points.get(index)).y - 130,
							pointPaint);

					canvas.drawText(
							new StringBuilder(
									String.valueOf(((UaData) this.data
											.get(selectedIndex)).getUa()))
									.append("mmol/L").toString(),
							((UaPoint) this.points.get(index)).x - 15,
							((UaPoint) this.points.get(index)).y - 95,
							valuePaint);
					canvas.drawText(
							formatDate(((UaData) this.data.get(selectedIndex))
									.getCreateTime()),
							((UaPoint) this.points.get(index)).x - 15,
							((UaPoint) this.points.get(index)).y - 55,
							dateTextPaint);
				}

			} else {
				// Same vertical flip rule as the left-edge case. Only the horizontal offsets
				// differ.
				if (((UaPoint) this.points.get(index)).y - 130 < 0) {
					canvas.drawBitmap(this.iconPopupBelow,
							((UaPoint) this.points.get(index)).x - 10,
							((UaPoint) this.points.get(index)).y + 15,
							pointPaint);
					// A -95 offset roughly centres the 200 px bubble on the point, which is room
					// the left-edge reading lacks.
					canvas.drawBitmap(this.popupBubble,
							((UaPoint) this.points.get(index)).x - 95,
							((UaPoint) this.points.get(index)).y + 35,
							pointPaint);
					canvas.drawText(
							new StringBuilder(
									String.valueOf(((UaData) this.data
											.get(selectedIndex)).getUa()))
									.append("mmol/L").toString(),
							((UaPoint) this.points.get(index)).x - 85,
							((UaPoint) this.points.get(index)).y + 70,
							valuePaint);
					canvas.drawText(
							formatDate(((UaData) this.data.get(selectedIndex)).getCreateTime()),
							((UaPoint) this.points.get(index)).x - 80,
							((UaPoint) this.points.get(index)).y + 110,
							dateTextPaint);
				} else {
					canvas.drawBitmap(this.iconPopupAbove,
							((UaPoint) this.points.get(index)).x - 10,
							((UaPoint) this.points.get(index)).y - 35,
							pointPaint);
					canvas.drawBitmap(this.popupBubble,
							((UaPoint) this.points.get(index)).x - 95,
							((UaPoint) this.points.get(index)).y - 130,
							pointPaint);
					canvas.drawText(
							new StringBuilder(
									String.valueOf(((UaData) this.data
											.get(selectedIndex)).getUa()))
									.append("mmol/L").toString(),
							((UaPoint) this.points.get(index)).x - 85,
							((UaPoint) this.points.get(index)).y - 95,
							valuePaint);
					canvas.drawText(formatDate(((UaData) this.data.get(selectedIndex)).getCreateTime()), ((UaPoint) this.points.get(index)).x - 80,
							((UaPoint) this.points.get(index)).y - 55, dateTextPaint);
				}

			}
		}
	}

	@Override
	protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2,
			int paramInt3, int paramInt4) {

		super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
		boolean isTest = AppConfig.logEnabled;

	}

	/**
	 * Uses the spec sizes as the measured size in every mode. All plot geometry is derived from
	 * them here, so draw assumes a measure has already run.
	 */
	@Override
	protected void onMeasure(int w, int h) {
		this.height = View.MeasureSpec.getSize(h);
		this.width = View.MeasureSpec.getSize(w);
		this.plotWidth = width - 140;
		this.plotHeight = height - 40;
		setMeasuredDimension((int) this.width, (int) this.height);
		String message = "onMeasure...w:" + this.width + " h: " + this.height;
		boolean isTest = AppConfig.logEnabled;
		// Six equal steps cover the 0 to 1.2 scale.
		stepHeight = plotHeight / 6;

		if (glucoseTreadListener != null && this.mode == 0) {
			GlucoseTreadListener listener = this.glucoseTreadListener;
			float loadedWidth = this.width;
			float loadedHeight = this.height;
		}

	}

	/**
	 * A selection happens only when ACTION_DOWN lands near a point and ACTION_UP falls within 10
	 * px of the down position.
	 */
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false in axis mode lets the parent receive the touches.
		if (this.mode == 0) {
			return false;
		}
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			boolean isTest = AppConfig.logEnabled;

			this.downX = event.getX();
			this.downY = event.getY();
			this.touchState = TOUCH_NONE;

			int size = data.size();

			// Hit testing uses the y values stored by the last draw, so before the first draw
			// every y is 0. i is a data index, matching how selectedIndex is used.
			for (int i = 0; i < size; i++) {
				float y = ((UaPoint) this.points.get(size - 1 - i)).y;
				if (data.size() == 1) {
					touchHitX = 15;
				} else {
					touchHitX = plotWidth / (data.size() - 1) * (size - 1 - i)
							+ 15;
				}

				// check center line
				if (touchHitX + 60 > event.getX()
						&& touchHitX - 60 < event.getX()
						&& y - 60 < event.getY() && y + 60 > event.getY()) {
					// The hit box is 120 x 120 px around each point. The loop stops at the first
					// match, so overlapping boxes favour the lower data index, drawn further
					// right.
					touchState = TOUCH_VALUE;
					touchIndex = i;
					break;
				}
			}

			break;
		case MotionEvent.ACTION_UP:
			String str = "movecenterline is " + this.touchState;
			boolean isDebug = AppConfig.logEnabled;
			// A move of 10 px or more on either axis counts as a drag and selects nothing.
			if (downX - 10 < event.getX() && event.getX() < downX + 10
					&& downY - 10 < event.getY() && event.getY() < downY + 10) {

				if (this.touchState == TOUCH_VALUE) {
					selectedIndex = touchIndex;

					// The listener receives the data index.
					if (indexClickListener != null) {
						this.indexClickListener.onIndexClick(selectedIndex);
					}
					invalidate();
				}
			}
			break;
		default:
			break;
		}
		// Consuming every event, including ACTION_DOWN, is what makes Android send the later
		// ACTION_UP to this view.
		return true;
	}

	/**
	 * Stored by setGlucoseTreadLister. onMeasure only reads it.
	 */
	private GlucoseTreadListener glucoseTreadListener;

	public void setGlucoseTreadLister(GlucoseTreadListener lister) {
		this.glucoseTreadListener = lister;
	}

	/**
	 * Notified with the data index on each successful tap selection; it may be null.
	 */
	private NozzleIndexListener indexClickListener;

	public void setIndexOnClickListener(NozzleIndexListener lister) {
		this.indexClickListener = lister;
	}

	/**
	 * Does not repaint. The new value shows on the next draw, such as the one setSelectedIndex
	 * triggers.
	 */
	public void setShowPop(boolean b){
		this.showPop = b;
	}
	
}
