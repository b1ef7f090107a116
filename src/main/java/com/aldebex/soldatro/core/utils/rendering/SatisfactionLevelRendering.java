package com.aldebex.soldatro.core.utils.rendering;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.core.domain.model.monitoring.measure.ContentedDTO;
import com.soldatro.core.domain.model.monitoring.measure.DissatisfiedDTO;
import com.soldatro.core.domain.model.monitoring.measure.LittleContentedDTO;
import com.soldatro.core.domain.model.monitoring.measure.SatisfactionJudgmentDTO;
import com.soldatro.core.domain.model.monitoring.measure.VeryDissatisfiedDTO;
import com.soldatro.core.domain.model.monitoring.measure.VerySatisfiedDTO;

/**
 * <p>Rendering Graphical Artifact for a Satisfaction Level. This class is a class utility :
 * there are only static methods</p>
 *
 */
public class SatisfactionLevelRendering {

    /**
     * Maps each satisfaction judgment subtype to its string id; throws on null and returns -1 for
     * an unlisted subtype.
     */
    public static int getResourceLabelId(SatisfactionJudgmentDTO param) throws IllegalArgumentException
    {
        if(param == null)
            throw new IllegalArgumentException("The level parameter must be defined !");

        // -1 is the no-match sentinel; callers must test for it before resolving the string.
        int result = -1;

        // every type is checked in turn; the last matching one wins
        if(param instanceof VerySatisfiedDTO)
            result = R.string.VerySatisfiedLevel_text;

        if(param instanceof ContentedDTO)
            result =  R.string.ContentedLevel_text;

        if (param instanceof LittleContentedDTO)
            result = R.string.LittleContentedLevel_text;

        if (param instanceof DissatisfiedDTO)
            result = R.string.DissatisfiedLevel_text;

        // Without else chaining, the last matching instanceof wins, so block order matters if
        // these types ever overlap.
        if (param instanceof VeryDissatisfiedDTO)
            result = R.string.VeryDissatisfiedLevel_text;

        return result;
    }

}
