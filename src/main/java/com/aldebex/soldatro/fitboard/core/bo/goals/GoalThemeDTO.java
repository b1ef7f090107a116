package com.aldebex.soldatro.fitboard.core.bo.goals;

import com.aldebex.soldatro.fitboard.core.bo.TranslatingCode;

import java.io.Serializable;

/**
 * Abstract view of the goals kinds. Determines the kind of goal as an abstract type. The kind provides and information upon the color used to display the goal.
 */
@Deprecated
public class GoalThemeDTO implements Serializable {

	/** UID. */
	private static final long serialVersionUID = 1L;

	/** The localized code name. Used by Android context to translate the code. */
	private TranslatingCode labelTranslationCode;

	/** Default color resource identifier. */
	private int referenceColorResourceId;

	/**
	 * Instantiation of the corresponding DTO subtype.
	 * @param goalThemeDto
	 * 	core object.
	 * @return
	 *  corresponding DTO object.
	 */
	public static GoalThemeDTO getInstance(final com.soldatro.core.domain.model.goals.GoalThemeDTO goalThemeDto) {
		// Only the theme's type is used; label code and color are not copied from the core object
		// and stay unset.
		if (goalThemeDto != null) {
			// The first matching type wins, in the order health, physical, social, training.
			if (goalThemeDto instanceof com.soldatro.core.domain.model.goals.HealthGoalThemeDTO) {
				return new HealthGoalThemeDTO();
			}
			if (goalThemeDto instanceof com.soldatro.core.domain.model.goals.PhysicalGoalThemeDTO) {
				return new PhysicalGoalThemeDTO();
			}
			if (goalThemeDto instanceof com.soldatro.core.domain.model.goals.SocialGoalThemeDTO) {
				return new SocialGoalThemeDTO();
			}
			if (goalThemeDto instanceof com.soldatro.core.domain.model.goals.TrainingGoalThemeDTO) {
				return new TrainingGoalThemeDTO();
			}
		}
		// Null input or an unmapped theme type returns null.
		return null;
	}
	
	/**
	 * Retrieves the localized theme code name. Used only to display code names in Android context.
	 * @return the localized code name.
	 */
	public TranslatingCode getLabelTranslationCode() {
		return labelTranslationCode;
	}

	/**
	 * Retrieves the defined resource color identifier.
	 * @return The reference color resource identifier.
	 */
	public int getReferenceColorResourceId() {
		return referenceColorResourceId;
	}

	/**
	 * Sets the localized code name related to the considered theme. Used by Android platform translator services.
	 * @param labelTranslationCode The translation code to set.
	 */
	public void setLabelTranslationCode(final TranslatingCode labelTranslationCode) {
		this.labelTranslationCode = labelTranslationCode;
	}

	/**
	 * Sets the reference resource color identifier.
	 * @param referenceColorResourceId The reference color resource identifier to set.
	 */
	public void setReferenceColorResourceId(final int referenceColorResourceId) {
		this.referenceColorResourceId = referenceColorResourceId;
	}
}
