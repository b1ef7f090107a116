/*
 * Sends an invitation email through the hub's commerce invite action off the UI thread and reports
 * the outcome as a toast. Subclasses tune it through three hooks read during the run: the
 * recipient type sent in the request, the success message id used as the default result, and the
 * waiting message shown in the progress dialog. CoachInvitationRequestTask, for instance, sends
 * "coach". onPreExecute shows the dialog, doInBackground posts the request and returns a string
 * resource id, and onPostExecute resolves that id and shows it.
 */
package com.soldatro.application.player.utils.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.soldatro.application.hub.api.CommerceGateway;
import com.soldatro.application.player.R;
import com.soldatro.core.event.InvitationCodeRequestEvent;
import com.soldatro.core.integration.SoldaTroApplication;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * The Class InvitationCodeRequestTask.
 *
 * This task class is an asynchronous task for requesting invitation code email request on device.
 *
 * @see InvitationCodeRequestEvent
 */
public class InvitationCodeRequestTask extends AsyncTask<InvitationCodeRequestEvent, Void, Integer> {


	/**
	 * Protected so subclasses can reach the context given to the constructor.
	 */
	protected Context context;
	private ProgressDialog progressDialog;

	/**
	 * Instantiates a new invitation code email request task.
	 *
	 * @param context the context
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	public InvitationCodeRequestTask(Context context) throws IllegalArgumentException{
		if(context==null){
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		this.context = context;
	}


	/**
	 * Gets the invitation recipient type.
	 *
	 * @return the invitation recipient type
	 */
	protected String getInvitationRecipientType(){
		// Sent as the recipient type parameter of the invite request, and subclasses return their
		// own value.
		return "individual";
	}


	/**
	 * Gets the default success message resource id.
	 *
	 * @return the default success message resource id
	 */
	protected int getDefaultSuccessMessageResourceId(){
		// This is the starting result of doInBackground, so the toast shows it whenever no failure
		// replaces it.
		return R.string.success_invitation_code_sent_message;
	}


	/**
	 * Gets the waiting message.
	 *
	 * @return the waiting message
	 */
	protected int getWaitingMessage(){
		// Subclasses override it.
		return R.string.invitation_code_request_waiting_message;
	};


	/** {@inheritDoc} */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(context);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		progressDialog.setMessage(context.getResources().getString(getWaitingMessage()));
		progressDialog.show();
	}

	/** {@inheritDoc} */
	@Override
	protected Integer doInBackground(InvitationCodeRequestEvent... params) {
		InvitationCodeRequestEvent request = params[0];
		// The result starts as success and changes only on a non-ACCEPTED status or an exception.
		// A null request, or a null or empty email, makes no call and returns this default id.
		int retValue = getDefaultSuccessMessageResourceId();
		if(request!=null ) {
			String emailAddress = request.getEmailAddress();
			if(emailAddress!=null && !emailAddress.equals("")){
				try {
					HubConfiguration hubConfiguration = new HubConfiguration(context);
					HttpHeaders headers = hubConfiguration.getStandardHeaders(SoldaTroApplication.FITBOARD_PLAYER.getId());
					HttpEntity<String> requestEntity = new HttpEntity<String>(headers);
					StringBuffer registerApiURL = new StringBuffer();
					registerApiURL.append(hubConfiguration.getHubRestURL());
					registerApiURL.append("/services");
					registerApiURL.append("/commerce");
					registerApiURL.append("/");
					registerApiURL.append("/actions/invite");
					registerApiURL.append("/invoke");
					registerApiURL.append("?").append(CommerceGateway.RequestParameter.EMAIL_ADDRESS.getName()).append("=");
					// The exchange call fills each {name} placeholder from the params2 entry with
					// the same key, so every placeholder appended here needs a matching map entry.
					registerApiURL.append("{email}");
					registerApiURL.append("&").append(CommerceGateway.RequestParameter.OWNER_ISO3_LANGUAGE.getName()).append("=");
					registerApiURL.append("{local}");
					registerApiURL.append("&").append(CommerceGateway.RequestParameter.RECIPIENT_TYPE.getName()).append("=");
					registerApiURL.append("{recipientType}");
					Map<String,String> params2 = new HashMap<String,String>();
					params2.put("email", emailAddress);
					params2.put("local", context.getResources().getConfiguration().locale.getISO3Language());
					params2.put("recipientType", this.getInvitationRecipientType());
					// Optional parameters are added, together with their map entries, only when
					// set. A missing first name, last name or sender identity leaves that
					// parameter out of the URL entirely.
					if(request.getRecipientFirstname()!=null){
						registerApiURL.append("&").append(CommerceGateway.RequestParameter.RECIPIENT_FIRSTNAME.getName()).append("=");
						registerApiURL.append("{recipientFirst}");
						params2.put("recipientFirst", request.getRecipientFirstname());
					}	
					if(request.getRecipientLastname()!=null){
						registerApiURL.append("&").append(CommerceGateway.RequestParameter.RECIPIENT_LASTNAME.getName()).append("=");
						registerApiURL.append("{recipientLast}");
						params2.put("recipientLast", request.getRecipientLastname());
					}
					if(request.getRequestedBy()!=null && request.getRequestedBy().getIdentity()!=null){
						registerApiURL.append("&").append(CommerceGateway.RequestParameter.SENDER_PERSON_REFERENTIAL_ID.getName()).append("=");
						registerApiURL.append("{senderRefId}");
						params2.put("senderRefId", request.getRequestedBy().getIdentity().getReferentialId());
					}
					ResponseEntity<String> responseEntity = hubConfiguration.getTemplate().exchange(registerApiURL.toString(), HttpMethod.POST,requestEntity,String.class,params2);
					// Only HTTP 202 Accepted counts as success, and any other returned status,
					// including 200, switches the message to the request failure text.
					if (!responseEntity.getStatusCode().equals(HttpStatus.ACCEPTED)) {
						retValue = R.string.invitation_request_failure_message;
					} 
				}
				catch (Exception e) {
					// Any exception while building or sending the request is reported with the
					// invalid email address message.
					retValue = R.string.email_not_a_valid_mail_address_message;
				}
			}
		}
		if (progressDialog!=null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		return retValue;
	}


	/** {@inheritDoc} */
	@Override
	protected void onPostExecute(Integer messageResourceId) {
		// The id from doInBackground is turned into text here on the UI thread and shown as a long
		// toast in the centre of the screen.
		Toast toast = Toast.makeText(context,context.getResources().getString(messageResourceId), Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}


}
