/*
 * Media data context for account registration success objects. It inherits the screen folder
 * tables and names its own edge cache space.
 */
package com.soldatro.core.context.impl;

import com.soldatro.core.context.IMediaDataContext;
import com.soldatro.core.domain.model.profiling.AccountRegistrationSuccess;

public class AccountRegistrationSuccessDataContextImpl extends GenericDataContextImpl implements IMediaDataContext {

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.context.IMediaDataContext#isManaged(java.lang.Class)
     */
    @Override
    public boolean isManaged(Class<?> clazz) {
        // A null class gives false; subclasses of AccountRegistrationSuccess are managed too.
        return (clazz != null) ? AccountRegistrationSuccess.class.isAssignableFrom(clazz) : false;
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.context.IMediaDataContext#spaceName(java.lang.String)
     */
    @Override
    public String spaceName(String prefix) {
        StringBuffer sb = new StringBuffer();
        // An empty prefix is skipped like null, which leaves the bare space name. For example,
        // prefix " Prod" is lowercased and trimmed, giving
        // "prod.accountregistrationsuccesses.media-space.example".
        if (prefix != null && !prefix.equals("")) {
            sb.append(prefix.toLowerCase().trim());
            sb.append(".");
        }
        sb.append("accountregistrationsuccesses.media-space.example");
        return sb.toString();
    }
}
