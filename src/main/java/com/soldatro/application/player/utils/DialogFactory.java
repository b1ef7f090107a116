/*
 * Builds ready-made CustomizedDialogWrapper dialogs with CustomDialogBuilder. Each method inflates
 * its own form layout, applies the standard and bold Helvetica Neue faces, wraps the form in the
 * builder's empty content container, swaps that in as the content view and only then calls create.
 * Button listeners are wired after create because they close over the finished dialog to dismiss
 * it. The two invitation dialogs validate email input, fill an InvitationCodeRequestEvent and
 * execute a request task after dismissing. The other two only show a message or run Runnables
 * supplied by the caller. Every method rejects a null context before touching resources.
 */
package com.soldatro.application.player.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Selection;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldatro.application.player.R;
import com.soldatro.application.player.utils.task.CoachInvitationRequestTask;
import com.soldatro.application.player.utils.task.InvitationCodeRequestTask;
import com.soldatro.application.player.widget.CustomizedDialogWrapper;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.core.domain.service.validator.EmailValidator;
import com.soldatro.core.event.InvitationCodeRequestEvent;

import java.util.List;

/**
 * This class provides various dialogs ready to use.
 * Use them instead of creating a {@link android.app.AlertDialog}
 * 
 * @see android.app.AlertDialog
 */
public class DialogFactory
{	
	/**
	 * Creates a the Dialog used to send an invitation to a coach
	 * 
	 * @param context
	 * @return Dialog reference to the created dialog
	 * @throws IllegalArgumentException If context not defined
	 */
	public static CustomizedDialogWrapper createCoachInvitationRequestDialog(final Context context, final UserAccountDTO userAccount) throws IllegalArgumentException
	{
		// The null check comes first because the typefaces and the inflation below both need the
		// context.
		if(context == null)
			throw new IllegalArgumentException("Context parameter must be defined !");
		
		// The typefaces are fetched once and reused for every text view in the form, with bold
		// going on the action button only.
		Typeface standardTypeFace = TypeFaceHelper.getHelveticaNeueStandard(context);
		Typeface boldTypeFace = TypeFaceHelper.getHelveticaNeueBold(context);
		// The builder inflates its own title, message and buttons panels up front. Only its
		// content panel is replaced below, so the stock title and buttons panels still go into the
		// dialog.
		final CustomDialogBuilder builder = new CustomDialogBuilder(context);
		final View innerView = View.inflate(context, R.layout.invitation_coach_dialog_content, null);
        ((TextView)innerView.findViewById(R.id.custom_dialog_content_txt)).setTypeface(standardTypeFace);
        ((TextView)innerView.findViewById(R.id.radio_plan_form)).setTypeface(standardTypeFace);
        ((TextView)innerView.findViewById(R.id.radio_design)).setTypeface(standardTypeFace);
        ((TextView)innerView.findViewById(R.id.recipient_label)).setTypeface(standardTypeFace);
        // These are final so the click listener below reads the coach's name and email at click
        // time rather than at build time.
        final EditText coachFirstNameEditText = (EditText)innerView.findViewById(R.id.coach_firstname_input);
        coachFirstNameEditText.setTypeface(standardTypeFace);
        final EditText coachLastNameEditText = (EditText)innerView.findViewById(R.id.coach_lastname_input);
        coachLastNameEditText.setTypeface(standardTypeFace);
        final EditText inviteCoachEmailEditText = (EditText)innerView.findViewById(R.id.coach_email_input);
        inviteCoachEmailEditText.setTypeface(standardTypeFace);
        Button declareCodeButton = (Button)innerView.findViewById(R.id.declare_invitation_code);
        declareCodeButton.setTypeface(boldTypeFace);
        
        // setCustomContentView must run before create, because create reads the builder's content
        // view at that moment. Calling it afterwards would not change the built dialog.
        LinearLayout emptyLayout = builder.createCustomEmptyContentView();
    	emptyLayout.addView(innerView);
    	builder.setCustomContentView(emptyLayout);
    	
    	final CustomizedDialogWrapper dialog = builder.create();
    	dialog.setTitle(R.string.title_coach_invitation_code_request_form_dialog);
    	dialog.applyTitleFace(standardTypeFace);
    	dialog.setCancelable(true);

        // The listener is attached after create so it can capture the final dialog reference it
        // dismisses.
        declareCodeButton.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                // Only the email is validated. The first and last names are sent as typed, even if
                // empty.
                boolean success = EmailValidator.validate(inviteCoachEmailEditText.getText().toString());

                // On an invalid address the error shows on the email field and the dialog stays
                // open, since only the success branch dismisses it.
                if(!success) { 
                    inviteCoachEmailEditText.setError(context.getResources().getText(R.string.invite_coach_invalid_email_message));
                    return;
                }
                else {
                	InvitationCodeRequestEvent event = new InvitationCodeRequestEvent();
                    event.setEmailAddress(inviteCoachEmailEditText.getText().toString());
                    event.setRecipientFirstname(coachFirstNameEditText.getText().toString());
                    event.setRecipientLastname(coachLastNameEditText.getText().toString());
                    event.setRequestedBy(userAccount);
                    dialog.dismiss();
                    new CoachInvitationRequestTask(context).execute(event);
                }
            }
        });
    	
    	return dialog;
	}
	
	/**
	 * Creates a the Dialog used to send a request to the Referential in order to get
	 * a validated invitation code.
	 * 
	 * @param context
	 * @return Dialog reference to the created dialog
	 * @throws IllegalArgumentException If context not defined
	 */
	public static CustomizedDialogWrapper createInvitationCodeRequestDialog(final Context context) throws IllegalArgumentException
	{
		if(context == null)
			throw new IllegalArgumentException("Context parameter must be defined !");
		
		Typeface standardTypeFace = TypeFaceHelper.getHelveticaNeueStandard(context);
		Typeface boldTypeFace = TypeFaceHelper.getHelveticaNeueBold(context);
		
		CustomDialogBuilder builder = new CustomDialogBuilder(context);
        
        View innerView = View.inflate(context, R.layout.invitation_code_request_form_dialog, null);
        ((TextView)innerView.findViewById(R.id.custom_dialog_content_txt)).setTypeface(standardTypeFace);
        ((TextView)innerView.findViewById(R.id.code_validation_form_title)).setTypeface(standardTypeFace);
        ((TextView)innerView.findViewById(R.id.coach_email_confirmation_label)).setTypeface(standardTypeFace);
        // codeEditText holds the email address: its value is validated as an email and sent as the
        // event's address. validatedCodeEditText holds the repeated address used for confirmation.
        final EditText codeEditText = (EditText)innerView.findViewById(R.id.coach_email_input);
        codeEditText.setTypeface(standardTypeFace);
        final EditText validatedCodeEditText = (EditText)innerView.findViewById(R.id.invitation_code_validation_input);
        validatedCodeEditText.setTypeface(standardTypeFace);

        // Prefills the email from the device owner's profile. The first entry of possibleEmails is
        // a primary address when the profile has one, because the profile query sorts primary rows
        // first.
        AccountUtils.UserProfile profile = AccountUtils.getUserProfile(context);
        List<String> emails = profile.possibleEmails();

        if(emails!=null && !emails.isEmpty()) {
            codeEditText.setText(emails.get(0));
            // Moves the cursor to the end of the prefilled text so typing appends to it.
            Selection.setSelection(codeEditText.getText(), codeEditText.getText().length());
        }

        Button declareCodeButton = (Button)innerView.findViewById(R.id.declare_invitation_code);
        declareCodeButton.setTypeface(boldTypeFace);
        
        LinearLayout emptyLayout = builder.createCustomEmptyContentView();
    	emptyLayout.addView(innerView);
    	builder.setCustomContentView(emptyLayout);
    	
    	final CustomizedDialogWrapper dialog = builder.create();
    	dialog.setTitle(R.string.title_invitation_code_request_form_dialog);
    	dialog.applyTitleFace(standardTypeFace);
    	dialog.setCancelable(true);

        declareCodeButton.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                codeEditText.setText(codeEditText.getText().toString().trim());
                validatedCodeEditText.setText(validatedCodeEditText.getText().toString().trim());

                // setText resets the cursor, so these calls put it back at the end of each field.
                Selection.setSelection(codeEditText.getText(), codeEditText.getText().length());
                Selection.setSelection(validatedCodeEditText.getText(), validatedCodeEditText.getText().length());

                String email = codeEditText.getText().toString();
                String emailValidated = validatedCodeEditText.getText().toString();

                // The checks run in order: format first, then equality with the confirmation. The
                // request is sent only when both pass.
                boolean success = EmailValidator.validate(email);
                if(!success) {
                    codeEditText.setError(context.getResources().getText(R.string.email_incorrect_format));
                    return;
                }
                else if(!email.equals(emailValidated)){
                    codeEditText.setError(context.getResources().getText(R.string.email_coach_confirmation_fail));
                    validatedCodeEditText.setError(context.getResources().getText(R.string.email_coach_confirmation_fail));
                }
                else{
                    // Only the email address is set on this event. No names or requesting account
                    // are attached, unlike in the coach invitation.
                    InvitationCodeRequestEvent event = new InvitationCodeRequestEvent();
                    event.setEmailAddress(codeEditText.getText().toString());
                    dialog.dismiss();
                    new InvitationCodeRequestTask(context).execute(event);
                }
            }
        });
    	
    	return dialog;
	}
	
	/**
	 * Creates a generic dialog that displays a given simple message with a
	 * button that closes it
	 * 
	 * @param context
	 * @param message
	 * @param button
	 * @param title
	 * @return Dialog The dialog created
	 * @throws IllegalArgumentException If context is not defined
	 */
	public static CustomizedDialogWrapper createSimpleMessageDialog(Context context, final String message, String button, final String title)
	{
		if(context == null)
			throw new IllegalArgumentException("Context parameter must be defined !");
		
		final CustomDialogBuilder builder = new CustomDialogBuilder(context);
		
		// This message layout carries its own close button, separate from the builder's buttons
		// panel.
		View messageView = View.inflate(context, R.layout.dialog_onsite_authorized_message, null);
		
		Typeface standardTypeFace = TypeFaceHelper.getHelveticaNeueStandard(context);
		Typeface boldTypeFace = TypeFaceHelper.getHelveticaNeueBold(context);
		
		TextView messageTextView = (TextView)messageView.findViewById(R.id.custom_dialog_content_txt);
		messageTextView.setText(message);
		messageTextView.setTypeface(standardTypeFace);
		
		Button buttonAction = (Button)messageView.findViewById(R.id.custom_dialog_button_close);
		// The texts come straight from the caller, unlike the other dialogs, which take their
		// titles from string resources.
		buttonAction.setText(button);
		buttonAction.setTypeface(boldTypeFace);
		
		LinearLayout emptyLayout = builder.createCustomEmptyContentView();
    	emptyLayout.addView(messageView);
    	builder.setCustomContentView(emptyLayout);
    	
    	final CustomizedDialogWrapper dialog = builder.create();
    	dialog.setTitle(title);
    	dialog.applyTitleFace(standardTypeFace);
    	// Cancelable, so the back key also closes it besides the button.
    	dialog.setCancelable(true);
    	
    	buttonAction.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
    		
    	});
		
		return dialog;
	}
	
	/**
	 * Creates the Dialog used to request an automatic authentication
	 * 
	 * @param context
	 * @param positiveAction
	 * @param negativeAction
	 * @return Dialog reference to the created dialog
	 * @throws IllegalArgumentException If context not defined
	 */
	public static CustomizedDialogWrapper getAutomaticAuthenticationRequestDialog(Context context, final Runnable positiveAction, final Runnable negativeAction) throws IllegalArgumentException
	{
		if(context == null)
			throw new IllegalArgumentException("Context parameter must be defined !");
		
		Typeface standardTypeFace = TypeFaceHelper.getHelveticaNeueStandard(context);
		Typeface boldTypeFace = TypeFaceHelper.getHelveticaNeueBold(context);
		final CustomDialogBuilder builder = new CustomDialogBuilder(context);
		final View innerView = View.inflate(context, R.layout.dialog_authentication_request_form, null);
        ((TextView)innerView.findViewById(R.id.custom_dialog_content_txt)).setTypeface(standardTypeFace);
        Button okButton = (Button)innerView.findViewById(R.id.custom_dialog_button_ok);
        okButton.setTypeface(boldTypeFace);
        Button cancelButton = (Button)innerView.findViewById(R.id.custom_dialog_button_cancel);
        cancelButton.setTypeface(boldTypeFace);
        
        LinearLayout emptyLayout = builder.createCustomEmptyContentView();
    	emptyLayout.addView(innerView);
    	builder.setCustomContentView(emptyLayout);
    	
    	final CustomizedDialogWrapper dialog = builder.create();
    	dialog.setTitle(R.string.title_authentication_request_dialog);
    	dialog.applyTitleFace(standardTypeFace);
    	
    	// Not cancelable: the back key cannot close it, so the user must pick OK or Cancel, giving
    	// one of the two Runnables its chance to run.
    	dialog.setCancelable(false);
    	
    	okButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// A null action is allowed, and the button then only closes the dialog. The action
				// runs before dismiss, so it sees the dialog still showing.
				if(positiveAction != null)
					positiveAction.run();
				
				dialog.dismiss();
			}
    		
    	});
    	
    	cancelButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Same contract as OK: the optional action runs first, then the dialog is
				// dismissed.
				if(negativeAction != null)
					negativeAction.run();
				
				dialog.dismiss();
			}
    		
    	});
    	
    	return dialog;
	}
}
