/*
 * Static factory that returns a media data context for one kind of domain object. Every call
 * constructs a new instance, so each caller gets its own folder tables and nothing is cached or
 * shared between calls.
 */
package com.soldatro.core.context;

import com.soldatro.core.context.impl.AccountRegistrationSuccessDataContextImpl;
import com.soldatro.core.context.impl.EquipmentKindDataContextImpl;
import com.soldatro.core.context.impl.ExerciseDataContextImpl;
import com.soldatro.core.context.impl.PersonDataContextImpl;
import com.soldatro.core.context.impl.ProblemKindDataContextImpl;
import com.soldatro.core.context.impl.TrainingSessionDebriefingDebriefingSuccessDataContextImpl;

/**
 * <p>
 * Factory building the media data context managing each kind of domain object.
 * </p>
 * 
 */
public class MediaDataContextFactory {

    /**
     * Each context built here answers isManaged for its own domain class and that class's
     * subclasses, and builds its space name from an optional prefix.
     */
    public static IMediaDataContext accountRegistrationSuccessManaged() {
        return new AccountRegistrationSuccessDataContextImpl();
    }

    public static IMediaDataContext equipmentKindsManaged() {
        return new EquipmentKindDataContextImpl();
    }

    public static IMediaDataContext exercisesManaged() {
        return new ExerciseDataContextImpl();
    }

    public static IMediaDataContext personsManaged() {
        return new PersonDataContextImpl();
    }

    /**
     * The returned context also claims classes assignable to PersonalConstraintSupported, not only
     * problem kinds.
     */
    public static IMediaDataContext problemKindsManaged() {
        return new ProblemKindDataContextImpl();
    }

    public static IMediaDataContext trainingSessionDebriefingSuccessManaged() {
        return new TrainingSessionDebriefingDebriefingSuccessDataContextImpl();
    }
}
