/*
 * Account whose authentication state rests only on having a session identifier, with no expiry
 * check.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("GoogleAccount")
public class GoogleAccount extends UserAccount {

    private static final long serialVersionUID = 1L;

    public GoogleAccount() {
    }

    public GoogleAccount(String sessionIdentifier) {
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
