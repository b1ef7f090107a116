package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Class de type (Value Object) <br>
 * <br>
 * 
 * Définition : Un accessoire, équipement particulier utilisable lors d'un
 * entraînement.
 * 
 */

@JsonTypeName("Accessory")
public class Accessory extends Equipment {
    /*******************************************************************************************************************
     * CONSTANTES
     ******************************************************************************************************************/
    private static final long serialVersionUID = 1L;
}
