/*
 * Runs ECG image messages on the page: 1 decodes a path and shows it, 3 reports failure, and 2
 * starts a new image load.
 */
package com.ralvalix.health;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.health.ecg.EcgData;

final class EcgImageHandler extends Handler {
	final EcgThread activity;

	EcgImageHandler(EcgThread activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			String str = (String) msg.obj;
			// A null bitmap is treated like message 3: the image view is hidden, the header is
			// shown and a failure toast appears.
			Bitmap bmp = activity.ecgDownloader.decodeSampledBitmap(str);
			if (bmp == null) {
				activity.backIcon.setVisibility(View.GONE);
				activity.headerLayout.setVisibility(View.VISIBLE);
				Toast.makeText(activity, "图片获取失败！", Toast.LENGTH_SHORT).show();
			} else {
				activity.headerLayout.setVisibility(View.GONE);
				activity.backIcon.setVisibility(View.VISIBLE);
				Drawable d = new BitmapDrawable(bmp);
				activity.backIcon.setBackground(d);
			}
		} else if (msg.what == 3) {
			activity.backIcon.setVisibility(View.GONE);
			activity.headerLayout.setVisibility(View.VISIBLE);
			Toast.makeText(activity, "图片获取失败！", Toast.LENGTH_SHORT).show();
		} else if (msg.what == 2) {
			// An empty list makes the retry do nothing. Otherwise the first entry is loaded with
			// EcgThreadCallbacks, which posts its result back here as 1, 2 or 3, so each retry can
			// start another load.
			if (activity.ecgList.size() != 0)
				activity.ecgDownloader.loadEcgImage((EcgData) activity.ecgList.get(0), new EcgThreadCallbacks(activity));
		}
	}
}
