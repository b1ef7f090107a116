package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.languages.Language;

/**
 * 3D bar style.
 */
public class Tower extends Custom3DGrid
{
	/**
	 * Pixel rectangle plus depth range of one tower, filled by calcCell.
	 */
	final class CellPosition
	{
		int bottom;
		int top;
		int z0;
		int z1;
		Rectangle r = new Rectangle();

		private CellPosition() {}
	}

	private boolean dark3D = true;
	private transient double iOffW;
	private transient double iOffD;
	private int percDepth = 100;
	private int percWidth = 100;
	private double origin;
	private TowerStyle towerStyle = TowerStyle.CUBE;

	private transient boolean tmpChangeBrush;
	private boolean useOrigin;

	public Tower()
	{
		this((IBaseChart)null);
	}

	public Tower(IBaseChart chart)
	{
		super(chart);
	}

	private CellPosition calcCell(int index)
	{
		CellPosition result = new CellPosition();

        double tmpXVal = getXValues().value[index];
		// Half a unit times the width percent either side of the X value; 100 percent with X equal
		// to 3 spans 2.5 to 3.5.
		result.r.x = calcXPosValue(tmpXVal - iOffW);
		result.r.width = calcXPosValue(tmpXVal + iOffW) - result.r.x;

		result.top = calcYPos(index);
		result.r.y = result.top;

		// The base is the origin when useOrigin is set, otherwise the smallest Y value.
		if (useOrigin)
			result.bottom = calcYPosValue(getOrigin());
		else
			result.bottom = calcYPosValue(getYValues().getMinimum());

		// Swaps top and base for values below the base, so the height is never negative.
		if (result.r.y > result.bottom)
		{
			int tmp = result.r.y;
			result.r.y = result.bottom;
			result.r.height = tmp - result.bottom;
		}
		else
			result.r.height = result.bottom - result.r.y;

		// depth:
        double tmpZVal = getZValues().value[index];
		result.z0 = chart.getAxes().getDepth().calcYPosValue(tmpZVal - iOffD);
		result.z1 = chart.getAxes().getDepth().calcYPosValue(tmpZVal + iOffD);

		return result;
	}

	private void drawCell(int xIndex, int zIndex)
	{
		// -1 marks a grid position with no point, and nothing is drawn there.
		int index = gridIndex.getPCells(xIndex).getCells(zIndex);

		if (index != -1)
		{
			Color c = this.getValueColor(index);

			// Points whose colour is EMPTY are skipped.
			if (c != Color.EMPTY)
			{
				// Only applied when the brush is visible, so hollow towers keep their fill unset.
				if (tmpChangeBrush)
				{
					chart.getGraphics3D().setBrush(getBrush());
					chart.getGraphics3D().getBrush().setColor(c.transparentColor(getTransparency()));
				}

				Tower.CellPosition cp = calcCell(index);

				if (towerStyle == TowerStyle.CUBE)
					chart.getGraphics3D().cube(cp.r, cp.z0, cp.z1, dark3D);
				else if (towerStyle == TowerStyle.RECTANGLE)
					chart.getGraphics3D().rectangle(cp.r, (cp.z0 + cp.z1) / 2);
				else if (towerStyle == TowerStyle.COVER)
					chart.getGraphics3D().rectangleY(cp.r.x, cp.top, cp.r.getRight(), cp.z0, cp.z1);
				else if (towerStyle == TowerStyle.CYLINDER)
					chart.getGraphics3D().cylinder(true, cp.r, cp.z0, cp.z1, getDark3D());
				else if (towerStyle == TowerStyle.ARROW)
				{
					// Arrow head is the full cell width and the shaft is half of it.
					int IWidth = (cp.r.getRight() - cp.r.x) / 2;

					int center;
					center = (cp.r.x + cp.r.getRight()) / 2;

					chart.getGraphics3D().arrow(true, new Point(center, cp.bottom), new Point(center, cp.top),
							cp.r.getRight() - cp.r.x, IWidth, (cp.z0 + cp.z1) / 2);

				}
				else if (towerStyle == TowerStyle.CONE)
				{
					chart.getGraphics3D().cone(true, cp.r.x, cp.top, cp.r.getRight(), cp.bottom, cp.z0, cp.z1, dark3D);
				}
				else if (towerStyle == TowerStyle.PYRAMID)
					chart.getGraphics3D().pyramid(true, cp.r.x, cp.top, cp.r.getRight(), cp.bottom, cp.z0, cp.z1, dark3D);

			}
		}
	}

	private void drawCells()
	{
		// Calculate offsets: PercentWidth & PercentDepth
		iOffW = (this.percWidth) * .005;
		iOffD = (this.percDepth) * .005;

		boolean depthInv = chart.getAxes().getDepth().getInverted();

		// Draw order follows the depth axis direction and drawValuesForward, so nearer towers are
		// painted last and cover those behind them.
		if (depthInv)
		{
			if (!drawValuesForward())
			{
				for (int x = getNumXValues(); x >= 1; --x)
				{
					for (int z = 1; z <= getNumZValues(); ++z)
						drawCell(x, z);
				}
			}
			else
			{
				for (int x = 1; x <= getNumXValues(); ++x)
				{
					for (int z = 1; z <= getNumZValues(); ++z)
						drawCell(x, z);
				}
			}
		}
		else
		{
			if (!drawValuesForward())
			{
				for (int x = getNumXValues(); x >= 1; --x)
				{
					for (int z = getNumZValues(); z >= 1; --z)
						drawCell(x, z);
				}
			}
			else
			{
				for (int x = 1; x <= getNumXValues(); ++x)
				{
					for (int z = getNumZValues(); z >= 1; --z)
						drawCell(x, z);
				}
			}
		}
	}

	/**
	 * Assigns all Towers properties and events from a given another series.
	 */
	@Override
	public void assign(Series source)
	{
		if (source instanceof Tower)
		{
			Tower src = (Tower) source;

			this.setPercentWidth(src.getPercentWidth());
			this.setPercentDepth(src.getPercentDepth());
			this.setTowerStyle(src.getTowerStyle());
			this.setTransparency(src.getTransparency());
			this.setUseOrigin(src.getUseOrigin());

		}
    
		// Runs after the Tower fields are copied, also for sources of other series types.
		super.assign(source);
	}

	/**
	 * A Gallery for Tower series is built using this procedure.
	 */
	@Override
	public void createSubGallery(Gallery addSubChart)
	{
		super.createSubGallery(addSubChart);

		addSubChart.createSubChart(Language.getString("NoBorder"));
		addSubChart.createSubChart(Language.getString("SingleColor"));
		addSubChart.createSubChart(Language.getString("Marks"));

		addSubChart.createSubChart(Language.getString("Hollow"));
		addSubChart.createSubChart(Language.getString("Rectangle"));
		addSubChart.createSubChart(Language.getString("Cover"));
		addSubChart.createSubChart(Language.getString("Circle"));

		addSubChart.createSubChart(Language.getString("GalleryArrow"));
		addSubChart.createSubChart(Language.getString("Cone"));
		addSubChart.createSubChart(Language.getString("Pyramid"));

	}

	/**
	 * Draws the Tower series on screen.
	 */
	@Override
	protected void draw()
	{
		// Read once per paint, so drawCell does not check the brush for each cell.
		tmpChangeBrush = getBrush().getVisible();
		chart.getGraphics3D().setPen(getPen());
		chart.getGraphics3D().setBrush(getBrush());

		drawCells();
	}
	
	/**
	 * Applies the marks arrow length to the position and draws the mark.
	 */ 
	@Override
	protected void drawMark(int valueIndex, String s, SeriesMarksPosition pos)
	{   
		getMarks().applyArrowLength(pos);
		
		super.drawMark(valueIndex, s, pos);
	}

	/**
	 * 
	 * @return To true if the 3D values should be darkened.
	 */
	public boolean getDark3D()
	{
		return dark3D;
	}

	/**
	 * Returns the localized "GalleryTower" description.
	 */
	@Override
	public String getDescription()
	{
		return Language.getString("GalleryTower");
	}

	@Override
	public double getMaxXValue()
	{
		// Half a unit of padding on each axis end keeps the outer towers, which reach 0.5 past
		// their value at 100 percent, inside the axis.
		return this.getXValues().getMaximum() + 0.5;
	}

	@Override
	public double getMaxZValue()
	{
		return this.getZValues().getMaximum() + 0.5;
	}

	@Override
	public double getMinXValue()
	{
		return this.getXValues().getMinimum() - 0.5;
	}

	@Override
	public double getMinZValue()
	{
		return this.getZValues().getMinimum() - 0.5;
	}

	/** 
	 * Origin value for cells.  Only used when useOrigin is set to true.
	 */
	public double getOrigin()
	{
		return origin;
	}

	/**
	 * 
	 * Defines the depth of each tower in percent of the cell distance in 3D
	 * mode.
	 * Default = 100
	 */
	public int getPercentDepth()
	{
		return percDepth;
	}

	/** 
	 * Defines the width of each bar in % of the bar distance in 3D mode.
	 * Default = 100
	 */
	public int getPercentWidth()
	{
		return percWidth;
	}

	/**
	 * 
	 * Defines the shape to draw for each bar in 3D mode.
	 * 
	 * Default = CUBE
	 */
	public TowerStyle getTowerStyle()
	{
		return towerStyle;
	}

	/**
	 * 
	 * @return The transparency should be a value from 0 (completely opaque) to
	 *         100 (completely transparent).
	 */
	public int getTransparency()
	{
		return getBrush().getTransparency();
	}

	/** Specifies whether the base of cells is at the origin or at the minimum value.
	 * False = cells bottom is set minimum value.
	 * True = cells bottom is set origin value.
	 */
	public boolean getUseOrigin()
	{
		return useOrigin;
	}

	@Override
	public void prepareForGallery(boolean flag)
	{
		super.prepareForGallery(flag);
		iInGallery = true;

		// Fills a 5 by 5 sample grid to show in the gallery.
		createValues(5, 5);
	}

	/**
	 * 
	 * @param value
	 *            To true if the 3D values should be darkened.
	 */
	public void setDark3D(boolean value)
	{
		dark3D = setBooleanProperty(dark3D, value);
	}

	/** Sets origin value for cells.  Only used when useOrigin is set to true. */
	public void setOrigin(double value)
	{
		origin = setDoubleProperty(origin, value);
	}

	/**
	 * 
	 * Defines the depth of each tower in percent of the cell distance in 3D
	 * mode.
	 * 
	 * Default = 100
	 */
	public void setPercentDepth(int percDepth)
	{
		this.percDepth = setIntegerProperty(this.percDepth, percDepth);
	}

	/**
	 * 
	 * Defines the width of each tower in % of the bar distance in 3D mode.
	 * Default = 100
	 */
	public void setPercentWidth(int percWidth)
	{
		this.percWidth = setIntegerProperty(this.percWidth, percWidth);
	}

	/**
	 * Prepares the series to paint it as a gallery series.
	 * 
	 * @param subIndex
	 *            Index of the gallery series.
	 */
	@Override
	public void setSubGallery(int subIndex)
	{
		// Numbers follow the order used in createSubGallery, with indices the base gallery handles
		// first; anything else goes to the superclass.
		switch (subIndex)
		{
			case 2:
				this.getPen().setVisible(false);
				break;
			case 3:
				this.setUsePalette(false);
				break;
			case 4:
				this.getMarks().setVisible(true);
				break;
			case 5:
				this.getBrush().setVisible(false);
				break;
			case 6:
				this.setTowerStyle(TowerStyle.RECTANGLE);
				break;
			case 7:
				this.setTowerStyle(TowerStyle.COVER);
				break;
			case 8:
				this.setTowerStyle(TowerStyle.CYLINDER);
				break;
			case 9:
				this.setTowerStyle(TowerStyle.ARROW);
				break;
			case 10:
				this.setTowerStyle(TowerStyle.CONE);
				break;
			case 11:
				this.setTowerStyle(TowerStyle.PYRAMID);
				break;
			default:
				super.setSubGallery(subIndex);
				break;
		}
	}

	/**
	 * 
	 * @param value
	 *            Defines the shape to draw for each bar in 3D mode
	 **/

	public void setTowerStyle(TowerStyle value)
	{
		// Invalidates only when the style actually changes.
		if (towerStyle != value)
		{
			towerStyle = value;
			this.invalidate();
		}
	}

	/**
	 * 
	 * @param value
	 *            The transparency should be a value from 0 (completely opaque)
	 *            to 100 (completely transparent).
	 */

	public void setTransparency(int value)
	{
		getBrush().setTransparency(value);
	}

	/** Specifies whether the base of cells is at the origin or at the minimum value.
	 * False = cells bottom is set minimum value.
	 * True = cells bottom is set origin value.
	 */
	public void setUseOrigin(boolean value)
	{
		useOrigin = setBooleanProperty(useOrigin, value);
	}
}
