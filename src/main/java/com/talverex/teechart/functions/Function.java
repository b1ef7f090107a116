/*
 * Base for chart functions that fill an output series from one or more source series. addPoints
 * sends several sources to a pointwise pass driven by the longest source and calculateMany. It
 * sends a single non-empty source to doCalculation, which computes one value over all points when
 * the period is 0, or otherwise groups points by period and calls calculate per group. Subclasses
 * override calculate, calculateMany or addPoints itself; the base versions of the first two return
 * 0. The updating flag blocks addPoints and recalculate, and each setter that changes a value
 * refreshes the linked series through recalculate.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.DateTimeStep;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.Utils;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueList;

import java.util.ArrayList;

public class Function extends TeeBase {
	private static final long serialVersionUID = 1L;

	public transient boolean SingleSource;
	public transient boolean noSourceRequired;
	public transient boolean HideSourceList;

	protected transient boolean canUsePeriod;
	protected transient boolean updating;
	/**
	 * Group size in points for NUMPOINTS, or group width in source values for RANGE; 0 selects a
	 * single calculation over all points.
	 */
	protected double dPeriod;

	private PeriodStyle periodStyle = PeriodStyle.NUMPOINTS;

	private PeriodAlign periodAlign = PeriodAlign.CENTER;

	protected transient Series series;

	public static Function newInstance(Class galleryclass)
			throws IllegalAccessException, InstantiationException {
		// The given class needs an accessible no-argument constructor and must extend Function.
		return (Function) galleryclass.newInstance();
	}

	public Function() {
		this((IBaseChart) null);
		// Only this constructor sets canUsePeriod; the chart constructor leaves it false unless a
		// subclass sets it.
		initFields();
	}

	public Function(IBaseChart chart) {
		super(chart);
	}

	private void beginUpdate() {
		updating = true;
	}

	private void calculateFunctionMany(ArrayList sources) {
		double value;
		// The source with the most points decides how many outputs there are, their x values and
		// their labels: with sources of 3, 5 and 4 points, five points are added.
		Series mandatory = (Series) sources.get(0);
		ValueList source = mandatory.getNotMandatory();
		for (int i = 0; i < sources.size(); i++) {
			if ((sources.get(i) != null)
					&& (((Series) sources.get(i)).getCount() > mandatory
							.getCount())) {
				mandatory = (Series) sources.get(i);
				source = mandatory.getNotMandatory();
			}
		}
		if (source != null) {
			ArrayList sourcelist = new ArrayList();
			for (int i = 0; i < sources.size(); i++) {
				sourcelist.add(sources.get(i));
			}
			for (int i = 0; i < mandatory.getCount(); i++) {
				value = source.value[i];
				double y = calculateMany(sourcelist, i);
				// The swap makes add receive (x, result) when the longest source has mandatory y,
				// and (result, x) otherwise.
				if (mandatory.getYMandatory()) {
					double t = y;
					y = value;
					value = t;

				}
				series.add(y, value, mandatory.getLabels().getString(i));
			}
		}
	}

	private void endUpdate() {
		if (updating) {
			updating = false;
			recalculate();
		}
	}

	private void initFields() {

		canUsePeriod = true;
	}

	protected void addFunctionXY(boolean yOrder, double x, double y) {

		// yOrder true passes x then y; false swaps them.
		if (yOrder)
			series.add(x, y);
		else
			series.add(y, x);
	}

	public void addPoints(ArrayList sourcelist) {
		if (updating)
			return;
		if (sourcelist != null) {
			if (sourcelist.size() > 1)
				calculateFunctionMany(sourcelist);
			else if (sourcelist.size() > 0) {
				Series source = (Series) sourcelist.get(0);
				// Empty single sources add nothing, and calculateByPeriod relies on this because
				// it reads the first value unconditionally.
				if (source.getCount() > 0)
					doCalculation(source, source.getNotMandatory());
			}
		}
	}

	public double calculate(Series source, int idx, int last) {
		return 0;
	}

	protected void calculateAllPoints(Series source, ValueList valuelist) {
		double x;
		double value;

		// -1, -1 is passed as the index range for a calculation over the whole source.
		value = calculate(source, -1, -1);

		// Without single points, the result is drawn as two points with the same value at the
		// minimum and maximum of the list; otherwise one point sits at the midpoint, e.g. 5 for a
		// range of 0 to 10.
		if (!series.getAllowSinglePoint()) {

			x = valuelist.getMinimum();
			addFunctionXY(source.getYMandatory(), x, value);

			x = valuelist.getMaximum();
			addFunctionXY(source.getYMandatory(), x, value);
		} else {
			if (!source.getYMandatory() && series.getYMandatory()) {
				x = valuelist.getMinimum() + (valuelist.getRange() * 0.5d);
				series.add(x, value);
			} else {
				x = valuelist.getMinimum() + (valuelist.getRange() * 0.5d);
				if (series.getYMandatory())
					addFunctionXY(source.getYMandatory(), x, value);
				else
					series.add(value, x);
			}
		}
	}

	protected void calculateByPeriod(Series source, ValueList valuelist) {

		double x;
		boolean isInRange;
		int index = 0;

		int sourcecount = source.getCount();

		// RANGE groups start at this first value and grow forward while values stay below the
		// range end.
		double firstvalue = valuelist.value[0];
		DateTimeStep.find(dPeriod);
		int lastindex;

		do {

			double y2;
			if (periodStyle == PeriodStyle.NUMPOINTS) {
				// NUMPOINTS: with 10 points and period 3 the groups are 0-2, 3-5 and 6-8; for
				// index 9 lastindex is 11, past the end, so that partial group adds nothing and
				// the loop ends.
				lastindex = Utils.round(dPeriod) + index - 1;

				x = valuelist.value[index];
				if (lastindex < sourcecount)
					y2 = valuelist.value[lastindex];
				else
					y2 = 0;
			} else {
				// In the RANGE style each group collects indices whose value is below firstvalue
				// plus dPeriod; firstvalue advances by dPeriod after every group.
				y2 = firstvalue + dPeriod - (dPeriod * 0.001);

				// For values 0, 1, 5 and period 2: range 0-2 takes indices 0 and 1, range 2-4 is
				// empty and adds a 0 at its x, and range 4-6 takes index 2.
				lastindex = index;
				while (lastindex < (sourcecount - 1)
						&& (valuelist.value[lastindex + 1] < (firstvalue + dPeriod))) {
					lastindex++;
				}

				x = firstvalue;
			}

			if (lastindex < sourcecount) {
				// FIRST keeps x at the group's first value, LAST moves it to y2, and CENTER uses
				// their mean.
				if (periodAlign != PeriodAlign.FIRST) {
					if (periodAlign == PeriodAlign.LAST)
						x = y2;
					else
						x = (x + y2) * 0.5d;
				}
				isInRange = (periodStyle == PeriodStyle.RANGE)
						&& (valuelist.value[index] < (firstvalue + dPeriod));
				if ((periodStyle == PeriodStyle.NUMPOINTS) || isInRange)
					calculatePeriod(source, x, index, lastindex);
				else
					addFunctionXY(source.getYMandatory(), x, 0);
			} else
				isInRange = false;

			if (periodStyle == PeriodStyle.RANGE)
				firstvalue += dPeriod;

			// Index advances only for NUMPOINTS or an in-range group; otherwise the next range
			// is tried from the same index.
			if ((periodStyle == PeriodStyle.NUMPOINTS) || isInRange)
				index = lastindex + 1;
		} while (index <= (sourcecount - 1));

	}

	public double calculateMany(ArrayList sources, int idx) {
		return 0;
	}

	protected void calculatePeriod(Series source, double x, int firstindex,
			int lastindex) {
		// calculate
		double y = calculate(source, firstindex, lastindex);
		addFunctionXY(source.getYMandatory(), x, y);
	}

	public void clear() {
	}

	public void dispose() {
		// Only unlinks, and series must already be set because there is no null check.
		series.setFunction(null);
	}

	protected void doCalculation(Series source, ValueList valuelist) {
		if (dPeriod == 0)
			calculateAllPoints(source, valuelist);
		else
			calculateByPeriod(source, valuelist);
	}

	public String getDescription() {
		return Language.getString("GalleryFunctions");
	}

	public double getPeriod() {
		return dPeriod;
	}

	public PeriodAlign getPeriodAlign() {
		return this.periodAlign;
	}

	public PeriodStyle getPeriodStyle() {
		return this.periodStyle;
	}

	public Series getSeries() {
		return series;
	}

	protected Object readResolve() {
		// canUsePeriod is transient, so it is set back to true after deserialization.
		initFields();
		return this;
	}

	public void recalculate() {
		if (updating || (series == null))
			return;
		series.checkDataSource();
	}

	public void setPeriod(double aperiod2) {
		if (dPeriod != aperiod2) {
			this.dPeriod = aperiod2;
			recalculate();
		}
	}

	public void setPeriodAlign(PeriodAlign panew) {
		if (periodAlign != panew) {
			periodAlign = panew;
			recalculate();
		}
	}

	public void setPeriodStyle(PeriodStyle value) {
		if (periodStyle != value) {
			periodStyle = value;
			recalculate();
		}
	}

	public void setSeries(Series aseries) {
		if (series != aseries) {
			// The previous series is unlinked before the new one is linked.
			if (series != null)
				series.setFunction(null);
			series = aseries;
			if (series != null)
				series.setFunction(this);
		}
	}

	protected ValueList valueList(Series source) {
		String dataMember;

		// A data member named on the output's mandatory list selects the same-named list in the
		// source; otherwise the source's mandatory list is used.
		if (series != null)
			dataMember = series.getMandatory().getDataMember();
		else
			dataMember = "";

		if (dataMember.length() == 0)
			return source.getMandatory();
		else
			return source.getValueList(dataMember);
	}
}
