/*
 * An activity that shows a dialog for answering one question held in an
 * AnswerToIssueModelActivityModel. In onCreate it reads the model, task and task id from the
 * intent extras, cancels the notification that launched it, works out the practicer person id and
 * registers a broadcast receiver. onStart records one SHOW behavior entry through the task
 * persistence service. onResume builds the dialog lazily and shows it, onPause dismisses it, and
 * onDestroy unregisters the receiver. The receiver closes the dialog and finishes the activity
 * when an event refers to the same question label or task id. The dialog field is shared by
 * creation, the lifecycle callbacks and the receiver.
 */
package com.soldatro.application.player.dialog;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.firebase.client.Firebase;
import com.soldatro.application.player.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.core.event.QuestionResponseChangeEvent;
import com.soldatro.application.player.utils.CustomDialogBuilder;
import com.soldatro.application.player.widget.CustomWidgetBuilder;
import com.soldatro.application.player.widget.CustomizedDialogWrapper;
import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.TranslatingCode;
import com.soldatro.core.domain.model.commerce.AnswerToIssueModelActivityModel;
import com.soldatro.core.domain.model.monitoring.measure.BehaviorActionDTO;
import com.soldatro.core.notification.receiver.NotificationDismissedReceiver;
import com.soldatro.core.widget.DialogActivity;
import com.soldatro.infrastructure.collaboration.QueryResultListener;

import java.util.List;

/**
 * Application dialog for {@link AnswerToIssueModelActivityModel} objects response edition.
 */
public class AnswerToIssueModelDialog extends DialogActivity
{
    // /////////////////////////////////////////////////////////////////////
    // Private fields //
    // /////////////////////////////////////////////////////////////////////

    /** Handled question activity model. */
    private AnswerToIssueModelActivityModel model;
    /** Handled task. */
    private Task task;
    /** Handled task technical identifier. */
    private String taskTechnicalId;
    /** Person reference identifier. */
    private String practicerPersonId;
    /** Firebase reference. */
    private Firebase firebaseRef;
    /** Builded dialog. */
    private CustomizedDialogWrapper dialog;
    /** Indicate if a history value is already added. */
    private boolean historyAdded;
    /** Format response view. */
    private AnswerToIssueResponseView responseView;
    /** Indicate if the response change receiver has been registered. */
    private boolean receiverRegistered;


    // /////////////////////////////////////////////////////////////////////
    // Private methods //
    // /////////////////////////////////////////////////////////////////////

    /**
     * Show dialog with using delegates.
     * 
     * @param model
     *            {@linkplain AnswerToIssueModelActivityModel}
     * @param taskTechnicalId
     *            {@linkplain String}
     */
    private void showDialog(final AnswerToIssueModelActivityModel model, final String taskTechnicalId) {
        // The dialog is built at most once per activity instance, and later resumes reuse it. With
        // a null model nothing is built, so nothing is shown.
        if (model != null && this.dialog == null) {
            this.createDialog(model, taskTechnicalId);
        }

        // The isShowing check prevents a second show call when showDialog runs again while the
        // dialog is already visible.
        if (this.dialog != null && !this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    /**
     * Create dialog.
     * 
     * @param model
     *            {@linkplain AnswerToIssueModelActivityModel}
     * @param taskId
     *            {@linkplain String}
     */
    private void createDialog(final AnswerToIssueModelActivityModel model, final String taskId) {
        CustomDialogBuilder builderCreator = new CustomDialogBuilder(AnswerToIssueModelDialog.this);
        CustomWidgetBuilder widgetBuilder = new CustomWidgetBuilder(AnswerToIssueModelDialog.this);
        // The response view must exist before it becomes the dialog's content view below, and the
        // positive button validates through it.
        this.responseView = widgetBuilder.createAnswerToIssueFormView(model, taskId);

        // Create the alert dialog
        this.dialog = builderCreator.create();

        // Initialize title
        if (model.getQuestion().getLabel() != null && !model.getQuestion().getLabel().equals("")) {
            // A non-empty literal label is preferred. An empty string counts as missing and falls
            // through to the translation code.
            this.dialog.setTitle(model.getQuestion().getLabel());
        }
        else if (model.getQuestion().getLabelTranslationCode() != null) {
            TranslatingCode transCode = model.getQuestion().getLabelTranslationCode();

            // getIdentifier resolves the string resource by name at runtime and returns 0 when no
            // match exists; in that case the title stays unset.
            int resourceID = this.getResources().getIdentifier(transCode.getResourceNameCode(), "string", this.getPackageName());
            if (resourceID != 0) {
                try {
                    // Any exception thrown while reading the resource leaves the dialog without a
                    // title.
                    this.dialog.setTitle(this.getResources().getString(resourceID));
                }
                catch (Exception exc) {
                }
            }
        }

        // Initialize content view
        this.dialog.setView(this.responseView.getQuestionView());

        // Initialize dialog settings: Cancel button, etc .. If the question is mandatory
        if (model.getQuestion().isRequiredResponse()) {
            // A required question gets no cancel button and cannot be cancelled with back. It
            // closes only through the positive button or the response-change receiver.
            this.dialog.setCancelable(false);
        }
        else {
            // Set cancel button
            this.dialog.setCancelable(true);
            // The cancel button goes into the title area through addTitleAddon.
            ImageButton cancelImageButton = widgetBuilder.createIssueCancelButton();
            cancelImageButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    // cancel() fires the OnCancelListener registered just below, which both
                    // dismisses the dialog and finishes the activity.
                    AnswerToIssueModelDialog.this.dialog.cancel();
                }
            });
            this.dialog.addTitleAddon(cancelImageButton);
            this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(final DialogInterface dialog) {
                    dialog.dismiss();
                    // The activity is finished together with the dialog so it does not stay open
                    // without visible content.
                    AnswerToIssueModelDialog.this.finish();
                }
            });
        }

        // Touches outside the dialog never close it, for required and optional questions alike.
        this.dialog.setCanceledOnTouchOutside(false);

        // Set validation button
        if (model.getQuestion().isAuthorizedMultipleAnswers() || model.getQuestion().getPurposedResponses() == null
                || model.getQuestion().getPurposedResponses().size() <= 1) {
            // A positive button is added when multiple answers are allowed, or when the question
            // offers no proposed responses or at most one. For example, a single-answer question
            // with three proposed responses gets no positive button.
            this.dialog.setButton(DialogInterface.BUTTON_POSITIVE, this.getResources().getString(R.string.interview_diet_response_dialog_button_yes),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {

                            if (DialogInterface.BUTTON_POSITIVE == which) {

                                // The dialog closes and the activity finishes only when
                                // validateResponse(true) returns true; otherwise the dialog stays
                                // open.
                                if (AnswerToIssueModelDialog.this.responseView.validateResponse(true)) {
                                    dialog.dismiss();
                                    AnswerToIssueModelDialog.this.finish();
                                }
                            }
                        }
                    });
        }

    }


    // /////////////////////////////////////////////////////////////////////
    // Protected methods //
    // /////////////////////////////////////////////////////////////////////

    /**
     * Getter on the current firebase access.
     * 
     * @param context
     *            {@linkplain Context}
     * @return {@linkplain Firebase}
     * @throws IllegalArgumentException
     *             Raised exception
     */
    protected Firebase getFirebaseRef(final Context context) throws IllegalArgumentException {
        // Created lazily once per activity, from the collaboration database URL in
        // HubConfiguration, and reused afterwards.
        if (this.firebaseRef == null) {
            HubConfiguration conf = new HubConfiguration(context);
            this.firebaseRef = new Firebase(conf.getCollaborationDatabaseURL());
        }

        return this.firebaseRef;
    }


    // /////////////////////////////////////////////////////////////////////
    // Implementation of 'OnClickListener' interface //
    // /////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(final View v) {
    }


    // /////////////////////////////////////////////////////////////////////
    // Implementation of 'Activity' class //
    // /////////////////////////////////////////////////////////////////////

    /**
     * Build the dialog.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();

        // Without extras, nothing is read and the receiver is not registered. The model then stays
        // null, so onResume shows nothing and onStart records nothing.
        if (bundle != null) {
            this.model = (AnswerToIssueModelActivityModel) bundle.getSerializable("ToPerformActivityModel");

            int notificationId = bundle.getInt(NotificationDismissedReceiver.NOTIFICATION_ID_EXTRA_NAME);
            // An id of -1 means there is no notification to cancel.
            if (notificationId != -1) {
                // Dismiss the notification from it's ID
                NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notificationId);
            }

            this.task = (Task) bundle.getSerializable("Task");
            this.taskTechnicalId = bundle.getString("TastTechnicalId");

            // When the extras hold no model, it is taken from the task's activity if that activity
            // is an AnswerToIssueModelActivityModel. With neither a model nor a task the activity
            // finishes, but onCreate continues and still registers the receiver.
            if (this.model == null) {
                if (this.task == null) {
                    this.finish();
                }
                else if (this.task.getActivity() != null && AnswerToIssueModelActivityModel.class.isAssignableFrom(this.task.getActivity().getClass())) {
                    this.model = (AnswerToIssueModelActivityModel) this.task.getActivity();
                }
            }

            // The model's practicer id is preferred, and the task activity's id is the fallback.
            if (this.model != null && this.model.getPracticerPersonReferentialId() != null) {
                this.practicerPersonId = this.model.getPracticerPersonReferentialId();
            }
            else if (this.task != null && this.task.getActivity() != null) {
                this.practicerPersonId = this.task.getActivity().getPracticerPersonReferentialId();
            }

            // Listen to answer changes from receiver to eventually finish the dialog
            IntentFilter filter = new IntentFilter(QuestionResponseChangeEvent.ACTION_NAME);
            // Registered on the application context, so it must be unregistered on that same
            // context; onDestroy does this and uses the flag to know registration happened.
            this.getApplicationContext().registerReceiver(this.responseChangeReceiver, filter);
            this.receiverRegistered = true;
        }
    }

    /**
     * Unregister the response change receiver.
     */
    @Override
    protected void onDestroy() {
        // Unlistening to answer changes from receiver
        if (this.receiverRegistered) {
            // The flag guard skips unregistering a receiver that was never registered, which would
            // make unregisterReceiver throw IllegalArgumentException.
            this.getApplicationContext().unregisterReceiver(this.responseChangeReceiver);
            this.receiverRegistered = false;
        }

        super.onDestroy();
    }

    /**
     * Dismiss the dialog.
     */
    @Override
    protected void onPause() {
        // Dismissing on pause keeps the dialog object in its field, so the showDialog call in
        // onResume shows the same dialog again.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        super.onPause();
    }

    /**
     * Show the dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Show dialog
        this.showDialog(this.model, this.taskTechnicalId);
    }

    /**
     * On start dialog activity add into the history the displaying of the dialog.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // historyAdded limits the SHOW entry to one per activity instance, even though onStart
        // runs again after each restart. The entry also requires a non-empty task id and a
        // non-empty person id on the model.
        if (this.model != null && !this.historyAdded && this.taskTechnicalId != null && !this.taskTechnicalId.equals("")
                && this.model.getPracticerPersonReferentialId() != null && !this.model.getPracticerPersonReferentialId().equals("")) {
            // Add view history
            ServiceFactory.getTaskPersistenceService(this, this.getFirebaseRef(this))
                    .addBehaviorHistory(BehaviorActionDTO.ActionType.SHOW, this.taskTechnicalId, this.practicerPersonId, null);

            // Set only after the history call returns, so a call that throws leaves the entry
            // unrecorded.
            this.historyAdded = true;
        }
    }


    // /////////////////////////////////////////////////////////////////////
    // Private fields //
    // /////////////////////////////////////////////////////////////////////

    /**
     * Query result listener: launches the default question asking.
     */
    private QueryResultListener resultListener = new QueryResultListener() {

        @Override
        public void onDataResult(final List<Object> results) {

            // Scans the results in order and stops at the first Task whose activity is an
            // AnswerToIssueModelActivityModel with a question. A matching activity without a
            // question still replaces the model, and the scan then continues.
            if (results != null) {

                for (Object o : results) {

                    if (o instanceof Task) {
                        Task task = (Task) o;

                        if (task.getActivity() != null && task.getActivity() instanceof AnswerToIssueModelActivityModel) {
                            // Fetch the model
                            AnswerToIssueModelDialog.this.model = (AnswerToIssueModelActivityModel) task.getActivity();

                            if (AnswerToIssueModelDialog.this.model.getQuestion() != null) {

                                AnswerToIssueModelDialog.this.practicerPersonId = AnswerToIssueModelDialog.this.model.getPracticerPersonReferentialId();

                                // showDialog builds the dialog only while none exists, so a result
                                // arriving after onResume does not rebuild it with the new model.
                                AnswerToIssueModelDialog.this.showDialog(AnswerToIssueModelDialog.this.model, AnswerToIssueModelDialog.this.taskTechnicalId);

                                break;
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * {@linkplain BroadcastReceiver} object that listen for question response changes.<br/>
     * If the dialog is displayed, but the question has already been replied, then close the dialog.
     */
    private BroadcastReceiver responseChangeReceiver = new BroadcastReceiver() {

        /*
         * (non-Javadoc)
         * 
         * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
         */
        @Override
        public void onReceive(final Context context, final Intent intent) {

            if (intent != null && intent.getAction() != null) {
                // The event is read from the "QUESTIONRESPONSECHANGEEVENT_DESCRIBE" parcelable
                // extra. A missing extra makes the receiver do nothing.
                QuestionResponseChangeEvent event = intent.getParcelableExtra("QUESTIONRESPONSECHANGEEVENT_DESCRIBE");
                if (event != null) {
                    AnswerToIssueModelActivityModel originalQuestion = event.getOriginalInterview();
                    String originalTaskTechnicalId = event.getOriginalTaskTechnicalId();
                    // Two events count as the same question when their question labels are equal,
                    // or otherwise when their task technical ids are equal. For example, equal
                    // labels match even when the task ids differ.
                    boolean theSameQuestion = false;

                    // Retrieve the question of the current event
                    if (originalQuestion != null && originalQuestion.getQuestion() != null && AnswerToIssueModelDialog.this.model != null
                            && AnswerToIssueModelDialog.this.model.getQuestion() != null
                            && originalQuestion.getQuestion().getLabel() != null
                            && originalQuestion.getQuestion().getLabel().equals(AnswerToIssueModelDialog.this.model.getQuestion().getLabel())) {
                        theSameQuestion = true;
                    }
                    else if (originalTaskTechnicalId != null && AnswerToIssueModelDialog.this.taskTechnicalId != null
                            && originalTaskTechnicalId.equals(AnswerToIssueModelDialog.this.taskTechnicalId)) {
                        theSameQuestion = true;
                    }

                    if (theSameQuestion) {
                        if (AnswerToIssueModelDialog.this.dialog != null && AnswerToIssueModelDialog.this.dialog.isShowing()) {
                            // Cancelling an optional question's dialog also runs its cancel
                            // listener. Clearing the field prevents further use of the closed
                            // dialog.
                            AnswerToIssueModelDialog.this.dialog.cancel();
                            AnswerToIssueModelDialog.this.dialog = null;
                        }

                        // Finish activity
                        AnswerToIssueModelDialog.this.finish();
                    }
                }
            }
        }
    };
}
