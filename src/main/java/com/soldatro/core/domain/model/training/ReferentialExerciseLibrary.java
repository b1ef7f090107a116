/*
 * Builds a read-only catalogue of exercises for one locale and looks exercises up by ID, by label
 * or by an alternative name. The constructor builds an exercise for each ID from a fixed list,
 * using an I18nExerciseBuilder driven by an ExerciseBuildManager, and keeps the results in a set.
 * It then loads the locale's bundle of alternative labels. find rebuilds an exercise on demand.
 * findKind searches the stored set by the kind's presentation label. findAlternativeKind matches a
 * name against comma-separated labels read from the bundle.
 */
package com.soldatro.core.domain.model.training;

import com.soldatro.core.domain.model.training.factories.I18nExerciseBuilder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Generic Exercise Referential that give basic specific Exercise.
 * 
 */
public class ReferentialExerciseLibrary {

	/**
	 * Set once by the constructor for the same locale; only findAlternativeKind reads it.
	 */
	private ResourceBundle alternativeExerciseLabelsBundle;
	private Locale language;
	/**
	 * Filled only during construction; findAll and findKind read it, find does not.
	 */
	private HashSet<Exercise> repository = new HashSet<Exercise>();

	/**
	 * loadCatalog runs first, so a null locale is rejected before any exercise is built; a bundle
	 * failure in the second step aborts construction after the exercises were built.
	 */
	public ReferentialExerciseLibrary(Locale locale) throws IllegalArgumentException {
		super();
		this.language = locale;
		loadCatalog(language);
		loadAlternativeCatalog(language);
	}

	/**
	 * A new array is made on each call, so callers cannot change the list; loadCatalog and
	 * findAlternativeKind both walk it in this order.
	 */
	private ReferentialExerciseID[] findAllSupportedID() {

		return new ReferentialExerciseID[] { 
				ReferentialExerciseID.SHEATHING_COSTAL_OUTSTRETCHEDARM,
				ReferentialExerciseID.SHEATHING_LATERAL_FOREARM, ReferentialExerciseID.SHEATHING_LUMBAR,
				ReferentialExerciseID.SHEATHING_VENTRAL_FOREARM, ReferentialExerciseID.EXTENSION_LEG_ON_FLOOR,
				ReferentialExerciseID.STRETCH_ABDOMINAL, ReferentialExerciseID.STRETCH_ARM_TRICEPS,
				ReferentialExerciseID.STRETCH_LEGS_QUADRICEPS, ReferentialExerciseID.STRETCH_LEGS_PSOAS,
				ReferentialExerciseID.STRETCH_LEGS_CALF, ReferentialExerciseID.STRETCH_LEGS_HAMSTRINGS,
				ReferentialExerciseID.STRETCH_LEGS_HAMSTRINGS_STANDING, ReferentialExerciseID.STRETCH_BACK,
				ReferentialExerciseID.STRETCH_CERVICAL, ReferentialExerciseID.STRETCH_SHOULDER,
				ReferentialExerciseID.STRETCH_BICEPS, ReferentialExerciseID.STRETCH_BACK_HOLLOW_ROUND,
				ReferentialExerciseID.ROWING, ReferentialExerciseID.BIKING_STATIC,
				ReferentialExerciseID.BIKING_ELLIPTICAL, ReferentialExerciseID.BIKING_GROUP,
				ReferentialExerciseID.RUNNING_STATIC, ReferentialExerciseID.RAISEDBASIN,
				ReferentialExerciseID.RAISEDBASIN_BALL, ReferentialExerciseID.LUNGES, ReferentialExerciseID.ABDUCTORS,
				ReferentialExerciseID.ADDUCTORS, ReferentialExerciseID.PUMP,
				ReferentialExerciseID.BUTTOCKS_EXTENSION_SIMULTANEOUS_TOMACHINE, ReferentialExerciseID.PUSHUP_INCLINE,
				ReferentialExerciseID.PUSHUP_DECLINE, ReferentialExerciseID.PUSHUP_RECUMBENT,
				ReferentialExerciseID.PUSHUP_RECUMBENT_DUMBBELLS, ReferentialExerciseID.PUSHUP_RECUMBENT_TIGHTGRIP,
				ReferentialExerciseID.WALKING, ReferentialExerciseID.SQUAT_RUFFIER_TEST,
				ReferentialExerciseID.SQUAT_WALL, ReferentialExerciseID.BALANCE_STATIC_STRAIGHT_ONELEG };
	}


	
	/**
	 * Loading alternative labels catalog
	 * 
	 * @param langage
	 * @throws IllegalArgumentException
	 */
	private void loadAlternativeCatalog(Locale langage) throws IllegalArgumentException {

		if (langage == null)
			throw new IllegalArgumentException("The language parameter must be defined !");
		try {
			// A missing bundle (MissingResourceException) or any other failure is rethrown as
			// IllegalArgumentException, so the constructor reports a single exception type.
			this.alternativeExerciseLabelsBundle = ResourceBundle.getBundle(I18nExerciseBuilder.RESOURCE_BUNDLE_FILE_NAME, langage);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}

	}

	private void loadCatalog(Locale language) throws IllegalArgumentException {

		if (language == null)
			throw new IllegalArgumentException("The language parameter must be defined !");

		ExerciseBuilder exBuilder;
		ReferentialExerciseID[] supportedIDs = findAllSupportedID();
		Exercise exercise;

		for (int count = 0; count < supportedIDs.length; count++) {

			// Each ID gets its own builder; getResult is read only after the manager's build() has
			// run the steps.
			exBuilder = new I18nExerciseBuilder(language, supportedIDs[count]);
			new ExerciseBuildManager(exBuilder).build();
			exercise = exBuilder.getResult();
			repository.add(exercise);
		}

	}

	/**
	 * A new array on each call, holding English and French.
	 */
	public static Locale[] supportedLanguages() {
		return new Locale[] { Locale.ENGLISH, Locale.FRENCH };
	}

	/**
	 * Builds the exercise again from the builder instead of reading repository.
	 */
	public Exercise find(ReferentialExerciseID id) {
		
		ExerciseBuilder exBuilder = new I18nExerciseBuilder(language, id);
		new ExerciseBuildManager(exBuilder).build();
		return exBuilder.getResult();
	}

	public Set<Exercise> findAll() {
		// Read-only view; any attempt to modify it throws UnsupportedOperationException.
		return Collections.unmodifiableSet(repository);
	}

	/**
	 * Looks up an exercise whose alternative labels contain the given name.
	 * Lookup failures for a single exercise are ignored.
	 */
	public Exercise findAlternativeKind(String name) {

		String alternativeLabels;
		ReferentialExerciseID[] supportedIDs = findAllSupportedID();
		String[] labels;
		
		// The key is getIdPropertyName() + ".alternativelabels". IDs are tried in list order and
		// the first match wins. For example, the value "Rower, Rowing machine" and the name "
		// rowing MACHINE " match on the second label after trimming and an ignore-case compare,
		// and find(id) is returned.
		for (int countExercise = 0; countExercise < supportedIDs.length; countExercise++) {
			
			// Any exception, such as a missing key or a null name, is swallowed and the next ID is
			// tried, so a null name ends in null.
			try {
				
				alternativeLabels = alternativeExerciseLabelsBundle.getString(supportedIDs[countExercise].getIdPropertyName() + ".alternativelabels");
				
				if (alternativeLabels != null && !alternativeLabels.equals("")) {
					labels = alternativeLabels.split(",");
					if (labels != null && labels.length > 0) {
						for (int countLabel = 0; countLabel < labels.length; countLabel++)
							if (labels[countLabel].trim().equalsIgnoreCase(name.trim()))
								return find(supportedIDs[countExercise]);
					}
				}
			} catch (Exception e) {
			}
			
		}
		
		return null;
	}

	public Exercise findKind(String label) {

		Exercise loopItem;
		Iterator<Exercise> iteratorExercises = repository.iterator();

		// HashSet order is unspecified, so when two exercises share a label the one returned is
		// not fixed. Exercises with a null kind are skipped, and the compare is trimmed and
		// ignores case.
		while (iteratorExercises.hasNext()) {
			loopItem = iteratorExercises.next();
			if (loopItem.getKind() != null && label.trim().equalsIgnoreCase(loopItem.getKind().getPresentation().getLabel().trim()))
				return loopItem;
		}

		return null;
	}

	public Locale language() {
		// Returns a clone of the stored locale.
		return (Locale) this.language.clone();
	}


}
