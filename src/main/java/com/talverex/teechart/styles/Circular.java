package com.talverex.teechart.styles;

import com.talverex.teechart.Aspect;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Gradient;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.Utils;

public class Circular extends Series {
	private static final long serialVersionUID = 1L;

	// 3D Properties used by most circular series
	private boolean circled;

	private int rotationAngle;
	private int customXRadius;
	private int customYRadius;
	private boolean uniqueCustomRadius = true;
	private boolean autoPenColor = true;
	private Color circleBackColor = Color.EMPTY;
	private Gradient circleGradient;

	// iBack3D is static to share the same aspect
	private static Aspect iBack3D;

	// temporal internal properties, calculated for each chart painting

	protected boolean iAdjustCircleForMarks;
	protected int iXRadius;
	protected int iYRadius;
	protected int circleWidth;
	protected int circleHeight;
	protected Rectangle rCircleRect;
	protected int iCircleXCenter;
	protected int iCircleYCenter;

	protected double rotDegree;


	public final static double PIDEGREE = Math.PI / 180.0;
	private final static double HALFPI = Math.PI / 2.0;

	// For custom defaults in series...
	public Circular() {
		this((IBaseChart) null);
	}

	public Circular(IBaseChart c) {
		super(c);
		readResolve();
	}

	/**
	 * Copies the value straight into the fields of every series of the same class, skipping their
	 * setters, so no change events fire on them.
	 */
	private void SetOtherCustomRadius(Boolean customX, int value) {
		if (chart != null) {
			for (int t = 0; t < chart.getSeriesCount(); t++) {
				Series s = chart.getSeries(t);

				if (sameClass(s)) {

					if (customX)
						((Circular) s).customXRadius = value;
					else
						((Circular) s).customYRadius = value;
				}
			}
		}
	}

	private void adjustCircleMarks() {
		int ct = getMarks().getCallout().getLength();

		if (getMarks().getPen().getVisible()) {
			ct = ct + Utils.round(getMarks().getPen().getWidth() * 2);
		}

		chart.getGraphics3D().setFont(getMarks().getFont());
		int posY = ct + chart.getGraphics3D().getFontHeight();

		// The rect shrinks on both sides by the mark callout length plus one font height
		// vertically, so marks drawn outside the circle still fit in the chart rect.
		rCircleRect.y = rCircleRect.y + posY;
		rCircleRect.height = rCircleRect.height - posY * 2;

		// Horizontal margin also reserves the widest mark text plus one extra character; e.g.
		// callout 10, widest mark 40, char 7 gives 57 pixels per side.
		int posX = Utils.round(ct
				+ (maxMarkWidth() + chart.getGraphics3D().textWidth(
						Language.getString("CharForHeight"))));
		rCircleRect.x = rCircleRect.x + posX;
		rCircleRect.width = rCircleRect.width - posX * 2;

		// Margins may leave an odd or negative size, so the rect is normalised again here.
		adjustCircleRect();
	}

	/**
	 * Divides the ratio by the screen width/height ratio; a zero height or zero ratio leaves the
	 * input unchanged.
	 */
	private static double adjustRatio(double ratio, IBaseChart chart) {
		int h = chart.getScreenHeight();
		int w = chart.getScreenWidth();

		if (h != 0) {

			double s = (w * 1.0) / h;
			if (s != 0)
				ratio = (1.0 * ratio) / s;
		}

		return ratio;
	}

	// Calculates the real circle rectangle size, assuming non-3D transformations (like Rotations)
	private void calcCircledRatio() {
		int w = chart.getScreenWidth();
		int h = chart.getScreenHeight();
		// A zero screen height gives Infinity or NaN here, not an exception, because the division
		// is in double.
		double tmp = (w * 1.0) / h;

		tmp = adjustRatio(tmp, chart);

		calcRadius();

		int Hh;
		// The longer radius is trimmed to match the other one scaled by the ratio, and the rect
		// shrinks equally on both sides so the center stays put; e.g. tmp 1, X radius 200, Y
		// radius 150 trims 50 from each side horizontally.
		if (Utils.round(iYRadius * tmp) < iXRadius) {
			Hh = iXRadius - Utils.round(tmp * iYRadius);
			rCircleRect.x = rCircleRect.x + Hh;
			rCircleRect.width = rCircleRect.width - Hh * 2;
		} else {
			Hh = iYRadius - Utils.round(iXRadius * 1.0 / tmp);
			rCircleRect.y = rCircleRect.y + Hh;
			rCircleRect.height = rCircleRect.height - Hh * 2;
		}

		adjustCircleRect();

	}

	// Base method called from reCalcCircleRect to adjust pixel size
	protected void adjustCircleRect() {
		// Width and height are forced even so the circle has an integer center and both radii are
		// whole pixels; e.g. width 301 becomes 300, radius 150.
		if ((rCircleRect.width % 2) == 1) {
			rCircleRect.width--;
		}

		if ((rCircleRect.height % 2) == 1) {
			rCircleRect.height--;
		}

		// A floor of 4 pixels keeps the circle drawable and the radii non-zero when the chart rect
		// is tiny or marks shrink it below zero.
		if (rCircleRect.width < 4) {
			rCircleRect.width = 4;
		}

		if (rCircleRect.height < 4) {
			rCircleRect.height = 4;
		}

		circleWidth = rCircleRect.width;
		circleHeight = rCircleRect.height;

		Point center = rCircleRect.center();

		iCircleXCenter = center.x;
		iCircleYCenter = center.y;
	}

	// Returns the equivalent X,Y pixel coordinate to 'angle' (with a potential
	// delta)
	public Point angleToPos(double angle, double deltaX, double deltaY) {
		// Angles are in radians and rotDegree is added first; Y is subtracted because screen Y
		// grows downward, so positive angles run counter-clockwise.
		double a = Math.sin(rotDegree + angle);
		double b = Math.cos(rotDegree + angle);

		int x = iCircleXCenter + Utils.round(b * deltaX);
		int y = iCircleYCenter - Utils.round(a * deltaY);
		return new Point(x, y);
	}

	@Override
	public void assign(Series series) {
		if (series instanceof Circular) {
			Circular cs = (Circular) series;

			this.circled = cs.circled;
			this.rotationAngle = cs.rotationAngle;
			this.rotDegree = cs.rotDegree;
			this.customXRadius = cs.customXRadius;
			this.customYRadius = cs.customYRadius;
			this.uniqueCustomRadius = cs.uniqueCustomRadius;
			this.autoPenColor = cs.autoPenColor;
			this.circleBackColor = cs.circleBackColor;

			// circleGradient is only created lazily by getCircleGradient, so it is copied only
			// when the source series has one.
			if (cs.circleGradient != null)
				getCircleGradient().assign(cs.circleGradient);
			this.iAdjustCircleForMarks = cs.iAdjustCircleForMarks;
		}

		super.assign(series);
	}

	@Override
	public boolean associatedToAxis(Axis a) {
		return true;
	}

	// Determines if [x,y] point is within this series circle
	@Override
	public int clicked(int x, int y) {
		if (Graphics3D.pointInEllipse(new Point(x, y), rCircleRect))
			return 0;
		else
			return -1;
	}

	@Override
	protected void doBeforeDrawValues() {
		super.doBeforeDrawValues();

		setCircleRect();
		reCalcCircleRect();
	}

	// User configurable properties

	// True means the series will try to use the same color of its pen as the
	// 3D shape.
	public boolean getAutoPenColor() {
		return autoPenColor;
	}

	// This is the background color of the circle. By default it is calculated
	// internally. This color can be used to fill only the circle, as opposed
	// to the chart background (ChartRect)
	public Color getCircleBackColor() {
		return circleBackColor;
	}

	// The circle can have a gradient (a degraded colors effect) if desired.
	public Gradient getCircleGradient() {
		if (circleGradient == null) {
			circleGradient = new Gradient(chart);
		}
		return circleGradient;
	}

	// When Circled is true, this property indicates the effective height in
	// pixels of the series circle.
	public int getCircleHeight() {
		return circleHeight;
	}

	// The use visible rectangle of the series.
	public Rectangle getCircleRect() {
		return rCircleRect;
	}

	// When Circled is true, this property indicates the effective width in
	// pixels of the series circle.
	public int getCircleWidth() {
		return circleWidth;
	}

	// The center X position of the series circle (in pixel coordinates).
	public int getCircleXCenter() {
		return iCircleXCenter;
	}

	// The center Y position of the series circle (in pixel coordinates).
	public int getCircleYCenter() {
		return iCircleYCenter;
	}

	// If true, the graphic adapts its size to look like a circle. This is
	// useful when the chart format painting is not square (for example when
	// rotating the chart or when nor printing paper is square).
	public boolean getCircled() {
		return circled;
	}

	// In addition to the calculated circle size, we can customize the
	// horizontal displacement of the "circle" in pixels. Good to 'clip' the
	// circle-graphic size artificially in the horizontal direction.
	public int getCustomXRadius() {
		return customXRadius;
	}

	// In addition to the calculated circle size, we can customize the vertical
	// dimension of the "circle" in pixels. Good to 'clip' the circle-graphic
	// size artificially in the vertical direction.
	public int getCustomYRadius() {
		return customYRadius;
	}

	// The rotation, expressed in degrees, of the circle. The zero value means
	// that the graphic starts from East (Right). Angle is expressed in Degrees
	// (0 - 360).
	public int getRotationAngle() {
		return rotationAngle;
	}

	// If true (default), any changes we do in the XRadius or YRadius properties
	// of this series are automatically reflected in all other circular series
	// in the chart, so the custom xy radius is always the same in the complete
	// chart. Can be set to false to apply custom xy radius properties
	// individually.
	public Boolean getUniqueCustomRadius() {
		return uniqueCustomRadius;
	}

	// When Circled is true, this property indicates the effective horizontal
	// pixel size of the series circle.
	public int getXRadius() {
		return iXRadius;
	}

	// When Circled is true, this property indicates the effective vertical
	// pixel size of the series circle.
	public int getYRadius() {
		return iYRadius;
	}

	protected Color calcCircleBackColor() {

		Color result = circleBackColor;

		// default circle background color
		if (result.isEmpty()) {
			if (chart.getPrinting())
				result = Color.WHITE;
			else {
				// paint circled series background here
				if (!chart.getWalls().getBack().getTransparent())
					result = getColor();
			}
		}

		if (result.isEmpty())
			result = chart.getPanel().getColor();
		return result;
	}

	protected Gradient calcCircleGradient() {
		return circleGradient;
	}

	/**
	 * A non-zero custom radius overrides the computed one and also resets the matching circle
	 * size; zero means use half of the current circle size.
	 */
	protected void calcRadius() {
		if (customXRadius != 0) {
			iXRadius = customXRadius;
			circleWidth = iXRadius * 2;
		} else
			iXRadius = circleWidth / 2;

		if (customYRadius != 0) {
			iYRadius = customYRadius;
			circleHeight = iYRadius * 2;
		} else
			iYRadius = circleHeight / 2;

		// The rect is rebuilt around the existing center, so adjustCircleRect must have set the
		// center first.
		rCircleRect.x = iCircleXCenter - iXRadius;
		rCircleRect.width = iXRadius * 2;

		rCircleRect.y = iCircleYCenter - iYRadius;
		rCircleRect.height = iYRadius * 2;

	}

	// Note: Called by sub-classes before drawing or calculating circle
	// parameters
	protected void reCalcCircleRect() {
		
		// Order matters: normalise, shrink for marks, make round, then apply custom radii last so
		// they win over all automatic sizing.
		adjustCircleRect();

		if (getMarks().getVisible() && iAdjustCircleForMarks) {
			adjustCircleMarks();
		}

		if (circled) {
			calcCircledRatio();
		}
		calcRadius();

	}

	protected Object readResolve() {
		super.readResolve();
		useAxis = false;
		calcVisiblePoints = false;
		vxValues.name = Language.getString("ValuesAngle");
		iAdjustCircleForMarks = true;
		return this;
	}

	// Rotates the series circle by 'degrees'
	public void rotate(int degrees) {
		// Keeps the angle within -359..359; the setter applies the modulo again.
		setRotationAngle((rotationAngle + degrees) % 360);
	}

	@Override
	public void setActive(boolean value) {
		super.setActive(value);
		setParentProperties(!bActive);
	}

	// True means the series will try to use the same color of its pen as the
	// 3D shape.
	public void setAutoPenColor(boolean value) {
		autoPenColor = setBooleanProperty(autoPenColor, value);
	}

	@Override
	public void setChart(IBaseChart c) {
		// With no chart the aspect is restored before the chart is detached, while the old chart
		// is still reachable.
		if (c == null)
			setParentProperties(true);

		if (c != chart) {
			super.setChart(c);

			if (chart != null)
				setParentProperties(false);
		}
	}

	// This is the background color of the circle. By default it is calculated
	// internally. This color can be used to fill only the circle, as opposed
	// to the chart background (ChartRect).
	public void setCircleBackColor(Color circleBackColor) {
		// With a transparent brush the color gets the brush transparency instead of going through
		// the normal property setter.
		if (bBrush.getTransparency() != 0)
			this.circleBackColor = circleBackColor.transparentColor(bBrush
					.getTransparency());
		else
			this.circleBackColor = setColorProperty(this.circleBackColor,
					circleBackColor);
	}
	
	void setCircleRect(){
		rCircleRect = chart.getChartRect().copy();
	}

	// If true, the graphic adapts its size to look like a circle. This is
	// useful when the chart format painting is not square (for example when
	// rotating the chart or when nor printing paper is square).
	public void setCircled(boolean value) {
		circled = setBooleanProperty(circled, value);
	}

	// In addition to the calculated circle size, we can customize the
	// horizontal displacement of the "circle" in pixels. Good to 'clip' the
	// circle-graphic size artificially in the horizontal direction.
	public void setCustomXRadius(int value) {
		customXRadius = setIntegerProperty(customXRadius, value);

		if (uniqueCustomRadius) {
			SetOtherCustomRadius(true, value);
		}
	}

	// In addition to the calculated circle size, we can customize the vertical
	// dimension of the "circle" in pixels. Good to 'clip' the circle-graphic
	// size artificially in the vertical direction.
	public void setCustomYRadius(int value) {
		customYRadius = setIntegerProperty(customYRadius, value);

		if (uniqueCustomRadius) {
			SetOtherCustomRadius(false, value);
		}
	}

	// Saves or restores the chart aspect when the graphics can't rotate fully
	protected void setParentProperties(boolean back) {
		boolean useParent = true;

		if (chart != null) {

			IGraphics3D g = chart.getGraphics3D();

			// Aspect is only changed when the graphics cannot rotate fully, or there is no
			// graphics yet.
			useParent = !(g != null && (g.getSupportsFullRotation()));

			if (useParent) {				
				if (back) {
					if (iBack3D != null)
						chart.getAspect().assign(iBack3D);

					iBack3D = null;
				} else {
					if (iBack3D == null) {
						iBack3D = new Aspect();
						final Aspect a = chart.getAspect();
						iBack3D.assign(a);
						// An orthogonal view is switched to a fixed non-orthogonal view with these
						// preset rotation, elevation and perspective values.
						if (a.getOrthogonal()) {
							a.setOrthogonal(false);
							a.setRotation(360);
							a.setElevation(315);
							a.setPerspective(0);
						}
						
						a.setTilt(0);
					}
				}
			}
		}
	}

	// The rotation, expresed in degrees, of the circle. By default, 0 means
	// that the graphic starts from East (Right). Angle is expresed in Degrees
	// (0 - 360).
	public void setRotationAngle(int value) {
		// rotDegree is always recomputed from the stored angle so the two never disagree, e.g. 90
		// degrees gives PI/2.
		rotationAngle = setIntegerProperty(rotationAngle, value % 360);
		rotDegree = rotationAngle * PIDEGREE;
	}

	// If true (default), any changes we do in the XRadius or YRadius properties
	// of this series are automatically reflected in all other circular series
	// in the chart, so the custom xy radius is always the same in the complete
	// chart.
	// Can be set to false to apply custom xy radius properties individually.
	public void setUniqueCustomRadius(Boolean value) {
		uniqueCustomRadius = setBooleanProperty(uniqueCustomRadius, value);

		if (chart != null) {
			for (int t = 0; t < chart.getSeriesCount(); t++) {
				Series s = chart.getSeries(t);

				if (sameClass(s)) {
					((Circular) s).uniqueCustomRadius = value;
				}
			}
		}
	}

	protected boolean shouldSerializeCircleBackColor() {
		return !circleBackColor.isEmpty();
	}
	
	// when removed from chart...
	@Override
	public void onDisposing() {
		setParentProperties(true);
	}

	// Returns the angle of a point given in X,Y pixel coordinates
	public double pointToAngle(int x, int y) {
		double result;

		// A point straight above or below the center avoids the division; above gives PI/2 and
		// below gives -PI/2, which is then moved into 0..2PI.
		if (x - iCircleXCenter == 0) {
			if (y > iCircleYCenter) {
				result = -HALFPI;
			} else {
				result = HALFPI;
			}
		} else {

			// Zero radii mean the circle is not yet sized, so the angle falls back to 0.
			if (iXRadius == 0 || iYRadius == 0) {
				result = 0;
			} else {
				// Offsets are divided by each radius so an ellipse is mapped to a unit circle
				// before atan2.
				double a = (iCircleYCenter - y);

				a = a / iYRadius;
				double b = (x - iCircleXCenter);
				b = b / iXRadius;
				result = Utils.atan2(a, b);
			}
		}

		if (result < 0) {
			result = result + (2 * Math.PI);
		}

		// After rotation is removed the result is kept in 0..2PI, measured from the series start
		// angle.
		result = result - rotDegree;
		
		if (result < 0)
			result = result + (2 * Math.PI);

		return (result);
	}

	public double pointToRadius(int x, int y) {
		double result = 0;
		if (getVertAxis() != null) {
			double dif = getVertAxis().getMaximum()
					- getVertAxis().getMinimum();

			if (dif != 0) {
				double a = x - iCircleXCenter;
				double b = y - iCircleYCenter;
				// Each axis offset is scaled by its radius so that the circle edge maps to the
				// axis range; the axis minimum is then added as the center value.
				a = a * (dif / iXRadius);
				b = b * (dif / iYRadius);
				result = Math.sqrt(a * a + b * b) + getVertAxis().getMinimum();
			}
		}

		return result;
	}
	@Override
	protected void prepareLegendCanvas(IGraphics3D g3d, int value,
			Color valueColor, ChartBrush b) {
		calcCircleBackColor();
	}
}
