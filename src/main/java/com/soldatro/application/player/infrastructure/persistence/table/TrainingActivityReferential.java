/*
 * Converts between rows of the training activity table and activity models. getValues writes a
 * TrainingActivityModel, including its concrete class name. cursorToActivity uses that name to
 * instantiate the matching GenericActivityModel subclass, and it reads the training-specific
 * columns only when the result is a TrainingActivityModel. Physical feelings and difficulty levels
 * are stored as class names and rebuilt by reflection or by matching against a Borg scale. The
 * assessment flag is stored as text. TABLE_NAME is shared with the table's version manager.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.util.Log;

import com.soldatro.core.domain.model.GenericActivityModel;
import com.soldatro.core.domain.model.monitoring.measure.BorgScaleDTO;
import com.soldatro.core.domain.model.monitoring.measure.FeelingLevelDTO;
import com.soldatro.core.domain.model.monitoring.measure.PhysicalFeelingDTO;
import com.soldatro.core.domain.model.training.TrainingActivityModel;

import java.util.Calendar;

public abstract class TrainingActivityReferential implements BaseColumns
{
    private static final String logTag = TrainingActivityReferential.class.getName();

    /**
     * Reads the cursor's current row and returns null for a null cursor or when the outer try
     * fails. The outer try fails when loading, instantiating or casting the stored class, or
     * reading the id, throws. Each optional field sits in its own inner try that swallows its
     * errors and leaves just that field unset.
     */
    public static GenericActivityModel cursorToActivity(Cursor cursor)
    {
        if (cursor != null) {

            GenericActivityModel activity;

            try {
                // get class of activity
                Class<?> activityModelClass = Class.forName(
                    cursor.getString(
                        cursor.getColumnIndexOrThrow(
                            TrainingActivityReferential.Columns.TYPE_ACTIVITY_CN
                        )
                    )
                );
                // The stored class needs a public no-argument constructor and must be a
                // GenericActivityModel, or the cast throws and the method returns null.
                activity = (GenericActivityModel) activityModelClass.newInstance();
                activity.setId(
                    cursor.getLong(cursor.getColumnIndexOrThrow(Columns._ID))
                );
                try {

                    long d = cursor
                        .getLong(cursor.getColumnIndexOrThrow(TrainingActivityReferential.Columns.ACTIVITY_DATE));
                    if (d > 0)
                    {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(d);
                        activity.setAt(calendar.getTime());
                    }

                } catch (Exception e) {}

                try {

                    activity.setLabel(cursor.getString(cursor.getColumnIndexOrThrow(TrainingActivityReferential.Columns.LABEL)));

                } catch (Exception e) {}

                try {

                    String personLabel = cursor.getString(cursor.getColumnIndexOrThrow(TrainingActivityReferential.Columns.PRACTICER_PERSON_REFERENTIAL_ID));
                    if (personLabel != null) {

                        activity.setPracticerPersonReferentialId(personLabel);
                    }

                } catch (Exception e){}

                // Only TrainingActivityModel instances get the debriefing id, feeling, difficulty,
                // points and assessment flag. Other subclasses are returned with just id, date,
                // label and practicer id.
                if (activity instanceof TrainingActivityModel) {

                    TrainingActivityModel trainingActivity = (TrainingActivityModel) activity;

                    try {

                        long s = cursor.getLong(cursor.getColumnIndexOrThrow(TrainingActivityReferential.Columns.DEBRIEF_ID));
                        // A debriefing id of 0 or below is treated as absent.
                        if (s > 0)
                        {
                            trainingActivity.setTrainingSessionDebriefingID(s);
                        }

                    } catch (Exception e){}

                    try {

                        String physicalFeeling = cursor.getString(cursor.getColumnIndexOrThrow(TrainingActivityReferential.Columns.CURRENT_PH_FEELING_CN));
                        // The stored feeling class name is instantiated directly, so it needs a
                        // public no-argument constructor and must be a PhysicalFeelingDTO. A null
                        // or unknown name leaves the feeling unset.
                        Class<?> feelingClass = Class.forName(physicalFeeling);
                        trainingActivity.setCurrentPhysicalFeeling((PhysicalFeelingDTO) feelingClass.newInstance());

                    } catch (Exception e){}

                    try {

                        String difficultyLevel = cursor.getString(cursor.getColumnIndexOrThrow(Columns.DIFFICULTY_FEELING_LEVEL_CN));
                        if (difficultyLevel != null) {

                            int borgScale = cursor.getInt(cursor.getColumnIndexOrThrow(Columns.BORG_SCALE_APPLIED));
                            // -1 means no scale was stored. Otherwise the difficulty is restored
                            // by building the scale from this number and taking the first of its
                            // levels whose class name equals the stored name, ignoring case. For
                            // example, a level saved with scale source 2 is looked up among new
                            // BorgScaleDTO(2).getLevels(). If none matches, the difficulty stays
                            // unset.
                            if (borgScale != -1) {
                                // match the stored level class name against the levels of the applied Borg scale
                                BorgScaleDTO appliedBorgScale = new BorgScaleDTO(borgScale);
                                FeelingLevelDTO[] allLevels = appliedBorgScale.getLevels();

                                for (int level = 0; level < allLevels.length; level++) {

                                    if (allLevels[level].getClass().getName().equalsIgnoreCase(difficultyLevel)) {

                                        trainingActivity.setDifficultyLevel(allLevels[level]);
                                        break;
                                    }
                                }
                            }
                        }

                    } catch (Exception e){}

                    try {

                        int p = cursor.getInt(cursor.getColumnIndexOrThrow(TrainingActivityReferential.Columns.WIN_QTY_OF_POINTS));
                        // -1 is treated as no points.
                        if (p != -1) {
                            trainingActivity.setWinPointsQuantity(p);
                        }

                    } catch (Exception e){}

                    try {

                        String isAssessment = cursor.getString(cursor.getColumnIndexOrThrow(TrainingActivityReferential.Columns.IS_ASSESSMENT));
                        // Boolean.valueOf yields true only for the text "true" in any case. Null
                        // or any other text gives false, which also covers the 'false' default
                        // that the version manager adds.
                        trainingActivity.setAssessment(Boolean.valueOf(isAssessment));

                    } catch (Exception e) {}

                    return trainingActivity;
                }

                return activity;

            } catch (Exception e) {
                Log.d(logTag, "IMPLEMENTATION PROBLEM about invalid value in TRAINING ACTIVITY column ("+e.getMessage()+")");
                return null;
            }
        }
        return null;
    }

    /**
     * Builds the values for an insert or update; a null model gives empty values. Nullable fields
     * are put only when set, but the class name and the assessment flag are always written.
     */
    public static ContentValues getValues(TrainingActivityModel data)
    {
        ContentValues values = new ContentValues();

        if (data != null) {

            values.put(
                TrainingActivityReferential.Columns.TYPE_ACTIVITY_CN,
                data.getClass().getName()
            );

            if (data.getId() != null) {
                values.put(Columns._ID, data.getId());
            }

            if (data.getAt() != null)
            {
                values.put(TrainingActivityReferential.Columns.ACTIVITY_DATE, data.getAt().getTime());
            }

            if (data.getTrainingSessionDebriefingID() != null)
            {
                values.put(TrainingActivityReferential.Columns.DEBRIEF_ID, data.getTrainingSessionDebriefingID());
            }

            if (data.getLabel() !=  null)
            {
                values.put(TrainingActivityReferential.Columns.LABEL, data.getLabel());
            }

            if (data.getPracticerPersonReferentialId() !=  null)
            {
                values.put(TrainingActivityReferential.Columns.PRACTICER_PERSON_REFERENTIAL_ID, data.getPracticerPersonReferentialId());
            }

            if (data.getCurrentPhysicalFeeling() !=  null)
            {
                values.put(TrainingActivityReferential.Columns.CURRENT_PH_FEELING_CN, data.getCurrentPhysicalFeeling().getClass().getName());
            }

            if (data.getDifficultyLevel()!= null)
            {
                values.put(TrainingActivityReferential.Columns.DIFFICULTY_FEELING_LEVEL_CN, data.getDifficultyLevel().getClass().getName());
                // Both the level's class name and the scale it came from are stored, because
                // cursorToActivity needs the scale number to rebuild the level list it matches
                // against.
                values.put(TrainingActivityReferential.Columns.BORG_SCALE_APPLIED, data.getDifficultyLevel().getScaleSource());
            }

            if (data.getWinPointsQuantity() != null)
            {
                values.put(TrainingActivityReferential.Columns.WIN_QTY_OF_POINTS, data.getWinPointsQuantity());
            }

            // Written as the text "true" or "false", the form cursorToActivity parses back with
            // Boolean.valueOf.
            values.put(Columns.IS_ASSESSMENT, Boolean.toString(data.isAssessment()));
        }
        return values;
    }

    /**
     * Table name, also used by TrainingActivityTableVersionManager when it alters the table.
     */
    public static final String TABLE_NAME = "trainingactivity";

    public static class Columns implements BaseColumns
    {
        public static final String TYPE_ACTIVITY_CN = "type_of_activity_class_name";
        public static final String LABEL = "label";
        public static final String ACTIVITY_DATE = "activity_date";
        public static final String DEBRIEF_ID = "activity_subject_foreign_id";
        public static final String PRACTICER_PERSON_REFERENTIAL_ID = "owner_person_ref_id";
        public static final String CURRENT_PH_FEELING_CN = "current_physical_feeling_class_name";
        public static final String DIFFICULTY_FEELING_LEVEL_CN = "difficulty_feeling_level_class_name";
        public static final String WIN_QTY_OF_POINTS = "win_quantity_of_points";
        /**
         * Private, yet still reachable from the enclosing class, whose methods read, write and
         * list this column.
         */
        private static final String BORG_SCALE_APPLIED = "borg_scale_applied";
        public static final String IS_ASSESSMENT = "is_assessment";
    }

    /**
     * Returns a new array on each call, so a caller may change it without affecting others.
     */
    public static String[] getAllTableColumns()
    {
        return new String []
                {Columns._ID, Columns.TYPE_ACTIVITY_CN, Columns.ACTIVITY_DATE, Columns.LABEL, Columns.DEBRIEF_ID,
                        Columns.PRACTICER_PERSON_REFERENTIAL_ID, Columns.CURRENT_PH_FEELING_CN,
                        Columns.DIFFICULTY_FEELING_LEVEL_CN, Columns.BORG_SCALE_APPLIED,
                        Columns.WIN_QTY_OF_POINTS,
                        Columns.IS_ASSESSMENT
                };
    }
}
