/*
 * Stores a user's answer to a question task when a question-response broadcast arrives. onReceive
 * hands the parcelled event, which may be null, to a background task. That task checks for a
 * response, a task identifier and an interview owner. It builds the task persistence service on a
 * lazily created Firebase reference and asks it to find the task by identifier and owner. The
 * lookup answers through TaskQueryResult, which writes the response into the task's question
 * activity, marks the task finalized with a fresh timestamp and saves it under the same
 * identifier.
 */
package com.soldatro.application.player.infrastructure.persistence.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.firebase.client.Firebase;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.core.event.QuestionResponseChangeEvent;
import com.soldatro.application.player.infrastructure.persistence.TasksPersistenceService;
import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.commerce.AnswerToIssueModelActivityModel;
import com.soldatro.core.domain.model.monitoring.measure.BehaviorActionDTO;
import com.soldatro.core.util.TimeConverter;
import com.soldatro.infrastructure.collaboration.QueryResultListener;

import java.util.List;

/**
 * Is reponsible for process question
 * answer.
 * If the answer is valid for saving, the
 * originating task is looked up by its
 * identifier, receives the answer, is
 * finalized and updated.
 * 
 *
 */

public class QuestionResponseStorageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent != null && intent.getAction() != null && intent.getAction().equals(QuestionResponseChangeEvent.ACTION_NAME)) {
			
			// May be null here; doInBackground checks for that before doing anything.
			QuestionResponseChangeEvent event = intent.getParcelableExtra("QUESTIONRESPONSECHANGEEVENT_DESCRIBE");
		
			new UpdateQuestionAnswer(context).execute(event);
		}
	}
	
	
	
	/**
	 * 
	 * Internal Class with respond to query by a task
	 * wich is in database, with same identifier that was
	 * informed.
	 *
	 */
	class TaskQueryResult implements QueryResultListener {

		/**
		 * Both fields are given by the background task that starts the lookup and are used only
		 * when the results arrive.
		 */
		private QuestionResponseChangeEvent questionResponseChangeEvent;
		private TasksPersistenceService taskPersistenceService;
		
		
		
		public TaskQueryResult(QuestionResponseChangeEvent questionResponseChangeEvent,
				TasksPersistenceService taskPersistenceService) {
			this.questionResponseChangeEvent = questionResponseChangeEvent;
			this.taskPersistenceService		 = taskPersistenceService;
		}



		@Override
		public void onDataResult(
				List<Object> sourceListOfResultMapModel) {
			

			// No result means no matching task, so nothing is written.
			if (sourceListOfResultMapModel==null || sourceListOfResultMapModel.isEmpty()) return;
			
			Task mayHaveTask = null;
			// Keeps the first non-null element: each element is cast to Task and the loop stops at
			// the first one that is not null.
			for(Object m : sourceListOfResultMapModel) {
				mayHaveTask = (Task) m;
				
				if (mayHaveTask!=null) break;				
			}
			
			if (mayHaveTask!=null) {
				// Only a question-answer activity can take the response; a task with any other
				// activity type, or an event missing the response or task identifier, is left
				// untouched.
				if (questionResponseChangeEvent.getUserResponse() != null && 
						questionResponseChangeEvent.getOriginalTaskTechnicalId()!=null &&
						AnswerToIssueModelActivityModel.class.isAssignableFrom(mayHaveTask.getActivity().getClass())) {
					
					AnswerToIssueModelActivityModel activity = (AnswerToIssueModelActivityModel) mayHaveTask.getActivity();
					activity.getQuestion().setRecipientAnswer(this.questionResponseChangeEvent.getUserResponse());
					activity.getQuestion().addHistory(BehaviorActionDTO.ActionType.TREAT);
					
					// The same instant is copied to the task's last upgrade below, so the activity
					// and the task carry equal timestamps.
					activity.setLastModified(TimeConverter.getNow());
					
					mayHaveTask.finalized();
					mayHaveTask.setLastUpgrade(activity.getLastModified());
					
					// Saved under the identifier from the event, which is the one used for the
					// lookup; the third argument is passed as null.
					this.taskPersistenceService.update(
							mayHaveTask, 
							this.questionResponseChangeEvent.getOriginalTaskTechnicalId(),
							null);		
				}
			}
		}
	}
	
	
	
	class UpdateQuestionAnswer extends AsyncTask<QuestionResponseChangeEvent, Void, Void> {
		
		private Context context;
		private Firebase firebaseRef;
		
		
		public UpdateQuestionAnswer(Context context) {
			this.context = context;
		}
		
		
		@Override
		protected Void doInBackground(final QuestionResponseChangeEvent... params) {
			
			QuestionResponseChangeEvent event = params[0];
			// Without a response there is nothing to store, so no lookup is made.
			if ((event!=null) && (event.getUserResponse()!=null)) {
				event.getOriginalInterview();
				String originalTaskTechnicalId = event.getOriginalTaskTechnicalId();
				// An event without an interview has no owner, so the lookup below is skipped.
				String ownerTask = event.getOriginalInterview() != null
						? event.getOriginalInterview().getPracticerPersonReferentialId() : null;
				
				TasksPersistenceService taskPersistenceService = 
						ServiceFactory.getTaskPersistenceService(context, getFirebaseRef());
				
				// Both identifiers must be present and non-empty, because the lookup is keyed by
				// task identifier and owner.
				if (originalTaskTechnicalId!=null && !originalTaskTechnicalId.equals("") && 
						ownerTask!=null && !ownerTask.equals("")) {
					
					QueryResultListener qResultListener = new TaskQueryResult(event, taskPersistenceService);
					
					taskPersistenceService.findByTechnicalId(
							originalTaskTechnicalId, 
							ownerTask,
							qResultListener);
				}
			}
			
			return null;
		}
		
		
		/**
		 * Get service properly initialized for access
		 * the Firebase service.
		 * @return
		 * @throws IllegalArgumentException
		 */
		protected Firebase getFirebaseRef() throws IllegalArgumentException {
			
			// Built once per task instance from the configured collaboration database URL and
			// reused on later calls.
			if (firebaseRef==null) {
				HubConfiguration config = new HubConfiguration(context);	
				this.firebaseRef = new Firebase(config.getCollaborationDatabaseURL());
			}
			
			return firebaseRef;
		}
		
	}
	
}
