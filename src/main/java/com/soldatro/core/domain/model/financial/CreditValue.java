package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * An amount of credits (wallet balance, value of an offer or of a sale). It is mutable and held
 * by reference.
 */
@JsonTypeName("CreditValue")
public class CreditValue implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds 0 until set.
	 */
	private int value;

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		// There is no bound check, so zero and negative amounts are stored as given.
		this.value = value;
	}
}
