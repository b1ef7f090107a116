package com.soldatro.core.context.impl;

import com.soldatro.core.context.SportivePracticeContextFactory;

/**
 * Equipment access context for home practice with optional personal equipment. It overrides the
 * equipment-free default to report HOME_WITH_POTENTIAL_INDIVIDUAL_EQUIPMENT.
 */
public class HomeWithOptionalIndividualEquipmentContextImpl extends EquipmentAccessContextImpl {

    @Override
    public SportivePracticeContextFactory.ContextType contextType() {
        return SportivePracticeContextFactory.ContextType.HOME_WITH_POTENTIAL_INDIVIDUAL_EQUIPMENT;
    }

}
