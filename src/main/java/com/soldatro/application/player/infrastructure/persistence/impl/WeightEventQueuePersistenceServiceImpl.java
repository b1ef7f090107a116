/*
 * Keeps weight change events in a private SQLite database file so queued events survive a process
 * restart. add serializes an event into a BLOB row and stamps the event with the new row id.
 * getAll rebuilds events from the rows, each with its id, and remove deletes a row by that id. All
 * three methods are synchronized on the instance and share one open helper, which opens the
 * database on first use.
 */
package com.soldatro.application.player.infrastructure.persistence.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.aldebex.soldatro.fitboard.core.event.WeightChangeEvent;
import com.soldatro.application.player.infrastructure.persistence.QueuePersistenceService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Queue service that keeps the weight change events in a local SQLite table until they are
 * removed, so queued events outlive the process. Each stored event gets its row identifier as
 * local persistence technical identifier, by which it is removed.
 */
public class WeightEventQueuePersistenceServiceImpl implements QueuePersistenceService {

    /**
     * Log tag: the fully qualified class name.
     */
    private final String tag =  WeightEventQueuePersistenceServiceImpl.class.getName();

    /**
     * Schema version handed to the open helper, read when the constructor runs. Because onUpgrade
     * does nothing, raising it leaves the existing table unchanged.
     */
    public static int defaultVersion = 1;

    /**
     * The queue table: one serialized event per row.
     */
    private static final String TABLE_NAME = "weight_event_queue";

    private SQLiteOpenHelper databaseHelper;


    /**
     * @throws IllegalArgumentException if the context is not defined.
     */
    public WeightEventQueuePersistenceServiceImpl(final Context pContext) throws IllegalArgumentException {
        if(pContext == null){
            throw new IllegalArgumentException("The context parameter must be defined !");
        }

        // The application context keeps the helper from holding a short-lived caller context. The
        // file is opened, and onCreate runs for a new file, only on the first getWritableDatabase
        // or getReadableDatabase call.
        this.databaseHelper = new SQLiteOpenHelper(pContext.getApplicationContext(), "weight_event_queue.db", null, defaultVersion) {

            @Override
            public void onCreate(SQLiteDatabase db) {
                // AUTOINCREMENT keeps row ids growing and never reuses a deleted id, so ordering
                // by _id gives add order.
                db.execSQL("CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, event BLOB NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public synchronized void add(Serializable item) {
        // Null items and any Serializable of another type are ignored without logging.
        if(item != null && item instanceof WeightChangeEvent){
            WeightChangeEvent event = (WeightChangeEvent)item;
            try {
                ContentValues values = new ContentValues();
                values.put("event", serialize(event));
                long id = databaseHelper.getWritableDatabase().insert(TABLE_NAME, null, values);
                // insert returns -1 when the row could not be written. The event then keeps
                // whatever identifier it had, and remove cannot target a row for it.
                if(id != -1){
                    event.setLocalPersistenceTechnicalIdentifier(id);
                }
            } catch (IOException e) {
                // A serialization failure is logged and swallowed, so the caller is not told the
                // event was not queued.
                Log.e(tag, "The weight change event cannot be queued : " + e.getMessage());
            }
        }
    }

    @Override
    public synchronized void remove(Serializable item) {
        // Only an event read from or added to this queue carries its row identifier.
        if(item != null && item instanceof WeightChangeEvent){
            WeightChangeEvent event = (WeightChangeEvent)item;
            // Deleting by an id that matches no row changes nothing.
            if(event.getLocalPersistenceTechnicalIdentifier() != null){
                databaseHelper.getWritableDatabase().delete(TABLE_NAME, "_id=?",
                        new String[]{event.getLocalPersistenceTechnicalIdentifier().toString()});
            }
        }
    }

    /**
     * Returns the queued events in the order they were added.
     */
    @Override
    public synchronized List<Serializable> getAll() {

        List<Serializable> events = new ArrayList<Serializable>();

        // Rows are read ordered by _id. Column 0 is _id and column 1 is event, matching the
        // indexes read below.
        Cursor cursor = databaseHelper.getReadableDatabase().query(TABLE_NAME, new String[]{"_id", "event"}, null, null, null, null, "_id");
        try {
            while(cursor.moveToNext()){
                try {
                    WeightChangeEvent event = (WeightChangeEvent) deserialize(cursor.getBlob(1));
                    event.setLocalPersistenceTechnicalIdentifier(cursor.getLong(0));
                    events.add(event);
                } catch (IOException | ClassNotFoundException e) {
                    Log.e(tag, "A queued weight change event cannot be read : " + e.getMessage());
                }
            }
        } finally {
            // The cursor is closed even when reading fails midway.
            cursor.close();
        }

        return  events;
    }

    private static byte[] serialize(Serializable item) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(item);
        // Closing flushes the object stream's buffered bytes into the array; taking the bytes
        // before this could yield an incomplete record.
        out.close();
        return bytes.toByteArray();
    }

    private static Object deserialize(byte[] content) throws IOException, ClassNotFoundException {
        // Reads back one object written by serialize; the caller casts it to the expected type.
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(content));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }
}
