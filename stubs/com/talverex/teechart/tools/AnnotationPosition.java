// Stand-in for the absent chart-library core: the AnnotationPosition constants.
package com.talverex.teechart.tools;

/**
 * Corners where an annotation can be placed.
 */
public final class AnnotationPosition extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final AnnotationPosition LEFTTOP = new AnnotationPosition(0);
	public static final AnnotationPosition LEFTBOTTOM = new AnnotationPosition(1);
	public static final AnnotationPosition RIGHTTOP = new AnnotationPosition(2);
	public static final AnnotationPosition RIGHTBOTTOM = new AnnotationPosition(3);

	private AnnotationPosition(int value) {
		super(value);
	}
}
