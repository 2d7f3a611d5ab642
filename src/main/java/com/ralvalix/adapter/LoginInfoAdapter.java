/*
 * Keeps the signed-in user's profile in the "login" preferences and mirrors it into the static
 * AppConfig.user. loadLoginInfo fills the in-memory profile from preferences, and saveLoginInfo
 * writes a server reply to both and starts the avatar download. autoLogin replays the stored
 * credentials, after which LoginResponseHandler calls saveLoginInfo or clearLoginInfo.
 * AppConfig.user must be non-null before any of these methods run.
 */
package com.ralvalix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.model.UserProfile;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.HttpUtils;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.TelephonyHelper;

public final class LoginInfoAdapter {

	static String logTag = "LoginInfoAdapter";
	/**
	 * One handler is shared by every instance and created when the class is initialised;
	 * ImageLoadCallback posts avatar download results to it.
	 */
	@SuppressLint("HandlerLeak")
	static Handler handler = new AvatarHandler();
	
	/**
	 * Used for preference access, and because it is package-private, LoginResponseHandler also
	 * uses it to show toasts.
	 */
	Context context;
	
	public LoginInfoAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Absent keys fall back to the defaults given here: name "演示用户", blood "O", height 165, age
	 * 25, sex 0, device type 100 and save-password true. The id card defaults to empty, and the
	 * other strings default to null.
	 */
	public void loadLoginInfo() {
		SharedPreferences preferences = this.context.getSharedPreferences(
				PrefNames.loginPrefs, Activity.MODE_PRIVATE);
		AppConfig.user.setUserId(preferences.getString(
				UserProfile.USER_ID_KEY, null));
		AppConfig.user.setName(preferences.getString(
				UserProfile.NAME_KEY, "演示用户"));
		
		AppConfig.user.setMobile(preferences.getString(
				UserProfile.MOBILE_KEY, null));
		AppConfig.user.setPassword(preferences.getString(
				UserProfile.PASSWORD_KEY, null));
		AppConfig.user.setSex(preferences.getInt(
				UserProfile.SEX_KEY, 0));
		AppConfig.user.setBlood(preferences.getString(
				UserProfile.BLOOD_KEY, "O"));
		
		AppConfig.user.setHeight(preferences.getInt(
				UserProfile.HEIGHT_KEY, 165));
		AppConfig
				.user.setBirth(preferences.getString(
						UserProfile.BIRTH_KEY, null));
		AppConfig.user.setBirthAddress(preferences.getString(
				UserProfile.BIRTH_ADDRESS_KEY, null));
		
		AppConfig.user.setLiveAddress(preferences.getString(
				UserProfile.LIVE_ADDRESS_KEY, null));
		AppConfig.user.setEmail(preferences.getString(
				UserProfile.EMAIL_KEY, null));
		AppConfig.user.setHomeTel(preferences.getString(
				UserProfile.HOME_TEL_KEY, null));
	
		AppConfig.user.setAge(preferences.getInt(
				UserProfile.AGE_KEY, 25));
		
		// Identification is stored as an int but set as text, so a missing key yields "0".
		AppConfig
				.user.setIdentification(String.valueOf(preferences.getInt(
						UserProfile.IDENTIFICATION_KEY, 0)));
		AppConfig.user.setSavePassword(preferences.getBoolean(
				UserProfile.SAVE_PASSWORD_KEY, true));
		AppConfig
				.user.setInitPassword(preferences.getString(
						UserProfile.INIT_PASSWORD_KEY, null));
		AppConfig.user.setIdCard(preferences.getString(
				UserProfile.ID_CARD_KEY, ""));
		AppConfig.user.setDeviceType(preferences.getInt(
				UserProfile.DEVICE_TYPE_KEY, 100));
		
	}

	/**
	 * Reply fields map to profile fields by name: "mailbox" becomes email, "tel" the home phone,
	 * "address" the birth address and "headNewImg" the avatar path.
	 */
	public void saveLoginInfo(KeyValueList keyValueList) {
		String userId = keyValueList.findValue("id");
		String mobile = keyValueList.findValue("mo");
		String password = keyValueList.findValue("psd");
		String name = keyValueList.findValue("name");
		String sex = keyValueList.findValue("sex");
		String blood = keyValueList.findValue("blood");
		String height = keyValueList.findValue("height");
		String birthday = keyValueList.findValue("birthday");
		String address = keyValueList.findValue("address");
		String liveAddress = keyValueList.findValue("liveaddress");
		String email = keyValueList.findValue("mailbox");
		String homeTel = keyValueList.findValue("tel");
		String age = keyValueList.findValue("age");
		String plusHttp = keyValueList.findValue("headNewImg");
		String idCard = keyValueList.findValue("idCard");
		String devicetype = keyValueList.findValue("devtype");

		SharedPreferences.Editor editor = this.context.getSharedPreferences(
				PrefNames.loginPrefs, Activity.MODE_PRIVATE).edit();
		editor.putString(UserProfile.USER_ID_KEY, 
				userId);
		editor.putString(UserProfile.NAME_KEY, name);
		editor.putString(UserProfile.MOBILE_KEY, mobile);
		editor.putString(UserProfile.PASSWORD_KEY, password);
		// Sex, height, age and device type go through StringUtils.toInt and are stored as ints;
		// the other fields are stored as the strings findValue returned.
		editor.putInt(UserProfile.SEX_KEY, StringUtils.toInt(sex));
		editor.putString(UserProfile.BLOOD_KEY, blood);
		editor.putInt(UserProfile.HEIGHT_KEY, StringUtils.toInt(height));
		editor.putString(UserProfile.BIRTH_KEY, birthday);
		editor.putString(UserProfile.BIRTH_ADDRESS_KEY, address);
		editor.putString(UserProfile.LIVE_ADDRESS_KEY, liveAddress);
		editor.putString(UserProfile.EMAIL_KEY, email);
		editor.putString(UserProfile.HOME_TEL_KEY, homeTel);
		editor.putString(UserProfile.ID_CARD_KEY, idCard);
		editor.putInt(UserProfile.AGE_KEY, StringUtils.toInt(age));
		editor.putInt(UserProfile.DEVICE_TYPE_KEY, StringUtils.toInt(devicetype));

		// commit writes synchronously, so the preferences hold the new profile before the
		// in-memory copy changes.
		editor.commit();
		
		// The in-memory profile gets the same values. Identification, save-password and
		// init-password are not read from the reply and keep their previous values.
		AppConfig.user.setUserId(userId);
		AppConfig.user.setName(name);
		AppConfig.user.setMobile(mobile);
		AppConfig.user.setPassword(password);
		AppConfig.user.setSex(StringUtils.toInt(sex));
		AppConfig.user.setBlood(blood);

		AppConfig.user.setHeight(StringUtils.toInt(height));
		AppConfig.user.setBirth(birthday);
		AppConfig.user.setBirthAddress(address);
		
		AppConfig.user.setLiveAddress(liveAddress);
		AppConfig.user.setEmail(email);
		AppConfig.user.setHomeTel(homeTel);
		AppConfig.user.setAge(StringUtils.toInt(age));
		
		AppConfig.user.setIdCard(idCard);
		AppConfig.user.setDeviceType(StringUtils.toInt(devicetype));
		
	     if(plusHttp != null) {
	    	 HttpUtils.downloadBitmap("http://" + AppConfig.serverDomain + AppConfig.serverPort + "/mobileapp" + plusHttp, new ImageLoadCallback(this));
	     }
		 
	}

	/**
	 * Sends the stored credentials only when a user id, a mobile and a network connection are all
	 * present; otherwise it returns without any request or callback.
	 */
	public void autoLogin() {
		if (AppConfig.user.getUserId() == null
				|| !NetworkUtils.isNetworkConnected(this.context) || AppConfig.user.getMobile() == null) {
			return;
		}

		TelephonyHelper phoneService = new TelephonyHelper(this.context);
		
		String uri = "http://" + AppConfig.serverDomain + AppConfig.serverPort +  "/mobileapp/login"; 
		
		StringBuilder builder = new StringBuilder();
		builder.append("mo=").append(AppConfig.user.getMobile());
		builder.append("&psd=").append(AppConfig.user.getPassword());
		builder.append("&cmid=").append(AppConfig.clientMachineId);
		builder.append("&csid=").append(AppConfig.clientSessionId);
		builder.append("&vs=").append(AppConfig.appVersion);
		builder.append("&loginType=").append(AppConfig.loginType);
		builder.append("&lac=").append(phoneService.getLocationAreaCode());
		builder.append("&cid=").append(phoneService.getCellId());
		
		StringArrayData stringArrayData = new StringArrayData();

		stringArrayData.setItems(new String[] { "userinfo" });
		String[] names = new String[] { "id", "mo", "psd", "name", "mailbox", "tel",
				"sex", "height","age", "headNewImg", "blood", "birthday", "address",
				"liveaddress", "idCard", "devtype"};
		stringArrayData.setNames(names);
		stringArrayData.setLabel("success");
		// LoginResponseHandler decides from the reply whether to save the refreshed profile or
		// clear the stored user id.
		ConnectUtils.postAsync(uri, builder.toString(), stringArrayData, new LoginResponseHandler(this));
	}

	/**
	 * Only the user id is cleared, in preferences and in memory. The other profile fields stay,
	 * but autoLogin stops sending requests because it requires a user id.
	 */
	public void clearLoginInfo() {
		SharedPreferences.Editor editor = this.context.getSharedPreferences(
				PrefNames.loginPrefs, Activity.MODE_PRIVATE).edit();
		editor.putString(UserProfile.USER_ID_KEY, null);
		editor.commit();
		AppConfig.user.setUserId(null);
	}
	
}
