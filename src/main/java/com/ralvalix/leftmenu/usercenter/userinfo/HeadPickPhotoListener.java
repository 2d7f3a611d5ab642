package com.ralvalix.leftmenu.usercenter.userinfo;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks an image from the gallery; UserHead crops it on request code 9.
 */
final class HeadPickPhotoListener implements View.OnClickListener {
	final UserHead userHead;

	HeadPickPhotoListener(UserHead userHead) {
		this.userHead = userHead;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		this.userHead.startActivityForResult(intent, 9);
	}
}
