/*
 * Shows the device's last known position on an AMap map and drives a request for a fresh fix.
 * onCreate draws the stored LocationInfo, hooks up the buttons and, 10 ms later, queries the
 * latest stored data. The retry button then runs a chain of network, platform-info and sync
 * callbacks that ends in startLocation. Progress is tracked as a SYN_LOC sync state held through
 * SyncManager, and updateLocateStatus turns that state into the banner and button look. The
 * package-visible fields aMap, locationInfo and synManager are the state those listeners and
 * callbacks share.
 */
package com.ralvalix.sdkview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnInfoWindowClickListener;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.AMap.OnMarkerDragListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ralvalix.adapter.SmsConfig.SYNTYPE;
import com.ralvalix.adapter.SyncManager;
import com.ralvalix.config.AppConfig;
import com.ralvalix.model.SynAbout.SYNRESSTATE;
import com.ralvalix.phone.location.LocationInfo;
import com.ralvalix.phone.location.LocationRepository;
import com.ralvalix.server.LongLocService;
import com.ralvalix.utils.ActivityTransitions;
import com.umeng.analytics.MobclickAgent;

/**
 * 定位页面
 */
public class LoctionActivity extends Activity implements OnClickListener, InfoWindowAdapter,
        OnInfoWindowClickListener, OnMapLoadedListener, OnMarkerClickListener, OnMarkerDragListener,
        OnGeocodeSearchListener {

    private MapView mapView;
    /**
     * Package-visible so the zoom listeners and LocationInfoCallback in this package can move or
     * clear the map. It is taken from the MapView once, in onCreate.
     */
    AMap aMap;
    private LayoutInflater layoutInflater;
    private Marker infoMarker;// 点击时显示的信息窗体
    private LatLng currentLatLng;
    private IntentFilter intentFilter;
    private LocationResultReceiver locationReceiver;
    private GeocodeSearch geocodeSearch;
    private TextView statusText;
    private ProgressBar progressBar;
    private RelativeLayout loadingLayout;
    private ImageView locateButton;
    /**
     * The fix shown on the map and in the info window. LocationInfoCallback replaces it, and a
     * successful reverse geocode rewrites its address.
     */
    LocationInfo locationInfo;
    /**
     * Shared by the retry listener and the sync callbacks. It is created lazily by
     * updateLocateStatus or LocationRetryClickListener, and it reads and writes the SYN_LOC state
     * and count.
     */
    SyncManager synManager;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_amap);
        LongLocService.cancelNotification(this);
        mapView = (MapView) findViewById(R.id.amap);
        // MapView needs the activity's lifecycle calls. This call passes it the saved state, and
        // the pause, resume, save and destroy overrides below pass it the rest.
        mapView.onCreate(state);

        // Set true for as long as this page exists and set back to false in onDestroy.
        AppConfig.firstRun = true;

        intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_LOC_SUCCESS");
        intentFilter.addAction("ACTION_LOC_ERROR");
        locationReceiver = new LocationResultReceiver(this);
        // Listens for the two location-result actions. The receiver is unregistered in onDestroy,
        // so registration and unregistration stay paired over the activity's life.
        registerReceiver(locationReceiver,intentFilter);

        loadingLayout  = (RelativeLayout) findViewById(R.id.loading_layout);
        statusText = (TextView) findViewById(R.id.status_text);
        progressBar = (ProgressBar) findViewById(R.id.progress_button);

        // aMap is null on a fresh instance, so this block configures the map and its listeners
        // once. Zooming uses the ZoomIn and ZoomOut buttons wired below.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);// 取消高德地图的自带缩放功能
            aMap.setOnMarkerDragListener(this);// 设置marker可拖拽事件监听器
            aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
            aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
            aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
            aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
            // If GeocodeSearch construction throws, geocodeSearch stays null and no geocode
            // listener is set.
            try {
                geocodeSearch = new GeocodeSearch(this);
                geocodeSearch.setOnGeocodeSearchListener(this);
            } catch (AMapException e) {
            }
        }

        // The stored fix is drawn at once so the map is not blank while the delayed query runs.
        // updateMapLocation draws nothing for a (0.0, 0.0) fix.
        locationInfo = LocationRepository.load(this);
        updateMapLocation();
        TextView locationBack = (TextView) findViewById(R.id.btn_back);
        locationBack.setOnClickListener(new LocationBackClickListener(this));
        locateButton = (ImageView) findViewById(R.id.btn_locate);
        locateButton.setOnClickListener(new LocationRetryClickListener(this));
        ImageView btnTrack = (ImageView) findViewById(R.id.btn_track);
        btnTrack.setOnClickListener(new TrackQueryClickListener(this));
        ImageView btnZoomIn = (ImageView) findViewById(R.id.ZoomIn);
        btnZoomIn.setOnClickListener(new ZoomInClickListener(this));
        ImageView btnZoomOut = (ImageView) findViewById(R.id.ZoomOut);
        btnZoomOut.setOnClickListener(new ZoomOutClickListener(this));
        Handler locationHandler = new Handler();
        // The handler is created on the main thread, so the query runs there about 10 ms later,
        // after onCreate has returned.
        locationHandler.postDelayed(new LocationStartRunnable(this),10L);
        // Type 0 lets a LOADING state left over from an earlier run show the full loading banner.
        // synManager is created inside if it does not exist yet.
        updateLocateStatus(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        AppConfig.firstRun = false;
        unregisterReceiver(locationReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if(AppConfig.analyticsEnabled){
            MobclickAgent.onPageStart("LoctionActivity"); // 统计页面
        }
        if(AppConfig.logEnabled){
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        if(AppConfig.analyticsEnabled){
            MobclickAgent.onPageEnd("LoctionActivity");
        }
    }

    /**
     * Reached from LocateCheckCallback or LocationConnectListener once synManager exists. It
     * starts the service, zeroes the SYN_LOC sync count and marks the state LOADING. It then
     * refreshes with type 1, so only the status text changes and the banner that
     * showLoadingMessage already showed stays up.
     */
    final void startLocation(){
        Intent startIntent  =new Intent(LoctionActivity.this, LongLocService.class);
        startService(startIntent);
        synManager.saveSyncCount(this,SYNTYPE.SYN_LOC,0);
        synManager.saveSyncState(this,SYNTYPE.SYN_LOC,SYNRESSTATE.SYNRES_LOADING);
        updateLocateStatus(1);
    }

    /**
     * Maps the stored SYN_LOC state to the UI. NONE hides the banner and enables the button again.
     * SUCCESS and ERROR show their message once and reset the state to NONE, so the next call
     * hides the banner. LOADING shows the full loading banner for type 0 and otherwise only
     * updates the text. Example: after ERROR, the first call shows the failure text and the second
     * call hides the banner.
     */
    void updateLocateStatus(int type){
        if(synManager==null){
            synManager = new SyncManager();
        }
        SYNRESSTATE state = synManager.getSyncState(this, SYNTYPE.SYN_LOC);
        if(SYNRESSTATE.SYNRES_NONE==state){
            loadingLayout.setVisibility(View.GONE);
            locateButton.setClickable(true);
            locateButton.setImageResource(R.drawable.locate_default);
        }else if(SYNRESSTATE.SYNRES_SUCCESS==state){
            showMessage("定位成功");
            synManager.saveSyncState(this,SYNTYPE.SYN_LOC,SYNRESSTATE.SYNRES_NONE);
        }else if(SYNRESSTATE.SYNRES_LOADING==state){
            if(type==0) {
                showLoadingMessage("正在获取位置信息...");
            }else{
                statusText.setText("正在获取位置信息...");
            }
        }else if(SYNRESSTATE.SYNRES_ERROR==state){
            showMessage("定位失败");
            synManager.saveSyncState(this,SYNTYPE.SYN_LOC,SYNRESSTATE.SYNRES_NONE);
        }
    }

    final void updateMapLocation(){
        // Only (0.0, 0.0) counts as no fix. A point at latitude 30.6 and longitude 0.0 is still
        // drawn, because one non-zero coordinate is enough to pass.
        if(0.0!=locationInfo.getLatitude() || 0.0!=locationInfo.getLongitude()){
            currentLatLng = new LatLng(locationInfo.getLatitude(), locationInfo.getLongitude());
            if (aMap != null) {
                // Clearing first removes the earlier markers, so repeated redraws do not stack
                // them.
                aMap.clear();
            }
            // CameraPosition takes target, zoom, tilt and bearing, giving zoom 17 with 30 degrees
            // of tilt and 30 degrees of bearing.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLatLng, 17, 30, 30)));
            MarkerOptions options = new MarkerOptions();
            options.position(currentLatLng);
            options.draggable(true);
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding));
            // Adds the draggable position marker. addInfoMarker then places a second marker at the
            // same point and opens its info window.
            aMap.addMarker(options);
            addInfoMarker();
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Builds the custom window from the activity's current locationInfo, not from the marker. The
     * time shows its first 16 characters when it has at least 16. Otherwise the layout's own text
     * stays. locMode 0 shows LBS, 1 shows GPS and any other value shows WIFI. The close image gets
     * a listener bound to this marker.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getInfoWindow(final Marker marker) {
        View infoWindow = getLayoutInflater().inflate(R.layout.info_window, null);
        TextView dateText = (TextView) infoWindow.findViewById(R.id.location_date);
        TextView typeText = (TextView) infoWindow.findViewById(R.id.location_type);
        if(null!=locationInfo.getTime() && locationInfo.getTime().length()>=16){
            dateText.setText(locationInfo.getTime().substring(0,16));
        }
        ImageView typeImage = (ImageView) infoWindow.findViewById(R.id.location_icon);
        if(locationInfo.getLocMode()==0){
            typeImage.setImageResource(R.drawable.location);
            typeText.setText("LBS 定位");
        }else if(1==locationInfo.getLocMode()){
            typeImage.setImageResource(R.drawable.gps);
            typeText.setText("GPS 定位");
        }else{
            typeImage.setImageResource(R.drawable.wifi);
            typeText.setText("WIFI 定位");
        }
        TextView addressText = (TextView) infoWindow.findViewById(R.id.location_address);
        addressText.setText(locationInfo.getAddress());
        ImageView imgCurse = (ImageView) infoWindow.findViewById(R.id.boottomImage);
        imgCurse.setOnClickListener(new InfoWindowCloseListener(this,marker));
        return infoWindow;
    }

    @Override
    public void onInfoWindowClick(Marker arg0) {
    }

    @Override
    public boolean onMarkerClick(Marker arg0) {
        if (aMap != null) {
            addInfoMarker();
        }
        return false;
    }

    /**
     * Inflates view_info as the marker's icon and opens its info window, which getInfoWindow
     * fills. The inflater is fetched again on every call and kept in the field.
     */
    @SuppressLint("InflateParams")
    private void addInfoMarker() {
        // 引入窗口配置文件
        layoutInflater = (LayoutInflater) LoctionActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_info, null);
        // 添加点击时显示的infoMarker
        infoMarker = aMap.addMarker(new MarkerOptions().
                position(currentLatLng).title("成都市").snippet("成都市:30.679879, 104.064855")
                .icon(BitmapDescriptorFactory.fromView(view)).draggable(true));
        infoMarker.showInfoWindow();// 设置默认显示一个infowinfow
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onMarkerDrag(Marker arg0) {

    }

    @Override
    public void onMarkerDragEnd(Marker arg0) {

    }

    @Override
    public void onMarkerDragStart(Marker arg0) {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Code 0 with a full format address replaces the address and appends the 附近 suffix. Any
        // other result keeps the old address. The map is redrawn either way, which also rebuilds
        // the info window.
        if (rCode == 0 && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
           String currentAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress() + "附近";
            locationInfo.setAddress(currentAddress);
        }
        updateMapLocation();
    }

    /**
     * Loading banner: slides the layout in and shows the spinner. It disables the locate button
     * and gives it the loading icon, so repeat taps are ignored until showMessage or a NONE state
     * enables it again.
     */
    final void showLoadingMessage(String message){
        loadingLayout.startAnimation(ActivityTransitions.createTranslateAnimation());
        loadingLayout.setVisibility(View.VISIBLE);
        statusText.setText(message);
        progressBar.setVisibility(View.VISIBLE);
        locateButton.setClickable(false);
        locateButton.setImageResource(R.drawable.locate_loading);
    }

    /**
     * Result banner: the layout stays visible with the text but no spinner. The locate button is
     * clickable again and has its default icon.
     */
    final void showMessage(String message) {
        statusText.setText(message);
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        locateButton.setClickable(true);
        locateButton.setImageResource(R.drawable.locate_default);
    }
}
