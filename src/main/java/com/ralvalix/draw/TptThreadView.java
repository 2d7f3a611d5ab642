/*
 * Draws a temperature trend chart in one of two roles chosen by the constructor's viewNum: mode 0
 * paints only the 0–60 ℃ axis labels and grid lines and ignores touches, while any other mode
 * plots the TptData list as connected markers with a translucent fill beneath. onMeasure must run
 * before drawing because it derives plotWidth, plotHeight and stepY, which both modes use to map a
 * temperature to a y coordinate. During draw the plot mode records each marker's screen position
 * in points, and onTouchEvent reads those positions to hit-test taps, set selectedIndex, notify
 * the NozzleIndexListener and redraw. A selected reading gets a larger icon and, when showPop is
 * on, a dashed guide line and a popup with its value and formatted time. setData must be called
 * before a plot-mode view draws or is touched.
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
import com.ralvalix.health.tpt.TptData;
import com.ralvalix.nozzle.NozzleIndexListener;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TptThreadView extends View {

  /**
   * Vertical pixel span mapped to 0–60 ℃, set in onMeasure as the view height minus the 30 px top
   * margin and a 10 px bottom gap.
   */
  private float plotHeight;
  private Paint textPaint;
  private Paint gridPaint;
  private Paint strokePaint;
  private Paint lineStrokePaint;
  private Paint fillPaint;
  private Paint dashPaint;
  private Paint valuePaint;
  private Paint datePaint;
  /**
   * Divisor in the y mapping, so plotHeight / maxTemp is the number of pixels per degree.
   */
  private final int maxTemp = 60;// 纵轴顶端最高温度值

  /**
   * Y of the 60 ℃ line; readings above 60 ℃ are pinned at y = 15, inside this margin.
   */
  private float topMargin = 30;
  /**
   * Pixel height of one 10 ℃ grid band, plotHeight / 6, set in onMeasure and 0 until the view is
   * measured.
   */
  private float stepY = 0;

  /**
   * Readings cast to TptData; index 0 is drawn at the right edge and the last element at x = 15 on
   * the left.
   */
  private List data;

  /**
   * Index into data (not into points) of the highlighted reading, or -1 for none; each non-empty
   * setData resets it to -1.
   */
  private int selectedIndex = -1;
  /**
   * Rank icons: 20 px markers for ranks 0–5 here, 32 px selected variants below, then the 20 px
   * popup arrows and the 200×100 popup background, all decoded and scaled in the constructor.
   */
  private Bitmap markerIcon1 =null;
  private Bitmap markerIcon2 =null;
  private Bitmap markerIcon0 =null;
  private Bitmap markerIcon3 =null;
  private Bitmap markerIcon4 =null;
  private Bitmap markerIcon5 =null;
  private Bitmap selectedIcon2 =null;
  private Bitmap selectedIcon1 =null;
  private Bitmap selectedIcon0 =null;
  private Bitmap selectedIcon3 =null;
  private Bitmap selectedIcon4 =null;
  private Bitmap selectedIcon5 =null;
  private Bitmap popArrowUp = null;
  private Bitmap popArrowDown = null;
  private Bitmap popBackground = null;

  /**
   * Only element 1 is used, as the y of the point being drawn, paired with currentX; drawPoint
   * reads both, so they must be set before it is called.
   */
  private float[] currentPoint = new float[3];

  private float currentX = 0;
  /**
   * Element 1 and previousX hold the y and x of the neighbour to the right, data[i - 1], which is
   * the other end of each segment.
   */
  private float[] previousPoint = new float[3];
  private float previousX = 0;
  // 各数据点在屏幕上的位置，顺序与 data 相反
  private List points;
  /**
   * 0 selects the axis panel, any other value the plot; fixed by the constructor.
   */
  private int mode = 0;
  /**
   * Raw sizes from the measure specs; the fill polygons reach down to height and the grid lines to
   * width - 10.
   */
  private float width;
  private float height;
  /**
   * Width minus 140 px; the x span from the leftmost point at 15 to the rightmost at plotWidth +
   * 15.
   */
  private float plotWidth;

  private GlucoseTreadListener treadListener;

  /**
   * When true, the selected reading also gets the dashed guide and the popup.
   */
  private boolean showPop = false;

  /**
   * viewNum becomes mode. Paints are configured once here and shared by every draw; the bitmaps
   * are scaled to fixed pixel sizes, and the offsets in drawPoint and draw are derived from those
   * sizes, so they change together.
   */
  public TptThreadView(Context context, int viewNum) {
    super(context);
    mode = viewNum;
    points = new ArrayList();
    showPop = false;
    textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    textPaint.setStrokeWidth(1);
    textPaint.setColor(Color.BLACK);
    textPaint.setAntiAlias(true);
    // Right alignment makes each axis label end at x = 30, leaving 10 px before the grid starts at
    // x = 40.
    textPaint.setTextAlign(Paint.Align.RIGHT);
    textPaint.setTextSize(10);

    gridPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    gridPaint.setAntiAlias(true);
    gridPaint.setStrokeWidth(0.3f);
    gridPaint.setColor(Color.WHITE);

    strokePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(1);
    strokePaint.setColor(Color.rgb(159, 174, 221));
    strokePaint.setAntiAlias(true);
    strokePaint.setDither(true);

    lineStrokePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    lineStrokePaint.setStyle(Paint.Style.STROKE);
    lineStrokePaint.setStrokeWidth(1);
    lineStrokePaint.setColor(Color.WHITE);
    lineStrokePaint.setAntiAlias(true);

    fillPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setStrokeWidth(2);
    fillPaint.setColor(Color.rgb(159, 174, 221));
    fillPaint.setAntiAlias(true);
    // Alpha 100 of 255 keeps the shaded area under the line translucent.
    fillPaint.setAlpha(100);

    dashPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    dashPaint.setStrokeWidth(3);
    dashPaint.setColor(Color.WHITE);
    // Alternates 8 px dashes and 8 px gaps for the selected point's vertical guide.
    dashPaint.setPathEffect(new DashPathEffect(new float[] { 8, 8, 8, 8 }, 1));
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

    if (markerIcon1 == null) {
      markerIcon1 = BitmapFactory.decodeResource(getResources(), 2130837604);
      markerIcon1 = Bitmap.createScaledBitmap(markerIcon1, 20, 20, true);
    }
    if (markerIcon2 == null) {
      markerIcon2 = BitmapFactory.decodeResource(getResources(), 2130837609);
      markerIcon2 = Bitmap.createScaledBitmap(markerIcon2, 20, 20, true);
    }
    if (markerIcon0 == null) {
      markerIcon0 = BitmapFactory.decodeResource(getResources(), 2130837604);
      markerIcon0 = Bitmap.createScaledBitmap(markerIcon0, 20, 20, true);
    }
    if (markerIcon3 == null) {
      markerIcon3 = BitmapFactory.decodeResource(getResources(), 2130837602);
      markerIcon3 = Bitmap.createScaledBitmap(markerIcon3, 20, 20, true);
    }
    if (markerIcon4 == null) {
      markerIcon4 = BitmapFactory.decodeResource(getResources(), 2130837611);
      markerIcon4 = Bitmap.createScaledBitmap(markerIcon4, 20, 20, true);
    }
    if (markerIcon5 == null) {
      markerIcon5 = BitmapFactory.decodeResource(getResources(), 2130837600);
      markerIcon5 = Bitmap.createScaledBitmap(markerIcon5, 20, 20, true);
    }
    if (selectedIcon1 == null) {
      selectedIcon1 = BitmapFactory.decodeResource(getResources(), 2130837605);
      selectedIcon1 = Bitmap.createScaledBitmap(selectedIcon1, 32, 32, true);
    }
    if (selectedIcon2 == null) {
      selectedIcon2 = BitmapFactory.decodeResource(getResources(), 2130837610);
      selectedIcon2 = Bitmap.createScaledBitmap(selectedIcon2, 32, 32, true);
    }
    if (selectedIcon0 == null) {
      selectedIcon0 = BitmapFactory.decodeResource(getResources(), 2130837608);
      selectedIcon0 = Bitmap.createScaledBitmap(selectedIcon0, 32, 32, true);
    }
    if (selectedIcon3 == null) {
      selectedIcon3 = BitmapFactory.decodeResource(getResources(), 2130837603);
      selectedIcon3 = Bitmap.createScaledBitmap(selectedIcon3, 32, 32, true);
    }
    if (selectedIcon4 == null) {
      selectedIcon4 = BitmapFactory.decodeResource(getResources(), 2130837612);
      selectedIcon4 = Bitmap.createScaledBitmap(selectedIcon4, 32, 32, true);
    }
    if (selectedIcon5 == null) {
      selectedIcon5 = BitmapFactory.decodeResource(getResources(), 2130837601);
      selectedIcon5 = Bitmap.createScaledBitmap(selectedIcon5, 32, 32, true);
    }
    if (popArrowUp == null) {
      popArrowUp = BitmapFactory.decodeResource(getResources(), 2130837893);
      popArrowUp = Bitmap.createScaledBitmap(popArrowUp, 20, 20, true);
    }
    if (popArrowDown == null) {
      popArrowDown = BitmapFactory.decodeResource(getResources(), 2130837894);
      popArrowDown = Bitmap.createScaledBitmap(popArrowDown, 20, 20, true);
    }
    if (popBackground == null) {
      popBackground = BitmapFactory.decodeResource(getResources(), 2130837661);
      popBackground = Bitmap.createScaledBitmap(popBackground, 200, 100, true);
    }
  }

  /**
   * Frees every decoded icon; drawing a recycled bitmap throws, so call this only once the view
   * will not draw again. The isRecycled checks let repeated calls pass without error.
   */
  public final void recycleBitmaps() {
    if (markerIcon1 != null && !markerIcon1.isRecycled()) {
      markerIcon1.recycle();
    }
    if (markerIcon2 != null && !markerIcon2.isRecycled()) {
      markerIcon2.recycle();
    }
    if (markerIcon0 != null && !markerIcon0.isRecycled()) {
      markerIcon0.recycle();
    }
    if (markerIcon3 != null && !markerIcon3.isRecycled()) {
      markerIcon3.recycle();
    }
    if (markerIcon4 != null && !markerIcon4.isRecycled()) {
      markerIcon4.recycle();
    }
    if (markerIcon5 != null && !markerIcon5.isRecycled()) {
      markerIcon5.recycle();
    }
    if (selectedIcon1 != null && !selectedIcon1.isRecycled()) {
      selectedIcon1.recycle();
    }
    if (selectedIcon2 != null && !selectedIcon2.isRecycled()) {
      selectedIcon2.recycle();
    }
    if (selectedIcon0 != null && !selectedIcon0.isRecycled()) {
      selectedIcon0.recycle();
    }
    if (selectedIcon3 != null && !selectedIcon3.isRecycled()) {
      selectedIcon3.recycle();
    }
    if (selectedIcon4 != null && !selectedIcon4.isRecycled()) {
      selectedIcon4.recycle();
    }
    if (selectedIcon5 != null && !selectedIcon5.isRecycled()) {
      selectedIcon5.recycle();
    }
    if (popArrowUp != null && !popArrowUp.isRecycled()) {
      popArrowUp.recycle();
    }
    if (popArrowDown != null && !popArrowDown.isRecycled()) {
      popArrowDown.recycle();
    }
    if (popBackground != null && !popBackground.isRecycled()) {
      popBackground.recycle();
    }

    System.gc();
  }

  /**
   * Takes a data index, with -1 clearing the highlight, and requests a redraw at once.
   */
  public final void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
    invalidate();
  }

  /**
   * Does not invalidate, so the change appears on the next draw, for example after
   * setSelectedIndex.
   */
  public void setShowPop(boolean showPop) {
    this.showPop = showPop;
  }

  /**
   * On an empty list the new reference is stored, but points and the selection keep their old
   * contents and no redraw is requested; plot mode then paints nothing because size is 0.
   */
  public final void setData(List data) {
    this.data = data;
    if(data.size()==0){
      return;
    }else{
    points.clear();
    // One placeholder per reading; draw fills in x and y, so a touch before the first draw sees
    // whatever values the placeholders hold.
    for (int i = 0; i < this.data.size(); i++) {
      TptPoint pt = new TptPoint(this, (byte) 0);
      points.add(pt);
    }
    selectedIndex = -1;
    invalidate();
    }
  }

  /**
   * Both modes use topMargin with stepY or plotHeight from onMeasure, so an axis label sits at the
   * same y as a reading of that temperature: with plotHeight 300, 36.5 ℃ maps to (60 - 36.5) * 300
   * / 60 + 30 = 147.5, between the 40.0 label at 130 and the 30.0 label at 180.
   */
  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    if (AppConfig.logEnabled) {
    }
    if (mode == 0) {
      textPaint.setTextSize(10);
      canvas.drawText("(℃)", 42, topMargin / 2.0f, textPaint);
      textPaint.setTextSize(15);
      // The +5 lowers the 15 px text baseline so each label sits roughly centred on its grid line.
      canvas.drawText("60.0", 30, topMargin + 5, textPaint);
      canvas.drawText("50.0", 30, topMargin +stepY + 5, textPaint);
      canvas.drawText("40.0", 30, topMargin +2 * stepY + 5, textPaint);
      canvas.drawText("30.0", 30, topMargin +3 * stepY + 5, textPaint);
      canvas.drawText("20.0", 30, topMargin +4 * stepY + 5, textPaint);
      canvas.drawText("10.0", 30, topMargin +5 * stepY + 5, textPaint);
      canvas.drawText("0.0", 30, topMargin + 6* stepY + 5, textPaint);
      // Seven lines, one per 10 ℃ step, from 60 at topMargin down to 0 at topMargin + 6 * stepY.
      for (int i = 0; i < 6 + 1; i++) {
        canvas.drawLine(40, topMargin + i * stepY, width - 10, topMargin +i * stepY,
            gridPaint);
      }
    } else {
      int size = data.size();
      if (size != 0) {
        // A single reading sits at x = 15 with no line or fill, since it has no neighbour.
        if (1 == size) {
          currentX = 15;
          float temp = StringUtils.toFloat(((TptData) data.get(0)).getValue());
          // Readings above 60 ℃ are pinned at y = 15; readings below 0 ℃ land below the 0 ℃ grid
          // line.
          if (temp > 60) {
            currentPoint[1] = 15;
          } else {
            currentPoint[1] = (60-temp) * plotHeight / maxTemp
                + topMargin;
          }
          drawPoint(canvas, 0);
          ((TptPoint) points.get(0)).x = currentX;
          ((TptPoint) points.get(0)).y = currentPoint[1];
        } else {

          // Walks from the last index, drawn at the left, to index 0 at the right edge, so x grows
          // as i falls: with size 4 and plotWidth 300, i = 3, 2, 1, 0 land at 15, 115, 215 and
          // 315.
          for (int i = size-1; i >= 0; i--) {// 画点
            if (i == size-1) {
              currentX = 15;
            } else {
              currentX = plotWidth / (size - 1) * ((size - i-1)) + 15;
            }
            float temp = StringUtils.toFloat(((TptData) data.get(i)).getValue());
            if (temp > 60) {
              currentPoint[1] = 15;
            } else {
              currentPoint[1] = (60-temp) * plotHeight / maxTemp
                  + topMargin;
            }

            // data[i - 1] is the neighbour one step to the right, hence size - i instead of size -
            // i - 1 in its x. At i == 0 nothing is updated, so the values from the i == 1 step,
            // which already describe data[0], are reused and the segment and fill drawn then have
            // zero width.
            if (i > 0) {
              temp = StringUtils.toFloat(((TptData) data.get(i - 1)).getValue());
              if (temp > 60) {
                previousPoint[1] = 15;
              } else {
                previousPoint[1] = (60-temp) * plotHeight / maxTemp
                    + topMargin;
              }
              previousX = plotWidth / (size - 1) * ((size - i-1+1)) + 15;
            }

            canvas.drawLine(currentX, currentPoint[1], previousX, previousPoint[1],
                lineStrokePaint);

            // Closed quadrilateral from the segment down to the view's bottom edge, filled to
            // shade the area under the curve.
            Path linePath = new Path();
            linePath.moveTo(previousX, previousPoint[1]);
            linePath.lineTo(currentX, currentPoint[1]);
            linePath.lineTo(currentX, height);
            linePath.lineTo(previousX, height);
            linePath.close();
            canvas.drawPath(linePath, fillPaint);

            // drawPoint reads the currentX and currentPoint[1] just set; the position is then
            // stored reversed, so points[0] is the leftmost marker.
            drawPoint(canvas, i);
            ((TptPoint) points.get(size-1- i)).x = currentX;
            ((TptPoint) points.get(size-1- i)).y = currentPoint[1];
          }
        }

        // selecteditem converts the data index to its points index. The 100 px box goes above the
        // point (arrow at y - 35, box from y - 130 to y - 30) unless that would cross the top
        // edge; then the arrow points down and the box spans y + 35 to y + 135.
        if (showPop && selectedIndex >= 0) {
          int selecteditem = size-1-selectedIndex;
          // The last data index is the leftmost point at x = 15, so its box starts only 30 px to
          // its left instead of 95.
          if (selectedIndex == size - 1) {
            if (((TptPoint) points.get(selecteditem)).y - 130 < 0) {
              canvas.drawBitmap(popArrowDown, ((TptPoint) points.get(selecteditem)).x - 10,
                  ((TptPoint) points.get(selecteditem)).y + 15, strokePaint);
              // The 200-px background is offset by 30 for the last element and by 95 for all others, so
              // text offsets differ between the two branches.
              canvas.drawBitmap(popBackground, ((TptPoint) points.get(selecteditem)).x - 30,
                  ((TptPoint) points.get(selecteditem)).y + 35, strokePaint);
              canvas.drawText(((TptData) data.get(selectedIndex)).getValue() + "℃", ((TptPoint) points.get(selecteditem)).x - 15,
                  ((TptPoint) points.get(selecteditem)).y + 70, valuePaint);
              canvas.drawText(formatTime(((TptData) data.get(selectedIndex)).getCreateTime()), ((TptPoint) points.get(selecteditem)).x - 15,
                  ((TptPoint) points.get(selecteditem)).y + 110, datePaint);
            } else {
              canvas.drawBitmap(popArrowUp, ((TptPoint) points.get(selecteditem)).x - 10,
                  ((TptPoint) points.get(selecteditem)).y - 35, strokePaint);
              canvas.drawBitmap(popBackground, ((TptPoint) points.get(selecteditem)).x - 30,
                  ((TptPoint) points.get(selecteditem)).y - 130, strokePaint);
              canvas.drawText(((TptData) data.get(selectedIndex)).getValue() + "℃", ((TptPoint) points.get(selecteditem)).x - 15,
                  ((TptPoint) points.get(selecteditem)).y - 95, valuePaint);
              canvas.drawText(formatTime(((TptData) data.get(selectedIndex)).getCreateTime()), ((TptPoint) points.get(selecteditem)).x - 15,
                  ((TptPoint) points.get(selecteditem)).y - 55, datePaint);
            }
          } else {

            if (((TptPoint) points.get(selecteditem)).y - 130 < 0) {
              canvas.drawBitmap(popArrowDown, ((TptPoint) points.get(selecteditem)).x - 10,
                  ((TptPoint) points.get(selecteditem)).y + 15, strokePaint);
              canvas.drawBitmap(popBackground, ((TptPoint) points.get(selecteditem)).x - 95,
                  ((TptPoint) points.get(selecteditem)).y + 35, strokePaint);
              canvas.drawText(((TptData) data.get(selectedIndex)).getValue() + "℃", ((TptPoint) points.get(selecteditem)).x - 85,
                  ((TptPoint) points.get(selecteditem)).y + 70, valuePaint);
              canvas.drawText(formatTime(((TptData) data.get(selectedIndex)).getCreateTime()), ((TptPoint) points.get(selecteditem)).x - 80,
                  ((TptPoint) points.get(selecteditem)).y + 110, datePaint);
            } else {
              canvas.drawBitmap(popArrowUp, ((TptPoint) points.get(selecteditem)).x - 10,
                  ((TptPoint) points.get(selecteditem)).y - 35, strokePaint);
              canvas.drawBitmap(popBackground, ((TptPoint) points.get(selecteditem)).x - 95,
                  ((TptPoint) points.get(selecteditem)).y - 130, strokePaint);
              canvas.drawText(((TptData) data.get(selectedIndex)).getValue() + "℃", ((TptPoint) points.get(selecteditem)).x - 85,
                  ((TptPoint) points.get(selecteditem)).y - 95, valuePaint);
              canvas.drawText(formatTime(((TptData) data.get(selectedIndex)).getCreateTime()), ((TptPoint) points.get(selecteditem)).x - 80,
                  ((TptPoint) points.get(selecteditem)).y - 55, datePaint);
            }
          }
        }
      }
    }
  }

  /**
   * Rebuilds a timestamp from fixed positions: characters 0–3, 5–6 and 8–9 joined by dots, then a
   * space and characters 11 up to 16, or up to the end when shorter. The characters at positions
   * 4, 7 and 10 are dropped whatever they are, and input shorter than 11 characters makes
   * substring throw StringIndexOutOfBoundsException.
   */
  private static String formatTime(String startTime) {
    String time = "";
    time = startTime.substring(0, 4) + "." + startTime.substring(5, 7) + "."
        + startTime.substring(8, 10) + " "
        + startTime.substring(11, startTime.length() > 16 ? 16 : startTime.length());
    return time;
  }

  /**
   * Draws the icon for data[i] at currentX and currentPoint[1], which the caller must set first.
   * getRank picks one of six icons, and ranks outside 0–5 draw no marker. A selected reading gets
   * the 32 px icon offset by 18 and, with showPop on, a dashed guide over the full height; others
   * get the 20 px icon centred by an offset of 10.
   */
  private void drawPoint(Canvas canvas, int i) {
      int ds = ((TptData) data.get(i)).getRank();
      if (selectedIndex == i) {
        if (showPop) {
          canvas.drawLine(currentX, 0, currentX, height, dashPaint);
        }
        if (ds == 0) {
          canvas
              .drawBitmap(selectedIcon0, currentX - 18,currentPoint[1] - 18, strokePaint);
        } else if (ds == 1) {
          canvas
              .drawBitmap(selectedIcon1, currentX - 18, currentPoint[1] - 18, strokePaint);
        } else if (ds == 2) {
          canvas
              .drawBitmap(selectedIcon2, currentX - 18, currentPoint[1] - 18, strokePaint);
        } else if (ds == 3) {
          canvas
              .drawBitmap(selectedIcon3, currentX - 18, currentPoint[1] - 18, strokePaint);
        } else if (ds == 4) {
          canvas
              .drawBitmap(selectedIcon4, currentX - 18, currentPoint[1] - 18, strokePaint);
        } else if (ds == 5) {
          canvas
              .drawBitmap(selectedIcon5, currentX - 18, currentPoint[1] - 18, strokePaint);
        }
      } else {
        if (ds == 0) {
          canvas
              .drawBitmap(markerIcon0, currentX - 10, currentPoint[1] - 10, strokePaint);
        } else if (ds == 1) {
          canvas
              .drawBitmap(markerIcon1, currentX - 10, currentPoint[1] - 10, strokePaint);
        } else if (ds == 2) {
          canvas
              .drawBitmap(markerIcon2, currentX - 10, currentPoint[1] - 10, strokePaint);
        } else if (ds == 3) {
          canvas
              .drawBitmap(markerIcon3, currentX - 10, currentPoint[1] - 10, strokePaint);
        } else if (ds == 4) {
          canvas
              .drawBitmap(markerIcon4, currentX - 10, currentPoint[1] - 10, strokePaint);
        } else if (ds== 5) {
          canvas
              .drawBitmap(markerIcon5, currentX - 10, currentPoint[1] - 10, strokePaint);
        }
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (AppConfig.logEnabled) {
    }
  }

  /**
   * Takes the spec sizes as they are, in either mode. Example: a 340 px tall spec gives plotHeight
   * 300 and stepY 50, so each grid band covers 10 ℃ over 50 px.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    height = MeasureSpec.getSize(heightMeasureSpec);
    width = MeasureSpec.getSize(widthMeasureSpec);
    plotWidth = (width - 140);
    plotHeight = (height - 30 - 10);
    setMeasuredDimension((int) width, (int) height);
    String str = "onMeasure...w:" + width + " h: " + height;
    if (AppConfig.logEnabled) {

    }
    stepY = (float) plotHeight / 6;
    if (treadListener != null && mode == 0) {
    }
  }

  public void setGlucoseTreadLister(GlucoseTreadListener glt) {
    treadListener = glt;
  }

  // 触摸状态需在 ACTION_DOWN 与 ACTION_UP 之间保留
  private float downX = 0;
  private float downY = 0;
  private float pointX = 0;
  /**
   * hit is 1 when ACTION_DOWN landed on a marker, else 0; index then holds that marker's data
   * index.
   */
  private int hit = 0;
  private int index = 0;

  /**
   * Axis-mode views return false so they take no gestures. For the plot, returning true from
   * ACTION_DOWN is what makes Android deliver the matching ACTION_UP.
   */
  @Override
  @SuppressLint("ClickableViewAccessibility")
public boolean onTouchEvent(MotionEvent event) {
    if (mode == 0) {
      return false;
    }
      switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
          if (AppConfig.logEnabled) {
          }
          downX = event.getX();
          downY = event.getY();
          hit = 0;
          int size = data.size();
          // Hit test against a 120 × 120 px box centred on each marker, with x recomputed the way
          // draw places it and y taken from the last draw; the first match in data order wins, so
          // overlapping boxes resolve to the lower data index.
          for (int i = 0; i < size; i++) {
            float pointY = ((TptPoint) points.get(size-1-i)).y;
            if (data.size() == 1) {
              pointX = 15;
            } else {
              pointX = plotWidth / (data.size() - 1) * ((size - 1 - i)) + 15;
            }
            if (pointX + 60 > event.getX() && pointX - 60 < event.getX()) {
              if (pointY - 60 < event.getY() && pointY + 60 > event.getY()) {
                hit = 1;
                index = i;
                break;
              }
            }
          }
          break;
        case MotionEvent.ACTION_UP:
          String debugTag = "movecenterline is " + hit;
          if (AppConfig.logEnabled) {
          }
  
          // Counts as a tap only if the finger moved under 10 px on each axis and the down event
          // hit a marker; a drag leaves the selection unchanged.
          if ((downX - 10 < event.getX() && event.getX() < downX + 10)
              && (downY - 10 < event.getY() && event.getY() < downY + 10) && hit == 1) {
            // index is a data index, so the listener and setSelectedIndex share the same
            // numbering.
            selectedIndex = index;
            if (indexListener != null) {
              indexListener.onIndexClick(selectedIndex);
            }
            invalidate();
          }
          break;
      }
    return true;
  }

  /**
   * Receives the data index of each tapped reading; the call is skipped while this is null.
   */
  private NozzleIndexListener indexListener;
  public void setIndexOnClickListener(NozzleIndexListener indexListener) {
    this.indexListener = indexListener;
  }
}
