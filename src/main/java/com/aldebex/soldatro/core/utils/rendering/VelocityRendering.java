package com.aldebex.soldatro.core.utils.rendering;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.core.domain.model.training.VelocityDTO;

/**
 * <p>Rendering Graphical Artifact for a Velocity Unit. This class is a class utility :
 * there are only static methods</p>.
 *
 */
public class VelocityRendering {

    /**
     * @param unit : instance of Velocity Unit
     * @return resource string ID value of param , can be a resource id of{@code -1} value if parameter is invalid
     * @throws IllegalArgumentException
     */
    public static int getResourceLabelId(VelocityDTO.Unit unit) throws IllegalArgumentException
    {
        // Throws on null; otherwise equals below would fail on a null receiver.
        if(unit == null)
            throw new IllegalArgumentException("The parameter must be defined !");

        // -1 is left for any VelocityDTO.Unit constant without a branch below.
        int resource = -1;

        // These five branches cover the mapped units; a new enum constant needs its own branch or
        // it yields -1.
        if(unit.equals(VelocityDTO.Unit.WATT))
        	resource = R.string.exercise_velocity_unitKey_watt;

        else if(unit.equals(VelocityDTO.Unit.PERCENT_SLOPE))
        	resource = R.string.exercise_velocity_unitKey_percent_slope;
        
        else if (unit.equals(VelocityDTO.Unit.KILOWATT))
        	resource = R.string.exercise_velocity_unitKey_kilowatt;
        
        else if (unit.equals(VelocityDTO.Unit.CALORIE))
        	resource = R.string.exercise_velocity_unitKey_calorie;
        
        else if (unit.equals(VelocityDTO.Unit.HORSEPOWER))
        	resource = R.string.exercise_velocity_unitKey_horsepower;

        return resource;
    }


}
