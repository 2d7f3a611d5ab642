/*
 * Handles double taps on a DoubleScaleImageView. Unless a zoom is already running, it starts a
 * ZoomRunnable centred on the tap, zooming toward maxScale when the view is below it and back to
 * minScale otherwise. isAnimating then blocks further taps until that runnable clears it, and the
 * tap is always consumed.
 */
package com.ralvalix.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

	final DoubleScaleImageView imageView;

	DoubleTapListener(DoubleScaleImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent event) {
		if (!this.imageView.isAnimating) {
			float x = event.getX();
			float y = event.getY();
			if (this.imageView.getScale() < this.imageView.maxScale) {

				this.imageView.postDelayed(new ZoomRunnable(this.imageView,
						this.imageView.maxScale, x, y), 16);
				this.imageView.isAnimating = true;
			} else {

				this.imageView.postDelayed(new ZoomRunnable(this.imageView,
						this.imageView.minScale, x, y), 16);
				this.imageView.isAnimating = true;
			}
		}

		return true;
	}
}
