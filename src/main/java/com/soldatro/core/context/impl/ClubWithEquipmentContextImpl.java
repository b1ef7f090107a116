/*
 * Equipment access context for a club with equipment. It overrides the inherited equipment-free
 * default so that contextType reports CLUB_WITH_EQUIPMENT.
 */
package com.soldatro.core.context.impl;

import com.soldatro.core.context.SportivePracticeContextFactory;

public class ClubWithEquipmentContextImpl extends EquipmentAccessContextImpl {

    @Override
    public SportivePracticeContextFactory.ContextType contextType() {
        return SportivePracticeContextFactory.ContextType.CLUB_WITH_EQUIPMENT;
    }

}
