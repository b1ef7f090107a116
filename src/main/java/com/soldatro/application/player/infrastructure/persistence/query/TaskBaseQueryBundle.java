/*
 * Builds the SQLite statement that creates the task table. Besides planning fields, it stores the
 * domain object as a BLOB together with its class name and referential id. Statuses and people and
 * account references are kept as text, and times as integers.
 */
package com.soldatro.application.player.infrastructure.persistence.query;

public class TaskBaseQueryBundle {

    public static String getCreateStatement(){
        // Only type_of_activity_class_name is NOT NULL, so a task row may be inserted with every
        // other column empty.
        return new StringBuffer().
                append("CREATE TABLE ").append("task").append(" (")
                .append("_id").append(" integer primary key autoincrement, ")
                .append("type_of_activity_class_name").append(" text not null,")
                .append("planed_at").append(" integer,")
                .append("label").append(" text,")
                .append("practiser_person_ref_id").append(" text,")
                .append("type_of_domain_object_class_name").append(" text,")
                .append("domain_object").append(" blob,")
                .append("planed_duration_in_minutes").append(" integer,")
                .append("description").append(" text,")
                .append("domain_object_referential_id").append(" text,")
                .append("at").append(" integer,")
                .append("stakeholder_person_ref_id").append(" text,")
                .append("task_ref_id").append(" text,")
                .append("task_status_classname").append(" text,")
                .append("last_upgrade").append(" integer,")
                .append("beneficiary_account_ref_id").append(" text,")
                .append("session_to_prepare_booking_date").append(" integer,")
                .append("free_of_charge_activity").append(" text,")
                .append("offer_presentation_url").append(" text")
                .append(");")
                .toString();
    }
}
