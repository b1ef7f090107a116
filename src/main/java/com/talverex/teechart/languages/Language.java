package com.talverex.teechart.languages;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Used to implement localization of the user interface in TeeChart.
 * The class Language allows the user to change 
 * the language on the fly.
 * 
 */
public final class Language {
	
	
	/**
	 * Static public variable that tells TeeChart is running in design time.
	 * Setting it to true disables language support.
	 * Setting it to false (default) enables language localization.
	 */
	public static boolean isDesignTime;
	
	/// Currently activated locale
	public static Locale currentLocale;
	
	/// The bundle with all texts
	static private ResourceBundle bundle;
	
	/// Line and column separators of the active language
	public static String lineSeparator;
	
	public static String columnSeparator;
	
	private final static String languages="com.talverex.teechart.languages.languages";	
	
	/**
	 * Activates the default
	 * locale for the system on which TeeChart is running.
	 */	
	public static void activate()
	{
		Language.activate( Locale.getDefault() );
	}
	
	/**
	 * Activates the locale indicated
	 * by the string passed in the parameter.
	 * @param locale The locale in which TeeChart will be localized.
	 */
	public static void activate(String locale) {
		// An empty string uses the system default locale. Otherwise, text before the first space
		// is the language and the rest is the country, so "es ES" gives Locale("es", "ES").
		if ( locale.length()==0 )
			Language.activate();
		else {
			int tmpPos;
			String lang;
			String country;

			tmpPos=locale.indexOf(" ");
			
			if ( tmpPos==-1 )
				Language.activate(new Locale(locale) );
			else {
				lang=locale.substring(0, tmpPos);
				country=locale.substring(tmpPos+1);			
				Language.activate(new Locale( lang, country) );
			}
		}
	}	
	
	/**
	 * Activates TeeChart for
	 * the locale indicated in the parameter.
	 * If no bundle is found for the locale, the default bundle is used.
	 * @param locale The locale in which TeeChart will be localized.
	 */
	public static void activate( Locale locale ) {
		
		// The locale is recorded even in design time, where the bundle is left untouched and the
		// separators are fixed to newline and tab.
		currentLocale = locale;
		
		if ( isDesignTime==false )
		{
			try {
				bundle=ResourceBundle.getBundle( languages, currentLocale );
			}
			catch (MissingResourceException e) {
				// If no bundle is found for the locale, the base bundle is tried. If that is also
				// missing, the exception propagates.
				bundle=ResourceBundle.getBundle( languages ); // default bundle
			}
			
			lineSeparator=getString("LineSeparator");
			columnSeparator=getString("ColumnSeparator");
		}
		else
		{
			lineSeparator="\n";
			columnSeparator="\t";
		}	
	}
	
	/**
	 * Obtains the string in the desired language for
	 * the key passed in the parameter. If the key doesn't exist
	 * in the languages list, also in upper case, the key is returned unchanged.	 
     * @param key The unique identifier of the string text.
	 * @return The text, as a String.
	 */
	public static String getString(String key) {
		// The first lookup activates the default locale. In design time the bundle stays null, so
		// keys come back unchanged.
		if ( bundle==null )
			Language.activate();
		
		if ( bundle != null )
		{
			try {
				// The exact key is tried first, then its upper-case form. A resource that is not a
				// String throws ClassCastException.
				key=(String)bundle.getObject(key); 
			}
			catch (MissingResourceException e1) {
				
				try {
					key=(String)bundle.getObject(key.toUpperCase()); 
				}
				catch (MissingResourceException e2) {
					// could not find type, so returned unchanged "key"
				}
			}
		}
		
		return key;
	}
}
