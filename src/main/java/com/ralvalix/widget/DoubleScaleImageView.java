package com.ralvalix.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its image at first and zooms it: a double tap zooms in step by step to
 * twice the fitted size, or back; two fingers pinch-zoom between those sizes; one finger moves a
 * zoomed image. The image never leaves gaps it can avoid, and stays centred when smaller than the
 * view.
 */
public class DoubleScaleImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

	Matrix matrix = new Matrix();
	boolean isAnimating;
	float minScale = 1.0f;
	float maxScale = 2.0f;

	private boolean initialized;
	private final float[] values = new float[9];
	private GestureDetector gestureDetector;
	private ScaleGestureDetector scaleDetector;
	private float lastX;
	private float lastY;
	private int lastPointerCount;

	public DoubleScaleImageView(Context context) {
		this(context, null);
	}

	public DoubleScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
		scaleDetector = new ScaleGestureDetector(context, this);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (initialized || getDrawable() == null || getWidth() == 0) {
			return;
		}
		Drawable d = getDrawable();
		int dw = d.getIntrinsicWidth();
		int dh = d.getIntrinsicHeight();
		if (dw <= 0 || dh <= 0) {
			return;
		}
		// Fits the whole image in the view, centred.
		float scale = Math.min(getWidth() * 1.0f / dw, getHeight() * 1.0f / dh);
		minScale = scale;
		maxScale = scale * 2;
		matrix.reset();
		matrix.postTranslate((getWidth() - dw) / 2f, (getHeight() - dh) / 2f);
		matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
		setImageMatrix(matrix);
		initialized = true;
	}

	/** The current zoom of the image. */
	public final float getScale() {
		matrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	private RectF getMatrixRect() {
		RectF rect = new RectF();
		Drawable d = getDrawable();
		if (d != null) {
			rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			matrix.mapRect(rect);
		}
		return rect;
	}

	/** Moves the image back so that it covers the view where it can and is centred where not. */
	final void fitToBounds() {
		RectF rect = getMatrixRect();
		int width = getWidth();
		int height = getHeight();
		float dx = 0;
		float dy = 0;
		if (rect.width() >= width) {
			if (rect.left > 0) {
				dx = -rect.left;
			} else if (rect.right < width) {
				dx = width - rect.right;
			}
		} else {
			dx = width / 2f - rect.right + rect.width() / 2f;
		}
		if (rect.height() >= height) {
			if (rect.top > 0) {
				dy = -rect.top;
			} else if (rect.bottom < height) {
				dy = height - rect.bottom;
			}
		} else {
			dy = height / 2f - rect.bottom + rect.height() / 2f;
		}
		matrix.postTranslate(dx, dy);
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		if (getDrawable() == null) {
			return true;
		}
		float scale = getScale();
		float factor = detector.getScaleFactor();
		if (scale * factor < minScale) {
			factor = minScale / scale;
		} else if (scale * factor > maxScale) {
			factor = maxScale / scale;
		}
		matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
		fitToBounds();
		setImageMatrix(matrix);
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureDetector.onTouchEvent(event)) {
			return true;
		}
		scaleDetector.onTouchEvent(event);
		// One finger moves the image; the point is the centre of all fingers.
		int count = event.getPointerCount();
		float x = 0;
		float y = 0;
		for (int i = 0; i < count; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		x /= count;
		y /= count;
		if (count != lastPointerCount) {
			lastX = x;
			lastY = y;
			lastPointerCount = count;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			if (!isAnimating && getDrawable() != null) {
				matrix.postTranslate(x - lastX, y - lastY);
				fitToBounds();
				setImageMatrix(matrix);
			}
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastPointerCount = 0;
			break;
		default:
			break;
		}
		return true;
	}
}
