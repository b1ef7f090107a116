/*
 * Extends a profile with two reviews that are created the first time they are needed: a purchasing
 * process that collects conversion funnel behaviors and a commercial animation review that
 * collects individual animations. Each add method rejects null input, validates the item, creates
 * the matching review if it is absent, fills in a missing timestamp with the current time, then
 * hands the item to that review for storage.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.ValidationException;
import com.soldatro.core.domain.model.profiling.Profile;
import com.soldatro.core.util.TimeConverter;

/**
 * A customer profile defines a potential user (prospect) along with his
 * purchasing process and the commercial animations he received.
 */
@JsonTypeName("CustomerProfile")
public class CustomerProfile extends Profile {

	private static final long serialVersionUID = 1L;

	private CommercialAnimationReview animatedBy;

	private PurchasingProcessReview purchasingProcess;

	public CustomerProfile() {
	}

	/**
	 * Validation runs before the review is created, so a behavior without a funnel stage throws
	 * and leaves purchasingProcess untouched.
	 */
	@JsonIgnore
	public void add(final ConversionFunnelBehavior behavior)
			throws ValidationException, IllegalArgumentException {
		if (behavior == null)
			throw new IllegalArgumentException(
					"The behavior parameter must be defined !");
		behavior.validate();
		if (getPurchasingProcess() == null)
			setPurchasingProcess(new PurchasingProcessReview());

		// Only a missing entry date is replaced, so a date the caller set is kept; the passed
		// behavior itself is changed.
		if (behavior.getStageEntryAt() == null)
			behavior.setStageEntryAt(TimeConverter.getNow());

		getPurchasingProcess().add(behavior);
	}

	@JsonIgnore
	public void add(final IndividualCommercialAnimation animation)
			throws ValidationException, IllegalArgumentException {
		if (animation == null)
			throw new IllegalArgumentException(
					"The animation parameter must be defined !");
		// As with behaviors, a failing animation throws before animatedBy is created or its
		// execution time is set.
		animation.validate();
		if (getAnimatedBy() == null)
			setAnimatedBy(new CommercialAnimationReview());

		if (animation.getExecutedAt() == null)
			animation.setExecutedAt(TimeConverter.getNow());

		getAnimatedBy().add(animation);
	}

	public CommercialAnimationReview getAnimatedBy() {
		return animatedBy;
	}

	public PurchasingProcessReview getPurchasingProcess() {
		return purchasingProcess;
	}

	public void setAnimatedBy(final CommercialAnimationReview animatedBy) {
		this.animatedBy = animatedBy;
	}

	public void setPurchasingProcess(
			final PurchasingProcessReview purchasingProcess) {
		this.purchasingProcess = purchasingProcess;
	}

}
