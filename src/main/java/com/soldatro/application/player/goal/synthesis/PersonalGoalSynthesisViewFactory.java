/*
 * Picks the synthesis view for a goal's type: a TrainingGoal gets a TrainingGoalSynthesisView, and
 * any other type, HumanGoal included, ends in an IllegalArgumentException.
 */
package com.soldatro.application.player.goal.synthesis;

import android.app.Activity;

import com.soldatro.application.player.PersonalGoalProvider;
import com.soldatro.core.domain.model.goals.HumanGoal;
import com.soldatro.core.domain.model.goals.TrainingGoal;

public class PersonalGoalSynthesisViewFactory {


	public PersonalGoalSynthesisView create(Activity context, PersonalGoalProvider objectiveManager) throws IllegalArgumentException {
    	
    	// The manager is used without a null check, so callers must pass a non-null one.
    	if(objectiveManager.getObjective() instanceof TrainingGoal) {
    		return new TrainingGoalSynthesisView(context, objectiveManager);
    	}
    	else if(objectiveManager.getObjective() instanceof HumanGoal) {
    	   
    	}
    	
    	throw new IllegalArgumentException("Not supported goal type !");
	}
    
    
}
