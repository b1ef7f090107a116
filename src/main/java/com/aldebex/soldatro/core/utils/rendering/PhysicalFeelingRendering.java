package com.aldebex.soldatro.core.utils.rendering;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.core.domain.model.monitoring.measure.GoodFitnessDTO;
import com.soldatro.core.domain.model.monitoring.measure.PhysicalFeelingDTO;
import com.soldatro.core.domain.model.monitoring.measure.PhysicallyFitDTO;
import com.soldatro.core.domain.model.monitoring.measure.PhysicallyVeryFitDTO;
import com.soldatro.core.domain.model.monitoring.measure.PoorFitnessDTO;

/**
 * <p>Rendering Graphical Artifact for a PhysicalFeeling. This class is a class utility :
 * there are only static methods</p>.
 *
 */
public class PhysicalFeelingRendering {

    /**
     * @param physicalFeelingDTO : instance of PhysicalFeelingDTO type
     * @return resource icon ID value of the param, can be an id resource icon of{@code -1} value if parameter is invalid
     * @throws IllegalArgumentException
     */
    public static int getResourceIconId(PhysicalFeelingDTO physicalFeelingDTO) throws IllegalArgumentException
    {
        // A null argument is rejected with an exception rather than mapped to -1, so callers only
        // see -1 for a non-null DTO of an unlisted type.
        if(physicalFeelingDTO == null)
            throw new IllegalArgumentException("The parameter must be defined !");

        // -1 is the result when no listed subtype matches; callers must check for it before
        // passing the value to a resource lookup.
        int resourceIconId = -1;

        // every type is checked in turn; the last matching one wins
        if(physicalFeelingDTO instanceof GoodFitnessDTO)
            resourceIconId = R.drawable.good_fitness_ico;

        // PhysicallyFitDTO maps to the low_fitness icon, not a "fit" one; keep this pairing in
        // step with the label method, which uses LowFeeling_label.
        if(physicalFeelingDTO instanceof PhysicallyFitDTO)
            resourceIconId = R.drawable.low_fitness_ico;

        if (physicalFeelingDTO instanceof PhysicallyVeryFitDTO)
            resourceIconId = R.drawable.in_form_ico;

        // Checks are not chained with else, so if these DTO types ever share a hierarchy, a later
        // match overwrites an earlier one and the order of these blocks decides the icon.
        if (physicalFeelingDTO instanceof PoorFitnessDTO)
            resourceIconId = R.drawable.poor_fitness_ico;

        return resourceIconId;
    }

    /**
     * @param physicalFeelingDTO : instance of PhysicalFeelingDTO type
     * @return resource icon ID value of the param, can be an id resource icon of{@code -1} value if parameter is invalid
     * @throws IllegalArgumentException
     */
    public static int getResourceInverseIconId(PhysicalFeelingDTO physicalFeelingDTO) throws IllegalArgumentException
    {
        // Same null contract as the plain icon lookup: exception on null, -1 for an unmatched
        // subtype.
        if(physicalFeelingDTO == null)
            throw new IllegalArgumentException("The parameter must be defined !");

        // Stays -1 when the DTO is none of the four listed subtypes.
        int resourceIconId = -1;

        // Each of these four types must have an inverse drawable; adding a new feeling type means
        // adding a block here and in every sibling method.
        if(physicalFeelingDTO instanceof GoodFitnessDTO)
            resourceIconId = R.drawable.good_fitness_inverse_ico;

        if(physicalFeelingDTO instanceof PhysicallyFitDTO)
            resourceIconId = R.drawable.low_fitness_inverse_ico;

        if (physicalFeelingDTO instanceof PhysicallyVeryFitDTO)
            resourceIconId = R.drawable.in_form_inverse_ico;

        if (physicalFeelingDTO instanceof PoorFitnessDTO)
            resourceIconId = R.drawable.poor_fitness_inverse_ico;

        return resourceIconId;
    }


    /**
     * @param physicalFeelingDTO : instance of PhysicalFeelingDTO type
     * @return resource icon ID value of the param, can be an id resource icon of{@code -1} value if parameter is invalid
     * @throws IllegalArgumentException
     */
    public static int getResourceInverseSmallIconId(PhysicalFeelingDTO physicalFeelingDTO) throws IllegalArgumentException
    {
        // The message differs from the other icon methods but the contract is the same: exception
        // on null, -1 on no match.
        if(physicalFeelingDTO == null)
            throw new IllegalArgumentException("The feeling parameter must be defined !");

        // -1 means no small inverse icon exists for this subtype.
        int resourceIconId = -1;

        if(physicalFeelingDTO instanceof GoodFitnessDTO)
            resourceIconId = R.drawable.good_fitness_inverse_small_ico;

        if(physicalFeelingDTO instanceof PhysicallyFitDTO)
            resourceIconId = R.drawable.low_fitness_inverse_small_ico;

        if (physicalFeelingDTO instanceof PhysicallyVeryFitDTO)
            resourceIconId = R.drawable.in_form_inverse_small_ico;

        if (physicalFeelingDTO instanceof PoorFitnessDTO)
            resourceIconId = R.drawable.poor_fitness_inverse_small_ico;

        return resourceIconId;
    }

    /**
     * @param physicalFeelingDTO : instance of PhysicalFeelingDTO type
     * @return resource string ID value of the param, can be an id resource label of{@code -1} value if parameter is invalid
     * @throws IllegalArgumentException
     */
    public static int getResourceLabelId(PhysicalFeelingDTO physicalFeelingDTO) throws IllegalArgumentException
    {
        // Null is rejected up front; only a non-null unmatched subtype yields -1.
        if(physicalFeelingDTO == null)
            throw new IllegalArgumentException("The feeling parameter must be defined !");

        // Returns a string resource id rather than a drawable id, but uses the same -1 sentinel
        // for no match.
        int resourceLabelId = -1;

        if(physicalFeelingDTO instanceof GoodFitnessDTO)
            resourceLabelId = R.string.GoodFitnessFeeling_label;

        // PhysicallyFitDTO gets the LowFeeling label, matching the low_fitness icons chosen for it
        // in the drawable methods.
        if(physicalFeelingDTO instanceof PhysicallyFitDTO)
            resourceLabelId = R.string.LowFeeling_label;

        if (physicalFeelingDTO instanceof PhysicallyVeryFitDTO)
            resourceLabelId = R.string.VeryFitnessFeeling_label;

        if (physicalFeelingDTO instanceof PoorFitnessDTO)
            resourceLabelId = R.string.PoorFitnessFeeling_label;

        return resourceLabelId;
    }

    /**
     * @param physicalFeelingDTO : instance of PhysicalFeelingDTO type
     * @return resource small icon ID value of the param, can be an id resource small icon of{@code -1} value if parameter is invalid
     * @throws IllegalArgumentException
     */
    public static int getResourceSmallIconId(PhysicalFeelingDTO physicalFeelingDTO) throws IllegalArgumentException
    {
        // Null is rejected; an unmatched subtype falls through to -1.
        if(physicalFeelingDTO == null)
            throw new IllegalArgumentException("The feeling parameter must be defined !");

        // -1 is returned unchanged if none of the four subtypes match.
        int resourceIconId = -1;

        if(physicalFeelingDTO instanceof GoodFitnessDTO)
            resourceIconId = R.drawable.good_fitness_small_ico;

        if(physicalFeelingDTO instanceof PhysicallyFitDTO)
            resourceIconId = R.drawable.low_fitness_small_ico;

        if (physicalFeelingDTO instanceof PhysicallyVeryFitDTO)
            resourceIconId = R.drawable.in_form_small_ico;

        if (physicalFeelingDTO instanceof PoorFitnessDTO)
            resourceIconId = R.drawable.poor_fitness_small_ico;

        return  resourceIconId;
    }



}
