/*
 * Draws an analog clock face that shows the current time and is repainted about once a second by a
 * task that reschedules itself. setChart stops the task on the old chart, hides the axes, rebinds
 * the three hand pens and starts the task again, and dispose stops it. draw takes the time of day
 * at each paint and ignores the series value. calcPos maps each hand angle to a pixel point
 * through the inherited circle geometry.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.DateTime;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.MathUtils;

public class Clock extends Custom2DPolar {

	private final static String[] ROMANNUMBER = { "I", "II", "III", "IV", "V",
			"VI", "VII", "VIII", "IX", "X", "XI", "XII" };

	private ClockStyle style = ClockStyle.ROMAN;

	/**
	 * Delay passed to timerExec by startTimer and by the task itself, so a repaint happens about
	 * every 1000 units.
	 */
	final int time = 1000;
	final Runnable mtimer;

	private ChartPen penHours;
	private ChartPen penMinutes;
	private ChartPen penSeconds;

	public Clock() {
		this(null);
	}

	public Clock(IBaseChart c) {
		super(c);
		
		mtimer = new Runnable() {
			
			@Override
			public void run() {
				// The task schedules itself again after each repaint, so it keeps running until
				// stopTimer passes -1 for the same Runnable.
				repaint();
				chart.getParent().timerExec(time, this);
			}
		};

		penHours = new ChartPen(c, Color.BLACK);
		penMinutes = new ChartPen(c, Color.BLACK);
		penSeconds = new ChartPen(c, Color.BLACK);

		getPointer().setDefaultVisible(false);
		setShowInLegend(false);

		getBrush().setVisible(true);
		getBrush().setSolid(true);

		setCircleLabels(true);

		// With a 90-degree rotation, angle 0 points up, and draw's "360 - x" angles make the hands
		// turn clockwise.
		setRotationAngle(90);
		setCircled(true);

		add(0);
	}

	/**
	 * Converts degrees to radians and scales both radii by delta * 0.5; for example, delta 1.8
	 * reaches 90% of the radius.
	 */
	private Point calcPos(double angle, double delta) {
		return angleToPos(angle * PIDEGREE, (getXRadius() * delta) * 0.5,
				(getYRadius() * delta) * 0.5);
	}

	private void startTimer() {
		if (chart != null)
			chart.getParent().timerExec(time, mtimer);
	}

	private void stopTimer() {
		if (chart != null)
			chart.getParent().timerExec(-1, mtimer);
	}

	@Override
	public void assign(Series s) {
		super.assign(s);

		if (s instanceof Clock) {
			penHours.assign((((Clock) s).penHours));
			penMinutes.assign((((Clock) s).penMinutes));
			penSeconds.assign((((Clock) s).penSeconds));
		}
	}

	@Override
	public void dispose() {
		stopTimer();
		super.dispose();
	}

	@Override
	protected void draw() {
		DateTime dt = DateTime.getNow();

		int hour = dt.getHour();
		int min = dt.getMinute();
		int sec = dt.getSecond();
		int ms = dt.getMillisecond();

		IGraphics3D g = chart.getGraphics3D();

		// brush color
		g.setBrush(getBrush());
		ChartBrush br = g.getBrush();
		br.setColor(getColor());

		if (penHours.getVisible()) {
			g.setPen(penHours);
			// Minutes since twelve over 720 gives the hour angle. At 3:00, 180 * 360 / 720 = 90,
			// so the angle is 270, and 270 plus the 90-degree rotation lands due east. At 15:00
			// the angle is -90, which lands at the same spot.
			Point point = calcPos(360 - ((hour * 60 + min) * 360.0) / 720,
					1.3 );
			g.arrow(true, new Point(getCircleXCenter(), getCircleYCenter()),
					point, 14, 20, getEndZ());
		}

		if (penMinutes.getVisible()) {
			g.setPen(penMinutes);
			Point p = calcPos(360 - (min * 360.0) / 60,
					1.7);
			g.arrow(true, new Point(getCircleXCenter(), getCircleYCenter()), p,
					10, 16, getEndZ());
		}

		// Computed outside the pen check because the pointer also uses it; milliseconds make the
		// seconds hand move smoothly.
		Point ps = calcPos(
				360 - ((sec + ((double) ms) / 1000) * 360.0) / 60, 1.8);

		if (penSeconds.getVisible()) {
			g.setPen(penSeconds);
			g.moveTo(getCircleXCenter(), getCircleYCenter(), getEndZ());
			g.lineTo(ps, getEndZ());
		}

		if (iPointer.getVisible()) {
			Color c = iPointer.getBrush().getColor();
			iPointer.prepareCanvas(g, c);
			iPointer.draw(ps, c);
		}
	}

	@Override
	protected String getCircleLabel(double angle, int index) {
		// Angle 270 gives (360 - 270) / 30 = 3, so the label is "III". Angle 360 gives 0, which is
		// mapped to 12.
		int t = MathUtils.round((360 - angle) / 30);
		if (t == 0)
			t = 12;

		String result;

		if (style == ClockStyle.DECIMAL)
			result = Double.toString(t);
		else
			result = ROMANNUMBER[t - 1];

		return result;
	}

	@Override
	public String getDescription() {
		return Language.getString("GalleryClock");
	}

	public ChartPen getPenHours() {
		return penHours;
	}

	public ChartPen getPenMinutes() {
		return penMinutes;
	}

	public ChartPen getPenSeconds() {
		return penSeconds;
	}

	public ClockStyle getStyle() {
		return style;
	}

	@Override
	protected int numSampleValues() {
		return 1;
	}

	@Override
	protected Object readResolve() {
		return super.readResolve();
	}

	@Override
	public void setChart(IBaseChart c) {
		// Repeated calls with the same chart do not reschedule the timer.
		if (chart != c) {
			stopTimer();
			super.setChart(c);

			setAngleIncrement(30);

			if (chart != null)
				chart.getAxes().setVisible(false);

			penHours.setChart(chart);
			penMinutes.setChart(chart);
			penSeconds.setChart(chart);

			startTimer();
		}
	}

	public void setStyle(ClockStyle value) {
		if (style != value) {
			style = value;
			invalidate();
		}
	}
}
