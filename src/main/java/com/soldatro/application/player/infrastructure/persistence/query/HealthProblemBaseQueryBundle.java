/*
 * Builds the SQLite statement that creates the healthproblem table: a described problem for a
 * person referenced by a text id. Its start, notification and resolution times are integers, and
 * it has an optional link to a training session.
 */
package com.soldatro.application.player.infrastructure.persistence.query;

public class HealthProblemBaseQueryBundle {

    public static String getCreateStatement(){
        // describe and practicer_person_referential_identifier are NOT NULL, while the session
        // link may stay null. The FOREIGN KEY has no ON DELETE action, unlike the debriefing
        // table's.
        return new StringBuffer().
                append("CREATE TABLE ").append("healthproblem").append(" (")
                .append("_id").append(" integer primary key autoincrement, ")
                .append("describe").append(" text not null,")
                .append("problem_since").append(" integer,")
                .append("notified_at").append(" integer,")
                .append("was_resolved_at").append(" integer,")
                .append("quantity_of_previous_days_from_notification").append(" integer,")
                .append("source_training_session_technical_identifier").append(" integer,")
                .append("practicer_person_referential_identifier").append(" text not null,")
                .append("referential_identifier").append(" text,")
                .append("FOREIGN KEY(").append("source_training_session_technical_identifier").append(") REFERENCES ").append("trainingsession").append("(").append("_id").append(")")
                .append(");")
                .toString();
    }

}
