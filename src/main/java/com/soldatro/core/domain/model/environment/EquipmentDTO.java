/*
 * Transfer object for an equipment that adds an equipment kind to the inherited resource fields
 * and defines equality in three tiers: first matching local ids, then matching non-empty labels
 * (refined by kind when both sides have one), then the superclass comparison.
 */
package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Class de type (Value Object) <br>
 * <br>
 * 
 * Définition : Objet de transfert d'un equipement.
 * 
 */

@JsonTypeName("EquipmentDTO")
public class EquipmentDTO extends ResourceDTO {

    /*******************************************************************************************************************
     * CONSTANTES
     ******************************************************************************************************************/

    private static final long serialVersionUID = 1L;

    /*******************************************************************************************************************
     * ATTRIBUTS
     ******************************************************************************************************************/

    private EquipmentKindDTO kind;

    /*******************************************************************************************************************
     * Getter/Setter
     ******************************************************************************************************************/

    /**
     * @return the kind
     */
    public EquipmentKindDTO getKind() {
        return kind;
    }

    /**
     * @param kind
     *            the kind to set
     */
    public void setKind(EquipmentKindDTO kind) {
        this.kind = kind;
    }

    /*******************************************************************************************************************
     * METHODES PUBLIQUES
     ******************************************************************************************************************/

    @Override
    public boolean equals(Object object) {
        // Starts true so that comparing an object with itself returns true without any further
        // check.
        boolean flag = true;
        if (this != object) {
            // A null argument makes the first getter call throw, and another class makes the cast
            // throw; the exception is swallowed and the superclass comparison decides.
            try {

                // ---
                EquipmentDTO cible = (EquipmentDTO) object;
                // En priorite en regardant l'ID local
                if ((cible.getLocalId() != null && getLocalId() != null)) {
                    // When both sides carry a local id, that id alone decides, even if their
                    // labels differ.
                    return cible.getLocalId().equals(getLocalId());
                }

                // En second lieu en se fiant au label combine avec le type
                // d'equipement
                if ((cible.getLabel() != null && !cible.getLabel().equals("")) && (getLabel() != null && !getLabel()
                        .equals(""))) {
                    if (cible.getKind() != null && getKind() != null) {
                        // Kinds are compared with EquipmentKindDTO.equals, which matches on label,
                        // so kinds labelled "Flat" and "flat" make two DTOs both labelled "Bench"
                        // unequal.
                        return cible.getLabel().equals(getLabel()) && cible.getKind().equals(getKind());
                    } else {
                        // If either kind is missing, the labels alone decide.
                        return cible.getLabel().equals(getLabel());
                    }
                }

            } catch (Exception error) {
            }
            // Reached when neither ids nor labels were usable on both sides, or when an exception
            // was caught.
            flag = super.equals(object);
        }

        return flag;
    }
}
