/*
 * Draws a cholesterol chart on a Canvas: in mode 0 it draws only the mmol/L axis labels and grid
 * lines, and in any other mode it draws the records from setData as a filled line with one icon
 * per point. draw maps each value onto a 0 to 9 scale, places records right to left, and stores
 * each on-screen position in points. onTouchEvent then uses those positions for hit tests, and a
 * tap selects a record and reports its index to the NozzleIndexListener. A later draw shows a
 * bubble with the value and time of the selected record when showPop is set. onMeasure must run
 * before draw, because it sets the chart sizes that draw uses.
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
import android.graphics.PathEffect;
import android.view.MotionEvent;
import android.view.View;

import com.ralvalix.health.chol.CholData;
import com.ralvalix.nozzle.NozzleIndexListener;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom view that is built in code with a mode and needs no XML attributes.
 */
public class CholThreadView extends View {

	private NozzleIndexListener indexClickListener;
	/**
	 * Records in list order: record 0 is drawn at the right edge and the last record at the left
	 * edge.
	 */
	private List<CholData> records;
	/**
	 * One entry per record in left-to-right screen order, so the entry at size - 1 - i holds
	 * record i; draw writes the positions and touch handling reads them.
	 */
	private List<CholPoint> points;
	private Paint textPaint; // paint for the Y axis labels
	private Paint axisPaint; // paint for the horizontal grid lines
	private Paint pointPaint; // paint for the point on the line
	private Paint linePaint; // paint for the line
	private Paint fillPaint; // paint for the fill
	private Paint dashPaint; // paint for the dash line
	/**
	 * Paint for the value text inside the selection bubble.
	 */
	private Paint valuePaint;
	/**
	 * Paint for the formatted time text inside the selection bubble.
	 */
	private Paint datePaint;
	/**
	 * Y of the 9.0 grid line, which is the top of the plotted range.
	 */
	private float topMargin = 30;
	private float viewHeight;
	private float viewWidth;
	/**
	 * Plot width is the view width minus 140 px, so a view 540 px wide plots across 400 px.
	 */
	private float chartWidth;
	private float chartHeight;
	/**
	 * One sixth of chartHeight; each grid step stands for 1.5 mmol/L.
	 */
	private float stepHeight = 0;
	/**
	 * Index into records, or -1 when nothing is selected.
	 */
	private int selectedIndex = -1;

	private Bitmap iconLevel3Small = null;
	private Bitmap iconLevel2Small = null;
	private Bitmap iconLevel1Small = null;
	private Bitmap iconLevel4Small = null;

	private Bitmap iconLevel3Large = null;
	private Bitmap iconLevel2Large = null;
	private Bitmap iconLevel1Large = null;
	private Bitmap iconLevel4Large = null;

	private Bitmap bubbleArrowUp = null;
	private Bitmap bubbleArrowDown = null;
	private Bitmap bubbleBackground = null;

	/**
	 * Element 1 holds the y of the point being drawn; drawPoint reads it, so it must be set before
	 * each call.
	 */
	private float[] currentY = new float[3];
	private float currentX = 0;
	/**
	 * Element 1 and nextX hold the neighbour to the right of the current point, used for the
	 * connecting segment and fill.
	 */
	private float nextY[] = new float[3];
	private float nextX = 0;
	private ThreadMarkerC glucoseListener;
	/**
	 * 0 draws only the axis; any other value draws data and accepts touches.
	 */
	private int mode = 0;
	/**
	 * When true, draw adds the dashed marker and bubble for the selected point.
	 */
	private boolean showPop = false;
	private float touchPointX = 0;
	
	private float downX = 0;
	private float downY = 0;
	/**
	 * Set to 1 by ACTION_DOWN when the press lands near a point; ACTION_UP checks it before
	 * selecting.
	 */
	private int touchHit = 0;
	private int touchIndex = 0;
	

	public CholThreadView(Context context, int mode) {
		super(context);
		this.mode = mode;
		points = new ArrayList<CholPoint>();
		showPop = false;
		textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		textPaint.setStrokeWidth(1);
		textPaint.setColor(Color.BLACK);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Align.RIGHT);
		textPaint.setTextSize(10);

		axisPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		axisPaint.setAntiAlias(true);
		axisPaint.setStrokeWidth(0.3f);
		axisPaint.setColor(Color.WHITE);
		pointPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		pointPaint.setStyle(Style.STROKE);
		pointPaint.setStrokeWidth(1);
		pointPaint.setColor(Color.rgb(0x9f, 0xae, 0xdd));
		pointPaint.setAntiAlias(true);
		pointPaint.setDither(true);
		linePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		linePaint.setStyle(Style.STROKE);
		linePaint.setStrokeWidth(1);
		linePaint.setColor(Color.WHITE);
		linePaint.setAntiAlias(true);
		fillPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		fillPaint.setStyle(Style.FILL);
		fillPaint.setStrokeWidth(2);
		fillPaint.setColor(Color.rgb(0x9f, 0xae, 0xdd));
		fillPaint.setAntiAlias(true);
		fillPaint.setAlpha(100);

		dashPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		dashPaint.setStrokeWidth(3);
		dashPaint.setColor(Color.WHITE);
		PathEffect p = new DashPathEffect(new float[] { 8, 8, 8, 8 }, 1);
		dashPaint.setPathEffect(p);
		dashPaint.setAntiAlias(true);

		valuePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		valuePaint.setStrokeWidth(2);
		valuePaint.setColor(Color.BLACK);
		valuePaint.setAntiAlias(true);
		valuePaint.setTextSize(30);

		datePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		datePaint.setStrokeWidth(1);
		datePaint.setColor(Color.rgb(0x8e, 0x90, 0x94));
		datePaint.setAntiAlias(true);
		datePaint.setTextSize(20);

		// The fields are still null at this point, so every branch decodes and scales its icon;
		// small icons are 20 px, large icons 32 px, and the bubble is 200x100 px.
		if (iconLevel2Small == null) {
			iconLevel2Small = BitmapFactory.decodeResource(getResources(), 2130837604);
			iconLevel2Small = Bitmap.createScaledBitmap(iconLevel2Small, 20, 20, true);
		}

		if (iconLevel3Small == null) {
			iconLevel3Small = BitmapFactory.decodeResource(getResources(), 2130837609);
			iconLevel3Small = Bitmap.createScaledBitmap(iconLevel3Small, 20, 20, true);
		}

		if (iconLevel1Small == null) {
			iconLevel1Small = BitmapFactory.decodeResource(getResources(), 2130837606);
			iconLevel1Small = Bitmap.createScaledBitmap(iconLevel1Small, 20, 20, true);
		}

		if (iconLevel4Small == null) {
			iconLevel4Small = BitmapFactory.decodeResource(getResources(), 2130837599);
			iconLevel4Small = Bitmap.createScaledBitmap(iconLevel4Small, 20, 20, true);
		}

		if (iconLevel2Large == null) {
			iconLevel2Large = BitmapFactory.decodeResource(getResources(), 2130837605);
			iconLevel2Large = Bitmap.createScaledBitmap(iconLevel2Large, 32, 32, true);
		}

		if (iconLevel3Large == null) {
			iconLevel3Large = BitmapFactory.decodeResource(getResources(), 2130837610);
			iconLevel3Large = Bitmap.createScaledBitmap(iconLevel3Large, 32, 32, true);
		}

		if (iconLevel1Large == null) {
			iconLevel1Large = BitmapFactory.decodeResource(getResources(), 2130837607);
			iconLevel1Large = Bitmap.createScaledBitmap(iconLevel1Large, 32, 32, true);
		}

		if (iconLevel4Large == null) {
			iconLevel4Large = BitmapFactory.decodeResource(getResources(), 2130837608);
			iconLevel4Large = Bitmap.createScaledBitmap(iconLevel4Large, 32, 32, true);
		}

		if (bubbleArrowUp == null) {
			bubbleArrowUp = BitmapFactory.decodeResource(getResources(), 2130837893);
			bubbleArrowUp = Bitmap.createScaledBitmap(bubbleArrowUp, 20, 20, true);
		}

		if (bubbleArrowDown == null) {
			bubbleArrowDown = BitmapFactory.decodeResource(getResources(), 2130837894);
			bubbleArrowDown = Bitmap.createScaledBitmap(bubbleArrowDown, 20, 20, true);
		}

		if (bubbleBackground == null) {
			bubbleBackground = BitmapFactory.decodeResource(getResources(), 2130837661);
			bubbleBackground = Bitmap.createScaledBitmap(bubbleBackground, 200, 100, true);
		}
	}

	/**
	 * Builds "YYYY.MM.DD hh:mm" by copying characters 0-3, 5-6, 8-9 and 11-15 and putting '.', '.'
	 * and ' ' in place of the separators at positions 4, 7 and 10. Input shorter than 11
	 * characters makes substring throw StringIndexOutOfBoundsException.
	 */
	private static String formatDateTime(String date) {
		return new StringBuilder(date.substring(0, 4))
							  .append(".")
							  .append(date.substring(5, 7))
							  .append(".")
							  .append(date.substring(8, 10))
				              .append(" ")
				              .append(date.substring(11, (date.length() <= 16) ? date.length() : 16))
				              .toString();
	}

	/**
	 * Draws the icon for record i at (currentX, currentY[1]), so the caller must set those first.
	 * Levels 1 to 3 pick their own icon and any other level uses the level-4 icon. The selected
	 * record gets the 32 px icon and, if showPop is set, a full-height dashed line; the rest get
	 * 20 px icons centred by the 10 px offset.
	 */
	private void drawPoint(Canvas canvas, int i) {
		int level = records.get(i).getLevel();

		if (selectedIndex == i) {
			// draw vertical dash line
			if (showPop)
				canvas.drawLine(currentX, 0, currentX, viewHeight, dashPaint);
			// draw selected point
			if (level == 1) {
				canvas.drawBitmap(iconLevel1Large, currentX - 18, currentY[1] - 18, pointPaint);
			} else if (level == 2) {
				canvas.drawBitmap(iconLevel2Large, currentX - 18, currentY[1] - 18, pointPaint);
			} else if (level == 3) {
				canvas.drawBitmap(iconLevel3Large, currentX - 18, currentY[1] - 18, pointPaint);
			} else
				canvas.drawBitmap(iconLevel4Large, currentX - 18, currentY[1] - 18, pointPaint);
		} else {
			// draw others
			if (level == 1) {
				canvas.drawBitmap(iconLevel1Small, currentX - 10, currentY[1] - 10, pointPaint);
			} else if (level == 2) {
				canvas.drawBitmap(iconLevel2Small, currentX - 10, currentY[1] - 10, pointPaint);
			} else if (level == 3) {
				canvas.drawBitmap(iconLevel3Small, currentX - 10, currentY[1] - 10, pointPaint);
			} else
				canvas.drawBitmap(iconLevel4Small, currentX - 10, currentY[1] - 10, pointPaint);
		}
	}

	/**
	 * Frees every decoded bitmap that is not already recycled. Drawing a recycled bitmap throws,
	 * so call this only once the view will not draw again.
	 */
	public final void recycleBitmaps() {
        if ((iconLevel2Small != null) && !iconLevel2Small.isRecycled())
            iconLevel2Small.recycle();
        if ((iconLevel3Small != null) && !iconLevel3Small.isRecycled())
            iconLevel3Small.recycle();
        if ((iconLevel1Small != null) && !iconLevel1Small.isRecycled())
            iconLevel1Small.recycle();
        if ((iconLevel4Small != null) && !iconLevel4Small.isRecycled())
            iconLevel4Small.recycle();
        if ((iconLevel2Large != null) && !iconLevel2Large.isRecycled())
            iconLevel2Large.recycle();
        if ((iconLevel3Large != null) && !iconLevel3Large.isRecycled())
            iconLevel3Large.recycle();
        if ((iconLevel1Large != null) && !iconLevel1Large.isRecycled())
            iconLevel1Large.recycle();
        if ((iconLevel4Large != null) && !iconLevel4Large.isRecycled())
            iconLevel4Large.recycle();
        if ((bubbleArrowUp != null) && !bubbleArrowUp.isRecycled())
            bubbleArrowUp.recycle();
        if ((bubbleArrowDown != null) && !bubbleArrowDown.isRecycled())
            bubbleArrowDown.recycle();
        if ((bubbleBackground != null) && !bubbleBackground.isRecycled())
    		bubbleBackground.recycle();
        // Only asks the runtime to collect now; it does not wait for the freed memory.
        System.gc();
	}
	
	/**
	 * Stores the index without a range check; draw reads records at this index whenever showPop is
	 * set.
	 */
	public final void setSelectedIndex(int idx) {
		selectedIndex = idx;
		invalidate();
	}

	/**
	 * An empty list is stored but returns before points is rebuilt, so the old entries stay; draw
	 * returns early for an empty list anyway. Otherwise it makes one CholPoint per record, whose
	 * position draw fills in, and clears the selection.
	 */
	public final void setData(List<CholData> data) {
		records = data;
		if (data.size() == 0)
			return;
		points.clear();
		for (int i = 0; i < records.size(); i++) {
			CholPoint point = new CholPoint(this, (byte) 0);
			points.add(point);
		}
		selectedIndex = -1;
		invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// Axis-only mode: labels run from 9.0 at topMargin down to 0.0 at topMargin + 6 *
		// stepHeight, and the +5 offsets the text baseline toward the line it labels.
		if (0 == mode) {
			textPaint.setTextSize(10);
			canvas.drawText("(mmol/L)", 42, topMargin / 2, textPaint);
			textPaint.setTextSize(15);
			canvas.drawText("9.0", 30, topMargin + 5, textPaint);
			canvas.drawText("7.5", 30, topMargin + stepHeight + 5, textPaint);
			canvas.drawText("6.0", 30, topMargin + 2 * stepHeight + 5, textPaint);
			canvas.drawText("4.5", 30, topMargin + 3 * stepHeight + 5, textPaint);
			canvas.drawText("3.0", 30, topMargin + 4 * stepHeight + 5, textPaint);
			canvas.drawText("1.5", 30, topMargin + 5 * stepHeight + 5, textPaint);
			canvas.drawText("0.0", 30, topMargin + 6 * stepHeight + 5, textPaint);

			// draw the horizontal line
			for (int i = 0; i < 7; i++) {
				canvas.drawLine(40, topMargin + stepHeight * i, viewWidth - 10, topMargin + stepHeight * i, axisPaint);
			}

			return;
		}
		int size = records.size();
		if (size == 0)
			return;

		// A single record is drawn at x = 15 with no line or fill.
		if (1 == size) {
			currentX = 15;
			float value = StringUtils.toFloat(records.get(0).getValue());
			if (value > 9.0f)
				currentY[1] = 15;
			else {
				// Maps 9.0 to topMargin and 0.0 to topMargin + chartHeight. With chartHeight 360,
				// a value of 4.5 gives 30 + 4.5 * 360 / 9 = 210. Values above 9 are pinned to y =
				// 15.
				currentY[1] = topMargin + (9.0f - value) * chartHeight / (9.0f);
			}
			drawPoint(canvas, 0);
			points.get(0).x = currentX;
			points.get(0).y = currentY[1];
		} else {
			// Walks from the last record (x = 15) to record 0 (x = chartWidth + 15). With
			// chartWidth 400 and 5 records the spacing is 100 px, so record 2 lands at 100 * 2 +
			// 15 = 215.
			for (int i = size - 1; i >= 0; i--) {
				if (i == (size - 1))
					currentX = 15;
				else
					currentX = chartWidth / (size - 1) * (size - i - 1) + 15;
				float value = StringUtils.toFloat(records.get(i).getValue());
				if (value > 9.0f)
					currentY[1] = 15;
				else
					currentY[1] = topMargin + (9.0f - value) * chartHeight / (9.0f);
				// For i = 0, nextX and nextY keep the values from the previous pass, which are
				// record 0's own coordinates, so its segment and fill have zero width.
				if (i > 0) {
					float value2 = StringUtils.toFloat(records.get(i - 1).getValue());
					if (value2 > 9.0f)
						nextY[1] = 15;
					else
						nextY[1] = topMargin + (9.0f - value2) * chartHeight / (9.0f);
					nextX = chartWidth / (size - 1) * (size - i - 1 + 1) + 15;
				}
				canvas.drawLine(currentX, currentY[1], nextX, nextY[1], linePaint);
				// Fills the strip under the segment down to the bottom of the view with the
				// translucent fill colour.
				Path path = new Path();
				path.moveTo(nextX, nextY[1]);
				path.lineTo(currentX, currentY[1]);
				path.lineTo(currentX, viewHeight);
				path.lineTo(nextX, viewHeight);
				path.close();
				canvas.drawPath(path, fillPaint);
				// draw point
				drawPoint(canvas, i);

				// Saves the position for hit testing and bubble placement; the list index reverses
				// the record index.
				points.get(size - 1 - i).x = currentX;
				points.get(size - 1 - i).y = currentY[1];
			}
		}
		if (showPop && (selectedIndex >= 0)) {
			// Converts the record index into the matching entry of points.
			int index = size - 1 - selectedIndex; 
			// The last record is the leftmost point, so its bubble uses a different horizontal
			// offset from the others.
			if (size - 1 == selectedIndex) {
				// When fewer than 130 px lie above the point, the bubble is placed below it with a
				// down arrow so it stays on screen; otherwise it goes above with an up arrow.
				if ((points.get(index).y - 130) < 0) {
					canvas.drawBitmap(bubbleArrowDown, points.get(index).x - 10, points.get(index).y + 15, pointPaint);
					canvas.drawBitmap(bubbleBackground, points.get(index).x - 30, points.get(index).y + 35, pointPaint);
					canvas.drawText(records.get(selectedIndex).getValue() + "mmol/L", points.get(index).x - 15, points.get(index).y + 70,
							valuePaint);
					canvas.drawText(formatDateTime(records.get(selectedIndex).getCreateTime()),
							points.get(index).x - 15, points.get(index).y + 110, datePaint);
				} else {
					canvas.drawBitmap(bubbleArrowUp, points.get(index).x - 10, points.get(index).y - 35, pointPaint);
					canvas.drawBitmap(bubbleBackground, points.get(index).x - 30, points.get(index).y - 130, pointPaint);
					canvas.drawText(records.get(selectedIndex).getValue() + "mmol/L", points.get(index).x - 15, points.get(index).y - 95,
							valuePaint);
					canvas.drawText(formatDateTime(records.get(selectedIndex).getCreateTime()),
							points.get(index).x - 15, points.get(index).y - 55, datePaint);
				}
			} else {
				// Other points shift the bubble 95 px left instead of 30. At the leftmost x of 15
				// this shift would put the bubble at -80, which is why the last record gets the
				// smaller offset.
				if ((points.get(index).y - 130) < 0) {
					canvas.drawBitmap(bubbleArrowDown, points.get(index).x - 10, points.get(index).y + 15, pointPaint);
					canvas.drawBitmap(bubbleBackground, points.get(index).x - 95, points.get(index).y + 35, pointPaint);
					canvas.drawText(records.get(selectedIndex).getValue() + "mmol/L", points.get(index).x - 85, points.get(index).y + 70,
							valuePaint);
					canvas.drawText(formatDateTime(records.get(selectedIndex).getCreateTime()),
							points.get(index).x - 80, points.get(index).y + 110, datePaint);
				} else {
					canvas.drawBitmap(bubbleArrowUp, points.get(index).x - 10, points.get(index).y - 35, pointPaint);
					canvas.drawBitmap(bubbleBackground, points.get(index).x - 95, points.get(index).y - 130, pointPaint);
					canvas.drawText(records.get(selectedIndex).getValue() + "mmol/L", points.get(index).x - 85, points.get(index).y - 95,
							valuePaint);
					canvas.drawText(formatDateTime(records.get(selectedIndex).getCreateTime()),
							points.get(index).x - 80, points.get(index).y - 55, datePaint);
				}
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Uses the spec sizes as given whatever the spec mode is. Chart height leaves 40 px of the
		// view height unplotted.
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		chartWidth = viewWidth - 140;
		chartHeight = viewHeight - 40;
		setMeasuredDimension((int) viewWidth, (int) viewHeight);
		stepHeight = chartHeight / 6;
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false in axis mode lets the touch pass to other views.
		if (mode == 0)
			return false;

		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			touchHit = 0;
			int size = records.size();
			// Rebuilds each point's x with the same formula draw uses and reads y from the last
			// draw. A press within 60 px in both directions counts as a hit, and the lowest record
			// index, which is the rightmost point, wins on overlap.
			for (int i = 0; i < size; i++) {
				float centerY = points.get(size - 1 - i).y;
				if (records.size() == 1)
					touchPointX = 15;
				else
					touchPointX = chartWidth / (records.size() - 1) * (size - 1 - i) + 15;
				if ((touchPointX + 60 > event.getX()) && (touchPointX - 60 < event.getX()) && (centerY - 60 < event.getY())
						&& (centerY + 60 > event.getY())) {
					touchHit = 1;
					touchIndex = i;
					break;
				}
			}
			break;

		case MotionEvent.ACTION_UP:
			// check if in touch area
			if (downX - 10 < event.getX() && event.getX() < downX +10 && downY -10 < event.getY() && event.getY() < downY + 10 && touchHit == 1) {
				selectedIndex = touchIndex;
				if (indexClickListener != null)
					indexClickListener.onIndexClick(selectedIndex);
				invalidate();
			}
			break;

		default:
			break;
		}

		// Consuming ACTION_DOWN is required for this view to receive the matching ACTION_UP.
		return true;
	}

	public void setGlucoseTreadLister(ThreadMarkerC glucoseListener) {
		this.glucoseListener = glucoseListener;
	}
	
	public void setIndexOnClickListener(NozzleIndexListener l) {
		indexClickListener = l;
	}

	/**
	 * Does not redraw; the change shows on the next draw.
	 */
	public void setShowPop(boolean showPop) {
		this.showPop = showPop;
	}
}
