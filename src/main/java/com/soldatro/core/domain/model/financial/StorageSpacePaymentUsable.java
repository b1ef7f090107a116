package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * <b>StorageSpacePaymentUsable</b> describe credits uses as a "storage space" allowance in JSON binded objects
 * 
 * 
 */
@JsonTypeName("StorageSpacePaymentUsable")
public class StorageSpacePaymentUsable extends CreditUsability {

    /**
     * Carries no state; the subtype name alone marks credits as usable for storage space.
     */
    private static final long serialVersionUID = 1L;

}
