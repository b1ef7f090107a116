/*
 * Builds the history section of a goal's synthesis: it inflates the history layout and, when the
 * objective has an assessment history, adds a chart built from the goal manager. The chart is
 * redrawn each time the container's layout changes. refreshOptionsMenu broadcasts a request that
 * only clears the options menu.
 */
package com.soldatro.application.player.goal.synthesis;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.application.player.PersonalGoalProvider;
import com.soldatro.application.player.core.event.OptionsMenuChangeEvent;
import com.soldatro.application.player.goal.widget.ObjectiveHistoryChart;
import com.soldatro.application.player.utils.IntentFactory;

public class ObjectiveHistoryViewFactory extends UpdateObjectiveSectionFactory {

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
		
		LinearLayout objectiveHistoryImpl = (LinearLayout) inflater.inflate(R.layout.goal_synthesis_history, container, false);

		// An empty but non-null history still gets a chart; only a null history leaves the section
		// without one.
		if(objectiveManager.getObjective().getAssessmentHistory() != null) {
			final ObjectiveHistoryChart chartImpl = new ObjectiveHistoryChart(context, objectiveManager);
			objectiveHistoryImpl.addView(chartImpl);
			// The listener sits on the container, so any change in its bounds triggers a chart
			// redraw; chartImpl is final so the anonymous class can capture it.
			objectiveHistoryImpl.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
				
				@Override
				public void onLayoutChange(View v, int left, int top, int right,
						int bottom, int oldLeft, int oldTop, int oldRight,
						int oldBottom) {
					chartImpl.redrawScreen();
				}
			});
		}
			
		return objectiveHistoryImpl;
	}
	
	@Override
	public void refreshOptionsMenu(Context context)
			throws IllegalArgumentException {
		
		if(context == null) {
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
		
		// No menu id or callback type is set, so the event only asks for the menu to be cleared.
		OptionsMenuChangeEvent event = new OptionsMenuChangeEvent();
		event.setClearOptionsMenu(true);
		
		context.sendBroadcast(IntentFactory.getOptionsMenuChangeIntent(event));
	}

}
