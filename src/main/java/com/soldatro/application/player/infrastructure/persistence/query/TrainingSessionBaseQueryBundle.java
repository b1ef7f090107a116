/*
 * Builds the SQLite statement that creates the trainingsession table, whose _id is referenced by
 * the exercise, healthproblem, debriefing and goal tables. Each row keeps the practicer's
 * birthday, height and weight, and stores state, level and feeling as class names in text columns.
 */
package com.soldatro.application.player.infrastructure.persistence.query;

public class TrainingSessionBaseQueryBundle {

    public static String getCreateStatement(){
        // is_diagnosis_workout is the only NOT NULL column besides _id. is_read_only is also
        // stored as text, and the dates are integer columns.
        return new StringBuffer().
                append("CREATE TABLE ").append("trainingsession").append(" (")
                .append("_id").append(" integer primary key autoincrement,")
                .append("calendar_event_id").append(" integer,")
                .append("session_start_date").append(" integer,")
                .append("session_end_date").append(" integer,")
                .append("location").append(" text,")
                .append("difficulty_feeling_level_class_name").append(" text,")
                .append("borg_scale_applied").append(" integer,")
                .append("birthday").append(" integer,")
                .append("height_in_cm").append(" integer,")
                .append("weight").append(" real,")
                .append("practicer_person_referential_id").append(" text,")
                .append("coached_by_person_referential_id").append(" text,")
                .append("training_session_state_class_name").append(" text,")
                .append("is_read_only").append(" text,")
                .append("sport_practice_level_class_name").append(" text,")
                .append("current_physical_feeling_class_name").append(" text,")
                .append("training_session_referential_id").append(" text,")
                .append("difficulty_feeling_level_comment").append(" text,")
                .append("is_diagnosis_workout").append(" text not null")
                .append(");")
                .toString();
    }

}
