/*
 * Turns an activity model or a task into the actions shown on a notification.
 * getNotificationActions resolves the target screen through buildActivityIntent, which tags the
 * intent with the notification ID, then wraps it in a back-stack PendingIntent; question
 * activities also get a dismiss action whose broadcast goes to
 * IgnoredIssueModelNotificationReceiver via getIgnoredQuestionDismissIntent. The task overload
 * unwraps the task's activity and delegates, passing the task along so the intent can target the
 * task view.
 */
package com.soldatro.application.player.notification;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.application.player.notification.receiver.IgnoredIssueModelNotificationReceiver;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.core.domain.model.GenericActivityModel;
import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.commerce.AnswerToIssueModelActivityModel;
import com.soldatro.core.domain.model.templating.TrainingSessionDebriefingTemplate;
import com.soldatro.core.domain.model.training.WorkoutToPerformActivityModel;
import com.soldatro.core.notification.NotificationAction;
import com.soldatro.core.notification.receiver.NotificationDismissedReceiver;

import java.util.LinkedList;
import java.util.List;

/**
 * 
 * Build {@link com.soldatro.core.notification.NotificationAction}
 * 
 *
 */
public class NotificationActionProvider {
	
	/**
	 * Build the corresponding intent to show view about the {@link GenericActivityModel}
	 */
	private Intent buildActivityIntent(GenericActivityModel activity, Context context, Task task, String practicerID, int notificationID) {
		// Stays null for activity types other than the two handled below.
		Intent intent = null;
		
		// Requires the workout's subject to be a TrainingSessionDebriefingTemplate; its ID selects
		// the screen to open.
		if (activity instanceof WorkoutToPerformActivityModel)
			intent = IntentFactory.getTrainingSessionDebriefingTemplateToPerformViewIntent(context, ((TrainingSessionDebriefingTemplate) ((WorkoutToPerformActivityModel)activity).getSubject()).getId());
		
		if (activity instanceof AnswerToIssueModelActivityModel){
			// A non-empty practicer ID or a non-null task opens the task view; e.g. an empty ID
			// with no task falls through to the activity-to-perform view.
			if ((practicerID != null && !practicerID.equals("")) || task != null) {
				intent = IntentFactory.getTaskViewIntent(context, task, practicerID);
			} else {
				intent = IntentFactory.getActivityToPerformViewIntent(context, (AnswerToIssueModelActivityModel) activity);
			}
		}
		
		// Stored under the extra name defined by NotificationDismissedReceiver, so the
		// notification ID is readable from the opened intent.
		if (intent != null)
			intent.putExtra(NotificationDismissedReceiver.NOTIFICATION_ID_EXTRA_NAME, notificationID);
		
		return intent;
	}
	
	/**
	 * Build and return {@link PendingIntent} for dismissed question
	 */
	public PendingIntent getIgnoredQuestionDismissIntent (Context context, int notificationID, String practicerID, String personReferentialID) {
		Intent ignoreQuestionDismissIntent = new Intent (context, IgnoredIssueModelNotificationReceiver.class);
		ignoreQuestionDismissIntent.putExtra(NotificationDismissedReceiver.NOTIFICATION_ID_EXTRA_NAME, notificationID);
		ignoreQuestionDismissIntent.putExtra(IgnoredIssueModelNotificationReceiver.PERSON_REFERENTIAL_ID_EXTRA_NAME, personReferentialID);
		ignoreQuestionDismissIntent.putExtra(IgnoredIssueModelNotificationReceiver.PRACTICER_ID_EXTRA_NAME, practicerID);
		
		// The notification ID as request code keeps broadcasts of different notifications apart;
		// with flags 0, an existing match for the same code and receiver is returned as is,
		// keeping its earlier extras.
		return PendingIntent.getBroadcast(context, notificationID, ignoreQuestionDismissIntent, 0);
	}
	
	/**
	 * List of available action on notification view
	 */
	public List<NotificationAction> getNotificationActions (GenericActivityModel activity, Context context, Class<?> parentActivityClass, int notificationID, Task task, String practicerID) {
		// Returns null when activity or context is null, otherwise a list that stays empty if no
		// intent can be built; a workout gets one main view action, a question gets the dismiss
		// action followed by the main answer action.
		List<NotificationAction> notificationActions = null;
		
		if (activity != null && context != null) {
			notificationActions = new LinkedList<NotificationAction>();
			
			if (activity != null && context != null){
				// Compose the back stack
				TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
				// The parent activity chain declared for this class is placed beneath the target
				// screen.
				if (parentActivityClass != null)
					stackBuilder.addParentStack(parentActivityClass);
	
				// Activity (training, question, ...)
				if (activity instanceof WorkoutToPerformActivityModel) {
					// Compute notification intent
					Intent intent = buildActivityIntent ((WorkoutToPerformActivityModel) activity, context, task, practicerID, notificationID);
					if (intent != null) {
						// Adds the activity intent at the top of the stack
						stackBuilder.addNextIntentWithParentStack(intent);
				
						// Compute notification intent
						PendingIntent pendingIntent = stackBuilder.getPendingIntent(notificationID, PendingIntent.FLAG_CANCEL_CURRENT);
						NotificationAction viewAction = new NotificationAction(android.R.drawable.ic_menu_view, context.getString(R.string.view_action), pendingIntent);
						viewAction.setMainView(true);
						
						notificationActions.add(viewAction);
					}
				}
				
				if (activity instanceof AnswerToIssueModelActivityModel) {
					// Compute notification intent
					Intent intent = buildActivityIntent ((AnswerToIssueModelActivityModel) activity, context, task, practicerID, notificationID);
					if (intent != null) {
						// Adds the activity intent at the top of the stack
						stackBuilder.addNextIntentWithParentStack(intent);
						
						// Intent to dismiss the notification
						PendingIntent pendingIntentDismissQuestion = this.getIgnoredQuestionDismissIntent (context, notificationID, practicerID, activity.getPracticerPersonReferentialId());
						
						// Action to ignore the question
						NotificationAction dismissQuestionAction = new NotificationAction(android.R.drawable.ic_menu_close_clear_cancel, context.getString(R.string.question_inform_pro_ignored_action), pendingIntentDismissQuestion);
						// Added before the answer action and not the main view; its broadcast
						// shares the request code with the activity PendingIntent without
						// clashing, since one is a broadcast and the other starts activities.
						dismissQuestionAction.setMainView(false);
						notificationActions.add(dismissQuestionAction);
				
						// Compute notification intent
						PendingIntent pendingIntent = stackBuilder.getPendingIntent(notificationID, PendingIntent.FLAG_CANCEL_CURRENT);
						
						NotificationAction answerToQuestionAction = new NotificationAction(R.drawable.ic_menu_start_conversation, context.getString(R.string.answer_now_action), pendingIntent);
						answerToQuestionAction.setMainView(true);
						
						notificationActions.add(answerToQuestionAction);
					}
				}
			}
		}
		
		return notificationActions;
	}
	
	/**
	 * List of available action on notification view
	 */
	public List<NotificationAction> getNotificationActions (Task task, Context context, Class<?> parentActivityClass, int notificationID, String practicerID) {
		List<NotificationAction> notificationActions = null;
		
		if (task != null && context != null) {
			// The task is forwarded so a question activity opens the task view; returns null when
			// task or context is null.
			notificationActions = getNotificationActions (task.getActivity(), context, parentActivityClass, notificationID, task, practicerID);
		}
		
		return notificationActions;
	}
}
