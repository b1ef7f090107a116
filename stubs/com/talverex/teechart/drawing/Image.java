// Stand-in for the absent chart-library core: an image.
package com.talverex.teechart.drawing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;

/**
 * A bitmap the chart can draw.
 */
public class Image {

	public Bitmap bitmap;

	public Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Image(InputStream is) {
		this(BitmapFactory.decodeStream(is));
	}

	public Image(String filename) {
		this(BitmapFactory.decodeFile(filename));
	}

	/** A blank width x height image; the control it is made for is not needed here. */
	public Image(int width, int height, Object control) {
		this(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
	}

	/** The width in pixels; the observer argument is unused and may be null. */
	public int getWidth(Object observer) {
		return bitmap.getWidth();
	}

	public int getHeight(Object observer) {
		return bitmap.getHeight();
	}

	public int getRGB(int x, int y) {
		return bitmap.getPixel(x, y);
	}

	public void setRGB(int x, int y, int argb) {
		bitmap.setPixel(x, y, argb);
	}

	/** Writes the image as PNG bytes preceded by their count. */
	public void save(ObjectOutputStream stream) throws IOException {
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		stream.writeInt(bytes.size());
		stream.write(bytes.toByteArray());
	}
}
