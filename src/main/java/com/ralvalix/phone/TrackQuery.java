/*
 * Shows one day of location track on an AMap map next to a pull-to-refresh list of points.
 * onCreate builds the sliding menu, map, list and date dialog, then posts LoadDataRunnable;
 * initData fetches the sync time and, through ConnectRetryCallback, calls queryTrack, whose
 * results go to a TrackQueryResultCallback. points holds LocationInfo rows in list order and
 * latLngs holds the same positions reversed, so selectPoint converts between the two indexes.
 * Tapping a marker selects a point and starts a reverse geocode, whose result places a marker with
 * an info window built from currentPoint. Playback state in playState, player and playThread is
 * shared with the listener classes.
 */
package com.ralvalix.phone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.AMap.OnInfoWindowClickListener;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.AMap.OnMapTouchListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.AMap.OnMarkerDragListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ralvalix.adapter.SmsConfig.SYNTYPE;
import com.ralvalix.adapter.SyncManager;
import com.ralvalix.config.AppConfig;
import com.ralvalix.phone.location.LocationInfo;
import com.ralvalix.phone.location.LocationListAdapter;
import com.ralvalix.phone.location.LocationRepository;
import com.ralvalix.phone.location.PolylineAnimator;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.swipemenulistview.XListViewListener;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.TimeUtils;
import com.ralvalix.view.SlidingMenu;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TrackQuery extends Activity implements OnClickListener,
        OnMarkerClickListener, OnMapTouchListener, OnMapLoadedListener,
        OnInfoWindowClickListener, InfoWindowAdapter,
        OnMarkerDragListener, OnGeocodeSearchListener,XListViewListener,
        OnCameraChangeListener{
	XListView listView;
	TextView dateText;
    private MapView mapView;
    AMap aMap;
    private Marker startMarker;
    Marker currentMarker;
    private LayoutInflater inflater;
    /**
     * The point shown in the info window; loadDate writes its sysTime, selectPoint replaces it and
     * onRegeocodeSearched sets its address.
     */
    private LocationInfo currentPoint; 
    /**
     * Rebuilt by drawTrack from points in reverse order, so latLngs index i matches points index
     * size - 1 - i.
     */
    ArrayList latLngs;     //存储与显示的经纬度坐标。
    /**
     * Rows shown by the list adapter; onRefresh anchors on the first row and onLoadMore on the
     * last.
     */
    List points;
    int playState = 0;     //轨迹播放状态。0停止，1播放，2暂停
    TextView hintView;     //轨迹数据表空时候显示的提示文件
    SlidingMenu slidingMenu;    //回放设置的侧边栏
    boolean menuOpened = false;  //侧边栏是否打开
    ProgressBar progressBar;
    LocationListAdapter adapter;
    ImageView playButton;
    /**
     * Moves currentMarker along the drawn polyline; its run method executes on playThread.
     */
    PolylineAnimator player;
    Thread playThread;
    private GeocodeSearch geocodeSearch;  //地图根据经纬度查询地址
    static String TAG = "TrackQuery";
    SyncManager locationQuery;
    /**
     * It is a latLngs index, which onRegeocodeSearched reads back to place the marker.
     */
    private int selectedIndex = 0;      //地址的索引
    /**
     * Created with the activity on the main thread; TrackPlayerUpdateListener sends it message 1
     * when an animation ends.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new TrackQueryHandler(this);
    ProgressDialogHelper dataUtils;
    private View datePickerView;     //选择时间的弹框
    DatePicker datePicker;
    AlertDialog dateDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_query);

        DisplayMetrics displayMetrics = new DisplayMetrics();        
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);        
        slidingMenu = (SlidingMenu)findViewById(R.id.slidingMenu);
        // The width is divided before it is scaled: 1080 pixels gives 1080/5 = 216, times 2.2 =
        // 475.2, which the cast cuts to 475.
        slidingMenu.setAlignScreenWidth((int)(displayMetrics.widthPixels/5*2.2));
        View menuView = getLayoutInflater().inflate(R.layout.track_bottom_menu, null);
        View contentView = getLayoutInflater().inflate(R.layout.track_content_layout, null);
        slidingMenu.setRightView(menuView);
        slidingMenu.setCenterView(contentView);
     
        dateText = (TextView)findViewById(R.id.locDate);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState); 		
        latLngs = new ArrayList();        
        player =  new PolylineAnimator();        
        dataUtils = new ProgressDialogHelper();
        player.setListener(new TrackPlayerUpdateListener(this));
        
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setOnMarkerDragListener(this);
            aMap.setOnMapLoadedListener(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnInfoWindowClickListener(this);
            aMap.setInfoWindowAdapter(this);
            aMap.setOnMapTouchListener(this);
            try {
                geocodeSearch = new GeocodeSearch(this); //地理范编码
                geocodeSearch.setOnGeocodeSearchListener(this);
            } catch (AMapException e) {
            }
            player.setMap(aMap);           
        }               
        // Loaded before any listener can fire, because loadDate and getInfoWindow use it without a
        // null check.
        currentPoint = LocationRepository.load(TrackQuery.this);        //获得最新位置地址
        
        //侧边栏打开关闭
        ImageView settingButton = (ImageView)findViewById(R.id.settingButton);
        settingButton.setOnClickListener(new MenuToggleClickListener(this));
        
        hintView = (TextView)findViewById(R.id.hintText);        
        
        listView = (XListView) this.findViewById(R.id.listView);
        points = new ArrayList();
        adapter = new LocationListAdapter(this, points);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(true);//设置下拉刷新
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setHeaderBackground(getResources().getColor(R.color.white), 
        		android.graphics.Color.WHITE,
                android.graphics.Color.WHITE);
        listView.setFooterBackground(getResources().getColor(R.color.white),
        		android.graphics.Color.WHITE);
        listView.setOnItemClickListener(new TrackQueryItemClickListener(this));     

        progressBar = (ProgressBar) findViewById(R.id.progressBar);        
 
        dateText.setOnClickListener(new TrackQueryDialogShowListener(this));    //日期
        // The date text only takes clicks while the side menu is open, a rule that
        // MenuToggleClickListener and stopPlaying also keep.
        dateText.setClickable(false);
        
        //选择日期按钮
        ImageView locDate = (ImageView)findViewById(R.id.locDate1);
        locDate.setOnClickListener(new TrackQueryOtherDialogShowListener(this));
        datePickerView = LayoutInflater.from(this).inflate(R.layout.calendar_datepicker, null);//获取view
        datePicker = (DatePicker)datePickerView.findViewById(R.id.datePicker);//找到datePicker
        
        String date = dateText.getText().toString();
        // A text such as YYYY-MM-DD splits into three fields, and the month is lowered by one
        // because DatePicker months count from zero, so 5 becomes 4.
        if(date != null && date.length() >= 8) {
        	String[] split = StringUtils.splitString(date, "-");      	    	
        	datePicker.init(StringUtils.toInt(split[0]), 
        			StringUtils.toInt(split[1]) - 1, 
        			StringUtils.toInt(split[2]), null);//将时间设置成dateText.getText.toString()
		} 
        //创建alertdialog
        dateDialog = new AlertDialog.Builder(this).setTitle("选择日期")
                .setView(datePickerView)
                .setPositiveButton("确定", new TrackQueryDateConfirmListener(this))
                .setNegativeButton("取消", new TrackQueryDialogCancelListener(this)).create();
        
        // The delay lets initData run after onCreate has returned, on the main thread's looper.
        new Handler().postDelayed(new LoadDataRunnable(this), 10);
       
        ImageView backButton = (ImageView)findViewById(R.id.backButton);
        backButton.setOnClickListener(new BackClickListener(this));        
        
        //播放按钮
        playButton = (ImageView)findViewById(R.id.playButton);
        playButton.setOnClickListener(new PlayClickListener(this));
    
        //放大
        ImageView zoomInButton = (ImageView)findViewById(R.id.zoomInButton);
        zoomInButton.setOnClickListener(new ZoomInClickListener(this));
        
        //缩小
        ImageView zoomOutButton = (ImageView)findViewById(R.id.zoomOutButton);
        zoomOutButton.setOnClickListener(new ZoomOutClickListener(this));
    }
    
    /**
     * Records position as a latLngs index and reads the matching points row at size - 1 -
     * position, so with 5 points marker 0 maps to points[4]. A point at exactly 0,0 is not
     * geocoded; any other point starts an asynchronous reverse geocode within 200 meters, and
     * onRegeocodeSearched finishes the selection. The lookup relies on drawTrack keeping latLngs
     * and points the same length.
     */
    final void selectPoint(int position) {
    	this.selectedIndex = position;
    	if( latLngs.size() == 0) {
    		return;
    	}   	    	
    	currentPoint = (LocationInfo)points.get(latLngs.size() - 1 - position);    	    		    	    	
    	if( 0 != currentPoint.getLatitude() || 0 != currentPoint.getLongitude()) {
    		LatLonPoint latLonPoint = new LatLonPoint(currentPoint.getLatitude(),
    				                                  currentPoint.getLongitude()); 
    		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                    GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
    	}            	
    }
    
    //按日期查询轨迹数据
    final void queryTrack(int pageNum, String sysTime, String loadTime, int flag) {
    	TrackQueryResultCallback callback = 
    			new TrackQueryResultCallback(this, pageNum, flag);
    	LocationRepository.queryDayData(this, sysTime, pageNum, loadTime, callback);
    }
    
    //播放结束后恢复播放状态
    static void resetPlayState(TrackQuery query) {
    	query.player.setStopped(true);
    	query.playState = 0;
    	query.playButton.setImageResource(R.drawable.icon_play);
    }
    
    //查询最新的轨迹数据，其余参数不使用
    static void queryLatestTrack(TrackQuery query, int pageNum, String sysTime, String loadTime, int flag) {
    	query.queryTrack(0, sysTime, null, 1);
    }
    
    /**
     * Slides the hint in with the shared translate animation before showing the text; hideHint
     * removes it.
     */
    static void showHint(TrackQuery query, String text) {
    	query.hintView.startAnimation(ActivityTransitions.createTranslateAnimation());
    	query.hintView.setVisibility(View.VISIBLE);
    	query.hintView.setText(text);
    }
    
    //根据轨迹点绘制轨迹线和标记
    static void drawTrack(TrackQuery query) {
    	query.latLngs.removeAll(query.latLngs);
    	if (query.points.size() > 0) {
    		for (int i = query.points.size() - 1; i >= 0; i--) {
    			LocationInfo locationInfo = (LocationInfo) query.points.get(i);
    			LatLng latLng = new LatLng(locationInfo.getLatitude(), locationInfo.getLongitude());
    			query.latLngs.add(latLng);
    		}
    		if (query.aMap != null) {
    			query.aMap.clear();
    		}
    		query.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom((LatLng) query.latLngs.get(0), 13f));
    		if (query.points.size() == 1) {
    			query.drawMarkers();
    			return;
    		}
    		PolylineOptions polylineOptions = new PolylineOptions();
    		polylineOptions.addAll(query.latLngs);
    		polylineOptions.visible(true).color(android.graphics.Color.RED).width(5f);
    		Polyline polyline = query.aMap.addPolyline(polylineOptions);
    		query.player.setPolyline(polyline);
    		// The previous moving marker is destroyed before the field is pointed at a new one.
    		if (query.currentMarker != null) {
    			query.currentMarker.destroy();
    		}
    		//回放时移动的标记，初始隐藏
    		MarkerOptions markerOptions = new MarkerOptions();
    		markerOptions.setFlat(true);
    		markerOptions.anchor(0.5f, 0.5f);
    		markerOptions.icon(BitmapDescriptorFactory.fromResource(2130837677));
    		markerOptions.position((LatLng) polylineOptions.getPoints().get(0));
    		query.currentMarker = query.aMap.addMarker(markerOptions);
    		query.currentMarker.setRotateAngle((float) query.player.getStartAngle(0));
    		query.player.setMarker(query.currentMarker);
    		query.currentMarker.setVisible(false);
    		query.drawMarkers();
    		return;
    	}
    	if (query.aMap != null) {
    		query.aMap.clear();
    	}
    }
    
    /**
     * Creates the SyncManager on first use, resets its sync time and lets loadDate fill the date
     * text. The system time is fetched only when a network connection exists, and
     * ConnectRetryCallback then queries the first page. Offline, no track data is requested.
     */
    static void initData(TrackQuery query) {
    	if (query.locationQuery == null) {
    		query.locationQuery = new SyncManager();
    	}
    	query.locationQuery.resetSyncTime(query, SYNTYPE.SYN_LOC);
    	query.loadDate();
    	if (NetworkUtils.isNetworkConnected(query)) {
    		query.locationQuery.fetchSystemTimeForPosition(query, SYNTYPE.SYN_LOC, 
    				new ConnectRetryCallback(query));
    	}
    }
    
    /**
     * Ends both the pull-refresh and the load-more spinners and stamps the current time as the
     * last refresh time.
     */
    static void stopListLoading(TrackQuery query) {
    	query.listView.stopRefresh();
    	query.listView.stopLoadMore();
    	query.listView.setRefreshTime(TimeUtils.getCurrentTime());
    }
    
    //下拉刷新，根据第一个点查询
	@Override
	public final void onRefresh() {
		hideHint();
		// With no rows yet this falls back to the first page for the loaded date; otherwise page 2
		// and flag 2 anchor the query on the first row's sysTime and time.
		if(points.size() == 0 ) {
			queryTrack(0, loadDate(), null, 1);
		}else {			
			LocationInfo locationInfo = (LocationInfo)points.get(0);			
			queryTrack(2, locationInfo.getSysTime(), locationInfo.getTime(), 
					2);
		}		
	}
    
    //上拉刷新根据最后点采集时间查询
	@Override
	public final void onLoadMore() {
		hideHint();
		// Same fallback as onRefresh; otherwise page 1 and flag 2 anchor the query on the last
		// row's sysTime and time.
		if(0 == points.size()) {
			queryTrack(0, loadDate(), null, 1);
		}else {
			LocationInfo locationInfo = (LocationInfo)points.get(points.size() - 1);			
			queryTrack(1, locationInfo.getSysTime(), locationInfo.getTime(), 
					2);
		}				
	}
	
    @Override
    public void onClick(View v) {
       	
    }

    /**
     * MapView needs each activity lifecycle call forwarded, as these four overrides do; page and
     * session analytics are reported only when AppConfig.analyticsEnabled is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if(AppConfig.analyticsEnabled) {
        	MobclickAgent.onPageStart(TAG);
        	MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        if(AppConfig.analyticsEnabled) {
        	MobclickAgent.onPageEnd(TAG);
        	MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

	/**
	 * getInfoWindow returns a full view, so these contents are not used.
	 */
	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getInfoWindow(Marker marker) {
		View view = getLayoutInflater().inflate(R.layout.poikeywordsearch_uri,
                null);		
		TextView timeText = (TextView)view.findViewById(R.id.time);
		TextView typeText = (TextView)view.findViewById(R.id.type);
		if(currentPoint.getTime() != null && currentPoint.getTime().length() >= 16) {
			String msgTime = currentPoint.getTime().substring(0, 16);
			timeText.setText(msgTime);
		}	
		ImageView imgView = (ImageView)view.findViewById(R.id.phoneType);		
		if(0 == currentPoint.getLocMode()) {
			imgView.setImageResource(R.drawable.icon_loc_lbs);	
			typeText.setText("LBS 定位");
		} else if(1 == currentPoint.getLocMode()) {
			imgView.setImageResource(R.drawable.icon_loc_gps);
			typeText.setText("GPS 定位");
		}else {
			imgView.setImageResource(R.drawable.icon_loc_wifi);
			typeText.setText("WIFI 定位");
		}
		TextView address = (TextView)view.findViewById(R.id.address);
		address.setText(currentPoint.getAddress());
		
		ImageView infoClose = (ImageView)view.findViewById(R.id.infoClose);
		infoClose.setOnClickListener(new HideInfoWindowClickListener(this, marker));
		return view;
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		if(aMap == null) {
			return false;
		}
		// indexOf compares LatLng values, so a marker sitting on a track point selects that point,
		// and a position not in latLngs selects nothing.
		if(latLngs.size() != 0) {
			int currentPosition = latLngs.indexOf(marker.getPosition());
			if (currentPosition >= 0) {
				selectPoint(currentPosition);
			}
		}       
		// Returning false keeps the map's default marker-click handling.
		return false;
	}
	
	@Override
	public void onCameraChange(CameraPosition position) {
		
	}
	
	@Override
	public void onCameraChangeFinish(CameraPosition position) {		
	}
	
	@Override
	public void onMapLoaded() {		
	}

	@Override
	public void onTouch(MotionEvent event) {
		// Lifting a finger from the map closes an open side menu through stopPlaying.
		if(event.getAction() == MotionEvent.ACTION_UP) {
			stopPlaying();
		}		
	}
	
	@Override
	public void onInfoWindowClick(Marker marker) {	
	}

	@Override
	public void onMarkerDrag(Marker marker) {	
	}

	@Override
	public void onMarkerDragEnd(Marker marker) {	
	}

	@Override
	public void onMarkerDragStart(Marker marker) {
	}	

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// Only result code 0 with a formatted address updates currentPoint, adding a suffix
		// meaning nearby; on any other code the marker is still placed with the previous address.
		if (rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				String address = result.getRegeocodeAddress().getFormatAddress()
						+ "附近";
				currentPoint.setAddress(address);
			}
		}
		int currentPosition = selectedIndex;
		// An index past the end of latLngs places no marker.
		if( currentPosition >= latLngs.size()) {
			return;
		}				
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.empty, null);
		// The earlier selection marker is destroyed so selections do not pile up; the new one uses
		// the empty layout as its icon, and its info window comes from getInfoWindow.
		if (startMarker != null) {
			startMarker.destroy();
		}
		
		startMarker = aMap.addMarker(new MarkerOptions()
		.position((LatLng) latLngs.get(currentPosition)).title("成都市")
		.snippet("成都市:30.679879, 104.064855")
		.icon(BitmapDescriptorFactory.fromView(view))
		.draggable(true));

		startMarker.showInfoWindow();	
	}
	
	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		
	}
	
	//加载日期数据。获得当前日期
	final String loadDate() {
		String sysTime = locationQuery.getSyncTime(this, SYNTYPE.SYN_LOC);
		currentPoint.setSysTime(sysTime);
		String todayTime = "";
		if (currentPoint.getSysTime() != null) {
			todayTime = currentPoint.getSysTime().substring(0, 10);
			dateText.setText(todayTime);
		}
		return todayTime;
	}
	
	final void drawMarkers() {
		// Adds one flat, non-draggable dot per latLngs entry in a single call; false tells
		// addMarkers not to move the camera, so the view that drawTrack set is kept.
		ArrayList markerOptionlst = new ArrayList();
		for (int i = 0; i < latLngs.size(); i++) {
			MarkerOptions markerOption = new MarkerOptions();
			markerOption.setFlat(true);
			markerOption.visible(true).draggable(false).position((LatLng) latLngs.get(i));
			markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_dot));
			markerOptionlst.add(markerOption);
		}
		aMap.addMarkers(markerOptionlst, false);
	}
	
	final void stopPlaying() {
		// Only closes an open side menu and makes the date text unclickable again; playState and
		// the animator are left as they are.
		if(this.menuOpened) {
			this.menuOpened = false;
			this.dateText.setClickable(false);
			this.slidingMenu.reset();
		}
	}
	
	final void hideHint() {
		hintView.setVisibility(View.GONE);
	}
}
