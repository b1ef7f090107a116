/*
 * Builds the SQLite statements for the trainingactivity table and for an index on its
 * activity_date column.
 */
package com.soldatro.application.player.infrastructure.persistence.query;

public class TrainingActivityBaseQueryBundle {

    public static String getCreateStatement(){
        // activity_subject_foreign_id is a plain integer with no FOREIGN KEY clause, so SQLite
        // does not check what it points to. is_assessment and activity_date are NOT NULL.
        return new StringBuffer().
                append("CREATE TABLE ").append("trainingactivity").append(" (")
                .append("_id").append(" integer primary key autoincrement, ")
                .append("type_of_activity_class_name").append(" text not null,")
                .append("activity_date").append(" integer not null,")
                .append("label").append(" text,")
                .append("activity_subject_foreign_id").append(" integer,")
                .append("owner_person_ref_id").append(" text,")
                .append("current_physical_feeling_class_name").append(" text,")
                .append("difficulty_feeling_level_class_name").append(" text,")
                .append("borg_scale_applied").append(" integer,")
                .append("win_quantity_of_points").append(" integer,")
                .append("is_assessment").append(" text not null")
                .append(");")
                .toString();
    }

    /**
     * The index names trainingactivity, so it must run after the table statement, or SQLite
     * rejects it. It lets queries that filter or sort on activity_date avoid a full table scan.
     */
    public static String getActivityDateIndexCreateStatement(){
        return new StringBuffer()
                .append("CREATE INDEX ").append("activity_date_index").append(" ON ")
                .append("trainingactivity").append(" (").append("activity_date").append(");").toString();
    }

}
