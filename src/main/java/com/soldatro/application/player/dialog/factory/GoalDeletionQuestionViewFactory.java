/*
 * Builds the answer buttons for a dialog asking why a personal goal is being deleted. getChoices
 * dispatches on the subject's type. For a training goal, each inflated button broadcasts a
 * PersonalGoalDeletionEvent carrying its own cause when clicked, and its click handler does
 * nothing else.
 */
package com.soldatro.application.player.dialog.factory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.application.player.core.event.PersonalGoalDeletionEvent;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.goals.HumanGoal;
import com.soldatro.core.domain.model.goals.PersonalGoal;
import com.soldatro.core.domain.model.goals.TrainingGoal;

import java.util.ArrayList;
import java.util.List;

/**
 * Value factory for the goal deletion cause component of a dialog
 * 
 */
public class GoalDeletionQuestionViewFactory extends DialogQuestionViewFactory {

	public GoalDeletionQuestionViewFactory(Context context) throws IllegalArgumentException {
		super(context);
	}
	
	private Button[] buildHumanGoalChoices(final HumanGoal goal) {

		Button[] choices = null;

		return choices;
	}

	/**
	 * Returns null for a null goal. Otherwise it returns success and partial success buttons,
	 * followed by a give-up button only when the goal cannot be considered achieved, so the array
	 * holds two or three buttons in that order.
	 */
	@SuppressLint("InflateParams")
	private Button[] buildTrainingGoalChoices(final TrainingGoal goal) {

		Button[] choices = null;
		
		if (goal != null) {
			List<Button> buttons = new ArrayList<Button>();
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			// One bold typeface is shared by all the buttons.
			Typeface font = TypeFaceHelper.getHelveticaNeueBold(getContext());
			
			// Buttons are inflated without a parent, which the SuppressLint annotation on this
			// method covers, so they come back unattached for the caller to place.
			Button isSuccess = (Button)inflater.inflate(R.layout.goal_deletion_choice_success, null);
			isSuccess.setText(R.string.goal_deletion_success);
			isSuccess.setTypeface(font);
			isSuccess.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Each listener captures the goal, so a click reports the goal these buttons
					// were built for.
					PersonalGoalDeletionEvent event = new PersonalGoalDeletionEvent(goal);
					event.setWhy(PersonalGoalDeletionEvent.Cause.AchievedWithSuccess);
					getContext().sendBroadcast(IntentFactory.getGoalDeletionIntent(event));
				}
			});
			buttons.add(isSuccess);
			Button hasPartiallySuceeded = (Button)inflater.inflate(R.layout.goal_deletion_choice_partial_success, null);
			hasPartiallySuceeded.setText(R.string.goal_deletion_partial_success);
			hasPartiallySuceeded.setTypeface(font);
			hasPartiallySuceeded.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					PersonalGoalDeletionEvent event = new PersonalGoalDeletionEvent(goal);
					event.setWhy(PersonalGoalDeletionEvent.Cause.PartiallyAchieved);
					getContext().sendBroadcast(IntentFactory.getGoalDeletionIntent(event));
				}
			});
			buttons.add(hasPartiallySuceeded);
			
			if (!goal.canBeConsideredAchieved()) {
				// give up choice shown only if goal has not been achieved
				Button giveUpSuccess = (Button)inflater.inflate(R.layout.goal_deletion_choice_give_up_success, null);
				giveUpSuccess.setText(R.string.goal_deletion_give_up);
				giveUpSuccess.setTypeface(font);
				giveUpSuccess.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						PersonalGoalDeletionEvent event = new PersonalGoalDeletionEvent(goal);
						event.setWhy(PersonalGoalDeletionEvent.Cause.Abandoned);
						getContext().sendBroadcast(IntentFactory.getGoalDeletionIntent(event));
					}
				});
				buttons.add(giveUpSuccess);
			}
			
			choices = buttons.toArray(new Button[buttons.size()]);
		}
		
		return choices;
	}

	/**
	 * Returns null for a null subject or for one that is not a PersonalGoal; a TrainingGoal gets
	 * the buttons built above.
	 */
	public Button[] getChoices(Object subject){
		Button[] choices = null;

		if (subject != null
				&& PersonalGoal.class.isAssignableFrom(subject.getClass())) {
			if (subject instanceof TrainingGoal) {
				choices = this
						.buildTrainingGoalChoices((TrainingGoal) subject);
			} else if (subject instanceof HumanGoal) {
				choices = this.buildHumanGoalChoices((HumanGoal) subject);
			}
		}
		return choices;
	}

	/**
	 * Icon resource shown with the question; it does not depend on the subject.
	 */
	public int getSubjectImageResourceId() {
		return R.drawable.ic_goal_base;
	}
}
