/*
 * Maps a perceived-difficulty level to Android drawable and string resource ids for display. The
 * four icon lookups reject a null level but otherwise return one fixed drawable each, whatever the
 * level. Only the label lookup depends on the level, picked by testing its runtime type against
 * eight level classes.
 */
package com.aldebex.soldatro.core.utils.rendering;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.core.domain.model.monitoring.measure.DifficultLevelDTO;
import com.soldatro.core.domain.model.monitoring.measure.FairlyEasyLevelDTO;
import com.soldatro.core.domain.model.monitoring.measure.FeelingLevelDTO;
import com.soldatro.core.domain.model.monitoring.measure.SomewhatDifficultLevelDTO;
import com.soldatro.core.domain.model.monitoring.measure.UnknownDifficultyLevelDTO;
import com.soldatro.core.domain.model.monitoring.measure.VeryDifficultLevelDTO;
import com.soldatro.core.domain.model.monitoring.measure.VeryEasyLevelDTO;
import com.soldatro.core.domain.model.monitoring.measure.VeryVeryDifficultLevelDTO;
import com.soldatro.core.domain.model.monitoring.measure.VeryVeryEasyLevelDTO;

public class DifficultyLevelRendering {

    /**
     * Returns the same large icon id for any non-null level; the argument is only checked for
     * null.
     */
    public static int getResourceIconId(FeelingLevelDTO level)
            throws IllegalArgumentException {
        if (level == null) {
            throw new IllegalArgumentException("The level parameter must be defined !");
        }

        int resourceId = R.drawable.difficulty_ico;

        return resourceId;
    }

    /**
     * Inverse variant of the large icon, again the same for every non-null level.
     */
    public static int getResourceInverseIconId(FeelingLevelDTO level)
            throws IllegalArgumentException {
        if (level == null) {
            throw new IllegalArgumentException("The level parameter must be defined !");
        }

        int resourceId = R.drawable.difficulty_inverse_ico;

        return resourceId;
    }

    /**
     * Small inverse icon; like the other icon lookups, it throws IllegalArgumentException on null
     * and ignores the level's type.
     */
    public static int getResourceInverseSmallIconId(FeelingLevelDTO level)
            throws IllegalArgumentException {
        if (level == null) {
            throw new IllegalArgumentException("The level parameter must be defined !");
        }

        int resourceId = R.drawable.difficulty_inverse_small_ico;

        return resourceId;
    }

    /**
     * A null level throws, and a level of none of the eight tested types yields -1, which callers
     * need to handle before resolving the string.
     */
    public static int getResourceLabelId(FeelingLevelDTO level)
            throws IllegalArgumentException {
        if (level == null) {
            throw new IllegalArgumentException("The level parameter must be defined !");
        }

        int resourceId = -1;

        // Test of each type; the last matching one wins.
        if(level instanceof DifficultLevelDTO) {
            resourceId = R.string.BorgScale_DifficultLevel;
        }

        if(level instanceof FairlyEasyLevelDTO) {
            resourceId = R.string.BorgScale_FairlyEasyLevel;
        }

        if(level instanceof SomewhatDifficultLevelDTO) {
            resourceId = R.string.BorgScale_SomewhatDifficultLevel;
        }

        // An unknown difficulty has a label of its own, so an instance of this type does not fall
        // through to -1.
        if(level instanceof UnknownDifficultyLevelDTO) {
            resourceId = R.string.BorgScale_UnknownDifficultyLevel;
        }

        if(level instanceof VeryDifficultLevelDTO) {
            resourceId = R.string.BorgScale_VeryDifficultyLevel;
        }

        if(level instanceof VeryEasyLevelDTO) {
            resourceId = R.string.BorgScale_VeryEasyLevel;
        }

        if(level instanceof VeryVeryDifficultLevelDTO) {
            resourceId = R.string.BorgScale_VeryVeryDifficultLevel;
        }

        if(level instanceof VeryVeryEasyLevelDTO) {
            resourceId = R.string.BorgScale_VeryVeryEasyLevel;
        }

        return resourceId;
    }

    /**
     * Plain small icon, the fourth fixed drawable; null still throws.
     */
    public static int getResourceSmallIconId(FeelingLevelDTO level)
            throws IllegalArgumentException {
        if (level == null) {
            throw new IllegalArgumentException("The level parameter must be defined !");
        }

        int resourceId = R.drawable.difficulty_small_ico;

        return resourceId;
    }
}
