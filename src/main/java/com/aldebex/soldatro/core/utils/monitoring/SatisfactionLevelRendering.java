/*
 * Maps a satisfaction judgment to the Android string resource id of its label, through one static
 * lookup that tests the judgment's runtime type against five judgment classes.
 */
package com.aldebex.soldatro.core.utils.monitoring;

import com.aldebex.soldatro.fitboard.core.R;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.ContentedDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.DissatisfiedDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.LittleContentedDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.SatisfactionJudgmentDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.VeryDissatisfiedDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.VerySatisfiedDTO;

public class SatisfactionLevelRendering {

    /**
     * Rejects a null judgment with IllegalArgumentException; otherwise it returns the label id of
     * the tested type that the judgment is an instance of.
     */
    public static int getResourceLabelId(SatisfactionJudgmentDTO level)
            throws IllegalArgumentException {
        if (level == null) {
            throw new IllegalArgumentException("The level parameter must be defined !");
        }

        // Stays -1 when the judgment is none of the five tested types, so callers must check for
        // -1 before resolving it as a string.
        int resourceId = -1;

        // Test of each type; the last matching one wins.
        if(level instanceof VerySatisfiedDTO) {
            resourceId = R.string.VerySatisfiedLevel_text;
        }

        if(level instanceof ContentedDTO) {
            resourceId = R.string.ContentedLevel_text;
        }

        if(level instanceof LittleContentedDTO) {
            resourceId = R.string.LittleContentedLevel_text;
        }

        if(level instanceof DissatisfiedDTO) {
            resourceId = R.string.DissatisfiedLevel_text;
        }

        if(level instanceof VeryDissatisfiedDTO) {
            resourceId = R.string.VeryDissatisfiedLevel_text;
        }

        return resourceId;
    }
}
