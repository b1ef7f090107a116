package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Class de type (Value Object) <br>
 * <br>
 * 
 * Definition : Une ville entant que telle.
 * 
 */

@JsonTypeName("City")
public class City implements Serializable {

    /*******************************************************************************************************************
     * CONSTANTES
     ******************************************************************************************************************/
    private static final long serialVersionUID = 1L;

    /*******************************************************************************************************************
     * ATTRIBUTS
     ******************************************************************************************************************/

    /**
     * Nom de la ville correspondante.
     */
    private java.lang.String name;

    /**
     * Code postal de la ville correspondante.
     */
    private java.lang.String postalCode;

    /**
     * Departement d'ou vient la ville
     */
    private Department department;

    /**
     * Possible lieu ou la ville entant que telle reside
     */
    private LocationScope zone;

    /*******************************************************************************************************************
     * Getter/Setter
     ******************************************************************************************************************/

    /**
     * @return the department
     */
    public Department getDepartment() {
        return department;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the postalCode
     */
    public String getPostalCode() {
        return postalCode;
    }

    /**
     * @return the zone
     */
    public LocationScope getZone() {
        return zone;
    }

    /**
     * @param department
     *            the department to set
     */
    public void setDepartment(Department department) {
        this.department = department;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param postalCode
     *            the postalCode to set
     */
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * @param zone
     *            the zone to set
     */
    public void setZone(LocationScope zone) {
        this.zone = zone;
    }

    /*******************************************************************************************************************
     * METHODES PUBLIQUES
     ******************************************************************************************************************/

    /**
     * Determine si deux villes sont logiquement identique ou non
     * 
     * @param element
     *            Deuxieme element ville à comparer
     */
    @Override
    public boolean equals(Object element) {
        // Defaults to true so that self-comparison succeeds without reading fields.
        boolean flag = true;
        if (element != this) {
            try {
                // ---
                City cible = (City) element;
                // ---
                boolean isEqualName = (getName() != null && !getName().equals("")
                        && (cible.getName() != null && !cible.getName().equals("")) ? getName().trim().toLowerCase()
                            .equals(cible.getName().trim().toLowerCase()) : false);
                // --
                boolean isEqualPostalCode = (getPostalCode() != null
                        && !getPostalCode().equals("")
                        && (cible.getPostalCode() != null && !cible.getPostalCode().equals("")) ? getPostalCode()
                            .trim().toLowerCase().equals(cible.getPostalCode().trim().toLowerCase()) : false);
                // --
                flag = isEqualName || isEqualPostalCode;

            } catch (Exception error) {
                // Reached when the argument is null or not a City, since the cast or a getter
                // throws; identity was already ruled out, so this yields false.
                flag = super.equals(element);
            }
        }

        // Cities match when either the name or the postal code matches, both trimmed and
        // lowercased. A matching postal code alone is enough, even with different names, and an
        // empty value on either side never counts as a match.
        return flag;
    }

    /**
     * Code de hachage coherent avec equals : deux villes peuvent etre egales par le nom seul ou par le code
     * postal seul, donc aucun de ces champs ne peut servir au calcul.
     */
    @Override
    public int hashCode() {
        return City.class.getName().hashCode();
    }

    /**
     * Donner le nom de la ville
     * 
     * @return Nom de la ville, sinon le texte par défaut.
     */

    @Override
    public String toString() {
        // Format is "postalCode name department". Missing parts are skipped, which can leave a
        // leading space, and an entirely empty city falls back to Object.toString.
        StringBuffer buffer = new StringBuffer();
        if (postalCode != null && !postalCode.equals("")) {
            buffer.append(postalCode);
        }
        if (name != null && !name.equals("")) {
            buffer.append(" ");
            buffer.append(name);
        }
        if (department != null) {
            buffer.append(" ");
            buffer.append(department.toString());
        }

        return (buffer.length() != 0 ? buffer.toString() : super.toString());
    }
}
