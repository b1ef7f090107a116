/*
 * Base equipment access context, whose contextType reports WITHOUT_ANY_EQUIPMENT.
 * Location-specific subclasses override contextType with their own type.
 */
package com.soldatro.core.context.impl;

import com.soldatro.core.context.IEquipmentAccessContext;
import com.soldatro.core.context.SportivePracticeContextFactory;

public class EquipmentAccessContextImpl implements IEquipmentAccessContext {

    @Override
    public SportivePracticeContextFactory.ContextType contextType() {
        return SportivePracticeContextFactory.ContextType.WITHOUT_ANY_EQUIPMENT;
    }
}
