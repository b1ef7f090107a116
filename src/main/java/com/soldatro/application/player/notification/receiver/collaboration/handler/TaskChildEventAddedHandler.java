package com.soldatro.application.player.notification.receiver.collaboration.handler;

import android.app.Notification;
import android.app.Notification.BigTextStyle;
import android.app.Notification.Builder;
import android.app.NotificationManager;
import android.content.Context;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.firebase.client.Firebase;
import com.soldatro.application.player.PractiserCockpitActivity;
import com.soldatro.application.player.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.notification.NotificationActionProvider;
import com.soldatro.application.player.notification.NotificationIconProvider;
import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.commerce.AnswerToIssueModelActivityModel;
import com.soldatro.core.domain.model.monitoring.measure.BehaviorActionDTO;
import com.soldatro.core.event.CollaborationChildEvent;
import com.soldatro.core.notification.NotificationAction;
import com.soldatro.infrastructure.collaboration.receiver.CollaborationChildEventHandler;

import java.util.List;

public class TaskChildEventAddedHandler extends CollaborationChildEventHandler {
	/**
	 * Static, so every handler instance shares it; each constructor reassigns it from its own
	 * context.
	 */
	private static NotificationManager notificationManager;
	/**
	 * One builder per handler. process() adds actions and the content intent to it before
	 * buildNotification sets the remaining fields and calls build(), so this order must hold.
	 */
	private Builder notificationBuilder;

	private Firebase firebaseRef; 
	
	public TaskChildEventAddedHandler(Context context,
			CollaborationChildEvent event) {
		super(context, event);
		TaskChildEventAddedHandler.notificationManager = (NotificationManager) this.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
		this.notificationBuilder = new Builder(context);
	}

	/**
	 * With a null task, nothing is set and the builder is built as it stands. Example: content
	 * "New issue" and big text "Broken step" give the expanded text "New issue.\nBroken step". A
	 * non-empty big text sets a BigTextStyle that replaces any inbox style an action set earlier.
	 */
	private Notification buildNotification(Task collaborationChild, String contentIconResourcePath, String contentTitle, String contentText, String tickerText, String bigContentText) {
		if (collaborationChild != null) {
			this.notificationBuilder
				.setContentTitle(contentTitle)
				.setSmallIcon(NotificationIconProvider.idealSmallIconResource(this.getContext(), collaborationChild.getActivity()))
				.setLargeIcon(NotificationIconProvider.getCircleBitmap(NotificationIconProvider.largeIcon(this.getContext(), collaborationChild.getActivity(), contentIconResourcePath)))
				.setPriority(Notification.PRIORITY_HIGH)
				.setOnlyAlertOnce(true)
				.setOngoing(false)
				.setAutoCancel(true)
				;
			
			StringBuffer sb = new StringBuffer();
			if (contentText != null && !contentText.equals("")) {
				notificationBuilder.setContentText(contentText);
				sb.append(contentText);
			}
			if (tickerText != null && !tickerText.equals("")) {
				notificationBuilder.setTicker(tickerText);
			}
			if (bigContentText != null && !bigContentText.equals("")) {
				if (!endsWithPunctuation(sb.toString()))
					sb.append(".");
				if (sb.length() > 0)
					sb.append("\n");
				sb.append(bigContentText);
				notificationBuilder.setStyle(new BigTextStyle()
					.bigText(sb.toString()));
			}
		}
		Notification not = notificationBuilder.build();
		// Applied after build(), so the posted notification uses the default sound, vibration and
		// lights.
		not.defaults = Notification.DEFAULT_ALL;
		return not;
	}

	/**
	 * True only for a non-null string whose last character is one of . , : ; ? or !.
	 */
	private boolean endsWithPunctuation(String sb) {
		return !(sb == null) &&
			(sb.toString().endsWith(".")||
			sb.toString().endsWith(",") ||
			sb.toString().endsWith(":")||
			sb.toString().endsWith(";") ||
			sb.toString().endsWith("?")||
			sb.toString().endsWith("!"));
	}
	
	/**
	 * Created once and cached. Later calls return the same reference whatever context is passed
	 * in.
	 */
	protected Firebase getFirebaseRef(Context context) throws IllegalArgumentException {
		if (this.firebaseRef == null) {
			HubConfiguration conf = new HubConfiguration(context);
			this.firebaseRef = new Firebase(conf.getCollaborationDatabaseURL());
		}
		return this.firebaseRef;
	}

	@Override
	public void process() {
		try {
			Task collaborationChild = (Task) this.getEvent().getData();
			if (collaborationChild != null && Task.Status.TODO.equals(collaborationChild.getStatus()) && collaborationChild.getActivity() != null) {
				StringBuffer contentTitle = new StringBuffer();
				StringBuffer bigContentText = new StringBuffer();

				if (AnswerToIssueModelActivityModel.class.isAssignableFrom(collaborationChild.getActivity().getClass())) {
					String type = this.getContext().getResources().getString(R.string.issue_menu_officialissues);
					// Lower-cases only the first letter of the type label, e.g. "Issues" becomes
					// "issues", before inserting it into the ticker string.
					String informAboutNewReportShortTicker = this.getContext().getResources().getString(R.string.notification_informaboutnewissuereportshortticker, type.substring(0, 1).toLowerCase()+type.substring(1));
					String informAboutNewReportShortBigText = null;
					if (informAboutNewReportShortBigText != null && !informAboutNewReportShortBigText.equals(""))
						informAboutNewReportShortBigText = informAboutNewReportShortBigText;
					else
						informAboutNewReportShortBigText = informAboutNewReportShortTicker;

					AnswerToIssueModelActivityModel activity = (AnswerToIssueModelActivityModel) collaborationChild.getActivity();
					// The question label takes priority, and the issue comment becomes the big
					// text only in that case. Otherwise the activity's own label and description
					// are used.
					if (activity.getQuestion() != null && activity.getQuestion().getLabel() != null && !activity.getQuestion().getLabel().equals("")) {
						contentTitle.append(activity.getQuestion().getLabel());
						if (activity.getQuestion().getIssueComment() != null && !activity.getQuestion().getIssueComment().equals(""))
							bigContentText.append(activity.getQuestion().getIssueComment());
					}
					else {
						if (activity.getLabel() != null && !activity.getLabel().equals(""))
							contentTitle.append(activity.getLabel());
						if (activity.getDescription() != null && !activity.getDescription().equals(""))
							bigContentText.append(activity.getDescription());
					}
					String eventKey = this.getEvent().getDataKey();
					// Because the notification id is derived from the data key, a later event with
					// the same key replaces the shown notification instead of adding another. The
					// same id is passed to the action provider.
					int notifiedEventKey = eventKey.hashCode();
					List<NotificationAction> actions = new NotificationActionProvider().getNotificationActions(collaborationChild, this.getContext(), PractiserCockpitActivity.class, notifiedEventKey, this.getEvent().getDataKey());
					if (actions != null) {
						for (NotificationAction na : actions) {
							if (na != null) {
								// Every non-null action is added. An action's inbox style replaces
								// the current style, and a main-view action becomes the tap
								// intent; when several qualify, the last one applies.
								this.notificationBuilder.addAction(na.getIcon(), na.getTitle(), na.getIntent());
								if (na.getInbox() != null)
									this.notificationBuilder.setStyle(na.getInbox());
								if (na.isMainView())
									notificationBuilder.setContentIntent(na.getIntent());
							}
						}
					}
					// Argument order: the type label becomes the title, the question or activity
					// label becomes the content text, and the ticker string becomes the ticker.
					Notification notification = this.buildNotification(collaborationChild, null, type, contentTitle.toString(), informAboutNewReportShortBigText, bigContentText.toString());
					TaskChildEventAddedHandler.notificationManager.notify(notifiedEventKey, notification); 
					//register notification in firebase database for a practiser
					if (eventKey != null && !eventKey.equals("") && collaborationChild.getActivity().getPracticerPersonReferentialId() != null && !collaborationChild.getActivity().getPracticerPersonReferentialId().equals("")) {
						ServiceFactory.getTaskPersistenceService(this.getContext(), this.getFirebaseRef(this.getContext()))
							.addBehaviorHistory(BehaviorActionDTO.ActionType.NOTIFY, eventKey, activity.getPracticerPersonReferentialId(), null);
					}
				}
			}
		}
		catch (Exception e) {
		}
	}
	
}
