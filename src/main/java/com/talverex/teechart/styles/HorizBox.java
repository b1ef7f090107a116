package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/** 
 * A Horizontal BoxPlot.                                                  
 * 
 * @see CustomBox
 */
public class HorizBox extends CustomBox {
	private static final long serialVersionUID = 1L;

	/** 
	 * Creates a new HorizBox instance and sets default properties. 
	 */
	public HorizBox() {
		this(null);
	}

	public HorizBox(IBaseChart c) {
		super(c);
		// Both calls are kept: iVertical separately tracks the orientation that CustomBox uses to
		// draw.
		setHorizontal();
		iVertical = false;
	}

	/**{@inheritDoc} */
	@Override
	public String getDescription() {
		return Language.getString("GalleryHorizBoxPlot"); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	@Override
	public double getMaxYValue() {
		// The box fills a single row at dPosition, so its vertical range collapses to that value.
		return dPosition;
	}

	/** {@inheritDoc} */
	@Override
	public double getMinYValue() {
		return dPosition;
	}
}
