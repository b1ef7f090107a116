package com.soldatro.core.context.impl;

import com.soldatro.core.context.SportivePracticeContextFactory;

/**
 * Equipment access context for outdoor practice with optional public equipment. It overrides the
 * equipment-free default to report OUTDOOR_WITH_POTENTIAL_PUBLIC_EQUIPMENT.
 */
public class OutdoorWithOptionalPublicEquipmentContextImpl extends EquipmentAccessContextImpl {

    @Override
    public SportivePracticeContextFactory.ContextType contextType() {
        return SportivePracticeContextFactory.ContextType.OUTDOOR_WITH_POTENTIAL_PUBLIC_EQUIPMENT;
    }

}
