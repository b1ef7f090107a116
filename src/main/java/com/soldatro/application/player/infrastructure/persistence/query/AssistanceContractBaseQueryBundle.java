/*
 * Builds the SQLite statement that creates the assistancecontract table. Each row holds a contract
 * with its reference ids, status class name, commitment period as integers and a BLOB copy of the
 * domain object.
 */
package com.soldatro.application.player.infrastructure.persistence.query;

public class AssistanceContractBaseQueryBundle {

    public static String getCreateStatement(){
        // Each column is appended as its name, then its type with a trailing comma, except the
        // last. contract_refid, beneficiary_account_refid and contract_status_classname are NOT
        // NULL, so inserts must supply them.
        return new StringBuffer().
                append("CREATE TABLE ").append("assistancecontract").append(" (")
                .append("_id").append(" integer primary key autoincrement,")
                .append("contract_refid").append(" text not null,")
                .append("beneficiary_identity_refid").append(" text,")
                .append("beneficiary_account_refid").append(" text not null,")
                .append("usage_terms").append(" text,")
                .append("contract_status_classname").append(" text not null,")
                .append("commitment_start_at").append(" integer,")
                .append("commitment_end_at").append(" integer,")
                .append("created_at").append(" integer,")
                .append("provider_identity_refid").append(" text,")
                .append("provider_account_refid").append(" text,")
                .append("domain_object").append(" blob")
                .append(");")
                .toString();
    }

}
