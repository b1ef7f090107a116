package com.talverex.teechart.tools;

import com.talverex.teechart.Aspect;
import com.talverex.teechart.Cursor;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.events.FrameworkMouseEvent;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.MathUtils;
import com.talverex.teechart.styles.ISeries;
import com.talverex.teechart.styles.Pie;

/**
 * Interactively changes aspect 3D rotation and elevation. The
 * {@link #setStyle(RotateStyle)} allows to change ONLY rotation, ONLY
 * elevation, or BOTH rotation and elevation with the mouse.
 */
public class Rotate extends Tool {
	private static final long serialVersionUID = 1L;

	private boolean dragging;

	private boolean iFirstTime, iOldRepaint;

	private int iOldX, iOldY;

	private int button = FrameworkMouseEvent.BUTTON1;

	private boolean inverted;

	private RotateStyle style = RotateStyle.ALL;

	/**
	 * Creates a new Rotate tool.
	 */
	public Rotate() {
		this(null);
	}

	public Rotate(IBaseChart parent) {
		super(parent);
	}

	private int calcAngleChange(int angle, int change) {
		return (angle + change);
	}

	private Point calcPoint(IGraphics3D graphics3D, int x, int y, int z) {
		return graphics3D.calc3DPoint(x, y, z);
	}

	/**
	 * Wraps a single step back into range: 370 gives 10, -15 gives 345. Only one turn is added or
	 * removed, so an input beyond one extra turn (for example 730) stays out of range; 360 itself
	 * is kept as is.
	 */
	private static int correctAngle(int angle) {
		if (angle > 360)
			return angle - 360;
		else if (angle < 0)
			return angle + 360;
		else
			return angle;
	}

	/**
	 * Draws the twelve edges of the chart box in the current 3D projection. The first call draws
	 * it; a second call with the same projection is expected to erase it, so calls must come in
	 * pairs.
	 */
	private void drawCubeOutline() {
		final IGraphics3D g = chart.getGraphics3D();

		g.setPen(getPen());

		final int depth = chart.getAspect().getWidth3D();

		final Rectangle r = chart.getChartRect();
		final Point p0 = calcPoint(g, r.getLeft(), r.getTop(), 0);
		final Point p1 = calcPoint(g, r.getLeft(), r.getBottom(), 0);
		final Point p2 = calcPoint(g, r.getRight(), r.getBottom(), 0);
		final Point p3 = calcPoint(g, r.getRight(), r.getTop(), 0);

		final Point p4 = calcPoint(g, r.getLeft(), r.getTop(), depth);
		final Point p5 = calcPoint(g, r.getLeft(), r.getBottom(), depth);
		final Point p6 = calcPoint(g, r.getRight(), r.getBottom(), depth);
		final Point p7 = calcPoint(g, r.getRight(), r.getTop(), depth);

		g.line(p0, p1);
		g.line(p1, p2);
		g.line(p2, p3);
		g.line(p3, p0);

		g.line(p4, p5);
		g.line(p5, p6);
		g.line(p6, p7);
		g.line(p7, p4);

		g.line(p0, p4);
		g.line(p1, p5);
		g.line(p2, p6);
		g.line(p3, p7);
	}

	/**
	 * Modifies elevation value between 0 and 360 degrees depending on "change"
	 * positive or negative value. Allow parameter is used to set the lowest
	 * allowed angle value.
	 * 
	 * @param allowNegatives
	 *            Lowest angle value allowed. Either zero or 270.
	 * @param angle
	 *            Original elevation.
	 * @param change
	 *            Elevation change amount (in degrees). Positive or negative.
	 * @return Modified elevation value.
	 */
	public static double elevationChange(boolean allowNegatives, double angle, double change) {
		// Zero change returns the angle untouched. Positive change is capped at 360; negative
		// change is floored at 0 or 270. Example: angle 280, change -20, allowNegatives false
		// gives 270.
		if (change != 0)
			if (change > 0)
				return Math.min(360, angle + change);
			else {
				final double small = allowNegatives ? 0 : 270;
				return Math.max(small, angle + change);
			}

		return angle;
	}

	/**
	 * Returns the first active Pie series in the chart
	 */
	public static Pie firstSeriesPie(IBaseChart chart) {
		for (int t = 0; t < chart.getSeriesCount(); t++) {
			final ISeries s = chart.getSeries(t);
			if (s instanceof Pie && s.getActive())
				return (Pie) s;
		}
		return null;
	}

	/**
	 * Converts mouse travel since the last event into angle deltas and applies them to the aspect,
	 * or to the first active Pie when full rotation is not supported.
	 */
	private void mouseMove(FrameworkMouseEvent e) {
		final Aspect as = chart.getAspect();

		if (getPen().getVisible()) {
			// On the first move of a drag, auto repaint is switched off and its old value saved
			// for the release; no outline exists yet to erase. Later moves redraw the previous
			// outline before the angles change.
			if (iFirstTime) {
				iOldRepaint = chart.getAutoRepaint();
				chart.setAutoRepaint(false);

				iFirstTime = false;
			} else
				drawCubeOutline();
		}

		as.setView3D(true);
		as.setOrthogonal(false);

		// A drag across the full chart width equals 90 degrees. Example: 100 pixels on a 400 pixel
		// wide chart gives round(22.5) = 23 degrees.
		int xAngle = MathUtils.round((e.getX() - iOldX) * 90d / chart.getWidth());
		if (inverted)
			xAngle = -xAngle;

		// The Y difference is taken old minus new, so dragging upward gives a positive elevation
		// change.
		int yAngle = MathUtils.round((iOldY - e.getY()) * 90d / chart.getHeight());
		if (inverted)
			yAngle = -yAngle;

		// The full rotation path wraps both angles into range with correctAngle. The other path
		// changes the Pie's own angle, or adds the delta with no wrapping.
		if (chart.getGraphics3D().getSupportsFullRotation()) {
			if (style == RotateStyle.ROTATION || style == RotateStyle.ALL)
				as.setRotation(correctAngle(xAngle + as.getRotation()));
			if (style == RotateStyle.ELEVATION || style == RotateStyle.ALL)
				as.setElevation(correctAngle(as.getElevation() + yAngle));
		} else {

			if (style == RotateStyle.ROTATION || style == RotateStyle.ALL) {

				final Pie s = firstSeriesPie(chart);
				if (s != null) {
					// A Pie is turned through its own rotation angle, so the aspect rotation is
					// fixed at 360 and the perspective set to 0.
					as.setRotation(360);

					if (!chart.getGraphics3D().getSupportsFullRotation())
						as.setPerspective(0);

					if (xAngle != 0)
						s.setRotationAngle(correctAngle(xAngle + s.getRotationAngle()));
				} else
					as.setRotation(calcAngleChange(as.getRotation(), xAngle));
			}

			if (style == RotateStyle.ELEVATION || style == RotateStyle.ALL)
				as.setElevation(calcAngleChange(as.getElevation(), yAngle));
		}

		// The last position is stored after the angles are applied, so each move adds only the
		// travel since the previous event.
		iOldX = e.getX();
		iOldY = e.getY();
		chart.setCancelMouse(true);

		// Trig and perspective values are recalculated before the outline is drawn, so it follows
		// the new angles; this outline is the one erased on the next move.
		if (getPen().getVisible()) {

			chart.getGraphics3D().getAspect().setOrthogonal(false);
			chart.getGraphics3D().calcTrigValues();
			chart.getGraphics3D().calcPerspective(chart.getChartRect());

			drawCubeOutline();
		}

		chart.getParent().refreshControl();
	}

	/**
	 * Modifies rotation value between 0 and 360 degrees depending on "change"
	 * positive or negative value.
	 * 
	 * @param allowNegatives
	 *            When true, a negative change stops at zero instead of
	 *            wrapping around to 360.
	 * @param rotation
	 *            Original rotation angle in degrees.
	 * @param change
	 *            Rotation change amount (in degrees). Positive or negative.
	 * @return Modified rotation angle value of degrees.
	 */
	public static double rotationChange(boolean allowNegatives, double rotation, double change) {
		if (change != 0)
			if (change > 0) {
				rotation += change;
				if (rotation > 360)
					rotation -= 360;
			} else if (allowNegatives)
				rotation = Math.max(0, rotation + change);
			else {
				rotation += change;
				if (rotation < 0)
					rotation += 360;
			}

		return rotation;
	}

	/**
	 * Defines the mouse button for dragging the Chart.<br>
	 * 
	 * The default value is 1.
	 */
	public int getButton() {
		return button;
	}

	public String getDescription() {
		return Language.getString("RotateTool");
	}

	public boolean getInverted() {
		return inverted;
	}

	/**
	 * The aspect "depth perspective" is drawn during mouse dragging.
	 */
	public ChartPen getPen() {
		if (pPen == null)
			pPen = new ChartPen(chart, Color.WHITE, false);

		return pPen;
	}

	/**
	 * Defines the current interactive style of the tool. <br>
	 * 
	 * You can interactively modify the rotation and 3D elevation, or only
	 * the rotation, or only the elevation.<br>
	 * 
	 * Default value is RotateStyle.ALL (both rotation and elevation).
	 */
	public RotateStyle getStyle() {
		return style;
	}

	public String getSummary() {
		return Language.getString("RotateSummary");
	}

	public Cursor mouseEvent(FrameworkMouseEvent e, Cursor cursor) {
		// Release ends the drag. When the outline pen was visible, the auto repaint value saved on
		// the first move is put back and the chart repainted.
		if (e.getID() == FrameworkMouseEvent.MOUSE_RELEASED) { // released
			if (dragging) {
				dragging = false;

				if (getPen().getVisible() && !iFirstTime) {
					chart.setAutoRepaint(iOldRepaint);
					chart.invalidate();
				}
			}

		} else if (e.getID() == FrameworkMouseEvent.MOUSE_DRAGGED || e.getID() == FrameworkMouseEvent.MOUSE_MOVED) { // moved
			if (dragging)
				mouseMove(e);
		} else if (e.getID() == FrameworkMouseEvent.MOUSE_PRESSED) { // pressed

			// A drag starts only with the configured button; iFirstTime makes the next move save
			// the auto repaint state.
			if (e.getButton() == button) {
				dragging = true;

				iOldX = e.getX();
				iOldY = e.getY();
				iFirstTime = true;

				chart.setCancelMouse(true);
			}

			if (dragging) {
			}
		}

		return cursor;
	}

	public void setButton(int value) {
		button = value;
	}

	/**
	 * Inversion.
	 * 
	 * @param value
	 *            Values mirrored when true.
	 */
	public void setInverted(boolean value) {
		inverted = value;
	}

	/**
	 * Defines the current interactive style of the tool. <br>
	 * 
	 * You can interactively modify the rotation and 3D elevation, or only
	 * the rotation, or only the elevation.<br>
	 * 
	 * Default value is RotateStyle.ALL (both rotation and elevation).
	 * 
	 */
	public void setStyle(RotateStyle value) {
		style = value;
	}
}
