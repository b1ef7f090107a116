package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Class de type (Value Object) <br>
 * <br>
 * 
 * Définition : Une zone (un lieu) où un entraînement est exécuté.
 * 
 */
@JsonTypeName("TrainingArea")
public class TrainingArea extends Resource {

    /*******************************************************************************************************************
     * CONSTANTES
     ******************************************************************************************************************/

    private static final long serialVersionUID = 1L;

    /*******************************************************************************************************************
     * ATTRIBUTS
     ******************************************************************************************************************/

    /**
     * Adresse de la zone d'entraînement
     */
    private Address address;

    /*******************************************************************************************************************
     * Getter/Setter
     ******************************************************************************************************************/

    /**
     * @return the address
     */
    public Address getAddress() {
        // Returns the held object itself, so a caller can change the address in place. It is null
        // until set.
        return address;
    }

    /**
     * @param address
     *            the address to set
     */
    public void setAddress(Address address) {
        // Keeps the given reference, not a copy, so later changes to that Address show through
        // this area. Null is accepted.
        this.address = address;
    }
}
