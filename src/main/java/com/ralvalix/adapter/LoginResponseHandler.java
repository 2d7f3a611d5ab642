/*
 * Handles the reply to a background auto-login. A null code is ignored. On "200" the first entry
 * is saved through the adapter unless its id conflicts with the stored one, in which case the
 * login info is cleared instead. Codes "600" to "603" show a short toast and clear the stored user
 * id, and other codes do nothing.
 */
package com.ralvalix.adapter;

import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;

import java.util.List;

/**
 * 登录响应处理器，处理服务端返回的登录结果并保存用户信息。
 */
final class LoginResponseHandler implements NozzleCallback {

	final LoginInfoAdapter adapter;
	
	LoginResponseHandler(LoginInfoAdapter adapter) {
		this.adapter = adapter;
	}
	
	/**
	 * Network errors are ignored, and the stored profile stays as it is.
	 */
	@Override
	public void onError() {
	}

	@Override
	public void onResponse(TextListData result) {
		if(result.getText() == null) {
			return;
		}
		
		List<KeyValueList> list = result.getEntries();
		if (result.getText().equals("200")) {
			KeyValueList keyValueList = list.get(0);
			
			// plusHttp holds the reply's "id". When both ids are known and differ, say stored "12"
			// and reply "15", the stored id is cleared and nothing is saved.
			String plusHttp = keyValueList.findValue("id");
			
			if(plusHttp != null && AppConfig.user.getUserId() != null) {
				if(!plusHttp.equals(AppConfig.user.getUserId())) {
					adapter.clearLoginInfo();
					return;
				}
			}
			
			adapter.saveLoginInfo(keyValueList);
		}else if (result.getText().equals("600")) {
			Toast.makeText(this.adapter.context, "登陆失败，请重新登陆!", Toast.LENGTH_SHORT).show();
			this.adapter.clearLoginInfo();
		} else if (result.getText().equals("601")) {
			Toast.makeText(this.adapter.context, "登录失败，用户不存在!", Toast.LENGTH_SHORT).show();
			this.adapter.clearLoginInfo();
		} else if (result.getText().equals("602")) {
			Toast.makeText(this.adapter.context, "登录失败，密码错误!", Toast.LENGTH_SHORT).show();
			this.adapter.clearLoginInfo();
		} else if (result.getText().equals("603")) {
			Toast.makeText(this.adapter.context, "普及版用户,不能登陆", Toast.LENGTH_SHORT).show();
			this.adapter.clearLoginInfo();
		}
	}

}
