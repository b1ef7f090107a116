/*
 * Stores muscle group stiffness feelings in the local "muscle_group_stiffness" SQLite table,
 * serving both as an Android ContentProvider and as the curvature persistence service. create
 * validates a DTO, inserts it through MuscleGroupStiffnessReferential and reads it back with
 * findById; lookups by id or training session debriefing id map cursor rows back to DTOs. The
 * context and database helper must be set by the context constructor or onCreate before any call.
 * Each access pairs acquireReference/releaseReference, and writes run in transactions committed
 * only when setTransactionSuccessful was reached.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.soldatro.application.player.infrastructure.persistence.CurvaturePersistenceService;
import com.soldatro.application.player.infrastructure.persistence.LocalDatabaseHelper;
import com.soldatro.application.player.infrastructure.persistence.datasource.validator.MuscleGroupStiffnessFeelingCreateValidator;
import com.soldatro.application.player.infrastructure.persistence.table.MuscleGroupStiffnessReferential;
import com.soldatro.core.domain.model.monitoring.measure.MuscleGroupStiffnessFeelingDTO;

import java.util.Collection;
import java.util.Vector;

/**
 * The Curvature Data Source.<br/>
 * Implement an ContentProvider to store/retrieve data to/from Local Database,
 * then implement the Persistence Service to allow UseCase to access to data. 
 * */
public class CurvatureDataSource extends ContentProvider implements CurvaturePersistenceService {

	/**
	 * Null after the empty constructor until onCreate assigns it.
	 */
	private Context context;
    /**
     * Every method uses it, so it must be initialised before any call.
     */
    private LocalDatabaseHelper databaseHelper;

    /**
     * Empty Constructor needed for the Content Provider 
     * */
    public CurvatureDataSource(){
    	
    }

    /**
	 * Constructor
	 * 
	 * @param context The context of application
	 * */
    public CurvatureDataSource(Context context){
    	this.context = context;
    	databaseHelper = LocalDatabaseHelper.getInstance(this.context);
    }
    
	/**
	 * Returns the stored row as read back by findById, so the DTO carries the generated id; null
	 * when the insert returned -1.
	 */
	@Override
	public MuscleGroupStiffnessFeelingDTO create(MuscleGroupStiffnessFeelingDTO stiffnessFeeling) 
			throws IllegalArgumentException{
		if(stiffnessFeeling == null){
			throw new IllegalArgumentException("The curvature parameter must be defined !");
		}

		if(!new MuscleGroupStiffnessFeelingCreateValidator().validate(stiffnessFeeling)){
			throw new IllegalArgumentException("Invalid curvature !");
		}

		long insertId = -1;
		MuscleGroupStiffnessFeelingDTO result = null;
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		database.acquireReference();
		try{
			database.beginTransaction();
			insertId = database.insert("muscle_group_stiffness", null, 
					MuscleGroupStiffnessReferential.getValues(stiffnessFeeling));
			if(insertId != -1){
				database.setTransactionSuccessful();
				// The read-back happens before endTransaction, while the insert is marked
				// successful but the transaction is still open.
				result = findById(insertId);
			}
		}finally{
			database.endTransaction();
			database.releaseReference();
		}
		return result;
	}
	
	/**
	 * Commits unconditionally and returns the deleted row count; a null selection removes all
	 * rows.
	 */
	@Override
	public int delete(Uri uri, String tableSelection, String[] tableSelectionArgs) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		int deleteNumber = 0;
		database.acquireReference();
		try{
			database.beginTransaction();
			deleteNumber = database.delete("muscle_group_stiffness", 
					tableSelection, tableSelectionArgs);
			database.setTransactionSuccessful();
		}finally{
			database.endTransaction();
			database.releaseReference();
		}
		return deleteNumber;
	}
	
	/**
	 * A null id is ignored; otherwise deletes the row whose _id equals the id's string form, e.g.
	 * 42 becomes "42".
	 */
	@Override
	public void delete(Long muscleStiffnessId){
		if(muscleStiffnessId != null){
			delete(null, "_id=?", new String[]{muscleStiffnessId.toString()});
		}
	}
	
	/**
	 * Find a Muscle Group Stiffness Feeling DTO by technical id
	 * 
	 * @param muscleStiffnessId
	 * 
	 * @return MuscleGroupStiffnessFeelingDTO
	 * 
	 * @throws IllegalArgumentException thrown if muscleStiffnessId is null
	 * */
	public MuscleGroupStiffnessFeelingDTO findById(Long muscleStiffnessId) 
			throws IllegalArgumentException{
		// Null is rejected up front; an id with no row yields null rather than an exception.
		if(muscleStiffnessId == null){
			throw new IllegalArgumentException("The stiffness technical id parameter must be defined !");
		}
		
		MuscleGroupStiffnessFeelingDTO stiffnessFeeling = null;
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("muscle_group_stiffness");
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		Cursor cursor = null;
        database.acquireReference();
        try{
            cursor = queryBuilder.query(database, MuscleGroupStiffnessReferential.getAllTableColumns(),
            		"_id=?",
            		new String[] {muscleStiffnessId.toString()}, null, null, null);
            if(cursor.moveToFirst()) {
               stiffnessFeeling = MuscleGroupStiffnessReferential.cursorTo(cursor);
            }
        } finally {
        	if(cursor != null && !cursor.isClosed()){
        		cursor.close();
        	}
            database.releaseReference();
        }
        return stiffnessFeeling;
	}

	/**
	 * Returns null, not an empty collection, when the debriefing has no stiffness rows.
	 */
	@Override
	public Collection<MuscleGroupStiffnessFeelingDTO> findByTrainingSessionDebriefingId(Long trainingSessionDebriefingId) 
			throws IllegalArgumentException{
		if(trainingSessionDebriefingId == null){
			throw new IllegalArgumentException("The training session debriefing id parameter must be defined !");
		}

		Collection<MuscleGroupStiffnessFeelingDTO> muscleGroupStiffnessFeelingDTOs = null;
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("muscle_group_stiffness");
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		Cursor cursor = null;
        database.acquireReference();
        try{
        	cursor = queryBuilder.query(database, MuscleGroupStiffnessReferential.getAllTableColumns(),
        			"training_session_debriefing_id=?",
                    new String[] {trainingSessionDebriefingId.toString()}, null, null, null);

            // Rows are added to the Vector in cursor order, one DTO per row.
            if(cursor.moveToFirst()) {
            	muscleGroupStiffnessFeelingDTOs = new Vector<MuscleGroupStiffnessFeelingDTO>();
            	do{
            		muscleGroupStiffnessFeelingDTOs.add(MuscleGroupStiffnessReferential.cursorTo(cursor));
            	}while(cursor.moveToNext());
            }
        } finally {
        	if(cursor != null && !cursor.isClosed()){
        		cursor.close();
        	}
            database.releaseReference();
        }
		return muscleGroupStiffnessFeelingDTOs;
	}

	 /**
	   * Get the content type of the muscle group stiffness data
	   *
	   * @param uri the Content Uri
	   * @return a content type in type/subType format
	   */
	@Override
	public String getType(Uri uri) {
		// Fixed directory MIME type; the uri is not examined.
		return "vnd.android.cursor.dir/vnd.com.soldatro.provider.muscle_group_stiffness";
	}

	/**
	 * Null or empty values do nothing; the insert commits only for a valid row id and the method
	 * always returns null.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if(values != null && values.size() > 0){
			SQLiteDatabase database = databaseHelper.getWritableDatabase();
			database.acquireReference();
			try{
				database.beginTransaction();
				long id = database.insert("muscle_group_stiffness", null, values);
				if(id != -1){
					database.setTransactionSuccessful();
				}
			}finally{
				database.endTransaction();
				database.releaseReference();
			}
		}
		return null;
	}

	/**
	 * Called by Android for the provider instance; sets up the same state as the context
	 * constructor.
	 */
	@Override
	public boolean onCreate() {
		 context = getContext();
		 databaseHelper = LocalDatabaseHelper.getInstance(this.context);
		 return true;
	}

	/**
	 * Returns null whatever arguments are passed.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return null;
	}

	/**
	 * Commits only when rows were changed and returns that count; the uri is ignored.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String tableSelection,
			String[] tableSelectionArgs) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		int updateNumber = 0;
		database.acquireReference();
		try{
			database.beginTransaction();
			updateNumber = database.update("muscle_group_stiffness", 
					values, tableSelection, tableSelectionArgs);
			if(updateNumber > 0){
				database.setTransactionSuccessful();
			}
		}finally{
			database.endTransaction();
			database.releaseReference();
		}
		return updateNumber;
	}
}
