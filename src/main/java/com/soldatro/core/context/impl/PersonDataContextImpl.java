package com.soldatro.core.context.impl;

import com.soldatro.core.context.IMediaDataContext;
import com.soldatro.core.domain.model.profiling.Person;

/**
 * <p>
 * Define the manner to manage Person images.<br>
 * Images are served through a dedicated subdomain alias of the edge cache.
 * </p>
 * 
 */
public class PersonDataContextImpl extends GenericDataContextImpl implements IMediaDataContext {

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.context.IMediaDataContext#isManaged(java.lang.Class)
     */
    @Override
    public boolean isManaged(Class<?> clazz) {
        // A null class is never managed.
        return (clazz != null) ? (Person.class.isAssignableFrom(clazz)) : false;
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.context.IMediaDataContext#spaceName(java.lang.String)
     */
    @Override
    public String spaceName(String prefix) {
        // For example, the prefix "Prod" gives "prod.persons.media-space.example"; a null or empty
        // prefix gives the suffix alone.
        StringBuffer sb = new StringBuffer();
        if (prefix != null && !prefix.equals("")) {
            sb.append(prefix.toLowerCase().trim());
            sb.append(".");
        }
        sb.append("persons.media-space.example");
        return sb.toString();
    }
}
