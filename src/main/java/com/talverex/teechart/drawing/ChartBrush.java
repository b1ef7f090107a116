package com.talverex.teechart.drawing;

import android.graphics.BitmapShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.ImageMode;
import com.talverex.teechart.PointDouble;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.misc.ImageUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

/**
 * The brush object stores information about the "fill color" of objects such as
 * bars chart series, the Walls and Floor of a 3D chart, etc.
 * 
 * Basically, a brush can draw a color, a pattern or an {@link Image}.
 * 
 * For example, to change the colors of a chart series (a Pie):
 * 
 * <pre>
 * {@code
 * pie1.getBrush().setColor(Color.RED);
 * pie1.getBrush().setForegroundColor(new Color(40, 40, 255));
 * pie1.getBrush().setStyle(HatchStyle.DIAGONALCROSS);
 * }
 * </pre>
 * 
 * Note that a brush is an attribute of each Series instance, axis, title, etc.
 * For example, to change the title color at runtime:
 * 
 * <pre>
 * chart1.getTitles().get(0).getBrush().setColor(new Color(255, 128, 128));
 * chart1.getTitles().get(0).getBrush().setImageMode(ImageMode.CENTER);
 * chart1.getTitles().get(0).getBrush().loadImage("mylogo.png"); // pass your
 * file URL or filename here...
 * </pre>
 * 
 */
public final class ChartBrush extends TeeBase {

	private boolean solid = true;
	@SuppressWarnings("unused")
	private boolean imageTransparent;
	private Gradient gradient;
	protected Color color = Color.WHITE;
	protected boolean visible = true;
	private Color foregroundColor = Color.SILVER;

	private ImageMode imageMode = ImageMode.STRETCH;
	private HatchStyle style = HatchStyle.BACKWARDDIAGONAL;
	private boolean wrapTile = true;

	private transient Image image;
	private transient Paint paint;

	private transient Image hatchImage;

	// ZERO default rect for Paint objects with image or gradient - this will be
	// shown if someone calls to the ChartBrush.getPaint() without specify the
	// paint area
	private final Rectangle zeroRect = new Rectangle(0, 0, 0, 0);

	protected transient Color defaultColor;
	protected transient boolean defaultVisible;

	// optimization
	private final transient Rectangle polyBounds = new Rectangle(0, 0, 0, 0);

	/**
	 * Constructs a {@link ChartBrush} instance, for a specified chart. The new
	 * {@link ChartBrush} instance it's created as white, and visible.
	 * 
	 * @param owner
	 *            The IBaseChart instance to which this brush belongs.
	 */
	public ChartBrush(IBaseChart owner) {
		this(owner, Color.WHITE, true);
	}
	
	public ChartBrush(IBaseChart owner, Color color) {
		this(owner, color, true);
	}

	/**
	 * Constructs a ChartBrush instance, for a specified chart, a specified
	 * color and visibility.
	 * 
	 * @param ownerChart
	 *            The IBaseChart instance to which this brush belongs.
	 * @param color
	 *            A Color instance, indicating the color to be used in this
	 *            brush.
	 * @param visible
	 *            A boolean value indicating the visibility of the brush.
	 */
	public ChartBrush(IBaseChart ownerChart, Color color, boolean visible) {
		super(ownerChart);
		this.color = color;
		this.defaultColor = this.color;
		this.visible = visible;
		this.defaultVisible = this.visible;
	}

	/**
	 * Constructs a {@link ChartBrush} instance, for a specified chart, and
	 * optionally indicating its visibility state. The new {@link ChartBrush}
	 * instance will be created as white color.
	 * 
	 * @param ownerChart
	 *            The {@link IBaseChart} instance to which this brush belongs.
	 * @param visible
	 *            A boolean value indicating the visibility of the brush.
	 */
	public ChartBrush(IBaseChart ownerChart, boolean visible) {
		this(ownerChart, Color.WHITE, visible);
	}

	/**
	 * Builds an Android shader spanning the given rectangle from the gradient's two or three
	 * colors. A zero-size rectangle gives a shader whose start and end points coincide.
	 */
	private Shader getGradientShader(Rectangle rect) {

		Shader gradientShader;

		int ss[];
		GradientDirection dir = gradient.getDirection();

		// With the middle color the array holds three stops, otherwise two. Passing null positions
		// spreads them evenly along the gradient.
		if (gradient.getUseMiddle())
			ss = new int[] { gradient.getStartColor().getRGB(),
					gradient.getMiddleColor().getRGB(),
					gradient.getEndColor().getRGB() };
		else
			ss = new int[] { gradient.getStartColor().getRGB(),
					gradient.getEndColor().getRGB() };

		if (dir == GradientDirection.HORIZONTAL) {
			// Only x varies, so the color changes left to right. CLAMP repeats the edge colors
			// outside the rectangle.
			gradientShader = new LinearGradient(rect.x, 0, rect.getRight(), 0,
					ss, null, Shader.TileMode.CLAMP);
		} else if (dir == GradientDirection.VERTICAL) {
			gradientShader = new LinearGradient(0, rect.y, 0, rect.getBottom(),
					ss, null, Shader.TileMode.CLAMP);
		} else if (dir == GradientDirection.RADIAL) {
			// The radius is the rectangle's diagonal, not half of it. For a 300 x 400 rectangle it
			// is 500, which reaches past every corner from the center.
			float rad = (float) Math.hypot(rect.width, rect.height);
			Point center = rect.center();

			// The radial offsets shift the center relative to the rectangle's center, not its
			// origin.
			float centerx = gradient.getRadialX() + center.x;
			float centery = gradient.getRadialY() + center.y;

			gradientShader = new RadialGradient(centerx, centery, rad, ss,
					null, Shader.TileMode.CLAMP);

		} else if (dir == GradientDirection.BACKDIAGONAL) {
			// Runs from the top-left corner at (x, 0) to the bottom-right corner. The start uses y
			// = 0 rather than rect.y.
			gradientShader = new LinearGradient(rect.x, 0, rect.getRight(),
					rect.getBottom(), ss, null, Shader.TileMode.CLAMP);
		} else {

			// Every other direction falls here and runs from the bottom-left corner to the
			// top-right.
			gradientShader = new LinearGradient(0, rect.getBottom(),
					rect.getRight(), rect.y, ss, null, Shader.TileMode.CLAMP);

		}

		double angle = gradient.getAngle();

		// Rotation is about the shader's origin (0,0), not the rectangle's center, so a rotated
		// gradient can shift away from the shape.
		if (angle != 0.0) {
			Matrix m = new Matrix();
			m.setRotate((float) angle);
			gradientShader.setLocalMatrix(m);
		}

		return gradientShader;
	}

	/**
	 * Reuses the single polyBounds instance, so the returned rectangle is overwritten by the next
	 * call on this brush. Do not keep a reference to it.
	 */
	private Rectangle polygonBounds(PointDouble[] b) {

		int x, y, points;

		// Width and height start at zero, so the first point gives a zero-size box that the loop
		// then grows.
		polyBounds.width = 0;
		polyBounds.height = 0;

		points = b.length;

		// An empty array gives a zero rectangle at the origin.
		if (points == 0) {
			polyBounds.x = 0;
			polyBounds.y = 0;
		} else {
			// Coordinates are truncated toward zero, not rounded, so the box can be up to one
			// pixel smaller than the real polygon.
			polyBounds.x = (int) b[0].x;
			polyBounds.y = (int) b[0].y;

			for (int t = 1; t < points; t++) {
				x = (int) b[t].x;
				y = (int) b[t].y;

				// The else branch means one point can either extend the left edge or the right
				// edge, never both. When the left edge moves, setLeft keeps the right edge fixed.
				if (x < polyBounds.x)
					polyBounds.setLeft(x);
				else if (x > polyBounds.getRight())
					polyBounds.setRight(x);

				if (y < polyBounds.y)
					polyBounds.setTop(y);
				else if (y > polyBounds.getBottom())
					polyBounds.setBottom(y);
			}
		}

		return polyBounds;
	}

	/**
	 * Same as the PointDouble overload but with integer points, so there is no truncation.
	 */
	private Rectangle polygonBounds(Point[] b) {

		int x, y, points;

		polyBounds.width = 0;
		polyBounds.height = 0;

		points = b.length;

		if (points == 0) {
			polyBounds.x = 0;
			polyBounds.y = 0;
		} else {
			polyBounds.x = b[0].x;
			polyBounds.y = b[0].y;

			for (int t = 1; t < points; t++) {
				x = b[t].x;
				y = b[t].y;

				if (x < polyBounds.x)
					polyBounds.setLeft(x);
				else if (x > polyBounds.getRight())
					polyBounds.setRight(x);

				if (y < polyBounds.y)
					polyBounds.setTop(y);
				else if (y > polyBounds.getBottom())
					polyBounds.setBottom(y);
			}
		}

		return polyBounds;
	}

	/**
	 * Uses one cached Paint per brush. Every getPaint call reconfigures and returns the same
	 * object, so a caller's earlier reference sees the later settings.
	 */
	private Paint preparePaint(Shader shader) {

		if (paint == null) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setFilterBitmap(true);
			paint.setAntiAlias(true);
		}

		paint.setStyle(Paint.Style.FILL);
		// The color is set even when a shader is present. The shader decides the fill, but the
		// color's alpha still applies.
		paint.setColor(color.getRGB());
		paint.setShader(shader);
		// Dithering is enabled only for shader fills, where smooth color ramps benefit from it.
		paint.setDither(shader==null ? false : true);

		return paint;
	}

	/**
	 * The images are transient, so they are read back after the default fields in the same order
	 * writeObject wrote them: the main image first, then the hatch image.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		in.defaultReadObject();

		Image newimg = ImageUtils.getImage(in);
		
		// A null result leaves the field as it was, which is the default null for a freshly
		// deserialized object.
		if (newimg != null)
			image = newimg;
		
		newimg = ImageUtils.getImage(in);
		
		if (newimg != null)
			hatchImage = newimg;
	}

	/**
	 * Tells the owning chart the brush changed, so any paint cached from it gets rebuilt. It does
	 * nothing when the brush has no chart.
	 */
	private void setNullHandle() {
		if (chart != null)
			chart.doChangedBrush(this);
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		oos.defaultWriteObject();

		ImageUtils.writeImage(oos, image);
		ImageUtils.writeImage(oos, hatchImage);
	}
	
	/**
	 * Applies a "dark" color effect to the Brush's color. Use this function
	 * when you want a shade or tint of the exact same color property. The
	 * Brush's color will change. 
	 * 
	 * @param percent
	 *            An integer between -100 (lighter) to 100 (darker). A negative
	 *            value means "brighter colors", and positve means "darker
	 *            colors".
	 * 
	 */
	public void applyDark(int percent) {
		this.color = color.applyDark(percent);
		setNullHandle();
	}

	/**
	 * Darkens starting from basicColor, not from the current color. Repeated calls therefore do
	 * not compound.
	 */
	protected void applyDark(Color basicColor, int percent) {
		this.color = basicColor;
		applyDark(percent);
	}

	/**
	 * Copies (assigns) the contents of another ChartBrush instance into this
	 * ChartBrush.
	 * 
	 * @param cb
	 *            Another ChartBrush instance.
	 */
	public void assign(ChartBrush cb) {

		this.foregroundColor = cb.foregroundColor;
		this.color = cb.color;
		this.visible = cb.visible;
		this.style = cb.style;
		// The image reference is shared, not copied. The hatch image and the defaults are not
		// transferred.
		this.image = cb.image;
		this.imageTransparent = cb.imageTransparent;
		this.solid = cb.solid;
		this.wrapTile = cb.wrapTile;
		this.imageMode = cb.imageMode;

		// The gradient's contents are copied into this brush's own Gradient. The source's instance
		// is never shared.
		if (cb.gradient != null)
			getGradient().assign(cb.gradient);
		else
			this.gradient = null;

		setNullHandle();
	}

	/**
	 * Removes (clears) the {@link Image} this {@link ChartBrush} is showing.
	 */
	public void clearImage() {
		this.setImage(null);
	}

	/**
	 * Returns the {@link Color} instance used in the ChartBrush drawing
	 * operations.
	 * 
	 * @return A Color instance.
	 */
	public Color getColor() {
		return color;
	}

	/**
	 * Returns the {@link Color} used to shade the secondary, non-solid pattern.
	 * 
	 * @return A Color instance.
	 */
	public Color getForegroundColor() {
		return foregroundColor;
	}

	/**
	 * Gets a reference to the {@link Gradient} object that determines the
	 * behavior of the gradient fill.
	 * 
	 * @return An {@link Gradient} instance.
	 */
	public Gradient getGradient() {
		if (gradient == null)
			gradient = new Gradient(chart);

		return gradient;
	}
	
	public boolean getGradientVisible() {
		return gradient != null && gradient.visible;
	}

	/**
	 * Returns a reference to the {@link Image} that this ChartBrush is holding.
	 *
	 * @return An {@link Image} instance.
	 */
	public Image getImage() {
		return image;
	}

	/**
	 * Returns a value from the {@link ImageMode} enumeration indicating how
	 * this ChartBrush should show the image.
	 */
	public ImageMode getImageMode() {
		return imageMode;
	}

	/**
	 * Returns a new rectangle indicating the size and location of the image
	 * this ChartBrush is holding.
	 */
	public Rectangle getImageRect() {
		// The width and height come from the image's own size, with the origin at (0,0). Without
		// an image this returns null.
		return (image != null) ? new Rectangle(0, 0, image.getWidth(null),
				image.getHeight(null)) : null;
	}

	public boolean getImageTransparent() {
		return imageTransparent;

	}

	/**
	 * Creates or returns a Paint instance. You can use the returned instance
	 * to perform advanced drawing operations, using the Draw or FillShape
	 * methods in a Graphics3D you might have created.
	 */
	public Paint getPaint() {
		// for identify this a default Paint (without rect) check Rectangle
		// width/height
		return getPaint(zeroRect);
	}

	/**
	 * Creates or returns a (cached) Paint instance. You can use the returned
	 * instance to perform advanced drawing operations, using the Draw or
	 * FillShape methods in a Graphics3D you might have created.
	 * 
	 * @param rect
	 *            A 2D Rectangle which will define the area for painting (used
	 *            only for gradient brushes)
	 */
	public Paint getPaint(Rectangle rect) {

		// A visible gradient wins over the image, and the image wins over the plain color.
		if (getGradientVisible())
			return preparePaint(getGradientShader(rect));
		else if (image != null && image.bitmap != null)
			return preparePaint(new BitmapShader(image.bitmap, Shader.TileMode.MIRROR,
					Shader.TileMode.MIRROR));
		else
			return preparePaint(null);
	}

	/**
	 * Creates or returns a (cached) Paint instance. You can use the returned
	 * instance to perform advanced drawing operations, using the Draw or
	 * FillShape methods in a Graphics3D you might have created.
	 * 
	 * @param rect
	 *            A PointDouble list which will define the area for painting
	 *            (used only for gradient brushes)
	 */
	public Paint getPaint(PointDouble[] rect) {

		// With a polygon there is no image branch, so an image brush gets a plain color fill here.
		if (getGradientVisible())
			return preparePaint(getGradientShader(polygonBounds(rect)));
		else
			return preparePaint(null);
	}

	/**
	 * Creates or returns a (cached) android Graphics Paint instance. You can
	 * use the returned instance to perform advanced drawing operations, using
	 * the Draw or FillShape methods in a Graphics3D you might have created.
	 * 
	 * @param rect
	 *            A Point list which will define the area for painting (used
	 *            only for gradient brushes)
	 */
	public Paint getPaint(Point[] rect) {

		if (getGradientVisible())
			return preparePaint(getGradientShader(polygonBounds(rect)));
		else
			return preparePaint(null);
	}

	/**
	 * Indicates whether the ChartBrush should draw a solid pattern (single
	 * color), or not. A value of False means that the ChartBrush will display
	 * a hatching pattern. See Style property for obtaining or setting the
	 * desired pattern.
	 * 
	 * @return A boolean value.
	 */
	public boolean getSolid() {
		return solid;
	}

	/**
	 * Gets the enumerated property indicating the hatching pattern this
	 * ChartBrush is supposed to draw.
	 * 
	 * @return A value of the HatchStyle enumeration.
	 */
	public HatchStyle getStyle() {
		return this.style;
	}

	/**
	 * This property determines the level of transparency in the ChartBrush.
	 * 
	 * A value of 0 means that the ChartBrush will not be transparent (opaque).
	 * Higher values make the brush more transparent and less opaque.
	 * 
	 * The default value of Transparency is 0 (completely opaque, no
	 * transparency).
	 * 
	 * @return An integer indicating the amount of transparency this
	 *         ChartBrush is set to.
	 */
	public int getTransparency() {
		return Color.transparencyOf(color);
	}

	/**
	 * Indicates whether the brush should be drawn. See the Color and
	 * Transparency properties of the ChartBrush, to obtain or set the brush
	 * color.
	 * 
	 * @return A boolean value.
	 */
	public boolean getVisible() {
		return visible;
	}

	/**
	 * Controls, if the background image tile, when smaller than the Canvas
	 * area.
	 * 
	 */
	public boolean getWrapTile() {
		return wrapTile;
	}

	@Override
	public void invalidate() {
		setNullHandle();
		super.invalidate();
	}

	/**
	 * This is an overloaded version of LoadImage, which takes an
	 * {@link InputStream}. Pass a stream with image data, to obtain the
	 * corresponding Image instance and set it on the brush.
	 * 
	 * @param stream
	 *            An {@link InputStream} instance that represents an external
	 *            image.
	 */
	public void loadImage(InputStream stream) {
		// The old image is cleared first, so a null stream leaves the brush with no image and
		// solid set to true.
		clearImage();

		if (stream != null)
			setImage(ImageUtils.getImage(stream));
	}

	/**
	 * This is an overloaded version of LoadImage, which takes a filename as a
	 * parameter. Pass a String containing the name of an image file, to obtain
	 * the corresponding Image instance, based on the file contents.
	 * 
	 * @param fileName
	 *            A String representing the filename to load an image from.
	 */
	public void loadImage(String fileName) {
		clearImage();
		setImage(ImageUtils.getImage(fileName));
	}

	/**
	 * This is an overloaded version of LoadImage, which takes an
	 * {@link URL} instance as a parameter. Pass an URL pointing to an image
	 * file, to obtain the corresponding {@link Image} instance, based on the
	 * file contents.
	 * 
	 * @param imageURL
	 *            An {@link URL} instance that points to an external image.
	 */
	public void loadImage(URL imageURL) {
		clearImage();
		// The image data is read from the stream the URL opens. If it cannot be read, the brush
		// keeps no image.
		try {
			InputStream stream = imageURL.openStream();
			try {
				setImage(ImageUtils.getImage(stream));
			} finally {
				stream.close();
			}
		} catch (Exception e) {
			// no image
		}
	}

	/**
	 * Resets the ChartBrush to it initial (white) state. Resets Color and
	 * heritated properties.
	 */
	public void reset() {
		// The image, gradient, visibility and imageMode are not reset.
		setColor(Color.WHITE);
		setSolid(true);
		setTransparency(0);
		setForegroundColor(Color.SILVER);
		setStyle(HatchStyle.BACKWARDDIAGONAL);
	}

	/**
	 * This sets the Chart property for this ChartBrush. When you associate a
	 * chart instance with a brush, all changes done to the brush will be
	 * redrawn in the chart.
	 */
	@Override
	public void setChart(IBaseChart owner) {
		super.setChart(owner);

		if (gradient != null)
			gradient.setChart(chart);
	}

	/**
	 * Sets the {@link Color} to show this {@link ChartBrush}.
	 */
	public void setColor(Color value) {
		this.color = setColorProperty(this.color, value);
	}
	
	/**
	 * Sets the default and the current color together without notifying the chart.
	 */
	public void setDefaultColor(Color color) {
		this.defaultColor = color;
		this.color = this.defaultColor;
	}
	
	public void setDefaultVisible(boolean visible) {
		this.defaultVisible = visible;
		this.visible = this.defaultVisible;
	}

	/**
	 * Sets the {@link Color} used to shade the secondary, non-solid pattern.
	 * 
	 * @param value
	 *            The new {@link Color} to apply.
	 */
	public void setForegroundColor(Color value) {
		foregroundColor = setColorProperty(foregroundColor, value);
	}

	/**
	 * Copies the gradient properties from another {@link Gradient} instance.
	 */
	public void setGradient(Gradient gradient) {
		// A non-null argument is copied into this brush's own Gradient, never stored by reference.
		if (gradient == null)
			this.gradient = null;
		else
			getGradient().assign(gradient);
	}

	/**
	 * Sets the {@link Image} to be shown in the {@link ChartBrush}. Passing
	 * null for this property will remove the image (clear).
	 */
	public void setImage(Image value) {
		// Setting an image turns off solid fill, and clearing it turns solid back on.
		this.image = value;
		this.solid = (image == null);
		
		invalidate();
	}

	/**
	 * Sets the way to drawing the image in the given {@link ChartBrush}. Use
	 * {@link ImageMode} enumerated values for this property.
	 */
	public void setImageMode(ImageMode value) {
		if (imageMode != value) {
			imageMode = value;
			invalidate();
		}
	}

	/**
	 * Controls, if the background image must be drawed with
	 * transparency(styles), or not.
	 * 
	 * Default is False.
	 * 
	 */
	public void setImageTransparent(boolean value) {
		this.imageTransparent = setBooleanProperty(this.imageTransparent, value);
	}

	public void setSolid(boolean value) {
		this.solid = setBooleanProperty(this.solid, value);
	}

	/**
	 * Sets the {@link HatchStyle} type of hatching pattern to be used to fill
	 * the {@link ChartBrush}.
	 */
	public void setStyle(HatchStyle value) {
		if (this.style != value) {
			this.style = value;
			// Choosing any new hatch style turns off solid fill. The cached hatch image is dropped
			// so it is rebuilt with the new pattern.
			solid = false;
			this.hatchImage = null;
			invalidate();
		}
	}

	/**
	 * Changes the transparency level of the {@link ChartBrush}. See
	 * Transparency property for more details.
	 */
	public void setTransparency(int value) {
		// The transparency goes into the color's alpha, and also into the gradient if one exists.
		// No change notification is sent.
		color = Graphics3D.transparentColor(value, color);
		if (gradient != null)
			gradient.setTransparency(value);
	}

	/**
	 * Indicates whether the {@link ChartBrush} should be visible or not.
	 */
	public void setVisible(boolean value) {
		this.visible = setBooleanProperty(this.visible, value);
	}

	/**
	 * Controls, if the background image tile, when smaller tha the Canvas area.
	 * 
	 */
	public void setWrapTile(boolean value) {
		if (this.wrapTile != value) {
			this.wrapTile = value;
			invalidate();
		}
	}

}
