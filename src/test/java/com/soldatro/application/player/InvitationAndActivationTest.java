/*
 * Runs the sign-in screen's invitation and activation flows against the hub over HTTP, with a
 * contacts provider under the contacts authority that answers with one owner address. The
 * invitation tests open the dialog, submit it, and then check either the hub's list of received
 * invitations or the error on the email field. The activation tests build the activation screen
 * from the request the sign-in screen recorded, enter a voucher, and fill the form that then
 * appears. One follows the result back into the sign-in screen until it opens the cockpit; the
 * other checks the refusal toast.
 */
package com.soldatro.application.player;

import static com.soldatro.application.player.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import com.soldatro.core.domain.model.profiling.UserAccountDTO;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/**
 * Invitation code request and account activation from the sign-in screen, against the hub
 * stand-in (stubs/hub, started by stubs/hosts.sh): the activation registers the invited person's
 * account, which the sign-in screen then opens the cockpit with.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationAndActivationTest {

	/**
	 * A local endpoint listing the invitations the hub has received as JSON text, read back with
	 * get after a request is sent.
	 */
	private static final String INVITATIONS_URL = "http://127.0.0.1:5080/stand-in/invitations";

	/** The device's own profile contact, whose e-mail address the invitation dialog proposes */
	private static String ownerEmail;

	/**
	 * The device's contacts provider, as far as the invitation dialog reads it: the owner's
	 * profile with one primary e-mail address.
	 */
	public static class DeviceContactsProvider extends ContentProvider {
		/**
		 * Returning true reports the provider as loaded, so queries to it are served.
		 */
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// The cursor takes whatever projection the caller asks for, and the row's eight values
			// are placed by position: the e-mail first, 1 second, the e-mail content type last.
			// MatrixCursor.addRow throws IllegalArgumentException when the projection has a
			// different number of columns.
			MatrixCursor profile = new MatrixCursor(projection);
			// The same single row is returned for every query, whatever its uri, selection or sort
			// order.
			profile.addRow(new Object[] { ownerEmail, 1, null, null, null, null, null,
					ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE });
			return profile;
		}

		/**
		 * The dialog only reads, so type, insert, delete and update report nothing and store
		 * nothing.
		 */
		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	@Before
	public void setUpDeviceProfile() {
		// A new random address for each test, so the search of the hub's invitation list matches
		// only the request this test sent and not ones left by earlier runs.
		ownerEmail = "invite-" + UUID.randomUUID() + "@example.org";
		// Registering under ContactsContract.AUTHORITY sends the screen's contacts queries to this
		// provider.
		Robolectric.buildContentProvider(DeviceContactsProvider.class).create(ContactsContract.AUTHORITY);
	}

	@Test
	public void invitationRequestReachesTheHub() throws Exception {
		LoginViewActivity login = startFromLauncher();
		String email = ownerEmail;

		Dialog dialog = openInvitationDialog(login);
		// The proposed address must be the owner's, which shows the dialog read it from the
		// contacts provider.
		assertEquals("the owner's address is proposed", email, ((EditText) dialog.findViewById(R.id.coach_email_input)).getText().toString());
		((EditText) dialog.findViewById(R.id.invitation_code_validation_input)).setText(email);
		dialog.findViewById(R.id.declare_invitation_code).performClick();

		String sentMessage = login.getString(R.string.success_invitation_code_sent_message);
		// The request runs off the main thread, so the looper is idled until the success toast
		// appears.
		idleMainLooperUntil(() -> sentMessage.equals(ShadowToast.getTextOfLatestToast()));

		assertEquals(sentMessage, ShadowToast.getTextOfLatestToast());
		String invitations = get(INVITATIONS_URL);
		// Finds this test's invitation by its quoted key and value pair; a negative index means
		// the hub recorded none for this address.
		int start = invitations.indexOf("\"email_address\":\"" + email + "\"");
		assertTrue("the hub received no invitation for " + email, start >= 0);
		// Cuts from the e-mail field to the next closing brace, so only the fields after the
		// e-mail in the same object are checked. For example, with
		// {"email_address":"a","recipient_type":"individual"} the cut keeps
		// "email_address":"a","recipient_type":"individual". This relies on the objects holding no
		// nested braces.
		String invitation = invitations.substring(start, invitations.indexOf('}', start));
		assertTrue(invitation, invitation.contains("\"recipient_type\":\"individual\""));
		assertTrue(invitation, invitation.contains("\"owner_iso3_language\":\"eng\""));
	}

	@Test
	public void invalidAddressIsRefusedWithItsMessage() throws Exception {
		LoginViewActivity login = startFromLauncher();
		// A random malformed address, so the hub's list cannot hold it from an earlier run.
		String address = "not-an-address-" + UUID.randomUUID();

		Dialog dialog = openInvitationDialog(login);
		EditText emailField = (EditText) dialog.findViewById(R.id.coach_email_input);
		emailField.setText(address);
		((EditText) dialog.findViewById(R.id.invitation_code_validation_input)).setText(address);
		dialog.findViewById(R.id.declare_invitation_code).performClick();

		// The refusal happens in the dialog itself: the field gets the format error, the dialog
		// stays shown, and nothing reaches the hub.
		assertEquals(login.getString(R.string.email_incorrect_format), emailField.getError().toString());
		assertTrue(dialog.isShowing());
		assertFalse(get(INVITATIONS_URL).contains(address));
	}

	@Test
	public void voucherActivationRegistersTheAccountAndOpensTheCockpit() throws Exception {
		LoginViewActivity login = startFromLauncher();
		ShadowActivity.IntentForResult request = startActivation(login);
		// The activation screen covers the sign-in screen, which Android stops.
		Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
		// Android pauses and then stops the covered screen; calling these in that order keeps the
		// sign-in screen's lifecycle as it would be on a device.
		instrumentation.callActivityOnPause(login);
		instrumentation.callActivityOnStop(login);
		ActivateAccountRegistrationActivity activation = Robolectric
				.buildActivity(ActivateAccountRegistrationActivity.class, request.intent).setup().get();

		enterVoucher(activation, "VOUCHER-1");
		View form = activation.findViewById(R.id.activate_account_registration_form);
		// The form becomes visible only once the voucher has been checked, so registering before
		// this would act on a hidden form.
		idleMainLooperUntil(() -> form.getVisibility() == View.VISIBLE);
		register(activation, "Invited@2024", "Ines", "Vidal");
		// The activation screen finishes once the registration succeeds; its result code and
		// intent are read after that.
		idleMainLooperUntil(activation::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activation).getResultCode());

		// Android brings the sign-in screen back: restarted, then given the result.
		instrumentation.callActivityOnRestart(login);
		instrumentation.callActivityOnStart(login);
		shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(activation).getResultIntent());
		instrumentation.callActivityOnResume(login);
		Intent[] cockpitIntent = new Intent[1];
		// The lambda stores the start it takes in a one-element array, since it can only capture
		// effectively final locals.
		idleMainLooperUntil(() -> (cockpitIntent[0] = shadowOf(login).getNextStartedActivity()) != null);

		assertNotNull("the cockpit was not opened", cockpitIntent[0]);
		assertEquals(PractiserCockpitActivity.class.getName(), cockpitIntent[0].getComponent().getClassName());
		UserAccountDTO account = (UserAccountDTO) cockpitIntent[0].getSerializableExtra("PracticerUserAccount");
		// The username is not typed in this test; it is expected to come from the account the hub
		// registered for the voucher.
		assertEquals("invited@example.org", account.getUsername());
		assertEquals("Ines", account.getIdentity().getFirstName());
		// Only one cockpit start may be recorded; a second would mean the result triggered the
		// sign-in twice.
		assertNull("a second sign-in opened the cockpit again", shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void emptyPasswordIsRefusedWithItsMessage() throws Exception {
		LoginViewActivity login = startFromLauncher();
		// The controller is kept so the activation screen can be destroyed at the end, once the
		// checks are done.
		ActivityController<ActivateAccountRegistrationActivity> controller = Robolectric
				.buildActivity(ActivateAccountRegistrationActivity.class, startActivation(login).intent).setup();
		ActivateAccountRegistrationActivity activation = controller.get();

		enterVoucher(activation, "VOUCHER-1");
		View form = activation.findViewById(R.id.activate_account_registration_form);
		idleMainLooperUntil(() -> form.getVisibility() == View.VISIBLE);
		register(activation, "", "Ines", "Vidal");
		String refusal = activation.getString(R.string.AccountRegistrationMessage_errorMessage_ILLEGAL_USER_PASSWORD);
		idleMainLooperUntil(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));

		assertEquals(refusal, ShadowToast.getTextOfLatestToast());
		// The screen must stay open after the refusal, so the user can correct the password.
		assertFalse(activation.isFinishing());
		// Destroying the activation screen ends its lifecycle at the end of the test.
		controller.destroy();
	}

	private static Dialog openInvitationDialog(LoginViewActivity login) {
		login.findViewById(R.id.loginInvitationCodeRequestButton).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull("the invitation dialog was not shown", dialog);
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static ShadowActivity.IntentForResult startActivation(LoginViewActivity login) {
		login.findViewById(R.id.loginActivateButton).performClick();
		// The start with its request code, taken so its intent can build the activation screen and
		// be given back with the result.
		ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
		assertNotNull("the activation screen was not started", request);
		assertEquals(ActivateAccountRegistrationActivity.class.getName(), request.intent.getComponent().getClassName());
		// The same start also stands among all the screens started, ahead of the cockpit.
		shadowOf(login).getNextStartedActivity();
		return request;
	}

	private static void enterVoucher(ActivateAccountRegistrationActivity activation, String voucher) {
		((EditText) activation.findViewById(R.id.activate_account_invitation_code_input)).setText(voucher);
		// Submits the voucher code; the registration form shows only after this check.
		activation.findViewById(R.id.activate_account_button).performClick();
	}

	private static void register(ActivateAccountRegistrationActivity activation, String password, String firstName, String lastName) {
		((EditText) activation.findViewById(R.id.activate_account_password_input)).setText(password);
		((EditText) activation.findViewById(R.id.activate_account_firstname_input)).setText(firstName);
		((EditText) activation.findViewById(R.id.activate_account_lastname_input)).setText(lastName);
		// Submits the three form fields as they stand, including an empty password.
		activation.findViewById(R.id.activate_account_register_button).performClick();
	}

	private static String get(String url) throws Exception {
		// try-with-resources closes the stream whether or not the read succeeds.
		try (InputStream in = new URL(url).openStream()) {
			// Reads the whole body into memory and decodes it as UTF-8, so the invitation searches
			// see the full list.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
