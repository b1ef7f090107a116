/*
 * Lists the distance units a location radius can be expressed in, each constant carrying a short
 * abbreviation that both the getter and toString return. The abbreviation is fixed when the
 * constant is created, so every constant maps to exactly one text: KILOMETER to "km", NAUTICAL to
 * "nm".
 */
package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * Type énumération<br>
 * <br>
 * Unite de distance/longueur
 * 
 */
public enum DistanceUnit implements Serializable {

    /*******************************************************************************************************************
     * VALEURS
     ******************************************************************************************************************/

    /**
     * Mile
     */
    MILE("mi"),

    /**
     * Kilometer
     */
    KILOMETER("km"),

    /**
     * Nautical mile
     */
    NAUTICAL("nm"),

    /**
     * Meter
     */
    METER("m"),;

    /*******************************************************************************************************************
     * ATTRIBUTS
     ******************************************************************************************************************/

    /**
     * Abreviation de l'unite
     */
    private final String unitName;

    /*******************************************************************************************************************
     * CONSTRUCTEURS
     ******************************************************************************************************************/

    DistanceUnit(String measure) {
        // Set once per constant when the enum is initialised; the field is final, so the
        // abbreviation cannot change afterwards.
        this.unitName = measure;
    }

    /*******************************************************************************************************************
     * METHODES ACCESSEURS
     ******************************************************************************************************************/

    /**
     * @return the unitName
     */
    @JsonIgnore
    public String getUnitName() {
        // The JsonIgnore annotation keeps Jackson from treating this getter as a property to read
        // or write.
        return unitName;
    }

    /*******************************************************************************************************************
     * METHODES PUBLIQUES
     ******************************************************************************************************************/

    /**
     * Convertir en nom
     * 
     * @return Abreviation de l'unite
     */
    @Override
    public String toString() {
        // Returns the abbreviation rather than the constant name, so METER joined into text reads
        // "m"; name() still gives "METER", which is what valueOf expects.
        return this.unitName;
    }
}
