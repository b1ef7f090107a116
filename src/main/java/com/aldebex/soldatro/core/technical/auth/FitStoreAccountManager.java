package com.aldebex.soldatro.core.technical.auth;

/**
 * FitStoreAccountManager the account management.
 * This class encapsulate the local user account management.
 * The service used is the Android account manager.
 */
public class FitStoreAccountManager extends AbstractAccountManager {

    /**
     * The account type
     */
    public static final String ACCOUNT_TYPE = "com.soldatro";
    /**
     * The account authority
     */
    public static final String ACCOUNT_AUTHORITY = "com.soldatro.datasync.provider";
    /**
     * The auth token type
     */
    public static final String AUTHTOKEN_TYPE = "com.soldatro";
    /**
     * The local instance of the fit store account manager.
     */
    private static FitStoreAccountManager instance;

    /**
     * Default constructor.
     */
    private FitStoreAccountManager() {
        /* Default constructor */
    }

    /**
     * Get the shared instance of the fit store account manager.
     *
     * @return the shared instance of the fit store account manager.
     */
    public static FitStoreAccountManager get() {
        // Lazy creation is not synchronized, so concurrent first calls may create separate
        // instances.
        if (instance == null) {
            instance = new FitStoreAccountManager();
        }
        return instance;
    }

    @Override
    public String getAccountsByType() {
        // The account type and the token type are the same string, which peekAuthToken relies on.
        return ACCOUNT_TYPE;
    }

    @Override
    public String getAccountAuthority() {
        return ACCOUNT_AUTHORITY;

    }

    @Override
    public String getAuthTokenType() {
        return AUTHTOKEN_TYPE;
    }

    /* One hour expressed in seconds */
    @Override
    public long getPeriodicSyncInterval() {
        // 60 minutes times 60 seconds gives 3600, one hour in seconds; the other subclass returns
        // milliseconds, so callers must know which unit applies.
        return AbstractAccountManager.SYNC_INTERVAL_IN_MINUTES * AbstractAccountManager.SECONDS_PER_MINUTE;
    }
}
