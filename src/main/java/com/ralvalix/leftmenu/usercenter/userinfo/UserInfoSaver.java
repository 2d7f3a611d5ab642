/*
 * Applies one profile field change in three places before posting it: the login SharedPreferences,
 * the in-memory AppConfig.user, and, for a name change only, the local account table. The flag
 * selects both the preference key and the form parameter, so the branches of the two if-chains
 * must stay in step. The post is asynchronous, and its reply reaches the caller's UpdateListener
 * through UpdateCallback. Local state is committed before the request is sent, so it keeps the new
 * value even if the upload later fails.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.clez.accoutlist.AccountData;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.database.AccountDao;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.model.UserInfoListModel;
import com.ralvalix.model.UserProfile;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.DateUtils;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.TelephonyHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 保存并上传用户信息
 */
public final class UserInfoSaver {
	public UserInfoSaver() {

	}

	/**
	 * Loaded on the first update call and reused by later calls on the same instance.
	 */
	private SharedPreferences prefs;

	/**
	 * Most fields are stored as text, but sex and height go through StringUtils.toInt first. A
	 * flag that matches no branch still commits an empty edit and posts only id, lac and cid.
	 */
	public final void update(Context context, final String value,
			UserInfoListModel.USERINFOFLAG flag, UpdateListener listener)
			throws UnsupportedEncodingException {
		if (prefs == null) {
			prefs = context.getSharedPreferences(PrefNames.loginPrefs, Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor editor = prefs.edit();
		if (flag == UserInfoListModel.USERINFOFLAG.FLAG_NAME) {
			editor.putString(UserProfile.NAME_KEY, value);

			AppConfig.user.setName(value);
			// A name change also refreshes the saved account row for this user id, or inserts one
			// if none exists. Both paths copy the same fields from AppConfig.user and stamp the
			// token with the current time.
			AccountDao accountDao = new AccountDao(context);
			AccountData account = accountDao.findByUserId(AppConfig.user.getUserId());
			if (account == null) {
				account = new AccountData();
				account.setNickname(AppConfig.user.getName());
				account.setPassword(AppConfig.user.getPassword());
				account.setUserId(AppConfig.user.getUserId());
				account.setAccount(AppConfig.user.getMobile());
				account.setDisplayName(AppConfig.user.getInitPassword());
				account.setToken(DateUtils.getCurrentDateTimeMillis());
				accountDao.insert(account);
			} else {
				account.setNickname(AppConfig.user.getName());
				account.setPassword(AppConfig.user.getPassword());
				account.setUserId(AppConfig.user.getUserId());
				account.setAccount(AppConfig.user.getMobile());
				account.setDisplayName(AppConfig.user.getInitPassword());
				account.setToken(DateUtils.getCurrentDateTimeMillis());
				accountDao.update(account);
			}
		} else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_SEX) {
			// toInt runs on the same text for both stores, so the preferences and AppConfig.user
			// get the same number.
			editor.putInt(UserProfile.SEX_KEY, StringUtils.toInt(value));
			AppConfig.user.setSex(StringUtils.toInt(value));
		} else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_BLOOD) {
			editor.putString(UserProfile.BLOOD_KEY, value);
			AppConfig.user.setBlood(value);
		} else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_HEIGHT) {
			editor.putInt(UserProfile.HEIGHT_KEY, StringUtils.toInt(value));
			AppConfig.user.setHeight(StringUtils.toInt(value));
		} else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_BIRTH) {
			editor.putString(UserProfile.BIRTH_KEY, value);
			AppConfig.user.setBirth(value);
		} else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_BIRTHADDR) {
			editor.putString(UserProfile.BIRTH_ADDRESS_KEY, value);
			AppConfig.user.setBirthAddress(value);
		} else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_LIVEADDR) {
			editor.putString(UserProfile.LIVE_ADDRESS_KEY, value);
			AppConfig.user.setLiveAddress(value);
		} else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_EMAIL) {
			editor.putString(UserProfile.EMAIL_KEY, value);
			AppConfig.user.setEmail(value);
		} else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_TEL) {
			editor.putString(UserProfile.HOME_TEL_KEY, value);
			AppConfig.user.setHomeTel(value);
		} else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_IDCARD) {
			editor.putString(UserProfile.ID_CARD_KEY, value);
			AppConfig.user.setIdCard(value);
		}
		// commit writes synchronously, so the preference is on disk before the request starts.
		editor.commit();
		// Supplies the cell location that is sent as lac and cid with every update.
		TelephonyHelper helper = new TelephonyHelper(context);
		String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort
				+ "/jkezapp/upuserinfo";
		StringBuilder param = new StringBuilder();
		// The id always comes first. Free-text fields are URL-encoded as UTF-8, while sex, blood,
		// height and birthday are appended as given. For example, a height of 175 for user 7 posts
		// id=7&height=175&lac=…&cid=….
		param.append("id=").append(AppConfig.user.getUserId());
		if (flag == UserInfoListModel.USERINFOFLAG.FLAG_NAME)
			param.append("&name=").append(URLEncoder.encode(value, "utf-8"));
		else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_SEX)
			param.append("&sex=").append(value);
		else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_BLOOD)
			param.append("&blood=").append(value);
		else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_HEIGHT)
			param.append("&height=").append(value);
		else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_BIRTH)
			param.append("&birthday=").append(value);
		else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_BIRTHADDR)
			param.append("&address=").append(URLEncoder.encode(value, "utf-8"));
		else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_LIVEADDR)
			param.append("&liveaddress=").append(
					URLEncoder.encode(value, "utf-8"));
		else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_EMAIL)
			param.append("&mailbox=").append(URLEncoder.encode(value, "utf-8"));
		else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_TEL)
			param.append("&tel=").append(URLEncoder.encode(value, "utf-8"));
		else if (flag == UserInfoListModel.USERINFOFLAG.FLAG_IDCARD)
			param.append("&idCard=").append(URLEncoder.encode(value, "utf-8"));
		param.append("&lac=").append(helper.getLocationAreaCode());
		param.append("&cid=").append(helper.getCellId());
		boolean logEnabled = AppConfig.logEnabled;

		// A StringArrayData labelled success is passed to postAsync together with an
		// UpdateCallback bound to this saver and the caller's listener.
		StringArrayData response = new StringArrayData();
		response.setLabel("success");
		ConnectUtils.postAsync(url, param.toString(), response,
				new UpdateCallback(this, listener));
	}
}
