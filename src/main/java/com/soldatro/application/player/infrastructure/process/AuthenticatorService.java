package com.soldatro.application.player.infrastructure.process;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * AuthenticatorService class binds the authenticator of the "com.soldatro" account type, which the
 * sync adapter runs under. The cockpit adds that account itself (addAccountExplicitly) and no
 * token is kept on it, so the authenticator has nothing to add, confirm or refresh.
 */
public class AuthenticatorService extends Service
{

    //Authenticator handed to the account manager
    private Authenticator authenticator;


    @Override
    public void onCreate()
    {
        // Android calls onCreate before any onBind, so the authenticator already exists when its
        // binder is requested.
        this.authenticator = new Authenticator(this);
    }


    @Override
    public IBinder onBind(Intent intent)
    {
        // The account manager reaches the authenticator only through this binder. The same
        // instance serves every bind for the lifetime of the service.
        return this.authenticator.getIBinder();
    }


    /**
     * Authenticator of accounts that the application adds by itself: every request answers nothing.
     */
    private static class Authenticator extends AbstractAccountAuthenticator
    {

        /**
         * The context is handed to AbstractAccountAuthenticator, which builds the binder returned
         * by getIBinder.
         */
        public Authenticator(Context context)
        {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType)
        {
            return null;
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options)
        {
            // Returns null: accounts of this type are added by the cockpit with
            // addAccountExplicitly, not through this request.
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
        {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options)
        {
            // Returns null: no token is stored on the account, so there is none to hand out.
            return null;
        }

        @Override
        public String getAuthTokenLabel(String authTokenType)
        {
            return null;
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options)
        {
            return null;
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features)
        {
            return null;
        }
    }
}
