/*
 * Keeps a grid index that maps each (X column, Z row) position to the index of the point stored
 * there, so grid-based 3D series can find the four corners of a cell. fillGridIndex rebuilds it
 * before each draw and after values are added. It numbers positions from 1, either by rounding
 * offsets from the minimum or, for irregular grids, by ranking distinct values. createValues fills
 * an X-by-Z lattice from a YCalculator or a sample formula.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.misc.Utils;

import java.util.ArrayList;

/** %GRID
 * Base class for creating chart series which 
 * display information in a three-dimensional plot 
 * arranged as a grid of X and Z cells. 
 * The height of each point in the series is defined by 
 * its Y value. Custom3DGrid also stores a palette of 
 * values and colors.
 */
public class Custom3DGrid extends Custom3DPalette
{
	public static interface YCalculator
	{
		double calculate(ISeries series, int x, int y);
	}

	final class XZCount
	{
		int xCount;
		int zCount;

		public XZCount(int x, int z)
		{
			xCount=x;
			zCount=z;
		}
	}

	/**
	 * One X column of the grid index, holding point indices by Z position, where -1 means no
	 * point.
	 */
	public final class CellsRow extends ArrayList
	{
		public CellsRow()
		{
			super(MAXALLOWEDCELLS);
		}

		public int getCells(int index)
		{
			return ((Integer)get(index)).intValue();
		}

		public void setCells(int index, int value)
		{
			set(index, new Integer(value));
		}
	}

	public final class PCellsRow extends ArrayList
	{
		public CellsRow getPCells(int index)
		{
			return (CellsRow)get(index);
		}

		public void setCapacity(int value)
		{
			ensureCapacity(value);
		}

		public void setPCells(int index, CellsRow value)
		{
			set(index, value);
		}
	}

	private static final long serialVersionUID=1L;

	private static final int MAXALLOWEDCELLS=2000;

	private boolean irregularGrid;

	/**
	 * A null entry means that column has not been created yet.
	 */
	protected PCellsRow gridIndex=new PCellsRow();

	protected int FXStartIndex;
	protected int FZStartIndex;
	protected int iNumXValues=10;
	protected int iNumZValues=10;

	protected int iNextXCell;
	protected int iNextZCell;
	protected boolean iInGallery;

	/**
	 * Corner point indices written by existFourGridIndex; they hold a full cell only after it
	 * returns true.
	 */
	protected int valueIndex0;
	protected int valueIndex1;
	protected int valueIndex2;
	protected int valueIndex3;

	private YCalculator yCalculator;

	public Custom3DGrid()
	{
		this((IBaseChart)null);
	}

	public Custom3DGrid(IBaseChart ch)
	{
		super(ch);

		gridIndex.setCapacity(MAXALLOWEDCELLS);

		// Pre-filling with nulls lets set(index) address any column without growing the list.
		for ( int t=0; t<MAXALLOWEDCELLS; t++ )
			gridIndex.add(null);
	}

	/**
	 * Binary search over the first numValue ascending values, returning the index of an exact
	 * match or -1.
	 */
	private int SearchSorted(int numValue, double[] values, double valueToFind)
	{
		int result=-1;
		int min=0;
		int max=numValue-1;

		while ( min<=max )
		{
			int mid=(min+ max)>>1;

			if ( values[mid]<valueToFind )
				min=mid+1;
			else
				if ( values[mid]==valueToFind )
				{
					min=mid;
					result=min;
					break;
				}
				else
					max=mid-1;
		}

		return result;
	}

	private void clearGridIndex()
	{
		for ( int t=0; t<MAXALLOWEDCELLS; t++ )
			gridIndex.set(t, null);
	}

	/**
	 * Example: X values 5, 2, 8 with minimum 2 give the distinct list 2, 5, 8, so X=8 lands in
	 * column 3. Index 0 is seeded with the minimum, so it is never added twice and already holds
	 * the smallest entry.
	 */
	private XZCount fillIrregularGrid(double xMin, double zMin)
	{
		int numXValues=1;
		int numZValues=1;

		double[] xValues=new double[MAXALLOWEDCELLS];
		double[] zValues=new double[MAXALLOWEDCELLS];

		xValues[0]=xMin;
		zValues[0]=zMin;

		// Populate X and Z distinct values.
		for ( int t=0; t<getCount(); t++ )
		{
			numXValues=searchValue(numXValues, xValues, getXValues().getValue(t));
			numZValues=searchValue(numZValues, zValues, getZValues().getValue(t));
		}

		sortValues(numXValues, xValues);
		sortValues(numZValues, zValues);

		// Add to Custom3DGrid Grid Position
		for ( int t=0; t<getCount(); t++ )
			internalSetGridIndex(valuePosition(numXValues, xValues, getXValues().getValue(t)),
					valuePosition(numZValues, zValues, getZValues().getValue(t)), t);

		return new XZCount(numXValues, numZValues);
	}

	private XZCount fillRegularGrid(double xMin, double zMin)
	{
		// X values 3, 4, 5 give round(5-3)+1 = 3 columns, and X=3 goes to column 1.
		int numberofX=Utils.round(getXValues().getMaximum()-xMin)+1;
		int numberofZ=Utils.round(getZValues().getMaximum()-zMin)+1;

		// Add to Custom3DGrid Grid Position
		for ( int t=0; t<getCount(); t++ )
			internalSetGridIndex(Utils.round(getXValues().getValue(t)-xMin)+1,
					Utils.round(getZValues().getValue(t)-zMin)+1, t);

		return new XZCount(numberofX, numberofZ);
	}

	// Uses the Y calculator when set, otherwise a sample formula
	private double getXZValue(int xPos, int zPos)
	{
		// With no calculator, random or gallery data get the sample surface; otherwise every Y is
		// 0.
		return yCalculator!=null?yCalculator.calculate(this, xPos, zPos):
			(canAddRandomPoints()||iInGallery)?Utils.pow(Math.cos(xPos/(iNumXValues*0.2)), 2.0)*0.5+
					Utils.pow(Math.cos(zPos/(iNumZValues*0.2)), 2.0)-(Math.cos(zPos/(iNumZValues*0.5))):0;
	}

	private void initGridIndex(int numXValues, int numZValues)
	{
		for ( int t=0; t<=numXValues; t++ )
		{
			if ( gridIndex.get(t)==null )
			{
				gridIndex.set(t, new CellsRow());

				for ( int xx=0; xx<=numZValues; xx++ )
					(gridIndex.getPCells(t)).add(new Integer(-1));
			}
		}
	}

	private void internalSetGridIndex(int xPos, int zPos, int index)
	{
		// Columns are created on demand with MAXALLOWEDCELLS empty slots, so any Z position can be
		// set.
		if ( gridIndex.get(xPos)==null )
		{
			gridIndex.set(xPos, new CellsRow());

			for ( int t=0; t<MAXALLOWEDCELLS; t++ )
				gridIndex.getPCells(xPos).add(new Integer(-1));
		}

		gridIndex.getPCells(xPos).setCells(zPos, index);
	}

	private static int searchValue(int count, double[] values, double value)
	{
		for ( int t=0; t<count; t++ )
			if ( values[t]==value )
				return count;

		// Add distinct item
		values[count]=value;

		return count+1;
	}

	private void setGridIndex(int xPos, int maxXValues, int maxZValues, double[] xValues, double[] zValues)
	{
		int xx=SearchSorted(maxXValues, xValues, getXValues().getValue(xPos));

		if ( xx!=-1 )
		{
			int zz=SearchSorted(maxZValues, zValues, getZValues().getValue(xPos));

			if ( zz!=-1 )
				gridIndex.getPCells(xx+1).setCells(zz+1, xPos);
		}
	}

	/**
	 * Selection sort of positions 1 to max-1, with position 0 left in place.
	 */
	private static void sortValues(int max, double[] values)
	{
		for ( int t=1; t<(max-1); t++ )
		{
			double min=values[t];

			int nIndex=t;

			for ( int x=t+1; x<max; x++ )
				if ( values[x]<min )
				{
					min=values[x];
					nIndex=x;
				}

			if ( nIndex!=t )
			{
				values[nIndex]=values[t];
				values[t]=min;
			}
		}
	}

	/**
	 * Linear search that returns a 1-based column, the same numbering the regular grid uses.
	 */
	private static int valuePosition(int max, double[] list, double value)
	{
		int result=0;

		while ( !(value==list[result]) && (result<max) )
			result++;

		return result+1;
	}

	@Override
	protected void addSampleValues(int numValues)
	{
		// iInGallery is raised so canCreateValues succeeds, then restored even if creation throws.
		// n is capped, giving at most n by n points.
		if ( numValues>0 )
		{
			boolean old=iInGallery;
			iInGallery=true;

			try
			{
				int n=Math.min(MAXALLOWEDCELLS, numValues);
				createValues(n, n);
			}
			finally
			{
				iInGallery=old;
			}
		}
	}

	@Override
	protected void addValues(ArrayList rawValues)
	{
		// Grid dimensions are copied only when the first source is exactly a Contour.
		if ( rawValues.get(0).getClass()==Contour.class )
		{
			iNumXValues=((Custom3DGrid)rawValues.get(0)).iNumXValues;
			iNumZValues=((Custom3DGrid)rawValues.get(0)).iNumZValues;
		}

		super.addValues(rawValues);

		fillGridIndex();
		invalidate();
	}

	protected boolean backFaced()
	{
		boolean isInverted=chart.getAxes().getDepth().getInverted();

		// A rotation strictly between 90 and 270 degrees flips the result, so at 180 with a
		// non-inverted depth axis the grid counts as back-faced.
		if ( (chart.getAspect().getRotation()>90) &&
				(chart.getAspect().getRotation()<270) )
			if (isInverted)
				isInverted=false;
			else
				isInverted=true;

		return isInverted;
	}

	protected boolean canCreateValues()
	{
		return canAddRandomPoints()||iInGallery||yCalculator!=null;
	}

	@Override
	public void clear()
	{
		super.clear();
		vxValues.setOrder(ValueListOrder.NONE);
		clearGridIndex();
	}

	public void createValues(int numXValues, int numZValues)
	{
		if ( canCreateValues() )
		{
			iNumXValues=numXValues;
			iNumZValues=numZValues;

			// Points are added Z row by Z row from 1 inside one update batch. For example,
			// createValues(3, 2) adds 6 points.
			beginUpdate();
			clear();

			for ( int z=1; z<=iNumZValues; z++ )
				for ( int x=1; x<=iNumXValues; x++ )
					add(x, getXZValue(x, z), z);

			endUpdate();
			createDefaultPalette(iPaletteSteps);
		}
	}

	@Override
	public void doBeforeDrawChart()
	{
		super.doBeforeDrawChart();

		// Rebuilt on every draw so the index follows edits to the X and Z values.
		if (getCount()>0)
			fillGridIndex();
	}

	protected double doGetYValue(int xx, int zz)
	{
		return yCalculator!=null?yCalculator.calculate(this, xx, zz):0;
	}

	protected boolean existFourGridIndex(int xx, int zz)
	{
		boolean result=false;

		// The corners are checked in the order (xx,zz), (xx+iNextXCell,zz),
		// (xx+iNextXCell,zz+iNextZCell), (xx,zz+iNextZCell), stopping at the first missing one.
		if ( (gridIndex.get(xx)!=null)&&(gridIndex.get(iNextXCell+xx)!=null) )
		{
			valueIndex0=gridIndex.getPCells(xx).getCells(zz);

			if ( valueIndex0>-1 )
			{
				valueIndex1=gridIndex.getPCells(iNextXCell+xx).getCells(zz);

				if ( valueIndex1>-1 )
				{
					valueIndex2=gridIndex.getPCells(iNextXCell+xx).getCells(iNextZCell+zz);

					if ( valueIndex2>-1 )
					{
						valueIndex3=gridIndex.getPCells(xx).getCells(iNextZCell+zz);

						if ( valueIndex3>-1 )
							result=true;
					}
				}
			}
		}

		return result;
	}

	/*
	 * Rebuilds the grid index from the X and Z values and
	 * updates the number of X and Z values.
	 */
	public void fillGridIndex()
	{
		XZCount info;
		double minX=getXValues().getMinimum();
		double minZ=getZValues().getMinimum();

		// Clearing first keeps indices of removed points from surviving in the table.
		clearGridIndex();

		if ( irregularGrid )
			info=fillIrregularGrid(minX, minZ);
		else
			info=fillRegularGrid(minX, minZ);

		if ( info.xCount!=iNumXValues )
			iNumXValues=info.xCount;

		if ( info.zCount!=iNumZValues )
			iNumZValues=info.zCount;
	}

	public int getIndex(int x, int z)
	{
		return gridIndex.getPCells(x)!=null?gridIndex.getPCells(x).getCells(z):-1;
	}

	public boolean getIrregularGrid()
	{
		return irregularGrid;
	}

	/** %R
	 * The NumXValues value defines how
	 * many points fall within the X range of the Series. Its default is 10 points.
	 */
	public int getNumXValues()
	{
		return iNumXValues;
	}

	/** %R
	 * The NumZValues value defines how many points fall within the Z range of
	 * the Custom3DGrid series. Its default is 10 points.
	 */
	public int getNumZValues()
	{
		return iNumZValues;
	}

	protected boolean isValidSeriesSource(ISeries value)
	{
		return value instanceof Custom3DGrid;
	}

	@Override
	protected int numSampleValues()
	{
		return iNumXValues;
	}

	public void reCreateValues()
	{
		createValues(iNumXValues, iNumZValues);
	}

	/** %R
	 * Remove Y calculator interface implementation.
	 */
	public void removeYCalculator()
	{
		yCalculator=null;
	}

	public void setIndex(int x, int y, int value)
	{
		if ( x<0 || x>=MAXALLOWEDCELLS || y<0 || y>=MAXALLOWEDCELLS )
			return;

		internalSetGridIndex(x, y, value);
	}

	public void setIrregularGrid(boolean value)
	{
		irregularGrid=setBooleanProperty(irregularGrid, value);
	}

	public void setNumXValues(int value)
	{
		if ( iNumXValues!=value )
		{
			iNumXValues=value;

			// Changing either count regenerates the data, but only when canCreateValues allows it.
			reCreateValues();
		}
	}

	public void setNumZValues(int value)
	{
		if ( iNumZValues!=value )
		{
			iNumZValues=value;

			reCreateValues();
		}
	}

	/** %R
	 * Sets Y calculator interface implementation.
	 */
	public void setYCalculator(YCalculator value)
	{
		yCalculator=value;
	}
}
