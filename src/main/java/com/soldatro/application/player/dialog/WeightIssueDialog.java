/*
 * Activity that only hosts a dialog asking the user to declare a weight, then broadcasts the
 * entered value. onCreate reads the translated title and comment, plus the previous weight and
 * owner from the WEIGHTISSUE_DESCRIBE extra. onResume builds the dialog through showDialog when
 * none exists and shows it; onPause dismisses and drops a showing dialog, so the next resume
 * builds a fresh form. A valid answer on the positive button sends a WeightChangeEvent and
 * finishes the activity. Whether the user may cancel instead depends on the weight model's
 * required flag.
 */
package com.soldatro.application.player.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.aldebex.soldatro.fitboard.core.R;
import com.aldebex.soldatro.fitboard.core.event.WeightChangeEvent;
import com.soldatro.application.player.core.bo.TranslationCodeHelper;
import com.soldatro.application.player.core.event.WeightIssueEvent;
import com.soldatro.application.player.utils.CustomDialogBuilder;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.application.player.widget.CustomWidgetBuilder;
import com.soldatro.application.player.widget.CustomizedDialogWrapper;
import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.IssueResponseValueValidator;
import com.soldatro.core.domain.model.monitoring.measure.PlanOfPhysicalBodyIssuesAutoSubmittedDTO;
import com.soldatro.core.domain.process.story.PracticerWeightChangeMonitoringStory;

import java.util.Date;

public class WeightIssueDialog extends Activity {

	private String title;
	private String issueComment;
	
	private CustomizedDialogWrapper dialog;
	private WeightIssueResponseView responseView;
	private Double previousWeightValue;
	
	private String ownerIdentifier;
	
	/**
	 * Field initializers run in declaration order, so the three fields below read from this model
	 * once per instance, before onCreate runs.
	 */
	private IssueModelDTO weightValueModel = new PlanOfPhysicalBodyIssuesAutoSubmittedDTO().getWeightValueModel();
	private boolean requiredResponse = weightValueModel.isRequiredResponse();
	private Object responseTypeToGet = weightValueModel.getResponseTypeToGet();
	private IssueResponseValueValidator validator = weightValueModel.getToApply();
	
	private TranslationCodeHelper translationHelper;
	
	private void showDialog(Double previousWeightValue) {

		CustomDialogBuilder builder = new CustomDialogBuilder(this);
		CustomWidgetBuilder widgetBuilder = new CustomWidgetBuilder(this);
		
		// Each call builds a new form, so a value typed before onPause is not kept when onResume
		// rebuilds the dialog.
		responseView = widgetBuilder.createWeightIssueFormView(
				issueComment, previousWeightValue,
				responseTypeToGet, validator);
		
		dialog = builder.create();
		dialog.setTitle(title);
		dialog.setView(responseView.getIssueView());

		if (requiredResponse) { // cannot be cancelled
			dialog.setCancelable(false);
		} else {
			dialog.setCancelable(true);
			// Only optional issues get a title cancel button. Its click cancels the dialog, which
			// fires the cancel listener registered below and finishes the activity.
			ImageButton cancelButton = widgetBuilder.createIssueCancelButton();
			cancelButton.setOnClickListener(new View.OnClickListener() {
				
				@Override public void onClick(View v) {
					dialog.cancel();
				}
			});
			dialog.addTitleAddon(cancelButton);
		}
		
		// Touches outside the dialog do not cancel it, whatever the required flag.
		dialog.setCanceledOnTouchOutside(false);
		
		dialog.setButton(
			DialogInterface.BUTTON_POSITIVE,
			getResources().getString(R.string.next),
			new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (DialogInterface.BUTTON_POSITIVE == which) {
						// validateResponse(true) marks the entry with an error when it is invalid;
						// in that case nothing is broadcast and the activity stays open.
						if (responseView.validateResponse(true)) {
							broadcastWeightChange(responseView.getWeightValue());
							dialog.dismiss();
							WeightIssueDialog.this.finish();
						}
					}
				}
			});

		if (!requiredResponse) {
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					WeightIssueDialog.this.finish();
				}
			});
		}
	}
	
	/**
	 * Sends nothing when the weight is null, which getWeightValue returns for an empty or
	 * unparseable entry. Otherwise the event carries the owner, the comment, the current time and
	 * the voluntary declaration source, and is sent through the application context.
	 */
	private void broadcastWeightChange(Double weightValue) {
		if (weightValue != null) {
			WeightChangeEvent weightChangeEvent = new WeightChangeEvent(ownerIdentifier, weightValue, issueComment, new Date(), PracticerWeightChangeMonitoringStory.VOLUNTARY_DECLARED_BY_PRACTICER);
			getApplicationContext().sendBroadcast(IntentFactory.getWeightChangeIntent(weightChangeEvent));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    Bundle bundle = getIntent().getExtras();
	    // Without extras, the title, comment, previous weight and owner all stay null.
	    if (bundle != null) {
	    	
	    	translationHelper = new TranslationCodeHelper(this);
	    	this.title = translationHelper.getTranslatedValue(weightValueModel.getLabelTranslationCode());
	    	if (weightValueModel.getIssueComment() != null) {
	    		this.issueComment = translationHelper.getTranslatedValueFromResourceNameCode(weightValueModel.getIssueComment());
	    	}
	    	
	    	WeightIssueEvent weightIssueEvent = bundle.getParcelable("WEIGHTISSUE_DESCRIBE");

	    	if (weightIssueEvent != null) {
	    		previousWeightValue = weightIssueEvent.getPreviousWeightValue();
	    		// -1.0 marks "no previous weight" and becomes null, so the form gets no prior
	    		// value; the weight card sends null when no weight is recorded yet.
	    		if (Double.valueOf(-1.0).equals(previousWeightValue)) {
	    			previousWeightValue = null;
	    		}
	    		ownerIdentifier = weightIssueEvent.getOwnerReferentialAccountTechnicalIdentifier();
	    	}
	    }

	}
	
	@Override
    protected void onPause() {
    	// The dialog is only discarded while it is showing; a hidden one is kept and shown again
    	// by onResume.
    	if (dialog != null && dialog.isShowing()) {
	    	dialog.dismiss();
	    	dialog = null;
    	}
        super.onPause();
    }
	
	@Override
    protected void onResume() {
        super.onResume();
		// Null on the first resume and after onPause has discarded the dialog.
		if (dialog == null) {
			showDialog(previousWeightValue);
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}
     }
}
