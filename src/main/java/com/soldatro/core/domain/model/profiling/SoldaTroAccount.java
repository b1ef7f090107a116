/*
 * Account that authenticates with a password on top of the UserAccount check, and whose session
 * expires. authenticatedBy needs the base check to pass and the stored and supplied passwords to
 * match byte for byte. enhance copies the password from another account of this type only when
 * this one has none. isAuthenticated also requires the session expiry to be now or later. Setting
 * the password always updates the last-modified date.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Calendar;

@JsonTypeName("SoldaTroAccount")
public class SoldaTroAccount extends UserAccount {

    private static final long serialVersionUID = 1L;

    /**
     * Compared as raw text, with its UTF-8 bytes checked directly, so it is stored in whatever
     * form is compared.
     */
    private String password;

    public SoldaTroAccount() {
    }

    public SoldaTroAccount(String sessionIdentifier) {
        super(sessionIdentifier);
    }

    /**
     * Both checks must pass. The base UserAccount check must succeed, and the two passwords must
     * have equal UTF-8 bytes under MessageDigest.isEqual. A null credential, or a null password on
     * either side, gives false.
     */
    @Override
    @JsonIgnore
    public boolean authenticatedBy(AuthenticationEntry credential) {
        boolean result = super.authenticatedBy(credential);

        boolean passwordIsEqual = false;

        if (result && (credential != null)) {
            if ((getPassword() != null) && (credential.getPassword() != null)) {
                passwordIsEqual = MessageDigest.isEqual(
                        getPassword().getBytes(StandardCharsets.UTF_8),
                        credential.getPassword().getBytes(StandardCharsets.UTF_8));
            }
        }

        return result && passwordIsEqual;
    }

    /**
     * After the base merge, a password from another SoldaTroAccount fills this one only if this
     * one is null or empty. An existing password is never overwritten. Filling it goes through
     * setPassword, so the last-modified date changes.
     */
    @Override
    @JsonIgnore
    public void enhance(UserAccount other) {
        super.enhance(other);

        // Password
        if (other instanceof SoldaTroAccount) {
        	SoldaTroAccount destination = (SoldaTroAccount) other;
	        if (getPassword() == null || getPassword().equals("")) {
	            if (destination.getPassword() != null) {
	                setPassword(destination.getPassword());
	            }
	        }	        	
        }
    }

    public String getPassword() {
        return password;
    }

    /**
     * Both a session identifier and an expiry are required. The session counts as valid while its
     * expiry is at or after the current time, and as expired once that time has passed.
     */
    @Override
    @JsonIgnore
    public boolean isAuthenticated() {
        boolean result = false;

        if ((getSessionIdentifier() != null) && (getSessionExpire() != null)) {

            Calendar now = Calendar.getInstance();

            Calendar sessionExpire = Calendar.getInstance();
            sessionExpire.setTime(getSessionExpire());

            if (sessionExpire.after(now) || sessionExpire.equals(now)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Every call stamps the last-modified date with the current time, even when the value is
     * unchanged.
     */
    public void setPassword(String password) {
        this.password = password;
        setLastModified(Calendar.getInstance().getTime());
    }

}
