/*
 * Image node of the media composite. imagePreview decodes the source bytes into a mutable bitmap,
 * and iconPreview reuses that decode and shrinks the result to fit within 48 by 48 pixels, keeping
 * the aspect ratio.
 */
package com.soldatro.core.view.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/**
* Represent an image logical description.
*/

public class ImageComposite extends BaseMediaComposite {

	private static final long serialVersionUID = 1L;

	public Bitmap iconPreview(SCALING_MODE scaling_mode) {
		Bitmap bitmap = imagePreview();
		if (bitmap != null)  {
			int height = bitmap.getHeight();
			int width = bitmap.getWidth();
			// Scale down to fit a 48x48 icon, keeping the aspect ratio
			if (height > 48 || width > 48) {
				// The smaller ratio bounds both sides: a 96x24 image gives min(0.5, 2.0) = 0.5 and
				// becomes 48x12. Images within 48 on both sides are returned at their decoded
				// size, never enlarged.
				float minValue = Math.min(48.0F / width,
						48.0F / height);
				Matrix matrix = new Matrix();
				matrix.postScale(minValue, minValue);
				bitmap =  Bitmap.createBitmap(bitmap, 0, 0, width,
						height, matrix, true);
			}
		}
		return bitmap;
	}

	public Bitmap imagePreview() {
		Bitmap bitmap = null;
		// A null or empty source yields null without decoding, and decodeByteArray also returns
		// null when the bytes do not form a decodable image.
		if (getSource() != null && getSource().length > 0 )  {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Asks the decoder for a mutable bitmap, so callers may draw on the returned preview.
			options.inMutable = true;
			bitmap = BitmapFactory.decodeByteArray(getSource(), 0, getSource().length, options);
		}
		return bitmap;
	}
}
