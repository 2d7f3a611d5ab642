/*
 * Draws a pulse chart as a custom Android View in one of two modes. Mode 0 paints only the y-axis
 * labels and seven horizontal grid lines. Any other mode plots each BpData pulse as an icon,
 * joined to its neighbour by a line with a translucent fill below it. onMeasure derives the step
 * height that both modes share for their vertical scale, so it must run before a useful draw.
 * setDataList creates one HeartRatePoint per entry, draw stores each point's screen position in
 * it, and onTouchEvent reads those positions to turn a tap into a selected index, which draw marks
 * with a larger icon and, when setShowPop is on, a popup with the pulse and time.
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

public class HeartRateThreadView extends View {
    private NozzleIndexListener indexClickListener;
    private GlucoseTreadListener glucoseTreadListener;
    private float viewWidth;
    private float viewHeight;
    private float graphWidth;
    private float graphHeight;
    /**
     * Y of the top grid line; labels, grid rows and plotted points are all measured down from
     * here.
     */
    private float topMargin = 30;
    /**
     * Set only in onMeasure as one sixth of graphHeight; while still 0, every label and point
     * collapses onto topMargin.
     */
    private float stepHeight = 0;
    /**
     * Index into dataList, not pointList; -1 means nothing is selected.
     */
    private int selectedIndex = -1;
    /**
     * Screen positions written during draw, stored in reverse of dataList order: pointList entry p
     * belongs to dataList entry size - 1 - p.
     */
    private List pointList;
    private List dataList;
    private Bitmap highIcon = null, normalIcon = null, lowIcon = null,
            highSelectedIcon = null, normalSelectedIcon = null,
            lowSelectedIcon = null, selectedPointer = null,
            pointerBelow = null, popupBackground = null;
    private Paint gridPaint, textPaint, linePaint, connectPaint, fillPaint,
            dashPaint, valuePaint, datePaint;
    /**
     * Only element [1], the y coordinate, is read or written; the x lives in currentX.
     */
    private float[] currentPoint = new float[3];
    private float currentX = 0;
    private float[] previousPoint = new float[3];
    private float previousX = 0;
    /**
     * 0 selects the axis-and-grid drawing with touches ignored; any other value draws the data and
     * handles taps.
     */
    private int mode = 0;
    /**
     * X of the leftmost point; onTouchEvent repeats this value as the literal 15, so both must
     * change together.
     */
    private float leftMargin = 15;
    /**
     * Right edge of the axis labels, because textPaint is right-aligned.
     */
    private float labelX = 35;
    private boolean showPop = false;
    private float touchCenterX = 0;
    private float touchDownX = 0;
    private float touchDownY = 0;
    /**
     * 1 when the last ACTION_DOWN landed within 60 px of a point, otherwise 0.
     */
    private int touchHit = 0;
    /**
     * dataList index of the point hit on ACTION_DOWN; left stale when touchHit is 0.
     */
    private int touchHitIndex = 0;

    public HeartRateThreadView(Context context, int mode) {
        super(context);
        this.mode = mode;
        pointList = new ArrayList();
        showPop = false;
        textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        textPaint.setStrokeWidth(1);
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(10);
        gridPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(0.3f);
        gridPaint.setColor(Color.WHITE);
        linePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1);
        linePaint.setColor(Color.rgb(159, 174, 221));
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        connectPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        connectPaint.setStyle(Paint.Style.STROKE);
        connectPaint.setStrokeWidth(1);
        connectPaint.setColor(Color.WHITE);
        connectPaint.setAntiAlias(true);
        fillPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(2);
        fillPaint.setColor(Color.rgb(159, 174, 221));
        fillPaint.setAntiAlias(true);
        fillPaint.setAlpha(100);
        dashPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        dashPaint.setStrokeWidth(3);
        dashPaint.setColor(Color.WHITE);
        // Dashes and gaps of 8 px each, offset by a phase of 1.
        dashPaint.setPathEffect(new DashPathEffect(new float[] { 8, 8, 8, 8 },
                1));
        dashPaint.setAntiAlias(true);
        valuePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        valuePaint.setStrokeWidth(2);
        valuePaint.setColor(Color.BLACK);
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(30);
        datePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        datePaint.setStrokeWidth(1);
        datePaint.setColor(Color.rgb(142, 144, 148));
        datePaint.setAntiAlias(true);
        datePaint.setTextSize(20);
        // The fields start null, so each block runs once per construction: it decodes a resource
        // and replaces it with a 20 by 20 copy.
        if (normalIcon == null) {
            normalIcon = BitmapFactory.decodeResource(getResources(),
                    2130837604);
            normalIcon = Bitmap.createScaledBitmap(normalIcon, 20, 20, true);
        }
        if (highIcon == null) {
            highIcon = BitmapFactory.decodeResource(getResources(),
                    2130837602);
            highIcon = Bitmap.createScaledBitmap(highIcon, 20, 20, true);
        }
        if (lowIcon == null) {
            lowIcon = BitmapFactory.decodeResource(getResources(),
                    2130837597);
            lowIcon = Bitmap.createScaledBitmap(lowIcon, 20, 20, true);
        }
        if (normalSelectedIcon == null) {
            normalSelectedIcon = BitmapFactory.decodeResource(getResources(),
                    2130837605);
            // Selected icons are 32 px, larger than the 20 px plain icons; drawPoint's offsets of
            // 18 and 10 depend on these sizes.
            normalSelectedIcon = Bitmap.createScaledBitmap(normalSelectedIcon,
                    32, 32, true);
        }
        if (highSelectedIcon == null) {
            highSelectedIcon = BitmapFactory.decodeResource(getResources(),
                    2130837603);
            highSelectedIcon = Bitmap.createScaledBitmap(highSelectedIcon, 32,
                    32, true);
        }
        if (lowSelectedIcon == null) {
            lowSelectedIcon = BitmapFactory.decodeResource(getResources(),
                    2130837598);
            lowSelectedIcon = Bitmap.createScaledBitmap(lowSelectedIcon, 32,
                    32, true);
        }
        if (selectedPointer == null) {
            selectedPointer = BitmapFactory.decodeResource(getResources(),
                    2130837893);
            selectedPointer = Bitmap.createScaledBitmap(selectedPointer, 20,
                    20, true);
        }
        if (pointerBelow == null) {
            pointerBelow = BitmapFactory.decodeResource(getResources(),
                    2130837894);
            pointerBelow = Bitmap
                    .createScaledBitmap(pointerBelow, 20, 20, true);
        }
        if (popupBackground == null) {
            popupBackground = BitmapFactory.decodeResource(getResources(),
                    2130837661);
            // The popup offsets in draw (130 above, 35 below, 30 or 95 to the left) are sized for
            // this 200 by 100 background.
            popupBackground = Bitmap.createScaledBitmap(popupBackground, 200,
                    100, true);
        }
    }

    /**
     * Releases each decoded bitmap that is still live; the isRecycled checks make a second call
     * harmless. After this, the view must not draw points or a popup again, because drawing a
     * recycled bitmap throws.
     */
    public final void recycleBitmaps() {
        if (normalIcon != null && !normalIcon.isRecycled())
            normalIcon.recycle();
        if (highIcon != null && !highIcon.isRecycled())
            highIcon.recycle();
        if (lowIcon != null && !lowIcon.isRecycled())
            lowIcon.recycle();
        if (normalSelectedIcon != null && !normalSelectedIcon.isRecycled())
            normalSelectedIcon.recycle();
        if (highSelectedIcon != null && !highSelectedIcon.isRecycled())
            highSelectedIcon.recycle();
        if (lowSelectedIcon != null && !lowSelectedIcon.isRecycled())
            lowSelectedIcon.recycle();
        if (selectedPointer != null && !selectedPointer.isRecycled())
            selectedPointer.recycle();
        if (pointerBelow != null && !pointerBelow.isRecycled())
            pointerBelow.recycle();
        if (popupBackground != null && !popupBackground.isRecycled())
            popupBackground.recycle();
        System.gc();
    }

    /**
     * Reformats by fixed positions: "YYYY-MM-DD hh:mm:ss" becomes "YYYY.MM.DD hh:mm". The input
     * must have at least 11 characters, or substring throws; with exactly 11, the time part is
     * empty.
     */
    private static String formatDateTime(String timeStr) {

        return timeStr.substring(0, 4) + "." + timeStr.substring(5, 7) + "."
                + timeStr.substring(8, 10) + " "
                + timeStr.substring(11, timeStr.length() > 16 ? 16 : timeStr.length());
    }

    /**
     * Takes a dataList index; it must be below the list size while the popup is shown, because
     * draw turns it into the pointList index size - 1 - index.
     */
    public final void setSelectedIndex(int index) {
        selectedIndex = index;
        invalidate();
    }

    /**
     * The list must not be null. An empty list is stored but returns early, keeping the old
     * pointList and selection and not requesting a redraw.
     */
    public final void setDataList(List dataList) {
        this.dataList = dataList;
        if (dataList.size() == 0) {
            return;
        }
        pointList.clear();
        for (int i = 0; i < this.dataList.size(); i++) {
            // Positions are filled in by the next draw, so a tap before that draw tests against
            // whatever these new objects hold.
            HeartRatePoint point = new HeartRatePoint(this, (byte) 0);
            pointList.add(point);
        }
        // A new list drops any selection, since old indexes may not match the new entries.
        selectedIndex = -1;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (AppConfig.logEnabled) {
        }
        // Label spacing matches the data scale: five 20-bpm steps from 140 down to 40, then one
        // step from 40 down to 0.
        if (mode == 0) {
            // The size is set on every draw because the labels below leave it at 15.
            textPaint.setTextSize(10);
            canvas.drawText("(bmp)", labelX, topMargin / 2f, textPaint);
            textPaint.setTextSize(15);
            // The +5 lowers each baseline so the 15 px label sits roughly centred on its grid
            // line.
            canvas.drawText("140", labelX, topMargin + 5, textPaint);
            canvas.drawText("120", labelX, topMargin + stepHeight + 5,
                    textPaint);
            canvas.drawText("100", labelX, topMargin + 2 * stepHeight + 5,
                    textPaint);
            canvas.drawText("80", labelX, topMargin + 3 * stepHeight + 5,
                    textPaint);
            canvas.drawText("60", labelX, topMargin + 4 * stepHeight + 5,
                    textPaint);
            canvas.drawText("40", labelX, topMargin + 5 * stepHeight + 5,
                    textPaint);
            canvas.drawText("0", labelX, topMargin + 6 * stepHeight + 5,
                    textPaint);
            // Seven lines bound the six steps of stepHeight, from topMargin down to topMargin +
            // graphHeight.
            for (int i = 0; i < 7; i++) {
                canvas.drawLine(40, topMargin + stepHeight * i, viewWidth - 10,
                        topMargin + stepHeight * i, gridPaint);
            }
        } else {
            // dataList must already be set in this mode, as size() is read on every draw.
            int dataSize = dataList.size();
            if (dataSize == 0) {
                return;
            }
            if (1 == dataSize) {
                // A single entry has no neighbour to join or fill, so it is only placed at the
                // left edge and recorded in pointList entry 0.
                currentX = leftMargin;

                float bp = ((BpData) dataList.get(0)).getPulse();
                if (bp < 40) {
                    currentPoint[1] = topMargin + 5 * stepHeight
                            + (40 - bp) * stepHeight / 40;
                } else if (bp >= 40 && bp < 140) {
                    // With stepHeight 50 and topMargin 30, a pulse of 70 gives 30 + 70 * 5 * 50 /
                    // 100 = 205, half way between the 80 and 60 rows.
                    currentPoint[1] = topMargin + (140 - bp) * 5
                            * stepHeight / 100;
                } else {
                    currentPoint[1] = leftMargin;
                }
                drawPoint(canvas, 0);
                ((HeartRatePoint) pointList.get(0)).x = currentX;
                ((HeartRatePoint) pointList.get(0)).y = currentPoint[1];
            } else {
                // Walks from the last entry to the first, so the last entry is drawn leftmost and
                // entry 0 rightmost.
                for (int i = dataSize - 1; i >= 0; i--) {

                    if (i == dataSize - 1) {
                        currentX = leftMargin;
                    } else {
                        // Points are spaced evenly: with 3 entries and graphWidth 200, entries 2,
                        // 1 and 0 land at x 15, 115 and 215.
                        currentX = leftMargin + graphWidth / (dataSize - 1)
                                * (dataSize - i - 1);
                    }

                    float bp = ((BpData) dataList.get(i)).getPulse();
                    // The scale is piecewise. Below 40, one step covers 40, so 0 maps to topMargin
                    // + 6 * stepHeight. From 40 up, five steps cover 100, so 40 maps to topMargin
                    // + 5 * stepHeight and 100 maps to topMargin + 2 * stepHeight.
                    if (bp < 40) {
                        // With stepHeight 50 and topMargin 30, a pulse of 20 gives 30 + 250 + 20 *
                        // 50 / 40 = 305.
                        currentPoint[1] = topMargin + 5 * stepHeight
                                + (40 - bp) * stepHeight / 40;
                    } else if (bp >= 40 && bp < 140) {
                        currentPoint[1] = topMargin
                                + (140 - bp) * 5 * stepHeight / 100;
                    } else {
                        currentPoint[1] = leftMargin;
                    }

                    // Despite the name, the "previous" point is entry i - 1, which sits one slot
                    // to the right of the current point.
                    if (i > 0) {
                        bp = ((BpData) dataList.get(i - 1)).getPulse();
                        if (bp < 40) {
                            previousPoint[1] = topMargin + 5 * stepHeight
                                    + (40 - bp) * stepHeight / 40;
                        } else if (bp >= 40 && bp < 140) {
                            previousPoint[1] = topMargin
                                    + (140 - bp) * 5 * stepHeight / 100;
                        } else {
                            previousPoint[1] = leftMargin;
                        }

                        // One slot right of currentX: the term (dataSize - i - 1 + 1) is the
                        // current slot plus one.
                        previousX = leftMargin + graphWidth / (dataSize - 1)
                                * (dataSize - i - 1 + 1);
                    }
                    // For i == 0, previousX and previousPoint still hold entry 0's own position
                    // from the pass for entry 1, so this segment and the fill collapse to zero
                    // width.
                    canvas.drawLine(currentX, currentPoint[1], previousX,
                            previousPoint[1], connectPaint);

                    // A quadrilateral from the segment down to the bottom of the view, shaded with
                    // the translucent fillPaint.
                    Path path = new Path();
                    path.moveTo(previousX, previousPoint[1]);

                    path.lineTo(currentX, currentPoint[1]);

                    path.lineTo(currentX, viewHeight);

                    path.lineTo(previousX, viewHeight);

                    path.close();

                    // The fill is drawn after the connecting line and before the icon, so the icon
                    // stays on top and the line shows through the alpha-100 fill.
                    canvas.drawPath(path, fillPaint);
                    // drawPoint reads currentX and currentPoint[1], so it must come after both are
                    // set for entry i.
                    drawPoint(canvas, i);

                    ((HeartRatePoint) pointList.get(dataSize - 1 - i)).x = currentX;
                    ((HeartRatePoint) pointList.get(dataSize - 1 - i)).y = currentPoint[1];
                }
            }
            // The popup is drawn last so it covers the lines and icons; without setShowPop(true),
            // a selection only enlarges the icon.
            if (showPop && selectedIndex >= 0) {

                // Converts the dataList index to its pointList entry, which holds the drawn
                // position.
                int index = dataSize - 1 - selectedIndex;
                // The last entry (leftmost point) shifts the 200 px wide popup 30 px left of the
                // point; every other entry shifts it 95 px.
                if (selectedIndex == dataSize - 1) {
                    // If a popup placed above would start above the top edge, the popup is placed
                    // below the point instead.
                    if (((HeartRatePoint) pointList.get(index)).y - 130 < 0) {

                        // Below layout: pointer from y+15 to y+35, background from y+35 to y+135,
                        // pulse text at y+70 and date at y+110.
                        canvas.drawBitmap(pointerBelow,
                                ((HeartRatePoint) pointList.get(index)).x - 10,
                                ((HeartRatePoint) pointList.get(index)).y + 15,
                                linePaint);
                        canvas.drawBitmap(popupBackground,
                                ((HeartRatePoint) pointList.get(index)).x - 30,
                                ((HeartRatePoint) pointList.get(index)).y + 35,
                                linePaint);
                        canvas.drawText(
                                ((BpData) dataList.get(selectedIndex)).getPulse()
                                        + "bmp",
                                ((HeartRatePoint) pointList.get(index)).x - 15,
                                ((HeartRatePoint) pointList.get(index)).y + 70,
                                valuePaint);

                        canvas.drawText(
                                formatDateTime(((BpData) dataList
                                        .get(selectedIndex)).getRemark()),
                                ((HeartRatePoint) pointList.get(index)).x - 15,
                                ((HeartRatePoint) pointList.get(index)).y + 110,
                                datePaint);

                    } else {
                        // Above layout: pointer from y-35 to y-15, background from y-130 to y-30,
                        // pulse text at y-95 and date at y-55.
                        canvas.drawBitmap(selectedPointer,
                                ((HeartRatePoint) pointList.get(index)).x - 10,
                                ((HeartRatePoint) pointList.get(index)).y - 35,
                                linePaint);
                        canvas.drawBitmap(popupBackground,
                                ((HeartRatePoint) pointList.get(index)).x - 30,
                                ((HeartRatePoint) pointList.get(index)).y - 130,
                                linePaint);
                        canvas.drawText(
                                ((BpData) dataList.get(selectedIndex)).getPulse()
                                        + "bmp",
                                ((HeartRatePoint) pointList.get(index)).x - 15,
                                ((HeartRatePoint) pointList.get(index)).y - 95,
                                valuePaint);

                        canvas.drawText(
                                formatDateTime(((BpData) dataList
                                        .get(selectedIndex)).getRemark()),
                                ((HeartRatePoint) pointList.get(index)).x - 15,
                                ((HeartRatePoint) pointList.get(index)).y - 55,
                                datePaint);
                    }
                } else {
                    // Same vertical choice as for the leftmost point, with the wider left shift.
                    if (((HeartRatePoint) pointList.get(index)).y - 130 < 0) {
                        canvas.drawBitmap(pointerBelow,
                                ((HeartRatePoint) pointList.get(index)).x - 10,
                                ((HeartRatePoint) pointList.get(index)).y + 15,
                                linePaint);
                        // The 200 px background spans x-95 to x+105, close to centred on the
                        // point.
                        canvas.drawBitmap(popupBackground,
                                ((HeartRatePoint) pointList.get(index)).x - 95,
                                ((HeartRatePoint) pointList.get(index)).y + 35,
                                linePaint);
                        canvas.drawText(
                                ((BpData) dataList.get(selectedIndex)).getPulse()
                                        + "bmp",
                                ((HeartRatePoint) pointList.get(index)).x - 85,
                                ((HeartRatePoint) pointList.get(index)).y + 70,
                                valuePaint);

                        canvas.drawText(
                                formatDateTime(((BpData) dataList.get(selectedIndex)).getRemark()),
                                ((HeartRatePoint) pointList.get(index)).x - 80,
                                ((HeartRatePoint) pointList.get(index)).y + 110,
                                datePaint);

                    } else {
                        canvas.drawBitmap(selectedPointer,
                                ((HeartRatePoint) pointList.get(index)).x - 10,
                                ((HeartRatePoint) pointList.get(index)).y - 35,
                                linePaint);
                        canvas.drawBitmap(popupBackground,
                                ((HeartRatePoint) pointList.get(index)).x - 95,
                                ((HeartRatePoint) pointList.get(index)).y - 130,
                                linePaint);
                        canvas.drawText(
                                ((BpData) dataList.get(selectedIndex)).getPulse()
                                        + "bmp",
                                ((HeartRatePoint) pointList.get(index)).x - 85,
                                ((HeartRatePoint) pointList.get(index)).y - 95,
                                valuePaint);
                        canvas.drawText(
                                formatDateTime(((BpData) dataList.get(selectedIndex)).getRemark()),
                                ((HeartRatePoint) pointList.get(index)).x - 80,
                                ((HeartRatePoint) pointList.get(index)).y - 55,
                                datePaint);
                    }
                }
            }
        }

    }

    /**
     * Chooses the icon for entry i by its pulse and whether it is selected, and draws it at the
     * current draw position.
     */
    private void drawPoint(Canvas canvas, int i) {

        int bp = ((BpData) dataList.get(i)).getPulse();
        if (selectedIndex == i) {
            if (showPop) {
                // The dashed guide runs through the selected point over the full view height, only
                // while the popup is enabled.
                canvas.drawLine(currentX, 0, currentX, viewHeight, dashPaint);
            }
            // Pulses below 55 use the low icon, 55 to 100 inclusive the normal one, and above 100
            // the high one.
            if (bp < 55) {
                // The 32 px icon is offset by 18 rather than 16, so its centre sits 2 px up and
                // left of the point.
                canvas.drawBitmap(lowSelectedIcon, currentX - 18,
                        currentPoint[1] - 18, linePaint);

            } else if (bp >= 55 && bp <= 100) {
                canvas.drawBitmap(normalSelectedIcon, currentX - 18,
                        currentPoint[1] - 18, linePaint);

            } else {

                canvas.drawBitmap(highSelectedIcon, currentX - 18,
                        currentPoint[1] - 18, linePaint);
            }
        } else {
            if (bp < 55) {
                // The 20 px icon is offset by half its size, so it is centred on the point.
                canvas.drawBitmap(lowIcon, currentX - 10, currentPoint[1] - 10,
                        linePaint);

            } else if (bp >= 55 && bp <= 100) {
                canvas.drawBitmap(normalIcon, currentX - 10,
                        currentPoint[1] - 10, linePaint);

            } else {
                canvas.drawBitmap(highIcon, currentX - 10,
                        currentPoint[1] - 10, linePaint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (AppConfig.logEnabled) {
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the sizes from the specs as given, whatever their measure mode.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Leaves 140 px of width outside the point span; with a width of 480, the rightmost point
        // lands at 15 + 340 = 355.
        graphWidth = viewWidth - 140;
        graphHeight = viewHeight - 40;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
        if (AppConfig.logEnabled) {
            String displayMessage = "onMeasure...w:" + viewWidth + " h: "
                    + viewHeight;
        }

        // Six steps between seven grid rows: a height of 340 gives graphHeight 300 and step 50, so
        // the bottom row is at 330.
        stepHeight = graphHeight / 6;
        if (glucoseTreadListener != null && mode == 0) {
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // In mode 0 nothing is consumed, so touches pass to whatever lies beneath this view.
        if (mode != 0) {
            // Masking with 255 (ACTION_MASK) strips the pointer index bits from the action.
            switch (event.getAction() & 255) {
                case MotionEvent.ACTION_DOWN:
                    if (AppConfig.logEnabled) {
                    }
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    touchHit = 0;
                    // Tests points in dataList order and stops at the first whose box contains the
                    // touch, so where boxes overlap, the lower index wins.
                    int size = dataList.size();
                    for (int i = 0; i < size; i++) {
                        float y = ((HeartRatePoint) pointList.get(size
                                - 1 - i)).y;

                        // Recomputes x with the same spacing draw uses, while y comes from the
                        // position draw stored.
                        if (dataList.size() == 1) {
                            touchCenterX = 15;
                        } else {
                            touchCenterX = 15 + graphWidth / (dataList.size() - 1)
                                    * (size - 1 - i);
                        }

                        // A 120 by 120 box centred on the point, much larger than the icon.
                        if (touchCenterX + 60 > event.getX()
                                && touchCenterX - 60 < event.getX()
                                && y - 60 < event.getY()
                                && y + 60 > event.getY()) {
                            touchHit = 1;
                            touchHitIndex = i;
                            break;
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:

                    break;
                case MotionEvent.ACTION_MOVE:

                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                case MotionEvent.ACTION_UP:
                    if (AppConfig.logEnabled) {
                        String displayMessage = "movecenterline is " + touchHit;
                    }
                    // Counts as a tap only if the finger lifts within 10 px of where it went down
                    // on both axes; drags are ignored.
                    if (touchDownX - 10 < event.getX()
                            && event.getX() < touchDownX + 10
                            && touchDownY - 10 < event.getY()
                            && event.getY() < touchDownY + 10) {
                        // A tap away from every point leaves the current selection unchanged.
                        if (touchHit == 1) {
                            selectedIndex = touchHitIndex;
                            if (indexClickListener != null) {
                                indexClickListener.onIndexClick(selectedIndex);
                            }
                            invalidate();
                        }
                    }
                    break;
            }
            // Consuming ACTION_DOWN is what makes the view receive the later ACTION_UP.
            return true;
        }
        return false;
    }

    public void setGlucoseTreadLister(GlucoseTreadListener listener) {
        this.glucoseTreadListener = listener;
    }

    /**
     * The listener gets the dataList index of a tapped point after selectedIndex is updated; null
     * disables the callback.
     */
    public void setIndexOnClickListener(NozzleIndexListener listener) {
        this.indexClickListener = listener;
    }

    /**
     * Does not request a redraw; the change appears at the next draw, such as after
     * setSelectedIndex or a tap.
     */
    public void setShowPop(boolean bool) {
        this.showPop = bool;
    }
}
