/*
 * Signs a player in and opens the cockpit activity with the account. The login button validates
 * the email and password fields, then AuthenticationRequestTask tries a Firebase password login
 * and looks up the account, falling back to AuthenticationTask, which posts the credentials to the
 * hub REST service. Results reach the UI as package-restricted broadcasts that carry a
 * per-instance token. The receiver registered in onCreate hides the progress dialog, stores the
 * credentials in shared preferences on success, and shows a toast otherwise. On start and after
 * account activation, stored credentials allow an automatic Firebase sign-in that skips the form.
 */
package com.soldatro.application.player;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.firebase.client.AuthData;
import com.firebase.client.Firebase;
import com.soldatro.application.player.infrastructure.persistence.UserAccountPersistenceService;
import com.soldatro.application.player.utils.ContextHelper;
import com.soldatro.application.player.utils.DialogFactory;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.application.player.view360.AdvertisingFactory;
import com.soldatro.application.player.widget.CustomizedDialogWrapper;
import com.soldatro.core.domain.model.profiling.PracticerDTO;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.core.domain.model.profiling.UserAgent;
import com.soldatro.core.domain.model.promotion.AdvertiseDTO;
import com.soldatro.core.domain.process.story.UserAccountAccessStory;
import com.soldatro.core.domain.service.validator.EmailValidator;
import com.soldatro.core.event.AccountAuthenticationRequestMessage;
import com.soldatro.core.event.AuthenticationEvent;
import com.soldatro.core.event.AuthenticationRequestEvent;
import com.soldatro.core.integration.SoldaTroApplication;
import com.soldatro.infrastructure.collaboration.QueryResultListener;
import com.soldatro.infrastructure.collaboration.ui.auth.core.AuthProviderType;
import com.soldatro.infrastructure.collaboration.ui.auth.core.FirebaseLoginBaseActivity;
import com.soldatro.infrastructure.collaboration.ui.auth.core.FirebaseLoginError;
import com.soldatro.infrastructure.collaboration.ui.auth.core.FirebaseResponse;
import com.soldatro.infrastructure.collaboration.ui.auth.core.TokenAuthHandler;

import java.util.List;
import java.util.UUID;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

import unnamed.SyncPreferenceKeys;

public class LoginViewActivity extends FirebaseLoginBaseActivity {

	/**
	 * Cached Firebase root, created lazily by getFirebaseRef and shared by both sign-in paths and
	 * the account persistence service.
	 */
	private Firebase collaborationDB;
	
	/**
	 * Runs one manual login request. Results never come back through onPostExecute, because the
	 * Firebase calls answer through callbacks. Each outcome is broadcast by
	 * sendAuthenticationResult instead, and the receiver hides the progress dialog that
	 * onPreExecute shows.
	 */
	class AuthenticationRequestTask extends AsyncTask<AuthenticationRequestEvent, Void, Void>{
		public AuthenticationRequestTask() throws IllegalArgumentException{
			super();
		}
		
		@Override
		protected Void doInBackground(AuthenticationRequestEvent... requests) {
		
			// Only the first event passed to execute is used; the login button passes exactly one.
			final AuthenticationRequestEvent event = requests[0];
			final AuthenticationEvent result = new AuthenticationEvent();
			
			
			// FAILED is the default, so a null event is broadcast as a failure without contacting
			// any service.
			result.setCurrentStatus(AuthenticationEvent.State.FAILED);
			
			
			if(event != null){
				// Both fields must be non-null and non-empty; for example, a login of "" is
				// reported as FAILED straight away.
				if(event.getUserLogin() != null && !event.getUserLogin().equals("") && event.getUserPassword() != null && !event.getUserPassword().equals("")){

					// Only the PASSWORD provider is handled; any other AuthProviderType value
					// falls to the default branch and does nothing.
					for (AuthProviderType authProviderType : AuthProviderType.values()) {
						//Firebase DB
						switch (authProviderType) {
						case PASSWORD:
							Firebase rootRef = getFirebaseRef();
							AuthProviderType.PASSWORD.createProvider(LoginViewActivity.this,
									rootRef, new TokenAuthHandler() {


								@Override
								public void onSuccess(AuthData authData) {
									
									// Firebase accepted the credentials, so the account is looked
									// up by login. The typed password is copied into the returned
									// DTO because the receiver stores it in preferences for
									// automatic sign-in.
									getUserAccountPS().findPracticer(event.getUserLogin().toString(),  new QueryResultListener() {
										
										@Override
										public void onDataResult(List<Object> results) {
									
											UserAccountDTO authenticatedAccount = null;
											if(results != null && !results.isEmpty()){
												// The first result in the list is taken as the
												// account.
												for(Object o : results){
													authenticatedAccount = (UserAccountDTO)o;
													authenticatedAccount.setAccountPassword(event.getUserPassword());
													if(authenticatedAccount != null){
														break;
													}
												}
											}
											
											if(authenticatedAccount != null){
												result.setAccount(authenticatedAccount);
												result.setCurrentStatus(AuthenticationEvent.State.AUTHORIZED);
												sendAuthenticationResult(result);
											}else{
												/*
												 * Falls back to the hub authentication service
												 */
												new AuthenticationTask().execute(event);
												
											}
											
										}
									});
										
									
								}

								@Override
								public void onProviderError(FirebaseLoginError firebaseError) {
									// A provider-level failure is reported as an unavailable
									// service rather than as wrong credentials, so the user sees
									// the service message.
									result.setCurrentStatus(AuthenticationEvent.State.UNAVAILABLE_SERVICE);
									sendAuthenticationResult(result);
								}

								// Only the two error codes tested below produce an outcome here;
								// any other code sends no result from this handler.
								@Override
								public void onUserError(FirebaseLoginError firebaseError) {
									/*
									 * The user does not exist in the Firebase database
									 * so the hub authentication service is tried
									 */
									if(firebaseError.error == FirebaseResponse.USER_DOES_NOT_EXIST){
										// The hub task broadcasts its own result from
										// onPostExecute, so nothing is sent here.
										new AuthenticationTask().execute(event);
									}
									/*
									 * Wrong password: the authentication fails
									 */
									if(firebaseError.error == FirebaseResponse.INVALID_PASSWORD){
										result.setCurrentStatus(AuthenticationEvent.State.FAILED);
										sendAuthenticationResult(result);
									}
								}
							}).login(event.getUserLogin(), event.getUserPassword());
							break;

						default:
							break;
						}
					}
				}else{
					result.setCurrentStatus(AuthenticationEvent.State.FAILED);
					sendAuthenticationResult(result);
				}
			}else{
				sendAuthenticationResult(result);
			}
			return null;
		}
		


		@Override
		protected void onPreExecute() {
			// Showing goes through the main-looper handler, as hiding does, so both dialog changes
			// run on the UI thread in the order they are posted.
			progressDialogUpdater.setAction(SHOW_PROGRESS_DIALOG);
			progressDialogHandler.post(progressDialogUpdater);
		}
	}

	/**
	 * Bound to the main looper, so a posted ConnectionDialogUpdater runs on the UI thread
	 * whichever thread posts it.
	 */
	private static Handler progressDialogHandler = new Handler(Looper.getMainLooper());
	/**
	 * One instance is shared by show and hide: setAction stores the wanted action, and the posted
	 * run applies it to dialog.
	 */
	private ConnectionDialogUpdater progressDialogUpdater = new ConnectionDialogUpdater();
	class ConnectionDialogUpdater implements Runnable{
		
		private int action;
		
		public ConnectionDialogUpdater() {
			
		}
		public void run() {
			// Only the two action values are acted on; any other value leaves the dialog
			// unchanged.
			if(action == HIDE_PROGRESS_DIALOG){
				dialog.hide();
			}
			if(action == SHOW_PROGRESS_DIALOG){
				dialog.show();
			}
		}
		public void setAction(int action){
			this.action = action;
		}
	}
	
	/**
	 * Loaded once in onCreate and applied to the labels, fields and buttons.
	 */
	private Typeface typeface;
	private Typeface boldface;
	private Typeface boldItalicface;
	
	/**
	 * Found in onCreate; checkLogin and checkPassword rewrite their text with trimmed values.
	 */
	private EditText formLogin;
	private EditText formPassword;
	
	/**
	 * Shown while a manual login request is in flight; created in onCreate and dismissed in
	 * onDestroy if still showing.
	 */
	private ProgressDialog dialog;
	// Shown while an automatic access signs in; back from the activation, onStart and onActivityResult both try one
	private ProgressDialog waitingDialog;

	/**
	 * Created lazily by getUserAccountPS.
	 */
	private UserAccountPersistenceService userAccountPS;

	/**
	 * Extra name under which each result broadcast carries authenticationResultToken.
	 */
	private static final String AUTHENTICATION_RESULT_TOKEN_EXTRA = "AUTHENTICATION_RESULT_TOKEN";
	/**
	 * Random for each activity instance; the receiver ignores result broadcasts whose token
	 * differs, so only results sent by this instance are handled.
	 */
	private final String authenticationResultToken = UUID.randomUUID().toString();
	
	@Override
	protected Firebase getFirebaseRef() {
		// Created once from the hub configuration URL and then reused.
		if (collaborationDB == null) {
			HubConfiguration hubConfig = new HubConfiguration(this);
			collaborationDB = new Firebase(hubConfig.getCollaborationDatabaseURL());
		}
		return collaborationDB;
	}
	
	
	protected UserAccountPersistenceService getUserAccountPS() {
		
		// Built on getFirebaseRef, so account lookups use the same Firebase root as the login.
		if (userAccountPS == null) {
			userAccountPS = ServiceFactory.getUserAccountPersistenceService(this,getFirebaseRef());
		}
		return userAccountPS;
	}

	private void sendAuthenticationResult(AuthenticationEvent result) {
		Intent resultIntent = IntentFactory.getAuthenticationResultIntent(result);
		// Restricting the broadcast to this package keeps it inside the application; the token
		// extra then narrows it to this activity instance.
		resultIntent.setPackage(getPackageName());
		resultIntent.putExtra(AUTHENTICATION_RESULT_TOKEN_EXTRA, authenticationResultToken);
		sendBroadcast(resultIntent);
	}

	/*********************************************************************************************************************************************************************
	 * UI STUFF SECTION
	 ********************************************************************************************************************************************************************/
	private static int HIDE_PROGRESS_DIALOG = 0;
	/**
	 * HIDE and SHOW are only compared inside ConnectionDialogUpdater.run.
	 */
	private static int SHOW_PROGRESS_DIALOG = 1;
	/**
	 * Request code for the activation screen; onActivityResult matches it before trying automatic
	 * access.
	 */
	private static int ACTIVATED_ACCOUNT = 1;
	
	/**
	 * Holds the dialog created on each invitation button click.
	 */
	private CustomizedDialogWrapper invitationCodeRequestDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		setContentView(R.layout.login_view);

		
		typeface = TypeFaceHelper.getHelveticaNeueStandard(this);
		boldItalicface = TypeFaceHelper.getHelveticaNeueBoldItalic(this);
		boldface = TypeFaceHelper.getHelveticaNeueBold(this);

		// The second setCancelable call wins, so the user cannot cancel the dialog while a request
		// runs.
		dialog = new ProgressDialog(this);
		dialog.setIndeterminate(true);
		dialog.setCancelable(true);
		dialog.setMessage(getResources().getString(R.string.login_progress_dialog_message));
		dialog.setCancelable(false);
		
		((TextView)findViewById(R.id.playerApplicationTitle)).setTypeface(boldItalicface);
		((TextView)findViewById(R.id.applicationNameLabel)).setTypeface(typeface);
		((TextView)findViewById(R.id.formEmailLabel)).setTypeface(typeface);
		((TextView)findViewById(R.id.formPasswordLabel)).setTypeface(typeface);

		
	
		formLogin = (EditText) findViewById(R.id.formField);
		formLogin.setTypeface(typeface);
		formLogin.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		// Both the IME done action and leaving the field run checkLogin. Returning false lets the
		// editor still apply its default handling.
		formLogin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId,KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					checkLogin();
				}
				return false;
			}
		});
		formLogin.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					checkLogin();
				}

			}
		});
		formLogin.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				// Clears the error once the field holds text. The setText in checkLogin also
				// triggers this, so an old error is cleared before validation sets a new one.
				if(formLogin.getText().length() > 0){
					formLogin.setError(null);
				}
			}
		});

	
		formPassword = (EditText) findViewById(R.id.formPasswordField);
		formPassword.setTypeface(typeface);
		// The password has no focus listener; it is checked only on the done action and on the
		// login button.
		formPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId,KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					checkPassword();
				}
				return false;
			}
		});
		formPassword.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				if(formPassword.getText().length() > 0){
					formPassword.setError(null);
				}
			}
		});

		/*
		 * Authentification Button
		 */
		Button loginButton = (Button) findViewById(R.id.loginButton);
		loginButton.setTypeface(boldface);
		/*
		 * Request the server to authentify user
		 */
		loginButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The && short-circuits: with an invalid login, checkPassword does not run, so the
				// password is neither trimmed nor flagged.
				if(checkLogin() && checkPassword()){
					AuthenticationRequestEvent requestEvent = new AuthenticationRequestEvent();
					// Read after both checks, so both values are already trimmed.
					requestEvent.setUserLogin(formLogin.getText().toString());
					requestEvent.setUserPassword(formPassword.getText().toString());
					
					// A new task is created for each click, because an AsyncTask can execute only
					// once.
					new AuthenticationRequestTask().execute(requestEvent);
				}
			}
		});

		
		
		Button loginInvitationCodeRequestButton = (Button) findViewById(R.id.loginInvitationCodeRequestButton);
		loginInvitationCodeRequestButton.setTypeface(boldface);
		loginInvitationCodeRequestButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				/*
				 * Open the modal form view to request invitation code
				 */
				invitationCodeRequestDialog = DialogFactory.createInvitationCodeRequestDialog(LoginViewActivity.this);
				invitationCodeRequestDialog.show();
			}
		});


		
		Button activateAccountButton = (Button) findViewById(R.id.loginActivateButton);
		activateAccountButton.setTypeface(boldface);
		activateAccountButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The result returns in onActivityResult under the ACTIVATED_ACCOUNT request code.
				Intent accountActivationIntent = IntentFactory.getActivateAccountRegistrationViewIntent(getBaseContext());
				startActivityForResult(accountActivationIntent,ACTIVATED_ACCOUNT);
				
			}
		});
		
		
		//Fetch current public advertising
		AdvertiseDTO publicAdvertiseDTO = ServiceFactory.getAdvertiseService().getPublicAdvertise(getResources().getConfiguration().locale);
		
		
		//Insert into the view
		LinearLayout bottomContainer = (LinearLayout)this.findViewById(R.id.bottomContainer);
		// Without an advertise the bottom container is hidden. If the advertise view cannot be
		// built, the container stays visible but empty.
		if(publicAdvertiseDTO != null){
			AdvertisingFactory advertisingFactory = new AdvertisingFactory();
			View advertiseView = advertisingFactory.createView(LayoutInflater.from(this), bottomContainer, publicAdvertiseDTO);
			if(advertiseView != null){
				bottomContainer.addView(advertiseView);
			}
		}else{
			bottomContainer.setVisibility(View.GONE);
		}

		
		
	    // Registered here and unregistered in onDestroy, so results are handled for the whole life
	    // of the activity, including while it is stopped.
	    IntentFilter intentFilter = new IntentFilter(AuthenticationEvent.ACTION_NAME);
	    registerReceiver(authenticatedAccountReceiver, intentFilter);
		
	}

	private boolean checkLogin(){
		boolean result = true;

		formLogin.setText(formLogin.getText().toString().trim());
		// setText puts the cursor at the start, so it is moved back to the end of the trimmed
		// text.
		Selection.setSelection(formLogin.getText(),formLogin.getText().length());

		boolean isNotEmpty = formLogin.getText().length() > 0;
		boolean isEmailValid = EmailValidator.validate(formLogin.getText().toString());

		if(!(isEmailValid && isNotEmpty)){
			formLogin.setError(getResources().getString(R.string.error_invalid_email));
			result = false;
		}else{
			formPassword.requestFocus();
		}

		return result;
	}

	/**
	 * Trims and requires a non-empty value: "  pw " becomes "pw", while "   " becomes empty and
	 * shows the invalid-password error. The trimmed value is the one sent, so edge spaces never
	 * reach the services.
	 */
	private boolean checkPassword(){
		boolean result = true;
		/*
		 * Wild Spaces Suppression
		 */
		formPassword.setText(formPassword.getText().toString().trim());
		Selection.setSelection(formPassword.getText(),formPassword.getText().length());
		boolean isNotEmpty = formPassword.getText().length() > 0;
		if(!isNotEmpty){
			formPassword.setError(getResources().getString(R.string.error_invalid_password));
			result = false;
		}
		return result;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK from the activation screen counts; a cancelled activation leaves the form
		// as it is.
		if(requestCode == ACTIVATED_ACCOUNT && Activity.RESULT_OK == resultCode){
			tryAutomaticAuthenticatedAccountAccess();
		}
	}
	
	
	/**
	 * Fallback sign-in that posts the credentials to the hub REST authentify action off the UI
	 * thread and broadcasts the resulting event from onPostExecute.
	 */
	class AuthenticationTask extends AsyncTask<AuthenticationRequestEvent, Void, AuthenticationEvent>{

		private AuthenticationTask(){
		}

		@Override
		protected AuthenticationEvent doInBackground(AuthenticationRequestEvent... arg0) {
			AuthenticationRequestEvent event = arg0[0];
			AuthenticationEvent result = new AuthenticationEvent();
			
			
			// REQUEST is a placeholder; every path below overwrites it with AUTHORIZED, FAILED or
			// UNAVAILABLE_SERVICE.
			result.setCurrentStatus(AuthenticationEvent.State.REQUEST);
			
			AccountAuthenticationRequestMessage loginMessage = new AccountAuthenticationRequestMessage(event.getUserLogin(), event.getUserPassword());
			// Identifies the request as coming from a practicer of this player application, on
			// Android, for the account-authentication story.
			loginMessage.setUserRole(new PracticerDTO());
			loginMessage.setAppId(SoldaTroApplication.FITBOARD_PLAYER.getId());
			loginMessage.setStoryId(UserAccountAccessStory.ACCOUNT_AUTHENTICATION.getId());
			loginMessage.setOperatingSystemName(UserAgent.OperatingSystem.Android.name());
			/*
			 * REST SETTING ...
			 */
			HubConfiguration hubConfig = new HubConfiguration(LoginViewActivity.this);
			StringBuffer serviceURL = new StringBuffer();
			// For a hub REST base B, the URL is B/services/access/actions/authentify/invoke.
			serviceURL.append(hubConfig.getHubRestURL()).append("/services").append("/access").append("/actions/authentify").append("/invoke");
			HttpEntity<AccountAuthenticationRequestMessage> httpRequestEntity = new HttpEntity<AccountAuthenticationRequestMessage>(loginMessage,hubConfig.getStandardHeaders(SoldaTroApplication.FITBOARD_PLAYER.getId()));
			try{
				// Any exception thrown by the exchange, such as a network error, is mapped below
				// to UNAVAILABLE_SERVICE.
				ResponseEntity<AccountAuthenticationRequestMessage> response = hubConfig.getTemplate().exchange(serviceURL.toString(), HttpMethod.POST, httpRequestEntity, AccountAuthenticationRequestMessage.class);
				if(response != null && response.getBody() != null){
					AccountAuthenticationRequestMessage responseMessage = response.getBody();
					// An account in the body means success; the typed password is kept on it so
					// the receiver can store it.
					if(responseMessage != null && responseMessage.getAccount() != null){
						result.setAccount(responseMessage.getAccount());
						result.getAccount().setAccountPassword(event.getUserPassword());
						result.setCurrentStatus(AuthenticationEvent.State.AUTHORIZED);
					}else{
						result.setCurrentStatus(AuthenticationEvent.State.FAILED);
						// A body without an account is a credential failure, unless its error
						// cause is TECHNICAL_PROBLEM, which is reported as an unavailable service.
						if(responseMessage.getErrorCause() != null && responseMessage.getErrorCause().equals(AccountAuthenticationRequestMessage.Error.TECHNICAL_PROBLEM)){
							result.setCurrentStatus(AuthenticationEvent.State.UNAVAILABLE_SERVICE);
						}
					}
				}else{
					// A missing response or body is treated as the service being unavailable.
					result.setCurrentStatus(AuthenticationEvent.State.UNAVAILABLE_SERVICE);
				}
			}catch(Exception e){
				result.setCurrentStatus(AuthenticationEvent.State.UNAVAILABLE_SERVICE);
			}
		

			return result;
		}

		@Override
		protected void onPostExecute(AuthenticationEvent result) {
			// Runs on the UI thread and delivers the result through the same broadcast as the
			// Firebase path.
			sendAuthenticationResult(result);
		}
	}

	private BroadcastReceiver authenticatedAccountReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {

			// Checks both the action and the token, so results from another sender or another
			// instance are dropped before the dialog is touched.
			if(intent != null && AuthenticationEvent.ACTION_NAME.equals(intent.getAction())
					&& authenticationResultToken.equals(intent.getStringExtra(AUTHENTICATION_RESULT_TOKEN_EXTRA))){

				// If the extra is missing or has no status, the dialog is still hidden but no
				// message is shown.
				AuthenticationEvent authenticationResultEvent = intent.getParcelableExtra("AUTHENTICATION_DESCRIBE");    	

				// Hidden for every matching broadcast, whatever the status.
				progressDialogUpdater.setAction(HIDE_PROGRESS_DIALOG);
				progressDialogHandler.post(progressDialogUpdater);

				if(authenticationResultEvent != null && authenticationResultEvent.getCurrentStatus() != null){
					if(authenticationResultEvent.getCurrentStatus().equals(AuthenticationEvent.State.AUTHORIZED)){
						/*
						 * The authenticated user account access 
						 * is persisted in the application 
						 * local storage
						 */

						SharedPreferences prefs = getSharedPreferences(
								SyncPreferenceKeys.PREFERENCES_NAME, Context.MODE_PRIVATE);
						// The referential id, username, password and authenticated flag are what
						// tryAutomaticAuthenticatedAccountAccess later needs to sign in without
						// the form; apply writes them asynchronously.
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString(SyncPreferenceKeys.REFERENTIAL_USER_ACCOUNT_ID_PREFERENCE_NAME, authenticationResultEvent.getAccount().getReferentialId());
						editor.putString(SyncPreferenceKeys.USER_ACCOUNT_LOGIN, authenticationResultEvent.getAccount().getUsername());
						editor.putString(SyncPreferenceKeys.USER_ACCOUNT_PASSWORD, authenticationResultEvent.getAccount().getAccountPassword());
						editor.putBoolean(SyncPreferenceKeys.IS_AUTHENTICATED_STATUS_PREFERENCE_NAME, true);
						editor.apply();
						
						/*
						 * The user account password is reset 
						 * in memory before opening the cockpit 
						 */
						authenticationResultEvent.getAccount().setAccountPassword(null);

						// openCockpit also finishes this activity, so the user cannot go back to
						// the form.
						openCockpit(authenticationResultEvent.getAccount());

					}else{

						/*
						 * Default error message
						 */
						int errorMessageId = R.string.unexpected_login_error_message; 

						/*
						 * The failed status means wrong login or password
						 */
						if(authenticationResultEvent.getCurrentStatus().equals(AuthenticationEvent.State.FAILED)){
							errorMessageId = R.string.login_failed_message; 
						}
						/*
						 * The authentication service is unavailable
						 */
						if(authenticationResultEvent.getCurrentStatus().equals(AuthenticationEvent.State.UNAVAILABLE_SERVICE)){
							errorMessageId = R.string.unavailable_service_message;
						}

						// Statuses other than FAILED and UNAVAILABLE_SERVICE, such as REQUEST,
						// keep the default unexpected-error text in this centered long toast.
						Toast authenticationMessage = Toast.makeText(context,getResources().getString(errorMessageId), Toast.LENGTH_LONG);
						authenticationMessage.setGravity(Gravity.CENTER, 0, 0);
						authenticationMessage.show();
					}
				}

			}

		}
		
		
		
		
	};
	
	/**
	 * Passes the account to PractiserCockpitActivity as the PracticerUserAccount extra and closes
	 * the login screen; a null account throws IllegalArgumentException.
	 */
	private void openCockpit(UserAccountDTO userAccount) throws IllegalArgumentException{
		if(userAccount == null){
			throw new IllegalArgumentException("The user account must be defined to open the cockpit !");
		}
		Intent launchCockpitErgonomicAdvice = new Intent(LoginViewActivity.this, PractiserCockpitActivity.class);
		launchCockpitErgonomicAdvice.setAction(Intent.ACTION_VIEW);
		launchCockpitErgonomicAdvice.putExtra("PracticerUserAccount", userAccount);
		// finish is called before startActivity; both the overridden finish and the line below
		// apply the fade transition.
		LoginViewActivity.this.finish();
		startActivity(launchCockpitErgonomicAdvice);
		LoginViewActivity.this.overridePendingTransition(android.R.anim.fade_in , android.R.anim.fade_out);
	}

	/**
	 * Left empty because errors are handled by the TokenAuthHandler given to each provider.
	 */
	@Override
    protected void onFirebaseLoginProviderError(FirebaseLoginError firebaseLoginError) {

    }

    @Override
    protected void onFirebaseLoginUserError(FirebaseLoginError firebaseLoginError) {

    }
	
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so a stored authenticated account skips the form whenever the
		// activity becomes visible.
		tryAutomaticAuthenticatedAccountAccess();
	}

	/**
	 * Signs in with the credentials stored by the receiver and opens the cockpit with the account
	 * found by Firebase uid. Nothing happens unless a referential id is stored, the authenticated
	 * flag is true, and no waiting dialog is already showing.
	 */
	private void tryAutomaticAuthenticatedAccountAccess(){
		String referentialID = ContextHelper.getUserReferentialID(this);
		String userLogin = ContextHelper.getUserLogin(this);
		String userPassword = ContextHelper.getUserPassword(this);
		
		SharedPreferences prefs = getSharedPreferences(
				SyncPreferenceKeys.PREFERENCES_NAME, Context.MODE_PRIVATE);
		// Defaults to false, so automatic access is never tried until a successful login has set
		// the flag.
		boolean isAuthenticatedAccount = prefs.getBoolean(SyncPreferenceKeys.IS_AUTHENTICATED_STATUS_PREFERENCE_NAME, false);
		
		if(!referentialID.equals("") && isAuthenticatedAccount && (waitingDialog == null || !waitingDialog.isShowing())){
			waitingDialog = new ProgressDialog(this);
			waitingDialog.setIndeterminate(true);
			waitingDialog.setCancelable(true);
			waitingDialog.setMessage(getResources().getString(R.string.waiting_message));
			waitingDialog.setCancelable(false);
			waitingDialog.show();
			
			for (AuthProviderType authProviderType : AuthProviderType.values()) {
				//Firebase DB
				switch (authProviderType) {
				case PASSWORD:
					Firebase rootRef = getFirebaseRef();
					AuthProviderType.PASSWORD.createProvider(LoginViewActivity.this,
							rootRef, new TokenAuthHandler() {
								
								
								@Override
								public void onSuccess(AuthData authData) {
									// The account is looked up by Firebase uid here, whereas the
									// manual path looks it up by login.
									getUserAccountPS().findById(authData.getUid(), new QueryResultListener() {

										@Override
										public void onDataResult(List<Object> results) {
											// The waiting dialog is dismissed on every outcome;
											// only a found account leaves this screen.
											if(results != null && !results.isEmpty()){
												UserAccountDTO authenticatedAccount = null;
												for(Object o : results){
													authenticatedAccount = (UserAccountDTO)o;
													if(authenticatedAccount != null){
														break;
													}
												}
												waitingDialog.dismiss();
												if(authenticatedAccount != null){
													openCockpit(authenticatedAccount);
												}
											}else{
												waitingDialog.dismiss();
											}
											
										}

										
										
									});
								}
								
								@Override
								public void onProviderError(FirebaseLoginError firebaseError) {
									/*
									 * Firebase provider error:
									 * only the waiting dialog is closed
									 */
									waitingDialog.dismiss();
								}

								@Override
								public void onUserError(FirebaseLoginError firebaseError) {
									/*
									 * User account problem:
									 * only the waiting dialog is closed
									 */
									waitingDialog.dismiss();
								}
							}).login(userLogin,userPassword);
					break;

				default:
					break;
				}
			}
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		// Every finish, including the one in openCockpit, fades this screen out.
		overridePendingTransition(android.R.anim.fade_in , android.R.anim.fade_out);
	}
	
    @Override
    protected void onDestroy() {
    	// Pairs with registerReceiver in onCreate.
    	unregisterReceiver(authenticatedAccountReceiver);
    	// Failures while dismissing are ignored so that super.onDestroy still runs.
    	try{
    		if(dialog != null && dialog.isShowing()){
    		   dialog.dismiss();
    		}
    	}catch(Exception e){
    		
    	}
    	
    	super.onDestroy();
    }
}
