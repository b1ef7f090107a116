// Stand-in for the absent chart-library core: the chart's 3D aspect settings.
package com.talverex.teechart;

/**
 * 3D view, orthogonal angle, rotation, elevation, perspective, offsets and zoom of a chart.
 * width3D and height3D are the depth in pixels worked out while drawing.
 */
public class Aspect extends TeeBase {

	private static final long serialVersionUID = 1L;

	public transient int width3D;
	public transient int height3D;

	private boolean view3D = true;
	private boolean orthogonal = true;
	private int orthoAngle = 45;
	private int rotation = 345;
	private int elevation = 345;
	private int perspective = 15;
	private int tilt;
	private int chart3DPercent = 15;
	private int horizOffset;
	private int vertOffset;
	private int zoom = 100;
	private double fontZoom = 100;
	private boolean clipPoints = true;
	private boolean applyZOrder = true;

	public Aspect() {
		this(null);
	}

	public Aspect(IBaseChart c) {
		super(c);
	}

	public void assign(Aspect a) {
		view3D = a.view3D;
		orthogonal = a.orthogonal;
		orthoAngle = a.orthoAngle;
		rotation = a.rotation;
		elevation = a.elevation;
		perspective = a.perspective;
		tilt = a.tilt;
		chart3DPercent = a.chart3DPercent;
		horizOffset = a.horizOffset;
		vertOffset = a.vertOffset;
		zoom = a.zoom;
		fontZoom = a.fontZoom;
		clipPoints = a.clipPoints;
		applyZOrder = a.applyZOrder;
	}

	public boolean getView3D() {
		return view3D;
	}

	public void setView3D(boolean value) {
		view3D = setBooleanProperty(view3D, value);
	}

	public boolean getOrthogonal() {
		return orthogonal;
	}

	public void setOrthogonal(boolean value) {
		orthogonal = setBooleanProperty(orthogonal, value);
	}

	public int getOrthoAngle() {
		return orthoAngle;
	}

	public int getRotation() {
		return rotation;
	}

	public void setRotation(int value) {
		rotation = setIntegerProperty(rotation, value);
	}

	public int getElevation() {
		return elevation;
	}

	public void setElevation(int value) {
		elevation = setIntegerProperty(elevation, value);
	}

	public int getPerspective() {
		return perspective;
	}

	public void setPerspective(int value) {
		perspective = setIntegerProperty(perspective, value);
	}

	public void setTilt(int value) {
		tilt = setIntegerProperty(tilt, value);
	}

	public int getChart3DPercent() {
		return chart3DPercent;
	}

	public void setChart3DPercent(int value) {
		chart3DPercent = setIntegerProperty(chart3DPercent, value);
	}

	public int getHorizOffset() {
		return horizOffset;
	}

	public void setHorizOffset(int value) {
		horizOffset = setIntegerProperty(horizOffset, value);
	}

	public int getVertOffset() {
		return vertOffset;
	}

	public void setVertOffset(int value) {
		vertOffset = setIntegerProperty(vertOffset, value);
	}

	public void setZoom(int value) {
		zoom = setIntegerProperty(zoom, value);
	}

	/** The text zoom in percent. */
	public double getFontZoom() {
		return fontZoom;
	}

	public boolean getClipPoints() {
		return clipPoints;
	}

	public void setClipPoints(boolean value) {
		clipPoints = setBooleanProperty(clipPoints, value);
	}

	public boolean getApplyZOrder() {
		return applyZOrder;
	}

	/** The depth in pixels, 0 in 2D. */
	public int getWidth3D() {
		return view3D ? width3D : 0;
	}
}
