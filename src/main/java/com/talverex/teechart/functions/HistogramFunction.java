/*
 * Builds a histogram of the source's mandatory values. addPoints splits their range into numbins
 * equal bins, and histogram counts the values that fall in each bin. The counts can optionally
 * become running totals, and the bin centers and counts are written as the output series' x and y
 * values.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

public class HistogramFunction extends Function {
	private static final long serialVersionUID = 1L;

	private boolean cumulative;

	private int numbins = 20;

	public HistogramFunction() {
		this((IBaseChart) null);
	}

	public HistogramFunction(IBaseChart chart) {
		super(chart);

		canUsePeriod = false;
		SingleSource = true;
	}

	class CalcHistogram {
		double[] bins;
		double[] counts;

		private CalcHistogram() {
		}
	}

	private CalcHistogram histogram(double[] x, int startx, int lastx,
			double[] bins, double[] counts, final int nbins, double minx,
			double maxx) {
		final double len;

		// All values are equal, so the range is widened around them: with value 5 and 20 bins it
		// becomes -5.5 to 15.5.
		if (minx == maxx) {
			final double mid = Math.floor(0.5 * nbins);
			minx = minx - mid - 0.5;
			maxx = maxx + Math.ceil(0.5 * nbins) + 0.5;
		}
		len = maxx - minx;
		final double step = len / (double) nbins;
		final double mul = ((double) nbins) / len;

		// Calcular los limites del bin
		CalcHistogram result = new CalcHistogram();
		result.bins = bins;
		result.counts = counts;

		for (int b = 0; b < nbins; b++) {
			// Bin centers: with range 0 to 10 and 20 bins, the step is 0.5 and the centers run
			// 0.25, 0.75 and so on up to 9.75.
			result.bins[b] = (minx + 0.5d * step) + (b * step);
			result.counts[b] = 0;
		}

		int nmatches = 0;

		int m = startx;
		while (m <= lastx) {
			// Truncation picks the bin: x 3.2 gives 6.4 and so bin 6, while the maximum x 10 gives
			// exactly 20 and is counted in nmatches.
			final int i = (int) ((x[m] - minx) * mul);

			if (i >= 0 && i < nbins)
				result.counts[i] = result.counts[i] + 1.0d;
			else if (i >= nbins)
				nmatches++;

			m++;
		}

		// Values at or past the top edge join the last bin, so numbins must be at least 1.
		result.counts[nbins - 1] += nmatches;

		return result;
	}

	public void addPoints(ArrayList sources) {
		if (updating || (sources == null) || (sources.size() <= 0))
			return;

		final Series source = (Series) sources.get(0);
		series.clear();

		final int sc = source.getCount();
		if (sc > 0) {
			double[] bins = new double[numbins];
			double[] counts = new double[numbins];

			CalcHistogram result = histogram(source.getMandatory().getValues(),
					0, sc - 1, bins, counts, numbins, source.getMandatory().getMinimum(), source.getMandatory().getMaximum());

			if (cumulative) {
				// Running totals: counts 2, 3, 1 become 2, 5, 6.
				for (int i = 1; i < numbins; i++)
					result.counts[i] += result.counts[i - 1];
			}

			series.getNotMandatory().setCount(numbins);
			series.getNotMandatory().setValues(result.bins);
			series.getMandatory().setValues(result.counts);
			series.getMandatory().setCount(this.numbins);
		}
	}

	public boolean getCumulative() {
		return cumulative;
	}

	public String getDescription() {
		return Language.getString("FunctionHistogram");
	}

	public int getNumBins() {
		return numbins;
	}

	public void setCumulative(boolean value) {
		cumulative = setBooleanProperty(cumulative, value);
	}

	public void setNumBins(int value) {
		numbins = setIntegerProperty(numbins, value);
	}
}
