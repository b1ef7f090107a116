package com.aldebex.soldatro.core.utils.rendering;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.core.domain.model.training.SpeedDTO;

/**
 * <p>Rendering Graphical Artifact for a Speed Unit. This class is a class utility :
 * there are only static methods</p>.
 *
 */
public class SpeedRendering {

    /**
     * @param unit : instance of Speed Unit
     * @return resource string ID value of param , can be a resource id of{@code -1} value if parameter is invalid
     * @throws IllegalArgumentException
     */
    public static int getResourceLabelId(SpeedDTO.Unit unit) throws IllegalArgumentException
    {
        // Throws on null so that equals below can never be called on a null receiver.
        if(unit == null)
            throw new IllegalArgumentException("The parameter must be defined !");

        // -1 is returned for any Unit constant not listed below, for example one added to the enum
        // later.
        int resource = -1;

        // Adding a constant to SpeedDTO.Unit without a branch here makes this method return -1 for
        // it.
        if(unit.equals(SpeedDTO.Unit.KM_BY_HOUR))
        	resource = R.string.exercise_speed_unitKey_kmByHour;

        else if(unit.equals(SpeedDTO.Unit.RPM))
        	resource = R.string.exercise_speed_unitKey_RPM;
        
        else if (unit.equals(SpeedDTO.Unit.SPM))
        	resource = R.string.exercise_speed_unitKey_SPM;

        return resource;
    }


}
