/*
 * Builds the pain-scale section for an objective, with one plot per level of the objective's
 * evaluation scale, marking the level that matches the current pain measure and the level that
 * matches the assessment before it. newInstance checks its inputs, gets the scale for the device
 * locale and inflates the section layout. For each level it asks createLevelPlot to build and flag
 * a plot, then adds the plot to the plot row. Plots flagged previous or current get a status text
 * and are collected, and addStatusTitles then places a title for each of them in the label row.
 * refreshOptionsMenu broadcasts an options-menu change for this section.
 */
package com.soldatro.application.player.goal.synthesis;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.application.player.PersonalGoalProvider;
import com.soldatro.application.player.core.event.OptionsMenuChangeEvent;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.application.player.widget.ObjectiveScaleItemTitle;
import com.soldatro.application.player.widget.ObjectiveScalePlot;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;
import com.soldatro.core.domain.model.monitoring.measure.MetricsScale;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ObjectiveAssessmentViewFactory extends UpdateObjectiveSectionFactory {

	
	/**
	 * Create level plot
	 */
	private ObjectiveScalePlot createLevelPlot(Integer levelPosition, String painLevelLabel, Integer positionUpTo, Integer positionDown, Context context, PersonalGoalProvider objectiveManager) throws IllegalArgumentException {
		
		ObjectiveScalePlot result = new ObjectiveScalePlot(context, levelPosition, positionUpTo, objectiveManager); 
		
		List<MeasurementIndicatorOfEffectivenessOfSolutionOfProblem> assessmentHistory = objectiveManager.getObjective().getAssessmentHistory();
		MeasurementIndicatorOfEffectivenessOfSolutionOfProblem previousSolutionMeasurement = null;
		
		// The previous measurement is the second-to-last history entry, so a history of zero or
		// one entries leaves it null and no plot is marked previous; with three entries it is
		// index 1.
		if(assessmentHistory != null && assessmentHistory.size() > 1){
			previousSolutionMeasurement = assessmentHistory.get(assessmentHistory.size()-2);
		}
		
		// A level is flagged previous only when its position equals the previous measurement's
		// pain level; a null pain level never matches.
		if (previousSolutionMeasurement != null && previousSolutionMeasurement.getPainLevel() != null && previousSolutionMeasurement.getPainLevel().equals(levelPosition)) {
			result.setPreviousStatus(true);
		}
		
		// The current flag comes from the objective's current pain measure, not from the last
		// history entry, so one plot can carry both flags.
		MeasurementIndicatorOfEffectivenessOfSolutionOfProblem currentStatusMeasurement = objectiveManager.getObjective().currentPainMeasure(); 
		
		if (currentStatusMeasurement != null && currentStatusMeasurement.getPainLevel() != null && currentStatusMeasurement.getPainLevel().equals(levelPosition)) {
			result.setCurrentStatus(true);
		}
		
		result.setPainLevelLabel(painLevelLabel);

		return result;
	}
	
	
	/**
	 * Add status title to relative layout
	 */
	private void addStatusTitles(List<ObjectiveScalePlot> statusPlots, ViewGroup titlesContainer, LayoutInflater inflater, Context context) {
		
		// These hold the titles of the previous and current plots, used after the loop to settle
		// overlap between the two status labels.
		ObjectiveScaleItemTitle currentStatusTitle = null;
		ObjectiveScaleItemTitle previousStatusTitle = null;
	
		if(statusPlots != null){
			
			for(ObjectiveScalePlot statusPlot : statusPlots) {
				// Plots whose status text is null or empty get no title at all.
				if(statusPlot.getStatusLabel() != null && !statusPlot.getStatusLabel().equals("")){
					ObjectiveScaleItemTitle title = new ObjectiveScaleItemTitle(context, statusPlot, inflater);
					
					// The previous flag is tested first, so a plot that is both previous and
					// current is held as the previous title and leaves the current title null,
					// which skips the hiding step below.
					if(statusPlot.isPreviousStatus()) {
						previousStatusTitle = title;
					} 
					else if(statusPlot.isCurrentStatus()) {
						currentStatusTitle = title;
					}
										
					titlesContainer.addView(title);
				}
			}
			
			// hide the status label of the lower one of two adjacent levels
			if(previousStatusTitle != null && currentStatusTitle != null) {
				
				Integer previousStatusLevelValue = previousStatusTitle.getLevelValue();
				Integer currentStatusLevelValue = currentStatusTitle.getLevelValue();
				
				if(previousStatusLevelValue != null && currentStatusLevelValue != null) {
					// Example: previous level 3 and current level 4 hide the previous title's
					// label; previous 4 and current 3 hide the current one; levels two or more
					// apart keep both labels.
					if (currentStatusLevelValue.intValue() == (previousStatusLevelValue.intValue() + 1) ) { // previous status label is lower
						previousStatusTitle.hideStatusLabel();
					}
					else if (previousStatusLevelValue.intValue() == (currentStatusLevelValue.intValue() + 1) ) { // current status label is lower
						currentStatusTitle.hideStatusLabel();
					}
				}
			}	
		}
	}

	@Override
	public View newInstance(Activity context, LayoutInflater inflater,
			ViewGroup container, PersonalGoalProvider objectiveManager)
			throws IllegalArgumentException {
		
		if(objectiveManager == null) {
			throw new IllegalArgumentException("The goal manager parameter must be defined !");
		}
		
		if(context == null) {
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
		
		if(inflater == null) {
			throw new IllegalArgumentException("The inflater parameter must be defined !");
		}
		
		
		// The scale is resolved for the device's configured locale; the section cannot be drawn
		// without one, so a null scale throws.
		MetricsScale evaluationScale = objectiveManager.getObjective().evaluatedBy(context.getResources().getConfiguration().locale);
		
		if(evaluationScale == null) {
			throw new IllegalArgumentException("Goal evaluation scale must be included !");
		}
		
		
		Integer positionUp = evaluationScale.maxLevelPosition();
		Integer positionDown = evaluationScale.minLevelPosition();
		
		// Inflated without attaching to the container, so the caller must add the returned view
		// itself.
		View painScaleImpl = inflater.inflate(R.layout.base_objective_pain_scale_section, container, false);
		LinearLayout painScaleContainer = (LinearLayout) painScaleImpl.findViewById(R.id.objective_pain_scale_container); 
		RelativeLayout painScaleLabelContainer = (RelativeLayout) painScaleImpl.findViewById(R.id.objective_pain_scale_label_container);
		

		Iterator<Map.Entry<Integer, Presentation>> levels = evaluationScale.getLevels().entrySet().iterator();
		List<ObjectiveScalePlot> statusPlots = new LinkedList<ObjectiveScalePlot>();
		String currentStatusLabelText = context.getResources().getString(R.string.objective_pain_scale_current_status);
		String previousStatusLabelText = context.getResources().getString(R.string.objective_pain_scale_previous_status);
		
		while(levels.hasNext()){
			Map.Entry<Integer, Presentation> level = levels.next();
			
			// Levels with a null key are skipped and get no plot.
			if(level.getKey() != null){
				ObjectiveScalePlot scalePlot = this.createLevelPlot(level.getKey(), level.getValue().getLabel(), positionUp, positionDown, context, objectiveManager);
						
				if(scalePlot.isPreviousStatus() || scalePlot.isCurrentStatus()) {
					statusPlots.add(scalePlot);
					
					// When a level is both current and previous, the current text is the one set.
					if(scalePlot.isCurrentStatus()) {
						scalePlot.setStatusLabel(currentStatusLabelText);
					}
					else if(scalePlot.isPreviousStatus()) {
						scalePlot.setStatusLabel(previousStatusLabelText);
					}
				}
				
				// Only the scale's two end positions, max and min, take this branch.
				Boolean withLabel = level.getKey().equals(positionUp);
				withLabel = withLabel || level.getKey().equals(positionDown); 
						
				if(withLabel) {
					scalePlot.setPainLevelLabel(level.getValue().getLabel());
				}
					
				painScaleContainer.addView(scalePlot);
			}
		}
		
		// Titles are added only after the loop, because the status flags and texts are set while
		// the plots are built.
		addStatusTitles(statusPlots, painScaleLabelContainer, inflater, context);
		
		return painScaleImpl;
	}


	/**
	 * Sends an options-menu change that clears the current menu and asks for the goal-synthesis
	 * menu with the status-assessment callback type; the intent comes from IntentFactory and goes
	 * out as a broadcast on the given context.
	 */
	@Override
	public void refreshOptionsMenu(Context context)
			throws IllegalArgumentException {
		
		if(context == null) {
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
		
		OptionsMenuChangeEvent event = new OptionsMenuChangeEvent();
		event.setOptionsMenuId(R.menu.base_goal_synthesis);
		event.setCallbackType(OptionsMenuChangeEvent.OptionsMenuCallbackType.OBJECTIVE_STATUS_ASSESSMENT);
		event.setClearOptionsMenu(true);
		
		context.sendBroadcast(IntentFactory.getOptionsMenuChangeIntent(event));
	}

}
