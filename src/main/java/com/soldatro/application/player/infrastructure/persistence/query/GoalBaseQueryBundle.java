/*
 * Supplies the column definitions shared by goal tables, without CREATE TABLE, parentheses or a
 * trailing comma. A caller wraps them and adds ", " before its own columns, as
 * TrainingSessionGoalBaseQueryBundle does.
 */
package com.soldatro.application.player.infrastructure.persistence.query;

public class GoalBaseQueryBundle {

    public static String getGenericStatementColumns(){
        // goal_kind_class_name is the only NOT NULL column besides the id.
        return new StringBuffer().
                append("_id").append(" integer primary key autoincrement, ")
                .append("goal_kind_class_name").append(" text not null,")
                .append("goal_theme_class_name").append(" text,")
                .append("goal_theme_label_translating_code").append(" text,")
                .append("goal_label").append(" text,")
                .append("last_modified").append(" integer,")
                .append("goal_priority").append(" integer,")
                .append("goal_status").append(" text,")
                .append("goal_targeted_date").append(" integer").toString();
    }
}
