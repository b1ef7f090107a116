/*
 * Keeps one referential training-session template factory per template ID, all built for one
 * language fixed at construction, and turns a chosen factory into a localized
 * TrainingSessionTemplate for a person. The constructor checks the language against
 * supportedLanguages through isSupportedLanguage and only then fills the map, so every instance
 * holds the same 24 factories sharing that language. There are two lookups: find picks a factory
 * by exact ID, while findAssessmentWorkoutTemplate fills in default criteria and hands them to
 * findSupported, which matches on sex, generation and equipment context. Both end by wrapping the
 * factory in an I18nReferentialTrainingSessionTemplateBuilder with the instance language.
 */
package com.soldatro.core.domain.model.templating;

import com.soldatro.core.NotFoundException;
import com.soldatro.core.context.SportivePracticeContextFactory.ContextType;
import com.soldatro.core.domain.model.profiling.Generation;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.domain.model.profiling.Sex;
import com.soldatro.core.domain.model.templating.factories.AssessmentJuniorFemaleClubTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentJuniorFemaleHomeTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentJuniorFemaleOutdoorTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentJuniorFemaleWithoutEquipmentTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentJuniorMaleClubTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentJuniorMaleHomeTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentJuniorMaleOutdoorTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentJuniorMaleWithoutEquipmentTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentMajorFemaleClubTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentMajorFemaleHomeTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentMajorFemaleOutdoorTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentMajorFemaleWithoutEquipmentTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentMajorMaleClubTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentMajorMaleHomeTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentMajorMaleOutdoorTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentMajorMaleWithoutEquipmentTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentSeniorFemaleClubTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentSeniorFemaleHomeTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentSeniorFemaleOutdoorTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentSeniorFemaleWithoutEquipmentTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentSeniorMaleClubTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentSeniorMaleHomeTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentSeniorMaleOutdoorTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.AssessmentSeniorMaleWithoutEquipmentTrainingSessionTemplateFactory;
import com.soldatro.core.domain.model.templating.factories.I18nReferentialTrainingSessionTemplateBuilder;
import com.soldatro.core.domain.model.templating.factories.ReferentialTrainingSessionTemplateFactory;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class ReferentialTrainingSessionTemplateLibrary {

	/**
	 * Keyed by template ID; filled once by initRepository and afterwards only read here, while
	 * findAllSupported hands this same map object to callers in the package.
	 */
	private Map<ReferentialTrainingSessionTemplateID, ReferentialTrainingSessionTemplateFactory> repo;

	/**
	 * Language given to every factory and to every builder; nothing in this class changes it after
	 * construction.
	 */
	private Locale language;

	/**
	 * Rejects null first, then any language whose ISO3 code is not in supportedLanguages, so a
	 * thrown IllegalArgumentException leaves no repository built. Example: Locale.GERMAN has ISO3
	 * code "deu", which matches neither "eng" nor "fra", so it is refused.
	 */
	public ReferentialTrainingSessionTemplateLibrary(Locale language) throws IllegalArgumentException {
		this.language = language;
		if (this.language == null) {
			throw new IllegalArgumentException("The language parameter must be defined !");
		}
		if (!isSupportedLanguage(this.language)) {
			throw new IllegalArgumentException("Not supported language !");
		}
		// Runs only after both checks pass, so factories are never built for an unsupported
		// language.
		initRepository(this.language);
	}

	/**
	 * Builds a fresh Hashtable and puts 24 entries, eight for each of the junior, major and senior
	 * generations. Each factory is constructed with the same ID it is stored under, so the map key
	 * and the factory's own ID always agree.
	 */
	private void initRepository(Locale language) {
		repo = new Hashtable<ReferentialTrainingSessionTemplateID, ReferentialTrainingSessionTemplateFactory>();
		
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_JUNIOR_FEMALE_CLUB, new AssessmentJuniorFemaleClubTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_JUNIOR_FEMALE_CLUB, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_JUNIOR_FEMALE_HOME, new AssessmentJuniorFemaleHomeTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_JUNIOR_FEMALE_HOME, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_JUNIOR_FEMALE_OUTDOOR, new AssessmentJuniorFemaleOutdoorTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_JUNIOR_FEMALE_OUTDOOR, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_JUNIOR_MALE_CLUB, new AssessmentJuniorMaleClubTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_JUNIOR_MALE_CLUB, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_JUNIOR_MALE_HOME, new AssessmentJuniorMaleHomeTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_JUNIOR_MALE_HOME, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_JUNIOR_MALE_OUTDOOR, new AssessmentJuniorMaleOutdoorTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_JUNIOR_MALE_OUTDOOR, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_MAJOR_FEMALE_CLUB, new AssessmentMajorFemaleClubTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_MAJOR_FEMALE_CLUB, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_MAJOR_FEMALE_HOME, new AssessmentMajorFemaleHomeTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_MAJOR_FEMALE_HOME, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_MAJOR_FEMALE_OUTDOOR, new AssessmentMajorFemaleOutdoorTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_MAJOR_FEMALE_OUTDOOR, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_MAJOR_MALE_CLUB, new AssessmentMajorMaleClubTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_MAJOR_MALE_CLUB, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_MAJOR_MALE_HOME, new AssessmentMajorMaleHomeTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_MAJOR_MALE_HOME, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_MAJOR_MALE_OUTDOOR, new AssessmentMajorMaleOutdoorTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_MAJOR_MALE_OUTDOOR, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_SENIOR_FEMALE_CLUB, new AssessmentSeniorFemaleClubTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_SENIOR_FEMALE_CLUB, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_SENIOR_FEMALE_HOME, new AssessmentSeniorFemaleHomeTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_SENIOR_FEMALE_HOME, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_SENIOR_FEMALE_OUTDOOR, new AssessmentSeniorFemaleOutdoorTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_SENIOR_FEMALE_OUTDOOR, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_SENIOR_MALE_CLUB, new AssessmentSeniorMaleClubTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_SENIOR_MALE_CLUB, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_SENIOR_MALE_HOME, new AssessmentSeniorMaleHomeTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_SENIOR_MALE_HOME, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_SENIOR_MALE_OUTDOOR, new AssessmentSeniorMaleOutdoorTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_SENIOR_MALE_OUTDOOR, language));
		
		// Equipment-free variants, one per sex and generation pair, six in all, next to the club,
		// home and outdoor entries above.
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_JUNIOR_FEMALE_WITHOUTANYEQUIPMENT, new AssessmentJuniorFemaleWithoutEquipmentTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_JUNIOR_FEMALE_WITHOUTANYEQUIPMENT, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_JUNIOR_MALE_WITHOUTANYEQUIPMENT, new AssessmentJuniorMaleWithoutEquipmentTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_JUNIOR_MALE_WITHOUTANYEQUIPMENT, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_MAJOR_FEMALE_WITHOUTANYEQUIPMENT, new AssessmentMajorFemaleWithoutEquipmentTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_MAJOR_FEMALE_WITHOUTANYEQUIPMENT, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_MAJOR_MALE_WITHOUTANYEQUIPMENT, new AssessmentMajorMaleWithoutEquipmentTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_MAJOR_MALE_WITHOUTANYEQUIPMENT, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_SENIOR_FEMALE_WITHOUTANYEQUIPMENT, new AssessmentSeniorFemaleWithoutEquipmentTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_SENIOR_FEMALE_WITHOUTANYEQUIPMENT, language));
		repo.put(ReferentialTrainingSessionTemplateID.ASSESSMENT_SENIOR_MALE_WITHOUTANYEQUIPMENT, new AssessmentSeniorMaleWithoutEquipmentTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID.ASSESSMENT_SENIOR_MALE_WITHOUTANYEQUIPMENT, language));
	}

	/**
	 * Returns a new array on each call, so a caller changing it does not affect later checks;
	 * English and French are the only entries.
	 */
	public static Locale[] supportedLanguages() {
		Locale[] languages = { Locale.ENGLISH, Locale.FRENCH };
		return languages;
	}

	/**
	 * Scans the whole map and keeps the factory whose key is the same object as id; since map keys
	 * are unique, at most one entry matches. The person goes unchanged to the builder, which
	 * produces the returned template in this library's language.
	 */
	public TrainingSessionTemplate find(ReferentialTrainingSessionTemplateID id, Person person) throws IllegalArgumentException {
		if (id == null) {
			throw new IllegalArgumentException("The id parameter must be defined !");
		}
		Iterator it = findAllSupported().entrySet().iterator();
		ReferentialTrainingSessionTemplateFactory result = null;
		while (it.hasNext()) {
			Map.Entry pair = (Map.Entry) it.next();
			// Keys are compared by reference with != rather than equals, so id must be the very
			// constant stored in the map to match.
			if (pair.getKey() != id) {
				continue;
			} else {
				result = (ReferentialTrainingSessionTemplateFactory) pair.getValue();
			}
		}
		return new I18nReferentialTrainingSessionTemplateBuilder(this.language, result).getResult(person);
	}

	/**
	 * Package-private and returns the live repository map itself, not a copy, so a change made
	 * through it alters what find and findSupported see.
	 */
	Map<ReferentialTrainingSessionTemplateID, ReferentialTrainingSessionTemplateFactory> findAllSupported() {
		return repo;
	}

	/**
	 * Replaces each null criterion with a default before searching: MALE, MAJOR and
	 * WITHOUT_ANY_EQUIPMENT. A call with all three null therefore behaves like asking for the
	 * major, male, equipment-free template, and findSupported is never reached with a null
	 * criterion from here.
	 */
	public TrainingSessionTemplate findAssessmentWorkoutTemplate(Sex sex, Generation generation, ContextType type, Person person) throws NotFoundException {
		if (sex == null) {
			sex = Sex.MALE;
		}
		if (generation == null) {
			generation = Generation.MAJOR;
		}
		if (type == null) {
			type = ContextType.WITHOUT_ANY_EQUIPMENT;
		}
		ReferentialTrainingSessionTemplateFactory wt = findSupported(sex, generation, type);
		// findSupported returns null only when no entry passes all three filters; that case
		// becomes a NotFoundException instead of reaching the builder.
		if (wt == null) {
			throw new NotFoundException("None assessment workout template was found");
		}
		return new I18nReferentialTrainingSessionTemplateBuilder(this.language, wt).getResult(person);
	}

	/**
	 * Returns the first factory, in the map's iteration order, whose ID passes every given
	 * criterion, or null if none does. A null criterion matches everything, and so does a null
	 * attribute on the ID; only when both are non-null must they be the same object. Example: with
	 * sex FEMALE, a key whose getTargetedPopulationSex() is null still passes the sex test, while
	 * one returning MALE fails it. Hashtable iteration does not follow insertion order, so when
	 * several IDs pass, the one returned depends on that order.
	 */
	public ReferentialTrainingSessionTemplateFactory findSupported(Sex sex, Generation generation, ContextType type) {
		ReferentialTrainingSessionTemplateFactory result = null;
		Iterator it = findAllSupported().entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry pair = (Map.Entry) it.next();
			// Starts true so that each filter below can only narrow the match, never restore it.
			boolean pass = true;
			if(sex != null) {
				if(((ReferentialTrainingSessionTemplateID) pair.getKey()).getTargetedPopulationSex() != null) {
					pass = pass && ((ReferentialTrainingSessionTemplateID) pair.getKey()).getTargetedPopulationSex() == sex;
				}
			}
			if(generation != null) {
				if(((ReferentialTrainingSessionTemplateID) pair.getKey()).getTargetedPopulationGeneration() != null) {
					pass = pass && ((ReferentialTrainingSessionTemplateID) pair.getKey()).getTargetedPopulationGeneration() == generation;
				}
			}
			if(type != null) {
				if(((ReferentialTrainingSessionTemplateID) pair.getKey()).getRequiredEquipmentContext() != null) {
					// Follows the ID's required equipment context to its accessible equipment and
					// compares that equipment's context type with type.
					pass = pass && ((ReferentialTrainingSessionTemplateID) pair.getKey()).getRequiredEquipmentContext().accessibleEquipment().contextType() == type;
				}
			}
			if(pass) {
				result = (ReferentialTrainingSessionTemplateFactory) pair.getValue(); //pick the first one only ...
				break;
			}
		}
		return result;
	}

	/**
	 * Compares three-letter ISO language codes ignoring case, so only the language part of the
	 * locale counts: French for Canada yields "fra" and is accepted like Locale.FRENCH. A null
	 * locale, or one whose ISO3 code is empty, returns false without looking at the list.
	 * Locale.getISO3Language throws MissingResourceException when no three-letter code exists, and
	 * this method does not catch it.
	 */
	public boolean isSupportedLanguage(Locale language) {
		boolean found = false;
		if (language == null || language.getISO3Language() == null || language.getISO3Language().equals("")) {
			return found;
		}
		Locale[] languages = supportedLanguages();
		for (int i = 0; i < languages.length; i++) {
			if (languages[i].getISO3Language().equalsIgnoreCase(language.getISO3Language())) {
				found = true;
				break;
			}
		}
		return found;
	}
}
