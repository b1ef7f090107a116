package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Class de type (Value Object) <br>
 * <br>
 * 
 * Définition : Objet de transfert d'une zone d'entraînement.
 * 
 */

@JsonTypeName("TrainingAreaDTO")
public class TrainingAreaDTO extends ResourceDTO {

    /*******************************************************************************************************************
     * CONSTANTES
     ******************************************************************************************************************/

    private static final long serialVersionUID = 1L;

    /*******************************************************************************************************************
     * ATTRIBUTS
     ******************************************************************************************************************/

    /**
     * Ville de la zone d'entraînement
     */
    private String city;

    /**
     * Numero et nom de la rue.
     */
    private String street;

    /*******************************************************************************************************************
     * Getter/Setter
     ******************************************************************************************************************/

    /**
     * @return the city
     */
    public String getCity() {
        // Unlike TrainingArea, which holds an Address, this transfer object carries the location
        // as two plain strings. Both are null until set.
        return city;
    }

    /**
     * @return the street
     */
    public String getStreet() {
        return street;
    }

    /**
     * @param city
     *            the city to set
     */
    public void setCity(String city) {
        // No check is made here, so null or empty values are stored as given.
        this.city = city;
    }

    /**
     * @param street
     *            the street to set
     */
    public void setStreet(String street) {
        // Number and name share this one string; there is no separate number field.
        this.street = street;
    }
}
