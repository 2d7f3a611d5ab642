/*
 * Screen that runs a one-key sync of settings, and for most device types also contacts, and uses a
 * single button for both the action and the status. Sync state per type (SYN_SET, SYN_PB) is
 * persisted through SyncManager, and refreshSyncState or refreshAllSyncState reads it back to
 * choose the button's text. While the screen exists, AppConfig.busy and needRefresh are true, and
 * broadcast receivers for sync results are registered. The static helpers are steps for listener
 * and callback classes: startOneKeySync checks the network and calls checkSync, and the request
 * and upload helpers lead to startSync or startContactSync, which start the long-running services
 * and mark their state LOADING.
 */
package com.ralvalix.leftmenu.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.adapter.SmsConfig;
import com.ralvalix.adapter.SyncManager;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.AppInfo;
import com.ralvalix.model.SynAbout;
import com.ralvalix.server.LongContactService;
import com.ralvalix.server.LongSetSynService;
import com.ralvalix.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

public class OneSyn extends Activity {
	
	/**
	 * Doubles as the status display. It is unclickable while syncing and clickable when idle or
	 * showing a result.
	 */
	private Button syncButton ;
	
	private IntentFilter syncFilter ;
	private SynResultReceiver syncReceiver ;
	private ContactResultReceiver contactReceiver ;
	
	/**
	 * Created lazily. onCreate always runs one of the refresh methods, which create it, so the
	 * helpers that dereference it without a check can rely on it existing.
	 */
	SyncManager synManager ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903179);
		
		// Opening this screen dismisses any pending notification from both sync services.
		LongSetSynService.cancelNotification(this);
		LongContactService.cancelNotification(this);
		
		TextView desTextView = (TextView) findViewById(2131296355);
		desTextView.setText("　　修改完设置后,需要同步到手机上,同步完成会需要几分钟等待时间,同步结果我们会通知到你,请您放心使用其它的功能,谢谢");
		
		// These flags stay true for the whole life of this screen, and onDestroy resets both.
		AppConfig.busy = true ;
		
		AppConfig.needRefresh = true ;
		
		syncFilter = new IntentFilter();
		syncFilter.addAction("ACTION_SET_SYN") ;
		syncFilter.addAction("ACTION_SYN_SUCCESS");
		syncFilter.addAction("ACTION_SYN_ERROR");
		syncReceiver = new SynResultReceiver(this) ;
		// Each receiver registered here is unregistered in onDestroy. Dropping either call leaks
		// the receiver, or makes unregisterReceiver throw IllegalArgumentException.
		this.registerReceiver(syncReceiver, syncFilter);
		
		IntentFilter contactFilter = new IntentFilter();
		contactFilter.addAction("ACTION_CONTACT_SUCCESS");
		contactFilter.addAction("ACTION_CONTACT_ERROR");
		contactReceiver = new ContactResultReceiver(this);
		this.registerReceiver(contactReceiver, contactFilter);
		
		syncButton = (Button) findViewById(2131296666);
		syncButton.setOnClickListener(new OneSynRetryClickListener(this));
				
		// Device types other than deviceTypeOne and deviceTypeTwo show the combined
		// settings-and-contacts state. Those two types only show the settings state.
		if( AppInfo.deviceTypeOne != AppConfig.user.getDeviceType() && AppInfo.deviceTypeTwo != AppConfig.user.getDeviceType()) {
			refreshAllSyncState();
		}else{
			refreshSyncState();
		}
		
		TextView back = (TextView) findViewById(2131296337);
		back.setOnClickListener(new OneSynCloseClickListener(this));
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppConfig.busy = false ;
		AppConfig.needRefresh = false ;
		this.unregisterReceiver(syncReceiver);	
		this.unregisterReceiver(contactReceiver);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		if(AppConfig.logEnabled){
		}
		// onCreate does not run again for an instance that receives a new intent, so the
		// notifications are cleared here as well.
		LongSetSynService.cancelNotification(this);
		LongContactService.cancelNotification(this);
	}
	
	/**
	 * The button is updated first. Then the service is started, and the SYN_SET count is reset to
	 * 0 and its state set to LOADING, so a reopened screen shows "syncing" until a result arrives.
	 */
	final void startSync(){
		showSyncing("正在同步中...");
		Intent service = new Intent(this,LongSetSynService.class);
		startService(service) ;
		synManager.saveSyncCount(this, SmsConfig.SYNTYPE.SYN_SET, 0);
		synManager.saveSyncState(this, SmsConfig.SYNTYPE.SYN_SET, SynAbout.SYNRESSTATE.SYNRES_LOADING);
	}
	
	final void showSyncing(String text) {
		syncButton.setClickable(false);
		syncButton.setText(text);
		syncButton.setBackgroundResource(2130837626);
	}
	
	/**
	 * SUCCESS and ERROR are shown once and then reset to NONE, so the message does not show again
	 * the next time the screen opens. NONE only re-enables the button and leaves its text as it
	 * is.
	 */
	final void refreshSyncState() {
		if(synManager == null){
			synManager = new SyncManager() ;
		}
		SynAbout.SYNRESSTATE setSyn = synManager.getSyncState(this, SmsConfig.SYNTYPE.SYN_SET);
		if(SynAbout.SYNRESSTATE.SYNRES_NONE == setSyn ){
			syncButton.setClickable(true);
		}else if(SynAbout.SYNRESSTATE.SYNRES_SUCCESS == setSyn){
			showResult("同步成功");
			synManager.saveSyncState(this, SmsConfig.SYNTYPE.SYN_SET, SynAbout.SYNRESSTATE.SYNRES_NONE);
		}else if(SynAbout.SYNRESSTATE.SYNRES_LOADING == setSyn){
			showSyncing("正在同步中...");
		}else if(SynAbout.SYNRESSTATE.SYNRES_ERROR == setSyn){
			showResult("同步失败,请重新同步");
			synManager.saveSyncState(this, SmsConfig.SYNTYPE.SYN_SET, SynAbout.SYNRESSTATE.SYNRES_NONE);
		}
	}
	
	final void showResult(String text){
		syncButton.setClickable(true);
		syncButton.setText(text);
		syncButton.setBackgroundResource(2130837620);
	}
	
	/**
	 * Branch order matters. For example, set SUCCESS with contacts LOADING fails the both-SUCCESS
	 * test and lands in the any-LOADING branch, which shows "syncing". A pair such as SUCCESS with
	 * NONE matches no branch and leaves the button and stored states unchanged.
	 */
	final void refreshAllSyncState() {
		if(synManager == null){
			synManager = new SyncManager() ;
		}
		SynAbout.SYNRESSTATE setSyn = synManager.getSyncState(this, SmsConfig.SYNTYPE.SYN_SET);
		SynAbout.SYNRESSTATE contactSyn = synManager.getSyncState(this, SmsConfig.SYNTYPE.SYN_PB);
		if(SynAbout.SYNRESSTATE.SYNRES_NONE == setSyn && SynAbout.SYNRESSTATE.SYNRES_NONE == contactSyn ){
			syncButton.setClickable(true);
		}else if(SynAbout.SYNRESSTATE.SYNRES_SUCCESS == setSyn && SynAbout.SYNRESSTATE.SYNRES_SUCCESS == contactSyn){
			showResult("同步成功");
			synManager.saveSyncState(this, SmsConfig.SYNTYPE.SYN_SET, SynAbout.SYNRESSTATE.SYNRES_NONE);
			synManager.saveSyncState(this, SmsConfig.SYNTYPE.SYN_PB, SynAbout.SYNRESSTATE.SYNRES_NONE);
		}else if(SynAbout.SYNRESSTATE.SYNRES_LOADING == setSyn || SynAbout.SYNRESSTATE.SYNRES_LOADING == contactSyn){
			showSyncing("正在同步中...");
		}else if(SynAbout.SYNRESSTATE.SYNRES_ERROR == setSyn && SynAbout.SYNRESSTATE.SYNRES_ERROR == contactSyn){
			showResult("同步失败,请重新同步");
			synManager.saveSyncState(this, SmsConfig.SYNTYPE.SYN_SET, SynAbout.SYNRESSTATE.SYNRES_NONE);
			synManager.saveSyncState(this, SmsConfig.SYNTYPE.SYN_PB, SynAbout.SYNRESSTATE.SYNRES_NONE);
		}else if(SynAbout.SYNRESSTATE.SYNRES_SUCCESS == setSyn && SynAbout.SYNRESSTATE.SYNRES_ERROR == contactSyn){
			showResult("设置同步成功,通讯录同步失败");
			synManager.saveSyncState(this, SmsConfig.SYNTYPE.SYN_SET, SynAbout.SYNRESSTATE.SYNRES_NONE);
			synManager.saveSyncState(this, SmsConfig.SYNTYPE.SYN_PB, SynAbout.SYNRESSTATE.SYNRES_NONE);
		}else if(SynAbout.SYNRESSTATE.SYNRES_ERROR == setSyn && SynAbout.SYNRESSTATE.SYNRES_SUCCESS == contactSyn){
			showResult("设置同步失败,通讯录同步成功");
			synManager.saveSyncState(this, SmsConfig.SYNTYPE.SYN_SET, SynAbout.SYNRESSTATE.SYNRES_NONE);
			synManager.saveSyncState(this, SmsConfig.SYNTYPE.SYN_PB, SynAbout.SYNRESSTATE.SYNRES_NONE);
		}
	}
	
	/**
	 * With no network, only a toast appears and the button keeps its state. Otherwise the button
	 * shows "syncing" before checkSync's callback continues the flow.
	 */
	static void startOneKeySync(OneSyn syn) {
		if (!NetworkUtils.isAvailable(syn)) {
			Toast.makeText(syn, "请先检测网络", Toast.LENGTH_SHORT).show();
		} else {
			syn.showSyncing("正在同步中...");
			if (syn.synManager == null) {
				syn.synManager = new SyncManager();
			}
			syn.synManager.checkSync(new OneSynConnectCallback(syn));
		}
	}
	
	/**
	 * Asks SyncManager for a sync with type value 3, and its result goes to OneSynPbSyncCallback.
	 * Unlike startOneKeySync, it relies on synManager already existing.
	 */
	static void requestSetAndContactSync(OneSyn syn) {
		syn.synManager.requestSync(syn, 3, new OneSynPbSyncCallback(syn));
	}
	
	/**
	 * Same as requestSetAndContactSync, but with type value 2 and OneSynSetSyncCallback.
	 */
	static void requestSetSync(OneSyn syn) {
		syn.synManager.requestSync(syn, 2, new OneSynSetSyncCallback(syn));
	}
	
	static void uploadSetSync(OneSyn syn) {
		// without a network the set sync service is started directly
		if (!NetworkUtils.isAvailable(syn)) {
			// Clears the stored SYN_SET sync data before the service starts afresh.
			syn.synManager.clearSync(syn, SmsConfig.SYNTYPE.SYN_SET);
			syn.startSync();
		} else {
			// With a network, the upload result goes to OneSynConnectStateCallback, and startSync
			// is not called here.
			syn.synManager.uploadSync(syn, SmsConfig.SYNTYPE.SYN_SET, new OneSynConnectStateCallback(syn));
		}
	}
	
	/**
	 * Mirrors startSync for SYN_PB, but leaves the button alone. The caller is expected to update
	 * it.
	 */
	static void startContactSync(OneSyn syn) {
		syn.startService(new Intent(syn, LongContactService.class));
		syn.synManager.saveSyncCount(syn, SmsConfig.SYNTYPE.SYN_PB, 0);
		syn.synManager.saveSyncState(syn, SmsConfig.SYNTYPE.SYN_PB, SynAbout.SYNRESSTATE.SYNRES_LOADING);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageEnd("OneSyn");
			MobclickAgent.onPause(this);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageStart("OneSyn");
			MobclickAgent.onResume(this);
		}
	}
}
