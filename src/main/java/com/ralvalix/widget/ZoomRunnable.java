/*
 * Animates DoubleScaleImageView's matrix toward a target scale in 16 ms frames. The constructor
 * picks a per-frame factor: 1.07 to zoom in, 0.93 to zoom out. run scales about the focus point,
 * calls fitToBounds, and reposts itself until the target is reached or passed.
 */
package com.ralvalix.widget;

final class ZoomRunnable implements Runnable {

	final DoubleScaleImageView imageView;

	private final float zoomInFactor = 1.07F;
	private final float zoomOutFactor = 0.93F;
	private float stepScale;
	private float focusX;
	private float focusY;
	private float targetScale;

	public ZoomRunnable(DoubleScaleImageView imageView, float targetScale,
			float focusX, float focusY) {
		this.imageView = imageView;
		this.targetScale = targetScale;
		this.focusX = focusX;
		this.focusY = focusY;
		if (imageView.getScale() < targetScale) {
			stepScale = zoomInFactor;
		}
		if (imageView.getScale() > targetScale) {
			stepScale = zoomOutFactor;
		}
	}

	@Override
	public final void run() {
		this.imageView.matrix.postScale(stepScale, stepScale, focusX, focusY);
		imageView.fitToBounds();
		this.imageView.setImageMatrix(this.imageView.matrix);
		float scale = imageView.getScale();

		if ((stepScale > 1.0F && scale < targetScale)
				|| (stepScale < 1.0F && scale > targetScale)) {
			this.imageView.postDelayed(this, 16);
		} else {

			// The overshoot is then corrected exactly: going from 1 to 2, eleven steps give 2.105,
			// so a rate of about 0.95 lands on 2.
			float rate = targetScale / scale;
			this.imageView.matrix.postScale(rate, rate, focusX, focusY);
			this.imageView.fitToBounds();
			this.imageView.setImageMatrix(this.imageView.matrix);
			this.imageView.isAnimating = false;

		}
	}
}
