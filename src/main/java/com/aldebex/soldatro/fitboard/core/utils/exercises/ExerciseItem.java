package com.aldebex.soldatro.fitboard.core.utils.exercises;

/**
 * Class define when an exercise is selected by the user to define it for a
 * training
 * 
 * 
 */
public class ExerciseItem {

	/**
	 * Default constructor
	 */
	public ExerciseItem() {

	}

	/**
	 * Determine if the item is selected or not for add it in a training
	 */
	private boolean isSelected = false;

	/**
	 * Determine if the item is an extended exercise
	 */
	private boolean isExtended = false;

	/**
	 * Determine if the exercise was defined by a coach.
	 */
	private boolean isCoachDefined = false;

	/**
	 * Label of the exercise
	 */
	private String label;

	/**
	 * The type of the exercise
	 */
	private ExerciseType type;

	/**
	 * The label of the muscle group
	 */
	private String muscleGroup;

	/**
	 * Return the label of this item
	 * 
	 * @return {@link String}
	 */
	public String getLabel() {
		return label;

	}

	/**
	 * Return the muscle group of this item
	 * 
	 * @return {@link String}
	 */
	public String getMuscleGroup() {
		return muscleGroup;
	}

	/**
	 * Return the type of this exercise
	 * 
	 * @return {@link ExerciseType}
	 */
	public ExerciseType getType() {
		return type;
	}

	/**
	 * Determine if the item is coach defined.
	 * 
	 * @return {@link Boolean}
	 */
	public boolean isCoachDefined() {
		return isCoachDefined;
	}

	/**
	 * Determine if the item is an extended exercise
	 * 
	 * @return {@link Boolean}
	 */
	public boolean isExtended() {
		return isExtended;
	}

	/**
	 * Determine if the item is already select to define in a training
	 * 
	 * @return {@link Boolean}
	 */
	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * Determine if the item is coach defined
	 * 
	 * @param isCoachDefined
	 *            : {@link Boolean}
	 */
	public void setCoachDefined(boolean isCoachDefined) {
		this.isCoachDefined = isCoachDefined;
	}

	/**
	 * Determine if the item is extended or not
	 * 
	 * @param isExtended
	 *            : {@link Boolean}
	 */
	public void setExtended(boolean isExtended) {
		this.isExtended = isExtended;
	}

	/**
	 * Define the label of the exercise
	 * 
	 * @param label
	 *            : {@link String}
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Define the label of the muscle group
	 * 
	 * @param muscleGroup
	 *            : {@link String}
	 */
	public void setMuscleGroup(String muscleGroup) {
		this.muscleGroup = muscleGroup;
	}

	/**
	 * @param isSelected
	 *            {@link Boolean}
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	/**
	 * @param type
	 *            {@link ExerciseType}
	 */
	public void setType(ExerciseType type) {
		this.type = type;
	}
}
