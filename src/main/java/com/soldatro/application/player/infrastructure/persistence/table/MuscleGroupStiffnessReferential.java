/*
 * Converts between muscle-group stiffness feeling measures and rows of their SQLite table.
 * cursorTo builds a DTO from a cursor row, getValues builds the ContentValues for insert or
 * update, and getAllTableColumns gives the projection whose names both methods use. Each column is
 * read in its own try block, so a missing or unreadable column leaves just that field unset; only
 * a failure on the _ID column stops the read early. Sentinels keep absent values out of the DTO:
 * -1 for the intensity level and the debriefing id, and a non-positive epoch time for the date.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.util.Log;

import com.soldatro.core.domain.model.monitoring.measure.IntensityLevelDTO;
import com.soldatro.core.domain.model.monitoring.measure.MuscleGroupStiffnessFeelingDTO;
import com.soldatro.core.domain.model.training.MuscleGroupDTO;

import java.util.Calendar;

public abstract class MuscleGroupStiffnessReferential implements BaseColumns {

	private static final String logTag = MuscleGroupStiffnessReferential.class.getName();

	/**
	 * Returns null only when the cursor is null; the cursor must already be positioned on the row
	 * to read.
	 */
	public static MuscleGroupStiffnessFeelingDTO cursorTo(Cursor cursor) {

		MuscleGroupStiffnessFeelingDTO muscleGroupStiffnessMeasure = null;

		if (cursor != null) {

			try {
				muscleGroupStiffnessMeasure = new MuscleGroupStiffnessFeelingDTO();
				muscleGroupStiffnessMeasure.setTechnicalIdentifier(cursor.getLong(cursor.getColumnIndexOrThrow(_ID)));
			} catch (Exception e) {
				Log.d(logTag, "IMPLEMENTATION PROBLEM about invalid value in MUSCLEGROUPSTIFFNESSFEELING column ("
						+ e.getMessage() + ")");
				// The DTO was created before the id failed to read, so the caller gets an object
				// with no identifier and no other fields rather than null.
				return muscleGroupStiffnessMeasure;
			}

			try {
				int signedIntensityLevel = cursor.getInt(cursor
						.getColumnIndexOrThrow("stiffness_intensity_level"));
				if (signedIntensityLevel != -1) {
					muscleGroupStiffnessMeasure.setStiffnessIntensityLevel(IntensityLevelDTO
							.getIntensityFromLevel(signedIntensityLevel));
				}

			} catch (Exception e) {
			}
			
			try {
				muscleGroupStiffnessMeasure.setMuscleGroup(MuscleGroupDTO.getMuscleGroup(
						cursor.getString(cursor.getColumnIndexOrThrow("muscle_group_label"))));
			} catch (Exception e) {
			}

			try {
				final long measureDate = cursor.getLong(cursor.getColumnIndexOrThrow("measure_date"));
				// Stored as epoch milliseconds; a stored 0, for example, leaves the measure date
				// null.
				if (measureDate > 0) {
					final Calendar measureCal = Calendar.getInstance();
					measureCal.setTimeInMillis(measureDate);
					muscleGroupStiffnessMeasure.setMeasureDate(measureCal
							.getTime());
				}
			} catch (Exception e) {
			}

			try {
				final long trainingSessionDebriefingIdentifier = cursor.getLong(cursor
						.getColumnIndexOrThrow("training_session_debriefing_id"));

				if (trainingSessionDebriefingIdentifier != -1) {
					muscleGroupStiffnessMeasure
							.setTrainingSessionDebriefingTechnicalIdentifier(trainingSessionDebriefingIdentifier);
				}
			} catch (Exception e) {
			}

		}

		return muscleGroupStiffnessMeasure;
	}

	public static String[] getAllTableColumns() {

		return new String[] { _ID, "stiffness_intensity_level", "muscle_group_label",
				"measure_date", "training_session_debriefing_id" };

	}

	/**
	 * Puts a key only for non-null fields, so an update with these values leaves the other columns
	 * unchanged; a null measure gives empty values.
	 */
	public static ContentValues getValues(MuscleGroupStiffnessFeelingDTO muscleGroupStiffnessFeelingMeasure) {

		ContentValues values = new ContentValues();

		if (muscleGroupStiffnessFeelingMeasure != null) {

			if (muscleGroupStiffnessFeelingMeasure.getTechnicalIdentifier() != null) {
				values.put(_ID,
						muscleGroupStiffnessFeelingMeasure.getTechnicalIdentifier());
			}

			if (muscleGroupStiffnessFeelingMeasure.getStiffnessIntensityLevel() != null) {
				values.put("stiffness_intensity_level", muscleGroupStiffnessFeelingMeasure
						.getStiffnessIntensityLevel().getIntensityLevel());
			}
			
			if (muscleGroupStiffnessFeelingMeasure.getMuscleGroup() != null) {
				// The muscle group is stored as its label's resource name code and read back in
				// cursorTo through MuscleGroupDTO.getMuscleGroup.
				values.put("muscle_group_label", muscleGroupStiffnessFeelingMeasure.getMuscleGroup().getLabel().getResourceNameCode());
			}

			if (muscleGroupStiffnessFeelingMeasure.getMeasureDate() != null) {
				values.put("measure_date", muscleGroupStiffnessFeelingMeasure
						.getMeasureDate().getTime());
			}

			if (muscleGroupStiffnessFeelingMeasure.getTrainingSessionDebriefingTechnicalIdentifier() != null) {
				values.put("training_session_debriefing_id", muscleGroupStiffnessFeelingMeasure
						.getTrainingSessionDebriefingTechnicalIdentifier());
			}

		}

		return values;

	}
}
