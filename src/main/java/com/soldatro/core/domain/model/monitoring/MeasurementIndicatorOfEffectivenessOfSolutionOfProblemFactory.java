/*
 * Maps a problem kind to the indicator objects used to measure it, either as a single chosen
 * instance or as a list of every matching one. Both methods test the same sequence of kinds in the
 * same order, and each call builds fresh objects whose timestamps come from the indicator
 * constructor. The two differ where a kind matches more than one test: the single-instance method
 * keeps the last match, while the list method keeps them all.
 */
package com.soldatro.core.domain.model.monitoring;

import com.soldatro.core.domain.model.goals.ProblemKindReferentialLabelID;
import com.soldatro.core.domain.model.monitoring.indicator.AnxietyAndDepressionScore;
import com.soldatro.core.domain.model.monitoring.indicator.BodyPostureType;
import com.soldatro.core.domain.model.monitoring.indicator.BodyShapeType;
import com.soldatro.core.domain.model.monitoring.indicator.BoneDensityScore;
import com.soldatro.core.domain.model.monitoring.indicator.LevelOfSuffering;
import com.soldatro.core.domain.model.monitoring.indicator.StressScore;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;

import java.util.LinkedList;
import java.util.List;

/**
 * Instance of {@link MeasurementIndicatorOfEffectivenessOfSolutionOfProblem}
 * depending on the kind of problem on healthy / physical conditions
 *
 */
public class MeasurementIndicatorOfEffectivenessOfSolutionOfProblemFactory {

	/**
	 * Retrieve appropriate problem's kind measurement.<br>
	 * {@code null} is returned if no measurement is defined for the problem's kind.
	 * 
	 * @param problem     Problem's kind
	 * @return Assessment measure object (if specified)
	 */
	public static MeasurementIndicatorOfEffectivenessOfSolutionOfProblem getAssessmentMeasureType(ProblemKind problem) {
		// Stays null when the problem or its referential is null, or when no test below matches.
		MeasurementIndicatorOfEffectivenessOfSolutionOfProblem problemInstance = null;

		if (problem != null && problem.getOriginalReferential() != null) {

			// These seven pain-related kinds get a suffering level; OSTEOPOROSIS is among them and
			// is tested again below.
			if (ProblemKindReferentialLabelID.BACK_PAIN == problem.getOriginalReferential()
					|| ProblemKindReferentialLabelID.FIBROMYALGIA == problem.getOriginalReferential()
					|| ProblemKindReferentialLabelID.JOINT_PAIN == problem.getOriginalReferential()
					|| ProblemKindReferentialLabelID.PAIN_IN_ORGANS == problem.getOriginalReferential()
					|| ProblemKindReferentialLabelID.MUSCLE_INJURY == problem.getOriginalReferential()
					|| ProblemKindReferentialLabelID.OSTEOPOROSIS == problem.getOriginalReferential()
					|| ProblemKindReferentialLabelID.OSTEOARTHRITIS == problem.getOriginalReferential()
			) {
				problemInstance = new LevelOfSuffering();
			}

			// Runs after the pain group and overwrites its result, so OSTEOPOROSIS yields a
			// BoneDensityScore, not a LevelOfSuffering.
			if (ProblemKindReferentialLabelID.OSTEOPOROSIS == problem.getOriginalReferential()) {
				problemInstance = new BoneDensityScore();
			}

			if (ProblemKindReferentialLabelID.LOW_SELFESTIMATE_OF_BODY_OR_POSTURE == problem.getOriginalReferential()) {
				problemInstance = new BodyPostureType();
			}

			// POST_EMOTIONAL_GLOOM and ON_DEPRESSION both map to the same indicator type.
			if (ProblemKindReferentialLabelID.POST_EMOTIONAL_GLOOM == problem.getOriginalReferential()) {
				problemInstance = new AnxietyAndDepressionScore();
			}

			if (ProblemKindReferentialLabelID.ON_DEPRESSION == problem.getOriginalReferential()) {
				problemInstance = new AnxietyAndDepressionScore();
			}

			if (ProblemKindReferentialLabelID.OVERWEIGHT == problem.getOriginalReferential()) {
				problemInstance = new BodyShapeType();
			}

			if (ProblemKindReferentialLabelID.STRESS == problem.getOriginalReferential()) {
				problemInstance = new StressScore();
			}
		}

		// Only one object is returned, so the last matching test wins.
		return problemInstance;
	}
	
	/**
	 * @param problemKindReferentialLabelID Problem's kind identifier
	 * @return Measurements for the problem's kind, {@code null} if none
	 */
	public static List<MeasurementIndicatorOfEffectivenessOfSolutionOfProblem> getInstance(ProblemKindReferentialLabelID problemKindReferentialLabelID) {
		// A fresh list is built on every call, so callers can change it without affecting other
		// calls.
		List<MeasurementIndicatorOfEffectivenessOfSolutionOfProblem> collection = new LinkedList<MeasurementIndicatorOfEffectivenessOfSolutionOfProblem>();
		
		// Unlike getAssessmentMeasureType, a null argument needs no guard: it equals none of the
		// constants, so every test fails and null is returned.
		if (ProblemKindReferentialLabelID.BACK_PAIN == problemKindReferentialLabelID
				|| ProblemKindReferentialLabelID.FIBROMYALGIA == problemKindReferentialLabelID
				|| ProblemKindReferentialLabelID.JOINT_PAIN == problemKindReferentialLabelID
				|| ProblemKindReferentialLabelID.PAIN_IN_ORGANS == problemKindReferentialLabelID
				|| ProblemKindReferentialLabelID.MUSCLE_INJURY == problemKindReferentialLabelID
				|| ProblemKindReferentialLabelID.OSTEOPOROSIS == problemKindReferentialLabelID
				|| ProblemKindReferentialLabelID.OSTEOARTHRITIS == problemKindReferentialLabelID
		) {
			collection.add(new LevelOfSuffering());
		}

		// Appends rather than replaces, so OSTEOPOROSIS gives two entries in this order:
		// LevelOfSuffering, then BoneDensityScore.
		if (ProblemKindReferentialLabelID.OSTEOPOROSIS == problemKindReferentialLabelID) {
			collection.add(new BoneDensityScore());
		}

		if (ProblemKindReferentialLabelID.LOW_SELFESTIMATE_OF_BODY_OR_POSTURE == problemKindReferentialLabelID) {
			collection.add(new BodyPostureType());
		}

		if (ProblemKindReferentialLabelID.POST_EMOTIONAL_GLOOM == problemKindReferentialLabelID) {
			collection.add(new AnxietyAndDepressionScore());
		}

		if (ProblemKindReferentialLabelID.ON_DEPRESSION == problemKindReferentialLabelID) {
			collection.add(new AnxietyAndDepressionScore());
		}

		if (ProblemKindReferentialLabelID.OVERWEIGHT == problemKindReferentialLabelID) {
			collection.add(new BodyShapeType());
		}

		if (ProblemKindReferentialLabelID.STRESS == problemKindReferentialLabelID) {
			collection.add(new StressScore());
		}
		
		// An empty result becomes null, so callers must check for null rather than for an empty
		// list.
		return collection.isEmpty() ? null : collection;
	}
}
