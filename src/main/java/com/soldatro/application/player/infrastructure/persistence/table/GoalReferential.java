/*
 * Maps goals to and from rows of a local SQLite table. getValues writes each present field into
 * its column. It stores the concrete class names of the goal and its theme so that cursorToGoal
 * can rebuild the right subclasses by reflection. Dates are stored as epoch milliseconds and the
 * status as its enum name. cursorToGoal creates the goal first and returns null if that fails;
 * every other column is read in its own try block, so a missing or bad value leaves only that
 * field unset.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.util.Log;

import com.soldatro.core.domain.model.TranslatingCode;
import com.soldatro.core.domain.model.goals.GoalDTO;
import com.soldatro.core.domain.model.goals.GoalThemeDTO;
import com.soldatro.core.domain.model.goals.impl.TrainingGoalThemeCatalogImpl;

import java.util.Calendar;

/**
 * Include map structure
 * to database reference.
 *
 */
public abstract class GoalReferential implements BaseColumns  {
	
	//################### STATIC FIELD
	
	private static final String logTag =  GoalReferential.class.getName();
	
	
	//################### SERIALIZATION TOOLS 
	
	public static ContentValues getValues(GoalDTO source) {
		
		// Absent fields are left out of the values, so an insert leaves those columns to their
		// defaults and an update leaves them as stored.
		ContentValues result = new ContentValues();
		
		if (source != null) {
			
			if (source.getLocalId()!= null) {
				result.put("_id", source.getLocalId());
			}
			
			// Concrete class of this domain object
			result.put("goal_kind_class_name", source.getClass().getName());
			
			if (source.getKind() != null) {
				
				// Concrete class that represent the KIND of this goal
				result.put("goal_theme_class_name", source.getKind().getClass().getName());
				
				// The translating code is stored as its toString text, and cursorToGoal looks it
				// up again by that text in the goal theme catalog.
				if (source.getKind().getLabelTranslationCode() != null) {
					result.put("goal_theme_label_translating_code", source.getKind().getLabelTranslationCode().toString());
				}
			}
			
			// An empty label is treated like a null one and is not stored.
			if (source.getLabel() != null && !source.getLabel().equals("")) {
				result.put("goal_label", source.getLabel());
			}
			
			if (source.getLastModified()!=null ) {
				result.put("last_modified", source.getLastModified().getTime());
			}
			
			if (source.getPriority() != null) {
				result.put("goal_priority", source.getPriority());
			}
			
			if (source.getState() != null) {
				result.put("goal_status",source.getState().name());
			}
			
			if (source.getTargetedDate() != null ) {
				result.put("goal_targeted_date", source.getTargetedDate().getTime());
			}
		}
		
		return result;
	}

	
	
	public static GoalDTO cursorToGoal(Cursor source) {
		
		GoalDTO result = null;
		
		if (source != null) {
			
			try {
				
				// The stored class needs a no-argument constructor; a null, unknown or non-goal
				// class name lands in the catch, and the method returns null.
				result =  (GoalDTO) Class.forName(
						source.getString(source.getColumnIndexOrThrow("goal_kind_class_name")))
					.newInstance();
				
				
				// must be set
				result.setLocalId(
						source.getLong(source.getColumnIndexOrThrow("_id")));
				
			}
			catch (Exception nullOrInvalidClassName) {
				
				Log.d(logTag, "IMPLEMENTATION PROBLEM about invalid value in goal column ("+
						nullOrInvalidClassName.getMessage()+")");
				return null;
			}
			
			try {
				
				// The theme is set on the goal before its code is looked up, so a code missing
				// from the catalog leaves the theme without a label code; if the theme class
				// cannot be created, the goal keeps no kind.
				GoalThemeDTO goalTheme = (GoalThemeDTO)
						Class.forName(source.getString(
								source.getColumnIndexOrThrow("goal_theme_class_name")))
				.newInstance();
				
				result.setKind(goalTheme);
				
				String labelTranslationCodeValue = source.getString(
						source.getColumnIndexOrThrow("goal_theme_label_translating_code"));
				
				TranslatingCode code = TrainingGoalThemeCatalogImpl.getGoalThemesTranslatingCodes()
						.get(
								labelTranslationCodeValue);
							
				if (code!=null) {
					goalTheme.setLabelTranslationCode(code);
				}
			}
			catch (Exception nullOrInvalidClassName) {
				// is possible that the goal theme is customizable and no class was assigned
			}
			
			try {
				
				result.setLabel(
						source.getString(source.getColumnIndexOrThrow("goal_label")));
				
			}
			catch (Exception nullOrInvalidClassName) {
			}
			
			try {
				
				long millis = source.getLong(
						source.getColumnIndexOrThrow("last_modified"));
				
				// Zero or negative milliseconds are taken as no date, the same rule used for the
				// targeted date below.
				if (millis>0) {
					Calendar cal = Calendar.getInstance();
					cal.setTimeInMillis(millis);
					
					result.setLastModified(cal.getTime());					
				}
				
			}
			catch (Exception nullOrInvalidClassName) {
			}
			
			
			
			try {
				int value = 
						source.getInt(source.getColumnIndexOrThrow("goal_priority"));
				
				// -1 marks no priority; any other value, for example 3, is set as is.
				if (value != -1) {					
					result.setPriority(value);				
				}				
			}
			catch (Exception nullOrInvalidClassName) {
				// Is possible that the priority value was null
			}
			
			try {
				
				// A null status throws at equals and lands in the catch, and a name other than the
				// two checked below leaves the state unset.
				String value = 
						source.getString(source.getColumnIndexOrThrow("goal_status"));
				
				// the status is stored by its enum name
				if (value.equals(GoalDTO.Status.ACHIEVED_STATE.name())) {					
					result.setState(GoalDTO.Status.ACHIEVED_STATE);
				}
				
				if (value.equals(GoalDTO.Status.TARGETED_STATE.name())) {					
					result.setState(GoalDTO.Status.TARGETED_STATE);
				}
			}
			catch (Exception nullOrInvalidClassName) {
			}
			
			
			try {
				
				long millis = source.getLong(
						source.getColumnIndexOrThrow("goal_targeted_date"));
				
				if (millis>0) {
					Calendar cal = Calendar.getInstance();
					cal.setTimeInMillis(millis);
					
					result.setTargetedDate(cal.getTime());					
				}
				
			}
			catch (Exception nullOrInvalidClassName) {
			}
		}
		
		return result;
	}
	
	
	/**
	 * Take all field names from this table.
	 * @return
	 */
	public static String[] getAllTableColumns() {
		// Lists the same columns that getValues writes and cursorToGoal reads.
		return  new String[] {
				"_id",
				"goal_kind_class_name",
				"goal_theme_class_name",
				"goal_theme_label_translating_code",
				"goal_label",
				"last_modified",
				"goal_priority",
				"goal_status",
				"goal_targeted_date"
		};
	}
}
