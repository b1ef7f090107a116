package com.talverex.teechart.tools;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.events.DefaultResolvers;
import com.talverex.teechart.events.NumberResolver;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueList;

/**
 * <p>
 * Animates the mandatory values of a Series, moving them from a start value
 * (the minimum of the values, or StartValue) to their final values.
 * <ul>
 * <li>Steps sets the number of intermediate steps of each animation loop.
 * <li>DrawEvery sets how many data values are animated together in each loop;
 * zero animates all values in a single loop.
 * <li>A step resolver can be set to change the current step while the
 * animation is running.
 * </ul>
 * 
 * @see Tool
 */
public class SeriesAnimation extends ToolSeries {

	private static final long serialVersionUID = 1L;

	private Series backup;
	protected transient NumberResolver customStep = DefaultResolvers.NUMBER_RESOLVER;
	private int drawEvery;
	private double startValue;
	private int steps = 100;
	private boolean startAtMin = true;
	private boolean iStop = true;

	public SeriesAnimation() {
		this((IBaseChart) null);
	}

	/**
	 * Creates the tool for the given chart.
	 * 
	 * @param tchart
	 *            The chart the tool belongs to.
	 */
	public SeriesAnimation(IBaseChart tchart) {
		super(tchart);
	}

	/**
	 * Creates the tool for the given series, on the chart of that series.
	 * 
	 * @param iSeries
	 *            The series to animate.
	 */
	public SeriesAnimation(Series iSeries) {
		this(iSeries.getChart());
		this.iSeries = iSeries;
	}

	/**
	 * Core execution actions of the tool
	 */
	private void doAnimation() {
		// initialize (blank) display
		double fromValue;
		// The mandatory list is written in place, so the series shows the moving values; the final
		// values are read back from the backup copy made in execute.
		ValueList newlist = this.iSeries.getMandatory();

		// The start value is taken once per execute, before any value is overwritten, so later
		// loops reuse the same fromValue.
		if (this.getStartAtMin()) {
			fromValue = newlist.getMinimum();
		} else {
			fromValue = this.getStartValue();
		}

		int index = 0;
		for (index = 0; index < this.iSeries.getCount(); index++) {
			newlist.value[index] = fromValue;
		}

		updateChart();

		double stepFraction;
		int lastLoop;
		// lastLoop is the index of the last loop. For example 10 values with DrawEvery 4 gives 10/4 = 2,
		// so loops 0..2; with DrawEvery 5 it gives 2 - 1 = 1, so loops 0..1, since an exact
		// division would leave an empty last loop.
		if (this.getDrawEvery() == 0) {
			lastLoop = 0;
		} else {
			lastLoop = this.iSeries.getCount() / this.getDrawEvery();
			if (this.iSeries.getCount() % this.getDrawEvery() == 0) {
				lastLoop -= 1;
			}
		}

		// Fraction moved per step; with 100 steps each step moves 1% of the distance, and step 100
		// reaches the final value. Zero steps divides by zero and gives an infinite fraction.
		stepFraction = 1.0 / this.getSteps();
		int firstIndex;
		int lastIndex;
		int step;
		ValueList newlist2 = this.backup.getMandatory();

		for (int loop = 0; loop <= lastLoop; loop++) {
			// First index of this loop; lastIndex is the last one, clamped to the last point so a short
			// final group stays in range.
			firstIndex = loop * this.getDrawEvery();

			if (this.getDrawEvery() == 0) {
				lastIndex = this.iSeries.getCount() - 1;
			} else {
				lastIndex = Math.min(this.iSeries.getCount() - 1, firstIndex
						+ this.getDrawEvery() - 1);
			}

			step = 0;
			// Runs Steps + 1 passes, from step 0 (start value) up to Steps (final value).
			while (step <= this.getSteps()) {
				for (index = firstIndex; index <= lastIndex; index++) {
					newlist.value[index] = (newlist2.value[index] - fromValue) * step
							* stepFraction + fromValue;
				}

				// Advance the loop step using a step resolver that can be
				// interactively added and removed
				step = customStep.getNumber(this, step);

				updateChart();

				// If the user interactively requests the animation to stop,
				// allow that
				if (this.iStop) {
					break;
				} else {
					step++;
				}
			}
		}
	}

	private void updateChart() {
		chart.getParent().refreshControl();
	}

	/**
	 * Runs the animation tool
	 */
	public void execute() throws InstantiationException, IllegalAccessException {
		if (this.iSeries != null) {
			// iStop is true when no animation is running, so a nested call to execute while
			// animating does nothing.
			if (this.iStop) {

				// Create a temporary duplicate of the selected series
				this.backup = Series.newFromType(this.iSeries.getClass());
				try {
					this.backup.assignValues(this.iSeries);

					// Updates are held until endUpdate, which runs in the finally block even if
					// the animation throws, and iStop is reset so a new execute can start.
					this.iSeries.beginUpdate();
					this.iStop = false;
					try {
						this.doAnimation();
					} finally {
						this.iStop = true;
						this.iSeries.endUpdate();
					}
				} finally {
					// The copy is disposed even when assigning values or animating fails.
					this.backup.dispose();
				}
			}
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.talverex.teechart.tools.Tool#getDescription()
	 */
	@Override
	public String getDescription() {
		return Language.getString("SeriesAnimTool");
	}

	/**
	 * Returns how many data values are animated in each animation loop. Zero
	 * means all values are animated in a single loop.
	 * 
	 * @return Returns the drawEvery.
	 */
	public int getDrawEvery() {
		return drawEvery;
	}

	public boolean getStartAtMin() {
		return startAtMin;
	}

	public double getStartValue() {
		return startValue;
	}

	public int getSteps() {
		return steps;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.talverex.teechart.tools.Tool#getSummary()
	 */
	@Override
	public String getSummary() {
		return Language.getString("SeriesAnimationSummary");
	}

	/** {@inheritDoc} */
	@Override
	protected Object readResolve() {
		// customStep is transient, so after deserialization it is reset to the default resolver.
		customStep = DefaultResolvers.NUMBER_RESOLVER;
		return super.readResolve();
	}

	/**
	 * It is possible to revert to the base implementation of the StepResolver.
	 */
	public void removeStepResolver() {
		customStep = DefaultResolvers.NUMBER_RESOLVER;
	}

	/**
	 * Defines how many data values are animated in each animation loop. Zero
	 * animates all values in a single loop.
	 * 
	 * @param drawEvery
	 *            The drawEvery to set.
	 */
	public void setDrawEvery(int drawEvery) {
		this.drawEvery = drawEvery;
	}

	/**
	 * Defines whether the animation starts at the minimum of the Series
	 * mandatory values, or at StartValue otherwise. This happens only once per
	 * animation execute, not for each drawEvery loop.
	 * 
	 * @param startAtMin
	 *            Whether to start at minimum.
	 */
	public void setStartAtMin(boolean startAtMin) {
		this.startAtMin = startAtMin;
	}

	/**
	 * If the StartAtMin property is set false, this will be the animation start
	 * point.
	 * 
	 * @param startValue
	 *            The start value.
	 */
	public void setStartValue(double startValue) {
		this.startValue = startValue;
	}

	/**
	 * Replaces the default StepResolver with a user provided method
	 * 
	 * @param value
	 *            Resolver to replace default
	 */
	public void setStepResolver(NumberResolver value) {
		// A null resolver restores the default, so customStep is never null.
		if (value != null) {
			customStep = value;
		} else {
			removeStepResolver();
		}
	}

	/**
	 * Defines how many steps the Series animation has to transition between
	 * values per DrawEvery loop.
	 * 
	 * @param steps
	 *            Number of steps in animation.
	 */
	public void setSteps(int steps) {
		this.steps = steps;
	}
}
