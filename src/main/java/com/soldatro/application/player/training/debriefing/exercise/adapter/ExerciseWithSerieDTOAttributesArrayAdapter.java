package com.soldatro.application.player.training.debriefing.exercise.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.aldebex.soldatro.core.utils.rendering.DifficultyLevelRendering;
import com.aldebex.soldatro.core.utils.rendering.WeightRendering;
import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.core.domain.model.training.ExerciseSerieDTO;
import com.soldatro.core.domain.model.training.ExerciseWithSerieDTO;
import com.soldatro.core.util.TimeConverter;

/**
 * Exercises attributes for {@link ExerciseWithSerieDTO} 
 *
 */
public class ExerciseWithSerieDTOAttributesArrayAdapter extends ExerciseDTOAttributesArrayAdapter {
	
	/**
	 * Constructor 
	 * @param context the context
	 * @param parameters the exercise to display attributes
	 */
	public ExerciseWithSerieDTOAttributesArrayAdapter(Context context, ExerciseWithSerieDTO parameters) { 
		super(context,parameters);
	} 
	
	@Override
	public int getPanelsContainerResourceId() { 
		// Multi-series exercises use a panel container layout distinct from the base adapter's, so
		// that per-series views can sit in the grid.
		return R.layout.fm2_core_training_debriefing_parts_exercise_details_content_panels_with_series;
	}
	
	@SuppressLint("InflateParams")
	private View createSerieView(final ExerciseSerieDTO serie,Integer serieNumber) throws IllegalArgumentException {

		if (serie == null)
			throw new IllegalArgumentException("Exercise parameter must be defined !");
		  
		// A null parent is passed on purpose because the panel is added to the grid later; the
		// lint warning is suppressed for that reason.
		final View seriePanelView = getInflater().inflate(
				R.layout.fm2_core_training_debriefing_parts_exercise_details_content_panels_with_series_panel,null);
		
		// The panel stays non-clickable unless a shortfall below attaches a listener to explain
		// it.
		seriePanelView.setClickable(false);
		
		TextView titleLabel = (TextView)seriePanelView.findViewById(R.id.libelle_serie_id);
		titleLabel.setTypeface(boldTypeface);
		titleLabel.setText(getResources().getString(R.string.Debriefing_exercises_series_panel_popup_serie_title_base_label,serieNumber)
				.toUpperCase(getResources().getConfiguration().locale));
		
		// On initie le marqueur indiquant si la série est valide où pas
		boolean hasRepeatCountValid = true;
		
		// Without an executed repeat count, the repeat fields keep their layout defaults and the
		// series counts as valid for repeats.
		if (serie.getExecutedRepeatsCount() != null) {
			// --------
			// REPETES
			// --------
			
			// Label
			TextView repeatLabel = (TextView)seriePanelView.findViewById(R.id.libelle_repetes_id);
			repeatLabel.setTypeface(standardTypeface);
			
			// Nombre de Répétés exécutés
			TextView repeatExecutedCountText = (TextView)seriePanelView.findViewById(R.id.description_repetes_id);
			repeatExecutedCountText.setTypeface(boldTypeface);
			SpannableStringBuilder valueWriterBuffer = new SpannableStringBuilder();
			valueWriterBuffer.append(serie.getExecutedRepeatsCount().toString());
			repeatExecutedCountText.setText(valueWriterBuffer.toString());
			
			// A missing target never marks the series invalid; only executed strictly below target
			// does, so meeting the target exactly is valid.
			if (serie.getToExecuteRepeatsCount()!=null &&
				serie.getExecutedRepeatsCount().compareTo(serie.getToExecuteRepeatsCount()) < 0) {
				
				// On marque que la série n'est pas valide
				hasRepeatCountValid = false;
				
				// On marque en rouge 
				titleLabel.getBackground().setLevel(1);
				// Both the title and the description background switch to drawable level 1 so that
				// the whole panel shows the shortfall.
				seriePanelView.findViewById(R.id.description_serie_id).getBackground().setLevel(1);
				
				// On affiche une popup si on clique
				seriePanelView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Toast.makeText(getContext(),
								getResources().getString(R.string.Debriefing_exercises_series_panel_popup_serie_repetes_info_label,
										serie.getToExecuteRepeatsCount()), Toast.LENGTH_LONG).show();
					}
				});

				
			}
			else hasRepeatCountValid = true;
		}
		
		
		// ---------------------------
		// CHARGE APPLIQUE ou POIDSS
		// ---------------------------
		
		if (serie.getAppliedWeight() != null && serie.getAppliedWeight().getWeightValue() != null) {
			
			// Le poids appliqué 
			TextView weightValueLabel = (TextView)seriePanelView.findViewById(R.id.description_poids_id);
			weightValueLabel.setTypeface(boldTypeface);
			weightValueLabel.setText(getResources().getString(R.string.Debriefing_exercises_series_panel_weight_applied_value_format_label,
					serie.getAppliedWeight().getWeightValue()));

			// Unité
			try {
				// WeightRendering or the resource lookup may throw for an unknown unit. The catch
				// below then skips the unit label and the weight check, but the weight value set
				// above stays displayed.
				String weightUnitDescription = getResources().getString(WeightRendering.getResourceLabelId(serie.getAppliedWeight().getUnit()));
				TextView weightUnitLabel = (TextView)seriePanelView.findViewById(R.id.libelle_poids_id);
				weightUnitLabel.setTypeface(standardTypeface);
				weightUnitLabel.setText(getResources().getString(R.string.Debriefing_exercises_series_panel_weight_applied_title_label,
						weightUnitDescription).toUpperCase(getResources().getConfiguration().locale));
				
				// Marqueur indiquant que le poids est porteur d'information, donc correct
				weightUnitLabel.setVisibility(View.VISIBLE);
				
				// ----------------------------------------------
				// VALIDE LES POIDSS
				// ---------------------------------------------
				
				// Si le poids est NOK, on indique la différence
				if (serie.getToApplyWeight() !=null && 
					serie.getToApplyWeight().getWeightValue() !=null &&
					serie.getAppliedWeight().getWeightValue().compareTo(serie.getToApplyWeight().getWeightValue()) < 0) {
					
					// On marque en rouge 
					titleLabel.getBackground().setLevel(1);
					// This listener replaces any repeat-only listener set earlier, so the weight
					// check must run after the repeat check to pick the combined message.
					seriePanelView.findViewById(R.id.description_serie_id).getBackground().setLevel(1);
					
					// Si les répétées indiquaient également une erreur
					if (hasRepeatCountValid == false) {
						
						// On affiche la popup dédiée aux deux manques
						seriePanelView.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Toast.makeText(getContext(),
										getResources().getString(R.string.Debriefing_exercises_series_panel_popup_serie_weight_and_repeat_info_label,
												serie.getToExecuteRepeatsCount(),
												serie.getToApplyWeight().getWeightValue(),
												getResources().getString(WeightRendering.getResourceLabelId(serie.getToApplyWeight().getUnit()))
												.toUpperCase(getResources().getConfiguration().locale)), Toast.LENGTH_LONG).show();
							}
						});
					}
					else {
						// Les répètes sont correctes, on affiche que le problème se situe sur le poids
						seriePanelView.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Toast.makeText(getContext(),
										getResources().getString(R.string.Debriefing_exercises_series_panel_popup_serie_weight_info_label,
												serie.getToApplyWeight().getWeightValue(),
												getResources().getString(WeightRendering.getResourceLabelId(serie.getToApplyWeight().getUnit()))
												.toUpperCase(getResources().getConfiguration().locale)), Toast.LENGTH_LONG).show();
							}
						});
					}
				}
			}
			catch(Exception ex) {
				// On ignore simplement 
			}
		}
		
		// On retourne la série 
		return seriePanelView;
	}
	
	/**
	 * Empty filler panels are created without a parent, hence the suppressed inflate warning.
	 */
	@SuppressLint("InflateParams")
	@Override
	protected void initGridButtons(Object item) {
		// The base panels are added first; the slot count below subtracts them, so this call must
		// stay before the computation.
		super.initGridButtons(item);
		
		ExerciseWithSerieDTO exerciseParameters = (ExerciseWithSerieDTO)item;
		
		// Slots left in the grid after the base panels, e.g. a max of 6 with 2 base panels leaves
		// 4. Each panel added here decrements it.
		int remainingButtonsCount = getResources().getInteger(R.integer.application_player_training_debriefing_exercise_parameters_max_buttons_count) - views.size();
		
		// ----------------------
		// BOUTON DE LA DUREE
		// ----------------------
		
		if (exerciseParameters.getTotalConsumedDurationInMinutes() != null && exerciseParameters.getTotalConsumedDurationInMinutes() > 0.0) {
			
			SpannableStringBuilder labelBuffer = new SpannableStringBuilder();
			SpannableStringBuilder valueBuffer = new SpannableStringBuilder();
			
			// Texte du label
			labelBuffer.append(getResources().getString(R.string.Debriefing_exercises_panel_execution_duration_title_label));
			
			// Formattage de la durée par le minuteur, étant donner que nous l'avons en minutes, 
			// nous la repassons en valeur milliseconds
			long nbMilliSecondes = (long)(Math.abs(exerciseParameters.getTotalConsumedDurationInMinutes()) * 60 * 1000);
			String chronoLabel = TimeConverter.formatChronometerDuration(nbMilliSecondes);
			
			// On "casse" le chrono
			Integer hours = null;
			Integer minutes = null;
			Integer seconds = null;
			
			// The chronometer text is split on ":"; three parts are read as h:m:s, and fewer as m
			// or m:s.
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
			
			// From one hour up, the value shows hours plus zero-padded minutes, e.g. parts 1, 5, 0
			// give "1" + separator + "05". Seconds are dropped.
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
					// Values 0 to 9 get a leading zero so the part after the separator is always
					// two digits.
					if (minutes<=9) {
						valueBuffer.append("0");
					}
					valueBuffer.append(minutes.toString());
				}
			}
			else {
				// Below one hour, minutes with optional padded seconds are shown, e.g. 2 min 7 s
				// gives "2" + separator + "07".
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
					// Under one minute, only the seconds are shown.
					labelBuffer.append(getResources().getString(R.string.Time_Seconds_label));
					// On indique le nombre de seconde
					valueBuffer.append(seconds.toString());
				}
			}
			
			// On crée le panneau correspondant
			views.add(
					buildPanel(labelBuffer.toString(),
							   valueBuffer.toString(),
							   null,
							   null,
							   null
							   )
					);
			
			// On a consommé un emplacement
			remainingButtonsCount--;
		}
		
		// ----------------------------
		// BOUTON NOMBRE DE SERIES
		// ----------------------------
		if (exerciseParameters.getManagedSeries() != null) {
			// The size of the managed series decides the layout: one series is spread over
			// separate panels, while several get one series view each. An empty collection adds
			// nothing here.
			Integer seriesCount = exerciseParameters.getManagedSeries().size();
			Integer executedSeriesCount = exerciseParameters.getExecutedSeriesQuantity();
			
			// --------------
			// SERIE UNIQUE
			// --------------
			if (seriesCount == 1) {
				SpannableStringBuilder labelBuffer = new SpannableStringBuilder();
				SpannableStringBuilder valueBuffer = new SpannableStringBuilder();
				// The single element is cast to ExerciseSerieDTO; any other element type fails
				// here.
				final ExerciseSerieDTO firstSerie = exerciseParameters.getManagedSeries().iterator().next();
				
				// Marqueur indiquant le match des séries 
				boolean isSerieConform = true;
				String notConformMessage = null;
				
				// Texte du label
				labelBuffer.append(getResources().getString(R.string.Debriefing_exercises_panel_execution_series_count_title_label));
				
				// Marqueur indiquant la conformité de l'exercice en conformité avec la série
				if (exerciseParameters.getToExecuteSeriesQuantity() != null && executedSeriesCount.compareTo(exerciseParameters.getToExecuteSeriesQuantity()) < 0) {
					isSerieConform = false;
					notConformMessage = getResources().getString(
							R.string.Debriefing_exercises_panel_execution_series_count_info_label, exerciseParameters.getToExecuteSeriesQuantity());
				}
				
				// Valeur
				valueBuffer.append(executedSeriesCount.toString());
				
				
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

				// ----------------------------------------
				// NOMBRE DE REPETES POUR LA SERIE UNIQUE
				// ----------------------------------------
				if (firstSerie.getExecutedRepeatsCount() != null) {
					// The buffers and conformity flags are reset so that no state leaks from the
					// series count panel.
					labelBuffer = new SpannableStringBuilder();
					valueBuffer = new SpannableStringBuilder();
					isSerieConform = true;
					notConformMessage  = null;
					
					// Texte du label
					labelBuffer.append(getResources().getString(R.string.Debriefing_exercises_panel_execution_repeats_count_title_label));
					
					// On vérifie que le nombre est positif 
					Integer executedRepeatsCount = (firstSerie.getExecutedRepeatsCount() < 0) ? 0 : firstSerie.getExecutedRepeatsCount();

					// Marqueur indiquant la conformité de l'exercice en conformité avec la série

					if (firstSerie.getToExecuteRepeatsCount() != null && 
						Double.isInfinite(firstSerie.getToExecuteRepeatsCount()) == false && Double.isNaN(firstSerie.getToExecuteRepeatsCount()) == false &&
						firstSerie.getExecutedRepeatsCount().compareTo(firstSerie.getToExecuteRepeatsCount()) < 0) {
						isSerieConform = false;
						notConformMessage = getResources().getString(
								R.string.Debriefing_exercises_series_panel_popup_serie_repetes_info_label, firstSerie.getToExecuteRepeatsCount());
					}
					
					// Valeur
					valueBuffer.append(executedRepeatsCount.toString());
					
					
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
				
				// ---------------------------------------
				// POIDS APPLIQUE POUR LA SERIE UNIQUE
				// ---------------------------------------
				if (firstSerie.getAppliedWeight() != null && firstSerie.getAppliedWeight().getWeightValue() != null &&
					firstSerie.getAppliedWeight().getWeightValue() >= 0) {
					
					// The state is reset again for the weight panel; a negative applied weight
					// skips this panel entirely.
					labelBuffer = new SpannableStringBuilder();
					valueBuffer = new SpannableStringBuilder();
					isSerieConform = true;
					notConformMessage  = null;
					
					// Unité du poids
					String weightUnitDescription = null ;
					
					// Texte du label
					labelBuffer.append(getResources().getString(R.string.Debriefing_exercises_series_panel_weight_applied_label));
					
					// Valeur
					valueBuffer.append(getResources().getString(R.string.Debriefing_exercises_series_panel_weight_applied_value_format_label, firstSerie.getAppliedWeight().getWeightValue()));

					
					// Unité
					try {
						// If the unit lookup fails, weightUnitDescription stays null and the panel
						// and message get a null unit.
						weightUnitDescription = getResources().getString(WeightRendering.getResourceLabelId(firstSerie.getAppliedWeight().getUnit()));
						weightUnitDescription = getResources().getString(R.string.Debriefing_exercises_series_panel_weight_applied_title_label,
								weightUnitDescription).toUpperCase(getResources().getConfiguration().locale);

					}
					catch(Exception ex) {
						// On ignore simplement 
					}
					
					// Marqueur indiquant la conformité de l'exercice en conformité avec la série et le poids
					if (firstSerie.getToApplyWeight() !=null && 
							firstSerie.getToApplyWeight().getWeightValue() !=null &&
							firstSerie.getAppliedWeight().getWeightValue().compareTo(firstSerie.getToApplyWeight().getWeightValue()) < 0) {
						isSerieConform = false;
						// This reuses the combined weight-and-repeat message, so the target repeat
						// count appears even when only the weight is short.
						notConformMessage = getResources().getString(
								R.string.Debriefing_exercises_series_panel_popup_serie_weight_and_repeat_info_label,
								firstSerie.getToExecuteRepeatsCount(),
								firstSerie.getToApplyWeight().getWeightValue(), weightUnitDescription );
					}
					
					// On crée le panneau correspondant
					views.add(
							buildPanel(labelBuffer.toString(),
									   valueBuffer.toString(),
									   weightUnitDescription,
									   (isSerieConform==true) ? 0 : 1,
									   notConformMessage 
									   )
							); 
					// On a consommé un emplacement
					remainingButtonsCount--;
					
				}
				
				// -----------------------------
				// NIVEAU DE DIFFICULTE SENTI
				// -----------------------------
				if (exerciseParameters.getFeeledDifficultyLevel() != null) {
					labelBuffer = new SpannableStringBuilder();
					valueBuffer = new SpannableStringBuilder();
					// The difficulty panel is never marked non-conform; its level is always 0.
					notConformMessage  = null;
					
					// Texte du label
					labelBuffer.append(getResources().getString(R.string.Debriefing_exercises_panel_execution_feeled_effort_level_title_label));
					
					// Valeur
					valueBuffer.append(getResources().getString(
							DifficultyLevelRendering.getResourceLabelId(exerciseParameters.getFeeledDifficultyLevel())
							 ).toLowerCase(getResources().getConfiguration().locale));

					// On crée le panneau correspondant
					views.add(
							buildPanel(labelBuffer.toString(),
									   valueBuffer.toString(),
									   null,
									   0,
									   notConformMessage 
									   )
							);
					// On a consommé un emplacement
					remainingButtonsCount--;

				}
			}
			else if (seriesCount > 1) {
				
				// Numéro de la série
				int serieNumber=1;
				
				// On garde la séquence dans l'ordre reçu, mais traitement d'affichage particulier.
				for(final ExerciseSerieDTO serie : exerciseParameters.getManagedSeries()) {
					// Each series view takes one slot, so many series can drive
					// remainingButtonsCount negative, and then no fillers are added.
					views.add(createSerieView(serie, serieNumber));
					// On a consommé un emplacement
					remainingButtonsCount--;
					// Série Suivante
					serieNumber++;
				}
			}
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
