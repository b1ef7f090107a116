/*
 * Lists the three exercise kinds; helpers map each to a localized label, an exercise subclass and
 * an XML type attribute.
 */
package com.aldebex.soldatro.fitboard.core.utils.exercises;

public enum ExerciseType {
	SERIE, DURATION, STRETCHING
}
