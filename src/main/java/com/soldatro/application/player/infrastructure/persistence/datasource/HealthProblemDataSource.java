package com.soldatro.application.player.infrastructure.persistence.datasource;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

import com.aldebex.soldatro.core.ServiceFactory;
import com.soldatro.application.player.infrastructure.persistence.HealthProblemPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.LocalDatabaseHelper;
import com.soldatro.application.player.infrastructure.persistence.datasource.transaction.CreateHealthProblemTransactionListener;
import com.soldatro.application.player.infrastructure.persistence.datasource.validator.HealthProblemCreateValidator;
import com.soldatro.application.player.infrastructure.persistence.table.HealthProblemReferential;
import com.soldatro.core.domain.model.profiling.health.HealthProblemDTO;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Health problem data source. 
 */
public class HealthProblemDataSource extends ContentProvider implements
														HealthProblemPersistenceService {

	/**
	 * Class name.
	 */
	private String tag = HealthProblemDataSource.class.getName(); 
	
	/**
	 * Database helper.
	 */
	private LocalDatabaseHelper databaseHelper;
	
	/**
	 * Context.
	 */
	private Context context;

	/**
	 * Default constructor.
	 */
	public HealthProblemDataSource() {
		super();
	}

	/**
	 * Builds the helper at construction, so this instance works outside the content provider
	 * lifecycle, where onCreate is never called; the context field stays null on this path.
	 */
	public HealthProblemDataSource(
			Context context) {
		super();
		
		this.databaseHelper = LocalDatabaseHelper.getInstance(context);
	}
	
	/*(non-Javadoc)
	 * @see com.soldatro.application.player.infrastructure.persistence.HealthProblemPersistenceService#createProblems(java.lang.Long, java.util.List, java.lang.String)
	 */
	@Override
	public List<HealthProblemDTO> createProblems(
								Long practicerTechnicalId ,
								List<HealthProblemDTO> problems ,
								String practicerPersonReferentialIdentifier) throws IllegalArgumentException {

		// Check argument.
		if (practicerTechnicalId == null) {
			throw new IllegalArgumentException("The training session technical identifier must be defined !");
		}
		
		if ((practicerPersonReferentialIdentifier == null) ||
			(practicerPersonReferentialIdentifier.equals(""))) { 
			throw new IllegalArgumentException("The practicer person referential identifier must be defined !");
		}
		
		// Open a database in write mode.
		SQLiteDatabase writableDatabase = this.databaseHelper.getWritableDatabase();
		// Each acquireReference is paired with releaseReference in the finally block below, so the
		// database is released even if a write throws.
		writableDatabase.acquireReference();

		// Prepare transaction listener.
       	CreateHealthProblemTransactionListener listener = new CreateHealthProblemTransactionListener(this.tag, this);
		
		// Prepare validator.
		HealthProblemCreateValidator validator = new HealthProblemCreateValidator();
		
		// List of problems to return.
		List<HealthProblemDTO> result = null;

		// Was some health problem written ?
		boolean writesTransactionSuccess = false;

		// Start writes.
		writableDatabase.beginTransactionWithListener(listener);
		
		// Argument checks on the list happen inside the transaction, so an empty or null list
		// still ends the transaction and releases the reference through the finally block.
		try {

			// Check arguments.
			if (problems == null || problems.isEmpty()) {
				throw new IllegalArgumentException("Health problems to create must be defined and valid !");
			}
			
			// Perform 1 write for each health problem to save (!!! wrap in transaction in order to optimize performance).
			Iterator<HealthProblemDTO> iter = problems.iterator();

			// The writes list.
			result = new LinkedList<HealthProblemDTO>();

			// For each health problem to save ...
			while (iter.hasNext()) {
				
				// Each DTO is changed in place: the session and person identifiers overwrite
				// whatever the caller set, so the caller's objects hold the stored identifiers
				// afterwards.
				HealthProblemDTO healthProblem 					= iter.next();
				HealthProblemDTO existingHealthProblemInDatabase 	= null;
				
				healthProblem.setSourceTrainingSessionTechnicalIdentifier(practicerTechnicalId);
				healthProblem.setPracticerPersonReferentialIdentifier(practicerPersonReferentialIdentifier);
				
				// Check health problem validity before try save it.
				if (validator.validate(healthProblem)) {

					// Search for existing health problem equals of record to persist.
					if (healthProblem.getLocalId() != null) {
						// Lookup order is local id, then referential id, then description; only
						// the first key present is tried, so a local id with no matching row leads
						// to an insert, not a referential search.
						existingHealthProblemInDatabase = this.findById(healthProblem.getLocalId());
					}
					else
					if ((healthProblem.getReferentialHealthProblemID() != null) &&
						( ! healthProblem.getReferentialHealthProblemID().equals("")) ) {
						existingHealthProblemInDatabase = this.findByReferentialID(healthProblem.getReferentialHealthProblemID());
					}
					else 
					if ((healthProblem.getDescribe() != null) &&
						( ! healthProblem.getDescribe().equals(""))) {
						// The description match is scoped to the same person and session, so the
						// same description under another session is inserted as a new row.
						existingHealthProblemInDatabase = this.findByDescription(healthProblem.getDescribe() , healthProblem.getPracticerPersonReferentialIdentifier() , healthProblem.getSourceTrainingSessionTechnicalIdentifier());
					}
					
					if (existingHealthProblemInDatabase != null) {

						// Merge the saved information with the new.
						ServiceFactory.getHealthProblemService().mergeWith(existingHealthProblemInDatabase, healthProblem);
						
						// The update writes the merged existing record, not the incoming DTO, so
						// fields kept by mergeWith survive.
						int affectedRows = writableDatabase.update("healthproblem", HealthProblemReferential.getValues(existingHealthProblemInDatabase), "_id=?", new String[] { existingHealthProblemInDatabase.getLocalId().toString() });

						if (affectedRows > 0) {
							writesTransactionSuccess = true;
						}
					}
					else {
						long insertId = writableDatabase.insert("healthproblem", null, HealthProblemReferential.getValues(healthProblem));

						if (insertId != -1) {
							writesTransactionSuccess = true;
						}
					}
				}
				else {
					// Invalid problems are skipped with a warning rather than failing the batch;
					// the other problems are still written.
					Log.w(this.tag , "IMPLEMENTATION PROBLEM : try to create invalid health problem !");
				}
			}
		
			// Reached even when no row changed, so the transaction commits with zero writes; the
			// flag below, not the commit, decides whether the list is reloaded.
			writableDatabase.setTransactionSuccessful();
		
		} finally {
			writableDatabase.endTransaction();
			writableDatabase.releaseReference();
		}	

		// Was some things changes ?
		/*
		 * La méthode ne retourne pas une problem mais une liste de blessures.
		 */
		if (writesTransactionSuccess) {
			// Returns every stored problem of the session, not only those passed in. When nothing
			// was written, the result is the empty list built above, or null if the loop never
			// ran.
			result = findByTrainingSession(practicerTechnicalId);
		}

		return result;
	}

	/*(non-Javadoc)
	 * @see android.content.ContentProvider#delete(android.net.Uri, java.lang.String, java.lang.String[])
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		
		int result = 0;

		// Open a database in write mode.
		SQLiteDatabase writableDatabase = this.databaseHelper.getWritableDatabase();
		writableDatabase.acquireReference();
		try {
			// Start writes.	
			writableDatabase.beginTransaction();
			// A null selection deletes every row of the table; the uri is not used.
			result = writableDatabase.delete("healthproblem", selection, selectionArgs);
			writableDatabase.setTransactionSuccessful();
		} finally {
			writableDatabase.endTransaction();
			writableDatabase.releaseReference();
		}

		return result;
	}

	/*(non-Javadoc)
	 * @see com.soldatro.application.player.infrastructure.persistence.HealthProblemPersistenceService#deleteHealthProblems(java.lang.Long)
	 */
	@Override
	public void deleteHealthProblems(Long sourceTrainingSessionTechnicalId) {
		
		if (sourceTrainingSessionTechnicalId != null) {
			// A null session id does nothing instead of reaching the unfiltered delete above.
			this.delete(null , "source_training_session_technical_identifier=?",
						new String[] { sourceTrainingSessionTechnicalId.toString() });
		}
	}
	
	/**
	 * Find a problem by its description.
	 */
	public HealthProblemDTO findByDescription(String description , String personIdentifier , Long trainingSessionIdentifier) throws IllegalArgumentException {

		// Check argument.
		if ((description == null) || (description.equals(""))) {
			throw new IllegalArgumentException("The description parameter must be defined !");
		}
		
		if ((personIdentifier == null) || (personIdentifier.equals(""))) {
			throw new IllegalArgumentException("The practicer person referential id parameter must be defined !");
		}

		if (trainingSessionIdentifier == null) {
			throw new IllegalArgumentException("The training session technical id parameter must be defined !");
		}

	    // Prepare search statements.
	    SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
	    
	    // Only a single table.
	    queryBuilder.setTables("healthproblem");
	    
	    // Open a database in read mode.
	    SQLiteDatabase readableDatabase = this.databaseHelper.getReadableDatabase();
	    readableDatabase.acquireReference();

	    // Search.
	    Cursor cursor = null;
	    
	    try {
	    	// Only the first matching row is returned if several rows share description, person
	    	// and session.
	    	cursor = queryBuilder.query(readableDatabase, HealthProblemReferential.getAllTableColumns(), "describe=? AND practicer_person_referential_identifier=? AND source_training_session_technical_identifier=?", new String[] { description , personIdentifier , trainingSessionIdentifier.toString() } , null , null , null); 
	    
	    	// Search ok ?
		    if (cursor.moveToFirst()) {
		    	
		    	// Convert cursor to object.
		    	HealthProblemDTO problem = HealthProblemReferential.cursorToProblem(cursor);
	
		    	return problem;
		    }
	    }
	    finally {		    
	    	if (cursor != null) {
	    		if ( ! cursor.isClosed()) {
	    			// The cursor is closed before the reference is released, in this order on
	    			// every path, including the early return above.
	    			cursor.close();
	    		}
	    	}

	    	// Close database.
	    	readableDatabase.releaseReference();
	    }
	    
	    return null;
	}

	/**
	 * Find a problem by its technical identifier.
	 */
	public HealthProblemDTO findById(Long technicalIdentifier) throws IllegalArgumentException {

		// Check argument.
		if (technicalIdentifier == null) {
			throw new IllegalArgumentException("The health problem technical id parameter must be defined !");
		}
		
	    // Prepare search statements.
	    SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
	    
	    // Only a single table.
	    queryBuilder.setTables("healthproblem");
	    
	    // Open a database in read mode.
	    SQLiteDatabase readableDatabase = this.databaseHelper.getReadableDatabase();
	    readableDatabase.acquireReference();

	    // Search.
	    Cursor cursor = null;

	    try {
	    	cursor = queryBuilder.query(readableDatabase, HealthProblemReferential.getAllTableColumns(), "_id=?" , new String[] { technicalIdentifier.toString() } , null , null , null); 
	    	
	    	// Search ok ?
		    if (cursor.moveToFirst()) {
		    	
		    	// Convert cursor to object.
		    	HealthProblemDTO problem = HealthProblemReferential.cursorToProblem(cursor);
	
		    	return problem;
		    }
	    }
	    finally {		    
	    	if (cursor != null) {
	    		if ( ! cursor.isClosed()) {
	    			cursor.close();
	    		}
	    	}

	    	// Close database.
	    	readableDatabase.releaseReference();
	    }
	    
	    return null;
	}
	
	/**
	 * Find a problem by its referential technical identifier.
	 */
	public HealthProblemDTO findByReferentialID(String referentialTechnicalIdentifier) throws IllegalArgumentException {

		// Check argument.
		if ((referentialTechnicalIdentifier == null) || (referentialTechnicalIdentifier.equals(""))) {
			throw new IllegalArgumentException("The referential id parameter must be defined !");
		}
		
	    // Prepare search statements.
	    SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
	    
	    // Only a single table.
	    queryBuilder.setTables("healthproblem");
	    
	    // Open a database in read mode.
	    SQLiteDatabase readableDatabase = this.databaseHelper.getReadableDatabase();
	    readableDatabase.acquireReference();

	    // Search.
	    Cursor cursor = null;

	    try {
	    	// An empty string is rejected above, so rows with no referential identifier are never
	    	// matched by this query.
	    	cursor = queryBuilder.query(readableDatabase, HealthProblemReferential.getAllTableColumns(), "referential_identifier=?" , new String[] { referentialTechnicalIdentifier } , null , null , null); 
	    
	    	// Search ok ?
		    if (cursor.moveToFirst()) {
		    	
		    	// Convert cursor to object.
		    	HealthProblemDTO problem = HealthProblemReferential.cursorToProblem(cursor);
	
		    	return problem;
		    }
	    }
	    finally {		    
	    	if (cursor != null) {
	    		if ( ! cursor.isClosed()) {
	    			cursor.close();
	    		}
	    	}

	    	// Close database.
	    	readableDatabase.releaseReference();
	    }
	    
	    return null;
	}
	
	/**
	 * Find all problems for specified training session technical id.
	 */
	@Override
	public List<HealthProblemDTO> findByTrainingSession(Long trainingSessionTechnicalId) throws IllegalArgumentException {
		
		List<HealthProblemDTO> result = null;
		
	    // Prepare search statements.
	    SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
	    
	    // Only a single table.
	    queryBuilder.setTables("healthproblem");
	    
	    // Open a database in read mode.
	    SQLiteDatabase readableDatabase = this.databaseHelper.getReadableDatabase();
	    readableDatabase.acquireReference();
	    
	    // Search.
	    Cursor cursor = null;
	    
	    try {
	    	// The id has no null check, so a null argument fails here with a NullPointerException
	    	// and not an IllegalArgumentException.
	    	cursor = queryBuilder.query(readableDatabase, HealthProblemReferential.getAllTableColumns(), "source_training_session_technical_identifier=?", new String[] { trainingSessionTechnicalId.toString() } , null , null , null); 
	    	
	    	// Search for all problems ok ?
		    if (cursor.moveToFirst()) {
				
		    	// The list is built only when a row exists, so a session with no problems returns
		    	// null, not an empty list.
		    	result = new LinkedList<HealthProblemDTO>();

		    	// Convert all cursors records to objects.
		    	do {
			    	HealthProblemDTO problem = HealthProblemReferential.cursorToProblem(cursor);
			    	result.add(problem);
		    	} while (cursor.moveToNext());
		    }
	    }
	    finally {		    
	    	
	    	if (cursor != null) {
	    		if ( ! cursor.isClosed()) {
	    			cursor.close();
	    		}
	    	}

	    	// Close database.
	    	readableDatabase.releaseReference();
	    }
	    
		return result;
	}

	@Override
	public String getType(Uri uri) {
		// The same directory MIME type is returned for every uri.
		return "vnd.android.cursor.dir/vnd.com.soldatro.provider.healthproblem";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		
		// Check arguments.
		if (values != null && values.size() > 0) {
		
			// Open a database in write mode.
			SQLiteDatabase writableDatabase = this.databaseHelper.getWritableDatabase();
			writableDatabase.acquireReference();
			try {
				// Start writes.	
				writableDatabase.beginTransaction();
	
				long id = writableDatabase.insert("healthproblem", null, values);
				
				if (id != -1) {
					// The commit is only marked when the insert succeeded, so a failed insert
					// rolls back.
					writableDatabase.setTransactionSuccessful();
				}
			} finally {
				writableDatabase.endTransaction();
				writableDatabase.releaseReference();
			}
		}
		
		return null;
	}

	@Override
	public boolean onCreate() {

		// Initialize helper for accessing to the database.
		this.context = getContext();
		// Set here for the provider path; the helper is a shared instance fetched through
		// getInstance.
		this.databaseHelper = LocalDatabaseHelper.getInstance(this.context);

		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Queries through the provider always return null; reads go through the find methods.
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		
		int result = 0;

		// Open a database in write mode.
		SQLiteDatabase writableDatabase = this.databaseHelper.getWritableDatabase();
		writableDatabase.acquireReference();
		try {
			// Start writes.	
			writableDatabase.beginTransaction();

			int affectedRows = writableDatabase.update("healthproblem", values, selection , selectionArgs);
			
			// An update that matches no row is not committed and returns 0.
			if (affectedRows > 0) {
				writableDatabase.setTransactionSuccessful();
				
				result = affectedRows;
			}
		} finally {
			writableDatabase.endTransaction();
			writableDatabase.releaseReference();
		}

		return result;
	}

}
