/*
 * Maps person profiles between PersonDTO objects and rows of the person table: cursorToPerson
 * reads a row field by field, getValues builds ContentValues for insert or update, and
 * getAllTableColumns lists the projection. Every column read is wrapped in its own try block that
 * swallows failures, so a missing column or bad value leaves only that field unset. Dates are
 * stored as epoch milliseconds. The sport practice level is stored as a class name plus an integer
 * level, and both are used to recreate it by reflection on read.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.soldatro.core.domain.model.monitoring.practicer.SportPracticeLevelDTO;
import com.soldatro.core.domain.model.profiling.PersonDTO;

import java.util.Calendar;

public abstract class PersonReferential implements BaseColumns {

	/**
	 * Returns null only for a null cursor; otherwise a PersonDTO is returned, possibly with every
	 * field unset if no column could be read.
	 */
	public static PersonDTO cursorToPerson(Cursor cursor) {
		PersonDTO person = null;
		if (cursor != null) {
			person = new PersonDTO();

			// Obligatory field
			
			try {
				person.setLocalId(cursor.getLong(cursor
						.getColumnIndexOrThrow(_ID)));
			} catch (Exception e) {
			}

			// Nullable field
			
			try {
				person.setProfilePicture(cursor.getBlob(cursor
						.getColumnIndexOrThrow("profile_picture")));
			} catch (Exception e) {
			}
			
			try {
				person.setLastName(cursor.getString(cursor
						.getColumnIndexOrThrow("last_name")));
			} catch (Exception e) {
			}
			
			try {
				person.setFirstName(cursor.getString(cursor
						.getColumnIndexOrThrow("first_name")));
			} catch (Exception e) {
			}
			
			try {
				int currentHeight = cursor.getInt(cursor.getColumnIndexOrThrow("current_height"));
				// Zero or negative heights are treated as absent, so a stored 0 reads back as a
				// null height; weight and the two core rates follow the same rule.
				if (currentHeight > 0) {
					person.setCurrentHeight(currentHeight);
				}
			} catch (Exception e) {
			}
			
			try {
				double currentWeight = cursor.getDouble(cursor.getColumnIndexOrThrow("current_weight"));
				if (currentWeight > 0) {
					person.setCurrentWeight(currentWeight);
				}
			} catch (Exception e) {
			}
						
			try {
				// Epoch milliseconds. A NULL value is treated as absent; dates before the 1970
				// epoch are kept.
				final int birthdayIndex = cursor.getColumnIndexOrThrow("birthday");
				final long birthdayValue = cursor.getLong(birthdayIndex);
				if (!cursor.isNull(birthdayIndex)) {
					final Calendar birthday = Calendar.getInstance();
					birthday.setTimeInMillis(birthdayValue);
					person.setBirthday(birthday.getTime());
				}
			} catch (Exception e) {
			}
			
			try {
				person.setSex(cursor
						.getString(cursor.getColumnIndexOrThrow("sex")));
			} catch (Exception e) {
			}

			try {
				// Build instance of the object
				Class<?> generalSportPracticeLevelObject = null;
				// The column holds the fully qualified class name written by getValues, and the
				// class is instantiated with its no-argument constructor. Any failure leaves the
				// level null and skips the value column, for example a null name, an unknown class
				// or one that is not a SportPracticeLevelDTO.
				generalSportPracticeLevelObject = Class.forName(cursor
						.getString(cursor
								.getColumnIndexOrThrow("general_sport_practice_level")));
				person.setGeneralSportPracticeLevel((SportPracticeLevelDTO) generalSportPracticeLevelObject
						.newInstance());
				if (person.getGeneralSportPracticeLevel() != null) {
					final int generalSportPracticeLevelValue = cursor.getInt(cursor
							.getColumnIndexOrThrow("general_sport_practice_level_value"));
					// A stored value of -1 keeps whatever level the new instance was constructed
					// with instead of overwriting it.
					if (generalSportPracticeLevelValue != -1) {
						person.getGeneralSportPracticeLevel()
								.setLevel(generalSportPracticeLevelValue);
					}
				}
			} catch (Exception e) {
			}
			
			try {
				final int measuredMaximumCoreRate = cursor.getInt(cursor
						.getColumnIndexOrThrow("measured_maximum_core_rate"));
				if (measuredMaximumCoreRate > 0) {
					person.setMeasuredMaximumCoreRate(measuredMaximumCoreRate);
				}
			} catch (Exception e) {
			}
			
			try {
				final int coreRateInPulsePerMinuteWithoutActivity = cursor
						.getInt(cursor
								.getColumnIndexOrThrow("core_rate_in_pulse_per_minute_without_activity"));
				if (coreRateInPulsePerMinuteWithoutActivity > 0) {
					person.setCoreRateInPulsePerMinuteWithoutActivity(coreRateInPulsePerMinuteWithoutActivity);
				}
			} catch (Exception e) {
			}
			
			try {
				person.setCurrentPhoneNumber(cursor
						.getString(cursor
								.getColumnIndexOrThrow("current_phone_number")));
			} catch (Exception e) {
			}
			
			try {
				person.setReferentialId(cursor
						.getString(cursor
								.getColumnIndexOrThrow("referential_id")));
			} catch (Exception e) {
			}
			
			try {
				final long lastLocalUpdateValue = cursor
						.getLong(cursor
								.getColumnIndexOrThrow("last_local_update"));
				// Update timestamps of 0 or less are treated as never set, unlike the birthday,
				// which keeps pre-1970 values.
				if (lastLocalUpdateValue > 0) {
					final Calendar lastLocalUpdate = Calendar.getInstance();
					lastLocalUpdate.setTimeInMillis(lastLocalUpdateValue);
					person.setLastLocalUpdate(lastLocalUpdate
							.getTime());
				}
			} catch (Exception e) {
			}
			
			try {
				final long lastRemoteUpdateValue = cursor
						.getLong(cursor
								.getColumnIndexOrThrow("last_remote_update"));
				if (lastRemoteUpdateValue > 0) {
					final Calendar lastRemoteUpdate = Calendar.getInstance();
					lastRemoteUpdate.setTimeInMillis(lastRemoteUpdateValue);
					person.setLastRemoteUpdate(lastRemoteUpdate
							.getTime());
				}
			} catch (Exception e) {
			}
			
			try {
				person.setMailAddress(cursor
						.getString(cursor
								.getColumnIndexOrThrow("email_address")));
			} catch (Exception e) {
			}

		}
		
		return person;
	}
	
	public static String[] getAllTableColumns() {
		// Projection for queries whose rows go to cursorToPerson; a column left out of it just
		// leaves that field unset, since each read catches its own failure.
		return new String[] { _ID,
				"profile_picture", 
				"last_name", "first_name",
				"current_height", "current_weight", "birthday",
				"sex", "general_sport_practice_level",
				"general_sport_practice_level_value",
				"measured_maximum_core_rate",
				"core_rate_in_pulse_per_minute_without_activity",
				"current_phone_number", "last_local_update",
				"last_remote_update", "referential_id", "email_address" };
	}
	
	/**
	 * Writes a key only for each non-null field, so updating a row with these values leaves the
	 * columns of null fields unchanged; a null person yields empty ContentValues.
	 */
	public static ContentValues getValues(PersonDTO person) {
		ContentValues values = new ContentValues();

		if(person != null){
			if (person.getLocalId() != null)
				values.put(_ID, person.getLocalId());

			if (person.getProfilePicture() != null) {
				values.put("profile_picture", person.getProfilePicture());
			}

			if (person.getLastName() != null)
				values.put("last_name", person.getLastName());

			if (person.getFirstName() != null)
				values.put("first_name", person.getFirstName());

			if (person.getCurrentHeight() != null)
				values.put("current_height", person.getCurrentHeight());

			if (person.getCurrentWeight() != null)
				values.put("current_weight", person.getCurrentWeight());

			if (person.getBirthday() != null) {
				values.put("birthday", person.getBirthday()
						.getTime());
			}
			
			if (person.getSex() != null)
				values.put("sex", person.getSex());

			// Both level columns are written together, as the concrete class name and its integer
			// level, which is the pair cursorToPerson needs to rebuild the instance; a level
			// object whose getLevel returns 3 stores its class name and 3.
			if (person.getGeneralSportPracticeLevel() != null) {
				values.put("general_sport_practice_level", person
						.getGeneralSportPracticeLevel().getClass().getName());
				values.put(
						"general_sport_practice_level_value",
						person.getGeneralSportPracticeLevel().getLevel());
			}

			if (person.getMeasuredMaximumCoreRate() != null)
				values.put("measured_maximum_core_rate",
						person.getMeasuredMaximumCoreRate());

			if (person.getCoreRateInPulsePerMinuteWithoutActivity() != null)
				values.put(
						"core_rate_in_pulse_per_minute_without_activity",
						person.getCoreRateInPulsePerMinuteWithoutActivity());

			if (person.getCurrentPhoneNumber() != null)
				values.put("current_phone_number",
						person.getCurrentPhoneNumber());
			
			if (person.getLastLocalUpdate() != null) {
				values.put("last_local_update", person.getLastLocalUpdate()
						.getTime());
			}
			
			if (person.getLastRemoteUpdate() != null) {
				values.put("last_remote_update", person.getLastRemoteUpdate()
						.getTime());
			}
			
			if (person.getReferentialId() != null) {
				values.put("referential_id", person.getReferentialId());
			}
			
			if (person.getMailAddress() != null){
				values.put("email_address", person.getMailAddress());
			}

		}
		
		return values;
		
	}
	
}
