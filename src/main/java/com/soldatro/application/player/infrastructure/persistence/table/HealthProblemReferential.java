/*
 * Maps health problems to and from rows of a local SQLite table. getValues puts each non-null
 * field into its column, with dates as epoch milliseconds. cursorToProblem creates a fresh
 * HealthProblemDTO and returns null only if the _id column cannot be read. Each later column is
 * read in its own try block whose failure is ignored, so one bad column leaves only its field
 * unset. getAllTableColumns lists the same nine columns that both methods use.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.util.Log;

import com.soldatro.core.domain.model.profiling.health.HealthProblemDTO;

import java.util.Calendar;

/**
 * Include health problem structure
 * to database reference.
 * 
 *
 */
public abstract class HealthProblemReferential implements BaseColumns  {
	
	//################### STATIC FIELD
	
	private static final String logTag =  HealthProblemReferential.class.getName();
	
	
	//################### SERIALIZATION TOOLS 
	
	public static ContentValues getValues(HealthProblemDTO source) {
		
		// A null source or null field puts nothing, so a null problem gives empty values.
		ContentValues result = new ContentValues();
		
		if (source != null) {
			
			if (source.getLocalId()!= null) {
				// The _id written here comes from the local id, while cursorToProblem puts _id
				// back into the technical identifier.
				result.put("_id", source.getLocalId());
			}
			
			if (source.getDescribe() != null) {
				result.put("describe", source.getDescribe());
			}
			
			if (source.getSince()!=null) {
				result.put("problem_since", source.getSince().getTime());
			}
			
			if (source.getNotified() != null) {
				result.put("notified_at",source.getNotified().getTime());
			}
			
			if (source.getResolved() != null) {
				result.put("was_resolved_at", source.getResolved().getTime());
			}
			
			if (source.getQuantityOfPreviousDaysAboutSince() != null) {
				result.put("quantity_of_previous_days_from_notification", source.getQuantityOfPreviousDaysAboutSince());
			}
			
			if (source.getSourceTrainingSessionTechnicalIdentifier() != null) {
				result.put("source_training_session_technical_identifier", source.getSourceTrainingSessionTechnicalIdentifier());
			}
			
			if (source.getPracticerPersonReferentialIdentifier() != null) {
				result.put("practicer_person_referential_identifier", source.getPracticerPersonReferentialIdentifier());	
			}
			
			if (source.getReferentialHealthProblemID() != null) {
				result.put("referential_identifier", source.getReferentialHealthProblemID());	
			}
		}
		
		return result;
	}

	
	
	public static HealthProblemDTO cursorToProblem(Cursor source) {
		
		HealthProblemDTO result = null;
		
		if (source != null) {
			
			try {
				
				// Only this step can make the method return null, for example when the _id column
				// is missing and the lookup throws into the catch.
				result =  new HealthProblemDTO();
				
				
				// must be set
				result.setTechnicalIdentifier(
						source.getLong(source.getColumnIndexOrThrow("_id")));
				
			}
			catch (Exception nullOrInvalidClassName) {
				
				Log.d(logTag, "IMPLEMENTATION PROBLEM about invalid value in HEALTH PROBLEM column ("+
						nullOrInvalidClassName.getMessage()+")");
				return null;
			}
			
			
			try {
				
				result.setDescribe(
						source.getString(source.getColumnIndexOrThrow("describe")));
				
			}
			catch (Exception nullOrInvalidClassName) {}
			
			try {
				
				long millis = source.getLong(
						source.getColumnIndexOrThrow("problem_since"));
				
				// Zero or negative milliseconds are taken as no date; the notified and resolved
				// dates below follow the same rule.
				if (millis>0) {
					Calendar cal = Calendar.getInstance();
					cal.setTimeInMillis(millis);
					
					result.setSince(cal.getTime());					
				}
				
			}
			catch (Exception nullOrInvalidClassName) {}
			
			
			try {
				
				long millis = source.getLong(
						source.getColumnIndexOrThrow("notified_at"));
				
				if (millis>0) {
					Calendar cal = Calendar.getInstance();
					cal.setTimeInMillis(millis);
					
					result.setNotified(cal.getTime());					
				}
				
			}
			catch (Exception nullOrInvalidClassName) {}
			
			
			try {
				
				long millis = source.getLong(
						source.getColumnIndexOrThrow("was_resolved_at"));
				
				if (millis>0) {
					Calendar cal = Calendar.getInstance();
					cal.setTimeInMillis(millis);
					
					result.setResolved(cal.getTime());
				}
			}
			catch (Exception nullOrInvalidClassName) {}
			
			
			try {
				int value = 
						source.getInt(source.getColumnIndexOrThrow("quantity_of_previous_days_from_notification"));
				
				// -1 marks an absent day count, and -1 likewise marks an absent training session
				// identifier below.
				if (value != -1) {					
					result.setQuantityOfPreviousDaysAboutSince(value);
				}				
			}
			catch (Exception nullOrInvalidClassName) {}
			
			
			try {
				long value = 
						source.getLong(source.getColumnIndexOrThrow("source_training_session_technical_identifier"));
				if (value!=-1) {					
					result.setSourceTrainingSessionTechnicalIdentifier(value);					
				}				
			}
			catch (Exception nullOrInvalidClassName) {}
			

			try {
				String value = 
						source.getString(source.getColumnIndexOrThrow("practicer_person_referential_identifier"));							
				// Only a non-null person identifier is set, while the referential identifier below
				// is set even when its column is null.
				if (value!=null) {					
					result.setPracticerPersonReferentialIdentifier(value);					
				}				
			}
			catch (Exception nullOrInvalidClassName) {}
			
			
			try {
				result.setReferentialHealthProblemID(
						source.getString(source.getColumnIndexOrThrow("referential_identifier")));
			}
			catch (Exception nullOrInvalidClassName) {}
			
		}
		
		return result;
	}
	
	
	/**
	 * Take all field names from this table.
	 * @return
	 */
	public static String[] getAllTableColumns() {
		// Lists the columns in the same order as getValues writes them.
		return  new String[] {
				"_id",
				"describe",
				"problem_since",
				"notified_at",
				"was_resolved_at",
				"quantity_of_previous_days_from_notification",
				"source_training_session_technical_identifier",
				"practicer_person_referential_identifier",
				"referential_identifier"
		};
	}
}
