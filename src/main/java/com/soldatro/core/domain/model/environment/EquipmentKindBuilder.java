/*
 * Steps for assembling an EquipmentKind: a director calls the four prepare methods, then getResult
 * returns the kind.
 */
package com.soldatro.core.domain.model.environment;

/**
 * Définition : Builder d'un type d'equipement (Builder pattern)
 * 
 */
public interface EquipmentKindBuilder {

    public EquipmentKind getResult() throws RuntimeException;

    public void prepareClassification();

    public void prepareDescription();

    public void prepareManufacturerBranding();

    public void prepareTipsAboutUsage();
}
