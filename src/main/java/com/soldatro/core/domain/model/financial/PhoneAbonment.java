/*
 * A payment solution subtype adding no state, serialized under the JSON type name PhoneAbonment.
 */
package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * <b>PhoneAbonment</b>
 */
@JsonTypeName("PhoneAbonment")
public class PhoneAbonment extends UserPaymentSolution {

    /**
     * Java serialization checks this value when reading stored instances back.
     */
    private static final long serialVersionUID = 1L;

}
