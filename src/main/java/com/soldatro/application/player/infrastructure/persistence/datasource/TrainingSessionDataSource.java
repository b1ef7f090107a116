/*
 * Stores training sessions in a local SQLite database and serves them both as an Android
 * ContentProvider and as the training session persistence service. create and update first replace
 * the coach and practicer with locally stored persons. They then write the session row and finally
 * the child rows: exercises, goals, and health problems through a separate service. Each child set
 * is keyed by the session's local id and written in its own transaction. Reads rebuild a session
 * from its row and, when depth is above zero, attach its coach, exercises, health problems and
 * goals. Each database access is wrapped in acquireReference/releaseReference.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.infrastructure.persistence.HealthProblemPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.LocalDatabaseHelper;
import com.soldatro.application.player.infrastructure.persistence.PersonPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.TrainingSessionPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.datasource.transaction.CreateExerciseTransactionListener;
import com.soldatro.application.player.infrastructure.persistence.datasource.transaction.CreateGoalTransactionListener;
import com.soldatro.application.player.infrastructure.persistence.datasource.validator.TrainingGoalCreateValidator;
import com.soldatro.application.player.infrastructure.persistence.datasource.validator.TrainingSessionCreateValidator;
import com.soldatro.application.player.infrastructure.persistence.datasource.validator.TrainingSessionUpdateValidator;
import com.soldatro.application.player.infrastructure.persistence.table.ExerciseReferential;
import com.soldatro.application.player.infrastructure.persistence.table.TrainingSessionGoalReferential;
import com.soldatro.application.player.infrastructure.persistence.table.TrainingSessionReferential;
import com.soldatro.core.domain.model.goals.TrainingGoalDTO;
import com.soldatro.core.domain.model.profiling.PersonDTO;
import com.soldatro.core.domain.model.training.ExerciseDTO;
import com.soldatro.core.domain.model.training.TrainingSessionDTO;
import com.soldatro.core.util.TimeConverter;

import java.util.LinkedList;
import java.util.List;

/**
 * Represents the datasource for workout in the sqlite database 
 */
public class TrainingSessionDataSource extends ContentProvider implements
		TrainingSessionPersistenceService {
	
	/**
	 * Passed to the exercise and goal transaction listeners as a tag.
	 */
	private String className = TrainingSessionDataSource.class.getName();
	
	/** Represent the local database */
	private LocalDatabaseHelper database;
	/**
	 * Set either by the one-argument constructor or by onCreate; with the no-argument constructor,
	 * this and database stay null until the framework calls onCreate.
	 */
	private Context context ;
	
	/**
	 * Cached lazily by getPersonService; never read directly elsewhere.
	 */
	private PersonPersistenceService personService ;
	
	private HealthProblemPersistenceService healthProblemService ;
	
	/**
	 * Get the instance of the person persistence service
	 * @return Person persistence service 
	 */
	private PersonPersistenceService getPersonService() {
		// Lazy lookup through the factory using context, so context must already be set; the check
		// is not synchronized.
		if (personService == null)
			personService = ServiceFactory.getPersonPersistenceService(context); 
		return personService ;
	}
	
	/**
	 * Replaces the workout's coach and practicer with stored person records, creating them when
	 * they are not found. The coach is optional and guarded by a null check, but the practicer is
	 * dereferenced without one, so the workout must carry a practicer.
	 */
	private void resolveRelatedPersons(TrainingSessionDTO workout){
		PersonDTO coach = null ;
		PersonDTO practicer = null ;
		if (workout.getCoachedBy() != null){
			// Resolve coached by
			if (workout.getCoachedBy().getReferentialId() != null){
				coach = this.getPersonService().findByReferentialId(workout.getCoachedBy().getReferentialId()); 
			}
			// Reached when the coach has no referential id or no stored person matches it; the
			// incoming coach is then stored as a new person.
			if (coach == null){
				workout.getCoachedBy().setLastLocalUpdate(TimeConverter.getNow());
				// The local id is cleared so the incoming person is handed to create without one.
				workout.getCoachedBy().setLocalId(null);
				coach = this.getPersonService().create(workout.getCoachedBy());
			} else{
				// An existing coach absorbs the incoming coach's data, gets a new local update
				// time and is written back, so the stored coach reflects the latest values.
				com.aldebex.soldatro.core.ServiceFactory.getPersonService().mergeWith(coach, workout.getCoachedBy());
				coach.setLastLocalUpdate(TimeConverter.getNow());
				this.getPersonService().update(coach);
			}
			workout.setCoachedBy(coach);
		}
		// Resolve practicer
		if (workout.getPracticer().getReferentialId() != null){
			practicer = this.getPersonService().findByReferentialId(workout.getPracticer().getReferentialId());
		}
		// Unlike the coach, a practicer that is already stored is used as found, with no merge and
		// no update.
		if (practicer == null){
			workout.getPracticer().setLastLocalUpdate(TimeConverter.getNow());
			workout.getPracticer().setLocalId(null);
			practicer = this.getPersonService().create(workout.getPracticer());
		}
		workout.setPracticer(practicer);
	}
	
	/**
	 * Same lazy pattern as getPersonService, and it also needs context to be set.
	 */
	private HealthProblemPersistenceService getHealthProblemService(){
		if (healthProblemService == null)
			healthProblemService = ServiceFactory.getHealthProblemPersistenceService(context);
		return healthProblemService ;
	}
	
	/** Constructor */
	public TrainingSessionDataSource(Context context){
		// Lets the class be used directly as a persistence service, outside the ContentProvider
		// lifecycle.
		this.context = context ;
		database = LocalDatabaseHelper.getInstance(this.context);
	}
	
	/**
	 * Used when Android instantiates the provider; onCreate then fills context and database.
	 */
	public TrainingSessionDataSource(){
		
	}

	/**
	 * The session row is inserted in one transaction. Exercises, health problems and goals are
	 * added afterwards, each in its own transaction, so a failure there leaves the session row
	 * committed.
	 */
	@Override
	public TrainingSessionDTO create(TrainingSessionDTO toCreate)
			throws IllegalArgumentException {
		TrainingSessionDTO result = null ;
		SQLiteDatabase db = database.getWritableDatabase();
		db.acquireReference();
		db.beginTransaction();
		// Create the training session
		try {
			// The check sits inside the try so the transaction already begun is still ended when
			// the argument is rejected.
			if (toCreate == null || !new TrainingSessionCreateValidator().validate(toCreate))
				throw new IllegalArgumentException("Workout must be defined !");
			// Persons are resolved before the values are built, so the row refers to the stored
			// coach and practicer.
			this.resolveRelatedPersons(toCreate); // Resolve the person linked to the workout
			ContentValues values = TrainingSessionReferential.getValues(toCreate);
			long insertId = db.insert("trainingsession", null, values);
			// On insert failure (-1) the transaction is not marked successful, so it rolls back
			// and result stays null, which also skips all child rows below.
			if (insertId != -1){
				db.setTransactionSuccessful();
				// The session is re-read by its new id with depth 4. Any depth above zero gives
				// the same full resolution.
				result = this.findById(insertId, 4);
			}
		} finally{
			// Close db
			db.endTransaction();
			db.releaseReference();
		}
		// Child rows need the session's local id, so they are only written once the session row
		// exists.
		if (result != null && result.getLocalId() != null){
			// Add new exercises
			if (toCreate.getExercises() != null)
				result.setExercises(this.createExercises(result.getLocalId(), toCreate.getExercises()));
			// Add personal health problem
			if (toCreate.getPracticerNotifiedHealthProblems() != null){
				// The practicer's referential id is passed along, taken from the DTO after
				// resolveRelatedPersons replaced it with the stored practicer.
				result.setPracticerNotifiedHealthProblems(this.getHealthProblemService().createProblems(result.getLocalId(),
						toCreate.getPracticerNotifiedHealthProblems(), toCreate.getPracticer().getReferentialId()));
			}
			// Add training goals
			if (toCreate.getTargetedGoals() != null && !toCreate.getTargetedGoals().isEmpty()){
				this.createTrainingGoals(result.getLocalId(), toCreate.getTargetedGoals());
			}
		}
		return result;
	}
	
	/**
	 * Inserts exercises in list order under one transaction. It returns every exercise of the
	 * session re-read from the table, or null when no insert succeeded.
	 */
	public List<ExerciseDTO> createExercises(Long referential, List<ExerciseDTO> exerciceToCreate)
			throws IllegalArgumentException {
		List<ExerciseDTO> result = null ;
		// Checked before any transaction is opened; the empty-list check below sits inside the try
		// so the open transaction is ended.
		if (referential == null)
			throw new IllegalArgumentException("The training session technical identifier must be defined !");
		SQLiteDatabase db = database.getWritableDatabase();
		boolean hasBeenUpdated = false;
		Cursor cursor = null;
		db.acquireReference();
		db.beginTransactionWithListener(new CreateExerciseTransactionListener(className, this));
		try{
			if (exerciceToCreate == null || exerciceToCreate.isEmpty())
				throw new IllegalArgumentException("Exercises to create must be defined and valid !");
			// The position follows list index and advances even when an exercise yields no values,
			// so three exercises always get positions 0, 1 and 2.
			int i = 0 ;
			for (ExerciseDTO exercise : exerciceToCreate){
				exercise.setPositionInTrainingSession(i); // Set the exercise position in the workout
				exercise.setTrainingSessionTechnicalIdentifier(referential); // Link the exercise to its training session
				ContentValues values = ExerciseReferential.getValues(exercise);
				if (values.size() > 0){
					// Insert the new exercises
					long insertId = db.insert("exercise", null, values);
					if (insertId != -1){
						hasBeenUpdated = true;
					}
				}
				i++ ;
			}
			// Committed even if some or all inserts returned -1; only hasBeenUpdated records
			// whether anything was written.
			db.setTransactionSuccessful();
		} finally {
			// close the database connection
			db.endTransaction();
			if (cursor != null && !cursor.isClosed())
				cursor.close();
			db.releaseReference();			
		}
		if (hasBeenUpdated){
			// Re-reading returns all exercises of the session, ordered by position, not only the
			// ones just inserted.
			result = this.findExercisesOf(referential);
		}
		return result;
	}
	
	/**
	 * Inserts goals under one transaction, skipping goals the validator rejects. It returns every
	 * goal of the session re-read from the table, or null when nothing was inserted.
	 */
	public List<TrainingGoalDTO> createTrainingGoals(Long trainingSessionCode,
			List<TrainingGoalDTO> trainingGoalsToCreate)
			throws IllegalArgumentException {
		List<TrainingGoalDTO> result = null ;
		if (trainingSessionCode == null)
			throw new IllegalArgumentException("The training session technical identifier must be defined !");
		SQLiteDatabase db = database.getWritableDatabase();
		boolean hasBeenUpdated = false;
		Cursor cursor = null;
		db.acquireReference();
		db.beginTransactionWithListener(new CreateGoalTransactionListener(className));
		try{
			if (trainingGoalsToCreate == null || trainingGoalsToCreate.isEmpty())
				throw new IllegalArgumentException("Training goals to create must be defined and valid !");
			// Incremented only for goals that pass validation, so stored positions stay
			// contiguous: for [valid, invalid, valid] the stored goals get 0 and 1, the rejected
			// one having been stamped 1 before validation.
			int position = 0 ;
			TrainingGoalCreateValidator validator = new TrainingGoalCreateValidator();
			for (TrainingGoalDTO goal : trainingGoalsToCreate){
				// The session id and position are set before validation, so the validator sees
				// them; rejected goals keep these values in the caller's list.
				goal.setTrainingSessionTechnicalIdentifier(trainingSessionCode);
				goal.setPositionInTrainingSession(position);
				// Validate the goal
				if (validator.validate(goal)){
					ContentValues values = TrainingSessionGoalReferential.getValues(goal);
					if (values.size() > 0){
						long insertID = db.insert("training_session_goal", null, values);
						if (insertID != -1){
							hasBeenUpdated = true;
						}
					}
					position++;
				}
			}
			db.setTransactionSuccessful();
		} finally {
			// close the database connection
			db.endTransaction();
			if (cursor != null && !cursor.isClosed())
				cursor.close();
			db.releaseReference();			
		}
		if (hasBeenUpdated){
			result = this.findTargetedGoalsOf(trainingSessionCode);
		}
		return result;
	}

	/**
	 * Ignores the uri and always deletes from the session table; the transaction commits whether
	 * or not any row matched. Exercises and goals are not removed here.
	 */
	@Override
	public int delete(Uri uri, String where, String[] whereValues) {
		int deletedRow = 0 ;
		SQLiteDatabase db = database.getWritableDatabase();
		db.acquireReference();
		try {
			db.beginTransaction();
			deletedRow = db.delete("trainingsession", where, whereValues);
			db.setTransactionSuccessful();
		} finally{
			db.endTransaction();
			db.releaseReference();
		} 
		return deletedRow ; 
	}
	
	/**
	 * Null ids are ignored silently.
	 */
	@Override
	public void delete(Long workoutCode) {
		if (workoutCode != null)
			this.delete(null, "_id=?", new String[]{workoutCode.toString()});
	}
	
	/**
	 * Removes every exercise of the session; update calls it before re-creating exercises.
	 */
	public void deleteExercises(Long workoutCode){
		if (workoutCode != null){
			SQLiteDatabase db = database.getWritableDatabase();
			db.acquireReference();
			try {
				db.beginTransaction();
				db.delete("exercise", "training_session_technical_identifier=?",
						new String[]{workoutCode.toString()});
				db.setTransactionSuccessful();
			} finally{
				db.endTransaction();
				db.releaseReference();
			}
		}
	}
	
	/**
	 * Goals link to their session through training_session_id, unlike exercises, which use
	 * training_session_technical_identifier.
	 */
	public void deleteTrainingGoals(Long workoutCode) {
		if (workoutCode != null){
			SQLiteDatabase db = database.getWritableDatabase();
			db.acquireReference();
			try {
				db.beginTransaction();
				db.delete("training_session_goal", "training_session_id=?",
						new String[]{workoutCode.toString()});
				db.setTransactionSuccessful();
			} finally{
				db.endTransaction();
				db.releaseReference();
			}
		}
	}
	
	/**
	 * Returns null when no row has this _id. Depth is only compared with zero, so any positive
	 * depth loads the coach, exercises, health problems and goals.
	 */
	@Override
	public TrainingSessionDTO findById(Long id, int depth)
			throws IllegalArgumentException {
		Cursor cursor = null;
	    TrainingSessionDTO workout = null;
	    if (id == null || id.equals(""))
	    	throw new IllegalArgumentException("The workout technical id parameter must be defined !");
	    SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
	    builder.setTables("trainingsession");
	    SQLiteDatabase db = database.getReadableDatabase();
	    db.acquireReference();
	    try {
	    	// Launch the query
	    	cursor = builder.query(
		            db, 
		            TrainingSessionReferential.getAllTableColumns(), 
		            "_id=?", 
		            new String[]{id.toString()}, null, null, null); 
	    	// Only the first row is read; _id is assumed unique.
	    	if (cursor.moveToFirst()){
	    		// Retrieve the matching element
	    		workout = TrainingSessionReferential.cursorToWorkout(cursor); 
	    		// Resolve foreign key records
	    		if (depth > 0){
	    			// Check if coach if present
		    		if (workout.getCoachedBy().getReferentialId() != null){
		    			workout.setCoachedBy(this.getPersonService().findByReferentialId(workout.getCoachedBy().getReferentialId()));
		    		}
		    		// Find exercises
		    		workout.setExercises(this.findExercisesOf(workout.getLocalId()));
		    		// Find health problem
		    		workout.setPracticerNotifiedHealthProblems(this.getHealthProblemService().findByTrainingSession(workout.getLocalId()));
		    		// Find training goals
		    		workout.setTargetedGoals(this.findTargetedGoalsOf(workout.getLocalId()));
	    		}
	    		
	    	}
	    } finally{
	    	// Close the database connection
	    	if (cursor != null && !cursor.isClosed())
	    		cursor.close();
	    	db.releaseReference();
	    }
		return workout;
	}
	
	/**
	 * Same as findById but matches the referential id column. It also guards against a missing or
	 * empty coach referential id before resolving the coach.
	 */
	public TrainingSessionDTO findByReferentialID(String id, int depth)
			throws IllegalArgumentException {
		TrainingSessionDTO workout = null ;
		Cursor cursor = null;
	    if (id == null || id.equals(""))
	    	throw new IllegalArgumentException("The workout referential id parameter must be defined !");
	    SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
	    builder.setTables("trainingsession");
	    SQLiteDatabase db = database.getWritableDatabase();
	    db.acquireReference();
	    try{
	    	cursor = builder.query(db, TrainingSessionReferential.getAllTableColumns(), "training_session_referential_id=?",
	    			new String[]{id}, null, null, null);
	    	if (cursor.moveToFirst()){
	    		// Retrieve the matching element
	    		workout = TrainingSessionReferential.cursorToWorkout(cursor);
	    		// Resolve foreign key record
	    		if (depth > 0){
		    		// Find the related coach
		    		if (workout.getCoachedBy() != null && workout.getCoachedBy().getReferentialId() != null &&
		    				!workout.getCoachedBy().getReferentialId().equals(""))
		    			workout.setCoachedBy(this.getPersonService().findByReferentialId(workout.getCoachedBy().getReferentialId()));
		    		// Find exercises
		    		workout.setExercises(this.findExercisesOf(workout.getLocalId()));
		    		// Find health problem
		    		workout.setPracticerNotifiedHealthProblems(this.getHealthProblemService().findByTrainingSession(workout.getLocalId()));
		    		// Find training goals
		    		workout.setTargetedGoals(this.findTargetedGoalsOf(workout.getLocalId()));
	    		}
	    	}
	    } finally{
	    	// Close the database connection
	    	if (cursor != null && !cursor.isClosed())
	    		cursor.close();
	    	db.releaseReference();
	    } 
	    return workout ;
	}
	
	/**
	 * Returns null, not an empty list, when the session has no exercises. Rows the mapper turns
	 * into null are dropped. The id is a Long, so concatenating it into the selection yields a
	 * plain number.
	 */
	public List<ExerciseDTO> findExercisesOf(Long workoutCode) throws IllegalArgumentException {
		List<ExerciseDTO> results = null ;
		if (workoutCode == null)
			throw new IllegalArgumentException("The training session technical identifier must be defined !");
		SQLiteDatabase db = database.getWritableDatabase();
		db.acquireReference();
		Cursor c = null ;
		try{
			c = db.query("exercise", ExerciseReferential.getAllTableColumns(),
					"training_session_technical_identifier" + "=" + workoutCode.toString(), 
					null, null, null, "position_in_training_session ASC");
			if (c.moveToFirst()){
				results = new LinkedList<ExerciseDTO>();
				do{
					// Get the next entity 
					ExerciseDTO entity = ExerciseReferential.cursorToExercise(c);
					if (entity != null)
						results.add(entity);
				} while(c.moveToNext());
			}
		} finally{
			if (c != null && !c.isClosed())
				c.close();
			db.releaseReference();
		}
		return results ;
	}
	
	/**
	 * Same contract as findExercisesOf: null when none, ordered by stored position, with the id
	 * bound as an argument.
	 */
	public List<TrainingGoalDTO> findTargetedGoalsOf(Long workoutCode)
			throws IllegalArgumentException {
		List<TrainingGoalDTO> results = null ;
		if (workoutCode == null)
			throw new IllegalArgumentException("The training session technical identifier must be defined !");
		SQLiteDatabase db = database.getWritableDatabase();
		db.acquireReference();
		Cursor c = null ;
		try{
			c = db.query("training_session_goal",
					TrainingSessionGoalReferential.getAllTableColumns(), 
					"training_session_id" + "=?",
					new String[]{workoutCode.toString()}, 
					null, null, "position_in_trainingsession ASC");
			if (c.moveToFirst()){
				results = new LinkedList<TrainingGoalDTO>();
				do{
					// Get the next entity 
					TrainingGoalDTO entity = TrainingSessionGoalReferential.cursorToGoal(c);
					if (entity != null)
						results.add(entity);
				} while(c.moveToNext());
			}
		} finally{
			if (c != null && !c.isClosed())
				c.close();
			db.releaseReference();
		}
		return results ;
	}

	/**
	 * Returns the same directory MIME type for any uri.
	 */
	@Override
	public String getType(Uri uri) {
		return "vnd.android.cursor.dir/vnd.com.soldatro.provider.trainingsession";
	}

	/**
	 * Ignores the uri, commits only when the insert succeeds, and returns null in every case, so
	 * callers get no row uri back.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (values != null && values.size() > 0){
			SQLiteDatabase db = database.getWritableDatabase();
			db.acquireReference();
			try {
				db.beginTransaction();
				long insertId = db.insert("trainingsession", null,
						values);
				if (insertId != -1){
					db.setTransactionSuccessful();
				}
			} finally{
				db.endTransaction();
				db.releaseReference();
			} 
		}
		return null ; 
	}

	/**
	 * Initialises context and database for framework-created instances; returning true reports
	 * successful startup.
	 */
	@Override
	public boolean onCreate() {
		context = this.getContext();
		database = LocalDatabaseHelper.getInstance(this.context);
		return true;
	}

	/**
	 * Returns null for every request; reads go through the find methods.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return null;
	}

	/**
	 * Always targets the session table. The transaction commits only when at least one row
	 * changed, and the returned count tells the caller whether it did.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String where,
			String[] whereValues) {
		int result = 0 ;
		SQLiteDatabase db = database.getWritableDatabase();
		db.acquireReference();
		try {
			db.beginTransaction();
			result = db.update("trainingsession", values, where, whereValues);
			if (result > 0){
				db.setTransactionSuccessful();
			}
		} finally{
			db.endTransaction();
			db.releaseReference();
		} 
		return result ;
	}


	/**
	 * Finds the stored session by local id, or else by referential id, and replaces each child set
	 * for which the incoming list is non-empty. It then merges the scalar fields, writes the row
	 * and re-reads it. Returns null when no stored session matches.
	 */
	@Override
	public TrainingSessionDTO update(TrainingSessionDTO toUpdate)
			throws IllegalArgumentException {
		if (toUpdate == null){
			throw new IllegalArgumentException("The workout to update must be defined !");
		}
		// Validation happens before persons are resolved, so a rejected workout creates no person
		// rows.
		if (!new TrainingSessionUpdateValidator().validate(toUpdate)){
			throw new IllegalArgumentException("The invalid workout can't be update !");
		}
		TrainingSessionDTO workout = null ;
		// Runs before the lookup, so coach and practicer records are created or updated even when
		// no matching session is found.
		this.resolveRelatedPersons(toUpdate);
		// Try to find the matching session
		if (toUpdate.getLocalId() != null){
			workout = this.findById(toUpdate.getLocalId(), 4);
		}
		// The referential id is only tried when the local id is absent or matches nothing.
		if (workout == null && toUpdate.getReferentialTrainingSessionID() != null 
				&& !toUpdate.getReferentialTrainingSessionID().equals("")){
			workout = this.findByReferentialID(toUpdate.getReferentialTrainingSessionID(), 4);
		}
		// A null or empty incoming list keeps the stored children; only a non-empty list replaces
		// them.
		if (workout != null){
			// Merge exercises
			if (toUpdate.getExercises() != null && !toUpdate.getExercises().isEmpty()){
				// Delete all oldest exercises
				if (workout.getExercises() != null && !workout.getExercises().isEmpty()){
					// Deletion is skipped when nothing is stored, which avoids an empty delete
					// transaction.
					this.deleteExercises(workout.getLocalId());
				}
				// Insert clean exercises
				workout.setExercises(this.createExercises(workout.getLocalId(), toUpdate.getExercises()));
			}
			// Merge health problem
			if (toUpdate.getPracticerNotifiedHealthProblems() != null && !toUpdate.getPracticerNotifiedHealthProblems().isEmpty()){
				// Remove all old health problem
				if (workout.getPracticerNotifiedHealthProblems() != null && !workout.getPracticerNotifiedHealthProblems().isEmpty()){
					// Old problems are deleted through the health problem service, so its own
					// rules apply there.
					this.getHealthProblemService().deleteHealthProblems(workout.getLocalId());
				}
				// Uses the stored practicer's referential id, not the incoming one.
				workout.setPracticerNotifiedHealthProblems(this.getHealthProblemService().createProblems(workout.getLocalId(),
						toUpdate.getPracticerNotifiedHealthProblems(),
						workout.getPracticer().getReferentialId()));
			}
			// Merge the target of the workout
			if (toUpdate.getTargetedGoals() != null && !toUpdate.getTargetedGoals().isEmpty()){
				// Delete old targeted goals
				if (workout.getTargetedGoals() != null && !workout.getTargetedGoals().isEmpty()){
					// Goals rejected by the validator are dropped, so the stored set may be
					// smaller than the incoming list.
					this.deleteTrainingGoals(workout.getLocalId());
				}
				// Insert training goals
				workout.setTargetedGoals(this.createTrainingGoals(workout.getLocalId(), toUpdate.getTargetedGoals()));
			}
			// Merge local data fields
			com.aldebex.soldatro.core.ServiceFactory.getTrainingSessionService().mergeWith(workout, toUpdate);
			// Update
			boolean hasBeenUpdated = this.update(null, TrainingSessionReferential.getValues(workout),
					"_id=?", 
					new String[]{workout.getLocalId().toString()}) > 0; 
			// When no row changed, the merged in-memory workout is returned instead of a fresh
			// read.
			if (hasBeenUpdated){
				workout = this.findById(workout.getLocalId(), 4);
			}
		}
		return workout ;
	}

}
