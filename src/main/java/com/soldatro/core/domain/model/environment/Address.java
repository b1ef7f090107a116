package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Class de type (Value Object) <br>
 * <br>
 * 
 * Definition : Adresse d'habitation.
 * 
 * 
 */

@JsonTypeName("Address")
public class Address implements Serializable {

    /*******************************************************************************************************************
     * CONSTANTES
     ******************************************************************************************************************/
    private static final long serialVersionUID = 1L;

    /*******************************************************************************************************************
     * ATTRIBUTS
     ******************************************************************************************************************/

    /**
     * Possible lieu ou l'adresse entant que telle reside
     */
    private LocationScope location;

    /**
     * Ville de l'adresse
     */
    private City city;

    /**
     * Numero et nom de la rue.
     */
    private java.lang.String street;

    /**
     * Commentaire (ou complement) à l'adresse
     * <ul>
     * <li>Front door on corner</li>
     * <li>1ere à gauche</li>
     * <li>Pavillon turquoise</li>
     * </ul>
     */
    private String comments;;

    /*******************************************************************************************************************
     * Getter/Setter
     ******************************************************************************************************************/

    /**
     * @return the city
     */
    public City getCity() {
        return city;
    }

    /**
     * @return the comments
     */
    public String getComments() {
        return comments;
    }

    /**
     * @return the location
     */
    public LocationScope getLocation() {
        return location;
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
    public void setCity(City city) {
        this.city = city;
    }

    /**
     * @param comments
     *            the comments to set
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * @param location
     *            the location to set
     */
    public void setLocation(LocationScope location) {
        this.location = location;
    }

    /**
     * @param street
     *            the street to set
     */
    public void setStreet(String street) {
        this.street = street;
    }

    /*******************************************************************************************************************
     * METHODES PUBLIQUES
     ******************************************************************************************************************/

    /**
     * Determine si deux adresses sont logiquement identique ou non
     * 
     * @param address
     *            Deuxieme element adresse à comparer
     */
    @Override
    public boolean equals(Object address) {
        // Defaults to true so that comparing an address with itself returns true without
        // inspecting any field.
        boolean flag = true;
        if (address != this) {
            // A null or non-Address argument makes the cast or a getter throw, and the catch falls
            // back to identity comparison.
            try {
                // ---
                Address cible = (Address) address;

                // ---
                boolean isEqualStreet = (street != null && !street.equals("")
                        && (cible.getStreet() != null && !cible.getStreet().equals("")) ? street.trim().toLowerCase()
                            .equals(cible.getStreet().trim().toLowerCase()) : false);                
                // --
                boolean isEqualCity = (city != null && cible.getCity() != null ? city.equals(cible.getCity()) : false);
                // --
                flag = isEqualStreet && isEqualCity;

            } catch (Exception error) {
                // Reached for null or another type; Object.equals then yields false because
                // identity was already ruled out.
                flag = super.equals(address);
            }
        }

        // Two addresses match only when both streets are non-empty and equal after trimming and
        // lowercasing, and both cities are set and City.equals holds. An empty street on either
        // side never matches, so "12 Rue X" and "12 rue x " match, but two street-less addresses
        // do not.
        return flag;
    }

    /**
     * Donner l'adresse sous forme de texte
     * 
     * @return Rue et ville, sinon le texte par défaut.
     */
    @Override
    public String toString() {
        // Builds "street - city". A missing street gives " - city", and when nothing is set
        // Object.toString is used instead.
        StringBuffer buffer = new StringBuffer();
        if (street != null && !street.equals("")) {
            buffer.append(street);
        }
        if (city != null) {
            buffer.append(" - ");
            buffer.append(city.toString());
        }

        return (buffer.length() != 0 ? buffer.toString() : super.toString());
    }
}
