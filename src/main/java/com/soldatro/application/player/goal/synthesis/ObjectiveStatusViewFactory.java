/*
 * Builds the status section of a goal's synthesis: it inflates the status layout, applies the bold
 * face to the title and the standard face to the description, and, for a closed goal, picks an
 * icon, title and description that match its status. A goal whose status is null or targeted keeps
 * whatever the layout shows. refreshOptionsMenu broadcasts a request that only clears the options
 * menu.
 */
package com.soldatro.application.player.goal.synthesis;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.application.player.PersonalGoalProvider;
import com.soldatro.application.player.core.event.OptionsMenuChangeEvent;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.goals.GoalStatus;

public class ObjectiveStatusViewFactory extends UpdateObjectiveSectionFactory {

	@Override
	public View newInstance(Activity context, LayoutInflater inflater,
			ViewGroup container, PersonalGoalProvider objectiveManager) throws IllegalArgumentException {
		
		if(objectiveManager == null) {
			throw new IllegalArgumentException("The goal manager parameter must be defined !");
		}
		
		if(context == null) {
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
			
		if(inflater == null) {
			throw new IllegalArgumentException("The inflater parameter must be defined !");
		}
		
		View objectiveStatusImpl = inflater.inflate(R.layout.goal_synthesis_status, container, false);
	
		// Both typefaces are fetched through TypeFaceHelper with the activity as context.
		Typeface boldFace = TypeFaceHelper.getHelveticaNeueBold(context);
		Typeface standardFace = TypeFaceHelper.getHelveticaNeueStandard(context);
		
		ImageView statusIcon = (ImageView) objectiveStatusImpl.findViewById(R.id.objective_status_icon);
		TextView statusTitle = (TextView) objectiveStatusImpl.findViewById(R.id.objective_status_title);
		statusTitle.setTypeface(boldFace);
		TextView statusDescription = (TextView) objectiveStatusImpl.findViewById(R.id.objective_status_description);
		statusDescription.setTypeface(standardFace);
		
		
		// A null or targeted status skips every change, so the layout's own icon and texts stay.
		if(objectiveManager.getObjective().getStatus() != null && objectiveManager.getObjective().getStatus() != GoalStatus.TARGETED_STATE) {
			
			// set the status icon, title and description
			int statusIconId = -1;
			int statusTitleId = -1;
			int statusDescriptionId = -1;
			
			if(objectiveManager.getObjective().getStatus() == GoalStatus.ACHIEVED_STATE) {
				statusIconId = R.drawable.ic_success_base;
				statusTitleId = R.string.objective_status_title_achieved;
				statusDescriptionId = R.string.objective_status_description_achieved;
			}
			else if(objectiveManager.getObjective().getStatus() == GoalStatus.DESERTED_STATE) {
				statusIconId = R.drawable.ic_fail_base;
				statusTitleId = R.string.objective_status_title_deserted;
				statusDescriptionId = R.string.objective_status_description_deserted;
			}
			else if(objectiveManager.getObjective().getStatus() == GoalStatus.PARTIALLY_ACHIEVED_STATE) {
				statusIconId = R.drawable.ic_partially_base;
				statusTitleId = R.string.objective_status_title_partially_achieved;
				statusDescriptionId = R.string.objective_status_description_partially_achieved;
			}
			
			// Each view is set only when a resource was chosen and the layout contains that view,
			// so the three updates do not depend on one another.
			if(statusIconId != -1 && statusIcon != null) { // for this status we have an icon
				statusIcon.setImageResource(statusIconId);
			}
			
			if(statusTitleId != -1 && statusTitle != null) { // for this status we have a title
				statusTitle.setText(statusTitleId);
			}
			
			if(statusDescriptionId != -1 && statusDescription != null) { // for this status we have a description
				statusDescription.setText(statusDescriptionId);
			}
		}
		
		return objectiveStatusImpl;
	}
	
	@Override
	public void refreshOptionsMenu(Context context)
			throws IllegalArgumentException {
		
		if(context == null) {
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
		
		OptionsMenuChangeEvent event = new OptionsMenuChangeEvent();
		// No menu id or callback type is set, so the event only asks for the menu to be cleared.
		event.setClearOptionsMenu(true);
		
		context.sendBroadcast(IntentFactory.getOptionsMenuChangeIntent(event));
	}

}
