package com.soldatro.core;

import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.agreement.kpi.KPIName;

import java.util.Collection;
import java.util.Locale;
import java.util.Vector;

/**
 * This tools enables to get multilingual descriptions for KPI names.
 * 
 * @see com.soldatro.core.domain.model.agreement.kpi.KPIName
 *
 */
public class KPIDescriptionsLibrary extends AbstractResourcesLibrary {

	
	/**
	 * Name of the associated resource bundle containing the translations
	 * for the KPI descriptions and labels.
	 */
	private static String RESOURCE_BUNDLE_FILE_NAME = "kpi_descriptions_bundle";
	
	/**
	 * The bundle name is fixed, so every instance reads kpi_descriptions_bundle.
	 */
	public KPIDescriptionsLibrary() {
		super(RESOURCE_BUNDLE_FILE_NAME);
	}

	/**
	 * Get presentation information for the specified KPI name
	 * translated according to the specified locale.
	 * 
	 * @param country Locale used to retrieve the appropriated
	 * translations. Null value is not expected.
	 * @param name KPI name for which presentation is required.
	 * Null value is not expected.
	 * @return Presentation information for the specified KPI name.
	 * @throws IllegalArgumentException Thrown if one of the parameters
	 * is null.
	 */
	public Presentation getTranslatedPresentation(Locale country, KPIName name) throws IllegalArgumentException {
		if(country == null)
			throw new IllegalArgumentException("Language parameter must be defined !");
		if(name == null)
			throw new IllegalArgumentException("Name parameter must be defined !");

		// The label and description are read from the same cached bundle; a missing key fails the
		// whole call, and no partial presentation is returned.
		Presentation presentation = new Presentation();
		presentation.setLabel(getBundle(country).getString(name.getLabelTranslationId()));
		presentation.setDescribe(getBundle(country).getString(name.getDescriptionTranslationId()));
		// The locale is recorded so callers can tell the presentations apart.
		presentation.setLanguage(country);
		
		return presentation;
	}

	/**
	 * Get translated presentation information for the specified KPI name and 
	 * for all languages which can be supported in application.
	 * 
	 * @param name KPI name for which translated presentations are required.
	 * Null value is not expected.
	 * @return Translated presentations for all languages which can be 
	 * supported in application.
	 * @throws IllegalArgumentException Thrown if one of the parameters
	 * is null.
	 */
	public Collection<Presentation> getTranslatedPresentations(KPIName name) throws IllegalArgumentException {
		// The order is fixed, English first and then French; a name of null is rejected by the
		// first call.
		Collection<Presentation> presentations = new Vector<Presentation>();
		
		// English translation.
		presentations.add(getTranslatedPresentation(Locale.ENGLISH, name));
		// French translation.
		presentations.add(getTranslatedPresentation(Locale.FRENCH, name));
		
		// Always two entries when no exception is thrown; adding a language means adding a call
		// here.
		return presentations;
	}
}
