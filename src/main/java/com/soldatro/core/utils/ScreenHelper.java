package com.soldatro.core.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.soldatro.core.domain.model.ScreenSize;

/**
 * Helpers about the screen of the device.
 */
public class ScreenHelper {

	/**
	 * Gives the resolution name of the current screen, from its density.
	 * 
	 * @param resources
	 *            the resources of the current context.
	 * @return the {@link ScreenSize} of the screen density (ldpi, mdpi, tvdpi, hdpi, xhdpi, xxhdpi or xxxhdpi)
	 */
	public static ScreenSize getCurrentDensitySize(Resources resources) {
		// resources must not be null.
		int densityDpi = resources.getDisplayMetrics().densityDpi;
		// Each branch takes densities up to and including its bucket, so the checks must stay in
		// ascending order. For example, 280 dpi is above high (240) and at most xhigh (320), so it
		// gives XLARGE.
		if (densityDpi <= DisplayMetrics.DENSITY_LOW) {
			return ScreenSize.SMALL;
		} else if (densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
			return ScreenSize.NORMAL;
		} else if (densityDpi <= DisplayMetrics.DENSITY_TV) {
			return ScreenSize.TV;
		} else if (densityDpi <= DisplayMetrics.DENSITY_HIGH) {
			return ScreenSize.LARGE;
		} else if (densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
			return ScreenSize.XLARGE;
		} else if (densityDpi <= DisplayMetrics.DENSITY_XXHIGH) {
			return ScreenSize.XXLARGE;
		}
		return ScreenSize.XXXLARGE;
	}
}
