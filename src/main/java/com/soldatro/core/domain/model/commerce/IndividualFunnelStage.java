/*
 * Chains the individual funnel stages from suspect up to reference. Each constant points to the
 * stage after it and holds its win probability as a fraction. Constants are declared from the end
 * of the chain backward, because an enum constant argument can only name constants declared before
 * it.
 */
package com.soldatro.core.domain.model.commerce;

import com.fasterxml.jackson.annotation.JsonIgnore;

public enum IndividualFunnelStage implements FunnelStage {

	REFERENCE_INDIVIDUAL("Individual reference", null, 1.1),

	CUSTOMER_INDIVIDUAL("Individual customer", REFERENCE_INDIVIDUAL, 1.0),

	VERBAL_INDIVIDUAL("Individual verbal commitment", CUSTOMER_INDIVIDUAL, 0.9),

	PROPOSAL_INDIVIDUAL("Individual proposal", VERBAL_INDIVIDUAL, 0.75),

	OPPORTUNITY_INDIVIDUAL("Individual opportunity", PROPOSAL_INDIVIDUAL, 0.5),

	CHAMPION_INDIVIDUAL("Individual champion", OPPORTUNITY_INDIVIDUAL, 0.2),

	PROSPECT_INDIVIDUAL("Individual prospect", CHAMPION_INDIVIDUAL, 0.1),

	LEAD_INDIVIDUAL("Individual lead", PROSPECT_INDIVIDUAL, 0.04),

	SUSPECT_INDIVIDUAL("Individual suspect", LEAD_INDIVIDUAL, 0.03);

	private String			label;

	/**
	 * A fraction, not a percent: 0.5 means fifty percent. REFERENCE_INDIVIDUAL holds 1.1, the only
	 * value above 1.0.
	 */
	private double			winningProbabilityPercentage	= 0;

	/**
	 * Null only for REFERENCE_INDIVIDUAL, where the chain ends.
	 */
	private IndividualFunnelStage	next;

	private IndividualFunnelStage(String label, IndividualFunnelStage next, double winningProbabilityPercentage) {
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
		// Appends the double product as text, so 0.5 gives "50.0%" with a decimal part;
		// floating-point products may also print extra digits.
		return new StringBuffer().append((getWinningProbabilityPercentage() * 100)).append(Character.toString('%')).toString();
	}

}
