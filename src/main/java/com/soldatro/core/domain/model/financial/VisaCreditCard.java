/*
 * Card-kind subtype whose no-arg constructor presets the inherited label to VISA.
 */
package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("VisaCreditCard")
public class VisaCreditCard extends BankCreditCardKind {

	private static final long serialVersionUID = 1L;

	public VisaCreditCard() {
		setLabel("VISA");
	}
}
