package com.aldebex.soldatro.core.utils.rendering;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.core.domain.model.training.LoadWeightDTO;

/**
 * <p>Rendering Graphical Artifact for a Weight Unit. This class is a class utility :
 * there are only static methods</p>.
 *
 */
public class WeightRendering {

    /**
     * @param unit : instance of Weight Unit
     * @return resource string ID value of param , can be a resource id of{@code -1} value if parameter is invalid
     * @throws IllegalArgumentException
     */
    public static int getResourceLabelId(LoadWeightDTO.Unit unit) throws IllegalArgumentException
    {
        // Throws on null; a non-null unit is required for the equals checks.
        if(unit == null)
            throw new IllegalArgumentException("The parameter must be defined !");

        // -1 is returned for any unit other than KG or LB.
        int resource = -1;

        // Only KG and LB are mapped; a new LoadWeightDTO.Unit constant falls through to -1.
        if(unit.equals(LoadWeightDTO.Unit.KG))
        	resource = R.string.international_metric_unit_WEIGHT_KILOGRAM;

        else if(unit.equals(LoadWeightDTO.Unit.LB))
        	resource = R.string.international_metric_unit_WEIGHT_POUND;

        return resource;
    }


}
