package com.soldatro.core.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Helpers about colors and images.
 */
public class ColorHelper {

	/**
	 * Gives a copy of a bitmap with its contrast and brightness changed.
	 * 
	 * @param bitmap
	 *            the bitmap to change.
	 * @param contrast
	 *            the contrast factor: 1 keeps it, 0 gives grey, above 1 increases it.
	 * @param brightness
	 *            the brightness added to each color channel, from -255 to 255 (0 keeps it).
	 * @return the changed copy, or null when the bitmap is null
	 */
	public static Bitmap changeBitmapContrastBrightness(Bitmap bitmap, float contrast, float brightness) {
		if (bitmap == null) {
			return null;
		}
		// Each of R, G and B becomes contrast × channel + brightness, clamped to 0–255, and alpha
		// is kept. For example, contrast 1.5 and brightness -20 turn 100 into 130.
		ColorMatrix colorMatrix = new ColorMatrix(new float[] {
				contrast, 0, 0, 0, brightness,
				0, contrast, 0, 0, brightness,
				0, 0, contrast, 0, brightness,
				0, 0, 0, 1, 0 });

		// ARGB_8888 whatever the source config, so the copy keeps an alpha channel.
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return result;
	}
}
