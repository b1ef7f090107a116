/*
 * Converts rows of the training session table to and from TrainingSessionDTO objects and lists the
 * table's columns. cursorToWorkout reads each column in its own try block and ignores any
 * exception, so a missing column or a bad value leaves only that field unset and never fails the
 * whole row. getValues goes the other way and writes only the fields that are set, plus the two
 * boolean flags, which are always written as "true" or "false" text. The difficulty level, session
 * state, practice level and physical feeling are stored as fully qualified class names, so a
 * stored name that no longer resolves to a class comes back unset.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.soldatro.core.domain.model.monitoring.measure.BorgScaleDTO;
import com.soldatro.core.domain.model.monitoring.measure.FeelingLevelDTO;
import com.soldatro.core.domain.model.monitoring.measure.PhysicalFeelingDTO;
import com.soldatro.core.domain.model.monitoring.practicer.SportPracticeLevelDTO;
import com.soldatro.core.domain.model.profiling.PersonDTO;
import com.soldatro.core.domain.model.training.TrainingSessionDTO;
import com.soldatro.core.domain.model.training.status.TrainingSessionStateDTO;

import java.util.Calendar;

/**
 * Define the training session database referential
 */
public abstract class TrainingSessionReferential implements BaseColumns  {
    
    ///////////////////////////////////////////////////////////////////////
    //////////////// < EXTERNAL TOOLS > ///////////////////
    ///////////////////////////////////////////////////////////////////////
   
    /**
     * Retrieve a {@link TrainingSessionDTO} object from the {@link Cursor} provided in argument.
     * 
     * @param cursor the cursor positioned on a training session row
     * @return the training session, or null if the cursor is null
     */
    public static TrainingSessionDTO cursorToWorkout(Cursor cursor) {
        // Stays null only when the cursor itself is null; any non-null cursor yields a DTO,
        // possibly with every field empty.
        TrainingSessionDTO workoutDTO = null;
        
        if (null != cursor) {
            // From here each field is filled independently; a failure in one block does not stop
            // the blocks after it.
            workoutDTO = new TrainingSessionDTO();
            
            // > Technical Identifier
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is not in
                // the cursor's projection; the empty catch turns that into an unset field, so a
                // narrower query still gives a partial DTO.
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                workoutDTO.setLocalId(id);
            } catch (Exception e) {}
            
            // > Referential Technical Identifier
            try {
                String referentialId = cursor.getString(cursor.getColumnIndexOrThrow("training_session_referential_id"));
                workoutDTO.setReferentialTrainingSessionID(referentialId);
            } catch (Exception e) {}
            
            // > Calendar Event Identifier
            try {
                long calendarEventID = cursor.getLong(cursor.getColumnIndexOrThrow("calendar_event_id"));
                // The value -1 is read as "no calendar event" and leaves the identifier unset; any
                // other value, including 0, is kept.
                if(calendarEventID != -1) {
                    workoutDTO.setCalendarEventID(calendarEventID);
                }
            } catch (Exception e) {}
            
            // > Session start date
            try {
                long sessionStartDateMillis = cursor.getLong(cursor.getColumnIndexOrThrow("session_start_date"));
                // Dates are stored as epoch milliseconds, the value getValues writes with
                // Date.getTime(). Zero or negative values count as absent, so a value of
                // 1700000000000 becomes a Date, while 0 leaves the start date unset.
                if(sessionStartDateMillis > 0) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(sessionStartDateMillis);
                    workoutDTO.setSessionStartDate(cal.getTime());
                }
            } catch (Exception e) {}
            
            // > Session end date
            try {
                long sessionEndDateMillis = cursor.getLong(cursor.getColumnIndexOrThrow("session_end_date"));
                // Same rule as the start date: only a positive millisecond value is turned into a
                // Date.
                if(sessionEndDateMillis > 0) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(sessionEndDateMillis);
                    workoutDTO.setSessionEndDate(cal.getTime());
                }
            } catch (Exception e) {}
         
            
            // > Location
            try {
                String location = cursor.getString(cursor.getColumnIndexOrThrow("location"));
                workoutDTO.setLocation(location);
            } catch (Exception e) {}
            
            
            // > > Feeling level (+comment) from the Borg scale
            try {
                // The difficulty level is stored as its class name plus the Borg scale it came
                // from; both are needed to find the level again.
                String borgLevelClassName = cursor.getString(cursor.getColumnIndexOrThrow("difficulty_feeling_level_class_name"));
               
                if(null != borgLevelClassName) { 
                    // Retrieve the scaleSource applied
                    int scaleSource = cursor.getInt(cursor.getColumnIndexOrThrow("borg_scale_applied"));
                    // A scale source of 0 or less, or a null class name, leaves the difficulty
                    // level unset.
                    if(scaleSource > 0) {
                        // A fresh BorgScaleDTO is built for the stored scale, and its levels are
                        // searched for one whose runtime class name matches the stored name.
                        BorgScaleDTO borgScale = new BorgScaleDTO(scaleSource);
                        FeelingLevelDTO[] levels = borgScale.getLevels();
                        for(int i=0 ; i < levels.length ; ++i) {
                            // Case-insensitive comparison of the full class name; if no level
                            // matches, the loop ends and the difficulty level stays unset.
                            if(levels[i].getClass().getName().equalsIgnoreCase(borgLevelClassName)) {
                                FeelingLevelDTO level = levels[i];
                                
                                // Retrieve eventual comment
                                String comment = cursor.getString(cursor.getColumnIndexOrThrow("difficulty_feeling_level_comment"));
                                if(null != comment) {
                                    // The comment is set on the level instance taken from the
                                    // newly built scale, not on a separate object.
                                    level.setComment(comment);
                                }
                                
                                workoutDTO.setDifficultyLevel(level);
                                // The first matching level wins; later levels are not checked.
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {}
            
            
            // > Birthday
            try {
                int birthdayIndex = cursor.getColumnIndexOrThrow("birthday");
                long birthdayMillis = cursor.getLong(birthdayIndex);
                // A NULL value is treated as no birthday; dates before the epoch are kept.
                if(!cursor.isNull(birthdayIndex)) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(birthdayMillis);
                    workoutDTO.setBirthday(cal.getTime());
                }
            } catch (Exception e) {}
            
            // > Height
            try {
            	int height = cursor.getInt(cursor.getColumnIndexOrThrow("height_in_cm"));
            	// A height of 0 or less is treated as absent.
            	if(height > 0) {
            		workoutDTO.setHeight(height);
            	}
            } catch (Exception e) {}
            
            // > Weight
            try {
            	double weight = cursor.getDouble(cursor.getColumnIndexOrThrow("weight"));
            	// A weight of 0 or less is treated as absent.
            	if(weight > 0) {
            		workoutDTO.setWeight(weight);
            	}
            } catch (Exception e) {}
            
            // > Practicer
            try {
                String referentialID = cursor.getString(cursor.getColumnIndexOrThrow("practicer_person_referential_id"));
                if(null != referentialID) {
                    // Build partial person object
                    PersonDTO practicer = new PersonDTO();
                    practicer.setReferentialId(referentialID);
                    
                    workoutDTO.setPracticer(practicer);
                }
            } catch (Exception e) {}
            
            
            // > Coach
            try {
                String referentialID = cursor.getString(cursor.getColumnIndexOrThrow("coached_by_person_referential_id"));
                if(null != referentialID) {
                    // Build partial person object
                    PersonDTO coach = new PersonDTO();
                    // Same partial person as for the practicer: only the referential identifier is
                    // filled.
                    coach.setReferentialId(referentialID);
                    
                    workoutDTO.setCoachedBy(coach);
                }
            } catch (Exception e) {}
            
            
            // > Current State
            try {
                String stateClassName = cursor.getString(cursor.getColumnIndexOrThrow("training_session_state_class_name"));
                if(null != stateClassName) {
                    // The state is rebuilt by reflection: Class.forName loads the stored name and
                    // newInstance needs an accessible no-argument constructor. An unknown class, a
                    // failed instantiation or a class that is not a TrainingSessionStateDTO all
                    // raise exceptions that are caught, leaving the state unset.
                    Class<?> cls = Class.forName(stateClassName);
                    TrainingSessionStateDTO session = (TrainingSessionStateDTO) cls.newInstance();
                    workoutDTO.setCurrentState(session);
                }
            } catch (Exception e) {}
            
            // > Read Only
            try {
                String isReadOnly = cursor.getString(cursor.getColumnIndexOrThrow("is_read_only"));
                // Boolean.valueOf returns true only for "true" in any letter case; null or any
                // other text gives false. This matches the Boolean.toString form written by
                // getValues.
                workoutDTO.setReadOnly(Boolean.valueOf(isReadOnly));
            } catch (Exception e) {}
            
            // > Sport Practice level
            try {
                String statusClassName = cursor.getString(cursor.getColumnIndexOrThrow("sport_practice_level_class_name"));
                if(null != statusClassName) {
                    // Rebuilt by reflection in the same way as the session state; any failure
                    // leaves the practice level unset.
                    Class<?> cls = Class.forName(statusClassName);
                    SportPracticeLevelDTO practiceLevel = (SportPracticeLevelDTO) cls.newInstance();
                    workoutDTO.setTimedStatusOfSportPracticeLevel(practiceLevel);
                }
            } catch (Exception e) {}
            
            // > Physical feeling
            try {
                String feelingClassName = cursor.getString(cursor.getColumnIndexOrThrow("current_physical_feeling_class_name"));
                if(null != feelingClassName) {
                    // Rebuilt by reflection in the same way; any failure leaves the physical
                    // feeling unset.
                    Class<?> cls = Class.forName(feelingClassName);
                    PhysicalFeelingDTO physicalFeeling = (PhysicalFeelingDTO) cls.newInstance();
                    workoutDTO.setCurrentPracticerPhysicalFeeling(physicalFeeling);
                }
            } catch (Exception e) {}
            
            // > Is diagnosis workout
            try {
                String isDiagnosisWorkout = cursor.getString(cursor.getColumnIndexOrThrow("is_diagnosis_workout"));
                // Read like is_read_only: only the text "true" (any case) gives true.
                workoutDTO.setDiagnosis(Boolean.valueOf(isDiagnosisWorkout));
            } catch (Exception e) {}
        }
        
        return workoutDTO;
    }
    
    /**
     * Return all columns of the training session table
     * 
     * @return the column names
     */
    public static String[] getAllTableColumns() {
        // cursorToWorkout looks columns up by name, so the order here does not matter. When this
        // array is used as the query projection, a column left out of it is simply left unset on
        // read.
        return new String[] {"_id",     
                             "calendar_event_id",
                             "session_start_date",
                             "session_end_date",
                             "location",
                             "difficulty_feeling_level_class_name",
                             "borg_scale_applied",
                             "birthday",
                             "height_in_cm",
                             "weight",
                             "practicer_person_referential_id",
                             "coached_by_person_referential_id",
                             "training_session_state_class_name",
                             "is_read_only",
                             "sport_practice_level_class_name",
                             "current_physical_feeling_class_name",
                             "training_session_referential_id",
                             "difficulty_feeling_level_comment",
                             "is_diagnosis_workout"
        };
    }
    
    /**
     * Build the content values to store for the training session provided in argument.
     * 
     * @param trainingSessionDTO the training session to store
     * @return the values, empty if the training session is null
     */
    public static ContentValues getValues(TrainingSessionDTO trainingSessionDTO) {
        // A null training session gives these empty values.
        ContentValues values = new ContentValues();

        if(null != trainingSessionDTO) {
            if(null != trainingSessionDTO.getLocalId()) {
                // The local identifier is written only when it is set.
                values.put("_id", trainingSessionDTO.getLocalId());
            }
            if(null != trainingSessionDTO.getCalendarEventID()) {
                values.put("calendar_event_id", trainingSessionDTO.getCalendarEventID());
            }
            if(null != trainingSessionDTO.getSessionStartDate()) {
                values.put("session_start_date", trainingSessionDTO.getSessionStartDate().getTime());
            }
            if(null != trainingSessionDTO.getSessionEndDate()) {
                values.put("session_end_date", trainingSessionDTO.getSessionEndDate().getTime());
            }
            
            if(null != trainingSessionDTO.getLocation()) {
                values.put("location", trainingSessionDTO.getLocation());
            }
            
            if(null != trainingSessionDTO.getDifficultyLevel()) {
                // The class name and scale source are written together because cursorToWorkout
                // needs both. A scale source of 0 or less would prevent the level from being
                // restored.
                values.put("difficulty_feeling_level_class_name", trainingSessionDTO.getDifficultyLevel().getClass().getName());
                values.put("borg_scale_applied", trainingSessionDTO.getDifficultyLevel().getScaleSource());
                if(null != trainingSessionDTO.getDifficultyLevel().getComment()) {
                    // The comment is written only when present. A null comment puts nothing, so an
                    // update leaves any comment already in the row unchanged.
                    values.put("difficulty_feeling_level_comment", trainingSessionDTO.getDifficultyLevel().getComment());
                }
            }
            
            if(null != trainingSessionDTO.getBirthday()) {
                // Stored as epoch milliseconds; on read only SQL NULL means no birthday, so dates
                // before 1970 round-trip.
                values.put("birthday", trainingSessionDTO.getBirthday().getTime());
            }
            
            if(null != trainingSessionDTO.getHeight()) {
            	values.put("height_in_cm", trainingSessionDTO.getHeight());
            }
            
            if(null != trainingSessionDTO.getWeight()) {
            	values.put("weight", trainingSessionDTO.getWeight());
            }
            
            // Only the person's referential identifier is persisted, and only when both the person
            // and the identifier are set.
            if(null != trainingSessionDTO.getPracticer() && null != trainingSessionDTO.getPracticer().getReferentialId()) {
                values.put("practicer_person_referential_id", trainingSessionDTO.getPracticer().getReferentialId());
            }
            
            if(null != trainingSessionDTO.getCoachedBy() && null != trainingSessionDTO.getCoachedBy().getReferentialId()) {
                values.put("coached_by_person_referential_id", trainingSessionDTO.getCoachedBy().getReferentialId());
            }
            
            if(null != trainingSessionDTO.getCurrentState()) {
                values.put("training_session_state_class_name", trainingSessionDTO.getCurrentState().getClass().getName());
            }
            
            // Always written, so every stored row has an explicit "true" or "false" that
            // Boolean.valueOf reads back.
            values.put("is_read_only", Boolean.toString(trainingSessionDTO.isReadOnly()));
            
            if(null != trainingSessionDTO.getTimedStatusOfSportPracticeLevel()) {
                values.put("sport_practice_level_class_name", trainingSessionDTO.getTimedStatusOfSportPracticeLevel().getClass().getName());
            }
            
            if(null != trainingSessionDTO.getCurrentPracticerPhysicalFeeling()) {
                values.put("current_physical_feeling_class_name", trainingSessionDTO.getCurrentPracticerPhysicalFeeling().getClass().getName());
            }
            
            if(null != trainingSessionDTO.getReferentialTrainingSessionID()) {
                values.put("training_session_referential_id", trainingSessionDTO.getReferentialTrainingSessionID());
            }
            
            // Always written as "true" or "false". This fits the NOT NULL DEFAULT 'false'
            // definition added by the table's version manager.
            values.put("is_diagnosis_workout", Boolean.toString(trainingSessionDTO.isDiagnosis()));
        }
        
        return values;
    }
}
