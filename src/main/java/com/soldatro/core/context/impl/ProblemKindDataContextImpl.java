/*
 * Media data context for health problem kinds. It inherits the screen folder tables and names its
 * own edge cache space.
 */
package com.soldatro.core.context.impl;

import com.soldatro.core.context.IMediaDataContext;
import com.soldatro.core.domain.model.PersonalConstraintSupported;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;

public class ProblemKindDataContextImpl extends GenericDataContextImpl implements IMediaDataContext {

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.context.IMediaDataContext#isManaged(java.lang.Class)
     */
    @Override
    public boolean isManaged(Class<?> clazz) {
        // A null class gives false. Otherwise the class is managed when it is assignable to either
        // ProblemKind or PersonalConstraintSupported, so one context serves both hierarchies.
        return (clazz != null) ? ProblemKind.class.isAssignableFrom(clazz) ||
                PersonalConstraintSupported.class.isAssignableFrom(clazz) : false;
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.context.IMediaDataContext#spaceName(java.lang.String)
     */
    @Override
    public String spaceName(String prefix) {
        StringBuffer sb = new StringBuffer();
        // Null and empty prefixes are skipped. For example, prefix "Eu" becomes
        // "eu.problemkinds.media-space.example".
        if (prefix != null && !prefix.equals("")) {
            sb.append(prefix.toLowerCase().trim());
            sb.append(".");
        }
        sb.append("problemkinds.media-space.example");
        return sb.toString();
    }
}
