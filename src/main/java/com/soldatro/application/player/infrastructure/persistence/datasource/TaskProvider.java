/*
 * Reads and changes tasks kept in Firebase under Tasks/<person referential id>/<task id>, and
 * reports each result asynchronously to a QueryResultListener. The two writers run Firebase
 * transactions on a single task node: addBehaviorHistory appends an action to the history of an
 * answer's question, and update merges the given task into the stored one. On a committed result
 * both give the listener a one-element list and raise a collaboration child event through
 * CollaborationChildEventNotificationHelper with the stored context. findByTechnicalId reads all
 * of a person's tasks once and picks the child whose key equals the id. A null listener is
 * allowed: the Firebase work still runs but nothing is reported.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource;

import android.content.Context;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.MutableData;
import com.firebase.client.Transaction;
import com.firebase.client.ValueEventListener;
import com.soldatro.application.player.infrastructure.persistence.TasksPersistenceService;
import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.commerce.AnswerToIssueModelActivityModel;
import com.soldatro.core.domain.model.monitoring.measure.BehaviorActionDTO;
import com.soldatro.core.event.CollaborationChildEvent;
import com.soldatro.core.util.TimeConverter;
import com.soldatro.infrastructure.collaboration.QueryResultListener;
import com.soldatro.infrastructure.collaboration.service.CollaborationChildEventNotificationHelper;
import com.soldatro.infrastructure.persistence.collaboration.DBCollection;
import com.soldatro.infrastructure.persistence.collaboration.TaskData;

import java.util.LinkedList;
import java.util.List;

public class TaskProvider implements TasksPersistenceService {

	private Context context = null;
	/**
	 * Root reference; every path built here starts with the Tasks collection name under it.
	 */
	private Firebase firebase = null;

	public TaskProvider(Context context, Firebase firebase) {
		this.context = context;
		this.firebase = firebase;
	}

	@Override
	public void addBehaviorHistory(final BehaviorActionDTO.ActionType actionType, final String taskId, final String aTaskRecipientPersonReferentialId, final QueryResultListener listener) throws IllegalArgumentException {


		// All three arguments are checked before any Firebase call, so a bad call throws
		// synchronously instead of reaching the listener.
		if(actionType == null){
			throw new IllegalArgumentException("The action type parameter must be defined !");
		}else if(taskId == null || taskId.equals("")){
			throw new IllegalArgumentException("The task technical id parameter must be defined !");
		} else if(aTaskRecipientPersonReferentialId == null || aTaskRecipientPersonReferentialId.equals("")){
            throw new IllegalArgumentException("The aTaskRecipientPersonReferentialId parameter must be defined !");
        }else{
			// The path addresses one task node, for example Tasks/p1/t7 for recipient p1 and task
			// t7.
			Firebase lTaskFirebase = this.firebase
			.child(DBCollection.Tasks.toString())
			.child(aTaskRecipientPersonReferentialId)
			.child(taskId);

			lTaskFirebase.runTransaction(
				new Transaction.Handler() {
					@Override
					public void onComplete(FirebaseError aFirebaseError, boolean aIsCommitted,
							DataSnapshot aDataSnapshot) {

						if(listener != null){
							// An aborted or failed transaction, or a node that does not exist
							// after commit, gives the listener null and sends no notification; on
							// success the listener gets the result before the ADDED event is
							// raised.
							if(aIsCommitted && aDataSnapshot.exists()){
								List<Object> lTasks = new LinkedList<Object>();
								lTasks.add(aDataSnapshot.getValue(Task.class));
								listener.onDataResult(lTasks);

								CollaborationChildEventNotificationHelper lNotificationHelper
								= new CollaborationChildEventNotificationHelper();
								lNotificationHelper.notifyEvent(
										aDataSnapshot,
										CollaborationChildEvent.Action.ADDED,
										TaskProvider.this.context);
							}else{
								listener.onDataResult(null);
							}
						}
					}			
					@Override
					public Transaction.Result doTransaction(MutableData aMutableData) {
						Transaction.Result lRet = null;

						// An activity that is not an AnswerToIssueModelActivityModel, or an answer
						// with no question aborts without writing anything. A node missing from the
						// local cache is committed unchanged, so Firebase runs the transaction again
						// with the server's value. A stored task with a null activity would fail on
						// getClass here.
						if(aMutableData.getValue() != null){

							Task lStoredTask = aMutableData.getValue(Task.class);
							if(AnswerToIssueModelActivityModel.class.isAssignableFrom(lStoredTask.getActivity().getClass())){
								AnswerToIssueModelActivityModel lStoredAnswer = (AnswerToIssueModelActivityModel) lStoredTask.getActivity();
								if(lStoredAnswer.getQuestion() != null){
									lStoredAnswer.getQuestion().addHistory(actionType);
									// The last-upgrade time is refreshed only when a history entry
									// is actually added.
									lStoredTask.setLastUpgrade(TimeConverter.getNow());
									aMutableData.setValue(lStoredTask);
									lRet = com.firebase.client.Transaction.success(aMutableData);
								}else{
									lRet = com.firebase.client.Transaction.abort();
								}
							}else{
								lRet = com.firebase.client.Transaction.abort();
							}
						}else{
							lRet = com.firebase.client.Transaction.success(aMutableData);
						}

						return lRet;
					}
				}
			);
		}
	}

	@Override
	public void findByTechnicalId(final String technicalId, String aPersonReferentialId, final QueryResultListener listener) throws IllegalArgumentException {

		if (technicalId == null || technicalId.equals("")) {
			throw new IllegalArgumentException("The task technical id parameter must be defined !");
		} else {
			// All of the person's tasks are read once, ordered by the activity child; the id is
			// matched against node keys in the loop below, not in the query.
			this.firebase
			.child(DBCollection.Tasks.toString())
			.child(aPersonReferentialId)
			.orderByChild(TaskData.Activity.attributeName())
			.addListenerForSingleValueEvent(
				new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot snapshot) {
						if (listener != null) {
							if (snapshot != null && snapshot.hasChildren()) {
								List<Object> result = new LinkedList<Object>();
								for (DataSnapshot lTask : snapshot.getChildren()) {
									// The first child whose key equals the id is converted and the
									// loop stops, so the listener gets a one-element list, or null
									// when nothing matches or the person has no tasks.
									if (lTask.getKey().equals(technicalId)) {
										result.add(lTask.getValue(Task.class));
										break;
									} else {
										// Nothing to do
									}
								}

								if (!result.isEmpty()) {
									listener.onDataResult(result);
								} else {
									listener.onDataResult(null);
								}
							} else {
								listener.onDataResult(null);
							}
						} else {
							// Nothing to do
						}
					}

					// A cancelled read calls the listener with no result.
					@Override
					public void onCancelled(FirebaseError arg0) {
						if (listener != null) {
							listener.onDataResult(null);
						}
					}
				}
			);
		}
	}

	@Override
	public void update(final Task task, String aTechnicalId, final QueryResultListener listener) throws IllegalArgumentException {

		// The practicer referential id on the task's activity chooses the person node, so both the
		// activity and that id are required.
		if(task == null){
			throw new IllegalArgumentException("The task parameter must be defined !");
		}else if(aTechnicalId == null || aTechnicalId.equals("")){
			throw new IllegalArgumentException("The task technical id parameter must be defined !");
		}else if(task.getActivity() == null || task.getActivity().getPracticerPersonReferentialId() == null || task.getActivity().getPracticerPersonReferentialId().equals("")){
			throw new IllegalArgumentException("The person referential id must be defined !");
		}else{
			Firebase lTaskFirebase = this.firebase
					.child(DBCollection.Tasks.toString())
					.child(task.getActivity().getPracticerPersonReferentialId())
					.child(aTechnicalId);

			lTaskFirebase.runTransaction(
					new Transaction.Handler() {
						@Override
						public void onComplete(FirebaseError aFirebaseError, boolean aIsCommitted,
											   DataSnapshot aDataSnapshot) {
							if(listener != null){
								// On a committed, existing node the listener gets the merged task
								// read back from the snapshot, followed by a CHANGED notification;
								// otherwise it gets null.
								if(aIsCommitted && aDataSnapshot.exists()){
									List<Object> lTasks = new LinkedList<Object>();
									lTasks.add(aDataSnapshot.getValue(Task.class));
									listener.onDataResult(lTasks);

									CollaborationChildEventNotificationHelper lNotificationHelper
											= new CollaborationChildEventNotificationHelper();
									lNotificationHelper.notifyEvent(
											aDataSnapshot,
											CollaborationChildEvent.Action.CHANGED,
											TaskProvider.this.context);
								}else{
									listener.onDataResult(null);
								}
							}
						}
						@Override
						public Transaction.Result doTransaction(MutableData aMutableData) {
							Transaction.Result lRet = null;

							// Only an existing node is updated; a node missing from the local
							// cache is committed unchanged, so Firebase runs the transaction again
							// with the server's value, and this never creates a task.
							if(aMutableData.getValue() != null){

								Task lStoredTask = aMutableData.getValue(Task.class);
								// The incoming task is merged into the stored one, and the merged
								// value replaces the whole node.
								lStoredTask.merge(task);
								aMutableData.setValue(lStoredTask);
								lRet = com.firebase.client.Transaction.success(aMutableData);
							}else{
								lRet = com.firebase.client.Transaction.success(aMutableData);
							}

							return lRet;
						}
					}
			);
		}
	}
}
