package com.soldatro.core.domain.model.goals;

import com.soldatro.core.domain.model.PersonalConstraintSupported;
import com.soldatro.core.domain.model.SportMotivation;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;
import com.soldatro.core.domain.model.monitoring.measure.MetricsScale;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serializable, so implementing classes must keep every field serializable.
 */
public interface PersonalGoal extends Serializable {

	/**
	 * The goal achieved
	 */
	public void achieved();

	/**
	 * @return true, when we have measured an impact of this goal on performance.
	 */
	public boolean canBeConsideredAchieved();

	/**
	 * @return the creation time of this goal.
	 */
	public Date getCreatedAt();

	/**
	 * @return the list of impacts indicated by the user.
	 */
	public ImpactTypeID[] getDesiredImpacts();

	/**
	 * @return the status of this goal.
	 */
	public GoalStatus getStatus();

	/**
	 * May differ from the date worked out from initialTargetedDuration once that duration is
	 * changed.
	 */
	public Date getTargetedDate();

	/**
	 * @return the initially targeted duration for achieving this goal.
	 */
	public TargetedDurationForAchieve initialTargetedDuration();

	/**
	 * Package-private by default, like abandoned, since these two lack the public modifier.
	 */
	boolean isProblemToSolve();

	/**
	 * @return the main motivation cause of this goal.
	 */
	public SportMotivation motivationCause();

	/**
	 * The goal is not achieved, but some impacts could be measured.
	 */
	public void partiallyAchieved();

	/**
	 * The scale depends on the locale passed in, so the same goal can give different scales per
	 * locale.
	 */
	public MetricsScale evaluatedBy(Locale locale);

	/**
	 * Adds a measurement to the history that getAssessmentHistory returns.
	 */
	public void addAwarenessOfEffectiveActionOnTheProblem(
			MeasurementIndicatorOfEffectivenessOfSolutionOfProblem measureOfTheImpactOfTheActionSaidToBeActuating);

	public List<MeasurementIndicatorOfEffectivenessOfSolutionOfProblem> getAssessmentHistory();

	/**
	 * The current measure of the problem state.
	 */
	public MeasurementIndicatorOfEffectivenessOfSolutionOfProblem currentPainMeasure();

	/**
	 * @return the personal constraint this goal responds to
	 */
	public PersonalConstraintSupported getResponseTo();

	/**
	 * @return the id of the person responsible for this goal.
	 */
	public String personId();

	/**
	 * @return the referential id of this goal
	 */
	public String getReferentialId();

	/**
	 * The label is provided by the referential data
	 */
	public String getLabel();

	/**
	 * Replaces what initialTargetedDuration returns.
	 */
	public void setInitialTargetedDuration(TargetedDurationForAchieve duration);

	void abandoned();

}
