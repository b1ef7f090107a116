/*
 * Looks up localized labels, descriptions, goals and numbered tips for a referential training
 * session template in the workout_templates_catalog resource bundle, and turns the text it finds
 * into domain objects. Keys start with a property-name prefix taken from the factory's setting
 * (for tips) or from a passed template ID (for labels, goals and the presentation). The
 * constructor checks that '<prefix>.label' exists and is non-empty, then registers itself with the
 * factory through set, and getResult hands template creation back to that factory. Every lookup
 * uses the builder's fixed language and goes through getBundle, which caches the last loaded
 * bundle in resources.
 */
package com.soldatro.core.domain.model.templating.factories;

import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.TimedPresentation;
import com.soldatro.core.domain.model.goals.GoalStatus;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.domain.model.templating.ReferentialTrainingSessionTemplateBuilder;
import com.soldatro.core.domain.model.templating.ReferentialTrainingSessionTemplateID;
import com.soldatro.core.domain.model.templating.TrainingSessionTemplate;
import com.soldatro.core.domain.model.training.Recommendation;
import com.soldatro.core.domain.model.training.TrainingSessionPresentation;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This builder takes advantage of internationalization i18n to handle
 * internationalized presentation for all referential training session
 * template implemented as codified class.
 * 
 * This builder works with complex set of template data structure as
 * template themself or recommendations to herself or the performance, 
 * and execution expectation item (e.g, step, exercise).
 */
public class I18nReferentialTrainingSessionTemplateBuilder implements
		ReferentialTrainingSessionTemplateBuilder {

	/**
	 * Base name handed to ResourceBundle.getBundle; the standard lookup adds the locale suffix.
	 */
	private static String RESOURCE_BUNDLE_FILE_NAME = "workout_templates_catalog";

	/**
	 * Last bundle loaded by getBundle, reused while its locale matches the requested one; null
	 * until the first lookup.
	 */
	private ResourceBundle resources;

	/**
	 * Locale used for every lookup and stamped on each Presentation built here.
	 */
	private Locale language;
	
	/**
	 * Supplies the property-name prefix for tip keys and builds the final template in getResult.
	 */
	private ReferentialTrainingSessionTemplateFactory factory;

	/**
	 * Both arguments are required; a null one throws IllegalArgumentException before any bundle is
	 * read.
	 */
	public I18nReferentialTrainingSessionTemplateBuilder(Locale language, 
			ReferentialTrainingSessionTemplateFactory factory) throws IllegalArgumentException {
		super();
		//ensure valid state
		if(language == null) {
			throw new IllegalArgumentException("The presentation language parameter must be defined !");
		}
		
		if(factory == null) {
			throw new IllegalArgumentException("The factory parameter must be defined !");
		}
		
		//then set internal states
		this.language = language;
		this.factory = factory;
		
		//considere validate the properties file resource
		try {
			ResourceBundle bundle = getBundle(this.language);
			// The key is '<setting prefix>.label'; a missing key makes getString throw
			// MissingResourceException.
			String label = bundle.getString(factory.getSetting().getBundleIdPropertyName() + ".label");
			// An empty value is rejected just like a missing key.
			if(label == null || label.equals("")) {
				throw new MissingResourceException("Label must be defined in properties file !", 
						I18nReferentialTrainingSessionTemplateBuilder.class.getName(),
						factory.getSetting().getBundleIdPropertyName() + ".label");
			}
			//set reverse relation !!!
			this.factory.set(this);
		} catch(Exception e) {
			// Any failure in this block, including the check above or a null setting, is rethrown
			// as IllegalArgumentException; set is then never reached, so the factory gets no
			// reference to this builder.
			throw new IllegalArgumentException(e);
		}
	}
	
	/**
	 * Reads '<prefix>.exercise.abdominalendurance.tips1.label', then tips2, tips3 and so on,
	 * stopping at the first missing or empty key. Each label becomes a Presentation in the
	 * builder's language, wrapped in a TimedPresentation with zero start delay and set as the
	 * advice of a Recommendation whose advicer is the given person. With tips1 and tips2 present
	 * and tips3 missing, two recommendations come back; if tips1 is missing, the result is null
	 * even when tips2 exists.
	 */
	public List<Recommendation> abdominalEnduranceTestTips(Person person) {
		List<Recommendation> recommendations = new LinkedList<Recommendation>();
		
		//retrieve tips in locale strings
		String key = factory.getSetting().getBundleIdPropertyName() + ".exercise.abdominalendurance.tips";
		boolean entried = true;
		int index = 1;
		// The index >= 1 test ends the loop if the counter ever overflows to a negative value.
		while(entried && index >= 1) {
			StringBuffer tag = new StringBuffer();
			// The number is appended without a separator, so index 12 gives '...tips12.label'.
			tag.append(key).append(index).append(".label");
			String tipLabel = null;
			try {
				tipLabel = getBundle(language).getString(tag.toString());
				if(tipLabel != null && !tipLabel.equals("")) {
					//build the recommendation
					Presentation tipPresentation = new Presentation();
					tipPresentation.setLabel(tipLabel);
					tipPresentation.setLanguage(language);
					
					Recommendation recommendation = new Recommendation();
					TimedPresentation timedRecommendation = new TimedPresentation();
					timedRecommendation.setWhenStartMediaDelayInSeconds(0L);
					timedRecommendation.setMediaToExecute(tipPresentation);
					
					//collect as tip
					recommendation.setAdviceLabel(timedRecommendation);
					recommendation.setAdvicer(person);
					
					recommendations.add(recommendation);
				} else {
					entried = false;
				}
			} catch(Exception e) {
				// getString throws MissingResourceException for an absent key, which ends the scan
				// the same way an empty label does.
				entried = false;
			}
			index++;
		}
		
		// Callers get null, not an empty list, when no tip was found.
		return recommendations.isEmpty() ? null : recommendations;
	}

	/**
	 * Same numbered scan and Recommendation shape as abdominalEnduranceTestTips, over keys
	 * '<prefix>.exercise.balance.tips<n>.label'; null when tips1 is absent.
	 */
	public List<Recommendation> balanceTestTips(Person person) {
		List<Recommendation> recommendations = new LinkedList<Recommendation>();
		
		//retrieve tips in locale strings
		String key = factory.getSetting().getBundleIdPropertyName() + ".exercise.balance.tips";
		boolean entried = true;
		int index = 1;
		while(entried && index >= 1) {
			StringBuffer tag = new StringBuffer();
			tag.append(key).append(index).append(".label");
			String tipLabel = null;
			try {
				tipLabel = getBundle(language).getString(tag.toString());
				if(tipLabel != null && !tipLabel.equals("")) {
					//build the recommendation
					Presentation tipPresentation = new Presentation();
					tipPresentation.setLabel(tipLabel);
					tipPresentation.setLanguage(language);
					
					Recommendation recommendation = new Recommendation();
					TimedPresentation timedRecommendation = new TimedPresentation();
					timedRecommendation.setWhenStartMediaDelayInSeconds(0L);
					timedRecommendation.setMediaToExecute(tipPresentation);
					
					//collect as tip
					recommendation.setAdviceLabel(timedRecommendation);
					recommendation.setAdvicer(person);
					
					recommendations.add(recommendation);
				} else {
					entried = false;
				}
			} catch(Exception e) {
				entried = false;
			}
			index++;
		}
		
		return recommendations.isEmpty() ? null : recommendations;
	}

	/**
	 * Reads '.session.step.body.label' under the given ID's own prefix, not the factory setting's;
	 * null for a null ID or a missing key, since the lookup exception is swallowed.
	 */
	public String bodyStepLabel(ReferentialTrainingSessionTemplateID id) {
		String label = null;
		if(id != null) {
			//retrieve locale strings
			try {
				label = getBundle(language).getString(id.getBundleIdPropertyName() + ".session.step.body.label");
			} catch(Exception e) {

			}
		}
		
		return label;
	}

	/**
	 * Same numbered scan as abdominalEnduranceTestTips, over keys
	 * '<prefix>.exercise.flexibility.tips<n>.label'; null when tips1 is absent.
	 */
	public List<Recommendation> flexibilityTestTips(Person person) {
		List<Recommendation> recommendations = new LinkedList<Recommendation>();
		
		//retrieve tips in locale strings
		String key = factory.getSetting().getBundleIdPropertyName() + ".exercise.flexibility.tips";
		boolean entried = true;
		int index = 1;
		while(entried && index >= 1) {
			StringBuffer tag = new StringBuffer();
			tag.append(key).append(index).append(".label");
			String tipLabel = null;
			try {
				tipLabel = getBundle(language).getString(tag.toString());
				if(tipLabel != null && !tipLabel.equals("")) {
					//build the recommendation
					Presentation tipPresentation = new Presentation();
					tipPresentation.setLabel(tipLabel);
					tipPresentation.setLanguage(language);
					
					Recommendation recommendation = new Recommendation();
					TimedPresentation timedRecommendation = new TimedPresentation();
					timedRecommendation.setWhenStartMediaDelayInSeconds(0L);
					timedRecommendation.setMediaToExecute(tipPresentation);
					
					//collect as tip
					recommendation.setAdviceLabel(timedRecommendation);
					recommendation.setAdvicer(person);
					
					recommendations.add(recommendation);
				} else {
					entried = false;
				}
			} catch(Exception e) {
				entried = false;
			}
			index++;
		}
		
		return recommendations.isEmpty() ? null : recommendations;
	}

	/**
	 * Retrieve given locale resource bundle if defined, otherwise default locale
	 * resource bundle is used.
	 * 
	 * @param locale
	 * @return
	 * @throws NullPointerException
	 * @throws MissingResourceException
	 */
	public ResourceBundle getBundle(Locale locale) throws NullPointerException,
			MissingResourceException {
		// define locale if not yet defined
		if (locale == null) {
			// A null argument falls back to the JVM default locale.
			locale = Locale.getDefault();
		}

		ResourceBundle bundle = null;
		// The cached bundle is reused only when its own locale equals the requested one; a
		// fallback bundle returned for a different locale does not match, so such calls load the
		// bundle again and replace the cache.
		if (resources != null && resources.getLocale().equals(locale)) {
			// use cached bundle locale
			bundle = resources;
		} else {
			// (re)load bundle
			resources = ResourceBundle.getBundle(
					RESOURCE_BUNDLE_FILE_NAME, locale);
			bundle = resources;
		}

		return bundle;
	}

	@Override
	public TrainingSessionTemplate getResult(Person person)
			throws RuntimeException {
		// Template creation is delegated to the factory, which was handed this builder during
		// construction.
		return factory.instance(person);
	}

	/**
	 * Reads '.session.step.stretching.label' under the given ID's prefix; null for a null ID or a
	 * missing key.
	 */
	public String stretchingStepLabel(ReferentialTrainingSessionTemplateID id) {
		String label = null;
		if(id != null) {
			//retrieve locale strings
			try {
				label = getBundle(language).getString(id.getBundleIdPropertyName() + ".session.step.stretching.label");
			} catch(Exception e) {

			}
		}
		
		return label;
	}

	/**
	 * Returns a one-element list holding a TARGETED_STATE goal labelled from '<id
	 * prefix>.session.goal.label', or null for a null ID.
	 */
	public List<TrainingGoal> trainingSessionGoals(ReferentialTrainingSessionTemplateID id) {
		List<TrainingGoal> goals = null;
		
		if(id != null) {
			goals = new LinkedList<TrainingGoal>();
			
			//retrieve locale strings
			TrainingGoal goal = new TrainingGoal();
			goal.setStatus(GoalStatus.TARGETED_STATE);
			// Unlike the other lookups this one is not caught, so a missing key throws
			// MissingResourceException to the caller.
			goal.setLabel(getBundle(language).getString(id.getBundleIdPropertyName() + ".session.goal.label"));
			
			goals.add(goal);
		}
		
		return goals;
	}

	/**
	 * Builds the presentation from '<id prefix>.label' and '<id prefix>.description' in the
	 * builder's language; null for a null ID.
	 */
	public TrainingSessionPresentation trainingSessionPresentation(ReferentialTrainingSessionTemplateID id) {
		TrainingSessionPresentation presentation = null;
		if(id != null) {
			try {
				presentation = new TrainingSessionPresentation();
				
				//retrieve locale strings
				presentation.setLabel(getBundle(language).getString(id.getBundleIdPropertyName() + ".label"));
				presentation.setLanguage(language);
				presentation.setDescribe(getBundle(language).getString(id.getBundleIdPropertyName() + ".description"));
			} catch(Exception e) {
				// If either key is missing, null is returned rather than a partly filled
				// presentation.
				presentation = null;
			}
		}
		
		return presentation;
	}

	/**
	 * Same numbered scan as the exercise tip methods, over '<prefix>.tips<n>.label', but collected
	 * in a Vector and typed as a Collection; null when tips1 is absent.
	 */
	public Collection<Recommendation> trainingSessionTips(Person person) {
		Collection<Recommendation> recommendations = new Vector<Recommendation>();
		
		//retrieve tips in locale strings
		String key = factory.getSetting().getBundleIdPropertyName() + ".tips";
		boolean entried = true;
		int index = 1;
		while(entried && index >= 1) {
			StringBuffer tag = new StringBuffer();
			tag.append(key).append(index).append(".label");
			String tipLabel = null;
			try {
				tipLabel = getBundle(language).getString(tag.toString());
				if(tipLabel != null && !tipLabel.equals("")) {
					//build the recommendation
					Presentation tipPresentation = new Presentation();
					tipPresentation.setLabel(tipLabel);
					tipPresentation.setLanguage(language);
					
					Recommendation recommendation = new Recommendation();
					TimedPresentation timedRecommendation = new TimedPresentation();
					timedRecommendation.setWhenStartMediaDelayInSeconds(0L);
					timedRecommendation.setMediaToExecute(tipPresentation);
					
					//collect as tip
					recommendation.setAdviceLabel(timedRecommendation);
					recommendation.setAdvicer(person);
					
					recommendations.add(recommendation);
				} else {
					entried = false;
				}
			} catch(Exception e) {
				entried = false;
			}
			index++;
		}
		
		return recommendations.isEmpty() ? null : recommendations;
	}

	/**
	 * Same numbered scan as abdominalEnduranceTestTips, over keys
	 * '<prefix>.exercise.upperbodystrength.tips<n>.label'; null when tips1 is absent.
	 */
	public List<Recommendation> upperBodyStrengthTestTips(Person person) {
		List<Recommendation> recommendations = new LinkedList<Recommendation>();
		
		//retrieve tips in locale strings
		String key = factory.getSetting().getBundleIdPropertyName() + ".exercise.upperbodystrength.tips";
		boolean entried = true;
		int index = 1;
		while(entried && index >= 1) {
			StringBuffer tag = new StringBuffer();
			tag.append(key).append(index).append(".label");
			String tipLabel = null;
			try {
				tipLabel = getBundle(language).getString(tag.toString());
				if(tipLabel != null && !tipLabel.equals("")) {
					//build the recommendation
					Presentation tipPresentation = new Presentation();
					tipPresentation.setLabel(tipLabel);
					tipPresentation.setLanguage(language);
					
					Recommendation recommendation = new Recommendation();
					TimedPresentation timedRecommendation = new TimedPresentation();
					timedRecommendation.setWhenStartMediaDelayInSeconds(0L);
					timedRecommendation.setMediaToExecute(tipPresentation);
					
					//collect as tip
					recommendation.setAdviceLabel(timedRecommendation);
					recommendation.setAdvicer(person);
					
					recommendations.add(recommendation);
				} else {
					entried = false;
				}
			} catch(Exception e) {
				entried = false;
			}
			index++;
		}
		
		return recommendations.isEmpty() ? null : recommendations;
	}

	/**
	 * Reads '.session.step.warmup.label' under the given ID's prefix; null for a null ID or a
	 * missing key.
	 */
	public String warmupStepLabel(ReferentialTrainingSessionTemplateID id) {
		String label = null;
		if(id != null) {
			//retrieve locale strings
			try {
				label = getBundle(language).getString(id.getBundleIdPropertyName() + ".session.step.warmup.label");
			} catch(Exception e) {

			}
		}
		
		return label;
	}

}
