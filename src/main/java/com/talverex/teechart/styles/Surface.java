/*
 * Draws a grid of Y values laid over X and Z as filled four-corner cells, or as waterfall lines,
 * wire frames or dots, with optional side walls that reach down to the vertical-axis origin.
 * draw() prepares the canvas, draws the sides that sit behind, then the cells, then the sides in
 * front. The cells are drawn either in the order that cellsOrientation gives or in Z-value order
 * through drawAllSorted. cellsOrientation also sets iNextXCell and iNextZCell, which the index
 * lookups in drawCell use. drawCell needs fourGridIndex or its own waterfall lookup to fill
 * valueIndex0..3 and the shared points array, which drawTheCell then reads.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.languages.Language;

/** 
 * Renders a moving cells structure 
 */
public class Surface extends Custom3DGrid {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Start, end and step for the X and Z loops; the end is exclusive, and since the loops test
	 * with != the end must be reachable from the start by repeated steps.
	 */
	public final class CellsOrientation {
		public int InitZ, EndZ, IncZ, InitX, EndX, IncX;
	}
	
	/**
	 * One side-wall corner: the value's screen position, the point at the same x but at the origin
	 * y, and its Z depth.
	 */
	final class SidePoint {
		Point valuePos;
		Point originPos;
		int z;
	}
	
	/**
	 * Scratch corners of the cell being drawn, written by fourGridIndex or drawCell and read by
	 * drawTheCell; it is transient, so readResolve allocates it again.
	 */
	private transient Point [] points;
	/**
	 * Screen Y of the side-wall floor, set by drawSides before any side helper reads it.
	 */
	private int tmpYOrigin;
	
	private boolean dotFrame;
	private boolean hideCells = false;
	
	private boolean smoothPalette;
	private ChartBrush sideBrush;
	
	protected ChartPen sideLines;
	
	/**
	 * True when every cell uses the series brush as it is (no colour range and no palette, or the
	 * brush has an image); prepareCanvas sets it and drawCell reads it to skip per-cell colouring.
	 */
	private transient boolean sameBrush;
	private ChartPen waterLines;
	private boolean bWaterFall;
	private boolean wireFrame;
	/**
	 * tmpBackRange is set by inRangeRotation for rotations between 150 and 210; drawAllSorted
	 * derives tmpBackCompare from it, and compare reads tmpBackCompare to reverse the sort order.
	 */
	private boolean tmpBackCompare, tmpBackRange;

	public Surface() {
		this((IBaseChart)null);
	}
	
	public Surface(IBaseChart c) {
		super(c);
		points = new Point[4];
		// Offsets to the neighbour column and row of a cell; cellsOrientation and drawCells
		// overwrite them before each pass.
		this.iNextXCell= -1;
		this.iNextZCell = -1;
	}
	
	/**
	 * With idx of -1 it leaves returnVY untouched and returns depth 0; otherwise it sets returnVY
	 * to the value's screen x at the floor y and returns the Z position.
	 */
	private int calcOnePoint(int idx, Point returnVX, Point returnVY) {
		int z=0;
		
		if (idx!=-1) {
			returnVY.x = calcPointPos(idx).x;
			returnVY.y = tmpYOrigin;
			
			z = calcZPos(idx);
		}
		
		return z;
	}

	/**
	 * Looks up the value at grid (xpos, zpos), projects it, and pairs it with a point directly
	 * below it at originPos, so a side box can run from the surface down to the floor.
	 */
	private SidePoint calcOnePoint(int xpos, int zpos, int originPos) {	
		final int idx = getIndex(xpos, zpos);
		
		final SidePoint sp = new SidePoint();
		sp.valuePos = calcPointPos(idx);
		sp.originPos = new Point(sp.valuePos.x, originPos);		
		sp.z = calcZPos(idx);
		
		return sp;
	}
	
	/**
	 * Maps the value's X through the horizontal axis and its Y through the vertical axis to
	 * pixels; index must be a valid position in both value lists.
	 */
	private Point calcPointPos(int index) {
		return new Point(getHorizAxis().calcXPosValue(vxValues.value[index]),
				getVertAxis().calcYPosValue(vyValues.value[index]));
	}

	/**
	 * An empty slot (x of -1) compares equal to everything. Otherwise the cell whose corner has
	 * the larger Z value sorts first: with ma=5 and mb=2 the result is -1, and tmpBackCompare
	 * turns it into 1.
	 */
	private int compare(int i, int j, Point[] a) {
	
		if (a[i].x != -1) {
			if (a[j].x != -1) {
				final ValueList zvalues = getZValues();

				final double ma = zvalues.getValue(getIndex(a[i].x, a[i].y));
				final double mb = zvalues.getValue(getIndex(a[j].x, a[j].y));

				int result;
				
				if (ma < mb) result = 1;
				else if (ma > mb) result = -1;
				else result = 0;
				
				if (tmpBackCompare) result = -result;
				
				return result;
			}
		}

		return 0;	

	}

	private void drawAllCells() {
		
		final CellsOrientation ort = cellsOrientation();
				
		// True only with perspective on, an engine without full rotation and a rotation that is a
		// multiple of 180.
		final boolean fastPaint = perspectiveCorrection();
		
		if (fastPaint) {
			
			// Trace with InitX=2, EndX=6, IncX=1: the columns are drawn in the order 2, 5, 3, 4,
			// and the loop stops when iinicio and iizquierda both reach 4.
			int iderecha = ort.InitX;
			int iizquierda = ort.EndX;
			int iinicio = ort.InitX;
			
			boolean ileft = true;
			
			// Alternate columns from both ends towards the middle.
			do {
				for (int z=ort.InitZ; z!=ort.EndZ; z+=ort.IncZ) {
					drawCell(iderecha, z);
				}
						
				if (ileft) {
					iderecha = iizquierda - ort.IncX;
					iizquierda = iderecha;
				} else {
					iderecha = iinicio + ort.IncX;
					iinicio = iderecha;
				}
				
				ileft = !ileft;
				
			} while (iinicio != iizquierda);
		} else {
			for (int x=ort.InitX; x!=ort.EndX; x+=ort.IncX) {
				for (int z=ort.InitZ; z!=ort.EndZ; z+=ort.IncZ) {
					drawCell(x, z);
				}
			}
		}
	}

	private void drawAllSorted() {
		int i = 0;			
		int tmpNum;
				
		// An N by M grid has (N-1)*(M-1) cells. For example, 10x10 values give 81 cells. In
		// waterfall mode every Z row is visited, giving (N-1)*M slots. The loops below fill
		// exactly one slot per visited cell.
		tmpNum = (iNumXValues - 1) * (iNumZValues - (bWaterFall ? 0 : 1));
		// With no old array this is just a new array of tmpNum empty slots, which the loops below
		// fill.
		Point[] a = updateArray(tmpNum, null);

		try {
			// This must run before the waterfall test below, because it sets iNextXCell.
			final CellsOrientation ort = cellsOrientation();

			int i2 = 0;
			int z;
			
			for (int x=ort.InitX; x!=ort.EndX; x+=ort.IncX) {
				for (z=ort.InitZ; z!=ort.EndZ; z+=ort.IncZ) {
					// A waterfall line needs only two X-adjacent points, so its last Z row counts too.
					if (bWaterFall ? (getIndex(x, z) > -1) && (getIndex(iNextXCell + x, z) > -1)
							: existFourGridIndex(x, z)) {
						// A slot keeps the cell's grid x and z; (-1, -1) marks a slot whose cell
						// has too few corners.
						a[i2] = new Point(x, z);
					} else {
						a[i2] = new Point(-1, -1);
					}
					i2++;
				}
			}

			// Set before sorting because compare reads it; an inverted depth axis flips the
			// back-range choice.
			if (chart.getAxes().getDepth().getInverted()) {
				tmpBackCompare = !tmpBackRange;
			} else {
				tmpBackCompare = tmpBackRange;
			}

			// Sorting every slot by Z value gives a back-to-front painter's order, and the cells
			// are then drawn in that order.
			sortCells(0, tmpNum - 1, a);

			for (i=0; i < tmpNum; i++) {
				drawCell(a[i].x, a[i].y);
			}
		} catch (Throwable t) {
			throw t;
		} finally {
			a = null;
		}
	}

	/**
	 * Walks the cells like cellsOrientation, but the Z direction comes from the depth-axis
	 * inversion. For example, with iNumXValues=4 drawn forward, x runs from 2 to 4 and
	 * iNextXCell=-1 pairs each column with the one before it.
	 */
	private void drawCells() {		
		
		// Outside waterfall mode one Z row is skipped, because each cell spans a row and its
		// neighbour.
		int zSize = bWaterFall ? 0 : 1;
		
		if (chart.getAxes().getDepth().getInverted()) {
			this.iNextZCell = 1;

			if (!drawValuesForward()) {
				iNextXCell= 1;
				for (int x=iNumXValues - 1; x>=1; x--) {
					for (int z=1; z <= this.iNumZValues - zSize; z++) {
						drawCell(x,z);
					}
				}
			} else {
				iNextXCell= -1;
				for (int x=2; x<=iNumXValues; x++) {
					for (int z=1; z <= this.iNumZValues - zSize; z++) {
						drawCell(x,z);
					}
				}
			}
		} else {

			this.iNextZCell = -1;

			if (!drawValuesForward()) {
				this.iNextXCell= 1;
				for (int x=iNumXValues - 1; x>=1; x--) {
					for (int z=this.iNumZValues; z>=zSize + 1; z--) {
						drawCell(x,z);
					}
				}				
			} else {
				this.iNextXCell= -1;
				for (int x=2; x<=iNumXValues; x++) {
					for (int z=this.iNumZValues; z>=zSize + 1; z--) {
						drawCell(x,z);
					}
				}
			}
		}
		
	}

	private boolean drawFrontSideFirst(int z) {
        Point[] p = { new Point(), new Point(), new Point(), new Point() };

        final IGraphics3D g = chart.getGraphics3D();
        final Rectangle r = chart.getChartRect();

        // calc3DPos writes the projected positions into the elements of p. The cull
        // result tells whether this Z plane faces the viewer.
        g.calc3DPos(p[0], r.getRight(), r.getTop(), z);
        // The bottom edge is pushed down by the bottom wall's size, so the facing test covers the
        // wall too.
        final int bottompos = r.getBottom() + chart.getWalls().calcWallSize(chart.getAxes().getBottom());
        g.calc3DPos(p[1], r.getRight(), bottompos, z);
        g.calc3DPos(p[2], r.getLeft(), bottompos, z);
        
        return !Graphics3D.cull(p);
    }

	/**
	 * Builds a quad from two grid points and their floor projections, and paints it only when the
	 * cull test on the projected quad returns true.
	 */
	private void drawSideCell(int x1, int z1, int x2, int z2, int originY, IGraphics3D g) {
		
		SidePoint p1 = calcOnePoint(x1,z1, originY);
		SidePoint p2 = calcOnePoint(x2,z2, originY);
		
		Point[] p = { g.calc3DPoint(p1.valuePos, p1.z),
					  g.calc3DPoint(p1.originPos, p1.z),
                      g.calc3DPoint(p2.originPos, p2.z),
                      g.calc3DPoint(p2.valuePos, p2.z) };

        if (Graphics3D.cull(p)) {
            g.polygon(p);
        }
	}

	/**
	 * draw calls this twice, with after false before the cells and true after them. Each wall
	 * condition is true in exactly one of the two calls, so each wall is drawn once, either behind
	 * or in front of the cells.
	 */
	private void drawSides(boolean after) {
		
		int qpos;
		
		final IGraphics3D g = chart.getGraphics3D();		
		
		g.setBrush(sideBrush);
		g.setPen(getSideLines());
		
		// The floor is the minimum Y value, or the maximum when the vertical axis is inverted, so
		// the walls always reach the visual bottom.
		tmpYOrigin = calcYPosValue(getVertAxis().getInverted() ? vyValues.getMaximum() : vyValues.getMinimum() );

		boolean left = chart.drawLeftWallFirst();
		boolean right = chart.drawRightWallAfter();
		
		// The left wall goes in the first call when the chart draws the left wall first, and
		// otherwise in the second; its column is 1 or iNumXValues depending on horizontal-axis
		// inversion.
		if ((left && !after) || (!left && after)) {
			qpos = getHorizAxis().getInverted() ? iNumXValues : 1; 
			drawZSide(qpos);
		}
		
		if ((right && !after) || (!right && after)) {
			qpos = getHorizAxis().getInverted() ? 1 : iNumXValues; 
			drawZSide(qpos);
		}
		
		// The front wall sits at depth endZ; the back wall tested below sits at depth 0.
		final boolean front = !drawFrontSideFirst(endZ);
		
		if ((front && after) || (!front && !after)) {
			qpos = chart.getAxes().getDepth().getInverted() ? 1 : iNumZValues; 
			drawXSide(qpos);
		}
		
		final boolean back = !drawFrontSideFirst(0);
		
		if ((back && !after) || (!back && after)) {
			qpos = chart.getAxes().getDepth().getInverted() ? iNumZValues : 1;
			drawXSide(qpos);

			// Draw one vertical line to fill the internal line.
			SidePoint last = calcOnePoint(iNumXValues, qpos, tmpYOrigin);
			// Draws from the last column's value down to the floor at the back row's depth.
			g.verticalLine(last.valuePos.x, last.valuePos.y, tmpYOrigin, last.z);
		}
	}

	/**
	 * z0 is the depth of the cell's first row and z1 that of its neighbour row; the waterfall
	 * branch uses only z0.
	 */
	private void drawTheCell(int z0, int z1) {		
		final IGraphics3D g = chart.getGraphics3D();
		
		if (bWaterFall) {
			final int iEndPos = getVertAxis().iEndPos;
			
			// The fill plane runs from the line down to the end of the vertical axis with the pen
			// hidden; the outline is drawn after it with the series pen.
			if (!wireFrame) {
				g.getPen().setVisible(false);
				g.plane(points[0], points [1], new Point(points[1].x, iEndPos), new Point(points[0].x,iEndPos), z0);
			}

			g.setPen(getPen());
			
			g.line(points[0], points[1], z0);
			
			if (waterLines != null && waterLines.getVisible()) {
				g.setPen(waterLines);
				g.verticalLine(points[0].x, points[0].y, iEndPos, z0);
				g.verticalLine(points[1].x, points[1].y, iEndPos, z0);
			}
			
		} else {
			// Each corner pixel takes its own value's colour, not the cell colour.
			if (dotFrame) {
				g.setPixel(points[0].x, points[0].y, z0, getValueColor(valueIndex0));
				g.setPixel(points[1].x, points[1].y, z0, getValueColor(valueIndex1));
				g.setPixel(points[2].x, points[2].y, z1, getValueColor(valueIndex2));
				g.setPixel(points[3].x, points[3].y, z1, getValueColor(valueIndex3));
	        } else {
				g.planeFour3D(z0, z1, points);
	        }			
		}
	}

	/**
	 * One side box for each pair of neighbouring columns at row pz; iNumXValues=3 gives the pairs
	 * (2,1) and (3,2).
	 */
	private void drawXSide(int pz) {
	
		SidePoint p1,p2;
		
		for (int x=2; x<=iNumXValues; x++) {
            p2 = calcOnePoint(x, pz, tmpYOrigin);
            p1 = calcOnePoint(x - 1, pz, tmpYOrigin);
            drawSidePortion(p2, p1);
        }
	}

	/**
	 * Goes from the last Z row down to 2, drawing one box between rows z and z-1 at column pos.
	 */
	private void drawZSide(int pos) {
	
		SidePoint p1,p2;
		
		for (int z=this.iNumZValues; z>=2 ; z--) {
            p1 = calcOnePoint(pos, z, tmpYOrigin);
            p2 = calcOnePoint(pos, z-1, tmpYOrigin);
			drawSidePortion(p1, p2);
		}
	}

	private static void fastDraw() {
		//Sorry, cannot do it.
	}

	/**
	 * True when the rotation is strictly within 30 degrees of 0 or 180. For example, 180 gives
	 * true with tmpBackRange true, 345 gives true with tmpBackRange false, and 90 gives false.
	 */
	private boolean inRangeRotation() {
		
		tmpBackRange = chart.getAspect().getRotation() > 150 && chart.getAspect().getRotation() < 210;
		
		return tmpBackRange ||
				chart.getAspect().getRotation() < 30 ||
				chart.getAspect().getRotation() > 330;
	}

	private boolean perspectiveCorrection() {
		boolean result = false;
		final boolean perspective = !chart.getGraphics3D().getSupportsFullRotation() && chart.getAspect().getPerspective() > 0;
		
		if (perspective) {
			// The modulo folds whole turns, so a rotation of 540 counts as 180.
			final int totalRotation = chart.getAspect().getRotation() % 360;
		
			result = (totalRotation == 360 || totalRotation == 180 || totalRotation == 0);			
		} else {
			result = perspective;
		}
		
		return result;
	}

	/**
	 * Sets the pen, the brush and sameBrush for the whole pass; it must run before drawCell reads
	 * sameBrush.
	 */
	private void prepareCanvas() {

		IGraphics3D g = chart.getGraphics3D();
		
		preparePen(g);

		g.setBrush(getBrush());
		g.getBrush().setColor(getColor());

		sameBrush = (!bUseColorRange && !bUsePalette) || (g.getBrush().getImage() != null);

		// Wire and dot frames hide the fill, so only the lines or pixels show.
		if (wireFrame || dotFrame) g.getBrush().setVisible(false);
	}

	/**
	 * The pen is switched on for wire and dot frames even when the series pen is hidden, because
	 * those modes draw only with the pen.
	 */
	private void preparePen(IGraphics3D g) {
		if (getPen().getVisible() || wireFrame || dotFrame)
			g.setPen(getPen());
		else
			g.getPen().setVisible(false);
	}

	/**
	 * Quicksort on a[left..right] using compare. The pivot is held as an index, so when its
	 * element is swapped the index follows it and later comparisons still use the pivot cell.
	 */
	private void sortCells(int left, int right, Point[] a) {

		int le = left;
		int ri = right;
		int tmpPivot = (le + ri) >> 1;

		while (le < ri) {
			while (compare(le, tmpPivot, a) < 0) {
				le++;
			}

			while (compare(tmpPivot, ri, a) < 0) {
				ri--;
			}
			
			if (le < ri) {
				Point tmpSwap;
				tmpSwap = a[le];
				a[le] = a[ri];
				a[ri] = tmpSwap;

				if (le == tmpPivot)
					tmpPivot = ri;
				else if (ri == tmpPivot)
					tmpPivot = le;
			}
			
			if (le <= ri) {
				le++;
				ri--;
			}
		}
		
		if (left < ri)
			sortCells(left, ri, a);
		
		if (le < right)
			sortCells(le, right, a);
	}

	@Override
	public void assign(Series v) {
		// Copies the Surface-only settings, including the side-lines pen reference, and then the
		// base properties.
		if (v instanceof Surface) {
			Surface s = this;
			
			s.setChart(((Surface)v).getChart());
			s.setDotFrame(((Surface)v).getDotFrame());
			s.setHideCells(((Surface)v).getHideCells());
			s.setSideLines(((Surface)v).getSideLines());
			s.setSmoothPalette(((Surface)v).getSmoothPalette());
			s.setWaterFall(((Surface)v).getWaterFall());
			s.setWireFrame(((Surface)v).getWireFrame());
		}
		
		super.assign(v);
	}

	/**
	 * Example without waterfall and with 10 Z values: back-faced gives z from 1 to 9, otherwise z
	 * from 10 down to 2. Forward X runs from 2 to RealXSize with iNextXCell=-1; backward X runs
	 * from RealXSize-1 down to 1 with iNextXCell=1.
	 */
	public CellsOrientation cellsOrientation() {
		 CellsOrientation result = new CellsOrientation();
		 
		 // In waterfall mode every Z row is drawn, since each line needs only X neighbours.
		 int tmpFast = getWaterFall() ? 0 : 1;
		 
		 // Both sizes are capped by the grid index size.
		 int RealZSize = Math.min(iNumZValues, gridIndex.size());
		 int RealXSize = Math.min(iNumXValues, gridIndex.size());
		 
		 if (backFaced()) {
			 this.iNextZCell = 1; 
			 result.InitZ = 1;
			 result.EndZ = RealZSize - tmpFast + 1;
			 result.IncZ = 1;
			   
		 } else {
			  this.iNextZCell= -1; 
			  result.InitZ = RealZSize;
			  result.EndZ = 0 + (tmpFast + 1 - 1);
			  result.IncZ = -1;
		  }
		    
		  if (drawValuesForward()) {
			  this.iNextXCell = -1;
			  result.InitX = 2;
			  result.EndX = RealXSize + 1;
			  result.IncX = 1;
		  } else {
			  this.iNextXCell = 1;
			  result.InitX = RealXSize - 1;
			  result.EndX = 0;
			  result.IncX = -1;
		  }
		    
		  return result;
	}

	@Override
	public void createSubGallery(Gallery g) {
		super.createSubGallery(g);
		
		g.createSubChart(Language.getString("WireFrame"));
		g.createSubChart(Language.getString("DotFrame"));
		g.createSubChart(Language.getString("Sides"));
		g.createSubChart(Language.getString("NoBorder"));
	}

	@Override
	protected void draw() {
		if (getCount() > 0) {
			prepareCanvas();
			
			final boolean drawSides = shouldDrawSides();
			
			// With full rotation the first side pass and the cell pass go through fastDraw, and
			// only the second side pass runs.
			if (chart.getGraphics3D().getSupportsFullRotation()) {
				fastDraw();
			} else {
				if (drawSides) drawSides(false);
				
				// Depth sorting is used only when hideCells is set and the view is near the front
				// or the back.
				if (hideCells && inRangeRotation()) {
					drawAllSorted();
				} else {
					drawAllCells();
				}
			}
			
			if (drawSides) drawSides(true);
		}
	}
	
	public void drawCell(int x, int z) {
		int z1 = 0;
	
		boolean fourPoints=false;
		
		// A waterfall segment needs only the value and its X neighbour in the same row; other
		// modes need all four corners.
		if (bWaterFall) {
			valueIndex0 = getIndex(x, z);
			
			if (valueIndex0 > -1) {
				valueIndex1 = getIndex(iNextXCell + x, z);

				
				if (valueIndex1 > -1) {
					points[0] = calcPointPos(valueIndex0);
					points[1] = calcPointPos(valueIndex1);
					fourPoints = true;
				}
			}
		} else {
			fourPoints = fourGridIndex(x, z);
			if (fourPoints) z1 = calcZPos(valueIndex2);
		}
		
		if (fourPoints) {
			Color col = getValueColor(valueIndex0);
			
			// Cells whose first corner has a null colour are skipped.
			if (!col.isNull()) {
				
				final int z0 = calcZPos(valueIndex0);

				if (!sameBrush) {
					if (smoothPalette) {
						// The colour comes from the mean of the four corner Y values; for example,
						// corners 1, 2, 3 and 6 give 3.0.
						col = getValueColorValue((vyValues.value[valueIndex0] +
								vyValues.value[valueIndex1] +
								vyValues.value[valueIndex2] +
								vyValues.value[valueIndex3]) * 0.25);
					}
					
					if (wireFrame) {
						// A translucent pen or brush keeps its own alpha and takes the cell's
						// colour.
						Color color = (getPen().getColor().getAlpha() < 255) ?
								Color.fromArgb(getPen().getColor().getAlpha(), col) : col;
								chart.getGraphics3D().getPen().setColor(color);
					} else { 
						Color color = (getBrush().getColor().getAlpha() < 255) ?
								Color.fromArgb(getBrush().getColor().getAlpha(), col) : col;
								chart.getGraphics3D().getBrush().setColor(color);
					}
				} else {
					if (wireFrame) {						
						chart.getGraphics3D().getBrush().setVisible(false);
						
						Color color = (getPen().getColor().getAlpha() < 255) ?
								Color.fromArgb(getPen().getColor().getAlpha(), col) : col;
								chart.getGraphics3D().getPen().setColor(color);
					}
				}
				
				drawTheCell(z0, z1);
			}
		}
	}
	
	
	/**
	Draws a single side box, between Z0 and Z1.
	*/
	protected void drawSidePortion(SidePoint p0, SidePoint p1) {
		// The corner order value0, floor0, floor1, value1 closes the quad around its edge.
		Point[] p = { p0.valuePos, p0.originPos, p1.originPos, p1.valuePos };
		chart.getGraphics3D().planeFour3D(p0.z, p1.z, p);
	}

	/**
	 * Depends on existFourGridIndex setting valueIndex0..3; when any corner is missing it returns
	 * false and leaves points unchanged.
	 */
	protected boolean fourGridIndex(int x, int z) {
		boolean result = true;
		
		if (existFourGridIndex(x,z)) {
			points[0] = calcPointPos(valueIndex0);
			points[1] = calcPointPos(valueIndex1);
			points[2] = calcPointPos(valueIndex2);
			points[3] = calcPointPos(valueIndex3);
		} else {
			result = false;
		}
		
		return result;
	}

	@Override
	public String getDescription() {
		return Language.getString("GallerySurface");
	}

	public boolean getDotFrame() {
		return dotFrame;
	}

	public boolean getHideCells() {
		return hideCells;
	}

	public ChartBrush getSideBrush() {
		// Created on first use; shouldDrawSides calls this getter, so each draw creates it if
		// needed.
		if (sideBrush == null) sideBrush = new ChartBrush(chart, false);
		return sideBrush;
	}

	public ChartPen getSideLines() {
		if (sideLines == null) sideLines = new ChartPen(chart, Color.WHITE, false);
		return sideLines;
	}

	public boolean getSmoothPalette() {
		return smoothPalette;
	}

	public boolean getWaterFall() {
		return bWaterFall;
	}

	public ChartPen getWaterLines() {
		if (waterLines==null) waterLines = new ChartPen(chart, Color.BLACK);

		return waterLines;
	}

	public boolean getWireFrame() {
		return wireFrame;
	}

	@Override
	public void prepareForGallery(boolean clone) {
		super.prepareForGallery(clone);

		// The gallery preview uses a 10 by 10 sample grid.
		this.iInGallery= true;
		
		createValues(10, 10);
		
	}

	@Override
	protected void prepareLegendCanvas(IGraphics3D g,
			int tmpZ,
			Color tmpColor, 
			ChartBrush tmpBrush) {
		super.prepareLegendCanvas(g, tmpZ, tmpColor, tmpBrush);
		
		preparePen(g);
	}

	@Override
	protected Object readResolve() {
		// points is transient, so after deserialization it is allocated again before any drawing.
		points = new Point[4];
		return super.readResolve();
	}

	@Override
	public void setChart(IBaseChart c) {
		super.setChart(c);
		
		// Only the side brush and water lines are re-pointed, and only when they already exist.
		if (sideBrush!=null) sideBrush.setChart(c);
		if (waterLines!=null) waterLines.setChart(c);
	}

	public void setDotFrame(boolean value) {
		// Dot and wire frames exclude each other, and turning either on makes the series pen
		// visible.
		if (value) {
			getPen().setVisible(true);
			wireFrame = false;
		}

		dotFrame = setBooleanProperty(dotFrame, value);
	}

	public void setHideCells(boolean value) {
		hideCells = setBooleanProperty(hideCells, value);
	}

	public void setSideLines(ChartPen sideLines) {
		this.sideLines = sideLines;
	}

	public void setSmoothPalette(boolean value) {
		smoothPalette = setBooleanProperty(smoothPalette, value);
	}

	@Override
	public void setSubGallery(int index) {
		// Indices 2 to 5 choose wire frame, dot frame, visible side brush and a hidden border; any
		// other index goes to the base class.
		switch (index) {
		case 2 : setWireFrame(true); break;
		case 3 : setDotFrame(true); break;
		case 4 : getSideBrush().setVisible(true); break;
		case 5 : getPen().setVisible(false); break;
		default : super.setSubGallery(index);
		}		
	}

	public void setWaterFall(boolean value) {
		bWaterFall = setBooleanProperty(bWaterFall, value);
	}

	public void setWireFrame(boolean value) {
		if (value) {
			getPen().setVisible(true);
			dotFrame = false;
		}

		wireFrame = setBooleanProperty(wireFrame, value);
	}

	protected boolean shouldDrawSides() {
		// Sides are drawn when either the side brush or the side pen is visible.
		return (getSideBrush()!=null && getSideBrush().getVisible()) || 
				(sideLines!=null && sideLines.getVisible());
	}

	/**
	 * Returns a new array of tmpNum slots that holds the first min(tmpNum, old length) entries of
	 * tmpP0. For example, tmpNum 5 with an old length of 3 copies 3 entries and leaves 2 slots
	 * null.
	 */
	protected Point[] updateArray(int tmpNum, Point[] tmpP0) {
    	Point[] tmpResult;
    	int limit;

    	tmpResult = new Point[tmpNum];
    	
    	if (tmpP0 != null && tmpP0.length != 0) {
    		int i = 0;
    		
    		limit = (tmpNum < tmpP0.length) ? tmpNum : tmpP0.length;
    		
    		int u = 0;
    		
    		for (i=0; i < limit; i++) {
    			tmpResult[i] = tmpP0[u];
    			u++;
    		}
    	}
    	
    	return tmpResult;
	}	
}
