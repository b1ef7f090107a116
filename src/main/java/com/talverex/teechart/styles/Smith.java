/*
 * Draws a Smith chart: each point's X value is read as normalized resistance and its Y value as
 * reactance. zToPos maps each pair into the circular area that the base class lays out. drawValue
 * joins the points one after another, and draw then puts pointers on top. Before the values are
 * drawn, only the first active Smith series in the chart fills the outer circle and paints the
 * grid. The reactance grid takes its pen and labels from the vertical axis, and the resistance
 * grid takes them from the horizontal axis.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.axis.GridPen;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.drawing.StringAlignment;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.Utils;

/**
 * TeeChart Smith class. 
 */
public class Smith extends Circular {

    private static final long serialVersionUID = 1L;

    /**
     * Reactance values for the grid; each nonzero value gives one arc above and one below the
     * centre line, and zero gives the real axis.
     */
    private static final double[] DEFAULTX = {0.0, 0.1, 0.3, 0.5, 0.8, 1.0, 1.5,
	    2.0, 3.0, 5.0, 7.0, 10.0};
    /**
     * Resistance values for the grid; each gives a circle touching the right edge of the chart
     * circle.
     */
    private static final double[] DEFAULTR = {0.0, 0.2, 0.5, 1.0, 2.0, 5.0,
	    10.0};

    /**
     * Pixel of the previous drawValue call, used to skip zero-length segments; it is drawing
     * scratch state, so it is not serialized.
     */
    private transient int oldX, oldY;
    private ChartPen pen;
    private SeriesPointer pointer;
    private ChartPen circlePen;
    private String imagSymbol;

    /**
     * Smith Constructor.
     */
    public Smith() {
	this(null);
    }

    /**
     * Smith Constructor.
     * 
     * @param ac IBaseChart
     */
    public Smith(IBaseChart ac) {
	super(ac);

	getXValues().name = Language.getString("SmithResistance");
	// Insertion order is kept, since a trace across the chart need not have rising resistance.
	getXValues().setOrder(ValueListOrder.NONE);

	getYValues().name = Language.getString("SmithReactance");

	pointer = new SeriesPointer(chart, this);

	circlePen = new ChartPen(Color.BLACK);

	imagSymbol = "i";
	// With an empty back colour and no gradient, drawCircle leaves the circle unfilled.
	setCircleBackColor(Color.EMPTY);

	iAdjustCircleForMarks = false;

    }

    private void drawAxis() {
	if (getVertAxis().getVisible()) {
	    drawXCircleGrid();
	}

	// Clipping is cleared before the resistance grid, so those circles and their labels are drawn
	// unclipped.
	chart.getGraphics3D().unClip();

	if (getHorizAxis().getVisible()) {
	    drawRCircleGrid();
	}
    }

    private void drawCircle() {
	final IGraphics3D g = chart.getGraphics3D();

	if (getCircleBackColor().isEmpty() && calcCircleGradient() == null) {
	    g.getBrush().setVisible(false);
	} else {
	    g.getBrush().setVisible(true);
	    g.getBrush().setSolid(true);
	    g.getBrush().setColor(calcCircleBackColor());
	    g.getBrush().setGradient(getCircleGradient());
	}

	final int h = getCircleWidth() / 2;
	final int v = getCircleHeight() / 2;

	g.setPen(getCirclePen());

	g.ellipse(getCircleXCenter() - h, getCircleYCenter() - v,
		h + getCircleXCenter(), v + getCircleYCenter(), getEndZ());
    }

    /**
     * Draws the circle of constant resistance xVal. Its radius is 1/(1+xVal) of the chart radius
     * and it touches the right edge, so 0 gives the outer circle and 1 a circle from the centre to
     * the right edge. The value -1 is skipped because it would divide by zero, and the label sits
     * at the circle's leftmost point on the centre line.
     */
    private void drawRCircle(double xVal, int z1, boolean bLabels) {
	if (xVal != -1) {
	    double res = 1 / (1 + xVal);
	    int XRad = Utils.round(getXRadius() * res);
	    int YRad = Utils.round(res * getYRadius());

	    chart.getGraphics3D().ellipse(
		    getCircleRect().getRight() - XRad * 2,
		    getCircleYCenter() - YRad,
		    getCircleRect().getRight(), YRad + getCircleYCenter(), z1);

	    if (bLabels) {
		drawRCircleLabel(xVal, getCircleRect().getRight() - XRad * 2,
			getCircleYCenter());
	    }
	}
    }

    private void drawRCircleGrid() {
	chart.getGraphics3D().setPen(getRCirclePen());

	for (int t = 0; t <= 6; t++) {
	    drawRCircle(DEFAULTR[t], getMiddleZ(), getRLabels());
	}
    }

    /**
     * Formats with Double.toString, so 2 shows as "2.0"; nothing is drawn while the horizontal
     * axis is hidden.
     */
    private void drawRCircleLabel(double x, int xx, int yy) {
	if (getHorizAxis().getVisible()) {
	    chart.getGraphics3D().setFont(getRLabelsFont());
	    chart.getGraphics3D().setTextAlign(StringAlignment.CENTER);
	    chart.getGraphics3D().textOut(xx, yy, getEndZ(),
		    new Double(x).toString());
	}
    }

    /**
     * Draws the arcs for +yVal and -yVal. Each is a circle of radius 1/yVal of the chart radius,
     * centred on the right edge above or below the centre line and clipped to the chart circle;
     * for 1 the radius equals the chart radius. Labels go where each arc meets the outer circle,
     * found by zToPos(0, ±yVal). Zero draws the horizontal real axis instead, which also avoids
     * the division.
     */
    private void drawXCircle(double yVal, int z1, boolean bLabels) {
	Point leftP = new Point();
	Point rightP = new Point();
	int XRad, YRad;

	if (yVal != 0) {
	    double res = 1 / yVal;
	    Point topP = zToPos(0, yVal);

	    if (bLabels) {
		drawXCircleLabel(yVal, topP.x, topP.y);
	    }
	    zToPos(100, yVal);

	    XRad = Utils.round(getXRadius() * res);
	    YRad = Utils.round(res * getYRadius());

	    leftP.x = getCircleRect().getRight() - XRad;
	    rightP.x = getCircleRect().getRight() + XRad;
	    leftP.y = getCircleYCenter();
	    rightP.y = leftP.y - YRad * 2;

	    chart.getGraphics3D().clipEllipse(getCircleRect());

	    if (!chart.getAspect().getView3D()
		    || chart.getAspect().getOrthogonal()) {
		chart.getGraphics3D().arc(leftP.x, rightP.y, rightP.x, leftP.y,
			0, 360);
	    }

	    Point bottomP = zToPos(0, -yVal);

	    if (!chart.getAspect().getView3D()
		    || chart.getAspect().getOrthogonal()) {
		// The lower arc reuses the upper bounding box moved down by its diameter, mirroring it
		// across the centre line.
		chart.getGraphics3D().arc(leftP.x, rightP.y + YRad * 2,
			rightP.x, leftP.y + YRad * 2, 0, 360);
	    }

	    chart.getGraphics3D().unClip();
	    if (bLabels) {
		drawXCircleLabel(-yVal, bottomP.x, bottomP.y);
	    }
	} else {
	    leftP.x = getCircleRect().x;
	    rightP.x = getCircleRect().getRight();
	    leftP.y = getCircleYCenter();
	    chart.getGraphics3D()
		    .line(leftP.x, leftP.y, rightP.x, leftP.y, getMiddleZ());
	    if (bLabels) {
		drawXCircleLabel(0, leftP.x, leftP.y);
	    }
	}
    }

    private void drawXCircleGrid() {
	chart.getGraphics3D().setPen(getCCirclePen());

	int z1 = getMiddleZ();
	boolean b = getCLabels();

	for (int t = 0; t <= 11; t++) {
	    drawXCircle(DEFAULTX[t], z1, b);
	}
    }

    /**
     * Places a reactance label by its angle from the centre, converted from radians to degrees.
     * Angles strictly between 0 and 180 raise the text a full font height, while 0 and 180 centre
     * it vertically. Alignment is FAR between 90 and 270, CENTER at 90 or 270 and NEAR otherwise,
     * and text at 0 or 180 moves half the width of "0" right or left.
     */
    private void drawXCircleLabel(double yVal, int xx, int yy) {
	if (getVertAxis().getVisible()) {
	    int Off1, Off2;

	    chart.getGraphics3D().setFont(getCLabelsFont());
	    Off2 = chart.getGraphics3D().getFontHeight();

	    String St = getXCircleLabel(yVal);

	    double ang = pointToAngle(xx, yy) * 57.29577;

	    if (ang >= 360) {
		ang -= 360;
	    }

	    if ((ang == 0) || (ang == 180)) {
		Off1 = -(Off2 / 2);
	    } else {
		if ((ang > 0) && (ang < 180)) {
		    Off1 = -Off2;
		} else {
		    Off1 = 0;
		}
	    }

	    if ((ang == 90) || (ang == 270)) {
		chart.getGraphics3D().setTextAlign(StringAlignment.CENTER);
	    } else {
		if ((ang > 90) && (ang < 270)) {
		    chart.getGraphics3D().setTextAlign(StringAlignment.FAR);
		} else {
		    chart.getGraphics3D().setTextAlign(StringAlignment.NEAR);
		}
	    }

	    Off2 = chart.getGraphics3D().textWidth("0") / 2;

	    if (ang == 0) {
		xx = xx + Off2;
	    } else {
		if (ang == 180) {
		    xx = xx - Off2;
		}
	    }

	    chart.getGraphics3D().textOut(xx, yy + Off1, getEndZ(), St);
	}
    }

    /**
     * Appends imagSymbol to Double.toString, so -0.5 with the default symbol gives "-0.5i".
     */
    private String getXCircleLabel(double yVal) {
	final StringBuffer St = new StringBuffer();

	St.append(new Double(yVal).toString());
	St.append(imagSymbol);

	return St.toString();
    }

    /**
     * Index -1 takes the series colour and any other index takes that point's colour; a hidden
     * series pen hides the canvas pen instead.
     */
    private void linePrepareCanvas(int lValueIndex) {
	final IGraphics3D g = chart.getGraphics3D();

	if (getPen().getVisible()) {
	    g.setPen(getPen());
	    g.getPen().setColor(
		    (lValueIndex == -1) ? getColor() : getValueColor(lValueIndex));
	} else {
	    g.getPen().setVisible(false);
	}
    }

    private Point.Double posToZ(int x, int y) {
	final int center = getCircleXCenter();

	double x2 = (x - center) / getXRadius();
	double y2 = (getCircleYCenter() - y) / getYRadius();
	double common = x2 * x2 + y2 * y2;

	double den = 1 / (common - x2 * 2 + 1);

	return new Point.Double(den * (1 - common), den * (y2 * 2));
    }

    /**
     * Maps resistance xVal and reactance yVal to a pixel through (z-1)/(z+1), where den is
     * 1/((xVal+1)^2+yVal^2). The real part is (|z|^2-1)*den and the imaginary part is 2*yVal*den,
     * both scaled by the radii about the centre with y upward. So z=1 lands on the centre and z=0
     * on the left edge.
     */
    private Point zToPos(double xVal, double yVal) {
	double common = xVal * xVal + yVal * yVal;
	double den = 1 / (xVal * 2 + common + 1);

	final int center = getCircleXCenter();

	int x = Utils.round(den * (common - 1) * getXRadius()) + center;
	int y = getCircleYCenter()
		- Utils.round(den * (yVal * 2) * getYRadius());

	return new Point(x, y);
    }

    /**
     * Adds numValues+1 points, since the loop includes numValues. Resistance rises evenly to 6.5,
     * for example 0.65 per step for 10 values.
     */
    protected void addSampleValues(int numValues) {
	final SeriesRandom rnd = randomBounds(numValues);

	for (int t = 0; t <= numValues; t++) {
	    add((t * 6.5) / numValues, (t * rnd.Random() + 3.8) / numValues);
	}
    }

    @Override
    public void assign(Series source) {
	// Label flags and the symbol are Smith-specific, so they are copied only from another Smith.
	if (source instanceof Smith) {
	    Smith s = (Smith) source;

	    setChart(s.getChart());
	    setCLabels(s.getCLabels());
	    setImagSymbol(s.getImagSymbol());
	    setRLabels(s.getRLabels());
	}
	super.assign(source);
    }

    /**
     * Pixel x of a point via zToPos; calcYPos repeats the same transform for y.
     */
    public int calcXPos(int index) {
	return zToPos(vxValues.getValue(index), vyValues.getValue(index)).x;
    }

    public int calcYPos(int index) {
	return zToPos(vxValues.getValue(index), vyValues.getValue(index)).y;
    }

    /**
     * Converts the click to 2D at the start depth and asks the base class first. If that finds
     * nothing, it returns the first visible index whose pointer box contains the click, or -1.
     */
    public int clicked(int x, int y) {
	int result;

	if (chart != null) {
	    final Point p = chart.getGraphics3D().calculate2DPosition(x, y,
		    getStartZ());
	    x = p.x;
	    y = p.y;
	}

	result = super.clicked(x, y);

	if (result == -1) {
	    if ((firstVisible > -1) && (lastVisible > -1) && pointer.getVisible()) {
		for (int t = firstVisible; t <= lastVisible; t++) {
		    if ((Math.abs(calcXPos(t) - x) < pointer.getHorizSize())
			    && (Math.abs(calcYPos(t) - y) < pointer.getVertSize())) {
			return t;
		    }
		}
	    }
	}

	return result;
    }

    /**
     * Only the first active Smith series in the list acts, so several Smith series share one
     * background and grid. Before the base layout, that series shrinks the chart rectangle by the
     * width of "360" horizontally and by the font height less 2 vertically, leaving room for the
     * reactance labels. After the layout it fills the circle and, when the axes are visible and
     * drawn behind, the grid.
     */
    protected void doBeforeDrawValues() {
	int t = 0;
	boolean first = true;

	while (t < chart.getSeriesCount()) {
	    ISeries s = chart.getSeries(t);

	    if (s.getActive() && (s instanceof Smith)) {
		if (s == this) {
		    if (first && getCLabels()) {
			Rectangle r = chart.getChartRect();
			r.grow(-chart.getGraphics3D().textWidth("360"),
				2 - chart.getGraphics3D().getFontHeight());
			chart.setChartRect(r);
		    }

		    break;
		} else {
		    first = false;
		}
	    }
	    t++;
	}

	super.doBeforeDrawValues();

	int i = 0;
	first = true;

	while (i < chart.getSeriesCount()) {
	    ISeries s = chart.getSeries(i);

	    if (s.getActive() && (s instanceof Smith)) {
		if (s == this) {
		    if (first) {
			drawCircle();

			if (chart.getAxes().getVisible()
				&& chart.getAxes().getDrawBehind()) {
			    drawAxis();
			}
		    }

		    break;
		} else {
		    first = false;
		}
	    }
	    i++;
	}
    }

    /**
     * Pointers are drawn after the base drawing so they sit over the lines, one per visible point
     * in its own colour.
     */
    protected void draw() {
	super.draw();

	if (pointer.getVisible()) {
	    for (int t = firstVisible; t <= lastVisible; t++) {
		Color c = getValueColor(t);
		pointer.prepareCanvas(chart.getGraphics3D(), c);
		pointer.draw(calcXPos(t), calcYPos(t), c);
	    }
	}
    }

    /**
     * Starts the path at firstVisible; after that, a point adds a segment only when its pixel
     * differs from the previous one.
     */
    public void drawValue(int valueIndex) {
	final Point p = zToPos(vxValues.getValue(valueIndex),
		vyValues.getValue(valueIndex));
	linePrepareCanvas(valueIndex);

	if (valueIndex == firstVisible) {
	    chart.getGraphics3D().moveTo(p, getStartZ());
	} else if ((p.x != oldX) || (p.y != oldY)) {
	    chart.getGraphics3D().lineTo(p, getStartZ());
	}

	oldX = p.x;
	oldY = p.y;
    }

    public ChartBrush getBrush() {
	return bBrush;
    }

    public GridPen getCCirclePen() {
	return getVertAxis().getGrid();
    }

    public boolean getCLabels() {
	return getVertAxis().getLabels().getVisible();
    }

    public ChartFont getCLabelsFont() {
	return getVertAxis().getLabels().getFont();
    }

    /**
     * Recreated on demand when null; the constructor sets a black pen.
     */
    public ChartPen getCirclePen() {
	if (circlePen == null) {
	    circlePen = new ChartPen(chart);
	}
	return circlePen;
    }

    public String getDescription() {
	return Language.getString("GallerySmith");
    }

    public String getImagSymbol() {
	return imagSymbol;
    }

    public ChartPen getPen() {
	if (pen == null) {
	    pen = new ChartPen(chart);
	}
	return pen;
    }

    public SeriesPointer getPointer() {
	if (pointer == null) {
	    pointer = new SeriesPointer(chart, this);
	}
	return pointer;
    }

    public GridPen getRCirclePen() {
	return getHorizAxis().getGrid();
    }

    public boolean getRLabels() {
	return getHorizAxis().getLabels().getVisible();
    }

    public ChartFont getRLabelsFont() {
	return getHorizAxis().getLabels().getFont();
    }

    public void prepareForGallery(boolean isEnabled) {
	super.prepareForGallery(isEnabled);
	chart.getAspect().setChart3DPercent(5);
	chart.getAxes().getRight().getLabels().setVisible(false);
	chart.getAxes().getTop().getLabels().setVisible(false);
	chart.getAspect().setOrthogonal(false);
	chart.getAspect().setElevation(360);
	chart.getAspect().setZoom(90);
    }

    public void setCLabels(boolean value) {
	getVertAxis().getLabels().setVisible(value);
    }

    /**
     * Keeps the pointer on the same chart as the series, and turns the 3D view off at design time.
     */
    public void setChart(IBaseChart value) {
	super.setChart(value);
	if (pointer != null) {
	    pointer.setChart(value);
	}
	if (chart != null && chart.isDesignTime()) {
	    chart.getAspect().setView3D(false);
	}

    }

    public void setImagSymbol(String value) {
	imagSymbol = setStringProperty(imagSymbol, value);
    }

    public void setRLabels(boolean value) {
	getHorizAxis().getLabels().setVisible(value);
    }
}
