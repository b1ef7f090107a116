/*
 * Account whose authentication state rests only on having a session identifier, with no expiry
 * check.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("FacebookAccount")
public class FacebookAccount extends UserAccount {

    private static final long serialVersionUID = 1L;

    public FacebookAccount() {
    }

    public FacebookAccount(String sessionIdentifier) {
        super(sessionIdentifier);
    }

    /**
     * Any non-null session identifier counts, even an empty one, and nothing is checked against
     * the session's expiry.
     */
    @Override
    @JsonIgnore
    public boolean isAuthenticated() {
        return getSessionIdentifier() != null;
    }
}
