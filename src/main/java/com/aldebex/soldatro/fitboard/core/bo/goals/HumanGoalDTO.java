package com.aldebex.soldatro.fitboard.core.bo.goals;

/**
 * Concretion of goals representing human goals.
 */
@Deprecated
public class HumanGoalDTO extends GoalDTO {

	/** UID. */
	private static final long serialVersionUID = 1L;

	/**
	 * {@inheritDoc}
	 */
	public HumanGoalDTO() {
		// this constructor is only available for the serializer
		super();
	}
	
	/**
	 * Converting core object in DTO.
	 * @param humanGoalDto
	 * 	core human goal to convert.
	 */
	public HumanGoalDTO(final com.soldatro.core.domain.model.goals.GoalDTO humanGoalDto) {
		// Every goal field is mapped by the parent constructor; this type adds no state of its
		// own.
		super(humanGoalDto);
	}

}
