/*
 * Builds the SQLite statement that creates the exercise table, one row per exercise linked to a
 * trainingsession row. Planned and executed values sit side by side for duration, speed, power,
 * heart rate and weight. Each measured value is paired with a text unit key name, while the
 * equipment list goes into a BLOB. Only exercise_type_class_name is NOT NULL, and the heart rate
 * measure date is a text column while the other numbers are integer or real.
 */
package com.soldatro.application.player.infrastructure.persistence.query;

public class ExerciseBaseQueryBundle {

    /**
     * Under SQLite type affinity rules, the declared type none on managed_series_list contains no
     * integer, text, blob or real pattern, so that column takes NUMERIC affinity.
     */
    public static String getCreateStatement(){
        // Every column, the last included, ends with a comma because the FOREIGN KEY clause
        // follows as a table constraint. Any new column must go before that clause, since SQLite
        // requires column definitions to precede table constraints.
        return new StringBuffer().
                append("CREATE TABLE ").append("exercise").append(" (")
                .append("_id").append(" integer primary key autoincrement, ")
                .append("total_time_in_min_to_execute").append(" real,")
                .append("label").append(" text,")
                .append("training_session_technical_identifier").append(" integer,")
                .append("after_execute_rest_delay_in_seconds").append(" real,")
                .append("after_execute_rest_delay_observed_in_seconds").append(" real,")
                .append("muscle_group_name").append(" text,")
                .append("position_in_training_session").append(" integer,")
                .append("difficulty_description").append(" text,")
                .append("difficulty_feeling_level_class_name").append(" text,")
                .append("borg_scale_applied").append(" integer,")
                .append("equipments_to_use_list").append(" blob,")
                .append("targeted_points").append(" integer,")
                .append("win_points").append(" integer,")
                .append("exercise_type_class_name").append(" text not null,")
                .append("exerciseduration_planed_duration_in_min").append(" real,")
                .append("exerciseduration_executed_duration_in_min").append(" real,")
                .append("speed_to_maintain_value").append(" real,")
                .append("speed_to_maintain_unit_key_name").append(" text,")
                .append("speed_executed_value").append(" real,")
                .append("speed_executed_unit_key_name").append(" text,")
                .append("velocity_to_maintain_power_value").append(" real,")
                .append("velocity_to_maintain_unit_key_name").append(" text,")
                .append("velocity_to_maintain_power_max_limitation").append(" real,")
                .append("velocity_applied_power_value").append(" real,")
                .append("velocity_applied_unit_key_name").append(" text,")
                .append("velocity_applied_power_max_limitation").append(" real,")
                .append("max_heart_rate_level_to_maintain_beats_per_min").append(" integer,")
                .append("max_heart_rate_level_to_maintain_measure_date").append(" text,")
                .append("max_heart_rate_level_performed_beats_per_min").append(" integer,")
                .append("quantity_of_series_to_execute").append(" integer,")
                .append("loop_to_perform").append(" integer,")
                .append("quantity_of_repeats_to_execute").append(" integer,")
                .append("weight_to_apply_value").append(" real,")
                .append("weight_to_apply_unit_key_name").append(" text,")
                .append("weight_applied_value").append(" real,")
                .append("weight_applied_unit_key_name").append(" text,")
                .append("managed_series_list").append(" none,")
                .append(" FOREIGN KEY(").append("training_session_technical_identifier").append(") REFERENCES ")
                .append("trainingsession").append("(").append("_id").append(")")
                .append(");")
                .toString();
    }

}
