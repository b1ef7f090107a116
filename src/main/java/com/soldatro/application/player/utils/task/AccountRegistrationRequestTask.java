/*
 * Sends an invited person's account registration to the hub's register service off the UI thread
 * and broadcasts the outcome. onPreExecute shows an indeterminate progress dialog; doInBackground
 * copies the request event into a registration message, posts it to the hub and turns the answer
 * into a result event; onPostExecute dismisses the dialog and broadcasts that result. The context
 * given to the constructor is used by all three steps. Any failure, whether refused by the hub or
 * thrown during the call, yields a result marked unsuccessful with a fail message resource id.
 */
package com.soldatro.application.player.utils.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.aldebex.soldatro.core.utils.rendering.event.AccountRegistrationMessageRendering;
import com.soldatro.application.hub.api.AccessGateway;
import com.soldatro.application.player.R;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.core.domain.model.profiling.UserAgent;
import com.soldatro.core.domain.process.story.UserAccountRegistrationStory;
import com.soldatro.core.event.AccountRegistrationRequestEvent;
import com.soldatro.core.event.AccountRegistrationRequestMessage;
import com.soldatro.core.event.AccountRegistrationRequestResultEvent;
import com.soldatro.core.integration.SoldaTroApplication;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/**
 * The Class AccountRegistrationRequestTask.
 * 
 * This task class is an asynchronous task for requesting the registration of an invited person's
 * account to the hub's register service.
 */
public class AccountRegistrationRequestTask extends AsyncTask<AccountRegistrationRequestEvent, Void, AccountRegistrationRequestResultEvent>{


	/**
	 * Used for the dialog, its string resource, the hub configuration and the final broadcast;
	 * never null once constructed.
	 */
	private Context context;
	/**
	 * Created in onPreExecute and dismissed in onPostExecute; stays null until the task is
	 * executed.
	 */
	private ProgressDialog progressDialog;
	
	/**
	 * Instantiates a new account registration request task.
	 *
	 * @param context the context
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	public AccountRegistrationRequestTask(Context context) throws IllegalArgumentException{
		// Rejecting null here keeps the later steps, which all dereference the context, from
		// failing on another thread.
		if(context==null){
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		this.context = context;
	}

	
	/** {@inheritDoc} */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(context);
		progressDialog.setIndeterminate(true);
		// Lets the user dismiss the dialog with back; no cancel listener is set, so the request
		// still runs and its result is still broadcast.
		progressDialog.setCancelable(true);
		progressDialog.setMessage(context.getResources().getString(R.string.activate_account_registration_waiting_message));
		progressDialog.show();
	}

	/** {@inheritDoc} */
	@Override
	protected AccountRegistrationRequestResultEvent doInBackground(
			AccountRegistrationRequestEvent... params) {
		// Only the first event is used, so execute must be given at least one or this access
		// throws.
		AccountRegistrationRequestEvent request = params[0];
		AccountRegistrationRequestMessage registrationMessage = new AccountRegistrationRequestMessage();
		registrationMessage.setUserLogin(request.getUserLogin());
		registrationMessage.setUserPassword(request.getUserPassword());
		registrationMessage.setSex(request.getSex());
		registrationMessage.setFirstname(request.getFirstname());
		registrationMessage.setLastname(request.getLastname());
		registrationMessage.setInvitationCode(request.getInvitationCode());
		registrationMessage.setEmailAddress(request.getEmailAddress());
		registrationMessage.setWorkCity(request.getWorkLocationCity());
		registrationMessage.setUserCountry(request.getUserCountry());
		registrationMessage.setBirthday(request.getBirthday());
		// The application id, story id and operating system name are fixed for this player
		// application rather than taken from the request.
		registrationMessage.setAppId(SoldaTroApplication.FITBOARD_PLAYER.getId());
		registrationMessage.setStoryId(UserAccountRegistrationStory.REGISTRATION_OF_INDIVIDUAL_ACCOUNT.getId());
		registrationMessage.setOperatingSystemName(UserAgent.OperatingSystem.Android.name());

		AccountRegistrationRequestResultEvent retValue = new AccountRegistrationRequestResultEvent();
		// Starts as a failure so that only the branch that receives an account reports success.
		retValue.setSuccessed(false);
		HubConfiguration hubConfiguration = new HubConfiguration(context);
		// The URL is the hub REST base, then "/services", the domain mapping, the register mapping
		// and "/invoke", in that order.
		StringBuffer registerApiURL = new StringBuffer();
		registerApiURL.append(hubConfiguration.getHubRestURL());
		registerApiURL.append("/services");
		registerApiURL.append(AccessGateway.DOMAIN_MAPPING);
		registerApiURL.append(AccessGateway.REGISTER_SERVICE_MAPPING);
		registerApiURL.append("/invoke");
		HttpEntity<AccountRegistrationRequestMessage> requestEntity = new HttpEntity<AccountRegistrationRequestMessage>(registrationMessage,
				hubConfiguration.getStandardHeaders(SoldaTroApplication.FITBOARD_PLAYER.getId()));
		try {
			ResponseEntity<AccountRegistrationRequestMessage> responseEntity = hubConfiguration.getTemplate().exchange(registerApiURL.toString(),
					HttpMethod.POST, requestEntity, AccountRegistrationRequestMessage.class);
			AccountRegistrationRequestMessage responseMessage = responseEntity.getBody();
			// The hub answers the registered account, or the cause of its refusal.
			if (responseMessage != null && responseMessage.getAccount() != null) {
				retValue.setSuccessed(true);
				retValue.setAccount(responseMessage.getAccount());
			} else {
				// A missing body or a body without an error cause falls back to TECHNICAL_PROBLEM,
				// so a fail message id is always set.
				retValue.setFailMessageId(AccountRegistrationMessageRendering.getResourceLabelId(responseMessage != null && responseMessage.getErrorCause() != null
						? responseMessage.getErrorCause() : AccountRegistrationRequestMessage.Error.TECHNICAL_PROBLEM));
			}
		}
		catch (Exception e) {
			// Any exception thrown by the exchange or while reading its body is reported to the
			// user as a technical problem.
			retValue.setFailMessageId(AccountRegistrationMessageRendering.getResourceLabelId(AccountRegistrationRequestMessage.Error.TECHNICAL_PROBLEM));
		}
		return retValue;
	}

	
	/** {@inheritDoc} */
	@Override
	protected void onPostExecute(AccountRegistrationRequestResultEvent result) {
		// The dialog may already be closed because it is cancelable.
		if (progressDialog!=null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// The result is broadcast through the application context, as the invitation code check's.
		context.getApplicationContext().sendBroadcast(IntentFactory.getAccountRegistrationResultIntent(result));
	}
	
}
