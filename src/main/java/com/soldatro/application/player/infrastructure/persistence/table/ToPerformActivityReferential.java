/*
 * Converts between rows of the to-perform activity table and ToPerformActivityModel objects, in
 * both directions. getValues flattens a model into ContentValues and stores its concrete class
 * name. cursorToActivity uses that name to recreate the same subclass by reflection, then fills
 * its fields from the cursor's current row. Dates travel as epoch milliseconds, and the subject is
 * stored as JSON bytes next to its class name. Columns holds the column names both directions
 * share.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.core.event.MessageBuilder;

import java.util.Calendar;

public abstract class ToPerformActivityReferential implements BaseColumns
{
    private static final String logTag = ToPerformActivityReferential.class.getName();

    /**
     * Rebuilds a model from the cursor's current row. It returns null when the cursor is null or
     * when the class-name column cannot be turned into an instance. Every other field is read in
     * its own try block, so a missing column or bad value leaves only that field unset and the row
     * is still returned.
     */
    public static ToPerformActivityModel cursorToActivity(Cursor cursor)
    {
        if (cursor != null) {

            ToPerformActivityModel activity;

            try {
                // The stored name must be a loadable class with a public no-argument constructor
                // whose instances are ToPerformActivityModel. A missing column, an unknown name or
                // a failed cast all land in the catch below and yield null.
                Class<?> activityModelClass = Class.forName(
                        cursor.getString(cursor.getColumnIndexOrThrow(Columns.TYPE_ACTIVITY_CN))
                );
                activity = (ToPerformActivityModel)activityModelClass.newInstance();
                activity.setId(
                        cursor.getLong(cursor.getColumnIndexOrThrow(Columns._ID))
                );

            } catch (Exception e) {
                Log.d(logTag, "IMPLEMENTATION PROBLEM about invalid value in TO PERFORM ACTIVITY column ("+e.getMessage()+")");
                return null;
            }

            try {
                long planedActivityDateMillis = cursor.getLong(cursor.getColumnIndexOrThrow(Columns.PLANED_AT));
                // A stored 0 or negative value is treated as no planned date, so planedAt stays
                // unset and is not set to the epoch origin.
                if (planedActivityDateMillis > 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(planedActivityDateMillis);
                    activity.setPlanedAt(calendar.getTime());
                }
            } catch (Exception e) {}

            try {
                activity.setLabel(cursor.getString(cursor.getColumnIndexOrThrow(ToPerformActivityReferential.Columns.LABEL)));
            } catch (Exception e) {}

            try {
                String practicerPersonId = cursor.getString(cursor.getColumnIndexOrThrow(ToPerformActivityReferential.Columns.PRACTICER_PERSON_REFERENTIAL_ID));
                if (practicerPersonId != null) {
                    activity.setPracticerPersonReferentialId(practicerPersonId);
                }
            } catch (Exception e){}

            try {
                String d = cursor.getString(cursor.getColumnIndexOrThrow(ToPerformActivityReferential.Columns.DESCRIPTION));
                if (d != null) {
                    activity.setDescription(d);
                }
            } catch (Exception e) {}

            try {
                String subjectReferentialId = cursor.getString(
                        cursor.getColumnIndexOrThrow(Columns.SUBJECT_REFERENTIAL_ID)
                );
                if (subjectReferentialId != null) {
                    activity.setSubjectReferentialId(subjectReferentialId);
                }
            } catch (Exception e) {}

            try {
                long targetedDurationMillis = cursor
                        .getLong(cursor.getColumnIndexOrThrow(Columns.PLANED_DURATION_IN_MINUTES));
                // Only positive durations are set; 0 or a negative value leaves the model's
                // duration untouched.
                if (targetedDurationMillis > 0) {
                    activity.setPlanedDurationInMin(targetedDurationMillis);
                }
            } catch (Exception e) {}

            return activity;
        }
        return null;
    }

    /**
     * Builds the values for an insert or update; a null model yields an empty ContentValues.
     * Optional fields are put only when non-null, so on an SQLite update the columns for null
     * fields keep their stored values and are not cleared.
     */
    public static ContentValues getValues(ToPerformActivityModel data)
    {
        ContentValues values = new ContentValues();

        if (data != null) {

            // The class name is always written because cursorToActivity cannot rebuild a row
            // without it.
            values.put(
                    ToPerformActivityReferential.Columns.TYPE_ACTIVITY_CN,
                    data.getClass().getName()
            );

            if (data.getId() != null) {
                values.put(Columns._ID, data.getId());
            }

            if (data.getPlanedAt() != null)
            {
                values.put(ToPerformActivityReferential.Columns.PLANED_AT, data.getPlanedAt().getTime());
            }

            if (data.getLabel() !=  null)
            {
                values.put(ToPerformActivityReferential.Columns.LABEL, data.getLabel());
            }

            if (data.getPracticerPersonReferentialId() !=  null)
            {
                values.put(ToPerformActivityReferential.Columns.PRACTICER_PERSON_REFERENTIAL_ID, data.getPracticerPersonReferentialId());
            }

            if (data.getSubjectReferentialId() != null)
            {
                values.put(ToPerformActivityReferential.Columns.SUBJECT_REFERENTIAL_ID, data.getSubjectReferentialId());
            }

            // The subject is serialized with the mapper shared through MessageBuilder. If
            // serialization throws, the error is logged and nothing in this block is written,
            // while the fields around it still are.
            if (data.getSubject() !=  null)
            {
                try {
                    ObjectMapper mapper = MessageBuilder.getObjectMapper();
                    Object domainObject = data.getSubject();
                    String domainObjectJSONRepresentation = mapper.writeValueAsString(domainObject);
                    values.put(ToPerformActivityReferential.Columns.SUBJECT, domainObjectJSONRepresentation.getBytes());
                    values.put(ToPerformActivityReferential.Columns.SUBJECT_CLASS_NAME, domainObject.getClass().getName());

                    // For a DomainObject subject, its id is put after the explicit subject
                    // referential id above, so ContentValues keeps this later value in that
                    // column.
                    if (DomainObject.class.isAssignableFrom(data.getSubject().getClass())) {
                        values.put(ToPerformActivityReferential.Columns.SUBJECT_REFERENTIAL_ID, ((DomainObject)data.getSubject()).getId());
                    }

                } catch (Exception e) {
                    String message = (e.getMessage() != null) ? e.getMessage() : "";
                    Log.e(logTag, "IMPLEMENTATION PROBLEM (The domain object must be JSON serializable): "+message);
                }
            }

            if (data.getDescription() !=  null)
            {
                values.put(ToPerformActivityReferential.Columns.DESCRIPTION, data.getDescription());
            }

            if (data.getPlanedDurationInMin() != null)
            {
                values.put(ToPerformActivityReferential.Columns.PLANED_DURATION_IN_MINUTES, data.getPlanedDurationInMin());
            }
        }
        return values;
    }

    /**
     * Column names of the table; _ID comes from BaseColumns and holds the row id read and written
     * above.
     */
    public static class Columns implements BaseColumns
    {
        public static final String TYPE_ACTIVITY_CN = "type_of_activity_class_name";
        public static final String LABEL = "label";
        public static final String PLANED_AT = "planed_at";
        public static final String PRACTICER_PERSON_REFERENTIAL_ID = "owner_person_ref_id";
        public static final String SUBJECT_REFERENTIAL_ID = "domain_object_referential_id";
        public static final String SUBJECT = "domain_object";
        public static final String SUBJECT_CLASS_NAME = "type_of_domain_object_class_name";
        public static final String DESCRIPTION = "description";
        public static final String PLANED_DURATION_IN_MINUTES = "planed_duration_in_minutes";
    }

    /**
     * Returns a new array on each call, so a caller may change it without affecting others.
     */
    public static String[] getAllTableColumns()
    {
        return new String []
                {Columns._ID, Columns.TYPE_ACTIVITY_CN, Columns.LABEL, Columns.PLANED_AT,
                        Columns.PRACTICER_PERSON_REFERENTIAL_ID, Columns.SUBJECT,
                        Columns.SUBJECT_CLASS_NAME, Columns.PLANED_DURATION_IN_MINUTES,
                        Columns.DESCRIPTION,
                        Columns.SUBJECT_REFERENTIAL_ID
                };
    }
}
