package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.training.Recommendation;

import java.util.List;

/**
 * Class de type (Value Object) <br>
 * <br>
 * 
 * Définition : Un equipement utilisable lors d'un entraînement.
 * 
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = Equipment.class)
@JsonSubTypes({ @JsonSubTypes.Type(value = Accessory.class, name = "Accessory") })
@JsonTypeName("Equipment")
public class Equipment extends Resource {

    /*******************************************************************************************************************
     * CONSTANTES
     ******************************************************************************************************************/

    private static final long serialVersionUID = 1L;

    /*******************************************************************************************************************
     * ATTRIBUTS
     ******************************************************************************************************************/

    /**
     * Zone d'entraînement ou l'equipement peut etre utilise
     */
    private TrainingArea usableIn;

    /**
     * Les conseils qu'un coach donnerait à propos de l'utilisation de l'objet
     */
    private List<Recommendation> coachAdvicesAboutUse;

    /**
     * La clé physique (vs numerique) permettant d'identifier un equipement
     */
    private String physicalIdentifier;

    /**
     * Le type d'equipement (presentation, classification, fabricant etc.)
     */
    private EquipmentKind kind;

    /*******************************************************************************************************************
     * Getter/Setter
     ******************************************************************************************************************/

    /**
     * @return the coachAdvicesAboutUse
     */
    public List<Recommendation> getCoachAdvicesAboutUse() {
        // The list is returned as stored; callers that modify it change this equipment.
        return coachAdvicesAboutUse;
    }

    /**
     * @return the kind
     */
    public EquipmentKind getKind() {
        // Distinct from EquipmentDTO.kind, which is an EquipmentKindDTO.
        return kind;
    }

    /**
     * @return the physicalIdentifier
     */
    public String getPhysicalIdentifier() {
        return physicalIdentifier;
    }

    /**
     * @return the usableIn
     */
    public TrainingArea getUsableIn() {
        // May be null when no training area was assigned.
        return usableIn;
    }

    /**
     * @param coachAdvicesAboutUse
     *            the coachAdvicesAboutUse to set
     */
    public void setCoachAdvicesAboutUse(List<Recommendation> coachAdvicesAboutUse) {
        // The list is stored by reference, with no copy taken.
        this.coachAdvicesAboutUse = coachAdvicesAboutUse;
    }

    /**
     * @param kind
     *            the kind to set
     */
    public void setKind(EquipmentKind kind) {
        this.kind = kind;
    }

    /**
     * @param physicalIdentifier
     *            the physicalIdentifier to set
     */
    public void setPhysicalIdentifier(String physicalIdentifier) {
        this.physicalIdentifier = physicalIdentifier;
    }

    /**
     * @param usableIn
     *            the usableIn to set
     */
    public void setUsableIn(TrainingArea usableIn) {
        this.usableIn = usableIn;
    }
}
