/*
 * Declares the queries behind a monthly calendar: the workouts found relative to a given month,
 * and per-month content maps keyed by Integer with untyped values. Watch argument order: the
 * workout lookups take month then year, the map lookups take year then month.
 */
package com.aldebex.soldatro.core;

import com.aldebex.soldatro.fitboard.core.bo.training.TrainingSessionDTO;

import java.util.Map;

public interface CalendarContentsProvider {

	TrainingSessionDTO getNextFirstMonthlyWorkout(int month, int year);
	TrainingSessionDTO getLastPreviousMonthlyWorkout(int month, int year);
	Map<Integer, Object> findMonthlyContents(int year, int month);
	Map<Integer, Object> findMonthlyWorkoutsWithHealthProblemsOrPhysicalFeelingNotification(int year, int month);
}
