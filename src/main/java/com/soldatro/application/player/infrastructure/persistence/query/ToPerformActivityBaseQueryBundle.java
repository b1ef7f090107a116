/*
 * Builds the SQLite statement for the toperform_activity table: a planned activity whose domain
 * object is kept as a BLOB beside its class name and referential id.
 */
package com.soldatro.application.player.infrastructure.persistence.query;

public class ToPerformActivityBaseQueryBundle {

    public static String getCreateStatement(){
        // type_of_activity_class_name and planed_at are NOT NULL, so each row needs an activity
        // type and a planned time.
        return new StringBuffer().
                append("CREATE TABLE ").append("toperform_activity").append(" (")
                .append("_id").append(" integer primary key autoincrement, ")
                .append("type_of_activity_class_name").append(" text not null,")
                .append("planed_at").append(" integer not null,")
                .append("label").append(" text,")
                .append("owner_person_ref_id").append(" text,")
                .append("type_of_domain_object_class_name").append(" text,")
                .append("domain_object").append(" blob,")
                .append("planed_duration_in_minutes").append(" integer,")
                .append("description").append(" text,")
                .append("domain_object_referential_id").append(" text")
                .append(");")
                .toString();
    }
}
