package com.talverex.teechart.styles;

import com.talverex.teechart.Comparator;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Swapper;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.axis.AxisLabelStyle;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.Utils;

import java.util.Random;

/**
 * "Maps" series class.
 * 
 * 
 */
public class Map extends Custom3DPalette {

	/**
	 * Orders polygons by their Z value in ascending order, so lower Z sorts first. Indexes refer
	 * to i3DList, which only holds data during drawAllSorted.
	 */
	public class CompareOrder implements Comparator {

		protected CompareOrder() {
			;
		}

		public final int compare(int index1, int index2) {
			Polygon p1 = i3DList[index1];
			Polygon p2 = i3DList[index2];
			double z1 = p1.getZ();
			double z2 = p2.getZ();
			return z1 > z2 ? 1 : (z1 < z2 ? -1 : 0);
		}

	}

	/**
	 * Swaps entries of i3DList for Utils.sort; it touches only the temporary sort array, never the
	 * shapes list.
	 */
	public class SwapPolygon implements Swapper {

		protected SwapPolygon() {
			;
		}

		public final void swap(int index1, int index2) {
			Polygon temp = i3DList[index1];
			i3DList[index1] = i3DList[index2];
			i3DList[index2] = temp;
		}

	}

	private static final long serialVersionUID = 1L;

	private Polygon[] i3DList;
	private PolygonList shapes;
	private transient int transparency;

	private transient Random rnd;
	private transient boolean tmpClip;
	private transient com.talverex.teechart.Rectangle tmpRect;

	/**
	 * Creates a new "Map" series instance belonging to the default chart.
	 * 
	 * The new series is not added to the default chart, but must be added by
	 * calling the add method of a Charts <b>series</b> instance.
	 */
	public Map() {
		this(null);
	}

	/**
	 * Creates a new Map series instance and sets its
	 * <a href="#getParentChart-->">parent chart</a>.
	 * 
	 * The new series is not added to the parent chart series list, but must be
	 * added to the list by calling the add method of a Charts <b>series</b>
	 * instance.
	 * 
	 * @param c
	 *            The <a href="#getParentChart-->">parent chart</a>.
	 */
	public Map(IBaseChart c) {
		
		super(c);
		calcVisiblePoints = false;
		yMandatory = false;
		mandatory = getZValues();
		transparency = 0;
	}

	/**
	 * Paints the polygons back to front by Z in 3D mode. Sorting runs on a copy array, so the
	 * order of the shapes list and the point indexes stay the same.
	 */
	private void drawAllSorted() {
		int t;
		int t_n;
		t_n = getShapes().size();
		if (t_n > 0) {
			i3DList = new Polygon[t_n];
			try {
				for (t = 0; t < t_n; t++) {
					i3DList[t] = getShapes().getPolygon(t);
				}

				Utils.sort(0, t_n - 1, new CompareOrder(),
						new Map.SwapPolygon());

				// Walks from the highest Z down to the lowest, so the lowest-Z polygons are
				// painted last and sit on top.
				for (t = (t_n - 1); t >= 0; t--) {
					// The colour is set before drawing, so it shows up on this paint.
					if (i3DList[t].getParentBrush()) {
						i3DList[t].setColor(getValueColor(i3DList[t].getIndex()));
					} else {
						i3DList[t].setColor(i3DList[t].getBrush().getColor());
					}
					i3DList[t].draw(getChart().getGraphics3D(), i3DList[t].getIndex());
				}
			} finally {
				// Clears the array even if drawing throws, so the comparators never see stale
				// polygons.
				i3DList = null;
			}
		}
	}

	/**
	 * Returns false only when clipping is on and the shape's vertical extent is fully outside the
	 * chart rectangle. The horizontal test never changes the result.
	 */
	private boolean isShapeVisible(PolygonSeries shape) {
		boolean result = true;

		if (tmpClip) {
			Axis axis;
			int p1;

			axis = getHorizAxis();
			p1 = axis.calcPosValue(shape.getXValues().getMinimum());
			if ((p1 < tmpRect.getLeft()) || (p1 > tmpRect.getRight())) {
				int p2 = axis.calcPosValue(shape.getXValues().getMaximum());
				if (!((p1 < tmpRect.getLeft()) || (p2 <= tmpRect.getRight()) || (p1 <= tmpRect
						.getRight()))) {
				}
			}

			axis = getVertAxis();
			// Screen Y grows downward, so the maximum value maps to the top pixel.
			p1 = axis.calcPosValue(shape.getYValues().getMaximum());
			if ((p1 < tmpRect.getTop()) || (p1 > tmpRect.getBottom())) {
				int p2 = axis.calcPosValue(shape.getYValues().getMinimum());
				if (!((p2 >= tmpRect.getTop()) && (p2 <= tmpRect.getBottom()))
						&& !((p2 > tmpRect.getBottom()) && (p1 < tmpRect
								.getTop()))) {
					result = false;
				}
			}
		}

		return result;
	}

	/**
	 * Adds NumValues demo shapes by cycling through the twelve fixed outlines. For example, 14
	 * values gives A through L and then A and B again.
	 */
	protected void addSampleValues(int NumValues) {
		int t;

		int[] x_a = { 1, 3, 4, 4, 5, 5, 6, 6, 4, 3, 2, 1, 2, 2 };
		int[] y_a = { 7, 5, 5, 7, 8, 9, 10, 11, 11, 12, 12, 11, 10, 8 };

		int[] x_b = { 5, 7, 8, 8, 7, 6, 5, 4, 4 };
		int[] y_b = { 4, 4, 5, 6, 7, 7, 8, 7, 5 };

		int[] x_c = { 9, 10, 11, 11, 12, 9, 8, 7, 6, 6, 5, 5, 6, 7, 8, 8 };
		int[] y_c = { 5, 6, 6, 7, 8, 11, 11, 12, 11, 10, 9, 8, 7, 7, 6, 5 };

		int[] x_d = { 12, 14, 15, 14, 13, 12, 11, 11 };
		int[] y_d = { 5, 5, 6, 7, 7, 8, 7, 6 };

		int[] x_e = { 4, 6, 7, 7, 6, 6, 5, 4, 3, 3, 2 };
		int[] y_e = { 11, 11, 12, 13, 14, 15, 16, 16, 15, 14, 13 };

		int[] x_f = { 7, 8, 9, 11, 10, 8, 7, 6, 5, 5, 6, 6 };
		int[] y_f = { 13, 14, 14, 16, 17, 17, 18, 18, 17, 16, 15, 14 };

		int[] x_g = { 10, 12, 12, 14, 13, 11, 9, 8, 7, 7, 8, 9 };
		int[] y_g = { 10, 12, 13, 15, 16, 16, 14, 14, 13, 12, 11, 11 };

		int[] x_h = { 17, 19, 18, 18, 17, 15, 14, 13, 15, 16 };
		int[] y_h = { 11, 13, 14, 16, 17, 15, 15, 14, 12, 12 };

		int[] x_i = { 15, 16, 17, 16, 15, 14, 14, 13, 12, 11, 10, 11, 12, 13,
				14 };
		int[] y_i = { 6, 6, 7, 8, 8, 9, 10, 11, 12, 11, 10, 9, 8, 7, 7 };

		int[] x_j = { 15, 16, 16, 17, 17, 16, 15, 13, 12, 12, 14, 14 };
		int[] y_j = { 8, 8, 9, 10, 11, 12, 12, 14, 13, 12, 10, 9 };

		int[] x_k = { 17, 19, 20, 20, 19, 17, 16, 16, 17, 16 };
		int[] y_k = { 5, 5, 6, 8, 8, 10, 9, 8, 7, 6 };

		int[] x_l = { 19, 20, 21, 21, 19, 17, 17 };
		int[] y_l = { 8, 8, 9, 11, 13, 11, 10 };

		for (t = 0; t < NumValues; t++) {
			switch (t % getNumSampleValues()) {
			case 0:
				addShape(x_a, y_a, "A");
				break;
			case 1:
				addShape(x_b, y_b, "B");
				break;
			case 2:
				addShape(x_c, y_c, "C");
				break;
			case 3:
				addShape(x_d, y_d, "D");
				break;
			case 4:
				addShape(x_e, y_e, "E");
				break;
			case 5:
				addShape(x_f, y_f, "F");
				break;
			case 6:
				addShape(x_g, y_g, "G");
				break;
			case 7:
				addShape(x_h, y_h, "H");
				break;
			case 8:
				addShape(x_i, y_i, "I");
				break;
			case 9:
				addShape(x_j, y_j, "J");
				break;
			case 10:
				addShape(x_k, y_k, "K");
				break;
			case 11:
				addShape(x_l, y_l, "L");
				break;
			}

			// Switches AUTO vertical labels to VALUE; dispose switches them back to AUTO.
			if (getVertAxis().getLabels().getStyle() == AxisLabelStyle.AUTO)
				getVertAxis().getLabels().setStyle(AxisLabelStyle.VALUE);
		}
	}

	/**
	 * An empty string label becomes the shape's list index. Z is random in [0, 0.999] in steps of
	 * 0.001, so shapes added in sequence get no fixed depth order.
	 */
	public void addShape(int[] x, int[] y, String string) {
		int o;
		int p;

		if (rnd == null) {
			rnd = new Random();
		}

		o = 0;
		p = 0;

		// Once the count exceeds the sample size, each outline gets a random offset of 0 to 11 on
		// both axes, so repeated outlines do not overlap exactly.
		if (getCount() > getNumSampleValues()) {
			o = rnd.nextInt(getNumSampleValues());
			p = rnd.nextInt(getNumSampleValues());
		}

		Polygon poly = new Polygon(getShapes(), getChart());
		for (int t = 0; t < x.length; t++) {
			poly.add(x[t] + o, y[t] + p);
		}

		int result = getShapes().add(poly);
		if (string.equals("")) {
			getShapes().getPolygon(result).setText(Integer.toString(result));
		} else {
			getShapes().getPolygon(result).setText(string);
		}
		getShapes().getPolygon(result).setZ(
				(double) (rnd.nextInt(1000)) / 1000);
	}

	/**
	 * Assigns "source" parameters and properties to the series.
	 * 
	 * @param source
	 *            The source series used to assign.
	 */
	public void assign(Series source) {
		// The source's shapes and transparency are copied into this series.
		if (source instanceof Map) {
			Map list = (Map) source;
			list.setChart(((Map) source).getChart());
			setShapes(list.getShapes());
			setTransparency(list.getTransparency());
		}

		super.assign(source);
	}

	public void calcHorizMargins(Margins margins) {
		super.calcHorizMargins(margins);
		// Widens the margins by the pen width so outlines at the data edges are not clipped.
		if (getPen().getVisible()) {
			int w;
			w = getPen().getWidth();
			margins.min = margins.min + w;
			margins.max = w + margins.max;
		}
	}

	public void calcVerticalMargins(Margins margins) {
		super.calcVerticalMargins(margins);
		// The vertical max margin always gets one extra pixel, even with no pen.
		margins.max = margins.max + 1;
		if (getPen().getVisible()) {
			int w = getPen().getWidth();
			margins.min = margins.min + w;
			margins.max = w + margins.max;
		}
	}

	/**
	 * Deletes all points in the series.
	 */
	public void clear() {
		super.clear();
		if (shapes != null)
			shapes.clear();
	}

	/**
	 * Returns the index of the topmost hit shape, or -1 when nothing is hit or there is no chart.
	 * The search starts from the last-added shape.
	 */
	public int clicked(int x, int y) {
		int result;
		int t;

		result = -1;

		// tmpClip and tmpRect must be set before isShapeVisible reads them.
		if (getChart() != null) {
			tmpClip = getChart().getAspect().getClipPoints();
			tmpRect = getChart().getChartRect();

			for (t = (getShapes().size() - 1); t >= 0; t--) {
				Polygon s = getShapes().getPolygon(t);

				if (isShapeVisible(s.getPoints())) {
					Point p = getChart().getGraphics3D().calculate2DPosition(x, y,
							calcZPos(t));

					if (Graphics3D.pointInPolygon(p, s.getPolygonPoints())) {
						result = t;
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Sets the available "sub-gallery" charts for the series.
	 * 
	 * TeeChart uses this method when displaying the "editor" dialog box to the
	 * user. Returns in the "gallery" parameter the names of available styles
	 * (coloring modes) for a series. The names of each style can be "" empty or
	 * not specified and in this case a default name is used.
	 * 
	 * @param gallery
	 *            The returned available sub-gallery charts for the series.
	 */
	public void createSubGallery(Gallery gallery) {

		super.createSubGallery(gallery);

		gallery.createSubChart(Language.getString("Colors"));
	}

	/**
	 * Removes the point with index "index" from the series.
	 */
	public void delete(int index) {
		// The base point data and the polygon list are removed together so their indexes stay
		// aligned.
		super.delete(index);
		if (getShapes() != null)
			getShapes().remove(index);
	}

	/**
	 * Removes a number of points from the series.
	 * 
	 * Specify the index of the point to delete (0 is the first point) and the
	 * number of points to delete from that position.
	 * 
	 * @param firstIndex
	 *            The start index of the series to delete.
	 * @param numIndex
	 *            The number of points to delete.
	 * @param keepOrder
	 *            Set true to preserve order.
	 */
	public void delete(int firstIndex, int numIndex, boolean keepOrder) {

		super.delete(firstIndex, numIndex, keepOrder);
		if (getShapes() != null)
			getShapes().removeRange(firstIndex, numIndex);
	}

	public void dispose() {
		if (getVertAxis().getLabels().getStyle() != AxisLabelStyle.AUTO)
			getVertAxis().getLabels().setStyle(AxisLabelStyle.AUTO);

		super.dispose();
	}

	protected void draw() {
		if (getChart().getAspect().getView3D()) {
			drawAllSorted();
		} else {
			super.draw();
		}
	}

	protected void drawMark(int valueIndex, String st,
			SeriesMarksPosition params) {

		if (getShapes().size() > valueIndex) {
			com.talverex.teechart.Rectangle r = getShapes().getPolygon(valueIndex).getBounds();
			params.leftTop.x = ((r.getRight() + r.getLeft()) / 2)
					- (params.width / 2);
			params.leftTop.y = ((r.getBottom() + r.getTop()) / 2)
					- (params.height / 2);
		}

		super.drawMark(valueIndex, st, params);
	}

	/**
	 * Overrides method to ensure that the Polygon is "valid" before drawing it.
	 * 
	 * @param valueIndex
	 *            The index of the point in this series.
	 */
	public void drawValue(int valueIndex) {
		if (getShapes().size() > valueIndex)
			getShapes().getPolygon(valueIndex).draw(getChart().getGraphics3D(),
					valueIndex);
	}

	/**
	 * Switches the chart to 2D when the gallery turns 3D off.
	 * 
	 * @param is3D
	 *            Whether the gallery shows the series in 3D.
	 */
	public void galleryChanged3D(boolean is3D) {
		if (is3D) {
			super.galleryChanged3D(is3D);
		} else {
			getChart().getAspect().setView3D(false); // <-- disable 3d
		}
	}

	/**
	 * Returns the description of the series style.
	 * 
	 * @return The description of the series style.
	 */
	public String getDescription() {
		return Language.getString("MapSeries");
	}

	/**
	 * Gets the maximum X value in the series point values list (read-only).
	 */
	public double getMaxXValue() {
		// With no shapes, this returns 0 rather than an infinity. The same rule holds for the
		// other three extent getters.
		double result;
		if (getShapes().size() == 0) {
			result = 0d;
		} else {
			result = getShapes().getPolygon(0).getPoints().getMaxXValue();
			for (int t = 1; t < getShapes().size(); t++) {
				result = Math.max(result, getShapes().getPolygon(t).getPoints().getMaxXValue());
			}
		}
		return result;
	}

	/**
	 * Gets the maximum Y value in the series point values list (read-only).
	 */
	public double getMaxYValue() {
		double result;
		if (getShapes().size() == 0) {
			result = 0d;
		} else {
			result = getShapes().getPolygon(0).getPoints().getMaxYValue();
			for (int t = 1; t < getShapes().size(); t++) {
				result = Math.max(result, getShapes().getPolygon(t).getPoints().getMaxYValue());
			}
		}
		return result;
	}

	/**
	 * Gets the minimum X value in the series point values list (read-only).
	 */
	public double getMinXValue() {
		double result;
		if (getShapes().size() == 0) {
			result = 0d;
		} else {
			result = getShapes().getPolygon(0).getPoints().getMinXValue();
			for (int t = 1; t < getShapes().size(); t++) {
				result = Math.min(result, getShapes().getPolygon(t).getPoints().getMinXValue());
			}
		}
		return result;
	}

	/**
	 * Gets the minimum Y value in the series point values list (read-only).
	 */
	public double getMinYValue() {
		double result;

		if (getShapes().size() == 0) {
			result = 0d;
		} else {
			result = getShapes().getPolygon(0).getPoints().getMinYValue();
			for (int t = 1; t < getShapes().size(); t++) {
				result = Math.min(result, getShapes().getPolygon(t).getPoints().getMinYValue());
			}
		}
		return result;
	}

	/**
	 * Obtains a Polygon object from the internal series Polygon array.
	 * 
	 * Provides a way to access all the Polygon objects in the shapes array.
	 * 
	 * @param index
	 *            The index of the Polygon object to return in the array.
	 */
	public Polygon getPolygon(int index) {
		return getShapes().getPolygon(index);
	}

	/**
	 * Contains the list of polygon shapes, each one made of vertex coordinates.
	 * 
	 */
	public PolygonList getShapes() {
		// Created lazily, so getShapes never returns null.
		if (shapes == null) {
			shapes = new PolygonList(this);
		}
		return shapes;
	}

	public int getTransparency() {
		return transparency;
	}

	/**
	 * Returns the number of sample values when adding default demo points.
	 * 
	 * @return The number of sample values when adding default demo points.
	 */
	protected int numSampleValues() {
		return 12;
	}

	/**
	 * Removes the series data edit form if exposed. Readies the series for
	 * gallery display.
	 * 
	 * @param forGallery
	 *            The series is to be prepared for editing the series in the
	 *            gallery editor.
	 */
	public void prepareForGallery(boolean forGallery) {
		super.prepareForGallery(forGallery);
		// Leaving gallery mode resets every shape to silver. This assumes that getCount does not
		// exceed the number of shapes.
		if (!forGallery) {
			for (int t = 0; t < getCount(); t++) {
				getShapes().getPolygon(t).setColor(Color.SILVER);
			}
		}
	}

	public void setShapes(PolygonList value) {
		getShapes().assign(value);
	}

	/**
	 * Selects sub-gallery predefined appearance "sub_gallery" for the series.
	 * 
	 * @param subGallery
	 *            The sub-gallery predefined appearance style index.
	 */
	public void setSubGallery(int subGallery) {
		// Sub-gallery index 2 turns on per-point colours; every other index is handled by the base
		// class.
		if (subGallery == 2) {
			setColorEach(true);
		} else {
			super.setSubGallery(subGallery);
		}
	}

	/**
	 * Indicates a percentage of transparency for the colors of the shapes.
	 * 
	 * @param value
	 *            A percentage of transparency for the colors of the shapes.
	 */
	public void setTransparency(int value) {
		// Re-applies the transparency to each polygon and repaints only when the value changes.
		if (transparency != value) {
			transparency = value;
			for (int t = 0; t < getShapes().size(); t++) {
				getShapes().getPolygon(t).setTransparency(transparency);
			}

			invalidate();
		}
	}

	/**
	 * Swaps polygons between "valueIndex1" and "valueIndex2" point indexes.
	 * 
	 * @param valueIndex1
	 *            The first point index to swap.
	 * @param valueIndex2
	 *            The second point index to swap.
	 */
	protected void swapValueIndex(int valueIndex1, int valueIndex2) {
		super.swapValueIndex(valueIndex1, valueIndex2);

		Polygon s1 = getShapes().getPolygon(valueIndex1);
		Polygon s2 = getShapes().getPolygon(valueIndex2);

		// Swaps the polygons' stored indexes as well as their list positions, so each one keeps
		// the colour index of its new slot.
		int tmp = s1.getIndex();
		s1.setIndex(s2.getIndex());
		s2.setIndex(tmp);

		getShapes().set(valueIndex1, s2);
		getShapes().set(valueIndex2, s1);
	}

}
