/*
 * Chains the personal trainer funnel stages from suspect up to reference. Each constant points to
 * the next stage and holds its win probability as a fraction. Unlike the individual chain, a
 * supplier stage sits between customer and reference, and both score 1.0. Constants are declared
 * backward, because an enum constant argument can only name constants declared before it.
 */
package com.soldatro.core.domain.model.commerce;

import com.fasterxml.jackson.annotation.JsonIgnore;

public enum PersonalTrainerFunnelStage implements FunnelStage {

	REFERENCE_COACH("Coach reference", null, 1.1),

	SUPPLIER_COACH("Coach supplier", REFERENCE_COACH, 1.0),

	CUSTOMER_COACH("Coach customer", SUPPLIER_COACH, 1.0),

	VERBAL_COACH("Coach verbal commitment", CUSTOMER_COACH, 0.9),

	PROPOSAL_COACH("Coach proposal", VERBAL_COACH, 0.75),

	OPPORTUNITY_COACH("Coach opportunity", PROPOSAL_COACH, 0.5),

	CHAMPION_COACH("Coach champion", OPPORTUNITY_COACH, 0.2),

	PROSPECT_COACH("Coach prospect", CHAMPION_COACH, 0.1),

	LEAD_COACH("Coach lead", PROSPECT_COACH, 0.04),

	SUSPECT_COACH("Coach suspect", LEAD_COACH, 0.03);

	private String					label;

	/**
	 * A fraction, not a percent: 0.75 means seventy-five percent. REFERENCE_COACH holds 1.1, the
	 * only value above 1.0.
	 */
	private double					winningProbabilityPercentage	= 0;

	/**
	 * Null only for REFERENCE_COACH, where the chain ends.
	 */
	private PersonalTrainerFunnelStage	next;

	private PersonalTrainerFunnelStage(String label, PersonalTrainerFunnelStage next, double winningProbabilityPercentage) {
		this.label = label;
		this.next = next;
		this.winningProbabilityPercentage = winningProbabilityPercentage;
	}

	@Override
	@JsonIgnore
	public String getLabel() {
		return label;
	}

	/**
	 * @return the winningProbabilityPercentage
	 */
	@Override
	@JsonIgnore
	public double getWinningProbabilityPercentage() {
		return winningProbabilityPercentage;
	}

	/**
	 * @return the next
	 */
	@Override
	@JsonIgnore
	public FunnelStage next() {
		return next;
	}

	@Override
	@JsonIgnore
	public String winningProbabilityPercentageLabel() {
		// Appends the double product as text, so 0.04 times 100 is printed in double form followed
		// by '%', with a decimal part.
		return new StringBuffer().append((getWinningProbabilityPercentage() * 100)).append(Character.toString('%')).toString();
	}

}
