/*
 * Bitmap size helpers; both return null for a null bitmap.
 */
package com.ralvalix.utils;

import android.graphics.Bitmap;

/**
 * 图片工具类
 * 
 */
public final class ImageUtils {

	private static final int MAX_SIZE = 1024;

	/**
	 * 缩小过大的图片(长边不超过1024)
	 */
	public static Bitmap compressToSize(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (longSide <= MAX_SIZE) {
			return bitmap;
		}
		// The scale keeps the aspect ratio, e.g. 4000x3000 gives 1024x768; Math.max keeps a very
		// thin side at least 1 px.
		float scale = (float) MAX_SIZE / longSide;
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
				Math.max(1, (int) (bitmap.getHeight() * scale)), true);
	}

	/**
	 * 截取中间的正方形并缩放到sizePx(sizePx不大于0时保持原大小)
	 */
	public static Bitmap cropCenterSquare(Bitmap bitmap, int sizePx) {
		if (bitmap == null) {
			return null;
		}
		int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
		// The square is offset by half the excess on the longer side, e.g. 300x200 starts at x 50,
		// y 0.
		Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2,
				side, side);
		if (sizePx <= 0 || sizePx == side) {
			return square;
		}
		return Bitmap.createScaledBitmap(square, sizePx, sizePx, true);
	}
}
