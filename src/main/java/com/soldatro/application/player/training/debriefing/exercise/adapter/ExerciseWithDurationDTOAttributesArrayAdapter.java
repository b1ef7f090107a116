/*
 * Extends the exercise attribute panels with up to four measured values: executed duration, speed,
 * power and maximum heart rate. Each panel compares the executed value with its target. When the
 * target is missed, the panel gets background level 1 and a warning shown on tap. The parent's
 * panels are built first, and the grid is then padded with blank TextViews based on the cells left
 * below the configured maximum count.
 */
package com.soldatro.application.player.training.debriefing.exercise.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.aldebex.soldatro.core.utils.rendering.SpeedRendering;
import com.aldebex.soldatro.core.utils.rendering.VelocityRendering;
import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.core.domain.model.training.ExerciseWithDurationDTO;
import com.soldatro.core.domain.model.training.SpeedDTO;
import com.soldatro.core.util.TimeConverter;

/**
 * Subsumption to display exercise attributes including duration.
 *
 */
public class ExerciseWithDurationDTOAttributesArrayAdapter extends ExerciseDTOAttributesArrayAdapter {

    /**
     * Default constructor;
     *
     * @param sourceExercise subject for which and ExercisePanelsAdapter instance must be built.
     */
    public ExerciseWithDurationDTOAttributesArrayAdapter(Context context, ExerciseWithDurationDTO sourceExercise) {
        super(context, sourceExercise);
    }

    @Override
    protected void initGridButtons(Object subject) {
        super.initGridButtons(subject);
        // Parent panels come first and count against the free cells: cellsAvailable is the maximum
        // count minus the views already added, e.g. a maximum of 6 with one muscle group panel
        // leaves 5, and each panel added below takes one away.
        ExerciseWithDurationDTO subjectExercise = (ExerciseWithDurationDTO) subject;
        /* Cells of the grid still free after the panels already added. */
        int cellsAvailable = this.getResources().getInteger(R.integer.application_player_training_debriefing_exercise_parameters_max_buttons_count) - views.size();
        if (subjectExercise.getExecutedDurationInMinutes() != null) {

            SpannableStringBuilder label = new SpannableStringBuilder();
            label.append(this.getResources().getString(R.string.workout_duration_label));
            SpannableStringBuilder value = new SpannableStringBuilder();

            // Minutes are turned into milliseconds for the chronometer formatter; Math.abs keeps a
            // negative duration from giving a negative time.
            long durationInMilliseconds = 1000L * Math.abs(TimeConverter.convertMinutesToSeconds(subjectExercise.getExecutedDurationInMinutes().doubleValue()));
            String formattedTime = TimeConverter.formatChronometerDuration(durationInMilliseconds);
            // When the formatted text has three ':'-separated parts, they are read as hours,
            // minutes and seconds; otherwise the first part is minutes and the optional second
            // part is seconds.
            String tab[] = formattedTime.split(":");
            Integer hours = null, minutes = null, seconds = null;
            if (tab.length > 2) {
                hours = Integer.valueOf(tab[0]);
                minutes = Integer.valueOf(tab[1]);
                seconds = Integer.valueOf(tab[2]);
            } else {
                minutes = Integer.valueOf(tab[0]);
                if (tab.length > 1) {
                    seconds = Integer.valueOf(tab[1]);
                }
            }
            // Only the two largest units are shown, with singular or plural labels. With hours,
            // seconds are dropped and minutes are zero-padded, e.g. 1 h 5 min 30 s gives "1", the
            // separator, then "05"; zero minutes are omitted.
            if (hours != null && hours >= 1) {
                if (hours == 1) {
                    label.append(this.getResources().getString(R.string.Time_Hour_label));
                } else {
                    label.append(this.getResources().getString(R.string.Time_Hours_label));
                }
                value.append(hours.toString());
                if (minutes != null && minutes > 0) {
                    value.append(this.getResources().getString(R.string.time_separator));
                    if (minutes <= 9) value.append("0");
                    value.append(minutes.toString());
                }
            } else if (minutes != null && minutes >= 1) {
                // The same rule one level down: 3 min 7 s gives "3", the separator and "07", while
                // 3 min 0 s gives just "3".
                if (minutes == 1) {
                    label.append(this.getResources().getString(R.string.Time_Minute_label));
                } else {
                    label.append(this.getResources().getString(R.string.Time_Minutes_label));
                }
                value.append(minutes.toString());
                if (seconds != null && seconds > 0) {
                    value.append(this.getResources().getString(R.string.time_separator));
                    if (seconds <= 9) value.append("0");
                    value.append(seconds.toString());
                }
            } else {
                // Under one minute, only the seconds are shown.
                label.append(this.getResources().getString(R.string.Time_Seconds_label));
                value.append(seconds.toString());
            }
            String warning = null;
            Integer durationWarning = 0;
            // With a finite planned duration, the warning fires when the executed minutes are
            // lower. An infinite or NaN plan warns only when the converted duration is zero
            // milliseconds. Without a plan there is no warning.
            if (subjectExercise.getPlannedDurationInMinutes() != null) {
                if(!subjectExercise.getPlannedDurationInMinutes().isInfinite() && !subjectExercise.getPlannedDurationInMinutes().isNaN()) {
                    if (subjectExercise.getExecutedDurationInMinutes().compareTo(subjectExercise.getPlannedDurationInMinutes()) < 0) {
                        warning = this.getResources().getString(R.string.workout_duration_warning_format, subjectExercise.getPlannedDurationInMinutes(), this.getResources().getString(R.string.Time_Minutes_label));
                        durationWarning = 1;
                    }
                } else {
                    if(durationInMilliseconds <= 0L){
                        warning = this.getResources().getString(R.string.workout_duration_warning_format, subjectExercise.getPlannedDurationInMinutes(), this.getResources().getString(R.string.Time_Minutes_label));
                        durationWarning = 1;
                    }
                }
            }
            // The level is 1 when a warning was set and 0 otherwise, which keeps the normal
            // background.
            this.views.add(this.buildPanel(label.toString(), value.toString(), null, durationWarning, warning));
            cellsAvailable--;
        }
        if (subjectExercise.getExecutedSpeed() != null) {
            SpeedDTO speed = subjectExercise.getExecutedSpeed();
            Double speedValue = speed.getSpeedValue();

            // If the executed speed's unit has no string resource, the unit of the speed to
            // maintain is tried. Any failure there, including a missing target, leaves the unit
            // null and the label without a unit.
            int speedUnitsIds = SpeedRendering.getResourceLabelId(speed.getUnit());
            String speedUnit = null;
            try {
                speedUnit = this.getResources().getString(speedUnitsIds);
            } catch (Resources.NotFoundException nfe) {
                try {
                    speedUnitsIds = SpeedRendering.getResourceLabelId(subjectExercise.getSpeedToMaintain().getUnit());
                    speedUnit = this.getResources().getString(speedUnitsIds);
                } catch (Exception e) {
                    /* No unit label available. */
                    speedUnit = null;
                }
            }
            // The speed panel is added only for a positive value, so a zero speed neither adds a
            // cell nor uses up a free one.
            if (speedValue != null && speedValue > 0) {
                SpannableStringBuilder label = new SpannableStringBuilder();
                label.append(this.getResources().getString(R.string.workout_speed_label));
                if (speedUnit != null && !speedUnit.equals("")) label.append(speedUnit);

                SpannableStringBuilder value = new SpannableStringBuilder();
                // Formatted with one decimal in the configuration locale, e.g. 12.34 becomes
                // "12.3", or "12,3" where the comma is the decimal mark.
                value.append(String.format(this.getResources().getConfiguration().locale, "%.1f", speedValue));

                Integer speedWarning = 0;
                String warning = null;
                if (subjectExercise.getSpeedToMaintain() != null && subjectExercise.getSpeedToMaintain().getSpeedValue() != null) {
                    // Warns when the executed speed is below the target; the message quotes the
                    // target value and the resolved unit.
                    if (speedValue.compareTo(subjectExercise.getSpeedToMaintain().getSpeedValue()) < 0) {
                        warning = this.getResources().getString(R.string.workout_speed_warning_format, subjectExercise.getSpeedToMaintain().getSpeedValue(), speedUnit);
                        speedWarning = 1;
                    }
                }
                this.views.add(this.buildPanel(label.toString(), value.toString(), null, speedWarning, warning));
                cellsAvailable--;
            }
        }
        if (subjectExercise.getAppliedVelocity() != null) {
            Double powerValue = subjectExercise.getAppliedVelocity().getPowerValue();

            // The unit is resolved the same way as for speed, falling back to the unit of the
            // velocity to maintain.
            int velocityUnitsIds = VelocityRendering.getResourceLabelId(subjectExercise.getAppliedVelocity().getUnit());
            String velocityUnit = null;
            try {
                velocityUnit = this.getResources().getString(velocityUnitsIds);
            } catch (Resources.NotFoundException nfe) {
                try {
                    velocityUnitsIds = VelocityRendering.getResourceLabelId(subjectExercise.getVelocityToMaintain().getUnit());
                    velocityUnit = this.getResources().getString(velocityUnitsIds);
                } catch (Exception e) {
                    /* No unit label available. */
                    velocityUnit = null;
                }
            }

            // Unlike speed, the power panel is added whenever an applied velocity exists; a null
            // power value leaves the value text empty.
            SpannableStringBuilder label = new SpannableStringBuilder();
            label.append(this.getResources().getString(R.string.workout_power_label));
            if (velocityUnit != null && !velocityUnit.equals("")) label.append(velocityUnit);

            SpannableStringBuilder value = new SpannableStringBuilder();
            if (powerValue != null) {
                value.append(String.format(this.getResources().getConfiguration().locale, "%.1f", powerValue));
            }

            Integer powerWarning = 0;
            String warning = null;
            if (subjectExercise.getVelocityToMaintain() != null && subjectExercise.getVelocityToMaintain().getPowerValue() != null) {
                // A warning needs both power values and fires when the applied power is below the
                // target.
                if (powerValue != null && powerValue.compareTo(subjectExercise.getVelocityToMaintain().getPowerValue()) < 0) {
                    warning = this.getResources().getString(R.string.workout_power_warning_format, subjectExercise.getVelocityToMaintain().getPowerValue());
                    powerWarning = 1;
                }
            }
            this.views.add(this.buildPanel(label.toString(), value.toString(), null, powerWarning, warning));
            cellsAvailable--;
        }
        if (subjectExercise.getMaxHeartRateLevelPerformed() != null) {
            int heartRateValue = subjectExercise.getMaxHeartRateLevelPerformed().getBeatsPerMinuteCount();
            // Only a positive maximum heart rate gets a panel.
            if (heartRateValue > 0) {
                SpannableStringBuilder label = new SpannableStringBuilder();
                label.append(this.getResources().getString(R.string.workout_heart_rate_label));
                SpannableStringBuilder value = new SpannableStringBuilder();
                value.append(this.getResources().getString(R.string.workout_heart_rate_value_format, Integer.valueOf(heartRateValue)));
                Integer heartRateWarning = 0;
                String warning = null;
                String unitLabel = this.getResources().getString(R.string.heartrate_unit);
                // Heart rate is the reverse case: going above the maximum to maintain triggers the
                // warning, and an equal value does not.
                if (subjectExercise.getMaxHeartRateLevelToMaintain() != null && heartRateValue > subjectExercise.getMaxHeartRateLevelToMaintain().getBeatsPerMinuteCount()) {
                    warning = this.getResources().getString(R.string.workout_max_heart_rate_warning_format, Integer.valueOf(subjectExercise.getMaxHeartRateLevelToMaintain().getBeatsPerMinuteCount()), unitLabel);
                    heartRateWarning = 1;
                }
                // This is the only panel here given a unit, so its unit view becomes visible.
                this.views.add(this.buildPanel(label.toString(), value.toString(), unitLabel, heartRateWarning, warning));
                cellsAvailable--;
            }
        }
        // Blank TextViews pad the grid. The loop runs from 0 to cellsAvailable inclusive, so 2
        // free cells add 3 blanks, 0 adds 1, and a negative count adds none.
        if (cellsAvailable >= 0) {
            for (int index = 0; index <= cellsAvailable; index++) {
                TextView blankView = new TextView(this.getContext());
                this.views.add(blankView);
            }
        }
    }
}
