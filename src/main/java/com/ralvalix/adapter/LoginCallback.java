/*
 * Handles the reply to a login started by LoginAdapter. A null code is reported as onError. Code
 * "200" takes the first reply entry and, when the returned mobile differs from the one in
 * AppConfig.user, wipes local records, sync progress and two preference files. It then stores the
 * profile through LoginInfoAdapter, reports CONNECT_200 and inserts or updates the saved account.
 * Codes "600" to "603" map to the CONNECTSTATE with the same number, and any other code leaves the
 * listener uncalled.
 */
package com.ralvalix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.clez.accoutlist.AccountData;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.database.AccountDao;
import com.ralvalix.database.AlarmSetDao;
import com.ralvalix.database.BpDao;
import com.ralvalix.database.BsDao;
import com.ralvalix.database.CholDao;
import com.ralvalix.database.ContactDao;
import com.ralvalix.database.EcgDao;
import com.ralvalix.database.FatDao;
import com.ralvalix.database.HumanDao;
import com.ralvalix.database.SleepDao;
import com.ralvalix.database.StepDao;
import com.ralvalix.database.TptDao;
import com.ralvalix.database.UaDao;
import com.ralvalix.model.SynAbout.SYNRESSTATE;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.DateUtils;

import java.util.List;

/**
 * 登录回调，处理登录响应结果并保存账号
 */
final class LoginCallback implements NozzleCallback {

	/**
	 * 构造方法
	 *
	 * @param listener 登录监听器，用于通知登录结果
	 * @param context 上下文
	 */
	LoginCallback(LoginListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/** 登录监听器，用于通知登录结果 */
	private final LoginListener listener;
	/** 上下文 */
	private final Context context;

	@Override
	public void onError() {
		if(this.listener != null) {
			this.listener.onError();
		}
	}

	@Override
	public void onResponse(TextListData result) {
		// Entries are fetched before the code is checked but are used only in the "200" branch.
		List<KeyValueList> list = result.getEntries();

		String code = result.getText();
		if(code == null) {
			if(this.listener != null) {
				this.listener.onError();
			}
			return;
		}
		
		if (code.equals("200")) {
			// A "200" reply is expected to carry at least one entry; the first holds the user
			// fields named in the login request.
			KeyValueList keyValueList = list.get(0);

			String userId = keyValueList.findValue("mo");
			
			// Data is wiped only when a previous mobile is known and differs. A held "A" with
			// reply "B" wipes everything, while a first login (held null) or the same mobile keeps
			// it all.
			if(AppConfig.user.getMobile() != null && !AppConfig.user.getMobile().equals(userId)) {
				//如果账号不同，则删除本地数据
				new BpDao(this.context).deleteAll();
				new BsDao(this.context).deleteAll();
				new FatDao(this.context).deleteAll();
				new HumanDao(this.context).deleteAll();
				new AlarmSetDao(this.context).deleteAll();
				new ContactDao(this.context).deleteAll();
				new CholDao(this.context).deleteAll();
				new UaDao(this.context).deleteAll();
				new TptDao(this.context).deleteAll();
				new SleepDao(this.context).deleteAll();
				new StepDao(this.context).deleteAll();
				new EcgDao(this.context).deleteAll();

				// Count 0 and SYNRES_NONE are written for all three SYNTYPE values, so sync
				// progress recorded for the previous account does not carry over.
				SyncManager syncManager = new SyncManager();
				syncManager.saveSyncCount(this.context, SmsConfig.SYNTYPE.SYN_PB, 0);
				syncManager.saveSyncState(this.context, SmsConfig.SYNTYPE.SYN_PB, SYNRESSTATE.SYNRES_NONE);
				
				syncManager.saveSyncCount(this.context, SmsConfig.SYNTYPE.SYN_LOC, 0);
				syncManager.saveSyncState(this.context, SmsConfig.SYNTYPE.SYN_LOC, SYNRESSTATE.SYNRES_NONE);
				
				syncManager.saveSyncCount(this.context, SmsConfig.SYNTYPE.SYN_SET, 0);
				syncManager.saveSyncState(this.context, SmsConfig.SYNTYPE.SYN_SET, SYNRESSTATE.SYNRES_NONE);
				
				// The newpos and onedail preference files are emptied, and commit writes each one
				// synchronously before the next step.
				SharedPreferences.Editor editor = this.context.getSharedPreferences(PrefNames.newPosPrefs, Activity.MODE_PRIVATE).edit();
				editor.clear();
				editor.commit();
				editor = this.context.getSharedPreferences(PrefNames.oneDialPrefs, Activity.MODE_PRIVATE).edit();
				editor.clear();
				editor.commit();			
			}
			
			// saveLoginInfo updates AppConfig.user, which the account code below reads, so it has
			// to run before the lookup.
			LoginInfoAdapter adapter = new LoginInfoAdapter(this.context);
			adapter.saveLoginInfo(keyValueList);
			// The listener hears CONNECT_200 before the account row is written, so the row is
			// stored only after the listener returns.
			if(this.listener != null) {
				this.listener.onResult(CONNECTSTATE.CONNECT_200);
			}
			
			//保存帐号
			AccountDao accountDao = new AccountDao(this.context);
			// The saved account is keyed by user id: a missing row is inserted, and an existing
			// one is overwritten with the same fields. In both cases the token gets the current
			// date-time from DateUtils.
			AccountData accountData = accountDao.findByUserId(AppConfig.user.getUserId());
			if(accountData == null) {
				accountData = new AccountData();
				accountData.setUserId(AppConfig.user.getUserId());
				accountData.setNickname(AppConfig.user.getName());
				accountData.setPassword(AppConfig.user.getPassword());
				accountData.setAccount(AppConfig.user.getMobile());
				accountData.setDisplayName(AppConfig.user.getInitPassword());
				accountData.setToken(DateUtils.getCurrentDateTimeMillis());
				accountDao.insert(accountData);
			} else {
				accountData.setUserId(AppConfig.user.getUserId());
				accountData.setNickname(AppConfig.user.getName());
				accountData.setPassword(AppConfig.user.getPassword());
				accountData.setAccount(AppConfig.user.getMobile());
				accountData.setDisplayName(AppConfig.user.getInitPassword());
				accountData.setToken(DateUtils.getCurrentDateTimeMillis());
				accountDao.update(accountData);
			}
		} else if (code.equals("600")) {
			if(this.listener != null) {
				this.listener.onResult(CONNECTSTATE.CONNECT_600);
			}
		} else if (code.equals("601")) {
			//用户不存在
			if(this.listener != null) {
				this.listener.onResult(CONNECTSTATE.CONNECT_601);
			}
		} else if (code.equals("602")) {
			//密码错误
			if(this.listener != null) {
				this.listener.onResult(CONNECTSTATE.CONNECT_602);
			}
		} else if (code.equals("603")) {
			//普及版用户不能登陆 
			if(this.listener != null) {
				this.listener.onResult(CONNECTSTATE.CONNECT_603);
			}
		}
	}

}
