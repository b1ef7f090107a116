/*
 * Reduces a single source series to fewer points and writes them straight into the output series'
 * value arrays. addPoints picks the index range and derives the bucket threshold. The range is the
 * visible one once the chart has a drawing width, otherwise it starts at index 0. reduce then
 * walks that range bucket by bucket. Depending on the method, each bucket gives one averaged,
 * maximum or minimum point, or its minimum and maximum, or its first point, extremes and last
 * point. Changing the method or tolerance triggers recalculate, while the displayed point count is
 * only read at the next calculation.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.Utils;
import com.talverex.teechart.styles.ColorList;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueListOrder;

import java.util.ArrayList;

public class DownSampling extends Function {
	private static final long serialVersionUID = 1L;

	/**
	 * When above zero, buckets hold a fixed number of points derived from this count, and the
	 * tolerance is ignored.
	 */
	private int displayedPointCount = 0;
	/**
	 * In tolerance mode, the x distance from a bucket's first point that a following point must
	 * stay under to join that bucket.
	 */
	private double tolerance;
	private DownSamplingMethod method;
	private ReduceResults results;
	/**
	 * Number of points produced by the last reduce call; it keeps its previous value when
	 * addPoints returns early.
	 */
	private int reducedsize;

	public DownSampling() {
		this((IBaseChart) null);
	}

	public DownSampling(IBaseChart chart) {
		super(chart);

		// One source series and no period grouping; dPeriod is set, but addPoints here never reads
		// it.
		canUsePeriod = false;
		SingleSource = true;
		dPeriod = 1;
		tolerance = 1;
		method = DownSamplingMethod.AVERAGE;
	}

	final class ReduceResults {
		int size;
		double[] x, y;

		public ReduceResults(int size, double[] x, double[] y) {
			super();
			this.size = size;
			this.x = x;
			this.y = y;
		}
	}

	public void addPoints(ArrayList list) {

		double threshold;
		if (updating || list == null || list.size() <= 0)
			return;

		final Series source = (Series) list.get(0);
		// The output is cleared before the range checks, so an empty range leaves it empty.
		getSeries().clear();

		int n = source.getCount();
		final int firstindex, lastindex;

		if (chart == null || chart.getChartRect().width == 0)
			firstindex = 0;
		else {
			chart.image(chart.getChartRect().width,
					chart.getChartRect().height);
			source.calcFirstLastVisibleIndex();
			firstindex = source.getFirstVisible();
			lastindex = source.getLastVisible();
			// reduce then walks indices from firstindex up to firstindex + n, exclusive.
			n = lastindex - firstindex;
		}

		if (n <= 0)
			return;

		if (source.getYMandatory() == getSeries().getYMandatory()) {
			getSeries().getNotMandatory().setOrder(ValueListOrder.ASCENDING);
			getSeries().getMandatory().setOrder(ValueListOrder.NONE);
		} else {

			getSeries().getNotMandatory().setOrder(ValueListOrder.NONE);
			getSeries().getMandatory().setOrder(ValueListOrder.ASCENDING);
		}
		ColorList destcolors = new ColorList(n);
		threshold = this.tolerance;
		// With a displayed point count, threshold becomes the number of points per bucket: 1000
		// points for 100 displayed gives 1000 / 25 = 40, and at up to four outputs per bucket that
		// is 25 buckets giving about 100 points.
		if (this.getDisplayedPointCount() > 0)
			threshold = n / (this.getDisplayedPointCount() / 4d);
		// Sized to the input count; reduce fills these, and the arrays themselves are then
		// assigned as the output lists' values.
		double[] destx = new double[n];
		double[] desty = new double[n];
		reducedsize = reduce(method, source, threshold, firstindex, firstindex
				+ n, destx, desty, destcolors, this.series.getColor());

		// Counts are set to the reduced size because the arrays keep their full input length.
		getSeries().getNotMandatory().count = reducedsize;
		getSeries().getMandatory().count = reducedsize;
		// Reduced x values go to the not-mandatory list when the source has mandatory y, and to
		// the mandatory list otherwise.
		if (source.getYMandatory()) {
			getSeries().getNotMandatory().value = destx;
			getSeries().getMandatory().value = desty;
		} else {
			getSeries().getNotMandatory().value = desty;
			getSeries().getMandatory().value = destx;
		}
		// Only MINMAXFIRSTLASTNULL adds colors in reduce; other methods leave this list empty.
		getSeries().setColors(destcolors);
	}

	public String getDescription() {
		return Language.getString("FunctionDownSampling");
	}

	public int getDisplayedPointCount() {
		return displayedPointCount;
	}

	public DownSamplingMethod getMethod() {
		return this.method;
	}

	/**
	 * @return the reduced data size
	 */
	public int getReducedSize() {
		return reducedsize;
	}

	public double getTolerance() {
		return tolerance;
	}

	/**
	 * Buckets are consecutive and written at destx/desty[size], and the return value is the number
	 * of points written. With threshold 1 and x values 0, 0.5, 1, 1.5, tolerance mode forms the
	 * buckets {0, 0.5} and {1, 1.5}.
	 */
	public int reduce(DownSamplingMethod type, Series source,
			double threshold, int start, int lastindex, double[] destx,
			double desty[], ColorList destcolors, Color basecolor) {
		int size = 0;
		int nb = 0;

		// Only used for fixed-count buckets, which take up to round(threshold) points each.
		final int n = Utils.round(threshold);
		double[] sourcex = source.getXValues().getValues();
		double[] sourcey = source.getYValues().getValues();
		while (start < lastindex) {

			// nb counts the nulls in the current bucket, starting with its first point.
			if (type == DownSamplingMethod.MINMAXFIRSTLASTNULL) {
				nb = 0;
				if (source.isNull(start))
					nb++;
			}
			double y = sourcey[start];
			double maxy = sourcey[start];
			double miny = sourcey[start];
			// finx/finy keep the bucket's first point, while inix/iniy are overwritten so they end
			// as its last point.
			double finy = sourcey[start];
			double finx = sourcex[start];
			double maxx = sourcex[start];
			double minx = sourcex[start];
			double iniy = finy;
			double inix = finx;
			int p = start;
			// collect one bucket of points, from start up to p
			if (getDisplayedPointCount() > 0) {
				for (int k = 1; ((p + 1) < lastindex) && k < n; k++) {
					p++;
					if (type == DownSamplingMethod.MINMAXFIRSTLASTNULL) {
						if (source.isNull(p))
							nb++;
						// After a second null, p still advances, so those points are consumed, but
						// they no longer change the sum, the extremes or the last point.
						if (nb <= 1) {
							if (!source.isNull(p)) {
								// A running sum equal to the default null value is replaced rather
								// than added to, so a leading null does not enter the sum.
								y = y != source.getDefaultNullValue() ? y
										+ sourcey[p] : sourcey[p];
								if (sourcey[p] > maxy) {
									maxy = sourcey[p];
									maxx = sourcex[p];
								}
								if (sourcey[p] < miny) {
									miny = sourcey[p];
									minx = sourcex[p];
								}
								inix = sourcex[p];
								iniy = sourcey[p];

							} else {
								if (sourcey[p] > maxy) {
									maxy = sourcey[p];
									maxx = sourcex[p];
								}
								if (sourcey[p] < miny) {
									miny = sourcey[p];
									minx = sourcex[p];
								}
								inix = sourcex[p];
								iniy = sourcey[p];
							}
						}

					} else {
						y += sourcey[p];
						if (sourcey[p] > maxy) {
							maxy = sourcey[p];
							maxx = sourcex[p];
						}
						if (sourcey[p] < miny) {
							miny = sourcey[p];
							minx = sourcex[p];
						}
						inix = sourcex[p];
						iniy = sourcey[p];
					}
				}
			} else {
				// Tolerance mode: a threshold of 0 makes every bucket a single point.
				while (((p + 1) < lastindex)
						&& (Math.abs(sourcex[p + 1] - sourcex[start]) < threshold)) {
					p++;
					y += sourcey[p];
					if (sourcey[p] > maxy) {
						maxy = sourcey[p];
						maxx = sourcex[p];
					}
					if (sourcey[p] < miny) {
						miny = sourcey[p];
						minx = sourcex[p];
					}
					inix = sourcex[p];
					iniy = sourcey[p];
				}
			}
			if ((type == DownSamplingMethod.MINMAX)
					|| (type == DownSamplingMethod.MINMAXFIRSTLAST)
					|| (type == DownSamplingMethod.MINMAXFIRSTLASTNULL)) {
				if (size <= destx.length) {

					// A one-point bucket emits just that point, since miny equals its y.
					if (p - start == 0) {
						destx[size] = sourcex[start];
						desty[size] = miny;
						if (type == DownSamplingMethod.MINMAXFIRSTLASTNULL) {
							if (miny == source.getDefaultNullValue()) {
								destcolors.add(Color.TRANSPARENT);

							} else
								destcolors.add(basecolor);

						}
						size += 1;
					}

					else if (type == DownSamplingMethod.MINMAX) {
						// MINMAX puts the minimum at the bucket's first x and the maximum at its
						// last x, whatever the x of the extremes.
						destx[size] = sourcex[start];
						destx[size + 1] = sourcex[p];
						desty[size] = miny;
						desty[size + 1] = maxy;
						size += 2;
					} else if ((p - start) > 2) {
						destx[size] = finx;
						desty[size] = finy;
						// The null-aware variant writes an extreme or the last point only when its
						// x differs from those already written, so a bucket yields one to four
						// points, each transparent when its y is the default null value.
						if (type == DownSamplingMethod.MINMAXFIRSTLASTNULL) {
							if (finy == source.getDefaultNullValue()) {
								destcolors.add(Color.TRANSPARENT);

							} else
								destcolors.add(basecolor);
							size += 1;
							if (maxx <= minx) {
								if (finx != maxx) {
									destx[size] = maxx;
									desty[size] = maxy;
									if (maxy == source.getDefaultNullValue()) {
										destcolors.add(Color.TRANSPARENT);

									} else
										destcolors.add(basecolor);
									size += 1;
								}
								if (finx != minx && minx != maxx) {
									destx[size] = minx;
									desty[size] = miny;
									if (miny == source.getDefaultNullValue()) {
										destcolors.add(Color.TRANSPARENT);

									} else
										destcolors.add(basecolor);
									size += 1;
								}
							} else {
								if (finx != minx) {
									destx[size] = minx;
									desty[size] = miny;
									if (miny == source.getDefaultNullValue()) {
										destcolors.add(Color.TRANSPARENT);

									} else
										destcolors.add(basecolor);
									size += 1;
								}
								if (finx != maxx && minx != maxx) {
									destx[size] = maxx;
									desty[size] = maxy;
									if (maxy == source.getDefaultNullValue()) {
										destcolors.add(Color.TRANSPARENT);

									} else
										destcolors.add(basecolor);
									size += 1;
								}
							}
							if (inix != finx && inix != minx && inix != maxx) {
								destx[size] = inix;
								desty[size] = iniy;
								if (iniy == source.getDefaultNullValue()) {
									destcolors.add(Color.TRANSPARENT);

								} else
									destcolors.add(basecolor);
								size += 1;
							}
						} else {
							// The plain variant always fills four slots, even when an extreme
							// coincides with the first or last point.
							if (maxx > minx) {
								destx[size + 2] = maxx;
								destx[size + 1] = minx;
								desty[size + 2] = maxy;
								desty[size + 1] = miny;
							} else {
								destx[size + 1] = maxx;
								destx[size + 2] = minx;
								desty[size + 1] = maxy;
								desty[size + 2] = miny;
							}

							destx[size + 3] = inix;
							desty[size + 3] = iniy;
							size += 4;
						}
					} else if ((p - start) < 2) {
						// Two-point bucket: both points are copied as they are.
						destx[size] = sourcex[start];
						destx[size + 1] = sourcex[p];
						desty[size] = sourcey[start];
						desty[size + 1] = sourcey[p];
						if (type == DownSamplingMethod.MINMAXFIRSTLASTNULL)
							for (int k = size; k < size + 2; k++)
								destcolors.add(desty[k] == source.getDefaultNullValue() ? Color.TRANSPARENT : basecolor);
						size += 2;
					} else {
						// three points: the middle one is the extreme not already at an end
						if (finy == miny || iniy == miny) {
							// When an end already holds the minimum, the maximum takes the middle
							// slot instead.
							minx = maxx;
							miny = maxy;
						} else if (finy != maxy && iniy != maxy) {
							inix = minx = finx = 0;
							iniy = miny = finy = 0;
						}
						destx[size] = finx;
						destx[size + 1] = minx;
						destx[size + 2] = inix;
						desty[size] = finy;
						desty[size + 1] = miny;
						desty[size + 2] = iniy;
						if (type == DownSamplingMethod.MINMAXFIRSTLASTNULL)
							for (int k = size; k < size + 3; k++)
								destcolors.add(desty[k] == source.getDefaultNullValue() ? Color.TRANSPARENT : basecolor);
						size += 3;
					}
				}

			} else {
				// AVERAGE, MAX and MIN emit one point at the midpoint of the bucket's first and
				// last x: y values 2, 4, 6, 8 at x 0 to 3 give x 1.5 and an average of 20 / 4 = 5.
				destx[size] = (sourcex[p] + sourcex[start]) * 0.5d;
				if (type == DownSamplingMethod.AVERAGE)
					desty[size] = y / (p - start + 1);
				else if (type == DownSamplingMethod.MAX)
					desty[size] = maxy;
				else if (type == DownSamplingMethod.MIN)
					desty[size] = miny;
				size++;
			}

			// The next bucket starts right after the last point taken, so buckets never overlap
			// and every index in range is visited.
			start = p + 1;
		}

		return size;
	}

	public void setDisplayedPointCount(int displayedPointCount) {

		// Unlike the other setters this does not call recalculate; the value is read at the next
		// addPoints.
		this.displayedPointCount = displayedPointCount;

	}

	public void setMethod(DownSamplingMethod type) {
		if (method != type) {
			method = type;
			recalculate();
		}
	}

	public void setTolerance(double atolerance) {
		if (tolerance != atolerance) {
			// Negative tolerances are stored as 0, and recalculate runs only when the requested
			// value differs from the stored one.
			tolerance = Math.max(0, atolerance);
			recalculate();
		}
	}
}
