/*
 * Builds the SQLite statement that creates the muscle_group_stiffness table. Each row is an
 * intensity level for a named muscle group at a measure time, tied to a trainingsessiondebriefing
 * row.
 */
package com.soldatro.application.player.infrastructure.persistence.query;

public class MuscleGroupStiffnessBaseQueryBundle {

    public static String getCreateStatement(){
        // The final "));" closes both the REFERENCES column list and the table definition.
        return new StringBuffer().
                append("CREATE TABLE ").append("muscle_group_stiffness").append(" (")
                .append("_id").append(" integer primary key autoincrement, ")
                .append("stiffness_intensity_level").append(" integer,")
                .append("muscle_group_label").append(" text,")
                .append("measure_date").append(" integer,")
                .append("training_session_debriefing_id").append(" integer,")
                .append(" FOREIGN KEY(").append("training_session_debriefing_id").append(") REFERENCES ")
                .append("trainingsessiondebriefing").append("(").append("_id").append("));")
                .toString();
    }

}
