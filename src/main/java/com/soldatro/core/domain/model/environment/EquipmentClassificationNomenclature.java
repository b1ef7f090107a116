package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * Type énumération<br> <br> Nomenclature de classification des equipements
 *
 */
public enum EquipmentClassificationNomenclature implements Serializable {

    /**
     * Guided Exercise Machine
     */
    GUIDED_EXERCISE_MACHINE("GEM"),
    /**
     * Other Fitness Equipment
     */
    OTHER_FITNESS_EQUIPMENT("OFE"),
    /**
     * Personal Accessory
     */
    PERSONAL_ACCESSORY("PAC"), ;

    //
    // --- Attributs ---
    //
    private String id;

    //
    // --- Constructeur ---
    //
    /**
     * Constructeur privé
     */
    private EquipmentClassificationNomenclature(String id) {
        // The three-letter code is what toString returns, for example PERSONAL_ACCESSORY prints
        // "PAC".
        this.id = id;
    }

    //
    // --- Accesseurs / Mutateurs ---
    //
    /**
     * @return the id
     */
    @JsonIgnore
    public String getId() {
        // Ignored by JSON, so serialization writes the constant name rather than this code.
        return id;
    }

    //
    // --- Méthodes publics ---
    //
    /**
     * Affiche l'objet en tant que string
     *
     * @return String  Format texte de l'objet
     */
    @Override
    public String toString() {
        // valueOf on this string fails, because it is the short code and not the constant name.
        return this.id;
    }
}
