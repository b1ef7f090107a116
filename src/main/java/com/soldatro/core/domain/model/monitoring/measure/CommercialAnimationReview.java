package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.ValidationException;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

@JsonTypeName(value = "CommercialAnimationReview")
public class CommercialAnimationReview implements Serializable {

	/**
	 * Default serial ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Executed commercial animations history.
	 */
	private Vector<IndividualCommercialAnimation> animationHistory;

	/**
	 * Add an entry in the executed animations history. The entry must be valid.
	 * 
	 * @throws ValidationException
	 *             if entry parameter's validation fail.
	 * 
	 * @throws IllegalArgumentException
	 *             if the animation is null !
	 */
	@JsonIgnore
	public void add(IndividualCommercialAnimation animation)
			throws ValidationException, IllegalArgumentException {

		if (animation == null)
			throw new IllegalArgumentException(
					"The action parameter must be defined !");

		// Validation runs before the history is created or changed, so a rejected animation leaves
		// the history untouched.
		animation.validate();

		// The history is created lazily on first add; until then the getter returns null.
		if (this.getAnimationHistory() == null)
			this.setAnimationHistory(new Vector<IndividualCommercialAnimation>());

		this.getAnimationHistory().add(animation);
	}

	public Vector<IndividualCommercialAnimation> getAnimationHistory() {
		return animationHistory;
	}

	/**
	 * Check if an animation with the given title was executed.
	 * 
	 * @return the animation step with the same given title or null if a
	 *         step with the given title does not exist in executed history.
	 */
	@JsonIgnore
	public IndividualCommercialAnimation isAlreadyExecuted(String animationTitle) {

		IndividualCommercialAnimation result = null;

		// A null or empty title, or an empty history, returns null without scanning. Duplicate
		// titles are allowed by add, and only the earliest match is returned.
		if (animationTitle != null && !animationTitle.equals("")
				&& this.getAnimationHistory() != null
				&& !this.getAnimationHistory().isEmpty()) {

			Iterator<IndividualCommercialAnimation> theIterator = this
					.getAnimationHistory().iterator();

			while (result == null && theIterator.hasNext()) {

				IndividualCommercialAnimation action = theIterator.next();

				if (action != null && action.getAnimationTitle() != null
						&& action.getAnimationTitle().equals(animationTitle)) {

					result = action;
				}
			}
		}

		return result;
	}

	public void setAnimationHistory(Vector<IndividualCommercialAnimation> value) {
		this.animationHistory = value;
	}
}
