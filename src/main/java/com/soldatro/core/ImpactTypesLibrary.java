package com.soldatro.core;

import com.soldatro.core.domain.model.goals.ImpactTypeID;

import java.util.Locale;

/**
 * This tool enables to translate a impact type (according to 
 * its identifier) considering the specified language.
 * 
 *
 */
public class ImpactTypesLibrary extends AbstractResourcesLibrary {

	/**
	 * Name of the associated resource bundle containing the translations
	 * for the impact types.
	 */
	private static String RESOURCE_BUNDLE_FILE_NAME = "impact_types_bundle";
	
	/**
	 * The bundle name is fixed, so every instance reads impact_types_bundle.
	 */
	public ImpactTypesLibrary() {
		super(RESOURCE_BUNDLE_FILE_NAME);
	}

	/**
	 * Translate a impact type considering the specified locale.
	 * 
	 * @param country Used locale. Null value is not expected.
	 * @param code Impact type. Null value is not expected.
	 * @return Translated impact type.
	 * No null value is returned.
	 * @throws IllegalArgumentException Thrown if at least one parameter is null.
	 */
	public String translate(Locale country, ImpactTypeID code) throws IllegalArgumentException {
		// Overloads translate with an ImpactTypeID; the String overload inherited from the base
		// class stays callable.
		if(country == null)
			throw new IllegalArgumentException("Language parameter must be defined !");
		if(code == null)
			throw new IllegalArgumentException("Code parameter must be defined !");
		
		// The bundle key comes from the identifier, not its name; a missing key raises
		// MissingResourceException.
		return getBundle(country).getString(code.getResourceNameCode());
	}
}
