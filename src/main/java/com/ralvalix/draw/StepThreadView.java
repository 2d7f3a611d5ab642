/*
 * Draws a sport history chart as a custom Android View in one of two modes fixed at construction.
 * Mode 0 paints only the unit, six value labels and seven horizontal grid lines; any other mode
 * paints the values as a filled line chart with level-based markers and an optional popup for the
 * selected entry. setData takes a list of StepData and one SportType, computes the value range and
 * label strings, and recreates one StepPoint per entry. onMeasure derives the chart width and row
 * height. draw maps each value to screen coordinates and stores them in chartPoints, and
 * onTouchEvent reads them back to turn a tap into a selected index and a listener call. setData
 * must run before a data-mode draw, and releaseBitmaps ends all drawing.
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
import com.ralvalix.health.step.StepAdapter;
import com.ralvalix.health.step.StepData;
import com.ralvalix.nozzle.NozzleIndexListener;

import java.util.ArrayList;
import java.util.List;

public class StepThreadView extends View {
    /**
     * On-screen positions of the entries as of the last draw, ordered left to right. Position k
     * holds data entry length-1-k, because the last list entry is drawn at leftMargin and the
     * first at the right end.
     */
    private List chartPoints;
    private float chartHeight;
    private float chartWidth;
    private Paint dashPaint;
    private Bitmap dotBitmap;
    /**
     * Data index found by the last ACTION_DOWN hit test; it is only meaningful while touchHit is
     * 1.
     */
    private int hitIndex;
    private ThreadMarkerO fatTreadListener;
    private Paint fillPaint;
    private Paint gridPaint;
    private Bitmap lowerPopIcon;
    private String lowerValue;
    private Paint linePaint;
    private Paint barPaint;
    private String midLowerValue;
    private String midUpperValue;
    /**
     * 0 selects the axis-and-grid rendering, and any other value selects the data rendering;
     * touches are handled only when it is non-zero.
     */
    private int mode;
    private float nextPointX;
    /**
     * Only element 1 of these three-element arrays is read or written. It holds the y of the
     * right-hand neighbour of the point being drawn.
     */
    private float[] nextPointY;
    private float pointX;
    /**
     * y of the point being drawn, in element 1. drawMarker reads pointX and pointY[1], so they
     * must be set for an index before drawMarker is called with it.
     */
    private float[] pointY;
    /**
     * Scratch x recomputed for each candidate during the touch test.
     */
    private float pointScreenX;
    private Bitmap pointBitmap;
    private Bitmap popArrowIcon;
    private Bitmap popBubbleBitmap;
    /**
     * Data index of the selected entry, or -1 for none. Every non-empty setData resets it to -1.
     */
    private int selectedIndex;
    private Bitmap selectedDotBitmap;
    private Bitmap selectedPointBitmap;
    /**
     * When true, draw adds a dashed vertical line through the selected point and the popup bubble.
     */
    private boolean showPop;
    private List stepDataList;
    private StepAdapter.SportType sportType;
    private Paint textPaint;
    private Paint unitPaint;
    /**
     * One sixth of (view height - 40), set in onMeasure. The value labels sit on rows 0 to 5 below
     * topMargin and the grid lines on rows 0 to 6.
     */
    private float rowHeight;
    /**
     * Holds the min and max of the plotted values as adjusted by setData; draw maps max to
     * topMargin and min to five rows lower.
     */
    private StepIntPoint range;
    private float topMargin;
    private String bottomValue;
    private Paint valuePaint;
    private float viewHeight;
    private float viewWidth;
    /**
     * x of the leftmost point, which is the last entry. draw also uses it as the y for values
     * above range.max.
     */
    private float leftMargin;
    /**
     * Values above this are skipped when finding range.max but still count toward range.min.
     */
    private int maxLimit;
    private String topValue;
    /**
     * Set to 1 when the last press landed within 60px of a point, otherwise 0.
     */
    private int touchHit;
    private float touchDownX;
    private float touchDownY;
    private NozzleIndexListener indexClickListener;
    /**
     * x at which the right-aligned axis labels end; the grid lines start 5px to its right.
     */
    private int labelOffset;
    /**
     * Unit in parentheses printed above the top label; setData replaces it for each SportType.
     */
    private String unitLabel;
    private String upperValue;

    /**
     * Sets defaults, then builds every Paint and every scaled bitmap once. type is stored in mode
     * and decides which rendering this instance does for its whole lifetime.
     */
    public StepThreadView(Context paramContext, int type) {
        super(paramContext);

        this.topMargin = 30.0F;
        this.rowHeight = 0.0F;
        this.selectedIndex = -1;

        this.dotBitmap = null;
        this.pointBitmap = null;
        this.selectedDotBitmap = null;
        this.selectedPointBitmap = null;
        this.lowerPopIcon = null;
        this.popArrowIcon = null;
        this.popBubbleBitmap = null;

        this.pointY = new float[3];

        this.pointX = 0.0F;

        this.nextPointY = new float[3];
        this.nextPointX = 0.0F;
        this.unitLabel = "(步)";

        this.mode = 0;
        this.leftMargin = 50.0F;
        this.maxLimit = 30000;
        this.labelOffset = 40;
        this.showPop = false;

        this.pointScreenX = 0.0F;
        this.touchDownX = 0.0F;
        this.touchDownY = 0.0F;
        this.touchHit = 0;
        this.hitIndex = 0;

        this.mode = type;
        this.chartPoints = new ArrayList();

        // range is always null at this point for a new instance, so a fresh one is made here;
        // setData repeats the check.
        if (this.range == null) {
            this.range = new StepIntPoint(this, (byte) 0);
        }

        this.textPaint = new Paint(2);
        this.textPaint.setStrokeWidth(1.0F);
        this.textPaint.setColor(-16777216);
        this.textPaint.setAntiAlias(true);
        // Right alignment makes the x passed to drawText the right end of each label, so labels of
        // any width end at labelOffset.
        this.textPaint.setTextAlign(Paint.Align.RIGHT);
        this.textPaint.setTextSize(10.0F);

        this.gridPaint = new Paint(2);
        this.gridPaint.setAntiAlias(true);
        this.gridPaint.setStrokeWidth(0.3F);
        this.gridPaint.setColor(-1);

        this.barPaint = new Paint(2);
        this.barPaint.setStyle(Paint.Style.STROKE);
        this.barPaint.setStrokeWidth(1.0F);
        this.barPaint.setColor(Color.rgb(159, 174, 221));
        this.barPaint.setAntiAlias(true);
        this.barPaint.setDither(true);

        this.linePaint = new Paint(2);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(1.0F);
        this.linePaint.setColor(-1);
        this.linePaint.setAntiAlias(true);

        this.fillPaint = new Paint(2);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeWidth(2.0F);
        this.fillPaint.setColor(Color.rgb(159, 174, 221));
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setAlpha(100);

        this.dashPaint = new Paint(2);
        this.dashPaint.setStrokeWidth(3.0F);
        this.dashPaint.setColor(-1);
        // Dashes of 8px drawn and 8px skipped, starting 1px into the pattern; this paint draws the
        // selection line.
        this.dashPaint.setPathEffect(new DashPathEffect(new float[] { 8.0F,
                8.0F, 8.0F, 8.0F }, 1.0F));
        this.dashPaint.setAntiAlias(true);

        // valuePaint prints the value line of the popup and unitPaint its date line.
        this.valuePaint = new Paint(2);
        this.valuePaint.setStrokeWidth(2.0F);
        this.valuePaint.setColor(-16777216);
        this.valuePaint.setAntiAlias(true);
        this.valuePaint.setTextSize(15.0F);

        this.unitPaint = new Paint(2);
        this.unitPaint.setStrokeWidth(1.0F);
        this.unitPaint.setColor(Color.rgb(142, 144, 148));
        this.unitPaint.setAntiAlias(true);
        this.unitPaint.setTextSize(15.0F);

        // Each icon is decoded from a drawable resource and rescaled: the normal markers and popup
        // arrows to 20x20, the selected markers to 32x32 and the bubble to 160x80. The fixed
        // offsets used in drawMarker and draw assume these sizes. The null checks always pass in
        // the constructor.
        if (this.dotBitmap == null) {
            this.dotBitmap = BitmapFactory.decodeResource(getResources(),
                    2130837609);
            this.dotBitmap = Bitmap.createScaledBitmap(this.dotBitmap, 20, 20,
                    true);
        }
        if (this.pointBitmap == null) {
            this.pointBitmap = BitmapFactory.decodeResource(getResources(),
                    2130837604);
            this.pointBitmap = Bitmap.createScaledBitmap(this.pointBitmap, 20,
                    20, true);
        }
        if (this.selectedDotBitmap == null) {
            this.selectedDotBitmap = BitmapFactory.decodeResource(
                    getResources(), 2130837610);
            this.selectedDotBitmap = Bitmap.createScaledBitmap(
                    this.selectedDotBitmap, 32, 32, true);
        }
        if (this.selectedPointBitmap == null) {
            this.selectedPointBitmap = BitmapFactory.decodeResource(
                    getResources(), 2130837605);
            this.selectedPointBitmap = Bitmap.createScaledBitmap(
                    this.selectedPointBitmap, 32, 32, true);
        }
        if (this.lowerPopIcon == null) {
            this.lowerPopIcon = BitmapFactory.decodeResource(getResources(),
                    2130837893);
            this.lowerPopIcon = Bitmap.createScaledBitmap(this.lowerPopIcon,
                    20, 20, true);
        }
        if (this.popArrowIcon == null) {
            this.popArrowIcon = BitmapFactory.decodeResource(getResources(),
                    2130837894);
            this.popArrowIcon = Bitmap.createScaledBitmap(this.popArrowIcon,
                    20, 20, true);
        }
        if (this.popBubbleBitmap == null) {
            this.popBubbleBitmap = BitmapFactory.decodeResource(getResources(),
                    2130837661);
            this.popBubbleBitmap = Bitmap.createScaledBitmap(
                    this.popBubbleBitmap, 160, 80, true);
        }
    }

    /**
     * Returns the entry's value for the given type as a float, or 0 for a type none of the
     * branches match. index is a data index into stepDataList, not a chartPoints position.
     */
    private float getValue(StepAdapter.SportType itemType, int index) {
        float value = 0.0F;
        if (itemType == StepAdapter.SportType.STEP)
            value = ((StepData) this.stepDataList.get(index)).getStep();
        else if (itemType == StepAdapter.SportType.DISTANCE)
            value = ((StepData) this.stepDataList.get(index)).getDistance();
        else if (itemType == StepAdapter.SportType.TIME)
            value = ((StepData) this.stepDataList.get(index)).getTime();
        else if (itemType == StepAdapter.SportType.CAL) {
            value = ((StepData) this.stepDataList.get(index)).getCal();
        }
        return value;
    }

    private static String getUnit(StepAdapter.SportType itemType) {
        // The unit is appended to the popup value with no space; an unmatched type gives no unit.
        String unit = "";
        if (itemType == StepAdapter.SportType.STEP)
            unit = "步";
        else if (itemType == StepAdapter.SportType.DISTANCE)
            unit = "m";
        else if (itemType == StepAdapter.SportType.TIME)
            unit = "min";
        else if (itemType == StepAdapter.SportType.CAL) {
            unit = "kcal";
        }
        return unit;
    }

    // "yyyy-MM-dd HH:mm..." -> "yyyy.MM.dd HH:mm"
    private static String formatDateTime(String str) {
        // The input needs at least 11 characters or substring throws. Characters 4, 7 and 10 are
        // dropped whatever they are, and the time part is cut off after character 16.
        return new StringBuilder(String.valueOf(str.substring(0, 4)))
                .append(".").append(str.substring(5, 7)).append(".")
                .append(str.substring(8, 10)).append(" ").append(str.substring(11, str.length() <= 16 ? str.length() : 16))
                .toString();
    }

    /**
     * Picks the entry's level for the current sportType and draws the matching marker at pointX,
     * pointY[1], which the caller must already have set for this index. Levels 0 and 1 use the dot
     * bitmaps and level 2 the point bitmaps; any other level draws no marker. The selected entry
     * gets the 32px bitmap with its top-left corner 20px up and left of the point, and the others
     * get a 20px bitmap centred on it.
     */
    private void drawMarker(Canvas canvas, int index) {
        int sportTag = 0;

        if (this.sportType == StepAdapter.SportType.STEP) {
            sportTag = ((StepData) this.stepDataList.get(index)).getStepLevel();
        } else if (this.sportType == StepAdapter.SportType.DISTANCE) {
            sportTag = ((StepData) this.stepDataList.get(index)).getDistanceLevel();
        } else if (this.sportType == StepAdapter.SportType.TIME) {
            sportTag = ((StepData) this.stepDataList.get(index)).getTimeLevel();
        } else if (this.sportType == StepAdapter.SportType.CAL) {
            sportTag = ((StepData) this.stepDataList.get(index)).getCalLevel();
        }

        if (this.selectedIndex == index) {
            if (this.showPop) {
                // The selection line runs over the full view height, from 0 to viewHeight.
                canvas.drawLine(this.pointX, 0.0F, this.pointX, this.viewHeight,
                        this.dashPaint);
            }
            if ((sportTag == 1) || (sportTag == 0)) {
                canvas.drawBitmap(this.selectedDotBitmap, this.pointX - 20.0F,
                        this.pointY[1] - 20.0F, this.barPaint);
            } else if (sportTag == 2) {
                canvas.drawBitmap(this.selectedPointBitmap, this.pointX - 20.0F,
                        this.pointY[1] - 20.0F, this.barPaint);
            }
        } else if ((sportTag == 1) || (sportTag == 0)) {
            canvas.drawBitmap(this.dotBitmap, this.pointX - 10.0F,
                    this.pointY[1] - 10.0F, this.barPaint);
        } else if (sportTag == 2) {
            canvas.drawBitmap(this.pointBitmap, this.pointX - 10.0F,
                    this.pointY[1] - 10.0F, this.barPaint);
        }
    }

    /**
     * Recycles each decoded bitmap that is not already recycled, so a second call does nothing
     * more. The bitmaps are never reloaded, and drawing a recycled Bitmap on a Canvas throws, so
     * the view must not draw again after this call.
     */
    public final void releaseBitmaps() {
        if ((this.dotBitmap != null) && (!this.dotBitmap.isRecycled()))
            this.dotBitmap.recycle();
        if ((this.pointBitmap != null) && (!this.pointBitmap.isRecycled()))
            this.pointBitmap.recycle();
        if ((this.selectedDotBitmap != null)
                && (!this.selectedDotBitmap.isRecycled()))
            this.selectedDotBitmap.recycle();
        if ((this.selectedPointBitmap != null)
                && (!this.selectedPointBitmap.isRecycled()))
            this.selectedPointBitmap.recycle();
        if ((this.lowerPopIcon != null) && (!this.lowerPopIcon.isRecycled()))
            this.lowerPopIcon.recycle();
        if ((this.popArrowIcon != null) && (!this.popArrowIcon.isRecycled()))
            this.popArrowIcon.recycle();
        if ((this.popBubbleBitmap != null)
                && (!this.popBubbleBitmap.isRecycled()))
            this.popBubbleBitmap.recycle();
        // System.gc only requests a collection; it does not force one.
        System.gc();
    }

    /**
     * No range check is done here. The popup in draw reads chartPoints at length - 1 - index, so
     * an index outside 0 to length - 1 fails there while showPop is true.
     */
    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
        invalidate();
    }

    public final void setData(List stepDataList,
                              StepAdapter.SportType itemType) {
        // The list is stored even when empty. An empty list leaves the range, labels, points and
        // selection from the previous call in place and does not redraw.
        this.stepDataList = stepDataList;
        if (this.stepDataList.size() != 0) {
            this.chartPoints.clear();
            this.sportType = itemType;

            if (itemType == StepAdapter.SportType.STEP)
                this.unitLabel = "(步)";
            else if (itemType == StepAdapter.SportType.DISTANCE)
                this.unitLabel = "(m)";
            else if (itemType == StepAdapter.SportType.TIME)
                this.unitLabel = "(min)";
            else if (itemType == StepAdapter.SportType.CAL) {
                this.unitLabel = "(kcal)";
            }
            if (this.range == null) {
                this.range = new StepIntPoint(this, (byte) 0);
            }
            // The scan starts with min at Integer.MAX_VALUE, so the first value always replaces
            // it, and with max at 0.
            this.range.min = 0;
            this.range.max = 0;
            this.range.min = Integer.MAX_VALUE;

            // values above maxLimit are ignored for the maximum
            for (int index = 0; index < this.stepDataList.size(); index++) {
                // Example with maxLimit 30000: values 500, 40000 and 12345 give min 500 and max
                // 12345, because 40000 counts toward min but is skipped for max. A SportType
                // matching no branch leaves min at Integer.MAX_VALUE and max at 0.
                if (itemType == StepAdapter.SportType.STEP) {
                    if (this.range.min > ((StepData) this.stepDataList
                            .get(index)).getStep()) {
                        this.range.min = ((StepData) this.stepDataList
                                .get(index))
                                .getStep();
                    }

                    if ((((StepData) this.stepDataList.get(index)).getStep()) > this.maxLimit) {
                        continue;
                    }
                    if (this.range.max < ((StepData) this.stepDataList
                            .get(index)).getStep())
                        this.range.max = ((StepData) this.stepDataList
                                .get(index))
                                .getStep();
                    continue;
                }
                if (itemType == StepAdapter.SportType.DISTANCE) {
                    if (this.range.min > ((StepData) this.stepDataList
                            .get(index)).getDistance()) {
                        this.range.min = ((StepData) this.stepDataList
                                .get(index))
                                .getDistance();
                    }

                    if ((((StepData) this.stepDataList.get(index)).getDistance()) > this.maxLimit) {
                        continue;
                    }
                    if (this.range.max < ((StepData) this.stepDataList
                            .get(index)).getDistance())
                        this.range.max = ((StepData) this.stepDataList
                                .get(index))
                                .getDistance();
                    continue;
                }
                if (itemType == StepAdapter.SportType.TIME) {
                    if (this.range.min > ((StepData) this.stepDataList
                            .get(index)).getTime()) {
                        this.range.min = ((StepData) this.stepDataList
                                .get(index))
                                .getTime();
                    }

                    if ((((StepData) this.stepDataList.get(index)).getTime()) > this.maxLimit) {
                        continue;
                    }
                    if (this.range.max < ((StepData) this.stepDataList
                            .get(index)).getTime())
                        this.range.max = ((StepData) this.stepDataList
                                .get(index))
                                .getTime();
                    continue;
                }
                if (itemType != StepAdapter.SportType.CAL)
                    continue;
                if (this.range.min > ((StepData) this.stepDataList
                        .get(index)).getCal()) {
                    this.range.min = ((StepData) this.stepDataList
                            .get(index))
                            .getCal();
                }

                if ((((StepData) this.stepDataList.get(index)).getCal()) > this.maxLimit) {
                    continue;
                }
                if (this.range.max < ((StepData) this.stepDataList
                        .get(index)).getCal()) {
                    this.range.max = ((StepData) this.stepDataList
                            .get(index))
                            .getCal();
                }

            }

            // One StepPoint per entry. Their coordinates are written only by draw, so the touch
            // test reads positions from the last draw.
            for (int i = 0; i < this.stepDataList.size(); i++) {
                // The new points have no coordinates yet. draw writes them, so a touch before the
                // next draw reads unset y values.
                StepPoint point = new StepPoint(this, (byte) 0);
                this.chartPoints.add(point);
            }

            // A min below 0 becomes 0, and a min at or above 30000 becomes 29990. max is still 0
            // only when no value raised it, and then becomes 30000. A flat series gets max = min +
            // 10 so that max - min, used as a divisor in draw, is not zero. For example, all
            // values 500 give a range of 500 to 510.
            if (this.range.min < 0) {
                this.range.min = 0;
            } else if (this.range.min >= 30000) {
                this.range.min = 29990;
            }
            if (this.range.max == 0)
                this.range.max = 30000;
            if ((this.range.max == this.range.min) || (0 >= this.range.max)) {
                this.range.max = (this.range.min + 10);
            }
            // avg is one fifth of the span, and the labels step down from max by it. Math.round
            // returns an int here and the division by 10 is integer division, so every label is a
            // whole number. Example for range 0 to 12345: avg 2469, and the labels are 12345,
            // 9876, 7407, 4938, 2469 and 0.
            float avg = (this.range.max - this.range.min) / 5.0F;

            this.topValue = new StringBuilder(String.valueOf(this.range.max))
                    .toString();

            this.upperValue = new StringBuilder(String.valueOf(Math
                    .round((this.range.max - avg) * 10.0F) / 10)).toString();

            this.midUpperValue = new StringBuilder(String.valueOf(Math
                    .round((this.range.max - 2.0F * avg) * 10.0F) / 10))
                    .toString();

            this.midLowerValue = new StringBuilder(String.valueOf(Math
                    .round((this.range.min + 2.0F * avg) * 10.0F) / 10))
                    .toString();

            this.lowerValue = new StringBuilder(String.valueOf(Math
                    .round((avg + this.range.min) * 10.0F) / 10)).toString();

            this.bottomValue = new StringBuilder(String.valueOf(this.range.min))
                    .toString();
            // The selection is cleared so that an index from the previous list is not highlighted
            // in the new one.
            this.selectedIndex = -1;

            invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (AppConfig.logEnabled) ;
        if (this.mode == 0) {
            if (this.topValue != null) {
                this.textPaint.setTextSize(10.0F);
                // The unit label is drawn at half of topMargin, above the top value. Each value
                // label sits with its baseline 5px below its grid row; with rowHeight 100 the
                // baselines are 35, 135, ..., 535.
                canvas.drawText(this.unitLabel, this.labelOffset, this.topMargin / 2.0F,
                        this.textPaint);

                this.textPaint.setTextSize(15.0F);
                canvas.drawText(this.topValue, this.labelOffset, this.topMargin + 5.0F, this.textPaint);
                canvas.drawText(this.upperValue, this.labelOffset, this.topMargin
                        + this.rowHeight + 5.0F, this.textPaint);
                canvas.drawText(this.midUpperValue, this.labelOffset, this.topMargin
                        + 2.0F * this.rowHeight + 5.0F, this.textPaint);
                canvas.drawText(this.midLowerValue, this.labelOffset, this.topMargin
                        + 3.0F * this.rowHeight + 5.0F, this.textPaint);
                canvas.drawText(this.lowerValue, this.labelOffset, this.topMargin
                        + 4.0F * this.rowHeight + 5.0F, this.textPaint);
                canvas.drawText(this.bottomValue, this.labelOffset, this.topMargin
                        + 5.0F * this.rowHeight + 5.0F, this.textPaint);
                // Row 6, the bottom grid line, gets an empty label, so nothing shows there.
                canvas.drawText("", this.labelOffset, this.topMargin
                        + 6.0F * this.rowHeight + 5.0F, this.textPaint);
            }

            // Seven lines for rows 0 to 6, from labelOffset + 5 to 10px short of the right edge.
            // With a view height of 640 they fall at y = 30, 130, ..., 630.
            for (int i = 0; i < 7; i++) {
                canvas.drawLine(this.labelOffset + 5, this.topMargin + i
                        * this.rowHeight, this.viewWidth - 10.0F, this.topMargin
                        + i * this.rowHeight, this.gridPaint);
            }
        } else {
            int length = this.stepDataList.size();

            if (length == 0)
                return;
            // values below the minimum are placed under the bottom grid line
            if (1 == length) {
                // A single entry is drawn alone at leftMargin with its marker, with no line or
                // fill.
                this.pointX = this.leftMargin;
                float value = getValue(this.sportType, 0);
                // Values in range map linearly from topMargin for max down to five rows lower for
                // min. Example with range 0 to 12345 and rowHeight 100: 4938 gives 30 + 7407 * 500
                // / 12345 = 330, 12345 gives 30 and 0 gives 530. Values below min go up to one
                // further row down, scaled by min, and values above max are placed at y =
                // leftMargin.
                if (value < this.range.min) {
                    this.pointY[1] = (this.topMargin + 5.0F * this.rowHeight + (this.range.min - value)
                            * this.rowHeight / this.range.min);
                } else if ((value >= this.range.min) && (value <= this.range.max)) {
                    this.pointY[1] = (this.topMargin + (this.range.max - value) * 5.0F
                            * this.rowHeight / (this.range.max - this.range.min));
                } else {
                    this.pointY[1] = this.leftMargin;
                }
                drawMarker(canvas, 0);

                ((StepPoint) this.chartPoints.get(0)).x = this.pointX;
                ((StepPoint) this.chartPoints.get(0)).y = this.pointY[1];
            } else {
                // Entries are walked from the last, drawn leftmost, to the first, drawn rightmost.
                // Example with length 4 and chartWidth 600: the spacing is 200, so entries 3, 2, 1
                // and 0 land at x = 50, 250, 450 and 650.
                for (int i = length - 1; i >= 0; i--) {
                    if (i == length - 1) {
                        this.pointX = this.leftMargin;
                    } else {
                        this.pointX = (this.leftMargin + this.chartWidth / (length - 1)
                                * (length - i - 1));
                    }

                    float value = getValue(this.sportType, i);
                    if (value < this.range.min) {
                        this.pointY[1] = (this.topMargin + 5.0F * this.rowHeight + (this.range.min - value)
                                * this.rowHeight / this.range.min);
                    } else if ((value >= this.range.min) && (value <= this.range.max)) {
                        this.pointY[1] = (this.topMargin + (this.range.max - value) * 5.0F
                                * this.rowHeight / (this.range.max - this.range.min));
                    } else {
                        this.pointY[1] = this.leftMargin;
                    }

                    // For i > 0 the neighbour is entry i - 1, one spacing to the right. At i == 0
                    // nothing is recomputed, so nextPoint still holds entry 0's own position from
                    // the previous iteration and the segment and fill below have zero width.
                    if (i > 0) {
                        value = getValue(this.sportType, i - 1);
                        if (value < this.range.min) {
                            this.nextPointY[1] = (this.topMargin + 5.0F * this.rowHeight
                                    + (this.range.min - value) * this.rowHeight
                                    / this.range.min);
                        } else if ((value >= this.range.min)
                                && (value <= this.range.max)) {
                            this.nextPointY[1] = (this.topMargin + (this.range.max - value) * 5.0F
                                    * this.rowHeight / (this.range.max - this.range.min));
                        } else {
                            this.nextPointY[1] = this.leftMargin;
                        }
                        this.nextPointX = (this.leftMargin + this.chartWidth / (length - 1) * (length
                                - i - 1 + 1));
                    }

                    canvas.drawLine(this.pointX, this.pointY[1], this.nextPointX,
                            this.nextPointY[1], this.linePaint);

                    // Each segment gets a quadrilateral from the line down to the bottom of the
                    // view, filled with the semi-transparent colour (alpha 100).
                    Path fillPath = new Path();
                    fillPath.moveTo(this.nextPointX, this.nextPointY[1]);
                    fillPath.lineTo(this.pointX, this.pointY[1]);

                    fillPath.lineTo(this.pointX, this.viewHeight);
                    fillPath.lineTo(this.nextPointX, this.viewHeight);
                    fillPath.close();
                    canvas.drawPath(fillPath, this.fillPaint);

                    // Each marker is drawn after both segments that touch its point, so it sits on
                    // top of the lines. The point is then stored at chartPoints position length -
                    // 1 - i for the popup and the touch test.
                    drawMarker(canvas, i);

                    ((StepPoint) this.chartPoints.get(length - 1 - i)).x = this.pointX;
                    ((StepPoint) this.chartPoints.get(length - 1 - i)).y = this.pointY[1];
                }
            }

            // popup goes below the point when there is no room above it
            if ((this.showPop) && (this.selectedIndex >= 0)) {
                // Turns the data index into a chartPoints position. The bubble goes above the
                // point when y - 130 is not negative, spanning y - 130 to y - 50 with the arrow at
                // y - 35; otherwise the arrow goes at y + 15 and the bubble spans y + 35 to y +
                // 115. For example, a point at y = 100 gets the bubble below and a point at y =
                // 330 gets it above.
                int index = length - 1 - this.selectedIndex;
                // The last index's (leftmost) 160px bubble starts 15px left of the point and the
                // others start 95px left. The vertical layout is the same in both cases.
                if (this.selectedIndex == length - 1) {
                    if (((StepPoint) this.chartPoints.get(index)).y - 130.0F < 0.0F) {
                        canvas.drawBitmap(this.popArrowIcon,
                                ((StepPoint) this.chartPoints.get(index)).x- 10.0F,
                                ((StepPoint) this.chartPoints.get(index)).y + 15.0F, this.dashPaint);
                        canvas.drawBitmap(this.popBubbleBitmap,
                                ((StepPoint) this.chartPoints.get(index)).x - 15.0F,
                                ((StepPoint) this.chartPoints.get(index)).y + 35.0F, this.dashPaint);
                        // The value is printed via String.valueOf(float), so a step value of 4938
                        // shows as "4938.0步".
                        canvas.drawText(
                                new StringBuilder(String.valueOf(getValue(
                                        this.sportType, this.selectedIndex)))
                                        .append(getUnit(this.sportType))
                                        .toString(),
                                20.0F + ((StepPoint) this.chartPoints
                                        .get(index)).x, ((StepPoint) this.chartPoints.get(index)).y
                                        + 70.0F, this.valuePaint);
                        canvas.drawText(
                                formatDateTime(((StepData) this.stepDataList
                                        .get(this.selectedIndex)).getDate()),
                                ((StepPoint) this.chartPoints.get(index)).x, ((StepPoint) this.chartPoints.get(index)).y
                                        + 100.0F, this.unitPaint);
                    } else {
                        canvas.drawBitmap(this.lowerPopIcon,
                                ((StepPoint) this.chartPoints.get(index)).x - 10.0F,
                                ((StepPoint) this.chartPoints.get(index)).y - 35.0F, this.dashPaint);
                        canvas.drawBitmap(this.popBubbleBitmap,
                                ((StepPoint) this.chartPoints.get(index)).x - 15.0F,
                                ((StepPoint) this.chartPoints.get(index)).y - 130.0F, this.dashPaint);
                        canvas.drawText(
                                new StringBuilder(String.valueOf(getValue(
                                        this.sportType, this.selectedIndex)))
                                        .append(getUnit(this.sportType))
                                        .toString(),
                                20.0F + ((StepPoint) this.chartPoints
                                        .get(index)).x, ((StepPoint) this.chartPoints.get(index)).y
                                        - 95.0F, this.valuePaint);
                        canvas.drawText(
                                formatDateTime(((StepData) this.stepDataList
                                        .get(this.selectedIndex)).getDate()), ((StepPoint) this.chartPoints
                                        .get(index)).x, ((StepPoint) this.chartPoints.get(index)).y - 55.0F,
                                this.unitPaint);
                    }
                } else if (((StepPoint) this.chartPoints.get(index)).y - 130.0F < 0.0F) {
                    canvas.drawBitmap(this.popArrowIcon,
                            ((StepPoint) this.chartPoints.get(index)).x - 10.0F, ((StepPoint) this.chartPoints.get(index)).y + 15.0F,
                            this.dashPaint);
                    // Other entries start the bubble 95px left of the point, with the value text
                    // at x - 45 and the date at x - 80.
                    canvas.drawBitmap(this.popBubbleBitmap,
                            ((StepPoint) this.chartPoints.get(index)).x - 95.0F, ((StepPoint) this.chartPoints.get(index)).y + 35.0F,
                            this.dashPaint);
                    canvas.drawText(
                            new StringBuilder(String.valueOf(getValue(
                                    this.sportType, this.selectedIndex)))
                                    .append(getUnit(this.sportType)).toString(),
                            ((StepPoint) this.chartPoints.get(index)).x - 45.0F, ((StepPoint) this.chartPoints.get(index)).y + 70.0F,
                            this.valuePaint);
                    canvas.drawText(
                            formatDateTime(((StepData) this.stepDataList
                                    .get(this.selectedIndex)).getDate()), ((StepPoint) this.chartPoints
                                    .get(index)).x - 80.0F, ((StepPoint) this.chartPoints.get(index)).y + 100.0F,
                            this.unitPaint);
                } else {
                    canvas.drawBitmap(this.lowerPopIcon,
                            ((StepPoint) this.chartPoints.get(index)).x - 10.0F,
                            ((StepPoint) this.chartPoints.get(index)).y - 35.0F, this.dashPaint);
                    canvas.drawBitmap(this.popBubbleBitmap,
                            ((StepPoint) this.chartPoints.get(index)).x - 95.0F,
                            ((StepPoint) this.chartPoints.get(index)).y - 130.0F, this.dashPaint);
                    canvas.drawText(
                            new StringBuilder(String.valueOf(getValue(
                                    this.sportType, this.selectedIndex)))
                                    .append(getUnit(this.sportType)).toString(),
                            ((StepPoint) this.chartPoints.get(index)).x - 45.0F, ((StepPoint) this.chartPoints.get(index)).y - 95.0F,
                            this.valuePaint);
                    canvas.drawText(
                            formatDateTime(((StepData) this.stepDataList
                                    .get(this.selectedIndex)).getDate()), ((StepPoint) this.chartPoints
                                    .get(index)).x - 80.0F, ((StepPoint) this.chartPoints.get(index)).y - 55.0F,
                            this.unitPaint);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean paramBoolean, int paramInt1,
                            int paramInt2, int paramInt3, int paramInt4) {
        super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
        if (AppConfig.logEnabled)
            ;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The raw spec sizes are taken whatever the spec mode, and the same sizes are reported as
        // the measured dimension. Example for 720x640: chartWidth 580, chartHeight 600 and
        // rowHeight 100, so points span x = 50 to 630.
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);

        this.chartWidth = (this.viewWidth - 140.0F);

        this.chartHeight = (this.viewHeight - 40.0F);
        setMeasuredDimension((int) this.viewWidth, (int) this.viewHeight);

        if (AppConfig.logEnabled)
            ;
        // rowHeight is recomputed on every measure, so draw and the touch test use the current
        // size, while setData does not depend on it.
        this.rowHeight = (this.chartHeight / 6.0F);

        if ((this.fatTreadListener != null) && (this.mode == 0))
            ;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Only the data mode consumes touches. Returning true for every action makes the view
        // receive the later ACTION_UP, while mode 0 returns false and lets the event go on to its
        // parent.
        if (this.mode != 0) {
            switch (event.getAction() & 0xFF) {
                // The masked action codes 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP. Any
                // other action is consumed without effect.
                case 0:
                    if (AppConfig.logEnabled);
                    this.touchDownX = event.getX();
                    this.touchDownY = event.getY();
                    // touchHit is cleared on every press, so a press away from the points cancels
                    // the hit from an earlier press.
                    this.touchHit = 0;
                    int length = this.stepDataList.size();
                    // find the point within 60px of the touch
                    for (int i = 0; i < length; i++) {
                        // Data indexes are scanned from 0, the rightmost point, and the loop stops
                        // at the first match, so where boxes overlap the entry further right wins.
                        // The box is open: |dx| < 60 and |dy| < 60. Example: a point at (250, 330)
                        // is hit by a press at (300, 380). y comes from chartPoints, so draw must
                        // have run since setData.
                        float ptY = ((StepPoint) this.chartPoints
                                .get(length - 1 - i)).y;

                        if (this.stepDataList.size() == 1) {
                            this.pointScreenX = this.leftMargin;
                        } else {
                            // x is recomputed from the index starting at leftMargin, while y comes from
                            // the last draw. i is a data index, so chartPoints is read at length -
                            // 1 - i.
                            this.pointScreenX = (this.leftMargin + this.chartWidth
                                    / (this.stepDataList.size() - 1)
                                    * (length - 1 - i));
                        }
                        if ((this.pointScreenX + 60.0F > event.getX()
                                && this.pointScreenX - 60.0F < event.getX()
                                && ptY - 60.0F < event.getY() && ptY + 60.0F > event
                                .getY())) {
                            this.touchHit = 1;
                            this.hitIndex = i;
                            break;
                        }
                    }

                    break;
                case 1:
                    String str = "movecenterline is " + this.touchHit;
                    if (AppConfig.logEnabled)
                        ;
                    // a tap (release within 10px of the press) on a hit point selects it
                    if ((this.touchDownX - 10.0F < event.getX()
                            && event.getX() < this.touchDownX + 10.0F
                            && this.touchDownY - 10.0F < event.getY()
                            && event.getY() < this.touchDownY + 10.0F && this.touchHit == 1)) {
                        this.selectedIndex = this.hitIndex;
                        if (this.indexClickListener != null) {
                            this.indexClickListener
                                    .onIndexClick(this.selectedIndex);
                        }
                        invalidate();
                    }
                    break;
            }

            return true;
        }
        return false;
    }

    public void setFatTreadLister(ThreadMarkerO fatlistener) {
        this.fatTreadListener = fatlistener;
    }

    /**
     * The listener receives the data index of each entry selected by a tap, not the chartPoints
     * position.
     */
    public void setIndexOnClickListener(NozzleIndexListener listener) {
        this.indexClickListener = listener;
    }

    public void setShowPop(boolean showpop) {
        // No invalidate is done here, so the change shows only on the next draw.
        this.showPop = showpop;
    }

}
