/*
 * Builds the SQLite statement that creates the equipment table: an autoincrement id and three
 * nullable text columns for a label and the kind's description and label.
 */
package com.soldatro.application.player.infrastructure.persistence.query;

public class EquipmentBaseQueryBundle {

    public static String getCreateStatement(){
        return new StringBuffer().
                append("CREATE TABLE ").append("equipment").append(" (")
                .append("_id").append(" integer primary key autoincrement, ")
                .append("label").append(" text,")
                .append("equipment_kind_describe").append(" text,")
                .append("equipment_kind_label").append(" text")
                .append(");")
                .toString();
    }

}
