/*
 * Fills the synthesis screen of a training goal with its label, its creation date, a target or
 * closing date, the problem icon and a progress bar that sets the current success level against
 * the scale's top level. The constructor keeps the goal manager, casts its objective and gets the
 * media persistence service. initComponents then looks up the views of the inflated layout and
 * applies typefaces. setValues uses those views without checks, so it must run after
 * initComponents. Each call of setValues reads the objective from the manager again, so it shows
 * the manager's latest goal.
 */
package com.soldatro.application.player.goal.synthesis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.application.player.PersonalGoalProvider;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.infrastructure.persistence.MediaPersistenceService;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.goals.GoalStatus;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;
import com.soldatro.core.domain.model.monitoring.measure.MetricsScale;
import com.soldatro.core.util.TimeConverter;
import com.soldatro.core.utils.ScreenHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TrainingGoalSynthesisView extends PersonalGoalSynthesisView {

	private static final long serialVersionUID = 1L;

	public TrainingGoalSynthesisView(Context context, PersonalGoalProvider goalManager) throws IllegalArgumentException {
		
		super(context);
			
		if(goalManager == null) {
			throw new IllegalArgumentException("The goal manager parameter must be defined !");
		}
		
		this.goalManager = goalManager;
		
		// Any failure in this block, whether a failed cast to TrainingGoal or an error getting the
		// media service, becomes the same IllegalArgumentException.
		try{
			this.objective = (TrainingGoal) this.goalManager.getObjective();
			mediaPS = ServiceFactory.getMediaPersistenceService(getContext());
		}
		catch(Exception e){
			throw new IllegalArgumentException("Goal type is not supported. Only TrainingGoal is supported by this view !");
		}
	}
	
	
	private PersonalGoalProvider goalManager;
	private TrainingGoal objective;
	private Typeface boldFace;
	private Typeface standardFace;
	private ProgressBar goalSolutionIndicatorStatus;
	private ImageView progressBarStartFlag;
	private ImageView progressBarEndFlag;
	private TextView label;
	private ImageView icon;
	private TextView targetedTitle;
	private TextView targetedAt;
	private TextView createdAt;
	private MediaPersistenceService mediaPS;
	
	
	
	/**
	 * Get date formatter
	 * @param locale
	 */
	private SimpleDateFormat getDateFormatter(Locale locale) {
		
		 // French locales get day-month-year order; every other language gets month, day, a comma,
		 // then year.
		 SimpleDateFormat result = new SimpleDateFormat("MMM d, yyyy",locale);
		
		 if(locale.getLanguage().equals(Locale.FRENCH.getLanguage())) {
			 result = new SimpleDateFormat("d MMM yyyy",locale);
		 }
		 
		 return result;
	}


	@Override
	public int viewResourceId() {
		return R.layout.goal_activity_synthesis_content;
	}


	@Override
	public void initComponents(View convertView) {
			
		// A null view leaves all view fields unset.
		if(convertView != null){
		
			// Typefaces are loaded once and reused on later calls.
			if(this.boldFace == null) {
				this.boldFace = TypeFaceHelper.getHelveticaNeueBold(convertView.getContext());
			}
			
			if(this.standardFace == null) {
				this.standardFace = TypeFaceHelper.getHelveticaNeueStandard(convertView.getContext());
			}
			
			this.label = (TextView) convertView.findViewById(R.id.goal_synthesis_label);
			label.setTypeface(this.boldFace);
			
			this.createdAt = (TextView) convertView.findViewById(R.id.goal_synthesis_created_at_value);
			createdAt.setTypeface(this.standardFace);
			
			this.targetedAt = (TextView) convertView.findViewById(R.id.goal_synthesis_targeted_at_value);
			targetedAt.setTypeface(this.standardFace);
			
			// The creation-date caption is styled but not kept, since setValues never changes it.
			TextView createdAtLabel = (TextView) convertView.findViewById(R.id.goal_synthesis_created_at);
			createdAtLabel.setTypeface(this.boldFace);
			
			this.targetedTitle = (TextView) convertView.findViewById(R.id.goal_synthesis_targeted_at);
			targetedTitle.setTypeface(this.boldFace);
			
			this.icon = (ImageView) convertView.findViewById(R.id.goal_synthesis_icon);
			
			this.goalSolutionIndicatorStatus = (ProgressBar) convertView.findViewById(R.id.goal_synthesis_solution_indicator_status);
			this.progressBarStartFlag = (ImageView) convertView.findViewById(R.id.goal_synthesis_solution_indicator_status_start);
			this.progressBarEndFlag = (ImageView) convertView.findViewById(R.id.goal_synthesis_solution_indicator_status_end);
		}
	}


	@Override
	public void setValues() {
		
		// Reading the objective again here picks up whatever goal the manager now holds, not only
		// the one from construction; the cast fails if that goal is no longer a TrainingGoal.
		this.objective = (TrainingGoal) this.goalManager.getObjective();
		label.setText(objective.getLabel());
		
		// Without a creation date the field keeps its layout text.
		if(this.objective.getCreatedAt() != null){
			createdAt.setText(this.getDateFormatter(this.getContext().getResources().getConfiguration().locale)
					.format(this.objective.getCreatedAt()));
		}
		
		Date targetedDate = this.objective.getTargetedDate();

			// Without an explicit target date the goal's initial target date is used.
			if (targetedDate == null) {
				targetedDate = this.objective.initialTargetedDate();
			}

		if (targetedDate != null) {
			Date now = TimeConverter.getNow();
			
			// Only a target date that is now or later is shown; a past one leaves the field as it
			// was, though a closed status below may still fill it with the closing date.
			if(targetedDate.after(now) || targetedDate.equals(now)){			
				targetedAt.setText(this.getDateFormatter(this.getContext().getResources().getConfiguration().locale)
						.format(targetedDate));
			}
		}
		
		// Everything below, the icon, the progress bar and the status title, is updated only when
		// the goal answers a problem to solve.
		if(objective.getResponseTo() != null && objective.getResponseTo().getProblemToSolve() != null){

		    if(objective.getResponseTo().getProblemToSolve().getOriginalReferential() != null){
		    	// The icon is looked up for the current screen density and locale; a null result
		    	// keeps whatever icon the view already had.
		    	Bitmap iconBitmap = this.mediaPS.findIcon(this.objective.getResponseTo().getProblemToSolve(), 
		    			ScreenHelper.getCurrentDensitySize(this.getContext().getResources()),
		    			this.getContext().getResources().getConfiguration().locale);
		    	
		    	if(iconBitmap != null) {
		    		this.icon.setImageBitmap(iconBitmap);
		    	}
		    }
		    
		    if(objective.getResponseTo().getProblemToSolve().getDescribe() != null && objective.getResponseTo().getProblemToSolve().getDescribe().getLabel() != null){
		    	this.icon.setContentDescription(objective.getResponseTo().getProblemToSolve().getDescribe().getLabel());
		    }
		    

			
		    MeasurementIndicatorOfEffectivenessOfSolutionOfProblem painLevel = this.objective.currentPainMeasure();
		    
		    // These defaults apply when there is no current measure: a bar of 10 steps at 0.
		    int maxProgress = 10; 
		    int actualProgress = 0;
		    
		    if(painLevel != null){    
			    
			    MetricsScale evaluationScale = painLevel.baseScale(this.getContext().getResources().getConfiguration().locale);
			    
			    if(evaluationScale != null) {
			    	maxProgress = evaluationScale.maxLevelPosition();
				}
			    
			    Integer successLevel = painLevel.successLevel();
			    
			    // Example: a scale top of 10 and a success level of 4 give a bar at 4 of 10, with
			    // the start flag on and the end flag off; a null, zero or negative level keeps 0.
			    if(successLevel != null && successLevel > 0) {
			    	actualProgress = successLevel;
			    }
		    }
		    
		    
		    // An achieved goal shows a full bar whatever the measured level, which always puts the
		    // end flag at level 1.
		    if(this.objective.getStatus() == GoalStatus.ACHIEVED_STATE) {
		    	actualProgress = maxProgress;
		    }
		    
		    
		    // The flags switch image level: the start flag turns on with any progress, and the end
		    // flag turns on once progress reaches the maximum.
		    if(actualProgress > 0) {
		    	this.progressBarStartFlag.setImageLevel(1);
		    }
		    else {
		    	this.progressBarStartFlag.setImageLevel(0);
		    }
		    
		    if(actualProgress >= maxProgress) {
		    	this.progressBarEndFlag.setImageLevel(1);
		    }
		    else {
		    	this.progressBarEndFlag.setImageLevel(0);
		    }
		    

		    
		    this.goalSolutionIndicatorStatus.setMax(maxProgress);
		    this.goalSolutionIndicatorStatus.setProgress(actualProgress);
		    
		    
		    // For a closed goal, the targeted caption and date are replaced by the status title
		    // and the closing date, falling back to the last modification date.
		    if(this.objective.getStatus() != null && this.objective.getStatus() != GoalStatus.TARGETED_STATE) {
		    	
		    	boolean showTitle = false;
		    	
		    	if(this.objective.getStatus() ==  GoalStatus.ACHIEVED_STATE) {
		    		targetedTitle.setText(R.string.goal_status_title_achieved);
		    		showTitle = true;
		    	}
		    	else if(this.objective.getStatus() ==  GoalStatus.DESERTED_STATE) {
		    		targetedTitle.setText(R.string.goal_status_title_deserted);
		    		showTitle = true;
		    	}
		    	else if(this.objective.getStatus() ==  GoalStatus.PARTIALLY_ACHIEVED_STATE) {
		    		targetedTitle.setText(R.string.goal_status_title_partially_achieved);
		    		showTitle = true;
		    	}
		    	
		    	if(showTitle) {
		    		Date statusDate = this.objective.getClosedAt();

		    		if(statusDate == null) {
		    			statusDate = this.objective.getLastModified();
		    		}
		    		
		    		if(statusDate != null){
		    			targetedAt.setText(this.getDateFormatter(this.getContext().getResources().getConfiguration().locale)
									.format(statusDate));
		    		}
		    	}
		    }
		}
	}

}
