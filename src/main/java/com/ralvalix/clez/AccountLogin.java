/*
 * Asks the user to log in again as one saved account, showing its name and a cached avatar. start
 * passes the AccountData as an intent extra under the key that onCreate reads back, and keeps the
 * caller's callback in a static field. startLogin checks the network, shows a progress dialog and
 * sends the stored account and password to LoginAdapter. AccountLoginResultListener receives the
 * result.
 */
package com.ralvalix.clez;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.adapter.LoginAdapter;
import com.ralvalix.clez.accoutlist.AccountData;
import com.ralvalix.nozzle.NozzleStateListener;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.ImageUtils;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.StorageUtils;

import java.io.File;

public class AccountLogin extends BaseActivity {

	/**
	 * Static, so each call to start replaces the callback that any earlier AccountLogin screen was
	 * given.
	 */
	static NozzleStateListener loginCallback;
	AccountData accountData;
	 ProgressDialogHelper progressDialog;

	/**
	 * The context is cast to Activity, so callers must pass an Activity or the cast throws
	 * ClassCastException.
	 */
	public static void start(
			final Context context,
			final AccountData account,
			final NozzleStateListener callback) {
		AccountLogin.loginCallback = callback;
		final Intent intent = new Intent(context, AccountLogin.class);
		final Bundle b = new Bundle();
		b.putSerializable("AccountLogin", account);
		intent.putExtras(b);
		((Activity)context).startActivity(intent);
		ActivityTransitions.applySlideTransition(context);
	}

	static void startLogin(AccountLogin login) {
		// Without a connection it only shows a short toast, and no dialog or login request is
		// made.
		if (!NetworkUtils.isNetworkConnected(login)) {
			Toast.makeText(login, "\u8bf7\u8fde\u63a5\u7f51\u7edc\u8fdb\u884c\u64cd\u4f5c", Toast.LENGTH_SHORT).show();
		} else {
			// The dialog helper is created on first use and then reused on later attempts from the
			// same screen.
			if (login.progressDialog == null) {
				login.progressDialog = new ProgressDialogHelper();
			}
			login.progressDialog.showDialog(login, "\u6b63\u5728\u52a0\u8f7d");
			LoginAdapter.login(login, login.accountData.getAccount(), login.accountData.getPassword(), new AccountLoginResultListener(login));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accountlogin);
		
		this.accountData = (AccountData)getIntent().getExtras().getSerializable("AccountLogin");
		
		ImageView image = (ImageView)this.findViewById(R.id.user_icon_img);
		TextView userName = (TextView)this.findViewById(R.id.user_name_txt);
		if (this.accountData.getNickname() == null) {
			userName.setText(this.accountData.getAccount());
		} else {
			userName.setText(this.accountData.getNickname());
		}
		
		final String account = this.accountData.getAccount();
		
		if (StorageUtils.isExternalStorageMounted()) {
			// The avatar path is the external storage root plus "/clez/" plus the account plus
			// "head.png", so account "abc" gives root + "/clez/abchead.png".
			final String fileName = new StringBuilder(String.valueOf(StorageUtils.getExternalStoragePath())).
					append("/clez/").
					append(account).
					append("head.png").toString();
			// Measuring with UNSPECIFIED gives the ImageView a measured height before layout, and
			// that height is used as the square crop size below.
			image.measure(
				View.MeasureSpec.makeMeasureSpec(
					0, 
					View.MeasureSpec.UNSPECIFIED), 
				View.MeasureSpec.makeMeasureSpec(
					0, 
					View.MeasureSpec.UNSPECIFIED));
			if (fileName != null && new File(fileName).exists()) {
				final BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds = false;
				opts.inPurgeable = true;
				opts.inInputShareable = true;
				// A sample size of 2 halves each dimension, which keeps a quarter of the pixels,
				// and RGB_565 uses 2 bytes per pixel.
				opts.inSampleSize = 2;
				opts.inPreferredConfig = Bitmap.Config.RGB_565;
				final Bitmap rawBitmap = BitmapFactory.decodeFile(fileName, opts);
				final Bitmap detectBitmap = ImageUtils.cropCenterSquare(rawBitmap, image.getMeasuredHeight());
				image.setImageBitmap(detectBitmap);
			}
		}
		TextView refreshBt = (TextView)findViewById(R.id.ok_bt);
		refreshBt.setOnClickListener(new AccountLoginRefreshListener(this));
		
		TextView closeBt = (TextView)findViewById(R.id.cancel_bt);
		closeBt.setOnClickListener(new AccountLoginCloseListener(this));
		
	}
}
