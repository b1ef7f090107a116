// Stand-in for the absent chart-library core: a colour.
package com.talverex.teechart.drawing;

/**
 * An ARGB colour. EMPTY stands for "no colour set"; transparency is a percentage (0 opaque, 100
 * invisible) kept in the alpha channel.
 */
public class Color {

	public static final Color EMPTY = new Color(0, 0, 0, 0);
	public static final Color TRANSPARENT = new Color(255, 255, 255, 0);
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color WHITE = new Color(255, 255, 255);
	public static final Color SILVER = new Color(192, 192, 192);
	public static final Color GRAY = new Color(128, 128, 128);
	public static final Color DARK_GRAY = new Color(64, 64, 64);
	public static final Color RED = new Color(255, 0, 0);
	public static final Color red = RED;
	public static final Color GREEN = new Color(0, 128, 0);
	public static final Color BLUE = new Color(0, 0, 255);
	public static final Color GOLD = new Color(255, 215, 0);

	private final int argb;

	public Color(int argb) {
		this.argb = argb;
	}

	public Color(int r, int g, int b) {
		this(r, g, b, 255);
	}

	public Color(int r, int g, int b, int a) {
		this(((a & 0xFF) << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF));
	}

	/** Parses "#RRGGBB", "#AARRGGBB" or a colour name, like android.graphics.Color. */
	public static int parseColor(String colorString) {
		return android.graphics.Color.parseColor(colorString);
	}

	public static Color fromArgb(int argb) {
		return new Color(argb);
	}

	public static Color fromArgb(int r, int g, int b) {
		return new Color(r, g, b);
	}

	public static Color fromArgb(int alpha, Color c) {
		return new Color(c.getRed(), c.getGreen(), c.getBlue(), alpha);
	}

	/** Reads a colour written as a decimal or "#"/"0x" hexadecimal RGB number, or as a name. */
	public static Color fromCode(String code) {
		String s = code.trim();
		if (s.startsWith("#") || s.startsWith("0x") || s.startsWith("0X")) {
			long v = Long.parseLong(s.substring(s.startsWith("#") ? 1 : 2), 16);
			return new Color(s.length() > 8 ? (int) v : (int) v | 0xFF000000);
		}
		if (s.matches("-?\\d+")) {
			return new Color(Integer.parseInt(s) | 0xFF000000);
		}
		return new Color(parseColor(s));
	}

	/** The transparency percentage of a colour: 0 for full alpha, 100 for none. */
	public static int transparencyOf(Color c) {
		return Math.round((255 - c.getAlpha()) * 100f / 255f);
	}

	public int getRGB() {
		return argb;
	}

	public int getAlpha() {
		return (argb >>> 24) & 0xFF;
	}

	public int getRed() {
		return (argb >> 16) & 0xFF;
	}

	public int getGreen() {
		return (argb >> 8) & 0xFF;
	}

	public int getBlue() {
		return argb & 0xFF;
	}

	public boolean isEmpty() {
		return this == EMPTY;
	}

	public boolean isNull() {
		return isEmpty();
	}

	/** This colour with the given transparency percentage. */
	public Color transparentColor(int transparency) {
		int t = Math.max(0, Math.min(100, transparency));
		return new Color(getRed(), getGreen(), getBlue(), Math.round(255 - t * 255f / 100f));
	}

	/** This colour made darker by quantity (0..255) on each channel. */
	public Color applyDark(int quantity) {
		return new Color(Math.max(0, getRed() - quantity), Math.max(0, getGreen() - quantity),
				Math.max(0, getBlue() - quantity), getAlpha());
	}

	@Override
	public boolean equals(Object o) {
		return (o instanceof Color) && ((Color) o).argb == argb && ((Color) o).isEmpty() == isEmpty();
	}

	@Override
	public int hashCode() {
		return argb;
	}
}
