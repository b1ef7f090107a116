package com.soldatro.application.player.infrastructure.persistence.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.util.Log;

import com.soldatro.core.domain.model.goals.GoalDTO;
import com.soldatro.core.domain.model.goals.TrainingGoalDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Define the training session goal database referential
 */
public abstract class TrainingSessionGoalReferential implements BaseColumns {
    
    ///////////////////////////////////////////////////////////////////////
    //////////////// < CONSTANTS > ///////////////////
    ///////////////////////////////////////////////////////////////////////
    /** @hide */
    private static final String LOG_TAG = TrainingSessionGoalReferential.class.getName();
    
    
    ///////////////////////////////////////////////////////////////////////
    //////////////// < EXTERNAL TOOLS > ///////////////////
    ///////////////////////////////////////////////////////////////////////
   
    /**
     * Retrieve a {@link TrainingGoalDTO} object from the {@link Cursor} provided in argument.
     * 
     * @param cursor the cursor positioned on a training session goal row
     * @return the goal, or null if the cursor is null or the parent goal columns are invalid
     */
    public static TrainingGoalDTO cursorToGoal(Cursor cursor) {
        // Stays null when the cursor is null, so callers must check the result before use.
        TrainingGoalDTO goalDTO = null;
        
        if (null != cursor) {
            // Any failure while reading the parent goal columns aborts the whole mapping and
            // returns null, unlike the optional columns below.
            try {
                // Retrieve from the parent table
                GoalDTO goal = GoalReferential.cursorToGoal(cursor);
                
                // Map
                goalDTO = new TrainingGoalDTO();
                
                goalDTO.setKind(goal.getKind());
                goalDTO.setLabel(goal.getLabel());
                goalDTO.setLastModified(goal.getLastModified());
                goalDTO.setPriority(goal.getPriority());
                goalDTO.setState(goal.getState());
                goalDTO.setTargetedDate(goal.getTargetedDate());
                
                // The local id is copied from the parent goal mapping, so the goal and the
                // training session goal share the same row identifier.
                goalDTO.setLocalId(goal.getLocalId());
            } catch (Exception e) {
                Log.d(LOG_TAG, "IMPLEMENTATION PROBLEM about invalid value in training_session_goal column ("+e.getMessage()+")");
                return null;
            }
            
            // > Position in training session
            try {
                // A position of zero or below is treated as unset and leaves the DTO field
                // untouched; a missing column is ignored silently.
                int positionRank = cursor.getInt(cursor.getColumnIndexOrThrow("position_in_trainingsession"));
                if(positionRank > 0) {
                    goalDTO.setPositionInTrainingSession(positionRank);
                }
            } catch (Exception e) {}
            
            // > Training session ID
            try {
                // Only positive session identifiers are kept; zero, negative or a missing column
                // leave the link unset.
                long trainingsessionID = cursor.getLong(cursor.getColumnIndexOrThrow("training_session_id"));
                if(trainingsessionID > 0) {
                    goalDTO.setTrainingSessionTechnicalIdentifier(trainingsessionID);
                }
            } catch (Exception e) {}
            
        }
        
        return goalDTO;
    }
    
    /**
     * Return all columns of the training session goal table, parent goal columns first
     * 
     * @return the column names
     */
    public static String[] getAllTableColumns() {
        // Parent columns come first so that any projection built from this array matches the order
        // GoalReferential expects.
        String[] parentRefColumns = GoalReferential.getAllTableColumns();
        
        List<String> allColumns = new ArrayList<String>();
        for(int i=0 ; i < parentRefColumns.length ; ++i) {
            allColumns.add(parentRefColumns[i]);
        }
        // These two names must match the keys written in getValues and read in cursorToGoal.
        allColumns.add("position_in_trainingsession");
        allColumns.add("training_session_id");
        
        String[] result = new String[allColumns.size()];
        for(int i=0 ; i < allColumns.size() ; ++i) {
            result[i] = allColumns.get(i);
        }
        
        return result;
    }
    
    /**
     * Build the content values to store for the goal provided in argument.
     * 
     * @param goalDTO the goal to store
     * @return the values, empty if the goal is null
     */
    public static ContentValues getValues(TrainingGoalDTO goalDTO) {
        ContentValues values = new ContentValues();

        if(null != goalDTO) {
            // The empty ContentValues created above is replaced here, so the parent goal values
            // form the base and the session-specific keys are added on top.
            values = GoalReferential.getValues(goalDTO);
            
            // A null position is simply left out, so an update keeps the stored value rather than
            // clearing it.
            if(null != goalDTO.getPositionInTrainingSession()) {
                values.put("position_in_trainingsession", goalDTO.getPositionInTrainingSession());
            }
            
            if(null != goalDTO.getTrainingSessionTechnicalIdentifier()) {
                values.put("training_session_id", goalDTO.getTrainingSessionTechnicalIdentifier());
            }
            
        }
        
        return values;
    }    
}
