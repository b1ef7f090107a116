package com.soldatro.application.player;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.soldatro.application.player.core.event.InvitationCodeCheckRequestEvent;
import com.soldatro.application.player.core.event.InvitationCodeCheckRequestResultEvent;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.application.player.utils.task.InvitationCodeCheckRequestTask;

/**
 * Account activation screen, started for a result from the sign-in screen. The user enters the
 * invitation (voucher) code received by e-mail; the hub answers the e-mail address the code was
 * issued to, and the screen returns it to the sign-in form under
 * {@link #OWNER_EMAIL_ADDRESS_EXTRA_NAME} with RESULT_OK. An unknown code is refused with the
 * message of the check result and the screen stays open.
 */
public class ActivateAccountRegistrationActivity extends Activity {

	/**
	 * The result extra holding the e-mail address the invitation code was issued to.
	 */
	public static final String OWNER_EMAIL_ADDRESS_EXTRA_NAME = "OWNER_EMAIL_ADDRESS";

	private EditText invitationCodeEditText;

	/**
	 * Receives the result broadcast by the invitation code check task.
	 */
	private final BroadcastReceiver invitationCodeCheckResultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getExtras() != null) {
				InvitationCodeCheckRequestResultEvent result = intent.getExtras().getParcelable("INVITATION_DESCRIBE");
				if (result != null) {
					onInvitationCodeChecked(result);
				}
			}
		}
	};

	/**
	 * Returns the owner e-mail address on success; otherwise shows the failure message, if any,
	 * on the code field.
	 */
	private void onInvitationCodeChecked(InvitationCodeCheckRequestResultEvent result) {
		if (Boolean.TRUE.equals(result.isSuccessed()) && result.getOwnerEmailAddress() != null) {
			Intent data = new Intent();
			data.putExtra(OWNER_EMAIL_ADDRESS_EXTRA_NAME, result.getOwnerEmailAddress());
			setResult(RESULT_OK, data);
			finish();
		} else if (result.getFailMessageId() != null) {
			invitationCodeEditText.setError(getResources().getText(result.getFailMessageId()));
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

		Button activateButton = (Button) findViewById(R.id.activate_account_button);
		activateButton.setTypeface(boldTypeFace);
		activateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InvitationCodeCheckRequestEvent request = new InvitationCodeCheckRequestEvent(
						invitationCodeEditText.getText().toString().trim());
				new InvitationCodeCheckRequestTask(ActivateAccountRegistrationActivity.this).execute(request);
			}
		});

		// The task broadcasts its result through the application context.
		getApplicationContext().registerReceiver(invitationCodeCheckResultReceiver,
				new IntentFilter(InvitationCodeCheckRequestResultEvent.ACTION_NAME));
	}

	@Override
	protected void onDestroy() {
		getApplicationContext().unregisterReceiver(invitationCodeCheckResultReceiver);
		super.onDestroy();
	}
}
