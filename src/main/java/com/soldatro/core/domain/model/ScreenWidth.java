package com.soldatro.core.domain.model;

/**
 * Screen Width Size
 *
 * Screen width sizes declared the mobile resolutions than an application must be adapted.
 *
 * PHONE_SCREEN_320
 * 		Smartphone 320px width size pict
 * TWEENER_TABLET_480
 * 		Tweener Tablet Size pict
 * TABLET7_600
 * 		Tablet 7'' Size pict
 * TABLET10_720
 * 		Tablet 10'' Size pict
 * STATION_1024
 * 		Station Size pict
 * STATION_1280
 * 		Hight resolution screen than HDTV Size pict
 *
 */
public enum ScreenWidth {

	/**
	 * Only the constant names carry meaning here; the widths in the names are not stored as
	 * numbers.
	 */
	PHONE_SCREEN_320,
	TWEENER_TABLET_480,
	TABLET7_600,
	TABLET10_720,
	STATION_1024,
	STATION_1280;
}
