package com.soldatro.core.context.impl;

import com.soldatro.core.context.IEquipmentAccessContext;

/**
 * Club variant of the solo practice context. It adds no behaviour and only hands its equipment
 * access context to the base class.
 */
public class AloneSportivePracticerInClubContextImpl extends AloneSportivePracticeContextImpl {

    public AloneSportivePracticerInClubContextImpl(IEquipmentAccessContext accessibleEquipment) {
        super(accessibleEquipment);
    }
}
