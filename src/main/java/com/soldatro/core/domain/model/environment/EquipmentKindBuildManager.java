/*
 * Drives an EquipmentKindBuilder through its four preparation steps in a fixed order; the builder
 * is checked for null once, at construction, so build needs no check.
 */
package com.soldatro.core.domain.model.environment;

/**
 * Directeur de construction d'un type d'equipement (Builder pattern)
 * 
 */
public class EquipmentKindBuildManager {

    private EquipmentKindBuilder builder;

    public EquipmentKindBuildManager(EquipmentKindBuilder builder) throws IllegalArgumentException {
        if (builder == null) {
            throw new IllegalArgumentException("The builder parameter must be defined !");
        }

        this.builder = builder;
    }

    public void build() {
        builder.prepareDescription();
        builder.prepareClassification();
        builder.prepareManufacturerBranding();
        builder.prepareTipsAboutUsage();
    }

}
