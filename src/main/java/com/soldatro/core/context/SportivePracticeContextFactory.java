/*
 * Builds sportive practice contexts for someone training alone, and pairs each practice
 * implementation with the equipment access context it matches. The enum selects the pairing. The
 * parameterised aloneSportPractice dispatches on it to the dedicated builders, and the no-argument
 * variant is the equipment-free default. Every call returns newly constructed objects.
 */
package com.soldatro.core.context;

import com.soldatro.core.context.impl.AloneSportivePracticeAtHomeContextImpl;
import com.soldatro.core.context.impl.AloneSportivePracticeContextImpl;
import com.soldatro.core.context.impl.AloneSportivePracticeOutdoorContextImpl;
import com.soldatro.core.context.impl.AloneSportivePracticerInClubContextImpl;
import com.soldatro.core.context.impl.ClubWithEquipmentContextImpl;
import com.soldatro.core.context.impl.HomeWithOptionalIndividualEquipmentContextImpl;
import com.soldatro.core.context.impl.OutdoorWithOptionalPublicEquipmentContextImpl;
import com.soldatro.core.context.impl.WithoutAnyEquipmentContextImpl;

/**
 * <p>
 * Factory building the sportive practice context matching the equipment access.
 * </p>
 * 
 */
public class SportivePracticeContextFactory {

    /**
     * <p>
     * Define the way to manage the context regarding the equipment access.
     * </p>
     * 
     */
    public enum ContextType {
        /**
         * Each constant is also what the matching equipment access context returns from
         * contextType. The type chosen here therefore comes back from
         * accessibleEquipment().contextType() on the built context.
         */
        CLUB_WITH_EQUIPMENT, HOME_WITH_POTENTIAL_INDIVIDUAL_EQUIPMENT, OUTDOOR_WITH_POTENTIAL_PUBLIC_EQUIPMENT, WITHOUT_ANY_EQUIPMENT;
    }

    /**
     * Default: the base practice implementation paired with the equipment-free access context.
     */
    public static ISportivePracticeContext aloneSportPractice() {
        return new AloneSportivePracticeContextImpl(new WithoutAnyEquipmentContextImpl());
    }

    public static ISportivePracticeContext aloneSportPractice(ContextType type)
            throws IllegalArgumentException {
        // Null is rejected explicitly instead of falling through to the equipment-free default.
        if (type == null) {
            throw new IllegalArgumentException("Context type parameter must be defined !");
        }
        // The constants are tested in order. WITHOUT_ANY_EQUIPMENT matches none of the tests and
        // ends in the no-argument default. For example, OUTDOOR_WITH_POTENTIAL_PUBLIC_EQUIPMENT
        // fails the first two tests and yields the outdoor practice with public equipment access.
        return (ContextType.CLUB_WITH_EQUIPMENT == type) ? aloneSportPracticeInClub() :
                (ContextType.HOME_WITH_POTENTIAL_INDIVIDUAL_EQUIPMENT == type) ? aloneSportPracticeAtHome() :
                        (ContextType.OUTDOOR_WITH_POTENTIAL_PUBLIC_EQUIPMENT == type) ? aloneSportPracticeOutdoor() :
                                aloneSportPractice();
    }

    public static ISportivePracticeContext aloneSportPracticeAtHome() {
        return new AloneSportivePracticeAtHomeContextImpl(new HomeWithOptionalIndividualEquipmentContextImpl());
    }

    public static ISportivePracticeContext aloneSportPracticeInClub() {
        return new AloneSportivePracticerInClubContextImpl(new ClubWithEquipmentContextImpl());
    }

    public static ISportivePracticeContext aloneSportPracticeOutdoor() {
        return new AloneSportivePracticeOutdoorContextImpl(new OutdoorWithOptionalPublicEquipmentContextImpl());
    }
}
