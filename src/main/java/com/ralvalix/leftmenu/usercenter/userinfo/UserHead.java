/*
 * Lets the user set a profile picture. Its take-photo and pick-photo entries get their own
 * listeners, and their results return to onActivityResult. Code 9 crops the Uri in the result
 * intent, code 10 crops head.png at the external storage root, and code 11 receives the crop. The
 * cropped bitmap is saved under the clez folder in external storage and uploaded when a network is
 * available. The screen closes only after a crop result with data comes back.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.ralvalix.clez.R;
import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.HttpUtils;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StorageUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class UserHead extends Activity {
	public static String addMode = "addmode";

	
	/**
	 * 截取图片
	 */
	private void startCrop(Uri uri) {
		// Asks the system crop activity for a square 200 by 200 image returned inline
		// (return-data), which case 11 then reads from the data extra.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/png"); // 已经选择的图片Uri
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1); // 裁剪框比例
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200); // 输出图片大小
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 11);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled camera, picker or crop ends here and leaves this screen open.
		if (resultCode == RESULT_CANCELED)
			return;

		switch (requestCode) {
		case 9:
			// A null result intent is ignored for code 9, so no crop starts.
			if (data != null)
				startCrop(data.getData());
			break;
		case 10:
			Uri photoUri = Uri.fromFile(new File(Environment
					.getExternalStorageDirectory() + "/head.png"));
			startCrop(photoUri);
			break;
		case 11:
			// 处理截取返回的图片
			if (data == null) {
				return;
			} else {
				Bundle extras = data.getExtras();
				if (extras != null) {
					Bitmap photo = (Bitmap) extras.getParcelable("data");
					// Saved as the user's mobile number followed by head.png; imagePath below must
					// build the same path for the upload to find the file.
					StorageUtils.saveBitmap(Environment
							.getExternalStorageDirectory() + "/clez/", 
							AppConfig.user.getMobile()+"head.png", photo);
					// Offline, the bitmap is still saved locally but is not uploaded.
					if(NetworkUtils.isNetworkConnected(this))
					{
						final String imagePath=Environment
								.getExternalStorageDirectory() + "/clez/"+AppConfig.user.getMobile()+"head"+".png";
						// The user id goes in the query string, and serverPort is appended right
						// after serverDomain with no separator.
						String uploadServlet="http://"+AppConfig.serverDomain+AppConfig.serverPort+"/jkezapp/upuserinfo?id="+AppConfig.user.getUserId();
						boolean logEnabled = AppConfig.logEnabled;
						HttpUtils httpUtils=new HttpUtils();
						httpUtils.uploadImage(uploadServlet, imagePath, AppConfig.user.getMobile()+"head"+".png");
						
					}
				}
				// Also reached when the crop returned no extras, so the screen then closes without
				// saving anything.
				finish();
				ActivityTransitions.applyScaleTransition(this);
			}
			break;
			 default:
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog layout holds the take-photo, pick-photo and cancel entries bound below.
		setContentView(R.layout.dialog);

		TextView takePhoto = (TextView) findViewById(R.id.takePhoto);
		takePhoto.setOnClickListener(new HeadTakePhotoListener(this));

		TextView pickPhoto = (TextView) findViewById(R.id.pickPhoto);
		pickPhoto.setOnClickListener(new HeadPickPhotoListener(this));

		TextView cancel = (TextView) findViewById(R.id.cancel);
		cancel.setOnClickListener(new UserHeadCloseListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page tracking runs only when analyticsEnabled is set; onPageEnd comes before onPause,
		// the reverse of the order in onResume.
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("UserHead");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("UserHead");
			MobclickAgent.onResume(this);
		}
	}
}
