package com.soldatro.application.player.training.debriefing.exercise.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.core.domain.model.training.ExerciseWithStretchingDTO;
import com.soldatro.core.util.TimeConverter;

/**
 * Exercises attributes for {@link ExerciseWithStretchingDTO} 
 *
 */
public class ExerciseWithStretchingDTOAttributesArrayAdapter extends ExerciseDTOAttributesArrayAdapter {
	
	/**
	 * Constructor 
	 * @param context the context
	 * @param parameters the exercise to display attributes
	 */
	public ExerciseWithStretchingDTOAttributesArrayAdapter(Context context, ExerciseWithStretchingDTO parameters) { 
		// The parameters are passed to the base adapter, which builds the common panels;
		// initGridButtons receives them back as its item.
		super(context,parameters);
	} 
	
	@Override
	protected void initGridButtons(Object item) {
		// The base panels must exist before the slot count is computed from views.size().
		super.initGridButtons(item);
		
		ExerciseWithStretchingDTO exerciseParameters = (ExerciseWithStretchingDTO)item;
		
		// Remaining grid slots after the base panels; each stretching panel below consumes one.
		int remainingButtonsCount = getResources().getInteger(R.integer.application_player_training_debriefing_exercise_parameters_max_buttons_count) - views.size();
		
		// ----------------------
		// BOUTON DE LA DUREE
		// ----------------------
		
		if (exerciseParameters.getExecutedDurationInMinutes() != null ) {
			
			SpannableStringBuilder labelBuffer = new SpannableStringBuilder();
			SpannableStringBuilder valueBuffer = new SpannableStringBuilder();
			
			// Texte du label
			labelBuffer.append(getResources().getString(R.string.Debriefing_exercises_panel_execution_duration_title_label));
			
			// Formattage de la durée par le minuteur, étant donner que nous l'avons en minutes, 
			// nous la repassons en valeur milliseconds
			long nbMilliSecondes = (long)(Math.abs(exerciseParameters.getExecutedDurationInMinutes()) * 60 * 1000);
			String chronoLabel = TimeConverter.formatChronometerDuration(nbMilliSecondes);
			
			// On "casse" le chrono
			Integer hours = null;
			Integer minutes = null;
			Integer seconds = null;
			
			// Three parts are read as h:m:s, and fewer as m or m:s.
			String[] chronoValues = chronoLabel.split(":");
			
			if (chronoValues.length > 2) {
				hours = Integer.valueOf(chronoValues[0]);
				minutes = Integer.valueOf(chronoValues[1]);
				seconds = Integer.valueOf(chronoValues[2]);
			}
			else { 
				minutes = Integer.valueOf(chronoValues[0]);
				if (chronoValues.length > 1) {
					seconds = Integer.valueOf(chronoValues[1]);
				}
			}
			
			// From one hour up, hours and zero-padded minutes are shown, and seconds are omitted.
			if (hours != null && hours >= 1) {
				// On a une ou plusieurs heures à indiquer
				
				if (hours==1) {
					labelBuffer.append(getResources().getString(R.string.Time_Hour_label));
				}
				else {
					labelBuffer.append(getResources().getString(R.string.Time_Hours_label));
				}
				
				// On indique le nombre d'heure
				valueBuffer.append(hours.toString());
				
				// Maintenant le nombre de minute si > 0
				if (minutes != null && minutes > 0) {
					valueBuffer.append(getResources().getString(R.string.Common_buttons_time_separator));
					if (minutes<=9) {
						valueBuffer.append("0");
					}
					valueBuffer.append(minutes.toString());
				}
			}
			else {
				// Below one hour, minutes and zero-padded seconds are shown, e.g. 3 min 4 s gives
				// "3" + separator + "04".
				if (minutes != null && minutes >= 1) {
					// On a une  ou plusieurs minutes à indiquer 
					
					if (minutes==1) {
						labelBuffer.append(getResources().getString(R.string.Time_Minute_label));
					}
					else {
						labelBuffer.append(getResources().getString(R.string.Time_Minutes_label));
					}
					
					// On indique le nombre de minute
					valueBuffer.append(minutes.toString());
					
					// Maintenant le nombre de seconde si > 0
					if (seconds != null && seconds > 0) {
						valueBuffer.append(getResources().getString(R.string.Common_buttons_time_separator));
						if (seconds<=9) {
							valueBuffer.append("0");
						}
						valueBuffer.append(seconds.toString());
					}
				}
				else {
					labelBuffer.append(getResources().getString(R.string.Time_Seconds_label));
					// On indique le nombre de seconde
					valueBuffer.append(seconds.toString());
				}
			}
			
			// Marqueur indiquant la conformité de l'exercice en conformité avec la série
			boolean isSerieConform = true;
			String notConformMessage = null;
			
			// On check la conformité avec la configuration
			if (exerciseParameters.getPlannedDurationInMinutes() != null && exerciseParameters.getPlannedDurationInMinutes().isInfinite()==false) {
				// Only executed strictly below planned is a shortfall; the comparison uses the
				// untruncated minute values, not the displayed ones.
				if (exerciseParameters.getPlannedDurationInMinutes().isNaN()==false && exerciseParameters.getExecutedDurationInMinutes().compareTo(exerciseParameters.getPlannedDurationInMinutes()) < 0) {
					isSerieConform = false;
					// The message states the planned value in minutes, whatever unit the displayed
					// value uses.
					notConformMessage = getResources().getString(
							R.string.Debriefing_exercises_panel_execution_duration_info_label, 
							exerciseParameters.getPlannedDurationInMinutes(),
							getResources().getString(R.string.Time_Minutes_label));
				}
				
			}

			
			// On crée le panneau correspondant
			views.add(
					buildPanel(labelBuffer.toString(),
							   valueBuffer.toString(),
							   null,
							   (isSerieConform==true) ? 0 : 1,
							   notConformMessage 
							   )
					);
			
			// On a consommé un emplacement
			remainingButtonsCount--;
		}
		
		// ----------------------------
		// BOUTON NIVEAU D'INTENSITE
		// ----------------------------
		if (exerciseParameters.getMaxHeartRateLevelPerformed() != null && exerciseParameters.getMaxHeartRateLevelPerformed().getBeatsPerMinuteCount() > 0) {
			SpannableStringBuilder labelBuffer = new SpannableStringBuilder();
			SpannableStringBuilder valueBuffer = new SpannableStringBuilder();
			
			// Texte du label
			labelBuffer.append(getResources().getString(R.string.Debriefing_exercises_stretching_panel_execution_intensity_max_hr_rate_title_label));
			
			// Valeur
			valueBuffer.append(getResources().getString(R.string.Debriefing_exercises_stretching_panel_execution_intensity_max_hr_rate_value_label, exerciseParameters.getMaxHeartRateLevelPerformed().getBeatsPerMinuteCount()));

			// Marqueur indiquant la conformité de l'exercice en conformité avec la série
			boolean isSerieConform = true;
			String notConformMessage = null;
			// The heart-rate unit is used both as the panel's unit text and inside the non-conform
			// message.
			String maxIntensityDescription = getResources().getString(R.string.heartrate_unit);
			
			// On check la conformité avec la configuration
			if (exerciseParameters.getMaxHeartRateLevelToMaintain() != null && exerciseParameters.getMaxHeartRateLevelPerformed().getBeatsPerMinuteCount() > exerciseParameters.getMaxHeartRateLevelToMaintain().getBeatsPerMinuteCount() ) {
				isSerieConform = false;
				notConformMessage = getResources().getString(R.string.Debriefing_exercises_stretching_panel_execution_intensity_max_hr_rate_info_label,
						 exerciseParameters.getMaxHeartRateLevelToMaintain().getBeatsPerMinuteCount(), maxIntensityDescription);
			}
			
			
			// On crée le panneau correspondant
			views.add(
					buildPanel(labelBuffer.toString(),
							   valueBuffer.toString(),
							   maxIntensityDescription,
							   (isSerieConform==true) ? 0 : 1,
							   notConformMessage 
							   )
					);
			
			// On a consommé un emplacement
			remainingButtonsCount--;
		}
		
		// Remplissage des vides s'il s'en rste 
		if (remainingButtonsCount >= 0) {
			for(int i=0; i <= remainingButtonsCount; i++) {
				TextView emptyPanel = new TextView(getContext());
				views.add(emptyPanel);
			}
		}
	}
}
