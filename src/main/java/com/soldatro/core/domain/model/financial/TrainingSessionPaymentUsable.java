package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Defines how we consume credits and on which processes
 */
@JsonTypeName("TrainingSessionPaymentUsable")
public class TrainingSessionPaymentUsable extends CreditUsability {

	/**
	 * serialVersionUID is fixed so serialized instances stay readable while the class shape is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L; 
	
}
