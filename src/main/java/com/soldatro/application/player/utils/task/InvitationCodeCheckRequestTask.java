/*
 * Checks an invitation (voucher) code against the hub's commerce service off the UI thread and
 * broadcasts the outcome. The constructor keeps a non-null context. onPreExecute shows a
 * cancelable spinner dialog. doInBackground calls the find_email_by_voucher_code action with a GET
 * and fills an InvitationCodeCheckRequestResultEvent. onPostExecute dismisses the dialog and sends
 * the result as a broadcast intent built by IntentFactory. Only the first event passed to execute
 * is read.
 */
package com.soldatro.application.player.utils.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.soldatro.application.hub.api.CommerceGateway;
import com.soldatro.application.player.R;
import com.soldatro.application.player.core.event.InvitationCodeCheckRequestEvent;
import com.soldatro.application.player.core.event.InvitationCodeCheckRequestResultEvent;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.core.integration.SoldaTroApplication;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/**
 * The Class InvitationCodeCheckRequestTask.
 * 
 * This task class is an asynchronous task for requesting invitation code check request on device.
 */
public class InvitationCodeCheckRequestTask extends AsyncTask<InvitationCodeCheckRequestEvent, Void, InvitationCodeCheckRequestResultEvent>{


	private Context context;
	private ProgressDialog progressDialog;
	
	/**
	 * Instantiates a new invitation code check request task.
	 *
	 * @param context the context
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	public InvitationCodeCheckRequestTask(Context context) throws IllegalArgumentException{
		// Rejected here because the dialog, the resources, the hub configuration and the final
		// broadcast all depend on this context.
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
		progressDialog.setCancelable(true);
		progressDialog.setMessage(context.getResources().getString(R.string.invitation_code_check_waiting_message));
		progressDialog.show();
	}

	/** {@inheritDoc} */
	@Override
	protected InvitationCodeCheckRequestResultEvent doInBackground(
			InvitationCodeCheckRequestEvent... params) {
		InvitationCodeCheckRequestEvent request = params[0];
		InvitationCodeCheckRequestResultEvent retValue = new InvitationCodeCheckRequestResultEvent();
		// A null request, or a null or empty code, skips the network call, so the returned event
		// has none of the success, email or fail-message fields set.
		if(request!=null && request.getInvitationCode()!=null && !request.getInvitationCode().equals("")) {
			HubConfiguration hubConfiguration = new HubConfiguration(context);
			StringBuffer registerApiURL = new StringBuffer();
			registerApiURL.append(hubConfiguration.getHubRestURL());
			registerApiURL.append("/services");
			registerApiURL.append("/commerce");
			registerApiURL.append("/actions/find_email_by_voucher_code");
			registerApiURL.append("/invoke");
			registerApiURL.append("?").append(CommerceGateway.RequestParameter.VOUCHER_CODE.getName()).append("=");
			// The exchange call fills this placeholder from the map entry keyed "aCode", so the
			// code is never pasted straight into the URL text.
			registerApiURL.append("{aCode}");
			HttpHeaders headers = hubConfiguration.getStandardHeaders(SoldaTroApplication.FITBOARD_PLAYER.getId());
			HttpEntity<String> requestEntity = new HttpEntity<String>(headers);
			ResponseEntity<String> responseEntity = null;
			new HashMap<String, String>();
			Map<String, String> map = new HashMap<String, String>();
			map.put("aCode", request.getInvitationCode());
			try {
				responseEntity = hubConfiguration.getTemplate().exchange(registerApiURL.toString(), HttpMethod.GET,requestEntity,String.class,map);
				// A non-empty body is taken as the email address of the code's owner, while a null
				// or empty body counts as a failed check.
				if (responseEntity.getBody()!=null && !responseEntity.getBody().equals("")) {
					retValue.setSuccessed(true);
					retValue.setOwnerEmailAddress(responseEntity.getBody());
				} else {
					retValue.setSuccessed(false);
					retValue.setFailMessageId(R.string.operation_failed_message);
				}
			}
			catch (Exception e) {
				// Any exception from the exchange is reported with the invitation request failure
				// message rather than the generic failed message used above.
				retValue.setSuccessed(false);
				retValue.setFailMessageId(R.string.invitation_request_failure_message);
			}
		}
		return retValue;
	}

	
	/** {@inheritDoc} */
	@Override
	protected void onPostExecute(InvitationCodeCheckRequestResultEvent result) {
		if (progressDialog!=null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// The result is broadcast rather than returned to a caller, so any registered receiver can
		// pick up the result event.
		context.getApplicationContext().sendBroadcast(IntentFactory.getInvitationCodeCheckResultIntent(result));
	}
	
}
