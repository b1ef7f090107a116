package com.soldatro.application.player;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aldebex.soldatro.core.utils.rendering.event.AccountRegistrationMessageRendering;
import com.soldatro.application.player.core.event.InvitationCodeCheckRequestEvent;
import com.soldatro.application.player.core.event.InvitationCodeCheckRequestResultEvent;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.application.player.utils.task.AccountRegistrationRequestTask;
import com.soldatro.application.player.utils.task.InvitationCodeCheckRequestTask;
import com.soldatro.core.event.AccountRegistrationRequestEvent;
import com.soldatro.core.event.AccountRegistrationRequestMessage;
import com.soldatro.core.event.AccountRegistrationRequestResultEvent;

import unnamed.SyncPreferenceKeys;

/**
 * Account activation screen, started for a result from the sign-in screen. The user enters the
 * invitation (voucher) code received by e-mail; the hub answers the e-mail address the code was
 * issued to, which becomes the login of the new account. The user then gives a password, a first
 * and a last name, and the hub registers the account. On success its credentials are stored as a
 * sign-in stores them and the screen returns RESULT_OK, so the sign-in screen's automatic access
 * opens the cockpit with it. An empty or unknown code and a refused registration are shown with
 * their message and the screen stays open.
 */
public class ActivateAccountRegistrationActivity extends Activity {

	private EditText invitationCodeEditText;
	private EditText passwordEditText;
	private EditText firstnameEditText;
	private EditText lastnameEditText;

	/**
	 * The e-mail address the checked invitation code was issued to
	 */
	private String ownerEmailAddress;

	/**
	 * Receives the result broadcast by the invitation code check task.
	 */
	private final BroadcastReceiver invitationCodeCheckResultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getExtras() != null) {
				// The check task puts its result under this key. A missing extra gives null, and
				// the broadcast is then ignored.
				InvitationCodeCheckRequestResultEvent result = intent.getExtras().getParcelable("INVITATION_DESCRIBE");
				if (result != null) {
					onInvitationCodeChecked(result);
				}
			}
		}
	};

	/**
	 * Receives the result broadcast by the account registration task.
	 */
	private final BroadcastReceiver accountRegistrationResultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getExtras() != null) {
				// The registration task puts its result under this key. A missing extra gives
				// null, and the broadcast is then ignored.
				AccountRegistrationRequestResultEvent result = intent.getExtras().getParcelable("REGISTRATION_DESCRIBE");
				if (result != null) {
					onAccountRegistered(result);
				}
			}
		}
	};

	/**
	 * Asks what the registration needs once the code is known; otherwise shows the failure
	 * message, if any, on the code field.
	 */
	private void onInvitationCodeChecked(InvitationCodeCheckRequestResultEvent result) {
		// A null success flag counts as failure. The owner address is required because it becomes
		// both the login and the e-mail.
		if (Boolean.TRUE.equals(result.isSuccessed()) && result.getOwnerEmailAddress() != null) {
			ownerEmailAddress = result.getOwnerEmailAddress();
			// The code field is locked so that the code sent for registration is the one whose
			// owner was checked.
			invitationCodeEditText.setEnabled(false);
			((TextView) findViewById(R.id.activate_account_owner_email)).setText(getString(R.string.activate_account_owner_email, ownerEmailAddress));
			// The form only appears once an owner address is known, because the register button
			// sends that address.
			findViewById(R.id.activate_account_registration_form).setVisibility(View.VISIBLE);
		} else if (result.getFailMessageId() != null) {
			// A failure without a message id leaves the screen unchanged.
			invitationCodeEditText.setError(getResources().getText(result.getFailMessageId()));
		}
	}

	/**
	 * Stores the credentials of the registered account as a sign-in stores them and returns
	 * RESULT_OK; otherwise shows the refusal message.
	 */
	private void onAccountRegistered(AccountRegistrationRequestResultEvent result) {
		if (Boolean.TRUE.equals(result.isSuccessed()) && result.getAccount() != null) {
			// These are the keys a sign-in writes, so the sign-in screen's automatic access finds
			// this account.
			SharedPreferences.Editor editor = getSharedPreferences(SyncPreferenceKeys.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
			editor.putString(SyncPreferenceKeys.REFERENTIAL_USER_ACCOUNT_ID_PREFERENCE_NAME, result.getAccount().getReferentialId());
			editor.putString(SyncPreferenceKeys.USER_ACCOUNT_LOGIN, result.getAccount().getUsername());
			// The password is trimmed here as it was in the request, so the stored value matches
			// the registered one.
			editor.putString(SyncPreferenceKeys.USER_ACCOUNT_PASSWORD, passwordEditText.getText().toString().trim());
			editor.putBoolean(SyncPreferenceKeys.IS_AUTHENTICATED_STATUS_PREFERENCE_NAME, true);
			// apply updates the in-memory preferences at once, so the sign-in screen can read them
			// on RESULT_OK before the disk write ends.
			editor.apply();
			setResult(RESULT_OK);
			finish();
		} else if (result.getFailMessageId() != null) {
			// The screen stays open so the user can change the fields and register again.
			Toast.makeText(this, result.getFailMessageId(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activate_account_registration);

		Typeface standardTypeFace = TypeFaceHelper.getHelveticaNeueStandard(this);
		Typeface boldTypeFace = TypeFaceHelper.getHelveticaNeueBold(this);

		((TextView) findViewById(R.id.activate_account_form_title)).setTypeface(standardTypeFace);
		invitationCodeEditText = (EditText) findViewById(R.id.activate_account_invitation_code_input);
		invitationCodeEditText.setTypeface(standardTypeFace);
		passwordEditText = (EditText) findViewById(R.id.activate_account_password_input);
		firstnameEditText = (EditText) findViewById(R.id.activate_account_firstname_input);
		firstnameEditText.setTypeface(standardTypeFace);
		lastnameEditText = (EditText) findViewById(R.id.activate_account_lastname_input);
		lastnameEditText.setTypeface(standardTypeFace);

		Button activateButton = (Button) findViewById(R.id.activate_account_button);
		activateButton.setTypeface(boldTypeFace);
		activateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String invitationCode = invitationCodeEditText.getText().toString().trim();
				// The check task makes no call for an empty code: it is refused here.
				if (invitationCode.equals("")) {
					invitationCodeEditText.setError(getResources().getText(AccountRegistrationMessageRendering
							.getResourceLabelId(AccountRegistrationRequestMessage.Error.ILLEGAL_INVITATION_CODE)));
				} else {
					// The answer does not come from this call. It arrives later through
					// invitationCodeCheckResultReceiver.
					new InvitationCodeCheckRequestTask(ActivateAccountRegistrationActivity.this).execute(new InvitationCodeCheckRequestEvent(invitationCode));
				}
			}
		});

		Button registerButton = (Button) findViewById(R.id.activate_account_register_button);
		registerButton.setTypeface(boldTypeFace);
		registerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The hub checks each field and answers the cause of a refusal.
				AccountRegistrationRequestEvent request = new AccountRegistrationRequestEvent();
				request.setInvitationCode(invitationCodeEditText.getText().toString().trim());
				// The checked owner address is both login and e-mail. It stays null until a check
				// succeeds.
				request.setUserLogin(ownerEmailAddress);
				request.setEmailAddress(ownerEmailAddress);
				// Every field is trimmed before sending, so surrounding spaces never reach the
				// hub.
				request.setUserPassword(passwordEditText.getText().toString().trim());
				request.setFirstname(firstnameEditText.getText().toString().trim());
				request.setLastname(lastnameEditText.getText().toString().trim());
				new AccountRegistrationRequestTask(ActivateAccountRegistrationActivity.this).execute(request);
			}
		});

		// The tasks broadcast their results through the application context.
		getApplicationContext().registerReceiver(invitationCodeCheckResultReceiver,
				new IntentFilter(InvitationCodeCheckRequestResultEvent.ACTION_NAME));
		getApplicationContext().registerReceiver(accountRegistrationResultReceiver,
				new IntentFilter(AccountRegistrationRequestResultEvent.ACTION_NAME));
	}

	@Override
	protected void onDestroy() {
		// The receivers live on the application context. Without these calls they would outlive
		// this screen and keep receiving results.
		getApplicationContext().unregisterReceiver(invitationCodeCheckResultReceiver);
		getApplicationContext().unregisterReceiver(accountRegistrationResultReceiver);
		super.onDestroy();
	}
}
