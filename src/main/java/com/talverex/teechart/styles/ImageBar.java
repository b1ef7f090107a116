/*
 * A bar series that draws an image over each bar after the normal bar painting. drawBar first lets
 * the base class paint the bar. It then takes the bar's bounds, sets them upright when the bar is
 * inverted, and insets them for the pen. Next it maps the rectangle into 3D or culls it, and
 * finally draws the image either stretched or tiled. The image is kept out of default
 * serialization and written and read separately through ImageUtils.
 */
package com.talverex.teechart.styles;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TChart;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.Image;
import com.talverex.teechart.misc.ImageUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ImageBar extends Bar {
	private static final long serialVersionUID = 1L;
	/**
	 * Transient, so writeObject and readObject carry the image after the default fields.
	 */
	private transient Image image;

	private boolean imageTiled = false;

	public ImageBar() {
		this(null);
	}

	public ImageBar(IBaseChart chart){
		super(chart);
		setDefaultImage();
	}


	/**
	 * Steps image-sized cells across r, clipped so edge tiles are cut. When not inverted, rows
	 * stack upward from the bottom. Example: rh=50 and h=20 give rows at y=0, 20 and 40, with the
	 * last one clipped to 10 pixels.
	 */
	private void drawTiledImage(Image image, Rectangle r, boolean inverted){
		int w = -1;
		int h = -1;
		// Wait until the image reports its dimensions
		while (w == -1 || h == -1) {
			w = image.getWidth(null);
			h = image.getHeight(null);
		}

		if (w > 0 && h > 0) {
			chart.getGraphics3D().clipRectangle(r);

			int rw = r.width;
			int rh = r.height;

			for (int y = 0; y < rh; y += h) {
				for (int x = 0; x < rw; x += w) {
					Rectangle destRect;
					if (inverted) 
						destRect = Rectangle.fromLTRB(r.x + x, r.y + y, r.x + x + w, r.y
								+ y + h);
					else
						destRect = Rectangle.fromLTRB(r.x + x, r.getBottom()
								- y - h, r.x + x + w, r.getBottom() - y);
					chart.getGraphics3D().draw(destRect, this.image, false);
				}
			}
			chart.getGraphics3D().unClip();
		}			
	}

	/**
	 * Must read in the same order writeObject wrote: default fields first, then the image.
	 */
	private void readObject(ObjectInputStream in)
			throws IOException, ClassNotFoundException {

		in.defaultReadObject();

		Image img = ImageUtils.readImage(in, chart.getParent().getControl());

		// A null result leaves the current image in place.
		if (img != null)
			image = img;
	}

	private void setDefaultImage(){
		// Does nothing until a chart is attached, because the Context comes from the chart's
		// parent view.
		if (chart != null)
		{
			Context c = ((View) ((TChart)chart.getParent()).getParent()).getContext();
			image = new Image(BitmapFactory.decodeResource(c.getResources(), 2130903040) );
		}
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();

		ImageUtils.writeImage(out, image);
	}

	@Override
	public void drawBar(int valueIndex, int start, int end) {

		super.drawBar(valueIndex, start, end);

		if (image != null) {
			Rectangle r = getBarBounds();

			// Fix returned rectangle when bar direction is negative
			if (r.getBottom() < r.y) {
				int top = r.y;
				r.y = r.getBottom();
				r.height = top - r.y;
			}

			if (getPen().getVisible()) {
				int pw = getPen().getWidth();
				// Even widths above 1 drop by one, so a pen of width 4 insets the rectangle by 3.
				if (pw > 1 && pw % 2 == 0)
					pw--;
				r.x += pw;
				r.y += pw;

				if (!chart.getAspect().getView3D()) {
					r.width--;
					r.height--;
				}
			}

			// True for non-orthogonal 3D. In that case the rectangle is not projected, and drawing
			// stops when cull returns false for its four points.
			boolean ortho = chart.getAspect().getView3D()
					&& !chart.getAspect().getOrthogonal();

			if (!ortho) {
				r = chart.getGraphics3D().calcRect3D(r, getStartZ());
			} else {
				if (!Graphics3D.cull(chart.getGraphics3D().fourPointsFromRect(r,
						getStartZ())))
					return;
			}

			if (imageTiled) {
				// Bounds are fetched again because r was already made upright above.
				Rectangle r2 = getBarBounds();
				boolean inverted = (r2.getBottom() < r2.getTop());
				drawTiledImage(image, r, inverted);
			}
			else
				chart.getGraphics3D().draw(r, image, false);
		}
	}

	public Image getImage() {
		return image;
	}

	public boolean getImageTiled() { return imageTiled; }




	@Override
	public void prepareForGallery(boolean isEnabled) {
		super.prepareForGallery(isEnabled);

		fillSampleValues(2);
		chart.getAspect().setOrthogonal(true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setChart(IBaseChart value) {
		super.setChart(value);
		// Loads the default only when no image is set, so an assigned or deserialized image is
		// kept.
		if (image == null)
			setDefaultImage();
	}

	public void setImage(Image image) {
		this.image = image;
		repaint();
	}

	public void setImageTiled(boolean imageTiled) {
		this.imageTiled = setBooleanProperty(this.imageTiled, imageTiled); 
	}


}
