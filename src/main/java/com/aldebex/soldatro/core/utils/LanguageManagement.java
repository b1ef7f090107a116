package com.aldebex.soldatro.core.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Utils class to manage the languages used by the SoldaTro application.
 */
public class LanguageManagement {

	/**
	 * Change the locale for android.
	 * @param locale The locale set
	 * @param activity The activity to update.
	 */
	public void changeLocale(Locale locale, Activity activity){
		// A null locale leaves the configuration untouched.
		if (locale != null){
			// Initialisation
			DisplayMetrics dm = activity.getResources().getDisplayMetrics();
			Configuration conf = activity.getResources().getConfiguration();
			
			// Changement de configuration
			conf.locale = locale;
			// This changes the configuration of the activity's Resources in place. Strings already
			// loaded into views keep their old language until reloaded.
			activity.getResources().updateConfiguration(conf, dm);
		}
	}
}
