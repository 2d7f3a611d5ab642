/*
 * Shows the device's last saved position on an AMap map and lets the user request a fresh fix.
 * onCreateView sets up the map and reverse geocoder, loads LocationInfo from LocationRepository
 * and draws it. It also gives each button its own listener class and registers a receiver for
 * ACTION_LOC_SUCCESS and ACTION_LOC_ERROR. A locate request shows a loading panel and goes through
 * SyncManager. syncLocation uses SMS sync plus LongLocService when offline, or net sync when
 * online. updateState turns the stored SYN_LOC sync state into the status panel, and each
 * lifecycle callback is forwarded to the MapView.
 */
package com.ralvalix.phone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ralvalix.adapter.SmsConfig;
import com.ralvalix.adapter.SyncManager;
import com.ralvalix.config.AppConfig;
import com.ralvalix.model.SynAbout;
import com.ralvalix.phone.location.LocationInfo;
import com.ralvalix.phone.location.LocationRepository;
import com.ralvalix.server.LongLocService;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/*
 * app地图定位界面
 */
@SuppressLint("InflateParams")
public class LoctionFragment extends Fragment implements View.OnClickListener,
		AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener,
		AMap.OnMapLoadedListener, AMap.OnMarkerClickListener,
		AMap.OnMarkerDragListener, GeocodeSearch.OnGeocodeSearchListener {

	private MapView mapView;
	private ImageView locateButton;
	private RelativeLayout infoLayout;
	private TextView statusText;
	private ProgressBar progressBar;
	AMap map;

	/**
	 * The fix currently on screen. showLocation, getInfoWindow and onRegeocodeSearched all read
	 * it, and onRegeocodeSearched also rewrites its address.
	 */
	LocationInfo locationData;
	private GeocodeSearch geocodeSearch;
	private LocationReceiver receiver;

	/**
	 * Built by showLocation from locationData and used as addMarker's position. It stays null
	 * until showLocation sees coordinates other than 0.0, 0.0.
	 */
	private LatLng location;
	private LayoutInflater inflater;
	private IntentFilter filter;
	private Marker marker;

	/**
	 * Created lazily by requestLocate and updateState. requestSyncRetry, syncLocation and startLocService
	 * use it without a null check, so one of those must have run first.
	 */
	SyncManager syncHelper;

	public LoctionFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_location,
				container, false);
		// Clears the notification of LongLocService when this screen is built.
		LongLocService.cancelNotification(getActivity());
		mapView = (MapView) view.findViewById(R.id.view_map);
		// A MapView must get onCreate with the saved state, as well as the onResume, onPause,
		// onSaveInstanceState and onDestroy calls forwarded below.
		mapView.onCreate(savedInstanceState);
		// Map listeners and the geocoder are set up only when map is first obtained for this
		// fragment instance.
		if (map == null) {
			map = mapView.getMap();
			UiSettings settings = map.getUiSettings();
			settings.setZoomControlsEnabled(false);
			map.setOnMarkerDragListener(this);
			map.setOnMapLoadedListener(this);
			map.setOnMarkerClickListener(this);
			map.setOnInfoWindowClickListener(this);
			map.setInfoWindowAdapter(this);

			// If GeocodeSearch throws AMapException, geocodeSearch stays null and no
			// reverse-geocode result ever reaches onRegeocodeSearched.
			try {
				geocodeSearch = new GeocodeSearch(getActivity());
				geocodeSearch.setOnGeocodeSearchListener(this);
			} catch (AMapException e) {
			}
		}
		// 显示已保存的定位坐标及地图信息
		locationData = LocationRepository.load(getActivity());
		// Draws the saved fix. showLocation draws nothing when both coordinates are 0.0.
		showLocation();

		locateButton = (ImageView) view.findViewById(R.id.btn_locate);
		locateButton.setOnClickListener(new LocationQueryClickListener(this));
		ImageView trackButton = (ImageView) view
				.findViewById(R.id.btn_track_query);
		trackButton.setOnClickListener(new TrackQueryClickListener(this));
		ImageView zoomin = (ImageView) view.findViewById(R.id.btn_zoom_in);
		zoomin.setOnClickListener(new ZoomInClickListener2(this));
		ImageView zoomout = (ImageView) view.findViewById(R.id.btn_zoom_out);
		zoomout.setOnClickListener(new ZoomOutClickListener2(this));

		// firstRun stays true while this view exists and is set back to false in onDestroy.
		AppConfig.firstRun = true;
		filter = new IntentFilter();
		filter.addAction("ACTION_LOC_SUCCESS");
		filter.addAction("ACTION_LOC_ERROR");
		receiver = new LocationReceiver(this);
		// Registered on the activity here and unregistered in onDestroy, so the pair must stay
		// balanced.
		getActivity().registerReceiver(receiver, filter);

		infoLayout = (RelativeLayout) view.findViewById(R.id.layout_info);
		statusText = (TextView) view.findViewById(R.id.text_status);
		progressBar = (ProgressBar) view.findViewById(R.id.progress_status);

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		AppConfig.firstRun = false;
		getActivity().unregisterReceiver(receiver);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onMarkerClick(Marker arg0) {
		// Each click adds another info marker at location. Returning false leaves the map's
		// default click handling in place.
		if (map != null) {
			addMarker();
		}
		return false;
	}

	@Override
	public View getInfoWindow(Marker arg0) {
		// A fresh info window is built on every call, filled from locationData rather than from
		// the marker's title or snippet.
		View infoWindow = getActivity().getLayoutInflater().inflate(
				R.layout.layout_map_marker_info, null);
		TextView textLocTime = (TextView) infoWindow
				.findViewById(R.id.text_loc_time);
		TextView textLocMode = (TextView) infoWindow
				.findViewById(R.id.text_loc_mode);
		// Only the first 16 characters are shown, so a "yyyy-MM-dd HH:mm:ss" value becomes
		// "yyyy-MM-dd HH:mm". Shorter or null times keep the layout's text.
		if (locationData.getTime() != null
				&& locationData.getTime().length() >= 16) {
			textLocTime.setText(locationData.getTime().substring(0, 16));
		}

		// 定位方式（0-LBS，1-GPS，其余-WiFi）
		ImageView locImage = (ImageView) infoWindow
				.findViewById(R.id.img_loc_mode);
		if (locationData.getLocMode()==0) {
			locImage.setImageResource(R.drawable.icon_lbs_mode);
			textLocMode.setText("LBS 定位");
		} else if (1 == locationData.getLocMode()) {
			locImage.setImageResource(R.drawable.icon_gps_mode);
			textLocMode.setText("GPS 定位");
		} else {
			locImage.setImageResource(R.drawable.icon_wifi_mode);
			textLocMode.setText("WIFI 定位");
		}

		TextView textLocAddr = (TextView) infoWindow
				.findViewById(R.id.text_loc_addr);
		textLocAddr.setText(locationData.getAddress());
		ImageView imageColse = (ImageView) infoWindow
				.findViewById(R.id.btn_info_close);
		// The close button's listener is given this marker.
		imageColse.setOnClickListener(new MarkerInfoHideListener(this, arg0));
		return infoWindow;
	}

	@Override
	public View getInfoContents(Marker arg0) {
		return null;
	}

	@Override
	public void onInfoWindowClick(Marker arg0) {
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
	public void onResume() {
		super.onResume();
		mapView.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("LoctionFragment");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("LoctionFragment");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onGeocodeSearched(GeocodeResult arg0, int arg1) {
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// An rCode of 0 counts as success, and the formatted address gets the suffix "附近". Any
		// other code keeps the old address, but the map is redrawn either way.
		if (rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				String address = result.getRegeocodeAddress()
						.getFormatAddress() + "附近";
				locationData.setAddress(address);
			}
		}
		showLocation();
	}

	/**
	 * Adds a second marker at location using a custom view as its icon and opens its info window.
	 * The fixed title and snippet are not shown, because getInfoWindow builds the content.
	 * location must already be set.
	 */
	private void addMarker() {
		inflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		final View customView = inflater.inflate(
				R.layout.layout_polyline_station_marker, null);
		marker = map.addMarker(new MarkerOptions()
				.position(location)
				.title("成都市")
				.snippet("成都市:30.679879, 104.064855")
				.icon(BitmapDescriptorFactory
				.fromView(customView)).draggable(true));
		marker.showInfoWindow();
	}

	/**
	 * Starts LongLocService, sets the SYN_LOC sync count to 0 and marks the state as loading.
	 * updateState(1) then changes only the status text, without replaying the loading animation.
	 * syncHelper must already exist.
	 */
	final void startLocService() {
		Intent intent = new Intent(getActivity(), LongLocService.class);
		getActivity().startService(intent);
		syncHelper.saveSyncCount(getActivity(), SmsConfig.SYNTYPE.SYN_LOC, 0);
		syncHelper.saveSyncState(getActivity(), SmsConfig.SYNTYPE.SYN_LOC,
				SynAbout.SYNRESSTATE.SYNRES_LOADING);
		updateState(1);
	}

	/**
	 * Asks LocationRepository for the latest stored fix, and LocationLoadCallback receives the
	 * result.
	 */
	static void loadLastLocation(LoctionFragment fragment) {
		LocationRepository.queryLastData(fragment.getActivity(), null,
				new LocationLoadCallback(fragment));
	}

	/**
	 * When offline only a toast appears. Otherwise the loading panel is shown and the locate
	 * button disabled before the request is sent.
	 */
	static void requestLocate(LoctionFragment fragment) {
		if (!NetworkUtils.isNetworkConnected(fragment.getActivity())) {
			Toast.makeText(fragment.getActivity(), "请先检测网络", Toast.LENGTH_SHORT).show();
		} else {
			fragment.showLoading("正在请求定位");
			if (fragment.syncHelper == null) {
				fragment.syncHelper = new SyncManager();
			}
			fragment.syncHelper.requestLocation(new LocationStatusCallback(fragment));
		}
	}

	static void requestSyncRetry(LoctionFragment fragment) {
		fragment.syncHelper.requestSync(fragment.getActivity(), 1,
				new LocationRetryCallback(fragment));
	}

	/**
	 * The fallback when offline and the net path when online are already described in the comment
	 * inside; syncHelper must already exist here.
	 */
	static void syncLocation(LoctionFragment fragment) {
		// Offline falls back to SMS sync plus the local LongLocService. Online uses net sync, with
		// the result going to LocationConnectListener.
		if (!NetworkUtils.isNetworkConnected(fragment.getActivity())) {
			fragment.syncHelper.startSmsSync(fragment.getActivity(),
					SmsConfig.SYNTYPE.SYN_LOC);
			fragment.startLocService();
		} else {
			fragment.syncHelper.startNetSync(fragment.getActivity(),
					SmsConfig.SYNTYPE.SYN_LOC, new LocationConnectListener(fragment));
		}
	}

	/**
	 * Coordinates of exactly 0.0, 0.0 count as no fix, and the previous markers stay on the map.
	 * Otherwise every marker and overlay is cleared.
	 */
	final void showLocation() {
		if (0.0 == locationData.getLatitude()
				&& 0.0 == locationData.getLongitude()) {
			return;
		}

		location = new LatLng(locationData.getLatitude(),
				locationData.getLongitude());
		if (map != null) {
			map.clear();
		}

		// The CameraPosition arguments are target, zoom 17, tilt 30 and bearing 30.
		map.moveCamera(CameraUpdateFactory
				.newCameraPosition(new CameraPosition(location, 17, 30, 30)));

		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(location);
		markerOptions.draggable(true);
		markerOptions.icon(BitmapDescriptorFactory
				.fromResource(R.drawable.img_marker_bg_white));
		// A white marker is placed and addMarker adds a second one at the same point, so each
		// redraw leaves two markers.
		map.addMarker(markerOptions);
		addMarker(); /* 添加标记信息窗口 */
	}

	/**
	 * Shows a final result: the text stays visible, the spinner is hidden and the locate button
	 * works again.
	 */
	final void showStatus(String status) {
		statusText.setText(status);
		infoLayout.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		locateButton.setClickable(true);
		locateButton.setImageResource(R.drawable.icon_locate);
	}

	/**
	 * Disables the locate button while waiting, so a second request cannot start until showStatus
	 * or the NONE state enables it again.
	 */
	private void showLoading(String status) {
		Animation animation = ActivityTransitions.createTranslateAnimation();
		infoLayout.startAnimation(animation);
		infoLayout.setVisibility(View.VISIBLE);
		statusText.setText(status);
		progressBar.setVisibility(View.VISIBLE);
		locateButton.setClickable(false);
		locateButton.setImageResource(R.drawable.icon_location_searching);
	}

	/**
	 * A loadFlag of 0 replays the loading animation for the loading state, and any other value
	 * only updates the text. Success and error are shown once and then stored as NONE. For
	 * example, a SUCCESS state shows "定位成功" and saves NONE, so the next call hides the panel.
	 */
	private void updateState(int loadFlag) {
		if (syncHelper == null) {
			syncHelper = new SyncManager();
		}

		SynAbout.SYNRESSTATE state = syncHelper.getSyncState(getActivity(),
				SmsConfig.SYNTYPE.SYN_LOC);
		if (SynAbout.SYNRESSTATE.SYNRES_NONE == state) {
			infoLayout.setVisibility(View.GONE);
			locateButton.setClickable(true);
			locateButton.setImageResource(R.drawable.icon_locate);
		} else if (SynAbout.SYNRESSTATE.SYNRES_SUCCESS == state) {
			showStatus("定位成功");
			syncHelper.saveSyncState(getActivity(), SmsConfig.SYNTYPE.SYN_LOC,
					SynAbout.SYNRESSTATE.SYNRES_NONE);
		} else if (SynAbout.SYNRESSTATE.SYNRES_LOADING == state) {
			if (loadFlag == 0) {
				showLoading("正在获取位置信息...");
			} else {
				statusText.setText("正在获取位置信息...");
			}
		} else if (SynAbout.SYNRESSTATE.SYNRES_ERROR == state) {
			showStatus("定位失败");
			syncHelper.saveSyncState(getActivity(), SmsConfig.SYNTYPE.SYN_LOC,
					SynAbout.SYNRESSTATE.SYNRES_NONE);
		}
	}

	/**
	 * Calls updateState with 1 whatever loadFlag holds.
	 */
	static void refreshState(LoctionFragment fragment, int loadFlag) {
		fragment.updateState(1);
	}

	/**
	 * The Handler uses the calling thread's Looper. The runnable runs at least 10 ms later, so
	 * updateState(0) always runs first.
	 */
	public final void refresh() {
		(new Handler()).postDelayed(new LocationRefreshRunnable(this), 10L);
		updateState(0);
	}
}
