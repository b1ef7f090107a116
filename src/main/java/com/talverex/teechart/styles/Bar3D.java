/*
 * Bar series in which each point carries a third value, an offset, that shifts where its bar
 * starts. The offset lives in a separate value list filled through the three-number add overloads.
 * The Y-range methods widen the axis to cover these offsets, but only when bars are not stacked
 * (multi-bar mode NONE or SIDE). The origin methods feed the offset into bar drawing.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.languages.Language;

/**
 * Bar series where each bar has its own origin, given by an offset value.
 */
public class Bar3D extends Bar {

	private static final long serialVersionUID = 1L;

	private ValueList offsetValues;

	public Bar3D() {
		this(null);
	}

	public Bar3D(IBaseChart aChart) {
		super(aChart);
		marks.getTailParams().setAlign(TailAlignment.Auto);
		offsetValues = new ValueList(this, Language.getString("ValuesOffset"));
	}

	
	public int add(double aX, double anY, double aZ) {
		return add(aX, anY, aZ, "", Color.EMPTY);
	}

	
	public int add(double aX, double anY, double aZ, Color aColor) {
		return add(aX, anY, aZ, "", aColor);
	}

	public int add(double aX, double anY, double aZ, String aLabel) {
		return add(aX, anY, aZ, aLabel, Color.EMPTY);
	}

	public int add(double aX, double anY, double aZ, String aLabel,
			Color aColor) {

		// The offset is put in the list's tempValue before delegating to the four-argument add, so
		// it must be assigned first.
		offsetValues.tempValue = aZ;
		return add(aX, anY, aLabel, aColor);
	}

	@Override
	protected void addSampleValues(int numValues) {
		SeriesRandom rnd = randomBounds(numValues);

		for (int t = 1; t <= numValues; t++) {
			// The heights come out as 10 plus a random share of DifY, and the offsets as DifY
			// divided by a number between 1 and 6.
			rnd.tmpY = rnd.DifY * rnd.Random();

			add(rnd.tmpX, 10.0 + Math.abs(rnd.tmpY),
					Math.abs(rnd.DifY / (1.0 + 5.0 * rnd.Random())));

			rnd.tmpX += rnd.StepX;
		}

	}

	@Override
	public String getDescription() {
		return Language.getString("GalleryBar3D");
	}

	@Override
	public double getMaxYValue() {
		double result = super.getMaxYValue();
		// Stacked modes are skipped, so offsets do not widen the range there.
		if (iMultiBar == MultiBars.NONE || iMultiBar == MultiBars.SIDE) {
			result = Math.max(result, offsetValues.getMaximum());
		}
		return result;
	}

	@Override
	public double getMinYValue() {
		double result = super.getMinYValue();
		if (iMultiBar == MultiBars.NONE || iMultiBar == MultiBars.SIDE) {
			for (int t = 0; t < getCount(); t++) {
				// Only negative offsets can push a bar below the inherited minimum; for example
				// value 5 with offset -8 gives a lowest point of -3.
				if (offsetValues.value[t] < 0)
					result = Math.min(result, vyValues.value[t]
							+ offsetValues.value[t]);
			}
		}
		return result;
	}

	/**
	 * Origin offset of each bar.
	 */
	public ValueList getOffsetValues() {
		return offsetValues;
	}

	@Override
	public double getOriginValue(int valueIndex) {
		// The offset is added to whatever origin the base bar computes.
		return super.getOriginValue(valueIndex) + offsetValues.value[valueIndex];
	}

	@Override
	public double pointOrigin(int valueIndex, boolean doCheckInverted) {
		// The base origin is ignored here; the offset alone is returned, whatever doCheckInverted
		// says.
		return offsetValues.value[valueIndex];
	}

	/**
	 * Sets the origin offset of each bar.
	 */
	public void setOffsetValues(ValueList value) {
		setValueList(offsetValues, value);
	}

	@Override
	protected boolean subGalleryStack() {
		// Returning false leaves stacking out of the gallery choices for this series.
		return false;
	}

}
