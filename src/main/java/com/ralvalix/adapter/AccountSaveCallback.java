/*
 * Handles the server reply to a request whose success means the account should be stored locally.
 * On code "200" it asks the ServiceStarter to save the account, password and warning-set type,
 * then reports CONNECT_200. A null code or "600" is reported as CONNECT_600, any other code
 * produces no callback, and a network failure is passed on as onError. A null callback only
 * suppresses the notifications, and the local save on "200" still runs.
 */
package com.ralvalix.adapter;

import android.content.Context;

import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

/**
 * 连接响应回调，成功时交由服务启动器继续处理
 */
final class AccountSaveCallback implements NozzleCallback {

	/**
	 * 构造方法
	 *
	 * @param serviceStarter 服务启动器实例
	 * @param callback 连接回调
	 * @param context 上下文
	 * @param account 账号
	 * @param password 密码
	 * @param type 预警设置类型
	 */
	AccountSaveCallback(ServiceStarter serviceStarter,
			ConnectCallback callback, Context context, String account,
			String password, WARNINGSETTYPE type) {
	    this.serviceStarter = serviceStarter;
		this.callback = callback;
		this.context = context;
		this.account = account;
		this.password = password;
		this.type = type;
	}
	
	/** 连接回调 */
	private final ConnectCallback callback;
	/** 上下文 */
	private final Context context;
	/** 账号 */
	private final String account;
	/** 密码 */
	private final String password;
	/** 预警设置类型 */
	private final WARNINGSETTYPE type;
	/** 服务启动器引用 */
	final ServiceStarter serviceStarter;
	@Override
	public void onError() {
		if(this.callback != null) {
			this.callback.onError();
		}
	}

	@Override
	public void onResponse(TextListData result) {

		String code = result.getText();
		if(code == null) {
			if(this.callback != null) {
				this.callback.onResult(CONNECTSTATE.CONNECT_600);
			}
			return;
		}
		
		if (code.equals("200")) { 
			// The save runs before the callback is invoked, so a listener reacting to CONNECT_200
			// already finds the setting written.
			this.serviceStarter.saveLocalSetting(this.context, account, password, type);
			
			//成功
			if(this.callback!=null){
				this.callback.onResult(CONNECTSTATE.CONNECT_200);
			}
		} else if (code.equals("600")) {
			if(this.callback!=null){
				this.callback.onResult(CONNECTSTATE.CONNECT_600);
			}
		}

	}

}
