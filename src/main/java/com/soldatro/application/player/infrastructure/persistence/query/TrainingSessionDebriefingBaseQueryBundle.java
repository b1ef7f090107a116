/*
 * Builds the SQLite statement that creates the trainingsessiondebriefing table, one row per
 * debriefed session. It holds the coach's judgment, the training area address, points, measure
 * units, body fat and maximum heart rate, plus two text columns marking whether the health
 * diagnosis and curvatures report need upgrading.
 */
package com.soldatro.application.player.infrastructure.persistence.query;

public class TrainingSessionDebriefingBaseQueryBundle {

    public static String getCreateStatement(){
        // ON DELETE CASCADE removes a deleted trainingsession row's debriefings whenever SQLite
        // foreign key enforcement is on, while muscle_group_stiffness rows have no such action.
        // training_session_id, both dates, the referential id and both upgrade markers are NOT
        // NULL.
        return new StringBuffer().
                append("CREATE TABLE ").append("trainingsessiondebriefing").append(" (")
                .append("_id").append(" integer primary key autoincrement,")
                .append("judgment_about_performance_from_coach").append(" text,")
                .append("coach_judgment_comment").append(" text,")
                .append("last_modified").append(" integer not null,")
                .append("executed_trainingsession_date").append(" integer not null,")
                .append("referential_training_session_debriefing_id").append(" text not null,")
                .append("training_area_street").append(" text,")
                .append("training_area_city").append(" text,")
                .append("training_area_describe").append(" text,")
                .append("training_area_label").append(" text,")
                .append("training_session_id").append(" integer not null,")
                .append("targeted_quantity_of_points").append(" integer,")
                .append("win_quantity_of_points").append(" integer,")
                .append("weight_measures_unit_applied").append(" text,")
                .append("length_measures_unit_applied").append(" text,")
                .append("health_diagnosis_need_to_be_upgrade").append(" text not null,")
                .append("body_fat_percentage").append(" real,")
                .append("max_heart_rate_supported_beats_per_minute").append(" integer,")
                .append("max_heart_rate_supported_time").append(" integer,")
                .append("curvatures_report_need_to_be_upgrade").append(" text not null,")
                .append("assistance_type").append(" text,")
                .append(" FOREIGN KEY(").append("training_session_id").append(") REFERENCES ").append("trainingsession").append("(").append("_id").append(") ON DELETE CASCADE")
                .append(");")
                .toString();
    }

}
