/*
 * Builds the row of small summary buttons for a training session debriefing. initGridButtons
 * receives the debriefing as an Object, downcasts it, and appends buttons to the inherited views
 * list in a fixed order: physical feeling, difficulty, health problems, weight, body measures,
 * health diagnosis, BMI, body fat, maximum heart rate, then stiffness or curvature report. The
 * weight, body measures and health diagnosis buttons are added every time, and the rest only when
 * their data is present. Three button layouts mark status (normal, warning, alert): buttons that
 * only display a value are set non-clickable, and most others show a toast when tapped.
 */
package com.soldatro.application.player.training.debriefing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.aldebex.soldatro.core.utils.rendering.DifficultyLevelRendering;
import com.aldebex.soldatro.core.utils.rendering.HealthProblemRendering;
import com.aldebex.soldatro.core.utils.rendering.PhysicalFeelingRendering;
import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.application.player.training.debriefing.exercise.GenericGridButtonsArrayAdapter;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.monitoring.measure.IntensityLevelDTO;
import com.soldatro.core.domain.model.monitoring.measure.MuscleGroupStiffnessFeelingDTO;
import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO;
import com.soldatro.core.domain.model.profiling.health.HealthProblemDTO;

import java.util.List;

public class MeasuresArrayAdapter extends GenericGridButtonsArrayAdapter {

    /**
     * The debriefing is handed to the GenericGridButtonsArrayAdapter constructor; initGridButtons
     * later receives it as an Object and casts it back.
     */
    public MeasuresArrayAdapter(Context context, TrainingSessionDebriefingDTO debriefing) {
        super(context, debriefing);
    }


    /**
     * Builds the health problems button text; a null list gives an empty string. Within each
     * problem, a non-null resolved value takes priority over notified, and a problem with neither
     * is not counted but still adds to the total.
     */
    private String summarizeHealthProblems(List<HealthProblemDTO> healthProblems) {

        SpannableStringBuilder buffer = new SpannableStringBuilder();

        if ( healthProblems != null ) {
            int healthProblemCount = healthProblems.size();
            int notifiedCount = 0;
            int resolvedCount = 0;

            // With exactly one problem, its resolved or notified title is used with no count; if
            // both values are null the text stays empty.
            if ( healthProblemCount == 1 ) {

                HealthProblemDTO firstHealthProblem = healthProblems.iterator().next();
                if ( firstHealthProblem.getResolved() != null ) {
                    buffer.append(getResources().getString(R.string.training_debriefing_sections_measures_practicer_resolved_health_and_injury_title));
                }
                else if ( firstHealthProblem.getNotified() != null ) {
                    buffer.append(getResources().getString(R.string.training_debriefing_sections_measures_practicer_notified_health_and_injury_title));
                }

            }
            else {
                //multi case
                for ( HealthProblemDTO healthProblem : healthProblems ) {

                    if ( healthProblem.getResolved() != null ) {
                        resolvedCount += 1;
                    }
                    else if ( healthProblem.getNotified() != null ) {
                        notifiedCount += 1;
                    }

                }

                // The resolved title is chosen only when nothing is notified. For example, 3
                // problems with 2 resolved and 1 notified give the notified title with 3. An empty
                // list also lands in this branch and gives the notified title with 0.
                if ( resolvedCount > 0 && notifiedCount == 0 ) {
                    buffer.append(getResources().getString(R.string.training_debriefing_sections_measures_practicer_mixed_resolved_health_and_injuries_title, healthProblemCount));
                }
                else {
                    buffer.append(getResources().getString(R.string.training_debriefing_sections_measures_practicer_mixed_notified_health_and_injuries_title, healthProblemCount));
                }
            }
        }


        return buffer.toString();
    }

    /**
     * The object must be a TrainingSessionDebriefingDTO with a non-null executed training, or the
     * cast or the first getter call throws. The order of the views.add calls sets the order of the
     * buttons.
     */
    @Override
    @SuppressLint("InflateParams")
    protected void initGridButtons(Object object) {

        //Downcast debriefing parameter
        final TrainingSessionDebriefingDTO debriefing = (TrainingSessionDebriefingDTO)object;

        //Fonts
        Typeface standardFontFace = TypeFaceHelper.getHelveticaNeueStandard(getContext());

        //Treatment start here: perform physical feeling and add corresponding button
        if ( debriefing.getExecutedTraining().getCurrentPracticerPhysicalFeeling() != null ) {
            // Inflated with a null parent, which is why the InflateParams lint warning is
            // suppressed on this method; the root layout params of the button layout are therefore
            // not applied here.
            Button physicalFeelingBtn = (Button) getInflater().inflate(R.layout.button_dashboard_activity_item_small, null);
            physicalFeelingBtn.setText(PhysicalFeelingRendering.getResourceLabelId(debriefing.getExecutedTraining().getCurrentPracticerPhysicalFeeling()));
            physicalFeelingBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(PhysicalFeelingRendering.getResourceSmallIconId(debriefing.getExecutedTraining().getCurrentPracticerPhysicalFeeling())),
                    null,
                    null,
                    null);
            physicalFeelingBtn.setTypeface(standardFontFace);
            // A display-only button; it takes no taps.
            physicalFeelingBtn.setClickable(false);
            //Add it to view reference list
            this.views.add(physicalFeelingBtn);
        }

        //Second step : display difficulty level
        if ( debriefing.getExecutedTraining().getDifficultyLevel() != null ) {
            Button difficultyBtn = (Button) getInflater().inflate(R.layout.button_dashboard_activity_item_small, null);
            int difficultyLabelRessourceID = DifficultyLevelRendering.getResourceLabelId(debriefing.getExecutedTraining().getDifficultyLevel());

            // An undefined difficulty level adds no button at all, even though one was already
            // inflated.
            if ( difficultyLabelRessourceID != R.string.difficulty_level_undefined ) {
                difficultyBtn.setText(String.format(getResources().getString(R.string.dashboard_label_difficulty_level_summary),
                        getResources().getString(difficultyLabelRessourceID).toLowerCase(getResources().getConfiguration().locale)));
                difficultyBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(DifficultyLevelRendering.getResourceSmallIconId(debriefing.getExecutedTraining().getDifficultyLevel())),
                        null,
                        null,
                        null);
                difficultyBtn.setTypeface(standardFontFace);
                difficultyBtn.setClickable(false);

                //Is there any comment then make it clickable
                if ( debriefing.getExecutedTraining().getDifficultyLevel().getComment() != null &&
                        !debriefing.getExecutedTraining().getDifficultyLevel().getComment().equals("") ) {
                    //Makes the button : clickable
                    difficultyBtn.setClickable(true);
                    // The button becomes tappable only when the difficulty level has a non-empty
                    // comment, which it then shows as a long toast.
                    difficultyBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(getContext(),
                                    debriefing.getExecutedTraining().getDifficultyLevel().getComment(),
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                }

                //Add it to view reference list
                this.views.add(difficultyBtn);
            }
        }

        //Third step : any notified health problem to render ?
        if ( debriefing.getExecutedTraining().getPracticerNotifiedHealthProblems() != null
                && !debriefing.getExecutedTraining().getPracticerNotifiedHealthProblems().isEmpty() ) {
            Button healthProblemsBtn = (Button) getInflater().inflate(R.layout.button_dashboard_activity_item_small, null);
            healthProblemsBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(HealthProblemRendering.getResourceSmallIconId()),
                    null,
                    null,
                    null);
            healthProblemsBtn.setTypeface(standardFontFace);
            // Taps only show the coming soon toast.
            healthProblemsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getContext(), R.string.coming_soon_feature_label, Toast.LENGTH_LONG).show();
                }
            });
            // The text comes from summarizeHealthProblems, which may return an empty string.
            healthProblemsBtn.setText(summarizeHealthProblems(debriefing.getExecutedTraining().getPracticerNotifiedHealthProblems()));
            //Add it to view reference list
            this.views.add(healthProblemsBtn);
        }

        //The workout weight or not !
        if ( debriefing.getExecutedTraining().getWeight() != null &&
                !(debriefing.getExecutedTraining().getWeight() <= 0) ) {
            // Reached only for a positive weight. The unit, if set, is uppercased in the device
            // locale; for example, a unit whose toString is "kg" becomes "KG", and a null unit
            // gives an empty string. Both values go to the format string.
            Button weightBtn = (Button) getInflater().inflate(R.layout.button_dashboard_activity_item_small, null);
            String weightUnitAbbreviation = (debriefing.getWeightMeasuresUnitApplied() != null)
                    ? debriefing.getWeightMeasuresUnitApplied().toString().toUpperCase(getResources().getConfiguration().locale)
                    : "";
            weightBtn.setText(getResources().getString(R.string.dashboard_button_body_measure_time_sheet_item_weight_updated_label, debriefing.getExecutedTraining().getWeight(), weightUnitAbbreviation));
            weightBtn.setTypeface(standardFontFace);
            weightBtn.setClickable(false);
            //Add it to view reference list
            this.views.add(weightBtn);
        }
        else {
            //No weight registered !
            Button weightBtn = (Button) getInflater().inflate(R.layout.button_dashboard_activity_item_warning_small, null);
            // A null, zero or negative weight uses the warning layout and a "not registered"
            // label.
            weightBtn.setText(getResources().getString(R.string.weight_not_registered_label));
            weightBtn.setTypeface(standardFontFace);
            weightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getContext(), R.string.coming_soon_feature_label, Toast.LENGTH_LONG).show();
                }
            });
            //Add it to view reference list
            this.views.add(weightBtn);
        }

        //Body measures
        Button bodyMeasuresBtn;
        // Always added: the normal layout when body measures were updated, otherwise the warning
        // layout.
        if ( debriefing.isBodyMeasureUpdated() ) {
            bodyMeasuresBtn = (Button) getInflater().inflate(R.layout.button_dashboard_activity_item_small, null);
            bodyMeasuresBtn.setText(R.string.dashboard_button_body_measure_time_sheet_item_body_measure_updated_label);
        }
        else {
            bodyMeasuresBtn = (Button) getInflater().inflate(R.layout.button_dashboard_activity_item_warning_small, null);
            bodyMeasuresBtn.setText(R.string.dashboard_button_body_measures_warning_status_undefined_label);
        }
        bodyMeasuresBtn.setTypeface(standardFontFace);
        bodyMeasuresBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), R.string.coming_soon_feature_label, Toast.LENGTH_LONG).show();
            }
        });
        //Add it to view reference list
        this.views.add(bodyMeasuresBtn);

        //Health diagnosis
        Button healthDiagnosisBtn;
        // An upgrade need is checked first, so it wins over the updated flag and uses the alert
        // layout. The warning case uses the same text with the warning layout.
        if ( debriefing.isHealthDiagnosisNeedToBeUpgrade() ) {
            healthDiagnosisBtn = (Button) getInflater().inflate(R.layout.button_dashboard_activity_item_alert_small, null);
            healthDiagnosisBtn.setText(R.string.dashboard_button_health_diagnosis_warning_status_label);
        }
        else if ( debriefing.isHealthDiagnosisUpdated() ) {
            healthDiagnosisBtn = (Button) getInflater().inflate(R.layout.button_dashboard_activity_item_small, null);
            healthDiagnosisBtn.setText(R.string.dashboard_button_health_diagnosis_updated_status_label);
        }
        else {
            //Warning case
            healthDiagnosisBtn = (Button) getInflater().inflate(R.layout.button_dashboard_activity_item_warning_small, null);
            healthDiagnosisBtn.setText(R.string.dashboard_button_health_diagnosis_warning_status_label);
        }
        healthDiagnosisBtn.setTypeface(standardFontFace);
        healthDiagnosisBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), R.string.coming_soon_feature_label, Toast.LENGTH_LONG).show();
            }
        });
        //Add it to view reference list
        this.views.add(healthDiagnosisBtn);

        //BMI
        if ( debriefing.getExecutedTraining().getBmi() != null ) {
            // The BMI value is passed as it is as the format argument of the label.
            Button curvatureReportBtn = (Button) getInflater().inflate(R.layout.button_dashboard_activity_item_small, null);
            curvatureReportBtn.setText(getResources().getString(R.string.training_debriefing_sections_measures_bmi_ratio_label, debriefing.getExecutedTraining().getBmi()));
            curvatureReportBtn.setTypeface(standardFontFace);
            curvatureReportBtn.setClickable(false);
            //Add it to view reference list
            this.views.add(curvatureReportBtn);
        }

        //Activity body fat rate
        if ( debriefing.getBodyFatPercentage() != null ) {
            Button bodyFatRateBtn = (Button) getInflater().inflate(R.layout.button_dashboard_activity_item_small, null);
            SpannableStringBuilder measureBuffer = new SpannableStringBuilder();
            // The percentage is formatted from the double value, and a "%" sign is appended after
            // the formatted label.
            measureBuffer.append(getResources().getString(R.string.training_debriefing_sections_measures_body_fat_label,
                    debriefing.getBodyFatPercentage().doubleValue()));
            measureBuffer.append("%");
            bodyFatRateBtn.setText(measureBuffer.toString());
            bodyFatRateBtn.setTypeface(standardFontFace);
            bodyFatRateBtn.setClickable(false);
            //Add it to view reference list
            this.views.add(bodyFatRateBtn);
        }

        //Maximum realized heart rate icon
        if ( debriefing.getMaxHeartRateSupported() != null ) {
            Button maxHeartRateBtn = (Button) getInflater().inflate(R.layout.button_dashboard_activity_item_small, null);
            // Shows the supported maximum as a beats per minute count, with a heart icon on the
            // left.
            maxHeartRateBtn.setText(getResources().getString(R.string.training_debriefing_sections_measures_max_heart_beat_rate_value_label, debriefing.getMaxHeartRateSupported().getBeatsPerMinuteCount()));
            maxHeartRateBtn.setTypeface(standardFontFace);
            maxHeartRateBtn.setClickable(false);
            //Heart icon
            maxHeartRateBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.heart_rate_ico), null, null, null);
            //Add it to view reference list
            this.views.add(maxHeartRateBtn);
        }

        //If there is muscle group data set, then add it
        if ( debriefing.getStiffnessDebriefing() != null && !debriefing.getStiffnessDebriefing().isEmpty() ) {

            // When the curvature report needs an upgrade, the alert button replaces the stiffness
            // summary, even though stiffness data exists.
            if ( debriefing.isCurvatureReportNeedToBeUpgrade() ) {
                Button debriefingMeasures = (Button) getInflater().inflate(R.layout.button_dashboard_activity_item_alert_small, null);
                debriefingMeasures.setText(R.string.dashboard_button_curvature_report_warning_status_label);
                debriefingMeasures.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getContext(), R.string.coming_soon_feature_label, Toast.LENGTH_LONG).show();
                    }
                });
                debriefingMeasures.setTypeface(standardFontFace);
                //Add it to view reference list
                this.views.add(debriefingMeasures);
            }
            else {
                //Stiffness summary
                Button debriefingMeasures = (Button) getInflater().inflate(R.layout.button_dashboard_activity_item_small, null);
                debriefingMeasures.setTypeface(standardFontFace);

                //When there is multi muscle group stiffness data, then display the average
                if ( debriefing.getStiffnessDebriefing().size() > 1 ) {
                    // With several muscle groups only the average is shown. If the average is
                    // null, the button is still added and keeps the inflated layout's text.
                    IntensityLevelDTO intensityLevel = debriefing.getAverageStiffness();
                    // getIdentifier returns 0 when no string resource has that name, so the
                    // undefined stiffness label is used instead.
                    if ( intensityLevel != null ) {
                        //Resource of the average stiffness label
                        int averageStiffnessResourceId = getResources().getIdentifier(intensityLevel.getLabel().getResourceNameCode(),
                                "string", getContext().getPackageName());
                        //Label
                        String averageStiffnessZone = (averageStiffnessResourceId != 0)
                                ? getResources().getString(averageStiffnessResourceId)
                                : getResources().getString(R.string.muscular_stiffness_level_undefined);
                        debriefingMeasures.setText(averageStiffnessZone.toUpperCase(getResources().getConfiguration().locale));
                    }

                }
                else {
                    //The only one
                    MuscleGroupStiffnessFeelingDTO muscleGroupFeeling = debriefing.getStiffnessDebriefing().iterator().next();
                    //Debriefing
                    String stiffnessZone;
                    // Any exception while resolving the single group's level label, such as a null
                    // level or label, falls back to the undefined stiffness label.
                    try {
                        //Resource ID
                        int resourceId = getResources().getIdentifier(muscleGroupFeeling.getStiffnessIntensityLevel().getLabel().getResourceNameCode(),
                                "string", getContext().getPackageName());

                        if ( resourceId != 0 ) {
                            stiffnessZone = getResources().getString(resourceId);
                        }
                        else {
                            stiffnessZone = getResources().getString(R.string.muscular_stiffness_level_undefined);
                        }

                    }
                    catch ( Exception e ) {
                        stiffnessZone = getResources().getString(R.string.muscular_stiffness_level_undefined);
                    }

                    // The stiffness label is uppercased in the device locale, as in the average
                    // case.
                    debriefingMeasures.setText(stiffnessZone.toUpperCase(getResources().getConfiguration().locale));
                }

                //Add it to view reference list
                this.views.add(debriefingMeasures);
            }

        }
        else {
            //No stiffness data: show the curvature report warning if an upgrade is needed
            if ( debriefing.isCurvatureReportNeedToBeUpgrade() ) {
                // Without stiffness data a button is added only when the curvature report needs an
                // upgrade; otherwise this step adds nothing.
                Button debriefingMeasures = (Button) getInflater().inflate(R.layout.button_dashboard_activity_item_alert_small, null);
                debriefingMeasures.setText(R.string.dashboard_button_curvature_report_warning_status_label);
                debriefingMeasures.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getContext(), R.string.coming_soon_feature_label, Toast.LENGTH_LONG).show();
                    }
                });
                debriefingMeasures.setTypeface(standardFontFace);
                //Add it to view reference list
                this.views.add(debriefingMeasures);
            }

        }

    }
}
