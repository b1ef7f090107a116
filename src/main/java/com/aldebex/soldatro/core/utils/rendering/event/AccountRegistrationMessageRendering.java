/*
 * Maps each AccountRegistrationRequestMessage.Error value to an Android string resource id, so a
 * failed registration can be shown as a localized message. A null error is rejected with
 * IllegalArgumentException, and any error that no branch matches returns -1.
 */
package com.aldebex.soldatro.core.utils.rendering.event;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.core.event.AccountRegistrationRequestMessage;

/**
 * <p>Rendering Artifact for an AccountRegistrationRequestMessage. This class is a class utility :
 * there are only static methods</p>.
 *
 */
public class AccountRegistrationMessageRendering {

    public static int getResourceLabelId(AccountRegistrationRequestMessage.Error error) throws IllegalArgumentException
    {
        if (error == null)
            throw new IllegalArgumentException("The parameter must be defined !");

        // -1 stays the result whenever none of the branches below matches the error.
        int resource = -1;

        // These are exclusive else-if branches, and each enum value equals only itself, so their
        // order never changes the result. ALREADY_ACCOUNT_EXIST maps to a key whose words run
        // ALREADY_EXIST_ACCOUNT, so search for both spellings.
        if (error.equals(AccountRegistrationRequestMessage.Error.ILLEGAL_FIRSTNAME))
            resource = R.string.AccountRegistrationMessage_errorMessage_ILLEGAL_FIRSTNAME;

        else if (error.equals(AccountRegistrationRequestMessage.Error.ILLEGAL_INVITATION_CODE))
            resource = R.string.AccountRegistrationMessage_errorMessage_ILLEGAL_INVITATION_CODE;

        else if (error.equals(AccountRegistrationRequestMessage.Error.ILLEGAL_LASTNAME))
            resource = R.string.AccountRegistrationMessage_errorMessage_ILLEGAL_LASTNAME;

        else if (error.equals(AccountRegistrationRequestMessage.Error.ILLEGAL_USER_LOGIN))
            resource = R.string.AccountRegistrationMessage_errorMessage_ILLEGAL_USER_LOGIN;

        else if (error.equals(AccountRegistrationRequestMessage.Error.ILLEGAL_USER_PASSWORD))
            resource = R.string.AccountRegistrationMessage_errorMessage_ILLEGAL_USER_PASSWORD;

        else if (error.equals(AccountRegistrationRequestMessage.Error.TECHNICAL_PROBLEM))
            resource = R.string.AccountRegistrationMessage_errorMessage_TECHNICAL_PROBLEM;

        else if(error.equals(AccountRegistrationRequestMessage.Error.ALREADY_ACCOUNT_EXIST))
            resource = R.string.AccountRegistrationMessage_errorMessage_ALREADY_EXIST_ACCOUNT;

        return resource;
    }


}
