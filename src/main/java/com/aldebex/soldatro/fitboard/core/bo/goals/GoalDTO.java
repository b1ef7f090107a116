package com.aldebex.soldatro.fitboard.core.bo.goals;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Main abstraction of goals. Goals can evolve until the 'achieved' state is reached, which represents that the goal is 'physically' (in the body depending upon the theme) reached.
 */
@Deprecated
public class GoalDTO implements Serializable, Comparable<GoalDTO> {

	/** UID. */
	private static final long serialVersionUID = 1L;

	/** The kind of goal. Provides some bounded information upon the goal theme. */
	private GoalThemeDTO kind;

	/** Name of the goal. */
	private String label;

	/** Last modification timestamp. */
	private Calendar lastModified;

	/** Raw priority set by the user in order to provide some relative order for many goals of the same kind. */
	private Integer priority;

	/**
	 * The current 'physical' state of the goal. Initially 'targeted state', which means that the goal is in its
	 * 'evolution period' and is not reached physically.
	 */
	private Status state = Status.TARGETED_STATE;

	/** Targeted realization date. */
	private Calendar targetedDate;

	/** Technical local identifier only provided locally. */
	private Long technicalIdentifier;

	/**
	 * Goal state. 'Physical' state of a goal depending upon the goal theme.
	 */
	public enum Status {

		/** Representing the 'physical' end goal. */
		ACHIEVED_STATE,

		/** Representing the current evolution state. */
		TARGETED_STATE;

	}

	/**
	 * {@inheritDoc}
	 */
	public GoalDTO() {
		// this constructor is only available for the serializer.
		super();
	}
	
	/**
	 * Converting core object into DTO.
	 * @param goalDto
	 * 	core object to convert.
	 */
	public GoalDTO(final com.soldatro.core.domain.model.goals.GoalDTO goalDto) {
		// A null core object leaves the goal with default values only, including the targeted
		// state.
		if (goalDto != null) {
			setLabel(goalDto.getLabel());
			if (goalDto.getLastModified() != null) {
				// Each date gets its own Calendar in the device default time zone and locale; a
				// null date leaves the field null.
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(goalDto.getLastModified());
				setLastModified(calendar);
			}
			if (goalDto.getTargetedDate() != null) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(goalDto.getTargetedDate());
				setTargetedDate(calendar);
			}
			setPriority(goalDto.getPriority());
			// The theme becomes null when the core kind is null or of a type not mapped by
			// GoalThemeDTO.getInstance.
			setKind(GoalThemeDTO.getInstance(goalDto.getKind()));
			// A null or unmatched core state keeps the initial targeted state instead of clearing
			// it.
			if (goalDto.getState() != null) {
				if (goalDto.getState().equals(com.soldatro.core.domain.model.goals.GoalDTO.Status.ACHIEVED_STATE)) {
					setState(Status.ACHIEVED_STATE);
				}
				if (goalDto.getState().equals(com.soldatro.core.domain.model.goals.GoalDTO.Status.TARGETED_STATE)) {
					setState(Status.TARGETED_STATE);
				}
			}
			// The local identifier is copied last, and it is copied even when the core object is
			// not a training goal.
			setTechnicalIdentifier(goalDto.getLocalId());
		}
	}
	
	/**
	 * Instantiation of goals.
	 * @param goalDto
	 * 	business core object instance.
	 * @return
	 * 	related DTO object type.
	 */
	@SuppressWarnings("deprecation")
	public static GoalDTO getInstance(final com.soldatro.core.domain.model.goals.GoalDTO goalDto) {
		// The human type is tested first, so an object that is both a human and a training goal
		// becomes a HumanGoalDTO.
		if (goalDto != null) {
			if (goalDto instanceof com.soldatro.core.domain.model.goals.HumanGoalDTO) {
				return new HumanGoalDTO(goalDto);
			}
			if (goalDto instanceof com.soldatro.core.domain.model.goals.TrainingGoalDTO) {
				return new TrainingGoalDTO(goalDto);
			}
		}
		// Null comes back for null input and for any other core goal type, so callers must check
		// the result.
		return null;
	}

	/**
	 * {@inheritDoc} Goals without priority are considered equal to any other goal.
	 */
	@Override
	public int compareTo(final GoalDTO goal) {
		// When either priority is null the result is 0, so unprioritized goals tie with every
		// goal; sorting with this is not a consistent total order.
		int result = 0;
		if (getPriority() != null && goal.getPriority() != null) {
			// Lower priority values sort first, for example 1 before 3.
			result = getPriority().compareTo(goal.getPriority());
		}
		return result;
	}

	/**
	 * Retrieves the goal kind.
	 * @return The kind of goal.
	 */
	public GoalThemeDTO getKind() {
		return kind;
	}

	/**
	 * Retrieves the goal name.
	 * @return The goal name.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Retrieves the last modification timestamp.
	 * @return The last modified timestamp.
	 */
	public Calendar getLastModified() {
		return lastModified;
	}

	/**
	 * Retrieves the goal user set priority.
	 * @return The goal priority.
	 */
	public Integer getPriority() {
		return priority;
	}

	/**
	 * Retrieves the goal 'physical' state.
	 * @return The goal physical state.
	 */
	public Status getState() {
		return state;
	}

	/**
	 * Retrieves the goal targeted date. The timestamp represents the targeted date to reach the goal in its achieved state.
	 * @return The goal targeted date.
	 */
	public Calendar getTargetedDate() {
		return targetedDate;
	}

	/**
	 * Retrieves the technical identifier. This identifier is only set at the local object instance.
	 * @return The technical identifier.
	 */
	public Long getTechnicalIdentifier() {
		return technicalIdentifier;
	}

	/**
	 * Sets the goal kind.
	 * @param kind
	 *            The goal kind to set.
	 */
	public void setKind(final GoalThemeDTO kind) {
		this.kind = kind;
	}

	/**
	 * Sets the goal name.
	 * @param label
	 *            The goal name to set.
	 */
	public void setLabel(final String label) {
		this.label = label;
	}

	/**
	 * Sets the last modification timestamp.
	 * @param lastModified
	 *            The last modified timestamp to set.
	 */
	public void setLastModified(final Calendar lastModified) {
		this.lastModified = lastModified;
	}

	/**
	 * Sets the user set goal priority.
	 * @param priority
	 *            The priority to set.
	 */
	public void setPriority(final Integer priority) {
		this.priority = priority;
	}

	/**
	 * Sets the 'physical' state of the goal.
	 * @param state
	 *            The state to set.
	 */
	public void setState(final Status state) {
		this.state = state;
	}

	/**
	 * Sets the targeted date to reach this goal.
	 * @param targetedDate
	 *            The targeted date to set.
	 */
	public void setTargetedDate(final Calendar targetedDate) {
		this.targetedDate = targetedDate;
	}

	/**
	 * Sets the technical identifier. This identifier is only available locally.
	 * @param technicalIdentifier
	 *            The technical identifier to set.
	 */
	public void setTechnicalIdentifier(final Long technicalIdentifier) {
		this.technicalIdentifier = technicalIdentifier;
	}
}
