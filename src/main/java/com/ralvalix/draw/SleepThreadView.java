/*
 * Draws a sleep statistic as a custom Android view in one of two modes, fixed at construction.
 * Mode 0 draws only the value labels and seven horizontal grid lines; any other mode draws the
 * records as a filled line chart with dot markers, a selection marker and a popup. setData picks
 * the metric for the SleepType, derives the min/max range and the axis labels, and creates one
 * SleepPoint per record; onMeasure sizes the chart. draw maps each record to screen coordinates
 * and stores them in pointStates, which drawTooltip and onTouchEvent then read. Record 0 sits at
 * the right edge and the last record at the left. setData must run before a curve-mode draw or
 * touch, because both read the data list.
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

import com.ralvalix.health.sleep.SleepAdapter.SleepType;
import com.ralvalix.health.sleep.SleepData;
import com.ralvalix.nozzle.NozzleIndexListener;
import com.ralvalix.utils.DateUtils;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SleepThreadView extends View {
	private float viewWidth; // 控件宽度
	private float viewHeight; // 控件高度
	/**
	 * Vertical distance between grid lines, chartHeight / 6. Labels, grid lines and value mapping
	 * are all multiples of it; for example, a view height of 340 gives chartHeight 300 and
	 * stepheight 50.
	 */
	private float stepheight;
	private float chartHeight; // 图表高度
	private Paint textPaint;
	private Paint whitelinePaint;
	//selected
	private int selectedIndex = -1;
	private float topMargin = 30; // 顶端留白
	private Paint bitmapPaint;
	private Paint linePaint;
	private Paint fillPaint;
	private Paint dashPaint;
	private Paint valuePaint;
	private Paint grayTextPaint;
	private float chartWidth; // 图表宽度
	private List sleepDataList; // 值的集合
	private Bitmap dotBitmap = null; // 椭圆贴图
	private Bitmap dotHighlightBitmap = null; // 椭圆贴图
	private Bitmap largeDotBitmap = null; // 大椭圆贴图
	private Bitmap largeDotHighlightBitmap = null; // 大椭圆贴图
	private Bitmap arrowUpBitmap = null; // 小箭头贴图
	private Bitmap arrowDownBitmap = null; // 小箭头贴图
	private Bitmap popupBitmap = null; // 弹出框贴图
	/**
	 * Only element 1, the Y of the point being drawn, is used. draw writes it and currentX just
	 * before calling drawDot, which reads them, so the two methods are coupled through these
	 * fields.
	 */
	private float[] currentPoint = new float[3]; // 当前点
	private float currentX = 0; // 当前X
	/**
	 * nextPoint[1] and nextX carry over between loop iterations in draw; at the last iteration
	 * (record 0) they still hold the values computed one step earlier.
	 */
	private float[] nextPoint = new float[3]; // 下一点
	private float nextX = 0; // 下一点X
	private String topLabel; // 最上面的标示
	private String secondLabel;// 第二个标示
	private String thirdLabel; // 第三个标示
	private String fourthLabel; // 第四个标示
	private String fifthLabel; // 第五个标示
	private String sixthLabel; // 第六个标示
	private String bottomLabel; // 最下面的标示
	private String unitLabel = "(min)";
	private int mode = 0; // 为0时只绘制坐标轴和标示,否则绘制曲线
	/**
	 * X of the leftmost point; draw also reuses it as the Y for values above range.x, pinning them
	 * near the top.
	 */
	private float leftPadding = 15f;
	/**
	 * Cap on the range maximum for ALLDAY and LATENT_SLEEP; larger values do not widen the scale.
	 */
	private float maxValue = 600;
	/**
	 * Right edge of the axis labels, since textPaint is right-aligned; grid lines start at x = 40,
	 * just to the right.
	 */
	private float labelX = 35;
	private SleepType sleepType;

	private boolean showPop = false; // 是否显示弹出框

	// 数值区间, x为最大值, y为最小值
	private SleepIntPoint range;
	/**
	 * One SleepPoint per record, ordered left to right on screen, so data index d lives at
	 * listsize - 1 - d. draw fills in the coordinates, and drawTooltip and onTouchEvent read them.
	 */
	private List pointStates;

	private float touchX = 0; // 触摸检测时点的X
	private float downX = 0; // 按下时候的X
	private float downY = 0; // 按下时候的Y
	private int touchState = 0; // 0为没有点到点上,1为按下时点到了某个点

	/**
	 * Data index of the point hit on the last ACTION_DOWN; it is copied to selectedIndex only when
	 * the matching ACTION_UP is a tap.
	 */
	private int touchedIndex = 0;

	private ThreadMarkerA fatTreadListener;
	/**
	 * indexClickListener index被点击的时候的事件
	 */
	private NozzleIndexListener indexClickListener;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param m
	 *            模式, 0时只绘制坐标轴和标示, 否则绘制曲线
	 */
	public SleepThreadView(Context context, int m) {
		super(context);
		mode = m;
		// Starts empty; setData adds one entry per record.
		pointStates = new ArrayList();
		if (range == null) {
			range = new SleepIntPoint(this, (byte) 0);
		}
		// Right alignment makes each axis label end at labelX.
		textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		textPaint.setStrokeWidth(1);
		textPaint.setColor(Color.BLACK);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.RIGHT);
		textPaint.setTextSize(10f);

		whitelinePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		whitelinePaint.setAntiAlias(true);
		whitelinePaint.setStrokeWidth(0.3f);
		whitelinePaint.setColor(Color.WHITE);// 颜色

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

		// Alpha 100 of 255 makes the area under the curve translucent.
		fillPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStrokeWidth(2);
		fillPaint.setColor(Color.rgb(159, 174, 221));
		fillPaint.setAntiAlias(true);
		fillPaint.setAlpha(100);

		// Dashes of 8 px on and 8 px off, with phase 1. Used for the dashed selection line and as
		// the paint for the popup and arrow bitmaps.
		dashPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		dashPaint.setStrokeWidth(3);
		dashPaint.setColor(Color.WHITE);
		dashPaint.setPathEffect(new DashPathEffect(new float[] { 8, 8, 8, 8 },
				1));
		dashPaint.setAntiAlias(true);

		valuePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		valuePaint.setStrokeWidth(2);
		valuePaint.setColor(Color.BLACK);
		valuePaint.setAntiAlias(true);
		valuePaint.setTextSize(30);

		grayTextPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		grayTextPaint.setStrokeWidth(1);
		grayTextPaint.setColor(Color.rgb(142,144,148));
		grayTextPaint.setAntiAlias(true);
		grayTextPaint.setTextSize(20);

		// Each bitmap is decoded once and scaled to a fixed pixel size: dots 20x20, large dots
		// 32x32, arrows 20x20, popup 200x100. The offsets in drawDot and drawTooltip are tied to
		// these sizes.
		if (null == dotBitmap) {
			dotBitmap = BitmapFactory.decodeResource(SleepThreadView.this
					.getResources(), R.drawable.little);
			dotBitmap = Bitmap.createScaledBitmap(dotBitmap, 20, 20, true);
		}
		if (null == dotHighlightBitmap) {
			dotHighlightBitmap = BitmapFactory.decodeResource(SleepThreadView.this
					.getResources(), R.drawable.little_d);
			dotHighlightBitmap = Bitmap.createScaledBitmap(dotHighlightBitmap, 20, 20, true);
		}
		if (null == largeDotBitmap) {
			largeDotBitmap = BitmapFactory.decodeResource(SleepThreadView.this
					.getResources(), R.drawable.large);
			largeDotBitmap = Bitmap.createScaledBitmap(largeDotBitmap, 32, 32,
					true);
		}
		if (null == largeDotHighlightBitmap) {
			largeDotHighlightBitmap = BitmapFactory.decodeResource(SleepThreadView.this
					.getResources(), R.drawable.large_d);
			largeDotHighlightBitmap = Bitmap.createScaledBitmap(largeDotHighlightBitmap, 32, 32,
					true);
		}
		if (null == arrowUpBitmap) {
			arrowUpBitmap = BitmapFactory.decodeResource(
					SleepThreadView.this.getResources(), R.drawable.arr_b);
			arrowUpBitmap = Bitmap.createScaledBitmap(arrowUpBitmap, 20, 20,
					true);
		}
		if (null == arrowDownBitmap) {
			arrowDownBitmap = BitmapFactory.decodeResource(
					SleepThreadView.this.getResources(), R.drawable.arr);
			arrowDownBitmap = Bitmap.createScaledBitmap(arrowDownBitmap, 20,
					20, true);
		}
		if (null == popupBitmap) {
			popupBitmap = BitmapFactory.decodeResource(SleepThreadView.this
					.getResources(), R.drawable.popa);
			popupBitmap = Bitmap.createScaledBitmap(popupBitmap, 200, 100, true);
		}
	}

	/**
	 * Skips null or already recycled bitmaps, so a second call is harmless. After this call,
	 * drawing a dot or popup would hand a recycled bitmap to Canvas, which throws, so call it only
	 * when the view will not draw again. System.gc is only a request.
	 */
	public final void recycleBitmaps() {
		if (null != dotBitmap && !dotBitmap.isRecycled()) {
			dotBitmap.recycle();
		}
		if (null != dotHighlightBitmap && !dotHighlightBitmap.isRecycled()) {
			dotHighlightBitmap.recycle();
		}
		if (null != largeDotBitmap && !largeDotBitmap.isRecycled()) {
			largeDotBitmap.recycle();
		}
		if (null != largeDotHighlightBitmap && !largeDotHighlightBitmap.isRecycled()) {
			largeDotHighlightBitmap.recycle();
		}
		if (null != arrowUpBitmap && !arrowUpBitmap.isRecycled()) {
			arrowUpBitmap.recycle();
		}
		if (null != arrowDownBitmap && !arrowDownBitmap.isRecycled()) {
			arrowDownBitmap.recycle();
		}
		if (null != popupBitmap && !popupBitmap.isRecycled()) {
			popupBitmap.recycle();
		}
		System.gc();
	}

	/***
	 * 该函数是供外界调用,外界如果选中哪一个点，则调用该函数，并传入点对应的索引index.每次改变index,需要
	 * 更新视图（使用invalidate()方法）
	 * 
	 * @param index
	 *            当前被选中的index
	 */
	public final void setSelectedIndex(final int index) {
		// Unlike a tap, this does not call indexClickListener. The index is a data-list index, and
		// -1 clears the selection.
		selectedIndex = index;
		invalidate();
	}

	/**
	 * @param dataList
	 *            睡眠数据的集合, 每个元素为SleepData
	 * @param st
	 *            要显示的睡眠数据类型
	 */
	public final void setData(final List dataList, final SleepType st) {
		this.sleepDataList = dataList;
		// On an empty list the new list is kept, but pointStates, sleepType, range, labels and
		// selection keep their old values and no invalidate happens. A curve-mode draw then
		// returns early because the size is 0.
		if (dataList.size() == 0) {
			return;
		}
		pointStates.clear();
		sleepType = st;
		// Same mapping as getUnit: minute types get "(min)", FALL_ASLEEP "(PM)", WAKE_UP "(AM)".
		if (st == SleepType.ALLDAY) {
			unitLabel = "(min)";
		} else if (st == SleepType.DEEP_SLEEP) {
			unitLabel = "(min)";
		} else if (st == SleepType.FALL_ASLEEP) {
			unitLabel = "(PM)";
		} else if (st == SleepType.LATENT_SLEEP) {
			unitLabel = "(min)";
		} else if (st == SleepType.SOBER) {
			unitLabel = "(min)";
		} else if (st == SleepType.WAKE_UP) {
			unitLabel = "(AM)";
		}
		if (range == null) {
			range = new SleepIntPoint(this, (byte) 0);
		}
		// range.y (the minimum) starts at 0, so for every type except SOBER it moves only when a
		// value is negative. SOBER starts it at 24 * 60, so the smallest value up to a day wins.
		range.y = 0;
		range.x = 0;
		if (st == SleepType.SOBER) {
			range.y = 24 * 60;
		}
		// Each type reads one field. The maximum only considers values at or below a cap: 600
		// (maxValue) for ALLDAY and LATENT_SLEEP, 1440 for DEEP_SLEEP and SOBER. FALL_ASLEEP and
		// WAKE_UP read nothing here because fixed hour scales are set below.
		for (int i = 0; i < sleepDataList.size(); i++) {
			if (st == SleepType.ALLDAY) {
				if (range.y > StringUtils.toInt(((SleepData) sleepDataList
						.get(i)).getDstime())) {
					range.y = StringUtils.toInt(((SleepData) sleepDataList
							.get(i)).getDstime());
				}
				if (StringUtils.toInt(((SleepData) sleepDataList
						.get(i)).getDstime()) <= maxValue) {
					if (range.x < StringUtils.toInt(((SleepData) sleepDataList
							.get(i)).getDstime())) {
						range.x = StringUtils.toInt(((SleepData) sleepDataList
								.get(i)).getDstime());
					}
				}
			} else if (st == SleepType.DEEP_SLEEP) {
				if (range.y > StringUtils.toInt(((SleepData) sleepDataList
						.get(i)).getLongwtime())) {
					range.y = StringUtils.toInt(((SleepData) sleepDataList
							.get(i)).getLongwtime());
				}
				if (StringUtils.toInt(((SleepData) sleepDataList
						.get(i)).getLongwtime()) <= 24 * 60) {
					if (range.x < StringUtils.toInt(((SleepData) sleepDataList
							.get(i)).getLongwtime())) {
						range.x = StringUtils.toInt(((SleepData) sleepDataList
								.get(i)).getLongwtime());
					}
				}
			} else if (st == SleepType.FALL_ASLEEP) {

			} else if (st == SleepType.LATENT_SLEEP) {
				if (range.y > StringUtils.toInt(((SleepData) sleepDataList
						.get(i)).getSleeptime())) {
					range.y = StringUtils.toInt(((SleepData) sleepDataList
							.get(i)).getSleeptime());
				}
				if (StringUtils.toInt(((SleepData) sleepDataList
						.get(i)).getSleeptime())<= maxValue) {
					if (range.x < StringUtils.toInt(((SleepData) sleepDataList
							.get(i)).getSleeptime())) {
						range.x = StringUtils.toInt(((SleepData) sleepDataList
								.get(i)).getSleeptime());
					}
				}
			} else if (st == SleepType.SOBER) {
				if (range.y > StringUtils.toInt(((SleepData) sleepDataList
						.get(i)).getWaketime())) {
					range.y = StringUtils.toInt(((SleepData) sleepDataList
							.get(i)).getWaketime());
				}
				if (StringUtils.toInt(((SleepData) sleepDataList
						.get(i)).getWaketime())<= 24 * 60) {
					if (range.x < StringUtils.toInt(((SleepData) sleepDataList
							.get(i)).getWaketime())) {
						range.x = StringUtils.toInt(((SleepData) sleepDataList
								.get(i)).getWaketime());
					}
				}
			} else if (st == SleepType.WAKE_UP) {

			}

			// One SleepPoint per record whatever the type, so pointStates has the same size as the
			// list. draw and onTouchEvent index both lists in step.
			SleepPoint sp = new SleepPoint(this, (byte) 0);
			pointStates.add(sp);
		}
		// Clamp the minimum. A negative value becomes 0, and 600 or more becomes 590; for example,
		// SOBER values between 700 and 900 give y = 700, which becomes 590, with x = 900.
		if(range.y < 0){
			range.y = 0;
		}else if(range.y >= 6*100){
			range.y = 590;
		}
		// x is 0 when no value lies at or under the cap, or all are 0, and then 600 is used. The
		// next check keeps x - y nonzero because draw divides by it: a clamped y of 590 with x =
		// 590 gives x = 600.
		if(range.x == 0){
			range.x = 600;
		}
		if(range.x == range.y || range.x <= 0){
			range.x = range.y + 10;
		}
		if (st != SleepType.FALL_ASLEEP
				&& st != SleepType.WAKE_UP) {
			
			//set label
			float a = (range.x - range.y) / 5.0F; // 单位值
			topLabel = new StringBuilder(String.valueOf(range.x)).toString();
			secondLabel = new StringBuilder(String.valueOf(Math.round(10*(range.x - a))/10)).toString();
			thirdLabel = new StringBuilder(String.valueOf(Math.round(10*(range.x - 2 * a))/10)).toString();
			fourthLabel = new StringBuilder(String.valueOf(Math.round(10*(range.y + 2 * a))/10)).toString();
			fifthLabel = new StringBuilder(String.valueOf(Math.round(10*(range.y + a))/10)).toString();
			sixthLabel = new StringBuilder(String.valueOf(range.y)).toString();
			bottomLabel = "";
		} else if (st == SleepType.WAKE_UP) {
			// WAKE_UP uses a fixed 6-to-12 scale, one grid step per hour, which matches getMinutes
			// returning the hour of day.
			range.y = 6;
			range.x = 12;
			stepheight = chartHeight / 6;
			topLabel = "12:00";
			secondLabel = "11:00";
			thirdLabel = "10:00";
			fourthLabel = "09:00";
			fifthLabel = "08:00";
			sixthLabel = "07:00";
			bottomLabel = "06:00";
		} else {
			// FALL_ASLEEP uses a fixed 18-to-24 scale. getMinutes turns hours after midnight into
			// 24 or more, so those lie above range.x and are drawn pinned near the top.
			stepheight = chartHeight / 6;
			range.y = 18;
			range.x = 24;
			topLabel = "24:00";
			secondLabel = "23:00";
			thirdLabel = "22:00";
			fourthLabel = "21:00";
			fifthLabel = "20:00";
			sixthLabel = "19:00";
			bottomLabel = "12:00";
		}
		// The old selection is cleared, so drawTooltip does not index the new, possibly shorter
		// list with a stale index.
		selectedIndex = -1;
		invalidate();
	}

	/**
	 * Returns the plotted value for record i. For ALLDAY, DEEP_SLEEP, LATENT_SLEEP and SOBER it is
	 * a field parsed by StringUtils.toInt; for FALL_ASLEEP and WAKE_UP it is the hour of a parsed
	 * date. Any other type, including null, gives 0.
	 */
	private int getMinutes(SleepType st, int i) {
		int minutes = 0;
		if (st == SleepType.ALLDAY) {
			minutes = StringUtils.toInt(((SleepData) sleepDataList.get(i)).getDstime());
		} else if (st == SleepType.DEEP_SLEEP) {
			minutes = StringUtils.toInt(((SleepData) sleepDataList.get(i)).getLongwtime());
		} else if (st == SleepType.FALL_ASLEEP) {
			minutes = DateUtils.parseDate(((SleepData) sleepDataList.get(i)).getDeeptime()).getHours();
			// Hours 0 to 5 get 24 added, so falling asleep at 1 becomes 25 and stays after 24 on
			// the axis instead of dropping to the bottom.
			if(minutes < 6){
				minutes += 24;
			}
		} else if (st == SleepType.LATENT_SLEEP) {
			minutes = StringUtils.toInt(((SleepData) sleepDataList.get(i)).getSleeptime());
		} else if (st == SleepType.SOBER) {
			minutes = StringUtils.toInt(((SleepData) sleepDataList.get(i)).getWaketime());
		} else if (st == SleepType.WAKE_UP) {
			minutes = DateUtils.parseDate(((SleepData) sleepDataList.get(i)).getLighttime()).getHours();
			
		}
		return minutes;
	}

	/**
	 * Unit appended to the popup value text; a null or unlisted type gives an empty string.
	 */
	private static String getUnit(SleepType st) {
		String minutes = "";
		if (st == SleepType.ALLDAY) {
			minutes = "(min)";
		} else if (st == SleepType.DEEP_SLEEP) {
			minutes = "(min)";
		} else if (st == SleepType.FALL_ASLEEP) {
			minutes = "(PM)";
		} else if (st == SleepType.LATENT_SLEEP) {
			minutes = "(min)";
		} else if (st == SleepType.SOBER) {
			minutes = "(min)";
		} else if (st == SleepType.WAKE_UP) {
			minutes = "(AM)";
		}
		return minutes;
	}
	
	/**
	 * Works by fixed positions on a "YYYY-MM-DD hh:mm..." pattern: it replaces the characters at
	 * 4, 7 and 10 with ".", "." and " ", and keeps at most up to index 16, so seconds are dropped.
	 * A string shorter than 11 characters throws StringIndexOutOfBoundsException.
	 */
	private static String formatDate(String date) {
		return date.substring(0, 4) + "." + date.substring(5, 7) + "." + date.substring(8, 10) + " " + date.substring(11, date.length() <= 16 ? date.length() : 16);
	}

	/**
	 * draw dot
	 * 
	 * @param canvas
	 */
	private void drawDot(final Canvas canvas, int index) {
		// pointType chooses the bitmap. Minute types use the record's awake count, FALL_ASLEEP
		// always uses 5 and WAKE_UP always uses 6. Values 0, 1, 5 and 6 draw the highlight
		// bitmaps, 2 draws the plain ones, and any other value draws no marker.
		int pointType = 0;
		if(sleepType == SleepType.ALLDAY){
			pointType = ((SleepData) sleepDataList.get(index)).getAwakeCount();
		}else if(sleepType == SleepType.DEEP_SLEEP){
			pointType = ((SleepData) sleepDataList.get(index)).getAwakeCount();
		}else if(sleepType == SleepType.FALL_ASLEEP){
			pointType = 5;
		}else if(sleepType == SleepType.LATENT_SLEEP){
			pointType = ((SleepData) sleepDataList.get(index)).getAwakeCount();
		}else if(sleepType == SleepType.SOBER){
			pointType = ((SleepData) sleepDataList.get(index)).getAwakeCount();
		}else if(sleepType == SleepType.WAKE_UP){
			pointType = 6;
		}
		// The selected point gets the 32 px bitmap with its top-left 20 px up and left of the
		// point. The dashed full-height vertical line appears only when the popup is enabled.
		if (selectedIndex == index) {
			if (showPop) {
				canvas.drawLine(currentX, 0, currentX, viewHeight, dashPaint);
			}

			if (pointType == 1 || pointType == 0 || pointType == 5 || pointType == 6) {
				canvas.drawBitmap(largeDotHighlightBitmap, currentX - 20, currentPoint[1] - 20, bitmapPaint);
			} else if (pointType == 2) {
				canvas.drawBitmap(largeDotBitmap, currentX - 20, currentPoint[1] - 20, bitmapPaint);
			}
		} else {
			// The 20 px dot offset by 10 px is centred on the point.
			if (pointType == 1 || pointType == 0 || pointType == 5 || pointType == 6) {
				canvas.drawBitmap(dotHighlightBitmap, currentX - 10, currentPoint[1] - 10, bitmapPaint);
			} else if (pointType == 2) {
				canvas.drawBitmap(dotBitmap, currentX - 10, currentPoint[1] - 10, bitmapPaint);
			}
		}
	}

	/**
	 * draw popup of tooltip
	 * 
	 * @param canvas
	 * @param listsize
	 */
	private void drawTooltip(final Canvas canvas, int listsize) {

		// Converts the selected data index into its pointStates slot and reads the coordinates
		// stored earlier in the same draw pass, so this must run after the point loop.
		if (showPop && selectedIndex >= 0) {
			int i = listsize - 1 - selectedIndex;
			getMinutes(sleepType, selectedIndex);
			// The last element (leftmost point) anchors its popup 15 px left of the point, and every
			// other element anchors it 95 px left. The text offsets below are tied to the 200x100
			// popup bitmap.
			if(selectedIndex == listsize - 1){
				// The popup top would be at y - 130, so a negative value means it would cross the
				// top edge. Arrow and popup then flip below the point, at y + 15 and y + 35; a
				// point at y = 100 flips, one at y = 200 does not.
				if (((SleepPoint) pointStates.get(i)).y - 130 < 0) {
					canvas
							.drawBitmap(
									arrowDownBitmap,
									((SleepPoint) pointStates.get(i)).x - 10,
									((SleepPoint) pointStates.get(i)).y + 15,
									dashPaint);// 绘制箭头
					canvas
							.drawBitmap(
									popupBitmap,
									((SleepPoint) pointStates.get(i)).x -15,
									((SleepPoint) pointStates.get(i)).y + 35,
									dashPaint);// 绘制弹出框
					// First line is the value plus unit, for example "480(min)"; the second line
					// is the record's date label passed through formatDate.
					canvas.drawText(new StringBuilder(String.valueOf(getMinutes(sleepType, selectedIndex))).append(getUnit(sleepType)).toString(), ((SleepPoint) pointStates.get(i)).x + 20,
							((SleepPoint) pointStates.get(i)).y + 70, valuePaint);
					canvas.drawText(formatDate(((SleepData) sleepDataList.get(selectedIndex)).getDateLabel()), ((SleepPoint) pointStates.get(i)).x,
							((SleepPoint) pointStates.get(i)).y + 100, grayTextPaint);
				} else {
					canvas.drawBitmap(arrowUpBitmap, ((SleepPoint) pointStates
							.get(i)).x - 10, ((SleepPoint) pointStates.get(i)).y - 35, dashPaint);// 绘制箭头
					canvas.drawBitmap(popupBitmap, ((SleepPoint) pointStates
							.get(i)).x - 15, ((SleepPoint) pointStates.get(i)).y - 130, dashPaint);// 绘制弹出框
	
					canvas.drawText(new StringBuilder(String.valueOf(getMinutes(sleepType, selectedIndex))).append(getUnit(sleepType)).toString(), ((SleepPoint) pointStates.get(i)).x + 20,
							((SleepPoint) pointStates.get(i)).y - 95, valuePaint);
					canvas.drawText(formatDate(((SleepData) sleepDataList.get(selectedIndex)).getDateLabel()), ((SleepPoint) pointStates.get(i)).x,
							((SleepPoint) pointStates.get(i)).y - 55, grayTextPaint);
				}
			}else{
				if (((SleepPoint) pointStates.get(i)).y - 130 < 0) {
					canvas
							.drawBitmap(
									arrowDownBitmap,
									((SleepPoint) pointStates.get(i)).x - 10,
									((SleepPoint) pointStates.get(i)).y + 15,
									dashPaint);// 绘制箭头
					canvas
							.drawBitmap(
									popupBitmap,
									((SleepPoint) pointStates.get(i)).x -95,
									((SleepPoint) pointStates.get(i)).y + 35,
									dashPaint);// 绘制弹出框
					canvas.drawText(new StringBuilder(String.valueOf(getMinutes(sleepType, selectedIndex))).append(getUnit(sleepType)).toString(), ((SleepPoint) pointStates.get(i)).x - 45,
							((SleepPoint) pointStates.get(i)).y + 70, valuePaint);
					canvas.drawText(formatDate(((SleepData) sleepDataList.get(selectedIndex)).getDateLabel()), ((SleepPoint) pointStates.get(i)).x - 80,
							((SleepPoint) pointStates.get(i)).y + 100, grayTextPaint);
				} else {
					canvas.drawBitmap(arrowUpBitmap, ((SleepPoint) pointStates
							.get(i)).x - 10, ((SleepPoint) pointStates.get(i)).y - 35, dashPaint);// 绘制箭头
					canvas.drawBitmap(popupBitmap, ((SleepPoint) pointStates
							.get(i)).x -95, ((SleepPoint) pointStates.get(i)).y - 130, dashPaint);// 绘制弹出框
	
					canvas.drawText(new StringBuilder(String.valueOf(getMinutes(sleepType, selectedIndex))).append(getUnit(sleepType)).toString(), ((SleepPoint) pointStates.get(i)).x - 45,
							((SleepPoint) pointStates.get(i)).y - 95, valuePaint);
					canvas.drawText(formatDate(((SleepData) sleepDataList.get(selectedIndex)).getDateLabel()), ((SleepPoint) pointStates.get(i)).x - 80,
							((SleepPoint) pointStates.get(i)).y - 55, grayTextPaint);
				}
			}
		}
	}

	/**
	 * In curve mode each record's value is mapped linearly between range.y and range.x onto the
	 * grid. Values above range.x are pinned at y = leftPadding, and the computed coordinates are
	 * stored in pointStates for the tooltip and touch handling.
	 */
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// Labels appear only after a non-empty setData, but the grid is always drawn. Label k sits
		// 5 px below grid line k, at topMargin + k * stepheight + 5.
		if (mode == 0) {
			if (topLabel != null) {
				textPaint.setTextSize(10f);
				// The unit is drawn in 10 px text at y = topMargin / 2 = 15, above the top label;
				// the value labels use 15 px.
				canvas.drawText(unitLabel, labelX, topMargin / 2, textPaint);
				textPaint.setTextSize(15f);
				canvas.drawText(topLabel, labelX, topMargin + 5, textPaint);
				canvas.drawText(secondLabel, labelX, topMargin + stepheight + 5,
						textPaint);
				canvas.drawText(thirdLabel, labelX, topMargin + 2 * stepheight + 5,
						textPaint);
				canvas.drawText(fourthLabel, labelX, topMargin
						+ 3 * stepheight + 5, textPaint);
				canvas.drawText(fifthLabel, labelX, topMargin
						+ 4 * stepheight + 5, textPaint);
				canvas.drawText(sixthLabel, labelX, topMargin
						+ 5 * stepheight + 5, textPaint);

				canvas.drawText(bottomLabel, labelX, topMargin
						+ 6 * stepheight + 5, textPaint);
				
			}
			// Seven lines, n = 0 to 6, from x = 40 to viewWidth - 10. The last one lies at
			// topMargin + chartHeight = viewHeight - 10, so a height of 340 gives lines from 30 to
			// 330.
			float startX = 40;
			float endX = viewWidth - 10;
			for (int n = 0; n < 7; n++) {
				canvas.drawLine(startX, topMargin + n * stepheight, endX,
						topMargin + n * stepheight, whitelinePaint);
			}
			return;
		}
		
		// Hour types spread range.x - range.y over six steps, one per hour. Minute types below use
		// five steps, matching their five-step labels.
		if(sleepType == SleepType.WAKE_UP || sleepType == SleepType.FALL_ASLEEP){
			int listsize = sleepDataList.size();
			if (listsize == 0) {
				return;
			}
			if (1 == listsize) {
				currentX = leftPadding;
				int chainfat = this.getMinutes(sleepType, 0);

				// Single point at x = leftPadding. In range, y = topMargin + (x - v) * 6 * step /
				// (x - y); WAKE_UP hour 9 with step 50 gives 30 + 3 * 300 / 6 = 180. Below range.y
				// it goes under the bottom line by (y - v) / y of a step, so hour 3 gives half a
				// step.
				if (chainfat < range.y) {
					currentPoint[1] = topMargin + stepheight * 6 + (range.y - chainfat) * stepheight
							/ range.y;
				} else if (chainfat >= range.y && chainfat <= range.x) {
					currentPoint[1] = topMargin
							+ (range.x - chainfat) * 6 * stepheight
							/ (range.x - range.y);
				} else {
					currentPoint[1] = leftPadding;
				}
				drawDot(canvas, 0);
				((SleepPoint) pointStates.get(0)).x = currentX;
				((SleepPoint) pointStates.get(0)).y = currentPoint[1];
			} else {

				// Walks from the last record to record 0, which is left to right on screen. Record
				// i sits at leftPadding + chartWidth / (n - 1) * (n - 1 - i); with n = 4 and
				// chartWidth 200, i = 3, 2, 1, 0 give 15, 81.7, 148.3, 215.
				for (int i = listsize - 1; i >= 0; i--) {
					if (i == listsize - 1) {
						currentX = leftPadding;
					} else {
						currentX = leftPadding
								+ chartWidth / (listsize - 1)
										* (listsize - i - 1);
					}

					int chainfat = this.getMinutes(sleepType, i);
					// Here the added term is always zero, so a value below range.y sits exactly on
					// the bottom line at topMargin + 6 * stepheight, unlike the single-point case.
					if (chainfat < range.y) {
						currentPoint[1] = topMargin + stepheight * 6 + (0 * stepheight)
								/ range.y;
					} else if (chainfat >= range.y
							&& chainfat <= range.x) {
						currentPoint[1] = topMargin
								+ (range.x - chainfat) * 6 * stepheight
								/ (range.x - range.y);
					} else {
						currentPoint[1] = leftPadding;
					}
					// The next point is record i - 1, one slot to the right, and 15 in nextX
					// equals leftPadding. At i == 0 this block is skipped, and the values kept
					// from i == 1 are exactly record 0's coordinates, so the last segment and fill
					// collapse to zero width.
					if (i > 0) {
						int nextFat = this.getMinutes(sleepType, i - 1);
						if (nextFat < range.y) {
							nextPoint[1] = topMargin + stepheight * 6 + (0 * stepheight)
									/ range.y;
						} else if (nextFat >= range.y
								&& nextFat <= range.x) {
							nextPoint[1] = topMargin
									+ (range.x - nextFat) * 6 * stepheight
									/ (range.x - range.y);
						} else {
							nextPoint[1] = leftPadding;
						}
						// X of the point at index i - 1
						nextX = chartWidth / (listsize - 1)
								* (listsize - i) + 15;
					}
					canvas.drawLine(currentX, currentPoint[1], nextX,
							nextPoint[1], linePaint);
					// A quadrilateral from the segment down to viewHeight shades the area under
					// each segment; a new Path is built per segment.
					Path fillpath = new Path();
					fillpath.moveTo(nextX, nextPoint[1]);
					fillpath.lineTo(currentX, currentPoint[1]);
					fillpath.lineTo(currentX, viewHeight);
					fillpath.lineTo(nextX, viewHeight);
					fillpath.close();
					canvas.drawPath(fillpath, fillPaint);
					// The dot is drawn after the line and fill so it sits on top. Its coordinates
					// are then stored in left-to-right order for hit testing and the popup.
					drawDot(canvas, i);
					((SleepPoint) pointStates.get(listsize - 1 - i)).x = currentX;
					((SleepPoint) pointStates.get(listsize - 1 - i)).y = currentPoint[1];
				}
			}
			// The popup is drawn last so it covers the curve.
			drawTooltip(canvas, listsize);
			
		}else{
			int listsize = sleepDataList.size();
			if (listsize == 0) {
				return;
			}
			if (1 == listsize) {
				currentX = leftPadding;
				int chainfat = this.getMinutes(sleepType, 0);

				// In the minute branch a value below range.y keeps a proportional offset under the
				// five-step bottom line. In range, x = 600, y = 0 and step 50 put value 300 at 30
				// + 300 * 5 * 50 / 600 = 155. An ALLDAY value of 700, above the 600 cap, is pinned
				// at y = 15.
				if (chainfat < range.y) {
					currentPoint[1] = topMargin + stepheight * 5 + (range.y - chainfat) * stepheight
							/ range.y;
				} else if (chainfat >= range.y && chainfat <= range.x) {
					currentPoint[1] = topMargin
							+ (range.x - chainfat) * 5 * stepheight
							/ (range.x - range.y);
				} else {
					currentPoint[1] = leftPadding;
				}
				drawDot(canvas, 0);
				((SleepPoint) pointStates.get(0)).x = currentX;
				((SleepPoint) pointStates.get(0)).y = currentPoint[1];
			} else {
				for (int i = listsize - 1; i >= 0; i--) {
					if (i == listsize - 1) {
						currentX = leftPadding;
					} else {
						currentX = leftPadding
								+ chartWidth / (listsize - 1)
										* (listsize - i - 1);
					}
					int chainfat = this.getMinutes(sleepType, i);
					if (chainfat < range.y) {
						currentPoint[1] = topMargin + stepheight * 5 + (range.y - chainfat) * stepheight
								/ range.y;
					} else if (chainfat >= range.y
							&& chainfat <= range.x) {
						currentPoint[1] = topMargin
								+ (range.x - chainfat) * 5 * stepheight
								/ (range.x - range.y);
					} else {
						currentPoint[1] = leftPadding;
					}
					// Same next-point handling as the hour branch, including the zero-width last
					// segment, but with the five-step mapping and the proportional offset below
					// range.y.
					if (i > 0) {
						int nextFat = this.getMinutes(sleepType, i - 1);
						if (nextFat < range.y) {
							nextPoint[1] = topMargin + stepheight * 5 + (range.y - nextFat) * stepheight
									/ range.y;
						} else if (nextFat >= range.y
								&& nextFat <= range.x) {
							nextPoint[1] = topMargin
									+ (range.x - nextFat) * 5 * stepheight
									/ (range.x - range.y);
						} else {
							nextPoint[1] = leftPadding;
						}
						// X of the point at index i - 1
						nextX = chartWidth / (listsize - 1)
								* (listsize - i) + 15;
					}
					canvas.drawLine(currentX, currentPoint[1], nextX,
							nextPoint[1], linePaint);
					Path fillpath = new Path();
					fillpath.moveTo(nextX, nextPoint[1]);
					fillpath.lineTo(currentX, currentPoint[1]);
					fillpath.lineTo(currentX, viewHeight);
					fillpath.lineTo(nextX, viewHeight);
					fillpath.close();
					canvas.drawPath(fillpath, fillPaint);
					drawDot(canvas, i);
					((SleepPoint) pointStates.get(listsize - 1 - i)).x = currentX;
					((SleepPoint) pointStates.get(listsize - 1 - i)).y = currentPoint[1];
				}
			}
			drawTooltip(canvas, listsize);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes the size from both specs whatever their mode. chartWidth leaves 140 px, so points
		// run from x = 15 to viewWidth - 125; width 480 puts the last point at 355. chartHeight
		// keeps a 30 px top margin and 10 px at the bottom. stepheight is derived last, from the
		// new height.
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		chartWidth = viewWidth - 140;
		chartHeight = viewHeight - 40;
		setMeasuredDimension((int) viewWidth, (int) viewHeight);
		stepheight = chartHeight / 6;
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(final MotionEvent event) {
		// The axis-only view returns false, so it does not consume touches.
		if(mode == 0){
			return false;
		}
		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		// Hit testing uses a box of plus or minus 60 px around each point. X is recomputed with
		// draw's formula, and Y comes from pointStates as stored by the last draw. i is the data
		// index, so when boxes overlap the lowest index, the rightmost point, wins. A single point
		// sits at x = 15, which equals leftPadding.
		case MotionEvent.ACTION_DOWN: {
			downX = event.getX();
			downY = event.getY();
			touchState = 0;
			int listsize = sleepDataList.size();
			for (int i = 0; i < listsize; i++) {
				float tempY = (((SleepPoint) pointStates.get(listsize - 1 - i)).y);
				if (sleepDataList.size() == 1) {
					touchX = 15;
				} else {
					touchX = leftPadding
							+ chartWidth / (sleepDataList.size() - 1)
							* (sleepDataList.size() - 1 - i);
				}

				if (touchX + 60 > event.getX() && touchX - 60 < event.getX()
						&& tempY - 60 < event.getY()
						&& tempY + 60 > event.getY()) {
					touchState = 1;
					touchedIndex = i;
					return true;
				}
			}

			// With no hit the event is still consumed (true below), so ACTION_UP still arrives;
			// touchState stays 0, so that up selects nothing.
			break;
		}

		case MotionEvent.ACTION_UP: {
			// It counts as a tap only if the finger lifts within 10 px of the down position on
			// both axes, so drags never change the selection. touchState is reset only on the next
			// down.
			if (downX - 10 < event.getX() && event.getX() < downX + 10
					&& downY - 10 < event.getY() && event.getY() < downY + 10) {
				if (touchState == 1) {
					selectedIndex = touchedIndex;
					if (indexClickListener != null) {
						indexClickListener.onIndexClick(selectedIndex);
					}
					invalidate();
				}
			}
			return true;
		}

		default:
			break;
		}
		return true;
	}

	/**
	 * @param ftl
	 *            the fatTreadLister to set
	 */
	public void setFatTreadLister(ThreadMarkerA ftl) {
		this.fatTreadListener = ftl;
	}

	/**
	 * @param nl
	 *            点被点击时回调的监听
	 */
	public void setIndexOnClickListener(NozzleIndexListener nl) {
		// Called with the data index only when a tap selects a point, not from setSelectedIndex.
		this.indexClickListener = nl;
	}

	/**
	 * @param showPop
	 *            the isShowPop to set
	 */
	public void setShowPop(boolean showPop) {
		// Switches the popup and the dashed selection line on or off; there is no invalidate, so
		// the change shows on the next draw.
		this.showPop = showPop;
	}

}
