// Stand-in for the absent chart-library core: the DownSamplingMethod constants.
package com.talverex.teechart.functions;

/**
 * Ways of reducing many points to few.
 */
public final class DownSamplingMethod extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final DownSamplingMethod AVERAGE = new DownSamplingMethod(0);
	public static final DownSamplingMethod MAX = new DownSamplingMethod(1);
	public static final DownSamplingMethod MIN = new DownSamplingMethod(2);
	public static final DownSamplingMethod MINMAX = new DownSamplingMethod(3);
	public static final DownSamplingMethod MINMAXFIRSTLAST = new DownSamplingMethod(4);
	public static final DownSamplingMethod MINMAXFIRSTLASTNULL = new DownSamplingMethod(5);

	private DownSamplingMethod(int value) {
		super(value);
	}
}
