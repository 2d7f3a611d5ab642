/*
 * Draws a body-measurement chart for one FatType from a list of FatData records, in one of two
 * modes fixed at construction. Mode 0 draws only the y-axis labels and seven horizontal grid rows;
 * any other mode draws the history line chart with icons, tap selection and a value popup. setData
 * scans the list for a minimum and a capped maximum, derives six axis labels and creates one
 * FatThreadPoint per record, and onMeasure sets chartWidth and stepY. draw maps each value onto
 * the rows and stores the screen position back into pointList, which onTouchEvent later reads to
 * hit-test taps and report the tapped record index to a NozzleIndexListener.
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
import com.ralvalix.health.fat.FatAdapter;
import com.ralvalix.health.fat.FatAdapter.FatType;
import com.ralvalix.health.fat.FatData;
import com.ralvalix.nozzle.NozzleIndexListener;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Records are laid out right to left: the last list entry is drawn at startX and entry 0 at startX
 * + chartWidth. pointList holds their screen positions in left-to-right order, so data index i
 * lives at pointList slot size - 1 - i.
 */
public class FatThreadView extends View{
	
	private float viewHeight;                              // view의 높이
	private float viewWidth;                               // view의 넓이
	private float chartHeight;                             // chart의 높이
	private float chartWidth;                              // chart의 넓이
	private List<FatThreadPoint> pointList;                      // data를 그릴 포인트
	private Paint axisTextPaint, gridPaint, iconPaint, linePaint, areaPaint, dashPaint, valuePaint, datePaint;  // Paint 객체
	private List dataList;                 // data
	private FatAdapter.FatType fatType;    // data 분류 type
	/**
	 * Y of grid row 0; further rows follow every stepY below it, so row 6 sits at topOffset +
	 * chartHeight.
	 */
	private float topOffset = 30;          // 상단 offset
	private int chartMode = 0;             // chart mode 0:graph mode, 1:history mode
	/**
	 * Besides being the x of the leftmost point, this value is also used as the y of any value
	 * above valueRange.x, which places such points above row 0.
	 */
	private float startX = 15;             // Chart start x
	private float stepY = 0;               // y축에서 사용하는 dimension 간격
	/**
	 * Only values at or below this limit can become the chart maximum; setData raises it to 1900
	 * while processing BMR data and never lowers it again, so later data sets of any type also use
	 * 1900.
	 */
	private float valueLimit = 180;        // fat value limit
	private float labelX = 50;             // value label x 위치
	/**
	 * Data-list index of the highlighted record; -1 means none, and setData resets it to -1.
	 */
	private int selectedIndex = -1;
	/**
	 * Small icons are 20x20 and drawn centred on a point; large ones are 32x32 and used only for
	 * the selected point.
	 */
	private Bitmap iconType2Small = null, iconType3Small = null, iconDefaultSmall = null, iconType4Small = null;
	private Bitmap iconType3Large = null, iconType2Large = null, iconDefaultLarge = null, iconType4Large = null;
	/**
	 * pointerDown or pointerUp marks whether the 200x100 popupBackground opens above or below the
	 * selected point.
	 */
	private Bitmap pointerDown = null, pointerUp = null;
	private Bitmap popupBackground = null;
	private Bitmap iconOtherSmall;
	private Bitmap iconOtherLarge;
	private NozzleIndexListener indexClickListener;
	/**
	 * When true, the selected point also gets a full-height dashed line and the value/date popup;
	 * changing it does not invalidate the view by itself.
	 */
	private boolean showPop = false;
	/**
	 * Only element 1 is read or written; currentX and currentY[1] are shared with drawPointIcon,
	 * which draws the icon at that position.
	 */
	private float[] currentY = new float[3];//current point y
	private float currentX = 0;
	/**
	 * Only element 1 is used; it holds the y of the record one step to the right, data index i -
	 * 1.
	 */
	private float[] previousY = new float[3];//previous point y
	private float previousX = 0;			//previous point x
	/**
	 * After setData, x holds the chart maximum and y the minimum; they are values, not
	 * coordinates.
	 */
	private FatPoint valueRange;
	private ThreadMarkerE fatThreadListener;
	private String unitLabel = "(kg)";
	private String maxLabel, upperLabel, upperMidLabel, lowerMidLabel, lowerLabel, minLabel;      // y축 value
	
	// for history graph
	private float touchPointX = 0;
	/**
	 * Position of the last ACTION_DOWN; ACTION_UP counts as a tap only if it lands within 10 px of
	 * it on both axes.
	 */
	private float touchDownX = 0;
	private float touchDownY = 0;
	/**
	 * 1 when the last ACTION_DOWN hit a point, with touchedIndex holding that point's data-list
	 * index; every ACTION_DOWN resets it to 0 first.
	 */
	private int touchState = 0;
	private int touchedIndex = 0;

	public FatThreadView(Context context, int mode) {
		super(context);
		chartMode = mode;
		pointList = new ArrayList<FatThreadPoint>();
		if(valueRange == null)
			valueRange = new FatPoint(this, (byte) 0);
		// Right alignment makes every axis label end at x = labelX whatever its width.
		axisTextPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		axisTextPaint.setStrokeWidth(1.0f);
		axisTextPaint.setColor(Color.BLACK);
		axisTextPaint.setAntiAlias(true);
		axisTextPaint.setTextAlign(Paint.Align.RIGHT);
		axisTextPaint.setTextSize(10.0f);

		gridPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		gridPaint.setAntiAlias(true);
		gridPaint.setStrokeWidth(0.3f);
		gridPaint.setColor(Color.WHITE);
		
		iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		iconPaint.setStyle(Paint.Style.STROKE);
		iconPaint.setStrokeWidth(1.0f);
		iconPaint.setColor(Color.rgb(159, 174, 221));
		iconPaint.setAntiAlias(true);
		iconPaint.setDither(true);
		
		linePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(1.0f);
		linePaint.setColor(Color.WHITE);
		linePaint.setAntiAlias(true);
		
		areaPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		areaPaint.setStyle(Paint.Style.FILL);
		areaPaint.setStrokeWidth(2.0f);
		areaPaint.setColor(Color.rgb(159, 174, 221));
		areaPaint.setAntiAlias(true);
		// Alpha must be set after setColor, because setColor replaces the alpha too; 100 of 255
		// keeps the fill translucent.
		areaPaint.setAlpha(100);
		
		dashPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		dashPaint.setStrokeWidth(3.0f);
		dashPaint.setColor(Color.WHITE); 
		
		// Dash pattern of 8 px on and 8 px off, starting 1 px into the pattern; used for the
		// selection line, and dashPaint is also passed when drawing the popup bitmaps.
		DashPathEffect dashPathEffect = new DashPathEffect(new float[]{8, 8, 8, 8}, 1); 
		dashPaint.setPathEffect(dashPathEffect);
		dashPaint.setAntiAlias(true);
		
		valuePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		valuePaint.setStrokeWidth(2.0f);
		valuePaint.setColor(Color.BLACK);
		valuePaint.setAntiAlias(true);
		valuePaint.setTextSize(30.0f);
		
		datePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		datePaint.setStrokeWidth(1.0f);
		datePaint.setColor(Color.rgb(142, 144, 148));
		datePaint.setAntiAlias(true);
		datePaint.setTextSize(20.0f);
		
		// Each bitmap is decoded by resource id and then scaled; the null checks always pass here
		// because the fields start null. The fixed offsets in draw and drawPointIcon assume these
		// sizes: icons 20x20 or 32x32, pointers 20x20, popup 200x100.
		if(iconType2Small == null)
		{
			iconType2Small = BitmapFactory.decodeResource(getResources(), 2130837604);			
			iconType2Small = Bitmap.createScaledBitmap(iconType2Small, 20, 20, true);
		}
		if(iconType3Small == null)
		{
			iconType3Small = BitmapFactory.decodeResource(getResources(), 2130837602);			
			iconType3Small = Bitmap.createScaledBitmap(iconType3Small, 20, 20, true);
			
		}
		if(iconDefaultSmall == null)
		{
			iconDefaultSmall = BitmapFactory.decodeResource(getResources(), 2130837597);			
			iconDefaultSmall = Bitmap.createScaledBitmap(iconDefaultSmall, 20, 20, true);
			
		}
		if(iconType4Small == null)
		{
			iconType4Small = BitmapFactory.decodeResource(getResources(), 2130837611);			
			iconType4Small = Bitmap.createScaledBitmap(iconType4Small, 20, 20, true);
		}
		
		if(iconType2Large == null)
		{
			iconType2Large = BitmapFactory.decodeResource(getResources(), 2130837605);			
			iconType2Large = Bitmap.createScaledBitmap(iconType2Large, 32, 32, true);
			
		}
		if(iconType3Large == null)
		{
			iconType3Large = BitmapFactory.decodeResource(getResources(), 2130837603);			
			iconType3Large = Bitmap.createScaledBitmap(iconType3Large, 32, 32, true);
			
		}
		if(iconDefaultLarge == null)
		{
			iconDefaultLarge = BitmapFactory.decodeResource(getResources(), 2130837598);			
			iconDefaultLarge = Bitmap.createScaledBitmap(iconDefaultLarge, 32, 32, true);
			
		}
		if(iconType4Large == null)
		{
			iconType4Large = BitmapFactory.decodeResource(getResources(), 2130837612);			
			iconType4Large = Bitmap.createScaledBitmap(iconType4Large, 32, 32, true);
		}
		
		if(pointerDown == null)
		{
			pointerDown = BitmapFactory.decodeResource(getResources(), 2130837893);			
			pointerDown = Bitmap.createScaledBitmap(pointerDown, 20, 20, true);
			
		}
		if(pointerUp == null)
		{
			pointerUp = BitmapFactory.decodeResource(getResources(), 2130837894);			
			pointerUp = Bitmap.createScaledBitmap(pointerUp, 20, 20, true);
			
		}
		if(popupBackground == null)
		{
			popupBackground = BitmapFactory.decodeResource(getResources(), 2130837661);			
			popupBackground = Bitmap.createScaledBitmap(popupBackground, 200, 100, true);
			
		}
		if(iconOtherLarge == null)
		{
			iconOtherLarge = BitmapFactory.decodeResource(getResources(), 2130837601);			
			iconOtherLarge = Bitmap.createScaledBitmap(iconOtherLarge, 32, 32, true);
		}
		if(iconOtherSmall == null)
		{
			iconOtherSmall = BitmapFactory.decodeResource(getResources(), 2130837600);			
			iconOtherSmall = Bitmap.createScaledBitmap(iconOtherSmall, 20, 20, true);
		}
	}
	
	/**
	 * @param  fatType 
	 * @param  index 
	 * @return fat value
	 */
	private float getFatValue(final FatType fatType, final int index)
	{
		// Each FatType reads one string accessor of the record at index and parses it with
		// StringUtils.toFloat; a type with no branch, or a null fatType, yields 0. setData repeats
		// the same type-to-accessor pairing, so both places must change together.
		float value = 0;
		if(fatType == FatAdapter.FatType.WEIGHT)
			value = StringUtils.toFloat(((FatData)dataList.get(index)).getWeightLevel());
		else if(fatType == FatAdapter.FatType.BONE)
			value = StringUtils.toFloat(((FatData)dataList.get(index)).getHeightLevel());
		else if(fatType == FatAdapter.FatType.BODYFAT)
			value = StringUtils.toFloat(((FatData)dataList.get(index)).getSkeletonLevel());
		else if(fatType == FatAdapter.FatType.MUSCLE)
			value = StringUtils.toFloat(((FatData)dataList.get(index)).getFatLevel());
		else if(fatType == FatAdapter.FatType.BODYWATER)
			value = StringUtils.toFloat(((FatData)dataList.get(index)).getMuscleLevel());
		else if(fatType == FatAdapter.FatType.VISFAT)
			value = StringUtils.toFloat(((FatData)dataList.get(index)).getMoistureLevel());
		else if(fatType == FatAdapter.FatType.BMR)
			value = StringUtils.toFloat(((FatData)dataList.get(index)).getVisceralFatLevel());
		else if(fatType == FatAdapter.FatType.BMI)
			value = StringUtils.toFloat(((FatData)dataList.get(index)).getBmrLevel());
		return value;
	}
	
	/**
	 * @param  fatType 
	 * @return  unit text (kg, kcal, % ...)
	 */
	private static String getUnitText(final FatType fatType)
	{
		// Suffix appended to the popup value; it equals setData's unitLabel without the
		// parentheses, and VISFAT, BMI and unmatched types give an empty suffix.
		String value = "";
		if(fatType == FatAdapter.FatType.WEIGHT)
			value = "kg";
		else if(fatType == FatAdapter.FatType.BONE)
			value = "%";
		else if(fatType == FatAdapter.FatType.BODYFAT)
			value = "%";
		else if(fatType == FatAdapter.FatType.MUSCLE)
			value = "%";
		else if(fatType == FatAdapter.FatType.BODYWATER)
			value = "%";
		else if(fatType == FatAdapter.FatType.VISFAT)
			value = "";
		else if(fatType == FatAdapter.FatType.BMR)
			value = "kcal";
		else if(fatType == FatAdapter.FatType.BMI)
			value = "";
		return value;
	}
	
	private static String formatDate(final String date)
	{
		// Keeps characters 0-3, 5-6 and 8-9 joined by dots, then a space and characters 11 up to
		// 16, or up to the end if shorter; input shorter than 11 characters makes substring throw.
		String formated = date.substring(0, 4) + '.' + date.substring(5, 7) + '.' + date.substring(8, 10) + ' ' + date.substring(11, date.length() > 16 ? 16 : date.length());
		return formated;
	}
		
	
	/** Called when this view should draw itself */
	@Override
	public void draw(final Canvas canvas) {
		super.draw(canvas);

		final boolean logFlag = AppConfig.logEnabled;
		// Mode 0 draws only the axis: the six labels from setData plus a fixed "0" on row 6, each
		// 5 px below its grid row, and seven grid lines.
		if(chartMode == 0)  // mini graph
		{
			// maxLabel stays null until setData has run on a non-empty list, so before that only
			// the grid is drawn.
			if(maxLabel != null)
			{
				axisTextPaint.setTextSize(10.0f);
				canvas.drawText(unitLabel, labelX, topOffset / 2, axisTextPaint);
				
				axisTextPaint.setTextSize(15.0f);
				canvas.drawText(maxLabel,    labelX, topOffset + 5, axisTextPaint);
				canvas.drawText(upperLabel, labelX, topOffset + stepY + 5,  axisTextPaint);
				canvas.drawText(upperMidLabel, labelX, topOffset + 2 * stepY + 5,  axisTextPaint);
				canvas.drawText(lowerMidLabel, labelX, topOffset + 3 * stepY + 5,  axisTextPaint);
				canvas.drawText(lowerLabel, labelX, topOffset + 4 * stepY + 5,  axisTextPaint);
				canvas.drawText(minLabel,    labelX, topOffset + 5 * stepY + 5,  axisTextPaint);
				canvas.drawText("0",         labelX, topOffset + 6 * stepY + 5,  axisTextPaint);
			}

			// Rows 0 to 6 at topOffset + i * stepY; while stepY is still 0 before onMeasure, they
			// all coincide.
			for(int i = 0; i < 7; i++)
				canvas.drawLine(40, topOffset + i * stepY, viewWidth - 10, topOffset + i * stepY, gridPaint);

		}
		else  // history graph
		{
			// History mode reads dataList without a null check, so setData must have been called
			// first.
			int dataSize = dataList.size();
			
			if(dataSize == 0)  // data가 없으면 그리지 않는다.
				return;
			
			// A lone record sits at startX with no line or fill.
			if(1 == dataSize) //only one point, draw point only
			{
				currentX = startX;
				// Values between the minimum (valueRange.y) and maximum (valueRange.x) map
				// linearly onto rows 5 up to 0; values below the minimum fall into the band
				// between rows 5 and 6, with 0 reaching row 6; values above the maximum go to y =
				// startX. Example with topOffset 30, stepY 20 and range 40..60: 50 gives 30 + 10 *
				// 5 * 20 / 20 = 80, half way between rows 2 and 3; 20 gives 30 + 100 + 20 * 20 /
				// 40 = 140, half way between rows 5 and 6.
				float dataValue = getFatValue(fatType, 0);
				
				// 높이를 계산하여 currentY 에 저장
				if(dataValue < valueRange.y) 
				{
					currentY[1] = topOffset + stepY * 5 +
							      stepY * (valueRange.y - dataValue) / valueRange.y;					
				}
				else if(dataValue >= valueRange.y && dataValue <= valueRange.x)
				{
					currentY[1] = topOffset + (valueRange.x - dataValue) * 5 * stepY / (valueRange.x - valueRange.y);
				}
				else
					currentY[1] = startX;

				// fat icon 그리기
				drawPointIcon(canvas, 0);
				// Storing the drawn position lets onTouchEvent and the popup below reuse it.
				pointList.get(0).x = currentX;
				pointList.get(0).y = currentY[1];
			}
			else
			{
				// Runs from the last record (leftmost) to record 0 (rightmost); each pass draws
				// the segment from the current point to the record one step to its right.
				for(int i = dataSize - 1; i>=0; i--)
				{
					if(i == dataSize -1) {
						currentX = startX;
					} else {
						// Spacing is chartWidth / (n - 1). Example: n = 5, chartWidth 340, startX
						// 15 gives a step of 85, so index 4 is at 15, index 3 at 100 and index 0
						// at 355.
						currentX = startX + (chartWidth / (dataSize - 1)) * (dataSize - i - 1);
					}
					float dataValue = getFatValue(fatType, i);
					
					// 높이를 계산하여 currentY 에 저장
					if(dataValue < valueRange.y) 
					{
						currentY[1] = topOffset + stepY * 5 +
								      stepY * (valueRange.y - dataValue) / valueRange.y;					
					}
					else if(dataValue >= valueRange.y && dataValue <= valueRange.x)
					{
						currentY[1] = topOffset + (valueRange.x - dataValue) * 5 * stepY / (valueRange.x - valueRange.y);
					}
					else
						currentY[1] = startX;
					
					// For i == 0 there is nothing to the right, so previousX and previousY keep
					// the values from the i == 1 pass, which are index 0's own coordinates; the
					// line and fill then have zero width.
					if(i > 0) //not last one
					{
						dataValue = getFatValue(fatType, i - 1);
						
						// 높이를 계산하여 previousY 에 저장
						if(dataValue < valueRange.y) 
						{
							previousY[1] = topOffset + stepY * 5 +
									       stepY * (valueRange.y - dataValue) / valueRange.y;
						}
						else if(dataValue >= valueRange.y && dataValue <= valueRange.x)
						{
							previousY[1] = topOffset + (valueRange.x - dataValue) * 5 * stepY / (valueRange.x - valueRange.y);
						}
						else
							previousY[1] = startX;
						
						// Same spacing as currentX, one step further right: the x of data index i
						// - 1.
						previousX = (chartWidth / (dataSize - 1)) * (dataSize - i - 1 + 1) + startX;
					}
					
					canvas.drawLine(currentX, currentY[1], previousX, previousY[1], linePaint);
					// fill area
					Path fillPath =  new Path();
					// Closed quad from the segment straight down to the view's bottom edge, filled
					// with the translucent areaPaint over the line just drawn.
					fillPath.moveTo(previousX, previousY[1]);
					fillPath.lineTo(currentX, currentY[1]);
					fillPath.lineTo(currentX, viewHeight);
					fillPath.lineTo(previousX, viewHeight);
					fillPath.close();
					canvas.drawPath(fillPath, areaPaint);
					// fat icon 그리기
					drawPointIcon(canvas, i);
					
					// The icon is drawn after the segment and fill so it stays on top; this
					// record's position is then stored in its left-to-right slot.
					pointList.get(dataSize-1 - i).x = currentX;
					pointList.get(dataSize-1 - i).y = currentY[1];
				}
			}
			
			// Drawn last so the popup covers the chart; selectedIndex is a data-list index and
			// must be below dataSize.
			if(showPop && selectedIndex >= 0)                   // select된 point의 팝업을 그려준다.
			{
				// Converts the data-list index to its pointList slot.
				int index = dataSize - 1 - selectedIndex;
				
				// For the leftmost point the 200 px popup starts only 15 px left of it, so less of
				// it extends left of the point.
				if(selectedIndex == dataSize - 1)    // leftmost point
				{
					// If a popup placed 130 px above the point would start above y = 0, it is
					// flipped below the point with the upward pointer; a point at y 100 gives -30
					// and flips.
					if(pointList.get(index).y - 130 < 0) // top에서 벗어나는 부분 처리
					{
						canvas.drawBitmap(pointerUp, pointList.get(index).x - 10, pointList.get(index).y + 15, dashPaint);
						canvas.drawBitmap(popupBackground, pointList.get(index).x - 15, pointList.get(index).y + 35, dashPaint);
						canvas.drawText(getFatValue(fatType, selectedIndex)+getUnitText(fatType), pointList.get(index).x + 20, pointList.get(index).y + 70, valuePaint);
						canvas.drawText(formatDate(((FatData)dataList.get(selectedIndex)).getWeightPctLevel()), pointList.get(index).x, pointList.get(index).y + 100, datePaint);
					}
					else
					{
						canvas.drawBitmap(pointerDown, pointList.get(index).x - 10, pointList.get(index).y - 35, dashPaint);
						canvas.drawBitmap(popupBackground, pointList.get(index).x - 15, pointList.get(index).y - 130, dashPaint);
						canvas.drawText(getFatValue(fatType, selectedIndex)+getUnitText(fatType), pointList.get(index).x + 20, pointList.get(index).y - 95, valuePaint);
						canvas.drawText(formatDate(((FatData)dataList.get(selectedIndex)).getWeightPctLevel()), pointList.get(index).x, pointList.get(index).y - 55, datePaint);
					}
					
				}
				else
				{
					// Same flip rule as above. For any selection other than the leftmost point, the 200 px
					// wide popup starts 95 px left of the point instead of 15 px.
					if(pointList.get(index).y - 130 < 0) // top에서 벗어나는 부분 처리
					{
						canvas.drawBitmap(pointerUp, pointList.get(index).x - 10, pointList.get(index).y + 15, dashPaint);
						canvas.drawBitmap(popupBackground, pointList.get(index).x - 95, pointList.get(index).y + 35, dashPaint);
						canvas.drawText(getFatValue(fatType, selectedIndex)+getUnitText(fatType), pointList.get(index).x - 45, pointList.get(index).y + 70, valuePaint);
						canvas.drawText(formatDate(((FatData)dataList.get(selectedIndex)).getWeightPctLevel()), pointList.get(index).x - 80, pointList.get(index).y + 100, datePaint);
					}
					else
					{
						canvas.drawBitmap(pointerDown, pointList.get(index).x - 10, pointList.get(index).y - 35, dashPaint);
						canvas.drawBitmap(popupBackground, pointList.get(index).x - 95, pointList.get(index).y - 130, dashPaint);
						canvas.drawText(getFatValue(fatType, selectedIndex)+getUnitText(fatType), pointList.get(index).x - 45, pointList.get(index).y - 95, valuePaint);
						canvas.drawText(formatDate(((FatData)dataList.get(selectedIndex)).getWeightPctLevel()), pointList.get(index).x - 80, pointList.get(index).y - 55, datePaint);
					}
				}
			}
			
		}
		
	}
	
	/**
	 * Picks the icon from an integer level read through a per-type FatData accessor; levels 0 and
	 * 1 share the default icon, 2 to 4 have their own, and any other value gets the other icon. An
	 * unmatched type leaves the level at 0 and so gets the default icon. It draws at currentX and
	 * currentY[1], which the caller must set first.
	 */
	private void drawPointIcon(final Canvas canvas, final int index)
	{
		int fatLevel = 0;
		if(fatType == FatType.WEIGHT)
			fatLevel = ((FatData)dataList.get(index)).getHeight();
		else if(fatType == FatType.BONE)
			fatLevel = ((FatData)dataList.get(index)).getFat();
		else if(fatType == FatType.BODYFAT)
			fatLevel = ((FatData)dataList.get(index)).getMuscle();
		else if(fatType == FatType.MUSCLE)
			fatLevel = ((FatData)dataList.get(index)).getMoisture();
		else if(fatType == FatType.BODYWATER)
			fatLevel = ((FatData)dataList.get(index)).getSkeleton();
		else if(fatType == FatType.VISFAT)
			fatLevel = ((FatData)dataList.get(index)).getVisceralFat();
		else if(fatType == FatType.BMR)
			fatLevel = ((FatData)dataList.get(index)).getBmr();
		else if(fatType == FatType.BMI)
			fatLevel = ((FatData)dataList.get(index)).getWeightPct();
		
		// Selected point: a 32x32 icon with its top-left 20 px up and left of the point, plus a
		// full-height dashed line when the popup is shown.
		if(selectedIndex == index)
		{
			if(showPop)
				canvas.drawLine(currentX, 0, currentX, viewHeight, dashPaint);
			
			if(fatLevel == 1 || fatLevel == 0)
				canvas.drawBitmap(iconDefaultLarge, currentX - 20, currentY[1] - 20, iconPaint);
			else if(fatLevel == 2)
				canvas.drawBitmap(iconType2Large, currentX - 20, currentY[1] - 20, iconPaint);
			else if(fatLevel == 3)
				canvas.drawBitmap(iconType3Large, currentX - 20, currentY[1] - 20, iconPaint);
			else if(fatLevel == 4)
				canvas.drawBitmap(iconType4Large, currentX - 20, currentY[1] - 20, iconPaint);
			else
				canvas.drawBitmap(iconOtherLarge, currentX - 20, currentY[1] - 20, iconPaint);
		}
		else
		{
			// Unselected point: a 20x20 icon centred on the point.
			if(fatLevel == 1 || fatLevel == 0)
				canvas.drawBitmap(iconDefaultSmall, currentX - 10, currentY[1] - 10, iconPaint);
			else if(fatLevel == 2)
				canvas.drawBitmap(iconType2Small, currentX - 10, currentY[1] - 10, iconPaint);
			else if(fatLevel == 3)
				canvas.drawBitmap(iconType3Small, currentX - 10, currentY[1] - 10, iconPaint);
			else if(fatLevel == 4)
				canvas.drawBitmap(iconType4Small, currentX - 10, currentY[1] - 10, iconPaint);
			else
				canvas.drawBitmap(iconOtherSmall, currentX - 10, currentY[1] - 10, iconPaint);
		}
	}
	
	@Override
	protected void onLayout(final boolean changed, final int left, final int top,
			final int right, final int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		final boolean logFlag = AppConfig.logEnabled;
	}

	/** Measures the view and computes the chart size */
	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// Receive the available width and height
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Takes the spec sizes as they are, whatever the spec mode, and reports them back
		// unchanged.
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		// Leaves startX on both sides plus 110 px; width 480 gives 480 - 30 - 110 = 340, so the
		// rightmost point lands at x 355.
		chartWidth = viewWidth - 2 * startX - 110;
		// Height 280 gives 240, so stepY is 40 and the rows run from 30 to 270, 10 px above the
		// bottom edge.
		chartHeight = viewHeight - 40;

		setMeasuredDimension((int) viewWidth, (int) viewHeight);

		final String message = "onMeasure...w:" + viewWidth + " h: " + viewHeight;
		final boolean logFlag = AppConfig.logEnabled;

		// Six steps give seven rows from topOffset down to topOffset + chartHeight; the grid, the
		// labels and the y mapping in draw all depend on this value.
		stepY = chartHeight / 6;
		if(fatThreadListener != null && chartMode == 0)
		{
			ThreadMarkerE listener = fatThreadListener;
			float width = viewWidth;
			float height = viewHeight;
		}
	}


	public final void setData(List dataList, final FatAdapter.FatType fatType)
	{
		// The list is stored before the empty check, so an empty list replaces the data but keeps
		// pointList, labels, type and selection from the previous call; the history draw then
		// returns early.
		this.dataList = dataList;
		int dataSize = dataList.size();
		if(dataSize == 0) return;
		
		pointList.clear();
		
		this.fatType = fatType;
		
		// 단위 설정
		if(fatType == FatAdapter.FatType.WEIGHT)
			unitLabel = "(kg)";
		else if(fatType == FatAdapter.FatType.BONE)
			unitLabel = "(%)";
		else if(fatType == FatAdapter.FatType.BODYFAT)
			unitLabel = "(%)";
		else if(fatType == FatAdapter.FatType.MUSCLE)
			unitLabel = "(%)";
		else if(fatType == FatAdapter.FatType.BODYWATER)
			unitLabel = "(%)";
		else if(fatType == FatAdapter.FatType.VISFAT)
			unitLabel = "";
		else if(fatType == FatAdapter.FatType.BMR)
			unitLabel = "(kcal)";
		else if(fatType == FatAdapter.FatType.BMI)
			unitLabel = "";
		
		// valueRange.x becomes the largest value not above valueLimit and valueRange.y the
		// smallest of all values; starting x at 0 and y at Float.MAX_VALUE lets the first record
		// set both.
		if(valueRange == null)            // 수치의 사용 범위
				valueRange = new FatPoint(this, (byte) 0);
		valueRange.y = 0;
		valueRange.x = 0;
		valueRange.y = Float.MAX_VALUE;
		
		// Every record, matched or not, adds one FatThreadPoint, so pointList ends with exactly
		// dataList.size() entries in the same order as the data.
		for(int i = 0; i < this.dataList.size(); i++)
		{
			if(fatType == FatAdapter.FatType.WEIGHT)
			{
				if(valueRange.y > StringUtils.toFloat(((FatData)this.dataList.get(i)).getWeightLevel()))
					valueRange.y = StringUtils.toFloat(((FatData)this.dataList.get(i)).getWeightLevel());
				if(StringUtils.toFloat(((FatData)this.dataList.get(i)).getWeightLevel()) <= valueLimit && valueRange.x < StringUtils.toFloat(((FatData)this.dataList.get(i)).getWeightLevel()))
					valueRange.x = StringUtils.toFloat(((FatData)this.dataList.get(i)).getWeightLevel());
			}
			else if(fatType == FatAdapter.FatType.BONE)
			{
				if(valueRange.y > StringUtils.toFloat(((FatData)this.dataList.get(i)).getHeightLevel()))
					valueRange.y = StringUtils.toFloat(((FatData)this.dataList.get(i)).getHeightLevel());
				if(StringUtils.toFloat(((FatData)this.dataList.get(i)).getHeightLevel()) <= valueLimit && valueRange.x < StringUtils.toFloat(((FatData)this.dataList.get(i)).getHeightLevel()))
					valueRange.x = StringUtils.toFloat(((FatData)this.dataList.get(i)).getHeightLevel());
			}
			else if(fatType == FatAdapter.FatType.BODYFAT)
			{
				if(valueRange.y > StringUtils.toFloat(((FatData)this.dataList.get(i)).getSkeletonLevel()))
					valueRange.y = StringUtils.toFloat(((FatData)this.dataList.get(i)).getSkeletonLevel());
				if(StringUtils.toFloat(((FatData)this.dataList.get(i)).getSkeletonLevel()) <= valueLimit && valueRange.x < StringUtils.toFloat(((FatData)this.dataList.get(i)).getSkeletonLevel()))
					valueRange.x = StringUtils.toFloat(((FatData)this.dataList.get(i)).getSkeletonLevel());
			}
			else if(fatType == FatAdapter.FatType.MUSCLE)
			{
				if(valueRange.y > StringUtils.toFloat(((FatData)this.dataList.get(i)).getFatLevel()))
					valueRange.y = StringUtils.toFloat(((FatData)this.dataList.get(i)).getFatLevel());
				if(StringUtils.toFloat(((FatData)this.dataList.get(i)).getFatLevel()) <= valueLimit && valueRange.x < StringUtils.toFloat(((FatData)this.dataList.get(i)).getFatLevel()))
					valueRange.x = StringUtils.toFloat(((FatData)this.dataList.get(i)).getFatLevel());
			}
			else if(fatType == FatAdapter.FatType.BODYWATER)
			{
				if(valueRange.y > StringUtils.toFloat(((FatData)this.dataList.get(i)).getMuscleLevel()))
					valueRange.y = StringUtils.toFloat(((FatData)this.dataList.get(i)).getMuscleLevel());
				if(StringUtils.toFloat(((FatData)this.dataList.get(i)).getMuscleLevel()) <= valueLimit && valueRange.x < StringUtils.toFloat(((FatData)this.dataList.get(i)).getMuscleLevel()))
					valueRange.x = StringUtils.toFloat(((FatData)this.dataList.get(i)).getMuscleLevel());
			}
			else if(fatType == FatAdapter.FatType.VISFAT)
			{
				if(valueRange.y > StringUtils.toFloat(((FatData)this.dataList.get(i)).getMoistureLevel()))
					valueRange.y = StringUtils.toFloat(((FatData)this.dataList.get(i)).getMoistureLevel());
				if(StringUtils.toFloat(((FatData)this.dataList.get(i)).getMoistureLevel()) <= valueLimit && valueRange.x < StringUtils.toFloat(((FatData)this.dataList.get(i)).getMoistureLevel()))
					valueRange.x = StringUtils.toFloat(((FatData)this.dataList.get(i)).getMoistureLevel());
			}
			else if(fatType == FatAdapter.FatType.BMR)
			{
				// Set before the comparison, so BMR maxima up to 1900 are accepted from the first
				// BMR record on.
				valueLimit = 1900;
				if(valueRange.y > StringUtils.toFloat(((FatData)this.dataList.get(i)).getVisceralFatLevel()))
					valueRange.y = StringUtils.toFloat(((FatData)this.dataList.get(i)).getVisceralFatLevel());
				if(StringUtils.toFloat(((FatData)this.dataList.get(i)).getVisceralFatLevel()) <= valueLimit && valueRange.x < StringUtils.toFloat(((FatData)this.dataList.get(i)).getVisceralFatLevel()))
					valueRange.x = StringUtils.toFloat(((FatData)this.dataList.get(i)).getVisceralFatLevel());
			}
			else if(fatType == FatAdapter.FatType.BMI)
			{
				if(valueRange.y > StringUtils.toFloat(((FatData)this.dataList.get(i)).getBmrLevel()))
					valueRange.y = StringUtils.toFloat(((FatData)this.dataList.get(i)).getBmrLevel());
				if(StringUtils.toFloat(((FatData)this.dataList.get(i)).getBmrLevel()) <= valueLimit && valueRange.x < StringUtils.toFloat(((FatData)this.dataList.get(i)).getBmrLevel()))
					valueRange.x = StringUtils.toFloat(((FatData)this.dataList.get(i)).getBmrLevel());
			}
			
			FatThreadPoint fatPoint = new FatThreadPoint(this, (byte) 0);  			
			pointList.add(fatPoint);
		}
		
		// The minimum is clamped into 40..170: below 40 becomes 40, and 180 or more becomes 170.
		// An unmatched type leaves it at Float.MAX_VALUE and so ends at 170.
		if(valueRange.y < 40)
			valueRange.y = 40;
		else if(valueRange.y >= 180)
			valueRange.y = 170;
		
		// A maximum of 0, when no record is at or below valueLimit or all such values are 0, is
		// replaced by 180.
		if(valueRange.x == 0)
			valueRange.x = 180;
		
		// A flat range, or a maximum at or under 40, is widened to minimum + 10, which keeps max -
		// min from being zero in draw's mapping; records all at 65 give 65..75.
		if(valueRange.x == valueRange.y || valueRange.x <= 40)
			valueRange.x = valueRange.y + 10;
		// Five equal steps between min and max, matching rows 0 to 5 in draw. Example: range
		// 40..60 gives step 4 and labels 60.0, 56.0, 52.0, 48.0, 44.0 and 40.0.
		float stepDefault = (valueRange.x - valueRange.y) / 5;
		
		maxLabel = String.valueOf(valueRange.x);
		// The middle labels are rounded to one decimal by round(v * 10) / 10; maxLabel and
		// minLabel print the stored values as they are.
		upperLabel = String.valueOf(Math.round((valueRange.x - stepDefault) * 10) / 10.0f);
		upperMidLabel = String.valueOf(Math.round((valueRange.x - 2 * stepDefault) * 10) / 10.0f);
		lowerMidLabel = String.valueOf(Math.round((valueRange.y + 2 * stepDefault) * 10) / 10.0f);
		lowerLabel = String.valueOf(Math.round((valueRange.y + stepDefault) * 10) / 10.0f);
		minLabel = String.valueOf(valueRange.y);
		
		// Clears the selection so a stale index is not used against the new list.
		selectedIndex = -1;
		this.invalidate();  
	}
	
	/**
	 * Recycles every icon that is loaded and not yet recycled, then asks for garbage collection.
	 * Nothing reloads them, so the view must not draw again afterwards, because drawing a recycled
	 * Bitmap on a Canvas throws.
	 */
	public final void recycleBitmaps()
	{
		if(iconType2Small != null && !iconType2Small.isRecycled())
			iconType2Small.recycle(); 
		if(iconType3Small != null && !iconType3Small.isRecycled())
			iconType3Small.recycle();
		if(iconDefaultSmall != null && !iconDefaultSmall.isRecycled())
			iconDefaultSmall.recycle();
		if(iconType4Small != null && !iconType4Small.isRecycled())
			iconType4Small.recycle();
		if(iconType2Large != null && !iconType2Large.isRecycled())
			iconType2Large.recycle(); 
		if(iconType3Large != null && !iconType3Large.isRecycled())
			iconType3Large.recycle();
		if(iconDefaultLarge != null && !iconDefaultLarge.isRecycled())
			iconDefaultLarge.recycle();
		if(iconType4Large != null && !iconType4Large.isRecycled())
			iconType4Large.recycle();
		if(pointerDown != null && !pointerDown.isRecycled())
			pointerDown.recycle();
		if(pointerUp != null && !pointerUp.isRecycled())
			pointerUp.recycle();
		if(popupBackground != null && !popupBackground.isRecycled())
			popupBackground.recycle();
		if(iconOtherSmall != null && !iconOtherSmall.isRecycled())
			iconOtherSmall.recycle();
		if(iconOtherLarge != null && !iconOtherLarge.isRecycled())
			iconOtherLarge.recycle();
		System.gc();
	}

	/**
	 * Takes a data-list index, not a pointList slot; -1 clears the selection, and showPop is left
	 * as it is.
	 */
	public final void setSelectedIndex(final int position)
	{
		selectedIndex = position;
		this.invalidate();

	}




	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(final MotionEvent event)
	{
		// Returning false in mode 0 leaves the gesture to the parent.
		if(chartMode == 0) // mini graph에서는 touch이벤트 제외
			return false;
		
		// Masking removes the pointer-index bits, so the action compares correctly during
		// multi-touch.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_DOWN:
		{
			final boolean logFlag = AppConfig.logEnabled;
			touchDownX = event.getX();
			touchDownY = event.getY();
			touchState = 0;
			
			// Recomputes each point's x with draw's spacing and takes y from pointList, so it
			// relies on a prior history draw. The hit box reaches 60 px each way around the point,
			// and the first match (lowest data index) wins.
			for(int i = 0; i < dataList.size(); i++)
			{
				float pointY = pointList.get(dataList.size() - 1 - i).y;
				if(dataList.size() == 1)
					touchPointX = startX;
				else
					touchPointX = startX + (chartWidth / (dataList.size() - 1)) * (dataList.size() - 1 - i);
				
				if(touchPointX + (30 * 2) > event.getX() && touchPointX - (30 * 2) < event.getX() && 
						pointY - (30 * 2) < event.getY() && pointY +(30 * 2) > event.getY()) 
				{
					touchState = 1;
					touchedIndex = i;
					break;
				}
			}
			break;
		}
		case MotionEvent.ACTION_UP:
		{
			String message = "movecenterline is " + touchState;
			final boolean logFlag = AppConfig.logEnabled;

			// pointer 클릭
			if((touchDownX - 10 < event.getX() && event.getX() < touchDownX + 10) &&
					(touchDownY - 10 < event.getY() && event.getY() < touchDownY + 10)	&&
							touchState == 1 )
			{									
				// Reached only when the release stays within 10 px of a press that hit a point, so
				// a drag away cancels the tap; the listener receives the data-list index.
				selectedIndex = touchedIndex;
				if(indexClickListener != null)
					indexClickListener.onIndexClick(selectedIndex);
				this.invalidate();	
			}

			break;
		}
		default:
			break;
		}
		// Consuming every event, including ACTION_DOWN, keeps the later events of the gesture,
		// such as ACTION_UP, coming to this view.
		return true;
		
	}
	
	public void setFatTreadLister(final ThreadMarkerE listener)
	{
		// The stored listener is read only in onMeasure.
		fatThreadListener = listener;
	}
	
	public void setIndexOnClickListener(final NozzleIndexListener listener)
	{
		// Receives the data-list index of each tapped point.
		indexClickListener = listener;
	}
	
	public void setShowPop(final boolean showPop)
	{
		this.showPop = showPop;
	}
}
