/*
 * Profile screen that lists the user's fields from AppConfig.user and lets each be edited. Tapping
 * a row opens a field-specific editor activity with its own request code, and onActivityResult
 * writes the returned value into the row at selectedIndex and refreshes the adapter. So
 * selectedIndex must point at the tapped row when a result arrives. Birthday is edited in place
 * through a DatePicker dialog, and saveBirthday sends it through UserInfoSaver with
 * UserInfoUploadCallback. The avatar is reloaded on every resume.
 */
package com.ralvalix.leftmenu.usercenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.leftmenu.usercenter.userinfo.UserBirth;
import com.ralvalix.leftmenu.usercenter.userinfo.UserBirthAddr;
import com.ralvalix.leftmenu.usercenter.userinfo.UserBlood;
import com.ralvalix.leftmenu.usercenter.userinfo.UserEmail;
import com.ralvalix.leftmenu.usercenter.userinfo.UserHeight;
import com.ralvalix.leftmenu.usercenter.userinfo.UserIdentity;
import com.ralvalix.leftmenu.usercenter.userinfo.UserInfoSaver;
import com.ralvalix.leftmenu.usercenter.userinfo.UserName;
import com.ralvalix.leftmenu.usercenter.userinfo.UserSex;
import com.ralvalix.leftmenu.usercenter.userinfo.UserTel;
import com.ralvalix.model.UserInfoListModel;
import com.ralvalix.utils.StorageUtils;
import com.ralvalix.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class UserInfo extends Activity {
	/**
	 * Page name reported to analytics in onPause and onResume.
	 */
	static String PAGE_NAME = "UserInfo" ;
	
	/**
	 * Rows of UserInfoListModel in display order. Their positions are the ones openItemEditor and
	 * onActivityResult resolve through the adapter.
	 */
	List infoItems = null ;
	private ListView infoList ;
	UserInfoListAdapter infoAdapter ;
	private ImageView avatarView ;
	
	AlertDialog dateDialog ;
	DatePicker datePicker ;
	private View dialogView ;
	
	/**
	 * Created on the first birthday save and reused afterwards.
	 */
	UserInfoSaver birthUpdater ;
	
	/**
	 * Index of the row whose editor result is expected. It starts at 0, the name row.
	 */
	int selectedIndex = 0 ;
	
	/**
	 * Any UnsupportedEncodingException from UserInfoSaver.update reaches the caller.
	 */
	static void saveBirthday(UserInfo info, String birthday) throws UnsupportedEncodingException {
		if (info.birthUpdater == null) {
			info.birthUpdater = new UserInfoSaver();
		}
		info.birthUpdater.update(info, birthday, UserInfoListModel.USERINFOFLAG.FLAG_BIRTH, new UserInfoUploadCallback(info));
	}
	
	/**
	 * Request codes 2 to 11 here must match the cases in onActivityResult, or a result would
	 * update the row with the wrong value or be ignored.
	 */
	static void openItemEditor(UserInfo info, int position) {
		UserInfoListModel item = (UserInfoListModel) info.infoAdapter.getItem(position);
		if (UserInfoListModel.USERINFOFLAG.FLAG_NAME == item.getFlag()) {
			UserName.start(info, item.getValue(), 2);
		} else if (UserInfoListModel.USERINFOFLAG.FLAG_SEX == item.getFlag()) {
			UserSex.start(info, 3);
		} else if (UserInfoListModel.USERINFOFLAG.FLAG_BLOOD == item.getFlag()) {
			UserBlood.start(info, 5);
		} else if (UserInfoListModel.USERINFOFLAG.FLAG_HEIGHT == item.getFlag()) {
			UserHeight.start(info, item.getValue(), 4);
		} else if (UserInfoListModel.USERINFOFLAG.FLAG_BIRTH == item.getFlag()) {
			String birthday = item.getValue();
			// preset the date picker with the stored "yyyy-MM-dd" value
			if (birthday != null && birthday.length() >= 8) {
				// For example, "1990-1-1" has length 8 and splits into 1990, 1, 1. The month
				// becomes 0 because DatePicker months are zero-based.
				String[] parts = StringUtils.split(birthday, "-");
				info.datePicker.init(StringUtils.toInt(parts[0]), StringUtils.toInt(parts[1]) - 1, StringUtils.toInt(parts[2]), null);
			}
			// When no usable birthday is stored, the dialog opens with the picker's current date.
			info.dateDialog.show();
		} else if (UserInfoListModel.USERINFOFLAG.FLAG_BIRTHADDR == item.getFlag()) {
			// Both address rows use UserBirthAddr, with codes 7 and 8 and the row's flag. The raw
			// value comes from AppConfig.user, because the row value has its '#' separators
			// already turned into spaces.
			UserBirthAddr.start(info, AppConfig.user.getBirthAddress(), 7, item.getFlag());
		} else if (UserInfoListModel.USERINFOFLAG.FLAG_LIVEADDR == item.getFlag()) {
			UserBirthAddr.start(info, AppConfig.user.getLiveAddress(), 8, item.getFlag());
		} else if (UserInfoListModel.USERINFOFLAG.FLAG_EMAIL == item.getFlag()) {
			UserEmail.start(info, item.getValue(), 9);
		} else if (UserInfoListModel.USERINFOFLAG.FLAG_TEL == item.getFlag()) {
			UserTel.start(info, item.getValue(), 10);
		} else if (UserInfoListModel.USERINFOFLAG.FLAG_IDCARD == item.getFlag()) {
			UserIdentity.start(info, item.getValue(), 11);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// extras and activeItem are only set when data came back. Every case except 1 checks data
		// before using them.
		Bundle extras = null ;
		UserInfoListModel activeItem = null ;
		
		if( data != null )  {
			extras = data.getExtras() ;
			activeItem = (UserInfoListModel) infoAdapter.getItem(selectedIndex) ;
		}
		
		switch (requestCode) {
		case 2:
			if( data != null ){
				activeItem.setValue( extras.getString(UserName.extraKey) );
				infoAdapter.refresh();
			}
			break;
		case 3:
			if( data != null ) {
				// Sex 1 is shown as 男 and anything else as 女, the same mapping onCreate uses.
				if( 1 == extras.getInt(UserSex.extraKey) ) {
					activeItem.setValue("男");	
				}else { activeItem.setValue("女"); }
				infoAdapter.refresh();
			}
			break;
		case 4:
			if( data != null ) {
				activeItem.setValue(extras.getString(UserHeight.extraKey));
				infoAdapter.refresh();
			}
			break;
		case 5:
			if( data != null ) {
				String typeString = extras.getString(UserBlood.extraKey);
				// The suffix 型 is added here so the row matches how onCreate shows blood type.
				activeItem.setValue(typeString+"型");
				infoAdapter.refresh();
			}
			break;
		case 6:
			if( data != null ) {
				activeItem.setValue(extras.getString(UserBirth.extraKey));
				infoAdapter.refresh();
			}
			break;
		case 7:
			if( data != null ) {
				// '#' separators become spaces for display, as in the address row built in
				// onCreate.
				activeItem.setValue(StringUtils.replaceString(extras.getString(UserBirthAddr.extraKey),"#"," "));
				infoAdapter.refresh();
			}
			break;
		case 8:
			if (data != null) {
				activeItem.setValue(StringUtils.replaceString(extras.getString(UserBirthAddr.extraKey),"#"," "));
				infoAdapter.refresh();
			}
			break;	
		case 9:
			if( data != null ) {
				activeItem.setValue(extras.getString(UserEmail.extraKey));
				infoAdapter.refresh();
			}
			break;
		case 10:
			if( data != null ) {
				activeItem.setValue(extras.getString(UserTel.extraKey));
				infoAdapter.refresh();
			}
			break;
		case 11:
			if( data != null ) {
				activeItem.setValue(extras.getString(UserIdentity.extraKey));
				infoAdapter.refresh();
			}
			break;
		case 1:
			// Code 1 refreshes even when no data came back.
			infoAdapter.refresh();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903239);
		
		infoList = (ListView) findViewById(2131296338);
		
		avatarView = (ImageView) findViewById(2131296862);
		avatarView.setOnClickListener(new UserInfoHeadClickListener(this));
		
		// The raw List holds the rows in this order, so a row's position here is the position the
		// adapter reports for it.
		infoItems = new ArrayList();
		infoItems.add(new UserInfoListModel("姓名", AppConfig.user.getName(), UserInfoListModel.USERINFOFLAG.FLAG_NAME));
		if( 1 == AppConfig.user.getSex()) {
			infoItems.add(new UserInfoListModel("性别", "男", UserInfoListModel.USERINFOFLAG.FLAG_SEX));
		}else {
			infoItems.add(new UserInfoListModel("性别", "女", UserInfoListModel.USERINFOFLAG.FLAG_SEX)) ;
		}
		// Concatenating with "" turns the height into text for the row.
		infoItems.add(new UserInfoListModel("身高",AppConfig.user.getHeight()+"", UserInfoListModel.USERINFOFLAG.FLAG_HEIGHT));
		infoItems.add(new UserInfoListModel("血型",AppConfig.user.getBlood()+"型",UserInfoListModel.USERINFOFLAG.FLAG_BLOOD));
		infoItems.add(new UserInfoListModel("出生日期",AppConfig.user.getBirth(),UserInfoListModel.USERINFOFLAG.FLAG_BIRTH));
		infoItems.add(new UserInfoListModel("居住地址", StringUtils.replaceString(AppConfig.user.getLiveAddress(), "#", " ") ,UserInfoListModel.USERINFOFLAG.FLAG_LIVEADDR));
		infoItems.add(new UserInfoListModel("家庭电话",AppConfig.user.getHomeTel(),UserInfoListModel.USERINFOFLAG.FLAG_TEL));
		infoItems.add(new UserInfoListModel("身份证号码", AppConfig.user.getIdCard(),UserInfoListModel.USERINFOFLAG.FLAG_IDCARD));
		
		// The dialog view is inflated once and reused for every birthday edit. Its positive button
		// goes to UserInfoBirthdayDialogListener.
		dialogView = LayoutInflater.from(this).inflate(2130903104, null);
		datePicker = (DatePicker) dialogView.findViewById(2131296522);
		dateDialog = new AlertDialog.Builder(this)
		.setTitle("选择日期")
		.setView(dialogView)
		.setPositiveButton("确定", new UserInfoBirthdayDialogListener(this))
		.setNegativeButton("取消", new UserInfoDismissDialogListener(this))
		.create();
		
		infoAdapter = new UserInfoListAdapter(this, this);
		
		infoList.setAdapter(infoAdapter);
		infoList.setOnItemClickListener(new UserInfoItemClickListener(this));
		
		TextView back = (TextView) findViewById(2131296337);
		back.setOnClickListener(new UserInfoCloseClickListener(this));
		
	}
		
	@Override
	protected void onPause() {
		super.onPause();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageEnd(PAGE_NAME);
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageStart(PAGE_NAME);
			MobclickAgent.onResume(this);
		}
		// The avatar is reloaded on each resume, so a changed image shows after returning. If
		// loading fails, the default resource is shown. If mobile is null, the current image is
		// kept.
		if( AppConfig.user.getMobile() != null){
			if( !StorageUtils.loadRoundHeadImage(avatarView, AppConfig.user.getMobile()  ) ) {
				avatarView.setImageResource(2130837822);
			}
		}
		
	}
}
