/*
 * Stores assistance contracts in the local "assistancecontract" SQLite table and exposes them both
 * as an Android ContentProvider and as the persistence service used by use cases. Domain
 * operations (create, findByRefId, update, isExistBeneficiaryAssistanceContract) convert contracts
 * through AssistanceContractReferential, and update reuses findByRefId and the provider's update.
 * Every method needs the context and database helper first, set either by the context constructor
 * or by onCreate when Android instantiates the provider. Each database access wraps its work in
 * acquireReference/releaseReference and, for writes, a transaction that commits only when
 * setTransactionSuccessful was reached. Successful create and update broadcast an
 * AssistanceContractChangeEvent through the application context.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.soldatro.application.player.core.event.AssistanceContractChangeEvent;
import com.soldatro.application.player.infrastructure.persistence.AssistanceContractPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.LocalDatabaseHelper;
import com.soldatro.application.player.infrastructure.persistence.datasource.validator.AssistanceContractCreateValidator;
import com.soldatro.application.player.infrastructure.persistence.datasource.validator.AssistanceContractUpdateValidator;
import com.soldatro.application.player.infrastructure.persistence.table.AssistanceContractReferential;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.core.domain.model.agreement.AssistanceContract;
import com.soldatro.core.domain.model.agreement.CommitmentStatus;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The Assistance Contract Data Source.<br/>
 * Implement an ContentProvider to store/retrieve data to/from Local Database,
 * then implement the Persistence Service to allow UseCase to access to data. 
 * */
public class AssistanceContractDataSource extends ContentProvider implements AssistanceContractPersistenceService {
	
	/**
	 * Null after the empty constructor until onCreate runs; used to reach the application context
	 * for broadcasts.
	 */
	private Context context;
    /**
     * Shared helper from LocalDatabaseHelper.getInstance; every method dereferences it, so it must
     * be set before any call.
     */
    private LocalDatabaseHelper databaseHelper;

    /**
     * Empty Constructor needed for the Content Provider 
     * */
    public AssistanceContractDataSource(){
    	
    }

    /**
	 * Constructor
	 * 
	 * @param context The context of application
	 * */
    public AssistanceContractDataSource(Context context){
    	this.context = context;
    	databaseHelper = LocalDatabaseHelper.getInstance(this.context);
    }
    
    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert fails, in which case no event is
     * sent and the transaction rolls back.
     */
    @Override
	public Long create(AssistanceContract contract) throws IllegalArgumentException {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		Long insertId = null;
		database.acquireReference();
		database.beginTransaction();
		try{
			// Validation runs inside the transaction, so a thrown exception still reaches the
			// finally block, which ends the uncommitted transaction and releases the reference.
			if(contract == null || !new AssistanceContractCreateValidator().validate(contract)){
				throw new IllegalArgumentException("Contract must be defined !");
			}
			
			ContentValues values = AssistanceContractReferential.getValues(contract);
			insertId = database.insert("assistancecontract", null, values);
			
			// Only a real row id marks the transaction successful and triggers the change
			// broadcast; the event carries both the technical id and the contract's own id.
			if(insertId != -1){
				database.setTransactionSuccessful();

				// Create an Event class to pass information about the assistance contract change
				AssistanceContractChangeEvent assistanceContractChangeEventArgs = new AssistanceContractChangeEvent(
						insertId, contract.getId(), contract.getDeliveredTo().accountId(), contract.getStatus());
				
				// Send the assistance contract change broadcast intent
				Intent intent = IntentFactory.getAssistanceContractChangeIntent(assistanceContractChangeEventArgs);
				context.getApplicationContext().sendBroadcast(intent);
			}
		} finally {
			// Ending the transaction here commits only if setTransactionSuccessful was called
			// above, otherwise rolls back.
			database.endTransaction();
			database.releaseReference();
		}
		return insertId;
	}
    
    /**
     * Always commits and returns the number of deleted rows; the uri is ignored, and a null
     * selection deletes every row in the table.
     */
    @Override
	public int delete(Uri uri, String tableSelection, String[] tableSelectionArgs) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		int deleteNumber = 0;
		database.acquireReference();
		try{
			database.beginTransaction();
			deleteNumber = database.delete("assistancecontract", 
					tableSelection, tableSelectionArgs);
			database.setTransactionSuccessful();
		}finally{
			database.endTransaction();
			database.releaseReference();
		}
		return deleteNumber;
	}
    
    /**
     * Looks up by contract_refid and maps only the first matching row, returning null when nothing
     * matches.
     */
    @Override
	public AssistanceContract findByRefId(String contractRefId) throws IllegalArgumentException {
		if(contractRefId == null || contractRefId.equals("")){
			throw new IllegalArgumentException("The contract referential id parameter must be defined !");
		}
		
		AssistanceContract contract = null;
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("assistancecontract");
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		Cursor cursor = null;
        database.acquireReference();
        try{
            cursor = queryBuilder.query(database, AssistanceContractReferential.getAllTableColumns(),
                    "contract_refid=?",
            		new String[] {contractRefId}, null, null, null);
    
            // moveToFirst is false for an empty result, leaving contract null.
            if(cursor.moveToFirst()) {
               contract = AssistanceContractReferential.cursorToAssistanceContract(cursor);
            }
        } finally {
        	if(cursor != null && !cursor.isClosed()){
        		cursor.close();
        	}
            database.releaseReference();
        }
		return contract;
	}
    
    /**
     * Same directory MIME type whatever uri is passed.
     */
    @Override
	public String getType(Uri uri) {
		return "vnd.android.cursor.dir/vnd.com.soldatro.provider.assistancecontract";
	}

	/**
	 * Empty or null values skip the database entirely; the transaction commits only when insert
	 * returned a row id.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if(values != null && values.size() > 0){
			SQLiteDatabase database = databaseHelper.getWritableDatabase();
			database.acquireReference();
			try{
				database.beginTransaction();
				long id = database.insert("assistancecontract", null, values);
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
	 * Answers whether at least one row matches the beneficiary and, if statuses are given, any one
	 * of them.
	 */
	@Override
	public boolean isExistBeneficiaryAssistanceContract(String beneficiaryRefId, Collection<CommitmentStatus> commitmentStatuses)
			throws IllegalArgumentException {
		if(beneficiaryRefId == null || beneficiaryRefId.equals("")){
			throw new IllegalArgumentException("The beneficiary referential id parameter must be defined !");
		}
		
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("assistancecontract");
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		Cursor cursor = null;
        database.acquireReference();
        try{
        	StringBuffer queryStringBuffer = new StringBuffer();
			queryStringBuffer.append("beneficiary_account_refid");
			queryStringBuffer.append("=?");
			
			// Status filter example: for statuses {A, B} the clause becomes
			// "beneficiary_account_refid=?AND (contract_status_classname=? OR
			// contract_status_classname=?)" with args [beneficiaryRefId, A's class name, B's class
			// name].
			if(commitmentStatuses != null && !commitmentStatuses.isEmpty()){
				Iterator<CommitmentStatus> iterator = commitmentStatuses.iterator();
				CommitmentStatus commitmentStatus;
				boolean isOrAdded = false;
				List<String> whereArgs = new LinkedList<String>();
				whereArgs.add(beneficiaryRefId);
				queryStringBuffer.append("AND (");
				while(iterator.hasNext()){
					commitmentStatus = iterator.next();
					// Null statuses are skipped; isOrAdded puts " OR " only between the terms that
					// are added.
					if(commitmentStatus != null){
						if(isOrAdded){
							queryStringBuffer.append(" OR ");
						}
						queryStringBuffer.append("contract_status_classname");
						queryStringBuffer.append("=?");
						isOrAdded = true;
						// Statuses are matched by the runtime class name of each status object,
						// not by a value inside it.
						whereArgs.add(commitmentStatus.getClass().getName());
					}
				}
				queryStringBuffer.append(")");
				cursor = queryBuilder.query(database, AssistanceContractReferential.getAllTableColumns(), queryStringBuffer.toString(),
						whereArgs.toArray(new String[whereArgs.size()]), null, null, null);
			} else{
				cursor = queryBuilder.query(database, AssistanceContractReferential.getAllTableColumns(), queryStringBuffer.toString(),
	            		new String[] {beneficiaryRefId}, null, null, null);
			}
			
			// The result is computed before finally closes the cursor, so closing does not affect
			// it.
			return cursor.moveToFirst();
		}finally{
			if(cursor != null && !cursor.isClosed()){
				cursor.close();
			}
            database.releaseReference();
		}
	}
	
	/**
	 * Android lifecycle entry point; fills the same fields the context constructor sets.
	 */
	@Override
	public boolean onCreate() {
		 context = getContext();
		 databaseHelper = LocalDatabaseHelper.getInstance(this.context);
		 return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return null;
	}

	/**
	 * Commits only when at least one row changed; the uri is ignored.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String tableSelection,
			String[] tableSelectionArgs) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		int updateNumber = 0;
		database.acquireReference();
		try{
			database.beginTransaction();
			updateNumber = database.update("assistancecontract", 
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
	
	/**
	 * Validates, loads the stored contract by ref id, merges the incoming changes into it and
	 * rewrites the row; returns the row's _id, or null when the id is empty, no row exists or
	 * nothing was updated.
	 */
	@Override
	public Long update(AssistanceContract contract)
			throws IllegalArgumentException {
		Long result = null;
		boolean isUpdate = false;
		
		if(contract == null){
			throw new IllegalArgumentException("The assistance contract to update must be defined !");
		}
		
		if(!new AssistanceContractUpdateValidator().validate(contract)){
			throw new IllegalArgumentException("The invalid assistance contract can't be update !");
		}
		
		AssistanceContract foundAssistanceContract = null;
		if(contract.getId() != null && !contract.getId().equals("")){
			foundAssistanceContract =  findByRefId(contract.getId());
		}
		
		if(foundAssistanceContract != null){
			foundAssistanceContract.merge(contract);
			ContentValues values = AssistanceContractReferential.getValues(foundAssistanceContract);
			// Goes through the provider update with a null uri, which runs in its own transaction
			// keyed on the stored contract's ref id.
			isUpdate = (update(null, values, "contract_refid=?"
					, new String[]{foundAssistanceContract.getId()}) > 0);
			
			if(isUpdate){
				// Re-reads the row after the committed update to obtain its technical _id for the
				// return value and the broadcast event.
				SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		        queryBuilder.setTables("assistancecontract");
		        SQLiteDatabase database = databaseHelper.getReadableDatabase();
                database.acquireReference();
                Cursor cursor = null;
		        try{
		        	cursor = queryBuilder.query(database, AssistanceContractReferential.getAllTableColumns(),
		                    "contract_refid=?",new String[] {foundAssistanceContract.getId()}, null, null, null);
		    
		            if(cursor.moveToFirst()) {
		               result = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));

					   // Create an Event class to pass information about the assistance contract change
					   AssistanceContractChangeEvent assistanceContractChangeEventArgs = new AssistanceContractChangeEvent(
							   result, contract.getId(), contract.getDeliveredTo().accountId(), contract.getStatus());
					   
					   // Send the assistance contract change broadcast intent
					   Intent intent = IntentFactory.getAssistanceContractChangeIntent(assistanceContractChangeEventArgs);
					   context.getApplicationContext().sendBroadcast(intent);
		            }
		        } finally {
		        	if(cursor != null && !cursor.isClosed()){
		        		cursor.close();
		        	}
                    database.releaseReference();
		        }
			}
		}
		return result;
	}
}
