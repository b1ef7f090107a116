/*
 * Media data context for training session debriefing success objects. It inherits the screen
 * folder tables and names its own edge cache space.
 */
package com.soldatro.core.context.impl;

import com.soldatro.core.context.IMediaDataContext;
import com.soldatro.core.domain.model.training.TrainingSessionDebriefingSuccess;

public class TrainingSessionDebriefingDebriefingSuccessDataContextImpl extends GenericDataContextImpl implements
        IMediaDataContext {

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.context.IMediaDataContext#isManaged(java.lang.Class)
     */
    @Override
    public boolean isManaged(Class<?> clazz) {
        // A null class gives false; subclasses of TrainingSessionDebriefingSuccess are managed
        // too.
        return (clazz != null) ? TrainingSessionDebriefingSuccess.class.isAssignableFrom(clazz) : false;
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.context.IMediaDataContext#spaceName(java.lang.String)
     */
    @Override
    public String spaceName(String prefix) {
        StringBuffer sb = new StringBuffer();
        // Null and empty prefixes are skipped, which leaves the bare space name. Any other prefix
        // is lowercased, trimmed and joined with a dot.
        if (prefix != null && !prefix.equals("")) {
            sb.append(prefix.toLowerCase().trim());
            sb.append(".");
        }
        sb.append("trainingsessiondebriefingsuccesses.media-space.example");
        return sb.toString();
    }
}
