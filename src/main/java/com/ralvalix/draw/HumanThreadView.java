/*
 * Plots a list of weight records as a line chart with a translucent area under it, or, when built
 * with view mode 0, only the kg tick labels and seven horizontal grid lines. setData derives the
 * value range and six tick labels, onMeasure derives the vertical step and content width from the
 * view size, and draw maps each weight to screen coordinates, draws lines, fills and status icons,
 * and saves each point's position in pointNodes. onTouchEvent hit-tests taps against the y values
 * saved by the last draw, selects the tapped entry and reports its list index to the click
 * listener. When popVisible is set, draw also shows a popup with the selected entry's weight and
 * date.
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
import android.graphics.PathEffect;
import android.view.MotionEvent;
import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.human.HumanData;
import com.ralvalix.nozzle.NozzleIndexListener;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HumanThreadView extends View {
	
	/***画笔**/
	
	private Paint textPaint;   //写数字刻度的画笔
	private Paint gridPaint;	//画坐标线的画笔
	private Paint linePaint;	//画位图的画笔
	private Paint strokePaint;
	private Paint fillPaint;
	private Paint dashPaint;   //画虚线的画笔
	private Paint weightPaint; //显示体重的画笔
	private Paint datePaint;   //显示时间的画笔
	
	/***体重数据列表**/
	private List humanDataList;
	/**
	 * Y of the top grid line and of the maximum tick; grid line k sits at topMargin + k*stepY.
	 */
	private float topMargin = 30.0f;
	/**标识y轴的每个步长**/
	private float stepY= 0;
	/**实际内容高度**/
	private float usableHeight;
	
	/**内容宽度**/
	private float contentWidth ;
	
	/**视图的高度和宽度**/
	private float viewWidth;
	/**
	 * Full measured height; the fill polygons and the selection dash line extend down to it.
	 */
	private float viewHeight;
	/** 各个刻度的值. values */
	private String maxValueText ;
	/**
	 * Filled by setData; draw skips all tick labels while maxValueText is still null.
	 */
	private String secondTickText ;
	private String thirdTickText ;
	private String fourthTickText ;
	private String fifthTickText ;
	private String minValueText;
	/**选中了第几个数据**/
	private int selectedIndex =-1;
	/***四种状态图片**/
	private Bitmap normalIcon2 = null;
	/**
	 * Status icons: drawPoint picks icon 1, 2 or 3 for status 1, 2 or 3 and icon 4 for any other
	 * status; normal icons are 20 px and selected ones 32 px.
	 */
	private Bitmap normalIcon3 = null;
	private Bitmap normalIcon1 = null;
	private Bitmap selectedIcon3 = null;
	private Bitmap selectedIcon2 = null;
	private Bitmap selectedIcon1 = null;
	private Bitmap selectedIcon4 = null;
	
	private Bitmap normalIcon4 = null;
	
	/**画浮动提示标签的图片**/
	private Bitmap popupArrowUp = null;
	/**
	 * Popup pieces: 20 px arrows and a 200 by 100 px background that the popup text is laid out
	 * inside.
	 */
	private Bitmap popupArrowDown = null;
	private Bitmap popupBackground = null;
	
	/**当前的点**/
	private float[] currentPoint = new float[3];
	/**当前点离左面的距离 **/
	private float currentX = 0;
	/**下一个点(x,y值)**/
	private float[] nextPoint = new float[3];
	/**下一点离左面的距离**/
	private float nextX = 0;
	
	/**视图模式,根据这个变量画出不同的图形**/
	private int viewMode = 0;
	
	private ThreadMarkerL humanTreadListener;
	/**左边的内边距**/
	private float leftPadding=15.0f;
	/**最大体重限制**/
	private float maxWeightLimit =180.0f;
	/**刻度文字的x坐标**/
	private float labelX =35.0f;
	/**是否显示浮动弹出框**/
	private boolean popVisible = false;
	/**点击检测时节点的x坐标**/
	private float hitX = 0;
	
	/**
	 * Position of the current gesture's ACTION_DOWN; ACTION_UP compares against it to tell a tap
	 * from a drag.
	 */
	private float downX = 0;
	private float downY = 0;
	/**
	 * touchHit is 1 when the last ACTION_DOWN landed in a node's hit box, 0 otherwise;
	 * touchedIndex then holds that entry's data-list index.
	 */
	private int touchHit = 0;
	private int touchedIndex = 0;
	
	/**
	 * One node per data entry in left-to-right screen order, so node k belongs to data entry
	 * size-1-k; draw writes each node's x and y.
	 */
	private List pointNodes;
	/**图的刻度的取值范围**/
	private HumanPoint scaleRange ;
	
	/**
	 * Rebuilds a timestamp by character position: characters 0-3, 5-6 and 8-9 become
	 * year.month.day, then a space and characters 11 up to 16 (or the end), so an input shaped
	 * YYYY-MM-DD hh:mm:ss yields YYYY.MM.DD hh:mm. The input needs at least 11 characters or
	 * substring throws.
	 */
	private static String formatDate(String datatime){
		StringBuffer buffer = new StringBuffer();
		String year = datatime.substring(0, 4);
		String month = datatime.substring(5, 7);
		String day = datatime.substring(8, 10);
		String time =null;
		int i;
		// Capping the end at 16 keeps hours and minutes and drops any seconds.
		if(datatime.length()>16)
			 i=16;
		else 
			 i=datatime.length();
		
		time = datatime.substring(11, i)+"";
		
		buffer.append(year).append(".").append(month).append(".").append(day).append(" ").append(time);
		return buffer.toString();
	}
	
	/**
	 * viewMode 0 draws only the axis and consumes no touches; any other value draws the data and
	 * handles taps.
	 */
	public HumanThreadView(Context context ,int viewMode) {
		super(context);
		this.viewMode = viewMode;
		pointNodes = new ArrayList();
		// Created here so draw can read the range before setData has run.
		if(scaleRange == null )
			scaleRange = new HumanPoint(this, (byte) 0);
		/**设置画笔**/
		textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		textPaint.setStrokeWidth(1.0f);
		textPaint.setColor(Color.BLACK);
		textPaint.setAntiAlias(true);
		// Right alignment makes labelX the right edge of every tick label.
		textPaint.setTextAlign(Paint.Align.RIGHT);
		textPaint.setTextSize(10);
		
		gridPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		gridPaint.setAntiAlias(true);
		gridPaint.setStrokeWidth(0.3F);
		gridPaint.setColor(Color.WHITE);
		
		linePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(1.0f);
		linePaint.setColor(Color.rgb(159, 174, 221));
		linePaint.setAntiAlias(true);
		linePaint.setDither(true);
		
		strokePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	   	strokePaint.setStyle(Paint.Style.STROKE);
	   	strokePaint.setStrokeWidth(1.0f);
	   	strokePaint.setColor(Color.WHITE);
	   	strokePaint.setAntiAlias(true);
		
	   	fillPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	   	fillPaint.setStyle(Paint.Style.FILL);
	   	fillPaint.setStrokeWidth(2.0f);
	   	fillPaint.setColor(Color.rgb(159, 174, 221));
	   	fillPaint.setAntiAlias(true);
	   	// Alpha 100 of 255 keeps the area under the line translucent.
	   	fillPaint.setAlpha(100);
		
		dashPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		dashPaint.setStrokeWidth(3.0f);
		dashPaint.setColor(Color.WHITE);
		// 8 px dashes with 8 px gaps, starting at phase 1.
		PathEffect pathEffect = new DashPathEffect(new float[]{8,8,8,8},1);
		dashPaint.setPathEffect(pathEffect);
		dashPaint.setAntiAlias(true);
	
		weightPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		weightPaint.setStrokeWidth(2.0f);
		weightPaint.setColor(Color.BLACK);
		weightPaint.setAntiAlias(true);
		weightPaint.setTextSize(30);
		datePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		datePaint.setStrokeWidth(1.0f);
		datePaint.setColor(Color.rgb(142, 144, 148));
		datePaint.setAntiAlias(true);
		datePaint.setTextSize(20);
		
		
		/**未被选中的四种状态图片**/
		if(normalIcon2 == null){
	   		normalIcon2 = BitmapFactory.decodeResource(getResources()
					,R.drawable.weight_low);
		 
	   		normalIcon2 = Bitmap.createScaledBitmap(normalIcon2
					, 20, 20, true);
			
		 }
		if(normalIcon3 == null){
	   		normalIcon3 = BitmapFactory.decodeResource(getResources()
					,R.drawable.weight_normal);
		 
	   		normalIcon3 = Bitmap.createScaledBitmap(normalIcon3
					, 20, 20, true);
			
		 }
		if(normalIcon1 == null){
	   		normalIcon1 = BitmapFactory.decodeResource(getResources()
					,R.drawable.weight_high);
		 
	   		normalIcon1 = Bitmap.createScaledBitmap(normalIcon1
					, 20, 20, true);
			
		 }
		
		if(normalIcon4 == null){
	   		normalIcon4 = BitmapFactory.decodeResource(getResources()
					,R.drawable.weight_super);
		 
	   		normalIcon4 = Bitmap.createScaledBitmap(normalIcon4
					, 20, 20, true);
			
		 }
		
		/**被选中的四种状态图片**/
		if(selectedIcon2 == null){
	   		selectedIcon2 = BitmapFactory.decodeResource(getResources()
					,R.drawable.weight_low_selected);
		 
	   		selectedIcon2 = Bitmap.createScaledBitmap(selectedIcon2
					, 32, 32, true);
		 }
		if(selectedIcon3 == null){
	   		selectedIcon3 = BitmapFactory.decodeResource(getResources()
					,R.drawable.weight_normal_selected);
		 
	   		selectedIcon3 = Bitmap.createScaledBitmap(selectedIcon3
					, 32, 32, true);
		 }
		if(selectedIcon1 == null){
	   		selectedIcon1 = BitmapFactory.decodeResource(getResources()
					,R.drawable.weight_high_selected);
		 
	   		selectedIcon1 = Bitmap.createScaledBitmap(selectedIcon1
					, 32, 32, true);
		 }
		
		if(selectedIcon4 == null){
	   		selectedIcon4 = BitmapFactory.decodeResource(getResources()
					,R.drawable.weight_super_selected);
		 
	   		selectedIcon4 = Bitmap.createScaledBitmap(selectedIcon4
					, 32, 32, true);
		 }
		
		if(popupArrowUp == null){
			popupArrowUp = BitmapFactory.decodeResource(getResources()
					,R.drawable.popuparrowup);
			popupArrowUp = Bitmap.createScaledBitmap(popupArrowUp
					, 20, 20, true);
		
		}
		
		if(popupArrowDown == null){
			popupArrowDown = BitmapFactory.decodeResource(getResources()
					,R.drawable.popuparrowdown);
			popupArrowDown = Bitmap.createScaledBitmap(popupArrowDown
					, 20, 20, true);
		
		}
		
		if(popupBackground == null){
			popupBackground = BitmapFactory.decodeResource(getResources()
					,R.drawable.popupbackground);
			popupBackground = Bitmap.createScaledBitmap(popupBackground
					, 200, 100, true);
		
		}
	}
	
	/**
	 * 画每个点,并画选中状态
	 * @param canvas
	 * @param i
	 */
	private void drawPoint(Canvas canvas,int i){
		// Position comes from currentX and currentPoint[1], so draw must set them for entry i
		// before calling.
		int state = ((HumanData)humanDataList.get(i)).getStatus();
		if(this.selectedIndex==i){
			// The dashed vertical guide through the selected point is drawn only while the popup
			// is shown.
			if(popVisible)
				canvas.drawLine(currentX, 0,currentX, viewHeight, dashPaint);
			
			if(state ==1){
				canvas.drawBitmap(this.selectedIcon1, currentX-20, currentPoint[1]-20,
						linePaint);
			}else if(state==2){
				canvas.drawBitmap(this.selectedIcon2, currentX-20, currentPoint[1]-20,
						linePaint);
			}else if(state==3){
				canvas.drawBitmap(this.selectedIcon3, currentX-20, currentPoint[1]-20,
						linePaint);
			}else {
				canvas.drawBitmap(this.selectedIcon4, currentX-20, currentPoint[1]-20,
						linePaint);
			}
			
		}else{
			if(state ==1){
				canvas.drawBitmap(this.normalIcon1, currentX-10, currentPoint[1]-10,
						linePaint);
			}else if(state==2){
				canvas.drawBitmap(this.normalIcon2, currentX-10, currentPoint[1]-10,
						linePaint);
			}else if(state==3){
				canvas.drawBitmap(this.normalIcon3, currentX-10, currentPoint[1]-10,
						linePaint);
			}else{
				canvas.drawBitmap(this.normalIcon4, currentX-10, currentPoint[1]-10,
						linePaint);
			}
		}
	}
	
	/**
	 * 回收图片
	 */
	public final void recycleBitmaps(){
		// Each bitmap is checked for null and earlier recycling, so a second call skips them; draw
		// must not run afterwards, since drawing a recycled bitmap throws.
		if(this.normalIcon2!=null&&!this.normalIcon2.isRecycled()){
			this.normalIcon2.recycle();
		}
		if(this.normalIcon3!=null&&!this.normalIcon3.isRecycled()){
			this.normalIcon3.recycle();
		}
		if(this.normalIcon1!=null&&!this.normalIcon1.isRecycled()){
			this.normalIcon1.recycle();
		}
		if(this.normalIcon4!=null&&!this.normalIcon4.isRecycled()){
			this.normalIcon4.recycle();
		}
		if(this.selectedIcon2!=null&&!this.selectedIcon2.isRecycled()){
			this.selectedIcon2.recycle();
		}
		if(this.selectedIcon3!=null&&!this.selectedIcon3.isRecycled()){
			this.selectedIcon3.recycle();
		}
		if(this.selectedIcon1!=null&&!this.selectedIcon1.isRecycled()){
			this.selectedIcon1.recycle();
		}
		if(this.selectedIcon4!=null&&!this.selectedIcon4.isRecycled()){
			this.selectedIcon4.recycle();
		}
		if(this.popupArrowUp!=null&&!this.popupArrowUp.isRecycled()){
			this.popupArrowUp.recycle();
		}
		if(this.popupArrowDown!=null&&!this.popupArrowDown.isRecycled()){
			this.popupArrowDown.recycle();
		}
		if(this.popupBackground!=null&&!this.popupBackground.isRecycled()){
			this.popupBackground.recycle();
		}
		System.gc();
	}
	
	/**
	 * 设置选中项
	 * @param index
	 */
	public final void setSelectedIndex(int index){
		// Takes a data-list index, the same kind the click listener reports; -1 leaves no point
		// selected and hides the popup.
		selectedIndex = index;
		invalidate();
	}

	/**
	 * Keeps the caller's list by reference; draw and onTouchEvent read it directly.
	 */
	public final void setData(List datas){
		this.humanDataList= datas;		
		
		// An empty list returns here, leaving pointNodes, the range, the tick labels and the
		// selection from the previous call in place.
		if(datas.size()==0)return;
		
		pointNodes.clear();
		if(scaleRange ==null)
			scaleRange = new HumanPoint(this, (byte) 0);
		 // Min is seeded from entry 0 and max from 0, so the loop only needs to lower min and
		 // raise max.
		 scaleRange.minValue = StringUtils.toFloat(((HumanData)humanDataList.get(0)).getWeight());
		 scaleRange.maxValue = 0;
		for(int i=0;i<this.humanDataList.size();i++){
			if(scaleRange.minValue >StringUtils.toFloat(((HumanData)humanDataList.get(i)).getWeight()))
				scaleRange.minValue = StringUtils.toFloat(((HumanData)humanDataList.get(i)).getWeight());
			// Weights above maxWeightLimit still count toward minValue but never raise maxValue.
			// maxValue starts from 0 on each call and is only raised here.
			if(StringUtils.toFloat(((HumanData)humanDataList.get(i)).getWeight())<=maxWeightLimit&&scaleRange.maxValue < StringUtils.toFloat(((HumanData)humanDataList.get(i)).getWeight()))
				scaleRange.maxValue = StringUtils.toFloat(((HumanData)humanDataList.get(i)).getWeight());
			// One node per entry; draw fills in its coordinates.
			HumanThreadPoint p = new HumanThreadPoint(this, (byte) 0);
			pointNodes.add(p);
		}
		// Clamps min into the range 40 to 170.
		if(scaleRange.minValue <40)
			scaleRange.minValue = 40f;
		else if(scaleRange.minValue>=180)
			scaleRange.minValue = 170f;
		
		// If no weight is at or below maxWeightLimit, max stays 0 and the top becomes 180.
		if(scaleRange.maxValue == 0)
			scaleRange.maxValue = 180;
		
		// Widens a flat or too-low range; for all weights 30, min is raised to 40, max 30 is at
		// most 40, so max becomes 50.
		if(scaleRange.maxValue == scaleRange.minValue || scaleRange.maxValue<=40)
			scaleRange.maxValue = scaleRange.minValue+10;	
		
		// t is a fifth of the range, so six labels step from max down to min; weights 55, 62.5 and
		// 70 give t = 3 and labels 70.0, 67.0, 64.0, 61.0, 58.0, 55.0, the inner ones rounded to
		// one decimal by times 10, round, divide by 10.
		float t = (scaleRange.maxValue-scaleRange.minValue)/5.0f;
	
		maxValueText = String.valueOf(scaleRange.maxValue);
		secondTickText = String.valueOf(Math.round((scaleRange.maxValue-t)*10)/10.0f);
		thirdTickText = String.valueOf(Math.round((scaleRange.maxValue-2*t)*10)/10.0f);
		fourthTickText = String.valueOf(Math.round((scaleRange.minValue+2*t)*10)/10.0f);
		fifthTickText = String.valueOf(Math.round((scaleRange.minValue+t)*10)/10.0f);
		minValueText = String.valueOf(scaleRange.minValue);
		// Cleared because an old index may point at a different entry in the new list.
		selectedIndex = -1;
		invalidate();
	}
	
	/**
	 * 画图的主要部分
	 */
	@Override
	public void draw(Canvas canvas) {
		// The background is drawn first so the axis and chart go on top of it.
		super.draw(canvas);
		boolean show = AppConfig.logEnabled;
		switch (this.viewMode) {
		
		// Axis-only mode: labels and grid, then return without touching the data list.
		case 0:
		
			if(this.maxValueText!=null){
				textPaint.setTextSize(10);
				// The unit sits above the top line, halfway down the top margin.
				canvas.drawText("(kg)", labelX, (topMargin/2), textPaint);
				textPaint.setTextSize(15);
				// The +5 pushes each baseline below its grid line so the label sits beside it.
				canvas.drawText(this.maxValueText, labelX, (this.topMargin+5), textPaint);
				canvas.drawText(this.secondTickText, labelX, (this.topMargin+this.stepY+5), textPaint);
				canvas.drawText(this.thirdTickText, labelX, (this.topMargin+2*this.stepY+5), textPaint);
				canvas.drawText(this.fourthTickText, labelX, (this.topMargin+3*this.stepY+5), textPaint);				
				canvas.drawText(this.fifthTickText, labelX, (this.topMargin+4*this.stepY+5), textPaint);
				canvas.drawText(this.minValueText, labelX, (this.topMargin+5*this.stepY+5), textPaint);
				// Bottom line at topMargin + 6*stepY, which is where a weight of 0 lands in the
				// below-min mapping.
				canvas.drawText("0", labelX, (this.topMargin+6*this.stepY+5), textPaint);
			}				
			/**********画坐标格*****/	
			for(int i=0;i<7;i++){
				// Seven lines, from x = 40 to 10 px short of the right edge.
				canvas.drawLine(40.0F,this.topMargin+i*this.stepY ,this.viewWidth-10,this.topMargin+i*this.stepY, gridPaint);
			}
			
				return ;
		
		
		default:

			break;
		}
		
		// An empty list draws nothing beyond the background.
		int count = this.humanDataList.size();
		if(count == 0){
			return ;
		}
		// A single entry is drawn at leftPadding with no line or fill.
		if(1==count){
			
			currentX= this.leftPadding;
			float y = StringUtils.toFloat(((HumanData)this.humanDataList.get(0)).getWeight());
			if(y<this.scaleRange.minValue){
			  currentPoint[1] = ((this.topMargin+this.stepY*5)+
						(float)(this.scaleRange.minValue-y)*this.stepY/this.scaleRange.minValue);
			}else if(y>=this.scaleRange.minValue&&y<=this.scaleRange.maxValue){
				currentPoint[1]=this.topMargin+
				(float)(this.scaleRange.maxValue-y)*5*this.stepY
				/(this.scaleRange.maxValue-this.scaleRange.minValue);
			}else{
				currentPoint[1]=leftPadding;
			}
			
			
			drawPoint(canvas, 0);
			((HumanThreadPoint)this.pointNodes.get(0)).x= this.currentX;
			((HumanThreadPoint)this.pointNodes.get(0)).y= this.currentPoint[1];
		}else{
			// Walks from the last entry to the first, so the last entry is leftmost and entry 0
			// sits at leftPadding + contentWidth; for 3 entries and contentWidth 200, entries 2,
			// 1, 0 are at x 15, 115, 215.
			for (int i = count-1; i >= 0; i--) {
				//计算当前点的坐标
				if(i==(count-1))
					this.currentX=this.leftPadding;
				else
					this.currentX = (this.leftPadding+(this.contentWidth/(count-1))*(count-i-1));
				float y = StringUtils.toFloat(((HumanData)this.humanDataList.get(i)).getWeight());
				if(y<this.scaleRange.minValue){
				  currentPoint[1] = ((this.topMargin+this.stepY*5)+
							(float)(this.scaleRange.minValue-y)*this.stepY/this.scaleRange.minValue);
				}else if(y>=this.scaleRange.minValue&&y<=this.scaleRange.maxValue){
					currentPoint[1]=this.topMargin+
					(float)(this.scaleRange.maxValue-y)*5*this.stepY
					/(this.scaleRange.maxValue-this.scaleRange.minValue);
				}else{
					currentPoint[1]=leftPadding;
				}
			
				// 设置下一个要画的点的坐标
				if(i-1>=0){	
					float y2 = StringUtils.toFloat(((HumanData)this.humanDataList.get(i-1)).getWeight());
					
					if(y2<this.scaleRange.minValue){
						  nextPoint[1] = ((this.topMargin+this.stepY*5)+
									(float)(this.scaleRange.minValue-y2)*this.stepY/this.scaleRange.minValue);
						}else if(y2>=this.scaleRange.minValue&&y2<=this.scaleRange.maxValue){
							nextPoint[1]=this.topMargin+
							(float)(this.scaleRange.maxValue-y2)*5*this.stepY
							/(this.scaleRange.maxValue-this.scaleRange.minValue);
						}else{
							nextPoint[1]=leftPadding;
						}
					this.nextX=this.leftPadding+(this.contentWidth/(count-1))*(count-i-1+1);	
				}	
				/**画折线**/ 
				canvas.drawLine(this.currentX,currentPoint[1], this.nextX, nextPoint[1], this.strokePaint);
				// Quadrilateral from the segment down to the bottom edge, filled with the
				// translucent paint.
				Path path = new Path();
				path.moveTo(this.nextX, nextPoint[1]);
				path.lineTo(this.currentX, currentPoint[1]);
				path.lineTo(this.currentX,this.viewHeight);
				path.lineTo(this.nextX, this.viewHeight);
				path.close();
				// Filled before drawPoint so the icon stays on top; the point's coordinates are
				// then saved in node count-1-i for hit testing and the popup.
				canvas.drawPath(path, fillPaint);
				//画当前点
				drawPoint(canvas, i);
				((HumanThreadPoint)this.pointNodes.get(count-1-i)).x= this.currentX;
				((HumanThreadPoint)this.pointNodes.get(count-1-i)).y= this.currentPoint[1];
				
			}
		}
		/**显示图片浮动标签**/
		if(this.popVisible){
			if(this.selectedIndex>=0){
				// t converts the data index into the node index used for screen coordinates.
				int t = count-1-this.selectedIndex;
				 
				// Entry count-1 is the leftmost point, so its popup is laid out to the right of
				// it.
				if(this.selectedIndex==count-1){
					// If a popup 130 px above the point would cross the top edge, it goes below:
					// arrow at y+15, background at y+35, text at y+70 and y+100; otherwise arrow
					// at y-35, background at y-130, text at y-95 and y-55.
					if(((HumanThreadPoint)this.pointNodes.get(t)).y-130<0){
						  
						 canvas.drawBitmap(this.popupArrowDown, (((HumanThreadPoint)this.pointNodes.get(t)).x-10),(((HumanThreadPoint)this.pointNodes.get(t)).y+15),
									linePaint);
						 canvas.drawBitmap(this.popupBackground, (((HumanThreadPoint)this.pointNodes.get(t)).x-15),(((HumanThreadPoint)this.pointNodes.get(t)).y+35),
									linePaint);
						 canvas.drawText(((HumanData)this.humanDataList.get(selectedIndex)).getWeight()+"kg",20+(((HumanThreadPoint)this.pointNodes.get(t)).x),
								(((HumanThreadPoint)this.pointNodes.get(t)).y+70) , weightPaint);
						 canvas.drawText(formatDate(((HumanData)this.humanDataList.get(selectedIndex)).getCreateTime()),(((HumanThreadPoint)this.pointNodes.get(t)).x),
								(((HumanThreadPoint)this.pointNodes.get(t)).y+100) , datePaint);
					}else{
						 
						 canvas.drawBitmap(this.popupArrowUp, (((HumanThreadPoint)this.pointNodes.get(t)).x-10),(((HumanThreadPoint)this.pointNodes.get(t)).y-35),
									linePaint);
						 canvas.drawBitmap(this.popupBackground, (((HumanThreadPoint)this.pointNodes.get(t)).x-15),(((HumanThreadPoint)this.pointNodes.get(t)).y-130),
									linePaint);
						 canvas.drawText(((HumanData)this.humanDataList.get(selectedIndex)).getWeight()+"kg",20+(((HumanThreadPoint)this.pointNodes.get(t)).x),
								(((HumanThreadPoint)this.pointNodes.get(t)).y-95) , weightPaint);
						 canvas.drawText(formatDate(((HumanData)this.humanDataList.get(selectedIndex)).getCreateTime()),(((HumanThreadPoint)this.pointNodes.get(t)).x),
								(((HumanThreadPoint)this.pointNodes.get(t)).y-55) , datePaint);
					}
				}else{
					if(((HumanThreadPoint)this.pointNodes.get(t)).y-130<0){
						  
						 canvas.drawBitmap(this.popupArrowDown, (((HumanThreadPoint)this.pointNodes.get(t)).x-10),(((HumanThreadPoint)this.pointNodes.get(t)).y+15),
									linePaint);
						 // Entries other than the leftmost shift the 200 px wide background 95 px
						 // to the left of the point. The leftmost entry is shifted only 15 px.
						 canvas.drawBitmap(this.popupBackground, (((HumanThreadPoint)this.pointNodes.get(t)).x-95),(((HumanThreadPoint)this.pointNodes.get(t)).y+35),
									linePaint);
						 canvas.drawText(((HumanData)this.humanDataList.get(selectedIndex)).getWeight()+"kg",(((HumanThreadPoint)this.pointNodes.get(t)).x-45),
								(((HumanThreadPoint)this.pointNodes.get(t)).y+70) , weightPaint);
						 canvas.drawText(formatDate(((HumanData)this.humanDataList.get(selectedIndex)).getCreateTime()),(((HumanThreadPoint)this.pointNodes.get(t)).x-80),
								(((HumanThreadPoint)this.pointNodes.get(t)).y+100) , datePaint);
					}else{
						 
						 canvas.drawBitmap(this.popupArrowUp, (((HumanThreadPoint)this.pointNodes.get(t)).x-10),(((HumanThreadPoint)this.pointNodes.get(t)).y-35),
									linePaint);
						 canvas.drawBitmap(this.popupBackground, (((HumanThreadPoint)this.pointNodes.get(t)).x- 95),(((HumanThreadPoint)this.pointNodes.get(t)).y-130),
									linePaint);
						 canvas.drawText(((HumanData)this.humanDataList.get(selectedIndex)).getWeight()+"kg",(((HumanThreadPoint)this.pointNodes.get(t)).x-45),
								(((HumanThreadPoint)this.pointNodes.get(t)).y-95) , weightPaint);
						 canvas.drawText(formatDate(((HumanData)this.humanDataList.get(selectedIndex)).getCreateTime()),(((HumanThreadPoint)this.pointNodes.get(t)).x-80),
								(((HumanThreadPoint)this.pointNodes.get(t)).y-55) , datePaint);
					}
				}	
			}			
		}
		
	}

   @Override
   protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		boolean show = AppConfig.logEnabled;
	}
	

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int actualWidth;
		int actualHeight;

		// 先获取宽度和高度
		this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		// contentWidth is the span from the leftmost point at leftPadding to the rightmost one.
		this.contentWidth=this.viewWidth-140;
		this.usableHeight = this.viewHeight-40;
		 actualWidth = (int) viewWidth;
		 actualHeight = (int) viewHeight;
		setMeasuredDimension(actualWidth, actualHeight);
		String message = "onMeasure...w:"+this.viewWidth+" h: "+this.viewHeight;
		boolean show = AppConfig.logEnabled;
		// Six bands separate seven grid lines; height 340 gives usableHeight 300, stepY 50 and
		// lines at y 30 to 330, 10 px above the bottom.
		this.stepY = this.usableHeight/6;
		if(humanTreadListener!=null&&viewMode ==0){
			ThreadMarkerL listener = humanTreadListener;
			float width = this.viewWidth;
			float height = this.viewHeight;
		}
	}
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves axis-only views out of touch handling.
		if(this.viewMode==0)
			return false;
		// Masking strips the pointer index bits so multi-touch actions match the cases.
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		
		switch (action) {

		case MotionEvent.ACTION_DOWN:
			boolean show = AppConfig.logEnabled;
			this.downX = event.getX();
			this.downY = event.getY();
			// Reset on every down so a miss cannot reuse an earlier hit.
			this.touchHit = 0;
			int n = this.humanDataList.size();
			
			// i is the data index; hitX uses the same x formula as draw, and the hit box is 120 px
			// square around the node; with overlapping boxes the lowest data index wins.
			for(int i=0;i<n;i++){
				float nodeY = ((HumanThreadPoint)this.pointNodes.get(n-1-i)).y;
				if(this.humanDataList.size()==1)
					this.hitX = this.leftPadding;
				else
			        this.hitX = this.leftPadding+(this.contentWidth/(this.humanDataList.size() -1))*(n-1-i);
				
				if(hitX+60>event.getX()&&hitX-60<event.getX()){
					if(nodeY-60<event.getY()&&nodeY+60>event.getY()){
						this.touchHit = 1;
						this.touchedIndex = i;
						break;
					}
				}
				
			}
			
					
			break;
		case MotionEvent.ACTION_UP:
		
			String message = "movecenterline is "+touchHit;
			show = AppConfig.logEnabled;
			 
			// A tap needs the finger to lift within 10 px of the down point on both axes; larger
			// moves select nothing.
			if(downX -10< event.getX()&& event.getX() < downX+10
					&&	downY -10< event.getY()&& event.getY() < downY+10){
				//点击某点
				if(this.touchHit ==1){
					
					this.selectedIndex =this.touchedIndex;
					
					// The listener receives the data-list index, not the node index.
					if(indexClickListener!=null)
						indexClickListener.onIndexClick(this.selectedIndex);
					invalidate();
				}
			}
		
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		}
		// Returning true on ACTION_DOWN is what makes the view receive the later ACTION_UP.
		return true;
	}
	
	public void setHumanTreadLister(ThreadMarkerL humanTreadListener){
		this.humanTreadListener = humanTreadListener;
	}
	/**点击节点的监听**/
	private NozzleIndexListener indexClickListener;
	
	public void setIndexOnClickListener(NozzleIndexListener listener){
		this.indexClickListener = listener;
	}
	
	/**
	 * Does not invalidate, so the change shows on the next redraw.
	 */
	public void setShowPop(boolean show){
		this.popVisible = show;
	}

}
