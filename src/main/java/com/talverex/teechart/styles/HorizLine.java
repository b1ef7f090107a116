package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/** 
 * Draws a line series like Line series but in horizontal. 
 * Most properties and methods in Line are to be inherited by this class.
 *
 * @see Line
 *
 */
public class HorizLine extends Line {
	private static final long serialVersionUID = 1L;

	/** 
	 * Creates a new HorizLine instance.
	 */
	public HorizLine() {
		this(null);
	}

	public HorizLine(IBaseChart c) {
		super(c);
		setHorizontal();

		// Points are hidden by default, so only the line is shown.
		getPointer().setDefaultVisible(false);
		calcVisiblePoints = false;

		// Y is kept ascending and X is left unordered, because the line is traced along the
		// vertical axis.
		getXValues().setOrder(ValueListOrder.NONE);
		getYValues().setOrder(ValueListOrder.ASCENDING);
	}

	/**{@inheritDoc} */
	@Override
	public String getDescription() {
		return Language.getString("GalleryHorizLine"); //$NON-NLS-1$
	}
}
