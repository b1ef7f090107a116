/*
 * Converts assistance contracts to and from rows of a local SQLite table. getValues copies
 * selected fields into named columns, turning dates into epoch milliseconds and the status into
 * its class name. It also stores the whole contract as JSON bytes in domain_object.
 * cursorToAssistanceContract rebuilds the contract from that blob alone and does not read the
 * separate columns back. getAllTableColumns names every column for projections.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.util.Log;

import com.soldatro.core.domain.model.agreement.AssistanceContract;
import com.soldatro.core.event.MessageBuilder;

/**
 * Referential of AssistanceContract has many information,
 * but the most precisely it use in app is familiar to simple
 * fields, but with one, stored as single field a will be
 * used by JSON serialization of attached model.
 *
 */
public abstract class AssistanceContractReferential implements BaseColumns  {
	
	//################### STATIC FIELD
	
	private static final String logTag =  AssistanceContractReferential.class.getName();
	
	
	
	//################### SERIALIZATION TOOLS 
	
	public static ContentValues getValues(AssistanceContract source) {
		
		// Every column is optional: a null field or a null nested part simply leaves its column
		// out, and a null contract gives empty values.
		ContentValues result = new ContentValues();
		
		if (source != null) {
			
			if (source.getId() != null) {
				result.put("contract_refid", source.getId());
			}
			
			if (source.getDeliveredTo() != null) {
				if (source.getDeliveredTo().identity()!=null && source.getDeliveredTo().identity().getId() != null) {
					result.put("beneficiary_identity_refid", source.getDeliveredTo().identity().getId());
				}				
				if (source.getDeliveredTo().accountId()!=null) {
					result.put("beneficiary_account_refid", source.getDeliveredTo().accountId());
				}
			}
			
			if (source.getUsageTerms()!=null && source.getUsageTerms().getTerms()!=null) {
				result.put("usage_terms", source.getUsageTerms().getTerms());
			}
			
			if (source.getStatus()!=null) {
				// Only the status's class name is kept, not any state the status object holds.
				result.put("contract_status_classname", source.getStatus().getClass().getName());
			}
			
			if (source.getCommitmentStartAt() != null ) {
				// Dates are stored as milliseconds since the epoch from Date.getTime(), as are the
				// end and creation dates below.
				result.put("commitment_start_at", source.getCommitmentStartAt().getTime());
			}
			
			if (source.getCommitmentEndAt() != null ) {
				result.put("commitment_end_at", source.getCommitmentEndAt().getTime());
			}
			
			if (source.getCreatedAt() != null ) {
				result.put("created_at", source.getCreatedAt().getTime());
			}
			
			// Like the other fields, the provider is null-checked, so a contract without one
			// is stored without provider columns.
			if (source.getProvider() != null && source.getProvider().ownerId() != null ) {
				result.put("provider_identity_refid", source.getProvider().ownerId());
			}
			
			if (source.getProvider() != null && source.getProvider().accountId() != null ) {
				result.put("provider_account_refid", source.getProvider().accountId());
			}
			
			try {
				
				// The whole contract is serialized with the shared object mapper, and the JSON
				// text becomes the blob that cursorToAssistanceContract reads back.
				result.put("domain_object", MessageBuilder.getObjectMapper().writeValueAsString(source).getBytes());
				
			} catch (Exception executionFailure) {
				// On failure the error is only logged, and the returned values lack domain_object,
				// so a row saved from them cannot be rebuilt by cursorToAssistanceContract.
				String msg = (executionFailure.getMessage()!=null) ? executionFailure.getMessage() : "";
				
				Log.e(logTag, "IMPLEMENTATION PROBLEM (The domain object must be JSON serializable): "+msg);
			}
		}
		
		return result;
	}
	
	
	
	public static AssistanceContract cursorToAssistanceContract(Cursor source) {
		
		// Stays null for a null cursor, and also when the domain_object column is missing or its
		// bytes cannot be parsed.
		AssistanceContract result = null;
		
		if (source != null) {
			
			
			try {
				
				// Reads the cursor's current row, so the caller must have moved it onto a row
				// first.
				result = MessageBuilder.getObjectMapper().readValue(
						source.getBlob(source.getColumnIndexOrThrow("domain_object")), 
						AssistanceContract.class);
				
			} catch (Exception executionFailure) {
				
				String msg = (executionFailure.getMessage()!=null) ? executionFailure.getMessage() : "";
				
				Log.e(logTag, "IMPLEMENTATION PROBLEM (the domain object must be JSON readable): "+msg);
			}
		}
		
		return result;
	}
	
	

	
	/**
	 * Includes _id, which getValues never fills, alongside the columns it writes.
	 */
	public static String[] getAllTableColumns() {
		
		return  new String[] {
				"_id",
				"contract_refid",
				"beneficiary_identity_refid",
				"beneficiary_account_refid",
				"usage_terms",
				"contract_status_classname",
				"commitment_start_at",
				"commitment_end_at",
				"created_at",
				"provider_identity_refid",
				"provider_account_refid",
				"domain_object"
		};
	}
}
