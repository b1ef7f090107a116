/*
 * Draws a grid series whose cells are coloured by value, with X values as columns and Z values as
 * rows. draw() works out a visible rectangle from the axes. For a regular grid it then paints a
 * bitmap with one pixel per cell (fillBitmap, drawBitmap); for an irregular grid it fills each
 * cell rectangle (drawCellByCell, cellBounds). Grid lines are overlaid by drawGrid when the pen is
 * visible. The data extent comes from getMin/MaxX/ZValue, which combine calcXVal/calcZVal with
 * calcMinValue/calcMaxValue, and calcXVal/calcZVal also set the regular-step fields that clicked()
 * reads to map a point back to a cell.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Image;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.languages.Language;

public class ColorGrid extends Custom3DGrid {

	private static final long serialVersionUID = 1L;
	private ChartBrush cBrush;
	/**
	 * Spacing, in cells, between drawn grid lines; drawMark uses half of it as the mark offset in
	 * irregular grids.
	 */
	private transient double xStep = 1;
	private transient double zStep = 1;
	/**
	 * Reset to 0 by draw and subtracted from the cell counts for the bitmap size, the fillBitmap
	 * loops and the drawGrid line count.
	 */
	private transient int tmpDec;
	/**
	 * When true, each X/Z value is the middle of its cell rather than its lower edge, so cell
	 * edges shift by half a unit.
	 */
	private boolean centered;
	private transient int FXGridEvery;
	private transient int FZGridEvery;
	/**
	 * The regular-step flags and step sizes are written by calcXVal/calcZVal: the flag is true
	 * when the trailing spacings all match within the axis minimum increment, and the step holds
	 * that spacing for clicked().
	 */
	private transient boolean FXRegularSteps;
	private transient boolean FZRegularSteps;
	private transient double FXRegularStep;
	private transient double FZRegularStep;
	private transient boolean FSmoothBitmap = false;

	/**
	 * Image last passed to setImage, returned by getImage.
	 */
	private transient Image bbitmap;

	public ColorGrid() {
		this((IBaseChart) null);
	}

	public ColorGrid(IBaseChart c) {
		super(c);
		// drawMark places each mark box centred on its cell, so the callout line is given zero
		// length.
		getMarks().getCallout().setLength(0);
	}

	/**
	 * Returns the pixel rectangle spanned by the data, which drawCellByCell hands to drawGrid.
	 * When FXStartIndex is 0 it starts at the pixel of the minimum value and extends by pixels per
	 * unit times the data span. Otherwise it clamps to the value range given by the edges of
	 * tempRect.
	 */
	private Rectangle calcDestRectangle(Rectangle tempRect){
		
		double unitRange = 1;
		int second;
		int fourth;
		Axis a = getHorizAxis();
		
		if (FXStartIndex ==0){
			// A zero axis range is replaced by 1 to avoid dividing by zero. Example: axis 0..10
			// over 400 pixels gives 40 px per unit, so a data span of 2..5 starting at pixel 80
			// ends at 80 + 3*40 = 200.
			double iradio =  ((a.getMaximum()-a.getMinimum()==0) ? unitRange : a.getMaximum()-a.getMinimum());
			double tmpval = a.iAxisSize / iradio;
	
			second = a.calcPosValue(getMinXValue());
			
			if (a.getInverted()) { // <--border case then choose which way to go
					fourth = (int)Math.round (second- tmpval *(getMaxXValue()-getMinXValue()));
			}
			else {
					fourth = (int)Math.round(second+ tmpval *(getMaxXValue()-getMinXValue()));
			}
		}
		else{

			second = a.calcPosValue(Math.max(getMinXValue(),calcMinValue(tempRect.getLeft())));
			
			// Irregular grids widen the far edge to at least one unit past the data maximum.
			if (getIrregularGrid()) {
				fourth = a.calcPosValue(Math.max(getMaxXValue()+1, calcMaxValue(tempRect.getRight())));
			}
			else {
				fourth = a.calcPosValue(Math.min(getMaxXValue(), calcMaxValue(tempRect.getRight())));
			}
			
		}

		a = getVertAxis();

		int first;
		int third;

		if (FXStartIndex ==0){
			
			double iradio =  ((a.getMaximum()-a.getMinimum()==0) ? unitRange : a.getMaximum()-a.getMinimum());
		
			double tmpval = a.iAxisSize / iradio;
			
			first = getVertAxis().calcPosValue(getMinZValue());

			// Screen y grows downward, so on a normal axis the top edge lies above first
			// (subtract), while an inverted axis adds.
			if (a.getInverted()){ //<--if it is inverted then use scalefactor to increase the third value
				third = (int)Math.round(first+ tmpval *(getMaxZValue()-getMinZValue()));
			}
			else{
				third = (int)Math.round(first- tmpval *(getMaxZValue()-getMinZValue()));
			}

		}
		else{

			first = a.calcPosValue(Math.max(getMinZValue(),calcMinValue(tempRect.getTop())));
			
			if (getIrregularGrid()){
				third = a.calcPosValue(Math.max(1+getMaxZValue(),calcMaxValue(tempRect.getBottom())));
			}
			else{
				third = a.calcPosValue(Math.min(getMaxZValue(), calcMaxValue(tempRect.getBottom())));
			}
			
		}

		return Rectangle.fromLTRB(second,first,fourth,third);
	}

	/**
	 * Adds the upper-end margin: +0.5 when centred on a regular grid, -0.5 when centred on an
	 * irregular grid, +1 when not centred on a regular grid, and nothing when not centred on an
	 * irregular grid, where calcXVal/calcZVal already added a step. Example: regular grid, not
	 * centred, maximum X 9 gives 10, the far edge of the last cell.
	 */
	private double calcMaxValue(double val) {
		if (getCenteredPoints()) {
			val = val + .5;
			if (getIrregularGrid()) {
				val = val - 1;
			}
		} else {
			if (!getIrregularGrid()) {
				val = val +1;
			}
		}

		return val;
	}

	/**
	 * Centred points move the lower edge half a unit down, so minimum 0 becomes -0.5.
	 */
	public double calcMinValue(double value) {
		return getCenteredPoints() ? value -0.5  : value;		
	}
	
	/**
	 * A regular grid uses the maximum X. An irregular grid estimates the last column's width from
	 * the spacing of the trailing X values and adds it to the maximum. Example: X 0,2,4,6 gives
	 * step 2, which is regular, so the result is 8.
	 */
	private double calcXVal() {
		double tmpValue = 0;

		if (!getIrregularGrid()) {
			tmpValue = getXValues().getMaximum();
		} else {
			// tmpI stays equal to the row count only if the first run of X values is all equal. In
			// that case indexes are multiplied by it so each lookup jumps a whole run to reach the
			// next column.
			int tmpI = getNumZValues();
			int Num = getNumZValues() - 1;
			if (Num >= 1) {
				int first = 1;
				int fSM1 = Num + 1;
				do {
					if (getXValues().getValue(first) != getXValues().getValue(first-1)) {
						tmpI = 1;
						break;
					}
				} while (++first != fSM1);
			}

			Axis tmpAx = getHorizAxis();
			if (getNumXValues() > 1) {
				tmpValue = Math.abs(getXValues().getValue((getNumXValues() - 1) * tmpI) - getXValues()
						.getValue((getNumXValues() - 2) * tmpI));
				FXRegularSteps = true;
				if (getNumXValues() > 2) {
					Num = getNumXValues() - 1;
					if (Num >= 2) {
						int step = 2;
						int FSM1 = Num + 1;
						do {
							// At the first spacing that differs from the last one by more than the
							// minimum increment, steps are marked irregular and the plain maximum
							// is returned.
							if (Math.abs(Math.abs(getXValues().getValue((getNumXValues() - step) * tmpI)
									- getXValues().getValue((getNumXValues() - (step + 1)) * tmpI))
									- tmpValue) > tmpAx.getMinAxisIncrement()) {
								FXRegularSteps = false;
								return getXValues().getMaximum();
							} else {
								FXRegularStep = tmpValue;
							}
						} while (++step != FSM1);
					}
				}
			} else {
				// With a single column, that column's own X value is taken as the width.
				if (getNumXValues() == 1) {
					tmpValue = getXValues().getValue(0);
				}
			}
			// A width below the axis minimum increment, such as zero from repeated X values, is
			// replaced by 1.
			if (tmpValue < tmpAx.getMinAxisIncrement()) {
				tmpValue = 1;
				FXRegularStep = 1;
			}
			tmpValue += getXValues().getMaximum();
		}
		return tmpValue;
	}

	/**
	 * The same estimate as calcXVal but for rows, reading Z values directly by row index.
	 */
	private double calcZVal() {
		double tmpValue = 0;
		int Num;
		int tmpI;

		if (!getIrregularGrid()) { // <--see if irregulargrid property is true
									// then do it if not then return
									// Zvalue.maximum
			tmpValue = getZValues().getMaximum();
		} else {
			Axis tmpAx = getVertAxis();
			if (getZValues().getCount() > 0) { // <--see if number of z values
												// greaterthan 0 then do the
												// algorithm no need to try
												// otherwise

				if (getNumZValues() > 1) { // <-- NumZValue = the number of rows
											// in the grid

					tmpValue = Math.abs(getZValues().getValue(getNumZValues() - 1)
							- getZValues().getValue(getNumZValues() - 2));
					FZRegularSteps = true;
					if (getNumZValues() > 2) {
						Num = getNumZValues() - 1;
						if (Num >= 2) {
							tmpI = 2;
							int tmpIP1 = Num + 1;
							do {
								if (Math.abs(Math.abs(getZValues().getValue(getNumZValues() - tmpI)
										- getZValues().getValue(getNumZValues() - (tmpI + 1)))
										- tmpValue) > tmpAx.getMinAxisIncrement()) {
									FZRegularSteps = false;
									return getZValues().getMaximum();
								} else
									FZRegularStep = tmpValue;
							} while (++tmpI != tmpIP1);
						}
					}
				} else {
					if (getNumZValues() == 1) {
						tmpValue = getZValues().getValue(0);
					}
				}
			}
			// Here the small width is kept as FZRegularStep while the added width becomes 1.
			if (tmpValue < tmpAx.getMinAxisIncrement()) {
				FZRegularStep = tmpValue;
				tmpValue = 1;

			}
			tmpValue += getZValues().getMaximum();
		}
		return tmpValue;
	}

	/**
	 * Pixel rectangle for the 1-based cell (x, y). The left and top edges come from the cell's own
	 * X and Z values; the right and bottom edges come from the next column's X and the next row's
	 * Z. Example: in the last column, with columns at pixels 100 and 140, the last cell repeats
	 * the previous width and spans 140..180.
	 */
	private Rectangle cellBounds(int x, int y) {
		
		int iPCellIndex = gridIndex.getPCells(x).getCells(y);
		int norm = getHorizAxis().calcPosValue(calcMinValue(getXValues().getValue(iPCellIndex)));
		int lng;
		if (x < getNumXValues()) {
			iPCellIndex = gridIndex.getPCells(x + 1).getCells(y);

			int iNext = getHorizAxis().calcPosValue(calcMinValue(getXValues().getValue(iPCellIndex)));

			lng = iNext;

		} else {
			if (getNumXValues() == 1) {
				lng = getHorizAxis().calcPosValue(getXValues().getMaximum() + 1);
			}

			else {

				int iPrior = 1;

				if (x > 1) {
					iPCellIndex = gridIndex.getPCells(x - 1).getCells(y);
					iPrior = norm - getHorizAxis().calcPosValue(calcMinValue(getXValues().getValue(iPCellIndex)));
				}

				int iSize = iPrior;

				// Centred points widen the last column by one pixel.
				if (getCenteredPoints())
					iSize++;

				lng = norm + iSize;
			}
		}

		iPCellIndex = gridIndex.getPCells(x).getCells(y);
		int tNorm = getVertAxis().calcPosValue(calcMinValue(getZValues().getValue(iPCellIndex)));

		int fNext;
		if (y < getNumZValues()) {

			iPCellIndex = gridIndex.getPCells(x).getCells(y + 1);

			fNext = getVertAxis().calcPosValue(calcMinValue(getZValues().getValue(iPCellIndex)));

		} else {

			if (getNumZValues() == 1)
				fNext = getVertAxis().calcPosValue(getZValues().getMaximum() + 1);
			else {

				int iPrior = 1;
				if (y > 1) {

					iPCellIndex = gridIndex.getPCells(x).getCells(y - 1);
					iPrior = tNorm - getVertAxis().calcPosValue(calcMinValue(getZValues().getValue(iPCellIndex)));
				}

				fNext = tNorm + iPrior;
			}
		}

		return Rectangle.fromLTRB(norm, tNorm, lng, fNext);
	}

	@Override
	public void assign(Series source){
		
		super.assign(source);

        // The centred setting is copied only from another ColorGrid.
        if (source instanceof ColorGrid){
            centered = ((ColorGrid)source).centered;
        }
		
	}
	
	/**
	 * Without centring the value is the cell's left edge, so half a cell's pixel size is added to
	 * reach its middle.
	 */
	public int calcXPos(int valueIndex) {
		int tmpPos = calcXPosValue(this.getXValues().value[valueIndex]);

		if (!this.getCenteredPoints()) {
			tmpPos += calcXSizeValue(0.5);
		}

		return tmpPos;
	}

	public int calcYPos(int valueIndex) {
		int tmpPos = calcYPosValue(getZValues().value[valueIndex]);

		if (!getCenteredPoints()) {
			// Subtracted because screen y grows downward.
			tmpPos -= calcYSizeValue(0.5);
		}
		return tmpPos;
	}

	/**
	 * Overwrites r with the pixel span from minimum to maximum X and Z, ordering the vertical
	 * edges because the axis may run either way. It then stretches bmp into that span, projected
	 * at the middle depth in 3D, and returns r for drawGrid.
	 */
	private Rectangle drawBitmap(Image bmp, Rectangle r){

		Axis a = getHorizAxis();
		r.x = a.calcPosValue(getMinXValue());

		r.width = a.calcPosValue(getMaxXValue()) - r.x;

		a = getVertAxis();
		int firstPos =  a.calcPosValue(getMinZValue());
		int lastPos = a.calcPosValue(getMaxZValue());
		
		if (firstPos > lastPos){
		    r.y = lastPos;
		} else {
		    r.y = firstPos;
		}
		r.height = Math.abs(lastPos-firstPos);
		
		IGraphics3D g = chart.getGraphics3D();
		
		g.prepareDrawImage();
		
		
		if (chart.getAspect().getView3D()){
            Rectangle rr = g.calcRect3D(r, getMiddleZ());
				g.draw(rr, bmp, false, FSmoothBitmap);
		}
		else{
			g.draw(r, bmp, false, FSmoothBitmap);
		}
		
		return r;		
	}

	private Rectangle drawCellByCell(Rectangle r) {

		Rectangle tempRect = new Rectangle(0, 0, 0, 0);

		IGraphics3D g = chart.getGraphics3D();
		
		// The pen is hidden while filling so cells get no outlines, and it is restored afterwards.
		boolean pVy = g.getPen().getVisible();
		g.getPen().setVisible(false);

		Color cGrid;

		for (int y = 1; y <= this.getNumZValues(); y++) { // <--NumZvalues =
															// rows in the grid

			for (int x = 1; x <= this.getNumXValues(); x++) { // NumXValue=
																// cols in the
																// grid

				int iPCellIndex = gridIndex.getPCells(x).getCells(y);
				// A cell index of -1 means no point; cells whose colour is EMPTY are skipped as
				// well.
				if (iPCellIndex != -1) { // <--the cell value is not empty
											// therefore it can be drawn

					cGrid = getValueColor(iPCellIndex);

					if (cGrid != Color.EMPTY) { // <--the cell is filled with
												// color

						tempRect = cellBounds(x, y);

						// One shared brush is recoloured for each cell.
						getCellBrush().setColor(cGrid); // <--get the celBrush's color
												// as the
												// getValueColor
						
						g.setBrush(getCellBrush()); // <--set the graphics (gRaphics3D) brush color as
											// celBrush color
						
						g.rectangle(tempRect, getMiddleZ()); // <--draw the grid
					}
				}
			}
		}

		
		g.getPen().setVisible(pVy);
		r =  calcDestRectangle(r);
		return r;

	}

	/**
	 * Draws a horizontal line for each row and a vertical line for each column, at each cell's
	 * lower edge (value minus 0.5 when centred). The cell lookup uses the first column or row; if
	 * that entry is empty it tries entry (pos, pos), and if that is also empty it falls back to
	 * point 0.
	 */
	private void drawGrid(Rectangle rect) {

		int pos, tmpVal;
		IGraphics3D g = chart.getGraphics3D();
		g.setPen(this.getPen());

		
		double off;
		if (centered) {
			off = 0.5;
		} else
			off = 0.0;
		
		
		for (int y = (int) Math.round(this.getZValues().getMinimum()); y <= (getNumZValues() - tmpDec - 1) / zStep; y++) {

			// Converts the loop counter to a 1-based grid row. Example: zStep 1 and y 3 give row
			// 4.
			pos = (int) (y * zStep) + 1;
			tmpVal = gridIndex.getPCells(1).getCells(pos);

			if (tmpVal < 0) {
				tmpVal = gridIndex.getPCells(pos).getCells(pos);
				
				if (tmpVal <= -1)
				{
					tmpVal = 0;
				}
			}

			Axis a = getVertAxis();
			pos = a.calcPosValue(getZValues().getValue(tmpVal) - off);

			
			if (this.chart.getAspect().getView3D()) {
				g.horizontalLine(rect.getLeft(), rect.getRight(), pos, this.getMiddleZ());
			}
			else 
				g.horizontalLine(rect.getLeft(), rect.getRight(), pos);
			
		}

		for (int x = (int) Math.round(this.getXValues().getMinimum()); x <= (getNumXValues() - tmpDec - 1) / xStep; x++) {

			pos = (int) (x * xStep) + 1; 
			tmpVal = gridIndex.getPCells(pos).getCells(1); 

			if (tmpVal < 0) {
				tmpVal = gridIndex.getPCells(pos).getCells(pos);
				if (tmpVal <= -1)
					tmpVal = 0;
			}

			Axis a = getHorizAxis();

			pos = a.calcPosValue(getXValues().getValue(tmpVal) - off);

			
			if (chart.getAspect().getView3D()) {
				g.verticalLine(pos, rect.getTop(), rect.getBottom(), getMiddleZ());
			}
			else 
				g.verticalLine(pos, rect.getTop(), rect.getBottom());
		}
	}
	/**
	 * Adds a "NoGrid" variant; setSubGallery handles index 2 by hiding the pen, so drawGrid is
	 * skipped.
	 */
	@Override
	public void createSubGallery(Gallery gallery) {
		super.createSubGallery(gallery);
		gallery.createSubChart(Language.getString("NoGrid"));				
	}
	
	@Override
	protected void draw(){
		
		// An empty series draws nothing.
		if (getCount()==0){
			return;
		}			

		// The regular-step state is cleared before the getMax calls below recompute it.
		tmpDec = 0;
		FXRegularSteps = false;
		FZRegularSteps = false;
		FXRegularStep = -1;
		FZRegularStep = -1;
		
		int tempLeft, tempRight, tempTop, tempBottom;
		Rectangle r;

		// Axis end pixels are converted back to values and truncated. One is added on the far side
		// so a partly visible cell is included.
		tempLeft = ((int) getHorizAxis().calcPosPoint(getHorizAxis().iStartPos));

		tempRight = ((int) getHorizAxis().calcPosPoint(getHorizAxis().iEndPos));

		// adjust pixel error

		if (getHorizAxis().getInverted()) {
			tempLeft++;
		} else {
			tempRight++;
		}

		tempTop = ((int) getVertAxis().calcPosPoint(getVertAxis().iStartPos));
		
		tempBottom = ((int) getVertAxis().calcPosPoint(getVertAxis().iEndPos));
		
		if (getVertAxis().getInverted()) {
			tempBottom++;
		} else {
			tempTop++;
		}

		r =  Rectangle.fromLTRB(tempLeft, tempTop, tempRight, tempBottom);
		// Subtracting the rounded minimums turns values into cell offsets. Example: visible X from
		// 3 with minimum 1 gives 2.
		r.x -= Math.rint(getMinXValue());
		r.y -= Math.rint(getMinZValue());

		if ((FXStartIndex != 0) && (r.x < 1)) {
			r.x = 1;
		}

		if ((FZStartIndex != 0) && (r.y < 1)) {
			r.y = 1;
		}
		
		// Clamps the rectangle so it does not run past the grid's column or row count.
		if (r.getRight() > getNumXValues())
			r.width = getNumXValues() - r.getLeft();

		if (r.getBottom() > getNumZValues())
			r.height = getNumZValues() - r.getTop();
		
		Rectangle tempRect = new Rectangle(0, 0, 0, 0);

		if (getIrregularGrid()) {
			r = drawCellByCell(r);
		} else {
			// The regular path uses one bitmap pixel per cell, and drawBitmap computes its own
			// target rectangle.
			Image bmp = new Image(iNumXValues - tmpDec, iNumZValues - tmpDec , chart.getParent().getControl());
			fillBitmap(bmp);

			r = drawBitmap(bmp, tempRect);
		}

		if (getPen().getVisible()) {
			drawGrid(r);
			
		}
		
	}

	@Override
	protected void drawMark(int valueIndex, String labelText, SeriesMarksPosition aPos) {

		double xDiff = 0.0;
		double zDiff = 0.0;

		// Marks are centred on their cell. An uncentred cell's value is its lower edge, so half a
		// cell is added: 0.5, or half the step on an irregular grid.
		if (getIrregularGrid()) {
			zDiff = centered ? 0.0 : zStep / 2.0;
			xDiff = centered ? 0.0 : xStep / 2.0;
		} else {
			zDiff = centered ? 0.0 : .5;
			xDiff = centered ? 0.0 : .5;
		}

		// Half the mark size is subtracted so the box is centred on that point.
		aPos.leftTop.y = getVertAxis().calcPosValue(getZValues().value[valueIndex] + zDiff) - aPos.height / 2;
		aPos.leftTop.x = getHorizAxis().calcPosValue(vxValues.value[valueIndex] + xDiff) - aPos.width / 2;

		marks.internalDraw(valueIndex, getValueColor(valueIndex), labelText, aPos);
	}

	private void fillBitmap(Image bmp){
		// 1-based grid cells map to 0-based pixels, and cells without a point (-1) leave their
		// pixel untouched.
		for (int y = 1; y <= iNumZValues - tmpDec; y++){
			for (int x = 1; x <= iNumXValues - tmpDec; x++){
				int iPCellIndex = gridIndex.getPCells(x).getCells(y);
				if (iPCellIndex != -1){
					bmp.setRGB(x-1, y-1, getValueColor(iPCellIndex).getRGB());
				}	
			}
			
		}
		
	}
	
	@Override
	public void galleryChanged3D(boolean is3D) {
		super.galleryChanged3D(is3D);
		// Forces a 2D view with point clipping whatever is3D is.
		chart.getAspect().setView3D(false);
		chart.getAspect().setClipPoints(true);
	}
		
	public boolean getCenteredPoints() {
		return centered;
	}

	/**
	 * Converts the pixel to axis values and returns the index of the cell containing it, or -1.
	 */
	@Override
	public int clicked(int x, int y) {

		
		int result = -1;
		
		double xAx = getHorizAxis().calcPosPoint(x);
		double yAx = getVertAxis().calcPosPoint(y);

		// True only for an irregular grid where at least one axis had unequal spacing at the last
		// calculation.
		boolean bothNotIrregular = (getIrregularGrid()) && (FXRegularSteps == false || FZRegularSteps == false);
		double off = getCenteredPoints() ? 0.5 : 0.0;

		if (!bothNotIrregular) {
			double zFloat = yAx + off - getZValues().getMinimum();
			// A negative distance becomes -1 because a cast would truncate, for example, -0.3 to
			// row 0.
			int zPos = (zFloat >= 0.0) ? (int) zFloat : -1;

			// Example: not centred, minimum Z 0, yAx 3.7 gives row 3.
			if ((zPos >= 0) && (zPos < getNumZValues())) 
				result = zPos;
			
			else 
				return -1;

				double xFloat = off + xAx - getXValues().getMinimum();
				int xPos = (xFloat >= 0.0) ? (int) xFloat : -1;
				if ((xPos >= 0) && (xPos < getNumXValues()))  return getIndex(xPos + 1, result + 1);

		} 
		else {

			// Scans for the band between successive row Z values (row z starts at index NumX*z).
			// The last row is accepted within FZRegularStep; the columns are then scanned the same
			// way.
			if (getXValues().getCount() > 0) {
				for (int z = 0; z < getNumZValues(); z++) {
					if ((getZValues().getValue(getNumXValues() * z) - off <= yAx && getZValues().getValue((z + 1) *getNumXValues()) - off > yAx) || (z == (getNumZValues() - 1)	&& FZRegularSteps	&& (getZValues().getValue(getNumXValues() *z) - off + FZRegularStep >= yAx))) {
						result = z;
						break;
					}
				}

				if (result != -1) {
					for (int xx = 0; xx < getNumXValues(); xx++) {
						if ((getXValues().getValue(xx) - off <= xAx && getXValues().getValue(xx + 1) - off > xAx) || (xx == (getNumXValues() - 1) && FXRegularSteps  && (getXValues().getValue(getNumXValues() *xx - 1) - off + FXRegularStep >= xAx))) {
							return xx + getNumXValues() * result;
						}
					}
				}
			}

		}

		return -1;
	}
	
	@Override 
	public String getDescription() {
		return Language.getString("GalleryColorGrid");
	}


	public Image getImage(){
	
		return bbitmap;
	}

	public double getMaxXValue() {
		return calcMaxValue(calcXVal());
	}

	/**
	 * The vertical axis shows Z, so the Y extents are the Z extents.
	 */
	public double getMaxYValue() {
		return getMaxZValue();
	}

	public double getMaxZValue() {
		return calcMaxValue(calcZVal());
	}

	public double getMinXValue() {
		return (calcMinValue(getXValues().getMinimum()));
	}

	public double getMinYValue() {
		return getMinZValue();
	}

	public double getMinZValue() {

		return calcMinValue(getZValues().getMinimum());
	}

	public boolean getSmoothBitmap(){
		return FSmoothBitmap;
	}
	public void setCenteredPoints(boolean value) {
		centered = setBooleanProperty(this.centered, value);
	}

	/**
	 * Replaces the data with one point per pixel: X is the column, Y is the packed RGB value, and
	 * Z is the flipped row, so a 3-pixel-high image maps pixel row 0 to Z 2. Colour range and
	 * palette are disabled so each point keeps its pixel colour.
	 */
	public void setImage(Image bmp) {
		bbitmap = bmp;
		clear();
		setUseColorRange(false);// <-- should disable the useColorRange
								// property of series
		setUsePalette(false);

		int tmpW = bbitmap.getWidth(null);
		int tmpH = bbitmap.getHeight(null);
		int tmpColor;

		setNumXValues(tmpW);
		setNumZValues(tmpH);

		// Batches the adds between beginUpdate and endUpdate.
		beginUpdate();

		for (int x = 0; x < tmpW; x++) {
			for (int y = 0; y < tmpH; y++) {
				tmpColor = bbitmap.getRGB(x, y);
				add(x, tmpColor, tmpH - (y + 1), "", Color.fromArgb(tmpColor));
			}
		}

		endUpdate();

	}
	
	public void setSmoothBitmap(boolean value) {
		FSmoothBitmap = setBooleanProperty(this.FSmoothBitmap, value);
	}

	@Override
	public void setSubGallery(int index) {
		if (index == 2) {
			getPen().setVisible(false);
		} else
			super.setSubGallery(index);
	}

	/**
	 * Created on first use and shared by every cell drawCellByCell fills.
	 */
	private ChartBrush getCellBrush() {
		if (cBrush == null) {
			cBrush = new ChartBrush(chart);
		}
		return cBrush;
	}

	private void setCellBrush(ChartBrush cBrush) {
		this.cBrush = cBrush;
	}
}
