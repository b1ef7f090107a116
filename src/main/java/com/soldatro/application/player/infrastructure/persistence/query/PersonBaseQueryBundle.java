/*
 * Builds the SQLite statement that creates the person table, one profile per row. It holds names,
 * a BLOB picture, height as integer and weight as real, birthday, sex, practice level as both text
 * and integer, heart rate figures, contact details, local and remote update times and a text
 * referential id.
 */
package com.soldatro.application.player.infrastructure.persistence.query;

public class PersonBaseQueryBundle {

    public static String getCreateStatement(){
        // No column besides _id is NOT NULL, so a row may be inserted with any profile field
        // empty.
        return new StringBuffer().
                append("CREATE TABLE ").append("person").append(" (")
                .append("_id").append(" integer primary key autoincrement, ")
                .append("profile_picture").append(" blob,")
                .append("last_name").append(" text,")
                .append("first_name").append(" text,")
                .append("current_height").append(" integer,")
                .append("current_weight").append(" real,")
                .append("birthday").append(" integer,")
                .append("sex").append(" text,")
                .append("general_sport_practice_level").append(" text,")
                .append("general_sport_practice_level_value").append(" integer,")
                .append("measured_maximum_core_rate").append(" integer,")
                .append("core_rate_in_pulse_per_minute_without_activity").append(" integer,")
                .append("current_phone_number").append(" text,")
                .append("last_local_update").append(" integer,")
                .append("last_remote_update").append(" integer,")
                .append("referential_id").append(" text,")
                .append("email_address").append(" text")
                .append(");")
                .toString();
    }

}
