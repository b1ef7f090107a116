/*
 * Transfer form of an equipment kind holding only a label and a text description, with equality
 * and hashing both keyed on the label when that label is non-empty.
 */
package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Class de type (Value Object) <br>
 * <br>
 * 
 * Définition : Objet de transfert d'un type d'equipement.
 * 
 */

@JsonTypeName("EquipmentKindDTO")
public class EquipmentKindDTO implements Serializable {

    /*******************************************************************************************************************
     * CONSTANTES
     ******************************************************************************************************************/

    private static final long serialVersionUID = 1L;

    /*******************************************************************************************************************
     * ATTRIBUTS
     ******************************************************************************************************************/

    private String label;

    /**
     * Plain text rather than the Presentation object used by EquipmentKind; equals and hashCode
     * ignore it.
     */
    private String describe;

    /*******************************************************************************************************************
     * Getter/Setter
     ******************************************************************************************************************/

    /**
     * @return the describe
     */
    public String getDescribe() {
        return describe;
    }

    /**
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * @param describe
     *            the describe to set
     */
    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * @param label
     *            the label to set
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /*******************************************************************************************************************
     * METHODES PUBLIQUES
     ******************************************************************************************************************/

    @Override
    public boolean equals(Object object) {
        boolean flag = true;
        if (this == object) {
            flag = true;
        } else {
            // A null argument passes the cast but makes the getter throw, and another class makes
            // the cast throw; either exception is swallowed and Object's comparison decides.
            try {

                // ---
                EquipmentKindDTO cible = (EquipmentKindDTO) object;

                if ((cible.getLabel() != null && !cible.getLabel().equals("")) && (getLabel() != null && !getLabel()
                        .equals(""))) {
                    // Case-sensitive and untrimmed, so "Bench" and "bench " are different kinds;
                    // the description plays no part.
                    return cible.getLabel().equals(getLabel());
                }

            } catch (Exception error) {
            }
            // Reached when either label is null or empty; Object.equals compares identity, so two
            // distinct unlabeled DTOs are never equal.
            flag = super.equals(object);
        }

        return flag;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: equal non-empty labels give equal hashes, and an unlabeled DTO falls
        // back to the identity hash that matches Object.equals.
        if (getLabel() != null && !getLabel().equals("")) {
            return getLabel().hashCode();
        }
        return super.hashCode();
    }

}
