package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * <b>TrainingProgramPaymentUsable</b> describes credits uses as a "training program value" allowance in JSON binded objects
 * 
 * 
 */
@JsonTypeName("TrainingProgramPaymentUsable")
public class TrainingProgramPaymentUsable extends CreditUsability {

    /**
     * Carries no state; the subtype name alone marks credits as usable for training programs.
     */
    private static final long serialVersionUID = 1L;

}
