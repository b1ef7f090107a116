package com.aldebex.soldatro.core.technical.auth;

/**
 * SoldaTroAccountManager the account management.
 * This class encapsulate the local user account management.
 * The service used is the Android account manager.
 */
public class SoldaTroAccountManager extends AbstractAccountManager {

    /**
     * The account type
     */
    public static final String ACCOUNT_TYPE = "com.aldebex.soldatro";
    /**
     * The account authority
     */
    public static final String ACCOUNT_AUTHORITY = "com.aldebex.soldatro.fitboard.coach.account";
    /**
     * The auth token type
     */
    public static final String AUTHTOKEN_TYPE = "com.aldebex.soldatro";
    /**
     * The local instance of the fit move account manager.
     */
    private static SoldaTroAccountManager instance;

    /**
     * Default constructor.
     */
    private SoldaTroAccountManager() {
        /* Default constructor */
    }

    /**
     * Get the shared instance of the fit move account manager.
     *
     * @return the shared instance of the fit move account manager.
     */
    public static SoldaTroAccountManager get() {
        // Lazy creation is not synchronized, so concurrent first calls may create separate
        // instances.
        if (instance == null) {
            instance = new SoldaTroAccountManager();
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

    /* One hour expressed in milliseconds */
    @Override
    public long getPeriodicSyncInterval() {
        // 1000 ms times 3600 s gives 3,600,000, one hour in milliseconds, unlike the other
        // subclass, which uses seconds.
        return AbstractAccountManager.MILLISECONDS_PER_SECOND * AbstractAccountManager.DEFAULT_SYNC_INTERVAL;
    }
}
