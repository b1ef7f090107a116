package com.soldatro.core;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Superclass for all resources library components.
 *
 */
public abstract class AbstractResourcesLibrary {

	/***
	 * Name of the bundle brought by this resources library and containing
	 * a set of multilingual translations for the library.
	 */
	private String bundleFileName;
	
	/***
	 * Refers to the translation resources for this library considering the last used locale.
	 */
	private ResourceBundle resources;
	
	/**
	 * The name must be neither null nor empty, so every later getBundle call has a base name to
	 * load.
	 */
	public AbstractResourcesLibrary(String bundleFileName) throws IllegalArgumentException {
		if((bundleFileName == null) || bundleFileName.equals(""))
			throw new IllegalArgumentException("The bundle file name parameter must be defined !");
		
		this.bundleFileName = bundleFileName;
	}

	/**
	 * Get the translation resources for this library considering the specified locale.
	 *
	 * @param country Used locale (if undefined, the tool uses the locale of the runtime platform).
	 * @return Resource containing the multilingual translations for the library.
	 * No null value.
	 */
	protected ResourceBundle getBundle(Locale country) {
		// A null locale falls back to the platform default, so translate callers must check for
		// null themselves to reject it.
		if(country == null)
			// System country is used when none is specified.
			country = Locale.getDefault();
		
		/*
		 * If resources have already been retrieved and the locale parameter is the same,
		 * the previous resources are returned.
		 */
		if((resources != null) && resources.getLocale().equals(country)) {
			// Cached bundle is reused only when its locale equals the request; alternating locales
			// reloads on every call.
			return resources;
		}

		/*
		 * Otherwise, we read the bundle and store it in order to reuse those resources.  
		 */
		resources = ResourceBundle.getBundle(bundleFileName, country);
		// Only the last bundle is kept, and the field is written without synchronization, so one
		// instance shared across threads can return another thread's locale.
		return resources;
	}


	/**
	 * Translate a resource code for the specified locale into natural language.
	 * 
	 * @param country Used locale. Null value is not expected.
	 * @param name Code of the resource to translate. Null value is not expected.
	 * @return Translated resource.
	 * @throws IllegalArgumentException Thrown if one of the parameters is null.
	 */
	public String translate(Locale country, String name) throws IllegalArgumentException {
		if(country == null) {
			throw new IllegalArgumentException("Language parameter must be defined !");
		}
		if(name == null) {
			throw new IllegalArgumentException("Resource name parameter must be defined !");
		}

		// getString throws MissingResourceException when the key is absent; it is not turned into
		// IllegalArgumentException.
		return getBundle(country).getString(name);
	}
}
