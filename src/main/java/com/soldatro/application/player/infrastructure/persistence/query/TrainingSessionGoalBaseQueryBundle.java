/*
 * Builds the SQLite statement for the training_session_goal table: the shared goal columns, then a
 * position and a link to a trainingsession row.
 */
package com.soldatro.application.player.infrastructure.persistence.query;

public class TrainingSessionGoalBaseQueryBundle {

    public static String getCreateStatement(){
        return new StringBuffer().
                append("CREATE TABLE ").append("training_session_goal").append(" (")
                .append(GoalBaseQueryBundle.getGenericStatementColumns()).append(", ")
                .append("position_in_trainingsession").append(" integer,")
                .append("training_session_id").append(" integer,")
                .append(" FOREIGN KEY(").append("training_session_id").append(") REFERENCES ").append("trainingsession").append("(").append("_id").append(")").append(");")
                .toString();
    }

}
