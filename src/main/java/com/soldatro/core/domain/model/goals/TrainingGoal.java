package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.PersonalConstraintSupported;
import com.soldatro.core.domain.model.SportMotivation;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;
import com.soldatro.core.domain.model.monitoring.measure.MetricsScale;
import com.soldatro.core.util.TimeConverter;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * The {@link #TrainingGoal} class represents a goal in the monitoring and
 * health purposes.<br />
 * The instances are mutable.
 */
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.NAME, property = "type", defaultImpl = TrainingGoal.class)
@JsonTypeName("TrainingGoal")
public class TrainingGoal implements DomainObject, PersonalGoal {
	private static final long serialVersionUID = 1L;
	/**
	 * Creation date of the goal in persistent storage.
	 */
	private Date createdAt;
	/**
	 * Closing date of the goal in persistent storage.
	 */
	private Date closedAt;
	/**
	 * Domain as another surfaces.
	 */
	private ImpactTypeID[] desiredImpacts;
	/**
	 * Identification in the storage device
	 */
	@MongoId
	@MongoObjectId
	private String id;
	/**
	 * Be able to determine the length of time (number of weeks, months, years)
	 * expected to achieve the goal initially targeted.
	 */
	private TargetedDurationForAchieve initialTargetedDuration;
	/**
	 * The topic of the goal
	 */
	private GoalTheme kind;
	/**
	 * Identification label used to ease interpersonal communication.
	 */
	private String label;
	/**
	 * Latest update date for achievement, persistent storage
	 */
	private Date lastModified;
	/**
	 * Person identifier to which the goal belongs
	 */
	private String personId;
	/**
	 * The priority level of a goal.
	 */
	private Integer priority;
	/**
	 * The motivation or response to maintain the current status.
	 */
	private PersonalConstraintSupported responseTo;
	/**
	 * The current status of the goal
	 */
	private GoalStatus status;
	/**
	 * The estimated reach date or the date on which the goal must achieve
	 */
	private Date targetedDate;

	public TrainingGoal() {
		super();
		// Both constructors stamp creation time and start in the targeted status, so a new goal is
		// never status-less.
		setCreatedAt(TimeConverter.getNow());
		targeted();
	}

	public TrainingGoal(String personId) throws IllegalArgumentException {
		super();
		// The empty string is rejected as well as null, matching the emptiness checks in equals()
		// and merge().
		if (personId == null || personId.equals(""))
			throw new IllegalArgumentException(
					"Person ref id parameter must be defined !");
		setCreatedAt(TimeConverter.getNow());
		targeted();
		setPersonId(personId);
	}

	/**
	 * Close the goal with failure status because of lack of effect on
	 * constraint following the implementation of advice
	 */
	@Override
	@JsonIgnore
	public void abandoned() {
		// Every closing transition sets lastModified and closedAt to the same instant.
		setStatus(GoalStatus.DESERTED_STATE);
		Date now = TimeConverter.getNow();
		setLastModified(now);
		setClosedAt(now);
	}

	/**
	 * Close the objective with a successful outcome because the constraint is
	 * projected as being resolved
	 */
	@Override
	@JsonIgnore
	public void achieved() {
		setStatus(GoalStatus.ACHIEVED_STATE);
		Date now = TimeConverter.getNow();
		setLastModified(now);
		setClosedAt(now);
	}

	/**
	 * Add new measure to the history
	 * 
	 * @param indicator
	 *            New measure
	 */
	@Override
	@JsonIgnore
	public void addAwarenessOfEffectiveActionOnTheProblem(
			MeasurementIndicatorOfEffectivenessOfSolutionOfProblem indicator) {
		if (getResponseTo() != null)
			getResponseTo().addAwarenessOfEffectiveActionOnTheProblem(indicator);
	}

	/**
	 * @return true, if it is acceptable to consider that the target is reached
	 */
	@Override
	@JsonIgnore
	public boolean canBeConsideredAchieved() {
		// An already achieved goal short-circuits to true without consulting measures.
		boolean output = true, f1 = getStatus() == null
				|| getStatus() != GoalStatus.ACHIEVED_STATE;
		if (f1) {
			output = false;
			MeasurementIndicatorOfEffectivenessOfSolutionOfProblem measure = currentPainMeasure();
			if (measure != null) {
				Integer opt = measure.successLevel();
				// Success when the latest pain level reaches the success level, e.g. level 7
				// against a success level of 6.
				output = opt != null && measure.getPainLevel() != null
						&& measure.getPainLevel() >= opt;
				if (!output) {
					// Fallback: the goal also counts as achieved if the latest measure sits higher
					// in the base scale than the oldest one.
					if (getAssessmentHistory() != null
							&& !getAssessmentHistory().isEmpty()) {
						MeasurementIndicatorOfEffectivenessOfSolutionOfProblem first = getAssessmentHistory()
								.iterator().next();
						if (first != null
								&& (first.positionInBaseScale() < measure
										.positionInBaseScale())) {
							output = true;
						}
					}
				}
			}
		}
		return output;
	}

	/**
	 * The current measure associated with the constraint, if available
	 * 
	 * @return may return null
	 */
	@Override
	@JsonIgnore
	public MeasurementIndicatorOfEffectivenessOfSolutionOfProblem currentPainMeasure() {
		// The latest measure is the last list element; null when any link in the chain is null or
		// the list is empty.
		return getResponseTo() != null
				&& getResponseTo().getProblemToSolve() != null
				&& getResponseTo().getProblemToSolve()
						.getAwarenessOfEffectiveActionOnTheProblem() != null
				&& getResponseTo().getProblemToSolve()
						.getAwarenessOfEffectiveActionOnTheProblem().size() > 0
				? getResponseTo()
						.getProblemToSolve()
						.getAwarenessOfEffectiveActionOnTheProblem()
						.get(getResponseTo().getProblemToSolve()
								.getAwarenessOfEffectiveActionOnTheProblem()
								.size() - 1)
				: null;
	}

	/**
	 * Equality depends on the cases:<br>
	 * - if both instances have identifiers, the identifiers must be equal<br>
	 * - if not, label, person and status must be equal
	 */
	@Override
	@JsonIgnore
	public boolean equals(Object obj) {
		// hashCode is kept consistent with this equality, so hash-based collections find equal
		// goals.
		boolean same = this == obj;
		if (!same) {
			if (obj != null && (obj instanceof TrainingGoal)) {
				TrainingGoal other = (TrainingGoal) obj;
				// Identifiers win only when both sides have a non-empty id; otherwise label,
				// person and status must all be present and equal.
				if (other.getId() != null && !other.getId().equals("")
						&& getId() != null && !getId().equals("")) {
					same = other.getId().equals(getId());
				} else {
					boolean f1 = other.getLabel() != null
							&& !other.getLabel().equals("")
							&& other.getPersonId() != null
							&& !other.getPersonId().equals("")
							&& getLabel() != null && !getLabel().equals("")
							&& getPersonId() != null && !getPersonId().equals("")
							&& other.getStatus() != null && getStatus() != null;
					same = f1
							&& (other.getLabel().equals(getLabel())
									&& other.getPersonId().equals(getPersonId()) && other
									.getStatus() == getStatus());
				}

			}
		}
		return same;
	}

	/**
	 * Equal goals may match by identifier or by label, person and status, so
	 * no field is shared by every equal pair; a constant keeps the contract.
	 */
	@Override
	public int hashCode() {
		return TrainingGoal.class.getName().hashCode();
	}

	/**
	 * Returns the reference scale to interpret and decompose the measure of
	 * treatment of the aid.
	 * 
	 * @param locale
	 *            Locale to consider.
	 * @return may be null
	 */
	@Override
	@JsonIgnore
	public MetricsScale evaluatedBy(Locale locale) {
		return getResponseTo() != null
				&& getResponseTo().getProblemToSolve() != null
						? getResponseTo().getProblemToSolve()
								.evaluatedBy(locale)
						: null;
	}

	/**
	 * @return the list of measurements that allows to interpret with confidence
	 *         the evolution of the pain felt by the patient
	 */
	@Override
	@JsonIgnore
	public List<MeasurementIndicatorOfEffectivenessOfSolutionOfProblem> getAssessmentHistory() {
		return getResponseTo() != null
				&& getResponseTo().getProblemToSolve() != null
				? getResponseTo().getProblemToSolve()
						.getAwarenessOfEffectiveActionOnTheProblem()
				: null;
	}

	/**
	 * @return the closedAt
	 */
	public Date getClosedAt() {
		return closedAt;
	}

	@Override
	public Date getCreatedAt() {
		return createdAt;
	}

	@Override
	public ImpactTypeID[] getDesiredImpacts() {
		return desiredImpacts;
	}

	@Override
	public String getId() {
		return id;
	}

	/**
	 * @return the kind
	 */
	public GoalTheme getKind() {
		return kind;
	}

	@Override
	public String getLabel() {
		return label;
	}

	/**
	 * @return the lastModified
	 */
	public Date getLastModified() {
		return lastModified;
	}

	/**
	 * @return the personId
	 */
	public String getPersonId() {
		return personId;
	}

	/**
	 * @return the priority
	 */
	public Integer getPriority() {
		return priority;
	}

	@Override
	@JsonIgnore
	public String getReferentialId() {
		return getId();
	}

	@Override
	public PersonalConstraintSupported getResponseTo() {
		return responseTo;
	}

	@Override
	public GoalStatus getStatus() {
		return status;
	}

	@Override
	public Date getTargetedDate() {
		return targetedDate;
	}

	/**
	 * Returns the estimated date derived from the initial targeted duration.
	 * 
	 * @return may return null
	 */
	@JsonIgnore
	public Date initialTargetedDate() {
		// Null unless both a duration and a creation date exist; the result can still be null when
		// after() cannot compute it.
		return initialTargetedDuration() != null && getCreatedAt() != null
				? initialTargetedDuration().after(getCreatedAt())
				: null;
	}

	/**
	 * @return the initialTargetedDuration
	 */
	@Override
	public TargetedDurationForAchieve initialTargetedDuration() {
		return initialTargetedDuration;
	}

	/**
	 * Tells if this is a problem to solve or not
	 */
	@Override
	@JsonIgnore
	public boolean isProblemToSolve() {
		boolean output = false;
		if (getResponseTo() != null) {
			// The constraint answer takes precedence over the theme; the theme is only used when
			// there is no constraint.
			output = getResponseTo().isProblem();
		} else if (getKind() != null) {
			output = getKind().isProblem();
		}
		return output;
	}

	/**
	 * Merge goal into the current goal
	 * 
	 * @param other
	 *            Goal to be merged
	 */
	@JsonIgnore
	public void merge(TrainingGoal other) {
		// Only non-null, non-empty values from the other goal overwrite this one; the id is never
		// copied, so identity is kept.
		if (other != null) {
			if (other.getCreatedAt() != null)
				setCreatedAt(other.getCreatedAt());
			if (other.getDesiredImpacts() != null
					&& other.getDesiredImpacts().length > 0)
				setDesiredImpacts(other.getDesiredImpacts());
			if (other.getKind() != null)
				setKind(other.getKind());
			if (other.getLabel() != null && !other.getLabel().equals(""))
				setLabel(other.getLabel());
			if (other.getPersonId() != null && !other.getPersonId().equals(""))
				setPersonId(other.getPersonId());
			if (other.getPriority() != null)
				setPriority(other.getPriority());
			if (other.getResponseTo() != null)
				setResponseTo(other.getResponseTo());
			if (other.getStatus() != null)
				setStatus(other.getStatus());
			if (other.getTargetedDate() != null)
				setTargetedDate(other.getTargetedDate());
			if (other.initialTargetedDuration() != null)
				setInitialTargetedDuration(other.initialTargetedDuration());
			// Repeats the personId copy above with the same result.
			if (other.getPersonId() != null && !other.getPersonId().equals(""))
				setPersonId(other.getPersonId());
			if (other.getLastModified() != null)
				setLastModified(other.getLastModified());
			if (other.getClosedAt() != null)
				setClosedAt(other.getClosedAt());
		}
	}

	/**
	 * Extracts the reasons for training
	 * 
	 * @return may return null
	 */
	@Override
	@JsonIgnore
	public SportMotivation motivationCause() {
		SportMotivation output = null;
		if (getResponseTo() != null) {
			// Prefers the problem to solve, then the constraint itself, then the theme.
			output = getResponseTo().getProblemToSolve() != null
					? getResponseTo().getProblemToSolve()
					: getResponseTo();
		} else if (getKind() != null) {
			output = getKind();
		}
		return output;
	}

	/**
	 * Close the objective with a partially successful outcome
	 */
	@Override
	@JsonIgnore
	public void partiallyAchieved() {
		setStatus(GoalStatus.PARTIALLY_ACHIEVED_STATE);
		Date now = TimeConverter.getNow();
		setLastModified(now);
		setClosedAt(now);
	}

	@Override
	@JsonIgnore
	public String personId() {
		return getPersonId();
	}

	/**
	 * @param closedAt
	 *            the closedAt to set
	 */
	public void setClosedAt(Date closedAt) {
		this.closedAt = closedAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public void setDesiredImpacts(ImpactTypeID[] desiredImpacts) {
		this.desiredImpacts = desiredImpacts;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param initialTargetedDuration
	 *            the initialTargetedDuration to set
	 */
	@Override
	public void setInitialTargetedDuration(
			TargetedDurationForAchieve initialTargetedDuration) {
		this.initialTargetedDuration = initialTargetedDuration;
	}

	/**
	 * @param kind
	 *            the kind to set
	 */
	public void setKind(GoalTheme kind) {
		this.kind = kind;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * @param lastModified
	 *            the lastModified to set
	 */
	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	/**
	 * @param personId
	 *            the personId to set
	 */
	public void setPersonId(String personId) {
		this.personId = personId;
	}

	/**
	 * @param priority
	 *            the priority to set
	 */
	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public void setResponseTo(PersonalConstraintSupported responseTo) {
		this.responseTo = responseTo;
	}

	public void setStatus(GoalStatus status) {
		this.status = status;
	}

	public void setTargetedDate(Date targetedDate) {
		this.targetedDate = targetedDate;
	}

	/**
	 * Define that the goal has expected as targeted status
	 */
	@JsonIgnore
	public void targeted() {
		// Refreshes lastModified but leaves closedAt untouched, so a reopened goal keeps an old
		// closing date.
		setStatus(GoalStatus.TARGETED_STATE);
		setLastModified(TimeConverter.getNow());
	}
}
