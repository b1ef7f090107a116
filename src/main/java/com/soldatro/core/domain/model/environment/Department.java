package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Class de type (Value Object) <br>
 * <br>
 * 
 * Definition : Un departement entant que tel.
 * 
 * 
 */

@JsonTypeName("Department")
public class Department implements Serializable {

    /*******************************************************************************************************************
     * CONSTANTES
     ******************************************************************************************************************/

    private static final long serialVersionUID = 1L;

    /*******************************************************************************************************************
     * ATTRIBUTS
     ******************************************************************************************************************/

    /**
     * Code du departement
     */
    private String code;

    /**
     * Nom du pays d'ou vient le departement
     */
    private java.lang.String country;

    /**
     * Nom du departement
     */
    private String name;

    /**
     * Zone couverte par le departement
     */
    private LocationScope coverage;

    /*******************************************************************************************************************
     * Getter/Setter
     ******************************************************************************************************************/
    /**
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * @return the country
     */
    public String getCountry() {
        return country;
    }

    /**
     * @return the coverage
     */
    public LocationScope getCoverage() {
        return coverage;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param code
     *            the code to set
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @param country
     *            the country to set
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * @param coverage
     *            the coverage to set
     */
    public void setCoverage(LocationScope coverage) {
        this.coverage = coverage;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /*******************************************************************************************************************
     * METHODES PUBLIQUES
     ******************************************************************************************************************/

    /**
     * Determine si deux objet sont logiquement identique ou non
     * 
     * @param object
     *            Deuxieme element à comparer
     */
    @Override
    public boolean equals(Object object) {
        // Defaults to true so that self-comparison succeeds.
        boolean flag = true;
        if (object != this) {
            try {
                // ---
                Department cible = (Department) object;
                // A field missing on either side counts as equal, unlike City and Address, so a
                // department with no fields set equals any other department.
                boolean isEqualName = (cible.getName() != null && getName() != null ? cible.getName()
                        .equalsIgnoreCase(getName()) : true);
                // --
                boolean isEqualCode = (cible.getCode() != null && getCode() != null ? cible.getCode()
                        .equalsIgnoreCase(getCode()) : true);
                // Country follows the same rule: case-insensitive, with null on either side
                // treated as a match.
                boolean isEqualCountry = (cible.getCountry() != null && getCountry() != null ? cible.getCountry()
                        .equalsIgnoreCase(getCountry()) : true);
                
                // --
                flag = isEqualName && isEqualCode && isEqualCountry;
            } catch (Exception error) {
                // A null or non-Department argument throws in the cast or a getter and ends here,
                // giving false.
                flag = super.equals(object);
            }
        }

        return flag;
    }

    /**
     * Code de hachage compatible avec equals : un champ absent etant considere egal a toute valeur, aucun champ ne
     * peut entrer dans le calcul.
     */
    @Override
    public int hashCode() {
        return Department.class.hashCode();
    }

    /**
     * Donner le nom du departement
     * 
     * @return Nom et pays du departement, sinon le texte par défaut.
     */
    @Override
    public String toString() {
        // Renders "name country" and skips empty parts; with neither set it falls back to
        // Object.toString.
        StringBuffer buffer = new StringBuffer();
        if (name != null && !name.equals("")) {
            buffer.append(name);
        }
        if (country != null && !country.equals("")) {
            buffer.append(" ");
            buffer.append(country);
        }

        return (buffer.length() != 0 ? buffer.toString() : super.toString());
    }
}
