package com.talverex.teechart.styles;

import com.talverex.teechart.DateTime;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.util.ArrayList;

/**
 * Base for series with a third value list, Z, mapped onto the depth axis.
 */
public abstract class Custom3D extends Series
{
	private static final long serialVersionUID=1L;
	/**
	 * Passed to the chart as its maximum Z order on every calcZOrder call.
	 */
	private int timesZOrder=3;
	
	/** %R
	 * The Custom3D.ZValues property contains a list of value data objects (ValueList class). 
	 * Each Z value is used to calculate the position of the data point in 3-D coordinates.
	 */
	protected ValueList vzValues;

	protected Custom3D()
	{
		this(null);
	}

	protected Custom3D(IBaseChart ch)
	{
		super(ch);
		// Must be set before the Z list is created so the series reports Z values.
		hasZValues=true;

		calcVisiblePoints=false;
		vxValues.setOrder(ValueListOrder.NONE);

		// getZValues also creates the list lazily, so either path leaves it non-null.
		if ( vzValues==null )
			vzValues=new ValueList(this, Language.getString("ValuesZ")); //$NON-NLS-1$
	}

	/** %R
	 * Manually adds a data point to the series.
	 * @param x
	 * The series X value. If the X axis of the series is of type datetime, you may use a DateTime object 
	 * instead of a double.
	 * @param y
	 * The series Y value.
	 * @param z 
	 * The series Z value.
	 * @return Returns the zero based item internal index where the point was added in the series.
	 **/
	public int add(double x, double y, double z)
	{
		return add(x, y, z, "", Color.EMPTY); //$NON-NLS-1$
	}

	/** %R
	 * Manually adds a data point to the series.
	 * @param x
	 * The series X value. If the X axis of the series is of type datetime, you may use a DateTime object 
	 * instead of a double.
	 * @param y
	 * The series Y value.
	 * @param z 
	 * The series Z value.
	 * @param color
	 * The color used to paint this point when the series uses the point colors.
	 * @return Returns the zero based item internal index where the point was added in the series.
	 **/
	public int add(double x, double y, double z, Color color)
	{
		return add(x, y, z, "", color); //$NON-NLS-1$
	}

	/** %R
	 * Manually adds a data point to the series.
	 * @param x
	 * The series X value. If the X axis of the series is of type datetime, you may use a DateTime object 
	 * instead of a double.
	 * @param y
	 * The series Y value.
	 * @param z 
	 * The series Z value.
	 * @param label
	 * The label for this point.
	 * @return Returns the zero based item internal index where the point was added in the series.
	 **/
	public int add(double x, double y, double z, String label)
	{
		return add(x, y, z, label, Color.EMPTY);
	}

	/**%R
	 * Manually adds a data point to the series.
	 * @param x
	 * The series X value. If the X axis of the series is of type datetime, you may use a DateTime object 
	 * instead of a double.
	 * @param y
	 * The series Y value.
	 * @param z 
	 * The series Z value.
	 * @param label
	 * The label for this point.
	 * @param color
	 * The color used to paint this point when the series uses the point colors.
	 * @return Returns the zero based item internal index where the point was added in the series.
	 */
	public int add(double x, double y, double z, String label, Color color)
	{
		// Z is staged in tempValue and consumed by the X/Y add, which appends every value list
		// together; the order of these two lines matters.
		getZValues().tempValue=z;
		return add(x, y, label, color);
	}

	/**%R
	 * Manually adds a data point to the series.
	 * @param x
	 * The series X value. If the X axis of the series is of type datetime, you may use a DateTime object 
	 * instead of a double.
	 * @param y
	 * The series Y value.
	 * @param z 
	 * The series Z value.
	 * @param label
	 * The label for this point.
	 * @param color
	 * The color used to paint this point when the series uses the point colors.
	 * @return Returns the zero based item internal index where the point was added in the series.
	 */
	public int add(DateTime x, double y, double z, String label, Color color)
	{
		getZValues().tempValue=z;
		return add(x, y, label, color);
	}

	public void add(ArrayList xValues, ArrayList yValues, ArrayList zValues)
	{
		int n=yValues.size();
		// The count comes from the Y list; a Z list shorter than Y values would leave the count
		// past its data.
		getZValues().count=n;

		getZValues().value=convertArray(zValues, n);
		getZValues().statsOk=false;

		add(xValues, yValues);
	}

	public void add(ArrayList xValues, ArrayList yValues, ArrayList zValues, ArrayList colorValues)
	{
		// Colors are replaced, not appended, so earlier point colors are discarded.
		getColors().clear();

		for ( int t=0; t<colorValues.size(); t++ )
			getColors().add((Color)colorValues.get(t));

		add(xValues, yValues, zValues);
	}

	public void add(double[] xValues, double[] yValues, double[] zValues)
	{
		int n=yValues.length;
		getZValues().count=n;

		// The caller's array is kept as the backing store without copying; later edits to it
		// change the series.
		getZValues().value=zValues;
		getZValues().statsOk=false;

		add(xValues, yValues);
	}

	public void add(double[] xValues, double[] yValues, double[] zValues, Color[] colorValues)
	{
		getColors().clear();

		for ( int t=0; t<colorValues.length; t++ )
			getColors().add(colorValues[t]);

		add(xValues, yValues, zValues);
	}

	/* Sets the chart maximum Z order to TimesZOrder. */
	@Override
	public void calcZOrder()
	{
		super.calcZOrder();
		chart.setMaxZOrder(timesZOrder);
	}

	/* Returns the Z position for the mark
	 * based on the specified index. */
	protected int calcZPos(int valueIndex)
	{
		// Marks are placed in depth using the point's Z value on the depth axis.
		return chart.getAxes().getDepth().calcYPosValue(getZValues().value[valueIndex]);
	}

	/* Draws the mark at the coordinate X, Y, and Z with the associated text. */
	@Override
	protected void drawMark(int valueIndex, String st, SeriesMarksPosition pos)
	{
		getMarks().setZPosition(calcZPos(valueIndex));
		getMarks().applyArrowLength(pos);
		super.drawMark(valueIndex, st, pos);
	}

	@Override
	public double getMaxZValue()
	{
		return getZValues().getMaximum();
	}

	@Override
	public double getMinZValue()
	{
		return getZValues().getMinimum();
	}

	@Override
	public SeriesXYPoint getPoint(int index)
	{
		return new SeriesXYZPoint(this, index);
	}

	/** %R 
	 * Many Series in TeeChart have a relationship between depth and visual ZOrder.<p>
	 *  Normally, the TimesZOrder property should be left as Series 
	 * default (or as set in Styles Gallery).<p>
	 * @return The times which each Custom3D Series draws in the chart.
	 */
	public int getTimesZOrder()
	{
		return timesZOrder;
	}

	public ValueList getZValues()
	{
		if ( vzValues==null )
			vzValues=new ValueList(this, Language.getString("ValuesZ")); //$NON-NLS-1$

		return vzValues;
	}

	@Override
	public boolean isValidSourceOf(Series value)
	{
		return value instanceof Custom3D;
	}

	@Override
	protected void prepareLegendCanvas(IGraphics3D g, int y, Color color, ChartBrush brush)
	{
		super.prepareLegendCanvas(g, y, color, brush);

		// With a continuous legend symbol the border pen is hidden so adjacent entries blend.
		if ( chart.getLegend().getSymbol().getContinuous() )
			g.getPen().setVisible(false);
	}

	public void setTimesZOrder(int value)
	{
		timesZOrder=setIntegerProperty(timesZOrder, value);
	}

	@Override
	public ValueList valueListOfAxis(Axis axis)
	{
		// Depth axes read Z values; all others fall back to the base mapping.
		return axis.isDepthAxis?getZValues():super.valueListOfAxis(axis);
	}
}
