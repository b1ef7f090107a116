/*
 * Converts between rows of the training session debriefing table and TrainingSessionDebriefingDTO
 * objects. getValues stores dates as epoch milliseconds and booleans as "true"/"false" text. It
 * stores units by unit name, the coach judgment by class name, the assistance type by enum name,
 * and the training area as four separate columns. cursorToDebriefing reverses this for the
 * cursor's current row, reading each column in its own try block so a missing or unreadable column
 * leaves just that field unset.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.util.Log;

import com.soldatro.core.domain.model.environment.TrainingAreaDTO;
import com.soldatro.core.domain.model.monitoring.measure.InternationalMetricUnitDTO;
import com.soldatro.core.domain.model.monitoring.measure.SatisfactionJudgmentDTO;
import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO;
import com.soldatro.core.domain.model.training.HeartRateDTO;
import com.soldatro.core.domain.model.training.TrainingSessionDTO;

import java.util.Calendar;
import java.util.Date;

public abstract class TrainingSessionDebriefingReferential implements BaseColumns
{
    private static final String logTag = TrainingSessionDebriefingReferential.class.getName();

    /**
     * Returns null only for a null cursor. For any other cursor it returns a debriefing, even one
     * with every field unset when no column could be read.
     */
    public static TrainingSessionDebriefingDTO cursorToDebriefing(Cursor cursor)
    {
        TrainingSessionDebriefingDTO d = null;

        if (cursor != null) {

            d = new TrainingSessionDebriefingDTO();


            try {
                d.setTechnicalIdentifier(
                        cursor.getLong(cursor.getColumnIndexOrThrow(Columns._ID))
                );
            } catch (Exception e) {}

            try {

                long lastM = cursor.getLong(cursor.getColumnIndexOrThrow(Columns.LAST_MODIFIED));
                // Non-positive timestamps are treated as absent; the execution date below follows
                // the same rule.
                if (lastM > 0)
                {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(lastM);
                    d.setLastModified(calendar.getTime());
                }

            } catch (Exception e) {}

            try {

                long edate = cursor
                        .getLong(cursor.getColumnIndexOrThrow(Columns.ABOUT_TRAINING_SESSION_EXECUTED_ON));
                if (edate > 0)
                {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(edate);
                    d.setExecutedTrainingSessionDate(calendar.getTime());
                }

            } catch (Exception e) {}

            try {
                d.setReferentialTrainingSessionDebriefingID(cursor.getString(cursor.getColumnIndexOrThrow(Columns.REFERENTIAL_ID)));
            } catch (Exception e) {}

            // Becomes true as soon as any one of the four area columns can be located, even when
            // its value is null. So a projection containing the area columns yields an area object
            // whose fields may all be null, and one without them yields no area.
            boolean trainingAreaD = false;
            String trainingAreaLabel = null;
            try {
                trainingAreaLabel = cursor.getString(cursor.getColumnIndexOrThrow(Columns.TRAINING_AREA_LABEL));
                trainingAreaD = true;

            } catch (Exception e) {}

            String trainingAreaStreet = null;
            try {
                trainingAreaStreet = cursor.getString(cursor.getColumnIndexOrThrow(Columns.TRAINING_AREA_STREET));
                trainingAreaD = true;

            } catch (Exception e) {}

            String trainingAreaCity = null;
            try {
                trainingAreaCity = cursor.getString(cursor.getColumnIndexOrThrow(Columns.TRAINING_AREA_CITY));
                trainingAreaD = true;

            } catch (Exception e) {}

            String trainingAreaDescribe = null;
            try {
                trainingAreaDescribe = cursor.getString(cursor.getColumnIndexOrThrow(Columns.TRAINING_AREA_DESCRIBE));
                trainingAreaD = true;

            } catch (Exception e) {}

            if (trainingAreaD) {

                TrainingAreaDTO trainingArea = new TrainingAreaDTO();
                trainingArea.setCity(trainingAreaCity);
                trainingArea.setDescribe(trainingAreaDescribe);
                trainingArea.setLabel(trainingAreaLabel);
                trainingArea.setStreet(trainingAreaStreet);
                d.setInAreaExecuted(trainingArea);
            }

            // Only a positive session id links an executed session, and that session carries just
            // its local id. A missing column is logged and leaves the session unset.
            try {

                TrainingSessionDTO trainingSessionExecuted = new TrainingSessionDTO();

                long id = cursor.getLong(cursor.getColumnIndexOrThrow(Columns.TRAINING_SESSION_EXECUTED_ID));

                if (id > 0)
                {
                    trainingSessionExecuted.setLocalId(id);
                    d.setExecutedTraining(trainingSessionExecuted);
                }

            } catch (Exception e) {
                Log.d(logTag, "IMPLEMENTATION PROBLEM : a debriefing must always is concerning a workout !");
            }

            try {

                int targetedQuantityOfPoints = cursor.getInt(cursor.getColumnIndexOrThrow(Columns.TARGETED_QUANTITY_OF_POINTS));
                // -1 marks an absent points value, here and for the win points below.
                if (targetedQuantityOfPoints != -1)
                {
                    d.setTargetedPointsQuantity(targetedQuantityOfPoints);
                }

            } catch (Exception e){}

            try {

                int w = cursor.getInt(cursor.getColumnIndexOrThrow(Columns.WIN_QUANTITY_OF_POINTS));
                if (w != -1)
                {
                    d.setWinPointsQuantity(w);
                }

            } catch (Exception e){}

            try {

                // The judgment is recreated from its stored class name, which needs a public
                // no-argument constructor. It is set before the comment is read, so a missing
                // comment column still leaves the judgment in place without a comment.
                SatisfactionJudgmentDTO coachJudgment = (SatisfactionJudgmentDTO) Class.forName(
                        cursor.getString(
                                cursor.getColumnIndexOrThrow(
                                        Columns.COACH_JUDGMENT_ABOUT_PERFORMANCE_CN
                                )
                        )
                ).newInstance();

                d.setJudgmentAboutPerformanceFromCoach(coachJudgment);

                String coachJudgmentComment = cursor.getString(
                        cursor.getColumnIndexOrThrow(
                                Columns.COACH_COMMENT
                        )
                );

                d.getJudgmentAboutPerformanceFromCoach().setComment(coachJudgmentComment);

            } catch (Exception e) {}

            try {

                String appliedWeightUnit = cursor.getString(cursor.getColumnIndexOrThrow(Columns.WEIGHT_MEASURES_UNIT_APPLIED));
                InternationalMetricUnitDTO weightUnits[] = InternationalMetricUnitDTO.getWeightUnits();
                for (int i = 0; i < weightUnits.length; i++) {
                    InternationalMetricUnitDTO o = weightUnits[i];
                    // Matched against the known weight units by name, ignoring case. A null or
                    // unknown name matches none and leaves the unit unset; the length unit below
                    // follows the same rule.
                    if (o.getUnitName().equalsIgnoreCase(appliedWeightUnit)) {
                        d.setWeightMeasuresUnitApplied(o);
                        break;
                    }
                }

            } catch (Exception e){}

            try {

                String appliedLengthUnit = cursor.getString(cursor.getColumnIndexOrThrow(Columns.LENGTH_MEASURES_UNIT_APPLIED));
                InternationalMetricUnitDTO lengthUnits[] = InternationalMetricUnitDTO.getLengthUnits();
                for (int i = 0; i < lengthUnits.length; i++) {
                    InternationalMetricUnitDTO o = lengthUnits[i];
                    if (o.getUnitName().equalsIgnoreCase(appliedLengthUnit)) {
                        d.setLengthMeasuresUnitApplied(o);
                        break;
                    }
                }

            } catch (Exception e){}

            try {

                String diagnos = cursor.getString(cursor.getColumnIndexOrThrow(Columns.NEED_HEALTH_DIAGNOSIS_TO_BE_UPGRADE));
                // Boolean.valueOf gives true only for "true" in any case; null gives false. The
                // curvature flag below is read the same way.
                d.setHealthDiagnosisNeedToBeUpgrade(Boolean.valueOf(diagnos));

            } catch (Exception e) {}

            try {

                String report = cursor.getString(cursor.getColumnIndexOrThrow(Columns.NEED_CURVATURES_REPORT_TO_BE_UPGRADE));
                d.setCurvatureReportNeedToBeUpgrade(Boolean.valueOf(report));

            } catch (Exception e) {}

            try {

                double bodyFatPc = cursor.getDouble(
                    cursor.getColumnIndexOrThrow(
                        Columns.BODY_FAT_PERCENTAGE
                    )
                );
                // Zero or negative percentages are left unset.
                if (bodyFatPc > 0) {
                    d.setBodyFatPercentage(bodyFatPc);
                }

            } catch (Exception e) {}

            try {

                int bpm = cursor.getInt(cursor.getColumnIndexOrThrow(Columns.MAX_HEART_RATE_SUPPORTED_BPM));
                // The heart rate is set only for a positive bpm. Its measure date is then read
                // from the time column without its own positivity check. If that read throws, the
                // heart rate stays set with no date.
                if (bpm > 0) {
                    d.setMaxHeartRateSupported(
                            new HeartRateDTO(bpm)
                    );

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(cursor.getLong(cursor.getColumnIndexOrThrow(Columns.MAX_HEART_RATE_SUPPORTED_TIME)));

                    d.getMaxHeartRateSupported().setMeasureDate(
                            calendar.getTime()
                    );
                }

            } catch (Exception e) {}

            try {

                String at = cursor.getString(cursor.getColumnIndexOrThrow(Columns.ASSISTANCE_TYPE));
                // Enum.valueOf throws for a null or unknown name, which leaves the assistance type
                // unset.
                d.setAssistanceType(TrainingSessionDebriefingDTO.PerformedAssistanceType.valueOf(at));

            } catch (Exception e) {}

        }

        return d;
    }

    /**
     * Builds the values for an insert or update; a null DTO gives empty values. Most fields are
     * put only when non-null, but both upgrade flags are always written as boolean text.
     */
    public static ContentValues getValues(TrainingSessionDebriefingDTO data)
    {
        ContentValues values = new ContentValues();

        if (data != null) {

            if (data.getTechnicalIdentifier() != null) {
                values.put(Columns._ID, data.getTechnicalIdentifier());
            }

            if (data.getJudgmentAboutPerformanceFromCoach() != null)
            {
                values.put(Columns.COACH_JUDGMENT_ABOUT_PERFORMANCE_CN, data.getJudgmentAboutPerformanceFromCoach().getClass().getName());

                // Null and empty comments are skipped alike, so only a non-empty comment reaches
                // the comment column.
                if (data.getJudgmentAboutPerformanceFromCoach().getComment() != null &&
                        data.getJudgmentAboutPerformanceFromCoach().getComment().equals("") == false) {

                    values.put(Columns.COACH_COMMENT, data.getJudgmentAboutPerformanceFromCoach().getComment());
                }
            }

            if (data.getLastModified() != null)
            {
                values.put(Columns.LAST_MODIFIED, data.getLastModified().getTime());
            }

            if (data.getReferentialTrainingSessionDebriefingID() != null) {

                values.put(Columns.REFERENTIAL_ID, data.getReferentialTrainingSessionDebriefingID());
            }

            // Each area field has its own column, and only non-null fields are written;
            // cursorToDebriefing rebuilds the area from these four columns.
            if (data.getInAreaExecuted() != null) {

                TrainingAreaDTO area = data.getInAreaExecuted();
                if (area.getStreet() != null)
                {
                    values.put(Columns.TRAINING_AREA_STREET, area.getStreet());
                }

                if (area.getCity() != null)
                {
                    values.put(Columns.TRAINING_AREA_CITY, area.getCity());
                }

                if (area.getDescribe() != null)
                {
                    values.put(Columns.TRAINING_AREA_DESCRIBE, area.getDescribe());
                }

                if (area.getLabel() != null)
                {
                    values.put(Columns.TRAINING_AREA_LABEL, area.getLabel());
                }
            }

            // Only the executed session's local id is stored, and only when it is non-null.
            if (data.getExecutedTraining() != null) {
                if (data.getExecutedTraining().getLocalId() != null) {
                    values.put(Columns.TRAINING_SESSION_EXECUTED_ID, data.getExecutedTraining().getLocalId());
                }
            }

            if (data.getExecutedTrainingSessionDate() != null) {

                values.put(Columns.ABOUT_TRAINING_SESSION_EXECUTED_ON, data.getExecutedTrainingSessionDate().getTime());
            }

            if (data.getTargetedPointsQuantity() != null)
            {
                values.put(Columns.TARGETED_QUANTITY_OF_POINTS, data.getTargetedPointsQuantity());
            }

            if (data.getWinPointsQuantity() != null)
            {
                values.put(Columns.WIN_QUANTITY_OF_POINTS, data.getWinPointsQuantity());
            }

            if (data.getWeightMeasuresUnitApplied() != null)
            {
                values.put(Columns.WEIGHT_MEASURES_UNIT_APPLIED, data.getWeightMeasuresUnitApplied().getUnitName());
            }

            if (data.getLengthMeasuresUnitApplied() != null)
            {
                values.put(Columns.LENGTH_MEASURES_UNIT_APPLIED, data.getLengthMeasuresUnitApplied().getUnitName());
            }

            values.put(Columns.NEED_HEALTH_DIAGNOSIS_TO_BE_UPGRADE, Boolean.toString(data.isHealthDiagnosisNeedToBeUpgrade()));

            if (data.getBodyFatPercentage() != null) {
                values.put(Columns.BODY_FAT_PERCENTAGE, data.getBodyFatPercentage());
            }

            if (data.getMaxHeartRateSupported() != null) {

                int bpm = data.getMaxHeartRateSupported().getBeatsPerMinuteCount();

                // bpm is written only when positive, matching the read side. The measure time is
                // written whenever it is present, even when bpm is not positive.
                if (bpm > 0) {
                    values.put(Columns.MAX_HEART_RATE_SUPPORTED_BPM, bpm);

                }
                Date time = data.getMaxHeartRateSupported().getMeasureDate();
                if (time != null) {
                    values.put(Columns.MAX_HEART_RATE_SUPPORTED_TIME, time.getTime());
                }
            }

            values.put(Columns.NEED_CURVATURES_REPORT_TO_BE_UPGRADE, Boolean.toString(data.isCurvatureReportNeedToBeUpgrade()));

            if (data.getAssistanceType() != null) {
                // Stored by enum constant name so that Enum.valueOf can restore it when reading.
                values.put(Columns.ASSISTANCE_TYPE, data.getAssistanceType().name());
            }
        }

        return values;
    }

    /**
     * Column names; _ID comes from BaseColumns and maps to the technical identifier.
     */
    public static class Columns implements BaseColumns
    {
        public static final String COACH_JUDGMENT_ABOUT_PERFORMANCE_CN = "judgment_about_performance_from_coach";
        public static final String COACH_COMMENT = "coach_judgment_comment";
        public static final String LAST_MODIFIED = "last_modified";
        public static final String ABOUT_TRAINING_SESSION_EXECUTED_ON = "executed_trainingsession_date";
        public static final String REFERENTIAL_ID = "referential_training_session_debriefing_id";
        public static final String TRAINING_AREA_STREET = "training_area_street";
        public static final String TRAINING_AREA_CITY = "training_area_city";
        public static final String TRAINING_AREA_DESCRIBE = "training_area_describe";
        public static final String TRAINING_AREA_LABEL = "training_area_label";
        public static final String TRAINING_SESSION_EXECUTED_ID = "training_session_id";
        public static final String TARGETED_QUANTITY_OF_POINTS = "targeted_quantity_of_points";
        public static final String WIN_QUANTITY_OF_POINTS = "win_quantity_of_points";
        public static final String WEIGHT_MEASURES_UNIT_APPLIED = "weight_measures_unit_applied";
        public static final String LENGTH_MEASURES_UNIT_APPLIED = "length_measures_unit_applied";
        public static final String NEED_HEALTH_DIAGNOSIS_TO_BE_UPGRADE = "health_diagnosis_need_to_be_upgrade";
        /**
         * Private but still usable by the enclosing class, whose methods read, write and list
         * these three columns.
         */
        private static final String BODY_FAT_PERCENTAGE = "body_fat_percentage";
        private static final String MAX_HEART_RATE_SUPPORTED_BPM = "max_heart_rate_supported_beats_per_minute";
        private static final String MAX_HEART_RATE_SUPPORTED_TIME = "max_heart_rate_supported_time";
        public static final String NEED_CURVATURES_REPORT_TO_BE_UPGRADE = "curvatures_report_need_to_be_upgrade";
        public static final String ASSISTANCE_TYPE = "assistance_type";
    }

    /**
     * Returns a new array on each call, so a caller may change it without affecting others.
     */
    public static String[] getAllTableColumns()
    {
        return new String []
                {Columns._ID, Columns.COACH_JUDGMENT_ABOUT_PERFORMANCE_CN, Columns.COACH_COMMENT,
                        Columns.LAST_MODIFIED, Columns.ABOUT_TRAINING_SESSION_EXECUTED_ON,
                        Columns.REFERENTIAL_ID, Columns.TRAINING_AREA_STREET,
                        Columns.TRAINING_AREA_CITY, Columns.TRAINING_AREA_DESCRIBE,
                        Columns.TRAINING_AREA_LABEL, Columns.TRAINING_SESSION_EXECUTED_ID,
                        Columns.TARGETED_QUANTITY_OF_POINTS, Columns.WIN_QUANTITY_OF_POINTS,
                        Columns.WEIGHT_MEASURES_UNIT_APPLIED, Columns.LENGTH_MEASURES_UNIT_APPLIED,
                        Columns.NEED_HEALTH_DIAGNOSIS_TO_BE_UPGRADE, Columns.BODY_FAT_PERCENTAGE,
                        Columns.MAX_HEART_RATE_SUPPORTED_BPM, Columns.MAX_HEART_RATE_SUPPORTED_TIME,
                        Columns.NEED_CURVATURES_REPORT_TO_BE_UPGRADE, Columns.ASSISTANCE_TYPE
                };
    }
}
