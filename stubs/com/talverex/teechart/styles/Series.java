// Stand-in for the absent chart-library core: Series, the base of every series type.
package com.talverex.teechart.styles;

import com.talverex.teechart.Cursor;
import com.talverex.teechart.DateTime;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Gradient;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.events.EventListenerList;
import com.talverex.teechart.events.FrameworkMouseEvent;
import com.talverex.teechart.events.SeriesMouseEvent;
import com.talverex.teechart.events.SeriesMouseListener;
import com.talverex.teechart.events.SeriesPaintListener;
import com.talverex.teechart.functions.Function;
import com.talverex.teechart.languages.Language;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

/**
 * Base of every series: its value lists (X, Y and those its type adds), point labels and colours,
 * the axes it is plotted against, its marks, brush and pen, and the mapping of its values to
 * pixels. This stand-in stores and computes but draws nothing itself.
 */
public class Series extends TeeBase implements ISeries, Cloneable {

	private static final long serialVersionUID = 1L;

	/** The part number of series in chart paint events, as the chart numbers its parts. */
	private static final int SERIES_PART = 3;

	/** The X values. */
	protected ValueList vxValues;
	/** The Y values. */
	protected ValueList vyValues;
	/** The values the series shows (Y, or X for horizontal series). */
	protected ValueList mandatory;
	/** The values the points are placed along (X, or Y for horizontal series). */
	protected ValueList notMandatory;
	/** True when the Y values are the ones shown, false for horizontal series. */
	protected boolean yMandatory = true;

	protected SeriesMarks marks;
	protected ChartBrush bBrush;
	protected boolean bActive = true;
	protected boolean bColorEach;
	protected boolean calcVisiblePoints = true;
	protected boolean useAxis = true;
	protected boolean useSeriesColor = true;
	protected boolean allowSinglePoint = true;
	protected boolean hasZValues;
	/** True when the series draws lines between consecutive points. */
	public boolean drawBetweenPoints;

	/** First and last point inside the axes, -1 when none. */
	protected int firstVisible = -1;
	protected int lastVisible = -1;
	protected int startZ;
	protected int middleZ;
	protected int endZ;
	/** The depth slot of the series, set by the chart. */
	public int iZOrder;

	protected transient EventListenerList listenerList = new EventListenerList();
	protected Object oldDataSource;

	private final ValuesLists valuesList = new ValuesLists();
	private StringList labels = new StringList(0);
	private ColorList colors;
	private ChartPen pen;
	private Color color = Color.EMPTY;
	private String title = "";
	private boolean showInLegend = true;
	private HorizontalAxis horizontalAxis = HorizontalAxis.BOTTOM;
	private VerticalAxis verticalAxis = VerticalAxis.LEFT;
	private Axis customVertAxis;
	private Function function;
	private Object dataSource;
	private String colorMember = "";
	private String labelMember = "";
	private double defaultNullValue;
	private int updating;

	public Series(IBaseChart chart) {
		super(chart);
		vxValues = new ValueList(this, Language.getString("ValuesX"));
		vxValues.setOrder(ValueListOrder.ASCENDING);
		vyValues = new ValueList(this, Language.getString("ValuesY"));
		notMandatory = vxValues;
		mandatory = vyValues;
		marks = new SeriesMarks(this);
		bBrush = new ChartBrush(chart);
	}

	// ------------------------------------------------------------------ creation

	/**
	 * Creates a series of the given class for the chart through its (IBaseChart) constructor,
	 * with a function of the given class when that is not null.
	 */
	public static Series createNewSeries(IBaseChart chart, Class type, Class functionClass)
			throws InstantiationException, IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {
		final Series result = (Series) type.getConstructor(IBaseChart.class).newInstance(chart);
		if (functionClass != null) {
			result.setFunction((Function) functionClass.getConstructor(IBaseChart.class)
					.newInstance(chart));
		}
		return result;
	}

	/**
	 * Creates a series of the given class that belongs to no chart.
	 */
	public static Series newFromType(Class type) {
		try {
			return createNewSeries(null, type, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot create a series of " + type, e);
		}
	}

	/**
	 * Puts the new series in place of the old one: same properties, values and place in the
	 * chart; the old one leaves the chart.
	 */
	public static void assignDispose(Series oldSeries, Series newSeries) {
		newSeries.assign(oldSeries);
		final IBaseChart c = oldSeries.getChart();
		if (c != null) {
			c.getSeries().setSeries(c.getSeriesIndexOf(oldSeries), newSeries);
		}
		oldSeries.setChart(null);
	}

	/**
	 * A new series of the same class with the same properties and values.
	 */
	public Series cloneSeries() {
		final Series result = newFromType(getClass());
		result.assign(this);
		result.setChart(chart);
		return result;
	}

	/**
	 * Copies the properties and the values of the source.
	 */
	public void assign(Series source) {
		bActive = source.bActive;
		bColorEach = source.bColorEach;
		color = source.color;
		title = source.title;
		showInLegend = source.showInLegend;
		horizontalAxis = source.horizontalAxis;
		verticalAxis = source.verticalAxis;
		customVertAxis = source.customVertAxis;
		getMarks().assign(source.getMarks());
		getBrush().assign(source.getBrush());
		if (source.pen != null) {
			getPen().assign(source.pen);
		}
		assignValues(source);
	}

	/**
	 * Replaces the values, labels and colours with copies of the source's.
	 */
	public void assignValues(Series source) {
		for (int t = 0; t < Math.min(valuesList.size(), source.valuesList.size()); t++) {
			final ValueList from = source.valuesList.getValueList(t);
			final ValueList to = valuesList.getValueList(t);
			to.value = from.value.clone();
			to.count = from.count;
			to.statsOk = false;
		}
		labels = new StringList(source.labels.size());
		labels.addAll(source.labels);
		if (source.colors != null) {
			colors = new ColorList(source.colors.size());
			colors.addAll(source.colors);
		}
		invalidate();
	}

	public void setChart(IBaseChart value) {
		super.setChart(value);
		getMarks().setChart(value);
		getBrush().setChart(value);
		if (pen != null) {
			pen.setChart(value);
		}
	}

	/**
	 * Leaves the chart and drops the values.
	 */
	public void dispose() {
		onDisposing();
		clear();
	}

	/**
	 * Called before the series is disposed.
	 */
	public void onDisposing() {
	}

	/**
	 * A shallow copy: it shares the value lists, marks and pens of this series.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	protected Object readResolve() {
		listenerList = new EventListenerList();
		return this;
	}

	// ------------------------------------------------------------------ values

	/**
	 * Adds a null point.
	 */
	public int add() {
		return addNull();
	}

	/**
	 * Adds a value placed after the last point.
	 */
	public int add(double value) {
		return add(value, "", Color.EMPTY);
	}

	public int add(double value, String text) {
		return add(value, text, Color.EMPTY);
	}

	/**
	 * Adds a shown value (Y, or X for horizontal series) placed after the last point.
	 */
	public int add(double value, String text, Color color) {
		return yMandatory ? add(getCount(), value, text, color) : add(value, getCount(), text,
				color);
	}

	public int add(double x, double y) {
		return add(x, y, "", Color.EMPTY);
	}

	public int add(double x, double y, Color color) {
		return add(x, y, "", color);
	}

	public int add(double x, double y, String text) {
		return add(x, y, text, Color.EMPTY);
	}

	public int add(DateTime x, double y) {
		return add(x.toDouble(), y, "", Color.EMPTY);
	}

	public int add(DateTime x, double y, String text, Color color) {
		return add(x.toDouble(), y, text, color);
	}

	/**
	 * Adds one point, with its label and colour (Color.EMPTY for the series colour). The value
	 * lists other than X and Y store their tempValue. Returns the index of the new point, which
	 * the order of the X (or, for horizontal series, Y) values decides.
	 */
	public int add(double x, double y, String text, Color color) {
		vxValues.tempValue = x;
		vyValues.tempValue = y;
		final int index = notMandatory.addChartValue(notMandatory.tempValue);
		for (int t = 0; t < valuesList.size(); t++) {
			final ValueList list = valuesList.getValueList(t);
			if (list != notMandatory) {
				list.insertChartValue(index, list.tempValue);
			}
		}
		if (text != null && text.length() > 0 || labels.size() > 0) {
			labels.insert(index, text == null ? "" : text);
		}
		if (!color.isEmpty() || colors != null && colors.size() > 0) {
			if (colors == null) {
				colors = new ColorList(getCount());
			}
			while (colors.size() < index) {
				colors.add(Color.EMPTY);
			}
			colors.add(index, color);
		}
		invalidate();
		return index;
	}

	/**
	 * Replaces the X and Y values with those of two lists of numbers; without X values the
	 * points are numbered from 0.
	 */
	public void add(ArrayList xValues, ArrayList yValues) {
		final int n = yValues.size();
		vyValues.value = convertArray(yValues, n);
		vxValues.value = (xValues == null) ? sequence(n) : convertArray(xValues, n);
		setAllCounts(n);
	}

	/**
	 * Replaces the X and Y values with two arrays, which the series keeps; without X values
	 * the points are numbered from 0.
	 */
	public void add(double[] xValues, double[] yValues) {
		final int n = yValues.length;
		vyValues.value = yValues;
		vxValues.value = (xValues == null) ? sequence(n) : xValues;
		setAllCounts(n);
	}

	private static double[] sequence(int n) {
		final double[] result = new double[n];
		for (int t = 0; t < n; t++) {
			result[t] = t;
		}
		return result;
	}

	private void setAllCounts(int n) {
		vxValues.count = n;
		vyValues.count = n;
		vxValues.statsOk = false;
		vyValues.statsOk = false;
		invalidate();
	}

	/**
	 * The numbers of a list as an array of n values.
	 */
	protected double[] convertArray(ArrayList values, int n) {
		final double[] result = new double[n];
		for (int t = 0; t < n; t++) {
			result[t] = ((Number) values.get(t)).doubleValue();
		}
		return result;
	}

	/**
	 * Adds a point that has no value: it keeps its place but is not drawn.
	 */
	public int addNull() {
		return add(defaultNullValue, "", Color.TRANSPARENT);
	}

	/**
	 * True when the point has no value: addNull gives it a transparent colour.
	 */
	public boolean isNull(int index) {
		return colors != null && colors.getColor(index).equals(Color.TRANSPARENT);
	}

	/**
	 * Removes the point at the index.
	 */
	public void delete(int index) {
		for (int t = 0; t < valuesList.size(); t++) {
			valuesList.getValueList(t).removeAt(index);
		}
		if (index < labels.size()) {
			labels.remove(index);
		}
		if (colors != null && index < colors.size()) {
			colors.remove(index);
		}
		invalidate();
	}

	/**
	 * Removes count points from the index on.
	 */
	public void delete(int firstIndex, int count, boolean keepOrder) {
		for (int t = 0; t < count; t++) {
			delete(firstIndex);
		}
	}

	/**
	 * Swaps two points.
	 */
	protected void swapValueIndex(int a, int b) {
		for (int t = 0; t < valuesList.size(); t++) {
			valuesList.getValueList(t).exchange(a, b);
		}
		if (Math.max(a, b) < labels.size()) {
			labels.exchange(a, b);
		}
		if (colors != null) {
			final Color c = colors.getColor(a);
			colors.setColor(a, colors.getColor(b));
			colors.setColor(b, c);
		}
	}

	/**
	 * Removes every point.
	 */
	public void clear() {
		for (int t = 0; t < valuesList.size(); t++) {
			valuesList.getValueList(t).clear();
		}
		labels.clear();
		if (colors != null) {
			colors.clear();
		}
		invalidate();
	}

	/**
	 * The number of points.
	 */
	public int getCount() {
		return mandatory.count;
	}

	public ValueList getXValues() {
		return vxValues;
	}

	public ValueList getYValues() {
		return vyValues;
	}

	public ValueList getMandatory() {
		return mandatory;
	}

	public ValueList getNotMandatory() {
		return notMandatory;
	}

	public boolean getYMandatory() {
		return yMandatory;
	}

	/**
	 * Every value list of the series, X first and Y second.
	 */
	public ValuesLists getValuesLists() {
		return valuesList;
	}

	public ValueList getValueList(int index) {
		return valuesList.getValueList(index);
	}

	/**
	 * The value list of the given name (case ignored), or null.
	 */
	public ValueList getValueList(String name) {
		for (int t = 0; t < valuesList.size(); t++) {
			if (valuesList.getValueList(t).getName().equalsIgnoreCase(name)) {
				return valuesList.getValueList(t);
			}
		}
		return null;
	}

	/**
	 * The value list of the given name, the Y values when there is none.
	 */
	public ValueList getYValueList(String name) {
		final ValueList result = getValueList(name);
		return result == null ? vyValues : result;
	}

	/**
	 * Replaces a value list of the series with another.
	 */
	protected void setValueList(ValueList oldList, ValueList newList) {
		final int index = valuesList.indexOf(oldList);
		if (index != -1) {
			valuesList.set(index, newList);
		}
		if (mandatory == oldList) {
			mandatory = newList;
		}
		if (notMandatory == oldList) {
			notMandatory = newList;
		}
		invalidate();
	}

	/**
	 * Makes the series horizontal: the X values are shown, along the Y values.
	 */
	protected void setHorizontal() {
		mandatory = vxValues;
		notMandatory = vyValues;
		yMandatory = false;
	}

	public StringList getLabels() {
		return labels;
	}

	public boolean hasLabels() {
		for (int t = 0; t < labels.size(); t++) {
			if (labels.getString(t).length() > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The colours of the points; Color.EMPTY means the series colour.
	 */
	public ColorList getColors() {
		if (colors == null) {
			colors = new ColorList(getCount());
		}
		return colors;
	}

	public void setColors(ColorList value) {
		colors = value;
		invalidate();
	}

	public boolean hasColors() {
		if (colors != null) {
			for (int t = 0; t < colors.size(); t++) {
				if (!colors.getColor(t).isEmpty()) {
					return true;
				}
			}
		}
		return false;
	}

	public String getColorMember() {
		return colorMember;
	}

	public String getLabelMember() {
		return labelMember;
	}

	/**
	 * The value a null point holds.
	 */
	public double getDefaultNullValue() {
		return defaultNullValue;
	}

	/**
	 * The colour of a point: its own, or the series colour.
	 */
	public Color getValueColor(int valueIndex) {
		final Color c = (colors == null) ? Color.EMPTY : colors.getColor(valueIndex);
		return c.isEmpty() ? getColor() : c;
	}

	/**
	 * The value a point stacks on others with.
	 */
	public double getOriginValue(int valueIndex) {
		return mandatory.getValue(valueIndex);
	}

	public double getMinXValue() {
		return vxValues.getMinimum();
	}

	public double getMaxXValue() {
		return vxValues.getMaximum();
	}

	public double getMinYValue() {
		return vyValues.getMinimum();
	}

	public double getMaxYValue() {
		return vyValues.getMaximum();
	}

	/**
	 * The depth range of a series without Z values is its own depth slot.
	 */
	public double getMinZValue() {
		return iZOrder;
	}

	public double getMaxZValue() {
		return iZOrder;
	}

	/**
	 * The X and Y values of a point.
	 */
	public SeriesXYPoint getPoint(int index) {
		return new SeriesXYPoint(this, index);
	}

	/**
	 * The value list shown along the axis.
	 */
	public ValueList valueListOfAxis(Axis axis) {
		return axis.getHorizontal() ? vxValues : vyValues;
	}

	/**
	 * Holds invalidation until the matching endUpdate.
	 */
	public void beginUpdate() {
		updating++;
	}

	public void endUpdate() {
		if (updating > 0) {
			updating--;
		}
		if (updating == 0) {
			invalidate();
		}
	}

	public void invalidate() {
		if (updating == 0) {
			super.invalidate();
		}
	}

	/**
	 * Asks the chart to repaint.
	 */
	public void repaint() {
		invalidate();
	}

	// ------------------------------------------------------------------ appearance

	public Color getColor() {
		return color;
	}

	public void setColor(Color value) {
		color = setColorProperty(color, value);
	}

	public boolean getColorEach() {
		return bColorEach;
	}

	public void setColorEach(boolean value) {
		bColorEach = setBooleanProperty(bColorEach, value);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String value) {
		title = setStringProperty(title, value);
	}

	public boolean getShowInLegend() {
		return showInLegend;
	}

	public void setShowInLegend(boolean value) {
		showInLegend = setBooleanProperty(showInLegend, value);
	}

	public boolean getActive() {
		return bActive;
	}

	public void setActive(boolean value) {
		bActive = setBooleanProperty(bActive, value);
	}

	public SeriesMarks getMarks() {
		return marks;
	}

	public ChartBrush getBrush() {
		return bBrush;
	}

	/**
	 * The pen that outlines the points, created on first use.
	 */
	public ChartPen getPen() {
		if (pen == null) {
			pen = new ChartPen(chart, Color.BLACK);
		}
		return pen;
	}

	/**
	 * The gradient that fills the points.
	 */
	public Gradient getGradient() {
		return getBrush().getGradient();
	}

	public boolean getAllowSinglePoint() {
		return allowSinglePoint;
	}

	/**
	 * The name of the series type.
	 */
	public String getDescription() {
		return "";
	}

	/**
	 * True when the other series is of the same class.
	 */
	public boolean sameClass(Series other) {
		return other != null && other.getClass() == getClass();
	}

	// ------------------------------------------------------------------ axes and positions

	public HorizontalAxis getHorizontalAxis() {
		return horizontalAxis;
	}

	/**
	 * Plots the series against the top or bottom axis.
	 */
	public void setHorizontalAxis(HorizontalAxis value) {
		if (horizontalAxis != value) {
			horizontalAxis = value;
			invalidate();
		}
	}

	public VerticalAxis getVerticalAxis() {
		return verticalAxis;
	}

	public void setVerticalAxis(VerticalAxis value) {
		if (verticalAxis != value) {
			verticalAxis = value;
			invalidate();
		}
	}

	public Axis getCustomVertAxis() {
		return customVertAxis;
	}

	public void setCustomVertAxis(Axis value) {
		customVertAxis = value;
		invalidate();
	}

	/**
	 * The horizontal axis the series is plotted against: the chart's top or bottom axis.
	 */
	public Axis getHorizAxis() {
		return (horizontalAxis == HorizontalAxis.TOP) ? chart.getAxes().getTop() : chart
				.getAxes().getBottom();
	}

	/**
	 * The vertical axis the series is plotted against: its custom one, else the chart's left or
	 * right axis.
	 */
	public Axis getVertAxis() {
		if (customVertAxis != null) {
			return customVertAxis;
		}
		return (verticalAxis == VerticalAxis.RIGHT) ? chart.getAxes().getRight() : chart
				.getAxes().getLeft();
	}

	/**
	 * True when the series is plotted against the axis.
	 */
	public boolean associatedToAxis(Axis axis) {
		if (!useAxis) {
			return false;
		}
		if (axis.getHorizontal()) {
			return horizontalAxis == HorizontalAxis.BOTH || getHorizAxis() == axis;
		}
		return verticalAxis == VerticalAxis.BOTH || getVertAxis() == axis;
	}

	public boolean getUseAxis() {
		return useAxis;
	}

	/**
	 * The pixel position of an X value on the horizontal axis.
	 */
	public int calcXPosValue(double value) {
		return getHorizAxis().calcXPosValue(value);
	}

	/**
	 * The pixel position of a Y value on the vertical axis.
	 */
	public int calcYPosValue(double value) {
		return getVertAxis().calcYPosValue(value);
	}

	/**
	 * The pixel position of a shown value, on the vertical axis or, for horizontal series, on
	 * the horizontal one.
	 */
	public int calcPosValue(double value) {
		return yMandatory ? calcYPosValue(value) : calcXPosValue(value);
	}

	/**
	 * The horizontal pixel position of a point.
	 */
	public int calcXPos(int valueIndex) {
		return calcXPosValue(vxValues.value[valueIndex]);
	}

	/**
	 * The vertical pixel position of a point.
	 */
	public int calcYPos(int valueIndex) {
		return calcYPosValue(vyValues.value[valueIndex]);
	}

	/**
	 * The X value at a horizontal pixel position.
	 */
	public double xScreenToValue(int position) {
		return getHorizAxis().calcPosPoint(position);
	}

	/**
	 * The width in pixels of an X distance.
	 */
	public int calcXSizeValue(double value) {
		final Axis axis = getHorizAxis();
		return Math.abs(axis.calcPosValue(value) - axis.calcPosValue(0));
	}

	/**
	 * The height in pixels of a Y distance.
	 */
	public int calcYSizeValue(double value) {
		final Axis axis = getVertAxis();
		return Math.abs(axis.calcPosValue(value) - axis.calcPosValue(0));
	}

	/**
	 * Finds the first and last point whose X (or, for horizontal series, Y) lies inside the
	 * axis range; all points when calcVisiblePoints is off.
	 */
	public void calcFirstLastVisibleIndex() {
		firstVisible = -1;
		lastVisible = -1;
		final int count = getCount();
		if (count == 0) {
			return;
		}
		if (!calcVisiblePoints || chart == null) {
			firstVisible = 0;
			lastVisible = count - 1;
			return;
		}
		final Axis axis = yMandatory ? getHorizAxis() : getVertAxis();
		final double min = axis.getMinimum();
		final double max = axis.getMaximum();
		for (int t = 0; t < count; t++) {
			final double v = notMandatory.value[t];
			if (v >= min && v <= max) {
				if (firstVisible == -1) {
					firstVisible = t;
				}
				lastVisible = t;
			}
		}
	}

	public int getFirstVisible() {
		return firstVisible;
	}

	public int getLastVisible() {
		return lastVisible;
	}

	// ------------------------------------------------------------------ depth

	public int getStartZ() {
		return startZ;
	}

	public int getMiddleZ() {
		return middleZ;
	}

	public int getEndZ() {
		return endZ;
	}

	/**
	 * The depth order the series took in calcZOrder.
	 */
	public int getZOrder() {
		return iZOrder;
	}

	/**
	 * Takes the next depth slot of the chart.
	 */
	public void calcZOrder() {
		final int next = chart.getMaxZOrder() + 1;
		chart.setMaxZOrder(next);
		iZOrder = next;
	}

	/**
	 * Places the series in its depth slot: each slot is as deep as the chart's series depth.
	 */
	public void setZPositions() {
		final int depth = chart.getSeriesWidth3D();
		startZ = iZOrder * depth;
		endZ = startZ + depth;
		middleZ = (startZ + endZ) / 2;
	}

	// ------------------------------------------------------------------ drawing

	/**
	 * Draws the visible points, between doBeforeDrawValues and doAfterDrawValues, and tells the
	 * paint listeners before and after.
	 */
	public void drawSeries() {
		if (bActive) {
			final SeriesPaintListener[] listeners = listenerList
					.getListeners(SeriesPaintListener.class);
			for (int t = 0; t < listeners.length; t++) {
				listeners[t].seriesPainting(new ChartDrawEvent(this, ChartDrawEvent.PAINTING,
						SERIES_PART));
			}
			calcFirstLastVisibleIndex();
			doBeforeDrawValues();
			draw();
			doAfterDrawValues();
			for (int t = 0; t < listeners.length; t++) {
				listeners[t].seriesPainted(new ChartDrawEvent(this, ChartDrawEvent.PAINTED,
						SERIES_PART));
			}
		}
	}

	public void addSeriesPaintListener(SeriesPaintListener listener) {
		listenerList.add(SeriesPaintListener.class, listener);
	}

	public void removeSeriesPaintListener(SeriesPaintListener listener) {
		listenerList.remove(SeriesPaintListener.class, listener);
	}

	/**
	 * Draws every visible point.
	 */
	protected void draw() {
		if (firstVisible > -1) {
			for (int t = firstVisible; t <= lastVisible; t++) {
				drawValue(t);
			}
		}
	}

	/**
	 * Draws one point; each series type draws its own.
	 */
	public void drawValue(int valueIndex) {
	}

	/**
	 * Called before the chart draws any series.
	 */
	public void doBeforeDrawChart() {
	}

	/**
	 * Called before the points are drawn.
	 */
	protected void doBeforeDrawValues() {
	}

	/**
	 * Called after the points are drawn.
	 */
	protected void doAfterDrawValues() {
	}

	/**
	 * True when the points are drawn from first to last.
	 */
	protected boolean drawValuesForward() {
		return true;
	}

	/**
	 * Draws the marks of the series' visible points.
	 */
	public void drawMarksSeries(Series series, boolean onlyActive) {
	}

	/**
	 * Draws one mark at its position.
	 */
	protected void drawMark(int valueIndex, String text, SeriesMarksPosition position) {
	}

	/**
	 * The width in pixels of the widest mark.
	 */
	public int maxMarkWidth() {
		int result = 0;
		for (int t = 0; t < getCount(); t++) {
			result = Math.max(result, marks.textWidth(t));
		}
		return result;
	}

	/**
	 * Draws the legend symbol of a point, or of the series for -1.
	 */
	protected void drawLegendShape(IGraphics3D g, int valueIndex, Rectangle rect) {
	}

	/**
	 * Prepares the brush and pen that draw the legend symbol.
	 */
	protected void prepareLegendCanvas(IGraphics3D g, int valueIndex, Color backColor,
			ChartBrush brush) {
	}

	/**
	 * The pixel room the series needs at the ends of its horizontal axis.
	 */
	public void calcHorizMargins(Margins margins) {
		margins.min = 0;
		margins.max = 0;
	}

	/**
	 * The pixel room the series needs at the ends of its vertical axis.
	 */
	public void calcVerticalMargins(Margins margins) {
		margins.min = 0;
		margins.max = 0;
	}

	// ------------------------------------------------------------------ mouse

	/**
	 * The index of the point at the pixel position, or -1.
	 */
	public int clicked(int x, int y) {
		return -1;
	}

	public int clicked(Point p) {
		return clicked(p.x, p.y);
	}

	public MouseClicked checkMouse(Cursor cursor, int x, int y) {
		return new MouseClicked(cursor, clicked(x, y) != -1);
	}

	/**
	 * Lets the series react to a mouse event; returns the cursor to show.
	 */
	public Cursor mouseEvent(FrameworkMouseEvent e, Cursor cursor) {
		return cursor;
	}

	/**
	 * Tells the mouse listeners that a point was clicked.
	 */
	public void doClick(int valueIndex, FrameworkMouseEvent e) {
		final SeriesMouseEvent event = new SeriesMouseEvent(this,
				SeriesMouseEvent.SERIES_CLICKED, valueIndex, e);
		final SeriesMouseListener[] listeners = listenerList
				.getListeners(SeriesMouseListener.class);
		for (int t = 0; t < listeners.length; t++) {
			listeners[t].seriesClicked(event);
		}
	}

	public void doDoubleClick(int valueIndex, FrameworkMouseEvent e) {
		doClick(valueIndex, e);
	}

	public void addSeriesMouseListener(SeriesMouseListener listener) {
		listenerList.add(SeriesMouseListener.class, listener);
	}

	public void removeSeriesMouseListener(SeriesMouseListener listener) {
		listenerList.remove(SeriesMouseListener.class, listener);
	}

	// ------------------------------------------------------------------ data source

	public Function getFunction() {
		return function;
	}

	/**
	 * Makes the series compute its values with the function.
	 */
	public void setFunction(Function value) {
		if (function != value) {
			function = value;
			if (value != null) {
				value.setSeries(this);
			}
			checkDataSource();
		}
	}

	public Object getDataSource() {
		return dataSource;
	}

	/**
	 * Takes the values from another series, a list of series, or another source.
	 */
	public void setDataSource(Object value) {
		if (dataSource != value) {
			dataSource = value;
			checkDataSource();
		}
	}

	/**
	 * Recomputes the values from the source series, through the function when there is one.
	 */
	public void checkDataSource() {
		if (dataSource != null) {
			final ArrayList sources = new ArrayList();
			if (dataSource instanceof ArrayList) {
				sources.addAll((ArrayList) dataSource);
			} else {
				sources.add(dataSource);
			}
			clear();
			if (function != null) {
				function.addPoints(sources);
			} else {
				addValues(sources);
			}
		}
	}

	/**
	 * Copies the values of the first source series.
	 */
	protected void addValues(ArrayList sources) {
		if (!sources.isEmpty() && sources.get(0) instanceof Series) {
			assignValues((Series) sources.get(0));
		}
	}

	/**
	 * True when the other series can feed this one.
	 */
	public boolean isValidSourceOf(Series value) {
		return value != this;
	}

	// ------------------------------------------------------------------ gallery and samples

	/**
	 * Sets the series up for the gallery.
	 */
	public void prepareForGallery(boolean isEnabled) {
		fillSampleValues();
	}

	public void createSubGallery(Gallery gallery) {
	}

	public void setSubGallery(int index) {
	}

	public void galleryChanged3D(boolean is3D) {
	}

	/**
	 * How many sample values the series type shows by default.
	 */
	protected int numSampleValues() {
		return 25;
	}

	public int getNumSampleValues() {
		return numSampleValues();
	}

	/**
	 * Replaces the values with random ones.
	 */
	public void fillSampleValues(int numValues) {
		clear();
		addSampleValues(numValues <= 0 ? numSampleValues() : numValues);
	}

	public void fillSampleValues() {
		fillSampleValues(numSampleValues());
	}

	/**
	 * Adds random values: a walk of Y up or down by up to half of DifY at each X step.
	 */
	protected void addSampleValues(int numValues) {
		final SeriesRandom r = randomBounds(numValues);
		for (int t = 0; t < numValues; t++) {
			r.tmpY = Math.abs(r.tmpY + r.DifY * (r.Random() - 0.5));
			add(r.tmpX, r.tmpY);
			r.tmpX += r.StepX;
		}
	}

	/**
	 * The starting point and steps of random sample values.
	 */
	protected SeriesRandom randomBounds(int numValues) {
		return new SeriesRandom();
	}

	protected boolean canAddRandomPoints() {
		return true;
	}
}
