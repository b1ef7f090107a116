/*
 * Equipment access context with no equipment. It reports WITHOUT_ANY_EQUIPMENT, the same value as
 * its base class.
 */
package com.soldatro.core.context.impl;

import com.soldatro.core.context.SportivePracticeContextFactory;

public class WithoutAnyEquipmentContextImpl extends EquipmentAccessContextImpl {

    @Override
    public SportivePracticeContextFactory.ContextType contextType() {
        return SportivePracticeContextFactory.ContextType.WITHOUT_ANY_EQUIPMENT;
    }
}
