package com.aldebex.soldatro.fitboard.core.utils.exercises;

import android.content.Context;
import android.content.res.Resources;

import com.aldebex.soldatro.fitboard.core.R;
import com.aldebex.soldatro.fitboard.core.bo.training.ExerciseDTO;
import com.aldebex.soldatro.fitboard.core.bo.training.ExerciseWithDurationDTO;
import com.aldebex.soldatro.fitboard.core.bo.training.ExerciseWithSerieDTO;
import com.aldebex.soldatro.fitboard.core.bo.training.ExerciseWithStretchingDTO;

/**
 * Helper class to define when an {@link ExerciseDTO} was a {@link ExerciseType}
 * , {@link ExerciseWithDurationDTO}, {@link ExerciseWithStretchingDTO}
 * 
 * 
 */
public class ExerciseTypeHelper {

	/**
	 * Return exercise {@link ExerciseType} value from an string label.
	 * 
	 * @param label
	 *            : {@link String}
	 * @return {@link ExerciseType}
	 */
	public static ExerciseType getExerciseType(Context context, String label) throws IllegalArgumentException {
		// The label is compared with the localized resource strings, so it must be in the current
		// language.
		if (context == null) {
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
		if (label == null || label.equals("")) {
			throw new IllegalArgumentException("The label parameter must be defined");
		}

		ExerciseType result = null;
		Resources resources = context.getResources();
		if (resources.getString(R.string.exerciseTypeEnumDuration).equals(label)) {
			result = ExerciseType.DURATION;
		} else if (resources.getString(R.string.exerciseTypeEnumSerie).equals(label)) {
			result = ExerciseType.SERIE;
		} else if (resources.getString(R.string.exerciseTypeEnumStretching).equals(label)) {
			result = ExerciseType.STRETCHING;
		} else {
			// Labels in any other language, or unknown labels, throw rather than return null.
			throw new IllegalArgumentException("Unknown exercise type from this label");
		}
		return result;
	}

	/**
	 * Return an {@link ExerciseDTO} created for a certain type defined by the
	 * parameter.
	 * 
	 * @param type
	 *            : {@link ExerciseType}
	 * @return {@link ExerciseDTO}
	 * @throws IllegalArgumentException
	 *             : if the type parameter is not defined, an exception is
	 *             launch.
	 */
	public static ExerciseDTO getInstance(ExerciseType type) throws IllegalArgumentException {
		if (type == null) {
			throw new IllegalArgumentException("The type parameter must be defined !");
		}
		ExerciseDTO result = null;

		// Every current type has its own subclass, so the plain ExerciseDTO branch is reached only
		// if a new enum constant is added.
		if (type.equals(ExerciseType.DURATION)) {
			result = new ExerciseWithDurationDTO();
		} else if (type.equals(ExerciseType.SERIE)) {
			result = new ExerciseWithSerieDTO();
		} else if (type.equals(ExerciseType.STRETCHING)) {
			result = new ExerciseWithStretchingDTO();
		} else {
			result = new ExerciseDTO();
		}

		return result;
	}

	/**
	 * Return the string value of the enum {@link ExerciseType} passed in
	 * parameter for the current language context
	 * 
	 * @param type
	 *            : {@link ExerciseType}
	 * @return {@link String}
	 */
	public static String getLabel(Context context, ExerciseType type) throws IllegalArgumentException {
		if (context == null) {
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
		if (type == null) {
			throw new IllegalArgumentException("The type parameter must be defined !");
		}

		String result = null;
		Resources resources = context.getResources();
		// Comparing by name gives the same result as comparing the constants directly.
		if (type.name().equals(ExerciseType.DURATION.name())) {
			result = resources.getString(R.string.exerciseTypeEnumDuration);
		} else if (type.name().equals(ExerciseType.SERIE.name())) {
			result = resources.getString(R.string.exerciseTypeEnumSerie);
		} else if (type.name().equals(ExerciseType.STRETCHING.name())) {
			result = resources.getString(R.string.exerciseTypeEnumStretching);
		} else {
			throw new IllegalArgumentException("Unknown exercise type !");
		}

		return result;
	}

	/**
	 * Return the exercise type from the label in param
	 * 
	 * @param label
	 *            : {@link String}
	 * @return {@link ExerciseType}
	 */
	public static ExerciseType getType(String label) throws IllegalArgumentException {
		// Unlike getExerciseType, this matches the fixed lowercase names written to the XML, not
		// localized labels.
		ExerciseType result = null;
		if (label == null || label.equals("")) {
			throw new IllegalArgumentException("The type label parameter must be defined !");
		}

		if (label.equalsIgnoreCase("serie")) {
			result = ExerciseType.SERIE;
		} else if (label.equalsIgnoreCase("duration")) {
			result = ExerciseType.DURATION;
		} else if (label.equalsIgnoreCase("stretching")) {
			result = ExerciseType.STRETCHING;
		} else {
			throw new IllegalArgumentException("Not supported kind !");
		}
		return result;
	}
}
