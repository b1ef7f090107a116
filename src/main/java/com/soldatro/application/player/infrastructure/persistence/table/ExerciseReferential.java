/*
 * Maps exercise objects to and from rows of one exercise table whose column names are declared as
 * constants at the end of the class. Reading goes through cursorToExercise, which uses reflection
 * to create the concrete exercise class named in the row. It then fills the common fields and,
 * through instanceof checks, the fields of the duration, serie and stretching variants. getValues
 * does the reverse, building ContentValues from the same columns with the same conventions: enum
 * units stored by constant name, felt difficulty stored as a level class name plus a scale id,
 * lists stored as Java-serialized blobs, and dates written and parsed with the TableMetadata
 * formatter. getAllTableColumns lists every column either side touches, so a query projection
 * built from it gives cursorToExercise everything it can read. All methods are static, and the
 * only state is the log tag.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.util.Log;

import com.soldatro.core.domain.model.monitoring.measure.BorgScaleDTO;
import com.soldatro.core.domain.model.monitoring.measure.FeelingLevelDTO;
import com.soldatro.core.domain.model.training.ExerciseDTO;
import com.soldatro.core.domain.model.training.ExerciseWithDurationDTO;
import com.soldatro.core.domain.model.training.ExerciseWithSerieDTO;
import com.soldatro.core.domain.model.training.ExerciseWithStretchingDTO;
import com.soldatro.core.domain.model.training.HeartRateDTO;
import com.soldatro.core.domain.model.training.LoadWeightDTO;
import com.soldatro.core.domain.model.training.MuscleGroupDTO;
import com.soldatro.core.domain.model.training.SpeedDTO;
import com.soldatro.core.domain.model.training.VelocityDTO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Contract describing all exercises (practicing referential), tells attributes of their table.
 */
public abstract class ExerciseReferential implements BaseColumns {

    /**
     * Tag used for the warning and debug messages emitted while reading or writing rows; it is the
     * fully qualified class name, not a short label.
     */
    private static final String LOG_TAG = ExerciseReferential.class.getName();


    /**
     * Convert the input DB row to an instance of Exercise.
     */
    public static ExerciseDTO cursorToExercise(Cursor inputDatabaseRow) {
        // The cursor must already sit on a row, because only the current row is read and the
        // cursor is never moved here. A null cursor returns null at once without logging anything.
        if (inputDatabaseRow != null) {
            // Stays null until the reflective creation succeeds. Failures while reading the type
            // or the identifier reach the outer catch, which returns null, so callers get null
            // whenever those two mandatory parts cannot be read.
            ExerciseDTO exercise = null;

            try {
                // The column holds a fully qualified class name, the one getValues writes from
                // getClass().getName(). If the column is absent from the projection,
                // getColumnIndexOrThrow throws and the whole row reads back as null.
                String exerciseClassName = inputDatabaseRow.getString(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.EXERCISE_TYPE_CLASS_NAME));
                // Reflection needs an accessible no-argument constructor on the stored class. An
                // unknown name, a class that is not an ExerciseDTO, or a constructor that throws
                // all end in the outer catch. A renamed or moved exercise class therefore makes
                // rows stored under the old name read back as null.
                exercise = (ExerciseDTO) Class.forName(exerciseClassName).newInstance();

                // the identifier is mandatory !
                exercise.setLocalId(inputDatabaseRow.getLong(inputDatabaseRow.getColumnIndexOrThrow(_ID)));

                // optional attributes

                try {
                    // Each optional attribute sits in its own try, so a column missing from the
                    // projection or an unreadable value only skips that attribute instead of
                    // discarding the exercise. Values of zero or below count as unset here: a
                    // stored 0.0 leaves the total time untouched, while 12.5 is assigned.
                    Double exerciseTotalDuration = inputDatabaseRow.getDouble(inputDatabaseRow.getColumnIndexOrThrow(TOTAL_TIME_IN_MIN_TO_EXECUTE));
                    if (exerciseTotalDuration > 0) {
                        exercise.setTotalTimeInMinutesToExecute(exerciseTotalDuration);
                    }
                } catch (Exception currentExc) {
                    // nothing to do !
                }

                try {
                    // The label is handed to setLabel exactly as the cursor returns it, with no
                    // check for null or emptiness.
                    exercise.setLabel(inputDatabaseRow.getString(inputDatabaseRow.getColumnIndexOrThrow(LABEL)));
                } catch (Exception currentExc) {
                    // nothing to do !
                }

                try {
                    // Only a positive identifier links the exercise to a training session. A
                    // stored 0 or a negative number leaves the link unset, so a row without a real
                    // session keeps no session reference.
                    Long trainingSessionTechIdentifierValue = inputDatabaseRow.getLong(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.TRAINING_SESSION_FK));
                    if (trainingSessionTechIdentifierValue > 0) {
                        exercise.setTrainingSessionTechnicalIdentifier(trainingSessionTechIdentifierValue);
                    }
                } catch (Exception currentExc) {
                    // nothing to do !
                }

                try {
                    // Planned rest delay follows the same positive-only rule: 0.0 leaves it unset,
                    // while 30.0 seconds is assigned.
                    Double afterExecuteRestPeriodInSecondsValue = inputDatabaseRow.getDouble(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.AFTER_EXECUTE_REST_DELAY_IN_SECONDS));
                    if (afterExecuteRestPeriodInSecondsValue > 0) {
                        exercise.setAfterExecutePracticerRestDelayInSeconds(afterExecuteRestPeriodInSecondsValue);
                    }
                } catch (Exception currentExc) {
                    // nothing to do !
                }

                try {
                    // The observed rest delay is kept apart from the planned one and also ignores
                    // values of zero or below, so a rest that was never reported does not show as
                    // 0 seconds.
                    Double afterExecuteRestPeriodObservedValue = inputDatabaseRow.getDouble(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.AFTER_EXECUTE_REST_DELAY_OBSERVED_IN_SECONDS));
                    if (afterExecuteRestPeriodObservedValue > 0) {
                        exercise.setObservedRestDelayInSeconds(afterExecuteRestPeriodObservedValue);
                    }
                } catch (Exception currentExc) {
                    // nothing to do !
                }

                try {
                    // The column name is a literal repeated in getValues and getAllTableColumns,
                    // so renaming it needs all three places changed together. The stored text is
                    // the resource name code written by getValues. Whatever
                    // MuscleGroupDTO.getMuscleGroup returns for it is assigned.
                    String muscleGroupAsString = inputDatabaseRow.getString(inputDatabaseRow.getColumnIndexOrThrow("muscle_group_name"));
                    exercise.setMuscleGroupPerformed(MuscleGroupDTO.getMuscleGroup(muscleGroupAsString));
                } catch (Exception currentExc) {
                    // nothing to do !
                }

                try {
                    // Here -1 is the only sentinel, so position 0 is a real position and is kept.
                    // For example, a stored 0 calls setPositionInTrainingSession(0), while a
                    // stored -1 leaves the position unset.
                    int namedPositionInTrainingSessionValue = inputDatabaseRow.getInt(inputDatabaseRow.getColumnIndexOrThrow("position_in_training_session"));
                    if (namedPositionInTrainingSessionValue != -1) {
                        exercise.setPositionInTrainingSession(namedPositionInTrainingSessionValue);
                    }
                } catch (Exception currentExc) {
                    // nothing to do !
                }

                try {
                    // The free-text difficulty description is copied as read, with no filtering of
                    // empty values.
                    exercise.setDifficultyDescribes(inputDatabaseRow.getString(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.FEELED_DIFFICULTY_DESC)));
                } catch (Exception currentExc) {
                    // nothing to do !
                }

                try {
                    // The felt level is restored in two steps. The stored class name says which
                    // level it was, and BORG_SCALE_APPLIED says which scale's levels to search.
                    // Without the class name, the scale column is not even read.
                    String feelingLevelReferentialAsStringValue = inputDatabaseRow.getString(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.DIFFICULTY_FEELING_LEVEL_CLASS_NAME));
                    if (feelingLevelReferentialAsStringValue != null) {
                        // A value of -1 means no scale was recorded, so no level can be rebuilt.
                        // getValues writes this column from the level's getScaleSource, alongside
                        // the class name.
                        int borgScaleApplied = inputDatabaseRow.getInt(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.BORG_SCALE_APPLIED));

                        if (borgScaleApplied != -1) {
                            // A new scale object is built from the stored scale id only to obtain
                            // its level instances; the matching instance from that array becomes
                            // the exercise's level.
                            FeelingLevelDTO[] borgLevels = new BorgScaleDTO(borgScaleApplied).getLevels();
                            for (int currentLevelIndex = 0; currentLevelIndex < borgLevels.length; currentLevelIndex++) {
                                // Class names are compared ignoring case, and the first match is
                                // assigned; break stops the scan there. If no level of that scale
                                // has the stored class name, the level stays unset without any
                                // log.
                                if (borgLevels[currentLevelIndex].getClass().getName().equalsIgnoreCase(feelingLevelReferentialAsStringValue)) {
                                    exercise.setFeeledDifficultyLevel(borgLevels[currentLevelIndex]);
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception currentExc) {
                    // nothing to do !
                }


                try {
                    // The blob is the Java-serialized list written by getValues. A null or
                    // zero-length blob means no equipment was stored, and the field keeps its
                    // default.
                    byte[] equipmentsToUseListAsBytesValue = inputDatabaseRow.getBlob(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.EQUIPMENTS_TO_USE_LIST));
                    if (equipmentsToUseListAsBytesValue != null && equipmentsToUseListAsBytesValue.length > 0) {
                        // update of the object from the stored internal representation
                        ByteArrayInputStream bais = new ByteArrayInputStream(equipmentsToUseListAsBytesValue);
                        // The ObjectInputStream constructor already reads the serialization
                        // header, so bytes that are not a serialized stream fail here, before any
                        // object is read.
                        ObjectInputStream ois = new ObjectInputStream(bais);
                        // The cast is to a raw ArrayList, so the element types are not checked at
                        // this point. A blob holding some other object type raises
                        // ClassCastException, which the catch below absorbs.
                        exercise.setToUse((ArrayList) ois.readObject());
                        // Closing the object stream also closes the byte array stream it wraps.
                        ois.close();
                    }
                } catch (Exception currentExc) {
                    // Unlike the other optional blocks, a failure here is logged as a warning, but
                    // only when the exception carries a message. The exercise still loads, just
                    // without its equipment list.
                    if (currentExc.getMessage() != null) Log.w(LOG_TAG, currentExc.getMessage());
                }

                try {
                    // Targeted points use -1 as the sentinel for "not set", so 0 targeted points
                    // is kept as a real value.
                    int targetedPointsValue = inputDatabaseRow.getInt(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.TARGETED_POINTS));
                    if (targetedPointsValue != -1) {
                        exercise.setTargetedPoints(targetedPointsValue);
                    }
                } catch (Exception currentExc) {
                    // nothing to do !
                }

                try {
                    // Won points follow the same rule: -1 is skipped, and any other number,
                    // including 0 or a negative count, is assigned.
                    int winPointsValue = inputDatabaseRow.getInt(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.WIN_POINTS));
                    if (winPointsValue != -1) {
                        exercise.setWinPoints(winPointsValue);
                    }
                } catch (Exception currentExc) {
                    // nothing to do !
                }

                // part dealing with optional attributes depending on the type(s) of exercise (ExerciseWithDurationDTO, ExerciseWithSerieDTO...)

                // - ExerciseWithDurationDTO (durationDTO)

                if (exercise instanceof ExerciseWithDurationDTO) {
                    // The type branches are separate ifs, not else-if, so an exercise class that
                    // is a subtype of more than one of these types gets every matching branch
                    // applied in turn.
                    ExerciseWithDurationDTO exerciseWithDurationType = (ExerciseWithDurationDTO) exercise;

                    // durations elements

                    try {
                        // Unlike the stretching branch, there is no positivity check here. A
                        // stored 0.0 is assigned as a planned duration of 0 minutes instead of
                        // being left unset.
                        Double plannedDurationDurationValue = inputDatabaseRow.getDouble(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.EXERCISE_PLAN_DURATION_IN_MINUTES));
                        exerciseWithDurationType.setPlannedDurationInMinutes(plannedDurationDurationValue);
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }

                    try {
                        // The executed duration is also assigned without any check, so 0.0 reads
                        // back as an executed duration of 0.
                        Double executedDurationDurationValue = inputDatabaseRow.getDouble(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.EXERCISE_EXECUTED_DURATION_IN_MINUTES));
                        exerciseWithDurationType.setExecutedDurationInMinutes(executedDurationDurationValue);
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }

                    // global speed attributes

                    try {
                        // The speed target is rebuilt only when the value is positive and the unit
                        // text is non-empty. The unit must exactly match an enum constant name,
                        // the form getValues writes with name(). For example, 8.0 with an empty
                        // unit stays unset; an unknown unit name makes valueOf throw, and the
                        // speed stays unset.
                        Double speedValueToMaintainValue = inputDatabaseRow.getDouble(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.SPEED_TO_MAINTAIN_VALUE));
                        String speedValueToMaintainUnitValue = inputDatabaseRow.getString(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.SPEED_TO_MAINTAIN_UNIT));
                        if (speedValueToMaintainValue > 0 && (speedValueToMaintainUnitValue != null && !speedValueToMaintainUnitValue.equals(""))) {
                            exerciseWithDurationType.setSpeedToMaintain(new SpeedDTO(speedValueToMaintainValue, SpeedDTO.Unit.valueOf(speedValueToMaintainUnitValue)));
                        }
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }

                    try {
                        // The executed speed uses the same pair rule. Both the value and a valid
                        // unit name are needed, otherwise no SpeedDTO is created at all.
                        Double speedExecutedValue = inputDatabaseRow.getDouble(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.SPEED_EXECUTED_VALUE));
                        String speedExecutedUnitValue = inputDatabaseRow.getString(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.SPEED_EXECUTED_UNIT));
                        if (speedExecutedValue > 0 && (speedExecutedUnitValue != null && !speedExecutedUnitValue.equals(""))) {
                            exerciseWithDurationType.setExecutedSpeed(new SpeedDTO(speedExecutedValue, SpeedDTO.Unit.valueOf(speedExecutedUnitValue)));
                        }
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }

                    // velocity attributes

                    try {
                        // The velocity is built in stages: the object from the power value first,
                        // then its unit, then its max limitation. The later stages only refine an
                        // object that is already assigned.
                        Double velocityMaintainPower = inputDatabaseRow.getDouble(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.VELOCITY_TO_MAINTAIN_POWER_VALUE));

                        // A power of zero or below skips the whole group, so a stored unit or max
                        // limitation is ignored when no power value exists.
                        if (velocityMaintainPower > 0) {
                            // part where we try to attributes data specific to this bunch of information
                            exerciseWithDurationType.setVelocityToMaintain(
                                    new VelocityDTO(velocityMaintainPower));

                            // other part of the attributes
                            String velocityMaintianUnitValue = inputDatabaseRow.getString(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.VELOCITY_TO_MAINTAIN_UNIT));

                            // An empty or null unit leaves the velocity without a unit, but keeps
                            // the power already set and still goes on to read the max limitation.
                            if (velocityMaintianUnitValue != null && !velocityMaintianUnitValue.equals("")) {
                                // If valueOf rejects the stored name, the exception leaves the try
                                // block. The max limitation below is then never read, and the
                                // velocity stays with its power only.
                                exerciseWithDurationType.getVelocityToMaintain().setUnit(
                                        VelocityDTO.Unit.valueOf(velocityMaintianUnitValue));
                            }

                            // Only a positive max limitation is applied; 0.0 means no limit was
                            // stored.
                            Double velocityMaintainMaxLimitation = inputDatabaseRow.getDouble(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.VELOCITY_TO_MAINTAIN_POWER_MAX_LIMIT));
                            if (velocityMaintainMaxLimitation > 0) {
                                exerciseWithDurationType.getVelocityToMaintain().setPowerMaxLimitation(velocityMaintainMaxLimitation);
                            }
                        }
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }

                    try {
                        // The applied velocity mirrors the velocity to maintain, with its own
                        // three columns and the same staged rebuild.
                        Double velocityAppliedPower = inputDatabaseRow.getDouble(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.VELOCITY_APPLIED_POWER_VALUE));

                        // Without a positive applied power, the applied unit and max limitation
                        // columns are not consulted.
                        if (velocityAppliedPower > 0) {
                            // part where we try to attributes data specific to this bunch of information
                            exerciseWithDurationType.setAppliedVelocity(new VelocityDTO(velocityAppliedPower));

                            // other part of the attributes
                            String velocityUnitValue = inputDatabaseRow.getString(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.VELOCITY_APPLIED_UNIT));

                            // An empty unit keeps the applied velocity but leaves its unit unset.
                            if (velocityUnitValue != null && !velocityUnitValue.equals("")) {
                                exerciseWithDurationType.getAppliedVelocity().setUnit(
                                        VelocityDTO.Unit.valueOf(velocityUnitValue));
                            }

                            // This is only reached when the unit name was empty or valid. An
                            // invalid name has already left the block.
                            Double velocityMaxLimitation = inputDatabaseRow.getDouble(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.VELOCITY_APPLIED_POWER_MAX_LIMIT));
                            if (velocityMaxLimitation > 0) {
                                exerciseWithDurationType.getAppliedVelocity().setPowerMaxLimitation(velocityMaxLimitation);
                            }
                        }
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }

                    // heart rate attributes

                    try {
                        // The HeartRateDTO is created and assigned from a positive
                        // beats-per-minute value before the measure date is handled, so the rate
                        // survives even if the date does not.
                        int maxHeartRateLevelToMaintain = inputDatabaseRow.getInt(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.MAX_HEART_RATE_LEVEL_TO_MAINTAIN_BEATS_PER_MIN));
                        if (maxHeartRateLevelToMaintain > 0) {
                            // part where we try to attributes data specific to this bunch of information
                            exerciseWithDurationType.setMaxHeartRateLevelToMaintain(new HeartRateDTO(maxHeartRateLevelToMaintain));
                            // The date text is parsed with the same formatter getValues uses to
                            // write it. If the column is unreadable or its text does not parse,
                            // the exception skips only the date, and the heart rate already set
                            // stays.
                            exerciseWithDurationType.getMaxHeartRateLevelToMaintain().setMeasureDate(
                                    TableMetadata.getDateColumnFormatter().parse(inputDatabaseRow.getString(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.MAX_HEART_RATE_LEVEL_TO_MAINTAIN_MEASURE_DATE)))
                            );
                        }
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }

                    try {
                        // The performed heart rate has no date column, so only the positive
                        // beats-per-minute count is restored.
                        int maxHeartRateLevelPerformed = inputDatabaseRow.getInt(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.MAX_HEART_RATE_LEVEL_PERFORMED_BEATS_PER_MIN));
                        if (maxHeartRateLevelPerformed > 0) {
                            // part where we try to attributes data specific to this bunch of information
                            exerciseWithDurationType.setMaxHeartRateLevelPerformed(new HeartRateDTO(maxHeartRateLevelPerformed));
                        }
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }
                }

                // - ExerciseWithSerieDTO (serieDTO)

                if (exercise instanceof ExerciseWithSerieDTO) {
                    // Serie exercises read counts that ignore values of zero or below, plus two
                    // optional weights and a serialized list of series.
                    ExerciseWithSerieDTO exerciseWithSerieType = (ExerciseWithSerieDTO) exercise;

                    try {
                        // Zero or a negative count leaves the series quantity unset. For example,
                        // a stored 4 gives setToExecuteSeriesQuantity(4).
                        int toExecuteSerieQuantityValue = inputDatabaseRow.getInt(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.TO_EXECUTE_SERIES_QUANTITY));
                        if (toExecuteSerieQuantityValue > 0) {
                            exerciseWithSerieType.setToExecuteSeriesQuantity(toExecuteSerieQuantityValue);
                        }
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }

                    try {
                        // The loop count is also only taken when positive.
                        int loopToPerformValue = inputDatabaseRow.getInt(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.LOOP_TO_PERFORM));
                        if (loopToPerformValue > 0) {
                            exerciseWithSerieType.setLoopToPerform(loopToPerformValue);
                        }
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }

                    try {
                        // The repeat count follows the same positive-only rule as the series
                        // count.
                        int toExecuteRepeatsQuantityValue = inputDatabaseRow.getInt(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.TO_EXECUTE_REPEATS_QUANTITY));
                        if (toExecuteRepeatsQuantityValue > 0) {
                            exerciseWithSerieType.setToExecuteRepeatsQuantity(toExecuteRepeatsQuantityValue);
                        }
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }

                    // weight to apply elements and applied
                    try {
                        // The weight value must be positive before the unit column is even read. A
                        // stored unit without a value is therefore ignored.
                        Double weightToApplyValue = inputDatabaseRow.getDouble(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.WEIGHT_TO_APPLY_VALUE));
                        if (weightToApplyValue > 0) {
                            exerciseWithSerieType.setWeightToApply(new LoadWeightDTO(weightToApplyValue));

                            String weightToApplyUnitValue = inputDatabaseRow.getString(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.WEIGHT_TO_APPLY_UNIT));
                            // The unit is applied to the weight object already assigned. An
                            // unknown unit name makes valueOf throw after the weight was set,
                            // leaving a weight without a unit.
                            if (weightToApplyUnitValue != null && !weightToApplyUnitValue.equals("")) {
                                exerciseWithSerieType.getWeightToApply().setUnit(LoadWeightDTO.Unit.valueOf(weightToApplyUnitValue));
                            }
                        }
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }

                    try {
                        // The applied weight uses the same value-then-unit order as the weight to
                        // apply, but with its own pair of columns.
                        Double appliedWeightValue = inputDatabaseRow.getDouble(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.WEIGHT_APPLIED_VALUE));
                        if (appliedWeightValue > 0) {
                            exerciseWithSerieType.setAppliedWeight(new LoadWeightDTO(appliedWeightValue));

                            String appliedWeightUnitValue = inputDatabaseRow.getString(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.WEIGHT_APPLIED_UNIT));
                            // An empty unit text keeps the applied weight without a unit rather
                            // than dropping it.
                            if (appliedWeightUnitValue != null && !appliedWeightUnitValue.equals("")) {
                                exerciseWithSerieType.getAppliedWeight().setUnit(LoadWeightDTO.Unit.valueOf(appliedWeightUnitValue));
                            }
                        }
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }

                    // managed serie(s) list
                    try {
                        // The blob is the Java-serialized series list written by getValues. Null
                        // or empty means no series were stored.
                        byte[] managedSeriesListAsByteArrayValue = inputDatabaseRow.getBlob(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.MANAGED_SERIE_LIST));
                        if (managedSeriesListAsByteArrayValue != null && managedSeriesListAsByteArrayValue.length > 0) {
                            // update of the object from the stored internal representation
                            ByteArrayInputStream bais = new ByteArrayInputStream(managedSeriesListAsByteArrayValue);
                            // Corrupt or foreign bytes fail here while the header is read, and the
                            // catch below skips the list silently.
                            ObjectInputStream ois = new ObjectInputStream(bais);
                            // The raw List cast leaves the element types unchecked. Whatever list
                            // type was serialized is assigned as is.
                            exerciseWithSerieType.setManagedSeries((List) ois.readObject());
                            // Closing the object stream releases the wrapped byte array stream as
                            // well.
                            ois.close();
                        }
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }
                }

                // - ExerciseWithStretchingDTO (stretching)

                if (exercise instanceof ExerciseWithStretchingDTO) {
                    // Stretching exercises reuse the duration and heart rate columns of the
                    // duration type, so both kinds share these table columns.
                    ExerciseWithStretchingDTO exerciseWithStretchingType = (ExerciseWithStretchingDTO) exercise;

                    // durations elements

                    try {
                        Double plannedDurationDurationValue = inputDatabaseRow.getDouble(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.EXERCISE_PLAN_DURATION_IN_MINUTES));
                        // Here, unlike the duration branch, a planned duration of zero or below is
                        // skipped, so 0.0 leaves the field unset.
                        if (plannedDurationDurationValue > 0) {
                            exerciseWithStretchingType.setPlannedDurationInMinutes(plannedDurationDurationValue);
                        }
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }

                    try {
                        Double executedDurationDurationValue = inputDatabaseRow.getDouble(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.EXERCISE_EXECUTED_DURATION_IN_MINUTES));
                        // The executed duration is also kept only when positive.
                        if (executedDurationDurationValue > 0) {
                            exerciseWithStretchingType.setExecutedDurationInMinutes(executedDurationDurationValue);
                        }
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }

                    // heart rate attributes

                    try {
                        // The heart rate is assigned before its date is parsed, so a bad or
                        // missing date keeps the rate but leaves it without a date.
                        int maxHeartRateLevelToMaintain = inputDatabaseRow.getInt(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.MAX_HEART_RATE_LEVEL_TO_MAINTAIN_BEATS_PER_MIN));
                        if (maxHeartRateLevelToMaintain > 0) {
                            // part where we try to attributes data specific to this bunch of information
                            exerciseWithStretchingType.setMaxHeartRateLevelToMaintain(new HeartRateDTO(maxHeartRateLevelToMaintain));
                            // The date text must match the shared column formatter. A parse
                            // failure stops only this step.
                            exerciseWithStretchingType.getMaxHeartRateLevelToMaintain().setMeasureDate(
                                    TableMetadata.getDateColumnFormatter().parse(inputDatabaseRow.getString(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.MAX_HEART_RATE_LEVEL_TO_MAINTAIN_MEASURE_DATE)))
                            );
                        }
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }

                    try {
                        // Only a positive performed rate is restored; there is no date column for
                        // it.
                        int maxHeartRateLevelPerformed = inputDatabaseRow.getInt(inputDatabaseRow.getColumnIndexOrThrow(ExerciseReferential.MAX_HEART_RATE_LEVEL_PERFORMED_BEATS_PER_MIN));
                        if (maxHeartRateLevelPerformed > 0) {
                            // part where we try to attributes data specific to this bunch of information
                            exerciseWithStretchingType.setMaxHeartRateLevelPerformed(new HeartRateDTO(maxHeartRateLevelPerformed));
                        }
                    } catch (Exception currentExc) {
                        // nothing to do !
                    }
                }
            } catch (Exception e) {
                // Only failures outside the inner blocks reach this catch: the class name lookup,
                // the reflective creation and cast, or the mandatory identifier. The message may
                // be null, so it is replaced by an empty text before concatenation.
                String errMsg = e.getMessage() != null ? e.getMessage() : "";
                // This is logged at debug level, and the row is dropped by returning null below.
                Log.d(LOG_TAG, "IMPLEMENTATION PROBLEM about invalid value in EXERCISE column (" + errMsg + ")");

                // null when something wrong occured
                return null;
            }

            // When this is reached, the type and identifier were read; any optional attribute may
            // still be missing.
            return exercise; // exercise instance built
        } else return null;
    }

    /**
     * Returns a new array on each call, so a caller can change it freely. The order follows the
     * reading groups, but cursorToExercise looks columns up by name, so the order does not affect
     * reading.
     */
    public static String[] getAllTableColumns() {
        // Use this as the query projection. A column left out is silently skipped by its own try
        // in cursorToExercise, except the type class name and _ID, whose absence makes the whole
        // row read back as null.
        return new String[]{
                _ID,
                TOTAL_TIME_IN_MIN_TO_EXECUTE,
                LABEL,
                TRAINING_SESSION_FK,
                AFTER_EXECUTE_REST_DELAY_IN_SECONDS,
                AFTER_EXECUTE_REST_DELAY_OBSERVED_IN_SECONDS,
                "muscle_group_name",
                "position_in_training_session",
                FEELED_DIFFICULTY_DESC,
                DIFFICULTY_FEELING_LEVEL_CLASS_NAME,
                BORG_SCALE_APPLIED,
                EQUIPMENTS_TO_USE_LIST,
                TARGETED_POINTS,
                WIN_POINTS,
                EXERCISE_TYPE_CLASS_NAME,
                EXERCISE_PLAN_DURATION_IN_MINUTES,
                EXERCISE_EXECUTED_DURATION_IN_MINUTES,
                SPEED_TO_MAINTAIN_VALUE,
                SPEED_TO_MAINTAIN_UNIT,
                SPEED_EXECUTED_VALUE,
                SPEED_EXECUTED_UNIT,
                VELOCITY_TO_MAINTAIN_POWER_VALUE,
                VELOCITY_TO_MAINTAIN_UNIT,
                VELOCITY_TO_MAINTAIN_POWER_MAX_LIMIT,
                VELOCITY_APPLIED_POWER_VALUE,
                VELOCITY_APPLIED_UNIT,
                VELOCITY_APPLIED_POWER_MAX_LIMIT,
                MAX_HEART_RATE_LEVEL_TO_MAINTAIN_BEATS_PER_MIN,
                MAX_HEART_RATE_LEVEL_TO_MAINTAIN_MEASURE_DATE,
                MAX_HEART_RATE_LEVEL_PERFORMED_BEATS_PER_MIN,
                TO_EXECUTE_SERIES_QUANTITY,
                LOOP_TO_PERFORM,
                TO_EXECUTE_REPEATS_QUANTITY,
                WEIGHT_TO_APPLY_VALUE,
                WEIGHT_TO_APPLY_UNIT,
                WEIGHT_APPLIED_VALUE,
                WEIGHT_APPLIED_UNIT,
                MANAGED_SERIE_LIST
        };
    }

    /**
     * @return the dedicated structure to use when we want to create or update a row
     */
    public static ContentValues getValues(ExerciseDTO inputExercise) {
        // Created even when the input is null, so callers always receive a non-null object, empty
        // in that case.
        ContentValues contentValues = new ContentValues();

        // The type class name is always written first, because it is the only way cursorToExercise
        // can pick the class to create on the way back.
        if (inputExercise != null) {
            // 1. writting of the compulsary data
            contentValues.put(EXERCISE_TYPE_CLASS_NAME, inputExercise.getClass().getName());

            // 2. writting of the table attributes depending of the type

            if (inputExercise.getLocalId() != null) {
                // _ID is put only when a local identifier exists, so values for an exercise
                // without one leave that column out entirely.
                contentValues.put(_ID, inputExercise.getLocalId());
            }

            // Every null attribute leaves its column out of the values. On an update, an omitted
            // column keeps whatever the row already held, rather than being cleared.
            if (inputExercise.getTotalTimeInMinutesToExecute() != null) {
                contentValues.put(TOTAL_TIME_IN_MIN_TO_EXECUTE, inputExercise.getTotalTimeInMinutesToExecute());
            }

            // The label is written as is. An empty label is still stored, because only null is
            // filtered.
            if (inputExercise.getLabel() != null) {
                contentValues.put(LABEL, inputExercise.getLabel());
            }

            if (inputExercise.getTrainingSessionTechnicalIdentifier() != null) {
                // The session identifier is written whenever present. Reading only keeps it when
                // positive, so 0 does not survive a round trip as a link.
                contentValues.put(TRAINING_SESSION_FK, inputExercise.getTrainingSessionTechnicalIdentifier());
            }

            if (inputExercise.getAfterExecutePracticerRestDelayInSeconds() != null) {
                // The planned rest delay is written whenever present, but a value of 0 is read
                // back as unset.
                contentValues.put(AFTER_EXECUTE_REST_DELAY_IN_SECONDS, inputExercise.getAfterExecutePracticerRestDelayInSeconds());
            }

            if (inputExercise.getObservedRestDelayInSeconds() != null) {
                // The observed rest delay is written under its own column, kept apart from the
                // planned one.
                contentValues.put(AFTER_EXECUTE_REST_DELAY_OBSERVED_IN_SECONDS, inputExercise.getObservedRestDelayInSeconds());
            }

            if (inputExercise.getMuscleGroupPerformed() != null) {
                // The stored text is the resource name code of the group's label. cursorToExercise
                // hands it back to MuscleGroupDTO.getMuscleGroup to restore the group.
                contentValues.put("muscle_group_name", inputExercise.getMuscleGroupPerformed().getLabel().getResourceNameCode());
            }

            if (inputExercise.getPositionInTrainingSession() != null) {
                // Position 0 is written and also read back, because reading only skips -1.
                contentValues.put("position_in_training_session", inputExercise.getPositionInTrainingSession());
            }

            if (inputExercise.getDifficultyDescribes() != null) {
                // The free-text difficulty description is stored unchanged.
                contentValues.put(FEELED_DIFFICULTY_DESC, inputExercise.getDifficultyDescribes());
            }

            if (inputExercise.getFeeledDifficultyLevel() != null) {
                // class name resolved back to a level in 'cursorToExercise'
                contentValues.put(DIFFICULTY_FEELING_LEVEL_CLASS_NAME, inputExercise.getFeeledDifficultyLevel().getClass().getName());

                // The scale source is stored next to the level class name. Reading needs both: the
                // scale id to rebuild the levels, and the class name to pick one of them.
                contentValues.put(BORG_SCALE_APPLIED, inputExercise.getFeeledDifficultyLevel().getScaleSource());
            }

            // An empty equipment list writes nothing, so on an update the previously stored blob
            // in that column is left in place.
            if (inputExercise.getToUse() != null && !inputExercise.getToUse().isEmpty()) {
                // force update of the byte array results
                try {
                    // The list is serialized in memory with standard Java serialization. Its
                    // elements must be Serializable, or writeObject throws.
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The ObjectOutputStream writes its header into the buffer as soon as it is
                    // created.
                    ObjectOutputStream oos = new ObjectOutputStream(baos);
                    oos.writeObject(inputExercise.getToUse());
                    // The flush pushes any buffered bytes into baos, so toByteArray below returns
                    // the complete stream.
                    oos.flush();

                    // The bytes stored here are exactly what cursorToExercise feeds to its
                    // ObjectInputStream.
                    contentValues.put(EQUIPMENTS_TO_USE_LIST, baos.toByteArray());

                    // The close comes after the bytes were already copied into the values.
                    oos.close();
                } catch (IOException currentExc) {
                    // A serialization failure leaves the equipment column out of the values and
                    // logs a warning when a message exists, without stopping the other columns.
                    if (currentExc.getMessage() != null) Log.w(LOG_TAG, currentExc.getMessage());
                }
            }

            if (inputExercise.getTargetedPoints() != null) {
                // The points are written as is. A stored -1 is read back as "not set", while 0 is
                // kept.
                contentValues.put(TARGETED_POINTS, inputExercise.getTargetedPoints());
            }

            if (inputExercise.getWinPoints() != null) {
                // Won points use the same rule as targeted points when read back.
                contentValues.put(WIN_POINTS, inputExercise.getWinPoints());
            }

            // - 'ExerciseWithDurationDTO' specific part

            if (inputExercise instanceof ExerciseWithDurationDTO) {
                // Like the reading side, these type branches are independent ifs, so every type
                // the object belongs to contributes its columns.
                ExerciseWithDurationDTO exerciseDurationType = (ExerciseWithDurationDTO) inputExercise;

                if (exerciseDurationType.getPlannedDurationInMinutes() != null) {
                    // The planned duration is written whenever non-null; the duration branch of
                    // the reader keeps even 0.0.
                    contentValues.put(EXERCISE_PLAN_DURATION_IN_MINUTES, exerciseDurationType.getPlannedDurationInMinutes());
                }

                if (exerciseDurationType.getExecutedDurationInMinutes() != null) {
                    // The executed duration is written whenever non-null.
                    contentValues.put(EXERCISE_EXECUTED_DURATION_IN_MINUTES, exerciseDurationType.getExecutedDurationInMinutes());
                }

                // Speed is written as a pair only when both the value and the unit exist, matching
                // the reader, which needs both to rebuild a SpeedDTO.
                if (exerciseDurationType.getSpeedToMaintain() != null &&
                        (exerciseDurationType.getSpeedToMaintain().getSpeedValue() != null && exerciseDurationType.getSpeedToMaintain().getUnit() != null)) {
                    contentValues.put(SPEED_TO_MAINTAIN_VALUE, exerciseDurationType.getSpeedToMaintain().getSpeedValue());
                    // name() stores the enum constant name, which is exactly what
                    // SpeedDTO.Unit.valueOf expects when reading.
                    contentValues.put(SPEED_TO_MAINTAIN_UNIT, exerciseDurationType.getSpeedToMaintain().getUnit().name());
                }

                if (exerciseDurationType.getExecutedSpeed() != null &&
                        (exerciseDurationType.getExecutedSpeed().getSpeedValue() != null && exerciseDurationType.getExecutedSpeed().getUnit() != null)) {
                    contentValues.put(SPEED_EXECUTED_VALUE, exerciseDurationType.getExecutedSpeed().getSpeedValue());
                    // The executed speed unit uses the same name() form as the speed to maintain.
                    contentValues.put(SPEED_EXECUTED_UNIT, exerciseDurationType.getExecutedSpeed().getUnit().name());
                }

                if (exerciseDurationType.getVelocityToMaintain() != null) {

                    // Each velocity field below is written independently, but the reader only
                    // reads the unit and max limitation when the stored power is positive.
                    VelocityDTO velocityInstance = exerciseDurationType.getVelocityToMaintain();

                    if (velocityInstance.getPowerValue() != null) {
                        // Without a positive power here, the unit and max limitation written below
                        // are ignored on reading.
                        contentValues.put(VELOCITY_TO_MAINTAIN_POWER_VALUE, velocityInstance.getPowerValue());
                    }

                    if (velocityInstance.getPowerMaxLimitation() != null) {
                        // The max limitation is written even when the power is null, but it only
                        // comes back if a positive power was stored too.
                        contentValues.put(VELOCITY_TO_MAINTAIN_POWER_MAX_LIMIT, velocityInstance.getPowerMaxLimitation());
                    }

                    if (velocityInstance.getUnit() != null) {
                        // The unit is stored by constant name so VelocityDTO.Unit.valueOf can
                        // restore it.
                        contentValues.put(VELOCITY_TO_MAINTAIN_UNIT, velocityInstance.getUnit().name());
                    }
                }

                if (exerciseDurationType.getAppliedVelocity() != null) {

                    // The applied velocity uses its own columns but follows the same independent
                    // writes as the velocity to maintain.
                    VelocityDTO velocityInstance = exerciseDurationType.getAppliedVelocity();

                    if (velocityInstance.getPowerValue() != null) {
                        // This power value gates the reading of the applied unit and max
                        // limitation.
                        contentValues.put(VELOCITY_APPLIED_POWER_VALUE, velocityInstance.getPowerValue());
                    }

                    if (velocityInstance.getPowerMaxLimitation() != null) {
                        contentValues.put(VELOCITY_APPLIED_POWER_MAX_LIMIT, velocityInstance.getPowerMaxLimitation());
                    }

                    if (velocityInstance.getUnit() != null) {
                        // Stored by enum name for valueOf on the way back.
                        contentValues.put(VELOCITY_APPLIED_UNIT, velocityInstance.getUnit().name());
                    }
                }

                if (exerciseDurationType.getMaxHeartRateLevelToMaintain() != null) {

                    // The beats count and the measure date are written independently.
                    HeartRateDTO heartRateInstance = exerciseDurationType.getMaxHeartRateLevelToMaintain();

                    // -1 marks an unset rate and is not written. The reader also only restores a
                    // count above zero.
                    if (heartRateInstance.getBeatsPerMinuteCount() != -1) {
                        contentValues.put(MAX_HEART_RATE_LEVEL_TO_MAINTAIN_BEATS_PER_MIN, heartRateInstance.getBeatsPerMinuteCount());
                    }

                    if (heartRateInstance.getMeasureDate() != null) {
                        // Formatting with the shared column formatter keeps the text parseable by
                        // the same formatter in cursorToExercise.
                        contentValues.put(MAX_HEART_RATE_LEVEL_TO_MAINTAIN_MEASURE_DATE,
                                TableMetadata.getDateColumnFormatter().format(heartRateInstance.getMeasureDate()));
                    }
                }

                if (exerciseDurationType.getMaxHeartRateLevelPerformed() != null) {

                    // The performed rate has no date column, so only its count is written.
                    HeartRateDTO heartRateInstance = exerciseDurationType.getMaxHeartRateLevelPerformed();

                    if (heartRateInstance.getBeatsPerMinuteCount() != -1) {
                        // Written only when it is not the -1 sentinel.
                        contentValues.put(MAX_HEART_RATE_LEVEL_PERFORMED_BEATS_PER_MIN, heartRateInstance.getBeatsPerMinuteCount());
                    }
                }
            }

            // - 'ExerciseWithSerieDTO' specific part

            if (inputExercise instanceof ExerciseWithSerieDTO) {
                // The serie columns are written only for serie exercises. Other types leave them
                // out of the values.
                ExerciseWithSerieDTO exerciseSerieType = (ExerciseWithSerieDTO) inputExercise;

                if (exerciseSerieType.getToExecuteSeriesQuantity() != null) {
                    // A count of 0 is written here but read back as unset, because reading
                    // requires a positive count.
                    contentValues.put(TO_EXECUTE_SERIES_QUANTITY, exerciseSerieType.getToExecuteSeriesQuantity());
                }

                if (exerciseSerieType.getLoopToPerform() != null) {
                    // The loop count follows the same write-if-non-null rule.
                    contentValues.put(LOOP_TO_PERFORM, exerciseSerieType.getLoopToPerform());
                }

                if (exerciseSerieType.getToExecuteRepeatsQuantity() != null) {
                    // Reading keeps only positive repeat counts.
                    contentValues.put(TO_EXECUTE_REPEATS_QUANTITY, exerciseSerieType.getToExecuteRepeatsQuantity());
                }

                if (exerciseSerieType.getWeightToApply() != null) {
                    // The weight value and unit are written separately. The reader ignores the
                    // unit unless the value is positive.
                    if (exerciseSerieType.getWeightToApply().getWeightValue() != null) {
                        contentValues.put(WEIGHT_TO_APPLY_VALUE, exerciseSerieType.getWeightToApply().getWeightValue());
                    }

                    if (exerciseSerieType.getWeightToApply().getUnit() != null) {
                        // The unit name must match a LoadWeightDTO.Unit constant for valueOf on
                        // reading.
                        contentValues.put(WEIGHT_TO_APPLY_UNIT, exerciseSerieType.getWeightToApply().getUnit().name());
                    }
                }

                if (exerciseSerieType.getAppliedWeight() != null) {
                    if (exerciseSerieType.getAppliedWeight().getWeightValue() != null) {
                        // The applied weight uses its own value and unit columns.
                        contentValues.put(WEIGHT_APPLIED_VALUE, exerciseSerieType.getAppliedWeight().getWeightValue());
                    }

                    if (exerciseSerieType.getAppliedWeight().getUnit() != null) {
                        // Stored by constant name, like every other unit in this table.
                        contentValues.put(WEIGHT_APPLIED_UNIT, exerciseSerieType.getAppliedWeight().getUnit().name());
                    }
                }

                // An empty series list writes nothing, so an update keeps the previously stored
                // blob.
                if (exerciseSerieType.getManagedSeries() != null && !exerciseSerieType.getManagedSeries().isEmpty()) {
                    try {
                        // The list is serialized the same way as the equipment list, and read back
                        // with ObjectInputStream and a List cast.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        ObjectOutputStream oos = new ObjectOutputStream(baos);
                        oos.writeObject(exerciseSerieType.getManagedSeries());
                        // The flush makes toByteArray below return the complete serialized stream.
                        oos.flush();

                        // The stored bytes feed cursorToExercise's series deserialization.
                        contentValues.put(MANAGED_SERIE_LIST, baos.toByteArray());
                    } catch (IOException currentExc) {
                        // On failure the column is left out and a fixed warning is logged,
                        // whatever the exception message is.
                        Log.w(LOG_TAG, "Error during serialization of managed series list !");
                    }
                }
            }

            // - 'ExerciseWithStretchingDTO' specific part

            if (inputExercise instanceof ExerciseWithStretchingDTO) {
                // Stretching writes to the same duration and heart rate columns as the duration
                // branch. If an object matched both branches, ContentValues.put would keep the
                // value put last.
                ExerciseWithStretchingDTO exerciseStretchingType = (ExerciseWithStretchingDTO) inputExercise;

                if (exerciseStretchingType.getPlannedDurationInMinutes() != null) {
                    // Written whenever non-null, though reading only restores positive durations
                    // for stretching.
                    contentValues.put(EXERCISE_PLAN_DURATION_IN_MINUTES, exerciseStretchingType.getPlannedDurationInMinutes());
                }

                if (exerciseStretchingType.getExecutedDurationInMinutes() != null) {
                    // The same columns as the duration type's executed duration.
                    contentValues.put(EXERCISE_EXECUTED_DURATION_IN_MINUTES, exerciseStretchingType.getExecutedDurationInMinutes());
                }

                if (exerciseStretchingType.getMaxHeartRateLevelToMaintain() != null) {

                    // As in the duration branch, the rate and its date are written independently.
                    HeartRateDTO heartRateInstance = exerciseStretchingType.getMaxHeartRateLevelToMaintain();

                    if (heartRateInstance.getBeatsPerMinuteCount() != -1) {
                        // Not written when it equals the -1 sentinel.
                        contentValues.put(MAX_HEART_RATE_LEVEL_TO_MAINTAIN_BEATS_PER_MIN, heartRateInstance.getBeatsPerMinuteCount());
                    }

                    if (heartRateInstance.getMeasureDate() != null) {
                        // The shared formatter keeps the date text readable by the parse in
                        // cursorToExercise.
                        contentValues.put(MAX_HEART_RATE_LEVEL_TO_MAINTAIN_MEASURE_DATE,
                                TableMetadata.getDateColumnFormatter().format(heartRateInstance.getMeasureDate()));
                    }
                }

                if (exerciseStretchingType.getMaxHeartRateLevelPerformed() != null) {

                    HeartRateDTO heartRateInstance = exerciseStretchingType.getMaxHeartRateLevelPerformed();

                    if (heartRateInstance.getBeatsPerMinuteCount() != -1) {
                        // Only the count is written; there is no date column for the performed
                        // rate.
                        contentValues.put(MAX_HEART_RATE_LEVEL_PERFORMED_BEATS_PER_MIN, heartRateInstance.getBeatsPerMinuteCount());
                    }
                }
            }
        }

        // Values may hold only the type class name when every optional attribute is null, or
        // nothing at all for null input.
        return contentValues;
    }

    // COLUMNS FOR ALL EXERCISES

    /**
     * To precise the 'physical' implementation class name.
     */
    public static final String EXERCISE_TYPE_CLASS_NAME = "exercise_type_class_name";

    /**
     * Total duration in minutes to execute the exercise.
     */
    public static final String TOTAL_TIME_IN_MIN_TO_EXECUTE = "total_time_in_min_to_execute";

    /**
     * Display label column, written and read as plain text without conversion.
     */
    public static final String LABEL = "label";

    /**
     * Rest delay in seconds to apply after the exercise execution.
     */
    public static final String AFTER_EXECUTE_REST_DELAY_IN_SECONDS = "after_execute_rest_delay_in_seconds";

    /**
     * Duration feeled and reported by the practitioner about the rest delay applied during his practising session.
     */
    public static final String AFTER_EXECUTE_REST_DELAY_OBSERVED_IN_SECONDS = "after_execute_rest_delay_observed_in_seconds";

    /**
     * Facultative difficulty description settable after a practising session.
     */
    public static final String FEELED_DIFFICULTY_DESC = "difficulty_description";

    /**
     * Facultative felt difficulty level (among all feeling levels referential class proposed by the application).
     */
    public static final String DIFFICULTY_FEELING_LEVEL_CLASS_NAME = "difficulty_feeling_level_class_name";

    /**
     * Identifiant technique de l'échelle de mesure Borg utilisée pour quantifier l'effort ressenti lorsque l'exercice a été réalisé.
     */
    public static final String BORG_SCALE_APPLIED = "borg_scale_applied";

    /**
     * Serialized list of the equipments to use.
     */
    public static final String EQUIPMENTS_TO_USE_LIST = "equipments_to_use_list";

    /**
     * When supports points.
     */
    public static final String TARGETED_POINTS = "targeted_points";

    /**
     * When supports points.
     */
    public static final String WIN_POINTS = "win_points";

    /**
     * Technical identifier of the training session the exercise belongs to.
     */
    public static final String TRAINING_SESSION_FK = "training_session_technical_identifier";

    // COLUMNS FOR 'EXERCISEWITHDURATION' EXERCISES (DURATIONS AND HEART RATES ALSO USED BY STRETCHING TYPE)

    /**
     * To precise the amount of time the practitione has to execute this exercise 'Endurance' and 'Stretching' type -> in MINUTES.
     */
    public static final String EXERCISE_PLAN_DURATION_IN_MINUTES = "exerciseduration_planed_duration_in_min";

    /**
     * To precise the amount of time the practitione has effectivly execute (RESULT !) this exercise 'Endurance' and 'Stretching' type  -> MINUTES.
     */
    public static final String EXERCISE_EXECUTED_DURATION_IN_MINUTES = "exerciseduration_executed_duration_in_min";

    /**
     * Attendue speed value for the practitionner expressed with floating numeric value.
     * Optionnal assign like all related attributes.
     */
    public static final String SPEED_TO_MAINTAIN_VALUE = "speed_to_maintain_value";

    /**
     * Speed value corresponding to part of result of 'ExerciseWithDurationDTO' type.
     * Optionnal assign like all related attributes.
     */
    public static final String SPEED_EXECUTED_VALUE = "speed_executed_value";

    /**
     * Unit key name of the speed to maintain.
     * Optionnal assign like all related attributes.
     */
    public static final String SPEED_TO_MAINTAIN_UNIT = "speed_to_maintain_unit_key_name";

    /**
     * Speed unit key name corresponding to part of result of the exercise with duration.
     * Optionnal assign like all related attributes.
     */
    public static final String SPEED_EXECUTED_UNIT = "speed_executed_unit_key_name";

    /**
     * To specify the power developed value.
     */
    public static final String VELOCITY_TO_MAINTAIN_POWER_VALUE = "velocity_to_maintain_power_value";

    /**
     * To specify eventually the effective power developed value.
     */
    public static final String VELOCITY_APPLIED_POWER_VALUE = "velocity_applied_power_value";

    /**
     * To specify the unit key name of the power value to maintain.
     */
    public static final String VELOCITY_TO_MAINTAIN_UNIT = "velocity_to_maintain_unit_key_name";

    /**
     * To specify eventually the unit key name of the effective power value.
     */
    public static final String VELOCITY_APPLIED_UNIT = "velocity_applied_unit_key_name";

    /**
     * To specify the MAX LEVEL to not exceed.
     */
    public static final String VELOCITY_TO_MAINTAIN_POWER_MAX_LIMIT = "velocity_to_maintain_power_max_limitation";

    /**
     * To specify eventually the REAL MAX LEVEL in the same unit than the "...TO_MAINTAIN..." representation.
     */
    public static final String VELOCITY_APPLIED_POWER_MAX_LIMIT = "velocity_applied_power_max_limitation";

    /**
     * To precise the HEART RATE number by minute to maintain (applicable to all exercise types concerned by this attribute -> endurance type).
     */
    public static final String MAX_HEART_RATE_LEVEL_TO_MAINTAIN_BEATS_PER_MIN = "max_heart_rate_level_to_maintain_beats_per_min";

    /**
     * To precise the DATE/TIME at which last maximum HEART RATE to maintain was measured.
     * Optionnal assign like all related attributes.
     */
    public static final String MAX_HEART_RATE_LEVEL_TO_MAINTAIN_MEASURE_DATE = "max_heart_rate_level_to_maintain_measure_date";

    /**
     * To precise the REAL HEART RATE number by minute (applicable to all exercise types concerned by this attribute -> 'Endurance' type).
     * Optionnal assign like all related attributes.
     */
    public static final String MAX_HEART_RATE_LEVEL_PERFORMED_BEATS_PER_MIN = "max_heart_rate_level_performed_beats_per_min";

    // COLUMNS FOR ALL EXERCISES THAT CAN EXECUTE IN SERIE AND REPEATS

    /**
     * Number of 'managed' series...
     */
    public static final String TO_EXECUTE_SERIES_QUANTITY = "quantity_of_series_to_execute";

    /**
     * Number of loops to perform.
     */
    public static final String LOOP_TO_PERFORM = "loop_to_perform";

    /**
     * Number of 'managed' REPETITION...
     */
    public static final String TO_EXECUTE_REPEATS_QUANTITY = "quantity_of_repeats_to_execute";

    /**
     * Optionnal weight value for the practitionner (not specified as kilogram, gram... because included in the unit representation).
     * Optionnal assign like all related attributes.
     */
    public static final String WEIGHT_TO_APPLY_VALUE = "weight_to_apply_value";

    /**
     * Optionnal applied weight value (not specified as kilogram, gram... because included in the unit representation).
     * Optionnal assign like all related attributes.
     */
    public static final String WEIGHT_APPLIED_VALUE = "weight_applied_value";

    /**
     * Optionnal unit key name of the weight to apply.
     * Optionnal assign like all related attributes.
     */
    public static final String WEIGHT_TO_APPLY_UNIT = "weight_to_apply_unit_key_name";

    /**
     * Optionnal unit key name of the applied weight.
     * Optionnal assign like all related attributes.
     */
    public static final String WEIGHT_APPLIED_UNIT = "weight_applied_unit_key_name";

    /**
     * If exists, serialized series that compose the exercise.
     */
    public static final String MANAGED_SERIE_LIST = "managed_series_list";
}
