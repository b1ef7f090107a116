/*
 * Pie series whose hole size starts at 50 percent, is copied from another Donut on assign, and is
 * forced circular after a 3D gallery change; its description comes from the language table.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

public class Donut extends Pie {

	private static final long serialVersionUID = 1L;
	static final int DEFAULTDONUTPERCENT = 50;

	public Donut() {
		this((IBaseChart) null);
	}

	@SuppressWarnings("deprecation")
	public Donut(IBaseChart c) {
		super(c);
		setDonutPercent(DEFAULTDONUTPERCENT);
	}

	@Override
	public void assign(Series value) {
		if (value instanceof Donut) {
			Donut otherDonut = (Donut) value;
			// Copies the source's hole percent.
			setDonutPercent(otherDonut.getDonutPercent());
		}

		super.assign(value);
	}

	@Override
	public void galleryChanged3D(boolean is3D) {
		super.galleryChanged3D(is3D);
		// Applied after the base class has reacted to the 3D change.
		setCircled(true);
	}

	@Override
	public String getDescription() {
		return Language.getString("GalleryDonut");
	}

	public int getDonutPercent() {
		return iDonutPercent;
	}

	@Override
	public void setDonutPercent(int value) {
		super.setDonutPercent(value);
	}

}
