/*
 * Opens the camera to take a photo written to head.png at the external storage root. UserHead gets
 * the result under request code 10.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Takes a photo into <external storage>/head.png; UserHead crops it on request code 10.
 */
final class HeadTakePhotoListener implements View.OnClickListener {
	final UserHead userHead;

	HeadTakePhotoListener(UserHead userHead) {
		this.userHead = userHead;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
				.getExternalStorageDirectory() + "/head.png")));
		// Code 10 marks a camera result, while the gallery picker uses 9.
		this.userHead.startActivityForResult(intent, 10);
	}
}
