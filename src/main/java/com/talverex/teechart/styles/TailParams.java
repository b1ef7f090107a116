package com.talverex.teechart.styles;

import com.talverex.teechart.Chart;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.drawing.Point;

/**
 * Class used to control the tail of labels.
 */
public class TailParams extends TeeBase
{
	private TailAlignment _align;
	Point _customPointPos;
	float _margin;
	/**
	 * Holds the pointer height used by getPointerHeight and setPointerHeight.
	 */
	private double _poinerHeight;

	private double _pointerWidth;

	/**
	 * False by default, so the tail follows the series point until a custom position is chosen.
	 */
	boolean _customPoint = false;

	/**
	 * Creates a point tail class for a given Tee chart object.
	 */
	public TailParams(Chart chart)
	{
		super(chart);

		// Assigned again after the super constructor, so the chart field holds this argument
		// whatever the base class stored.
		this.chart = chart;
		// Defaults are a tail 5 pixels high and 7 pixels wide, no margin, and pointing to the
		// bottom centre.
		setPointerHeight(5);
		setPointerWidth(7);
		setMargin(0f);
		setAlign(TailAlignment.BottomCenter);
	}

	public TailParams(IBaseChart chart)
	{
		super(chart);

		this.chart = chart;
		setPointerHeight(5);
		setPointerWidth(7);
		setMargin(0f);
		setAlign(TailAlignment.BottomCenter);
	}

	/** Defines the direction of the tail. Align the tail to this position. */
	public TailAlignment getAlign()
	{
		return _align;
	}

	/**
	 * Optional position of the "tail" when using Custom Point Position. This
	 * information is only used internally and it is here for visual
	 * identification in object inspectors.
	 */
	public Point getCustomPointPos()
	{
		return _customPointPos;
	}

	/**
	 *  Defines the separation, in pixels, of the mark text to the series
	 * point. Expressed in pixels.
	 */
	public float getMargin()
	{
		return _margin;
	}

	/**
	 * Height of the tail, in pixels.
	 */
	public double getPointerHeight()
	{
		return _poinerHeight;
	}

	/**
	 * Width of the tail, in pixels.
	 */
	public double getPointerWidth()
	{
		return _pointerWidth;
	}

	/**
	 * Marks tail end is aligned to Series Point or to a custom coordinate. 
	 * When set to True, the Mouse can be used
	 * to interactively change the position.
	 */
	public boolean isCustomPoint()
	{
		return _customPoint;
	}

	/**
	 * Defines the direction of the tail. Align the tail to this position.
	 */
	public void setAlign(TailAlignment value)
	{
		_align = value;
	}

	/**
	 * Marks tail end is aligned to Series Point or to a custom coordinate. 
	 * When set to True, the Mouse can be used
	 * to interactively change the position.
	 */
	public void setCustomPoint(boolean value)
	{
		_customPoint = value;
	}

	/**
	 * Optional position of the "tail" when using Custom Point Position. This
	 * information is only used internally and it is here for visual
	 * identification in object inspectors.
	 */
	public void setCustomPointPos(Point value)
	{
		_customPointPos = value;
	}

	/**
	 * Defines the separation, in pixels, of the mark text to the series
	 * point. Expressed in pixels.
	 */
	public void setMargin(float _margin)
	{
		this._margin = _margin;
	}

	/**
	 *  Height of the tail, in pixels.
	 */
	public void setPointerHeight(double _poinerHeight)
	{
		this._poinerHeight = _poinerHeight;
	}

	/**
	 * Width of the tail, in pixels.
	 */
	public void setPointerWidth(double _pointerWidth)
	{
		this._pointerWidth = _pointerWidth;
	}

}
