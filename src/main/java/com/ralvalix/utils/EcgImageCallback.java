/*
 * Receives the downloaded ECG image on the download thread and saves it as a file under
 * EcgService.BASE_DIR. It then reports the saved path to the listener, or asks the listener to
 * retry.
 */
package com.ralvalix.utils;

import android.graphics.Bitmap;

import com.ralvalix.health.ecg.EcgData;
import com.ralvalix.health.ecg.EcgService;
import com.ralvalix.health.ecg.ImageLoadListener;

/**
 *  Ecg Image Load Callback
 *
 */

final class EcgImageCallback implements BitmapCallback {
    EcgImageCallback(final BitmapLoader owner, final ImageLoadListener listener, final EcgData data) {
        controller = owner;
        callback = listener;
        this.data = data;
    }

    private final BitmapLoader controller;
    private final ImageLoadListener callback;
    private final EcgData data;

    @Override
	public final void onBitmapLoaded(Bitmap data) {

        // A null bitmap, from a failed or out-of-memory decode, is handled like a download error
        // and triggers a retry.
        if (data == null) {
            callback.onRetry();
        }
        else {

            StorageUtils.saveBitmap(EcgService.BASE_DIR,
                    this.data.getLocalFileName(), data);

            if (callback != null) {
                // BASE_DIR is joined to the file name with no separator, the same way saveBitmap
                // builds the file, so BASE_DIR must end with one.
                callback.onImageReady(EcgService.BASE_DIR + this.data.getLocalFileName());
            }
        }

    }
    @Override
	public final void onError(Exception exception) {
        if (callback != null) {
        	exception.printStackTrace();
            callback.onRetry();
        }

    }
}
