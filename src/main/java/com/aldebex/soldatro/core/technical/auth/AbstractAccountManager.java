package com.aldebex.soldatro.core.technical.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * AbstractAccountManager the account management.
 * This class encapsulate the local user account management.
 * The service used is the Android account manager.
 */
public abstract class AbstractAccountManager {

    /**
     * Seconds in a minute.
     */
    public static final long SECONDS_PER_MINUTE = 60L;
    /**
     * Sync interval conversion to milliseconds
     */
    public static final long MILLISECONDS_PER_SECOND = 1000L;
    /**
     * An hour expressed in seconds.
     */
    public static final long DEFAULT_SYNC_INTERVAL = 60L * SECONDS_PER_MINUTE;
    /**
     * The Sync interval in minutes
     */
    public static final long SYNC_INTERVAL_IN_MINUTES = 60L;
    /**
     * The class name
     */
    public static final String TAG = AbstractAccountManager.class.getName();

    /**
     * Get the account type.
     * This account type is used as a namespace for the application to
     * search and store account informations.
     *
     * @return String the account type
     */
    public abstract String getAccountsByType();

    /**
     * Get the account type authority.
     * This account type is used as a namespace for the application to
     * search and store account informations.
     *
     * @return String the account type
     */
    public abstract String getAccountAuthority();

    /**
     * Get the AuthToken type.
     *
     * @return String the auth token type
     */
    public abstract String getAuthTokenType();

    /**
     * Get the period time between each updates.
     *
     * @return the period time between each updates
     */
    public abstract long getPeriodicSyncInterval();

    /**
     * Obtain a handle to the Account used for SoldaTro services.
     *
     * @param context the application context.
     * @return Account a handle to an account, or null if no user has created account with the type in param
     */
    public Account getLocalSoldaTroAccount(Context context) {

        /* Local variables */
        AccountManager accountManager;
        // Only the account type filters the lookup; the name is not checked.
        Account[] accounts;
        // The result stays null when no account of this type exists.
        Account localSoldaTroAccount = null;

        /* Load AccountManager */
        accountManager = AccountManager.get(context);

        /* Get account based on account type */
        accounts = accountManager.getAccountsByType(getAccountsByType());

        /* If account has been found */
        if (accounts != null && accounts.length > 0) {
            /* Just take the first one */
            localSoldaTroAccount = accounts[0];
        }

        /* Return result */
        return localSoldaTroAccount;
    }

    /**
     * Create a new Account.
     * This method creates a new Account in the AccountManager.
     * It then adds the Account to the system Account Manager.
     *
     * @param name     name of the Account to create
     * @param password password of the Account to create
     * @return Account that was created
     */
    public Account createAccount(String name, String password, Context context) {

        /* Local variables */
        AccountManager accountManager;
        // Android's addAccountExplicitly returns false when the account already exists or cannot
        // be added; the same Account handle is returned in both cases.
        Account account;
        boolean accountCreated;
        Bundle dataBundle = null;

        /* Load AccountManager */
        accountManager = AccountManager.get(context);

        /* Create a new Account with the given name and password */
        account = new Account(name, getAccountsByType());

        /* Create the account */
        accountCreated = accountManager.addAccountExplicitly(account, password, dataBundle);

        /* If account has been created */
        if (accountCreated) {

            // Only a log line differs between the two outcomes; no sync setup is done here despite
            // the message.
            Log.i(TAG, "New user account is created and synchronizing is managed.");

        } else {

            // A false result is reported as an existing account, although the add may also have
            // failed for another reason.
            Log.i(TAG, "Exist user account is loaded and synchronizing is managed.");

        }

        /* Return new Account */
        return account;
    }

    /**
     * Return peeked authentication token.
     *
     * @param context the application context.
     * @return the peeked authentication token.
     */
    public String peekAuthToken(Context context) {
        // The account type is passed where the token type is expected; this only works while both
        // strings are equal, as they are in both subclasses.
        return AccountManager.get(context).peekAuthToken(getLocalSoldaTroAccount(context), getAccountsByType());
    }

    /**
     * Refresh token (invalidate and get new one token)
     *
     * @return the new refreshed token
     * @throws Exception if refreshing token is impossible
     */
    public String refreshToken(Context context) throws Exception {

        // Android's blockingGetAuthToken must not be called on the main thread, because it waits
        // for the authenticator.
        AccountManager accountManager = AccountManager.get(context);
        Account account = getLocalSoldaTroAccount(context);

        // The token is invalidated before a fresh one is requested; otherwise the cached token
        // would simply be returned again.
        String authToken = accountManager.peekAuthToken(account, getAuthTokenType());
        accountManager.invalidateAuthToken(getAccountsByType(), authToken);
        return accountManager.blockingGetAuthToken(account, getAuthTokenType(), true);
    }

    /**
     * Synchronize the local account repository.
     *
     * @param context the application context
     */
    public void synchronizeLocalAccount(Context context) {

        /* Load the local account */
        Account localAccount = getLocalSoldaTroAccount(context);
        /* Check if the local account exist */
        if (localAccount != null) {
            /* Prepare the extras bundle */
            Bundle extras = new Bundle();
            /* Start sync the local account */
            ContentResolver.requestSync(localAccount, getAccountAuthority(), extras);
        }
    }

    /**
     * Save the new password for the account.
     *
     * @param newPassword the new password.
     * @param context     the application context.
     */
    public void setPassword(String newPassword, Context context) {
        // If no local account exists, a null account is passed to the account manager.
        AccountManager.get(context).setPassword(getLocalSoldaTroAccount(context), newPassword);

    }
}
