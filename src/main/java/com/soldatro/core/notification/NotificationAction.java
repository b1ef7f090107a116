package com.soldatro.core.notification;

import android.app.Notification;
import android.app.PendingIntent;

/**
 * An action offered on a notification: its icon, title and the intent it fires. The main view
 * action is also the intent fired when the notification itself is touched.
 */
public class NotificationAction {

	/** Icon resource of the action button. */
	private int icon;

	/** Title of the action button. */
	private CharSequence title;

	/** Intent fired by the action. */
	private PendingIntent intent;

	/** Optional inbox style applied to the notification. */
	private Notification.InboxStyle inbox;

	/** Whether the action is the one fired when the notification is touched. */
	private boolean mainView;

	/**
	 * @param icon
	 *            the icon resource of the action.
	 * @param title
	 *            the title of the action.
	 * @param intent
	 *            the intent fired by the action.
	 */
	public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
		// The inbox and main-view flag are not set here; they stay null and false until their
		// setters are called.
		this.icon = icon;
		this.title = title;
		this.intent = intent;
	}

	public int getIcon() {
		return icon;
	}

	public Notification.InboxStyle getInbox() {
		return inbox;
	}

	public PendingIntent getIntent() {
		return intent;
	}

	public CharSequence getTitle() {
		return title;
	}

	public boolean isMainView() {
		return mainView;
	}

	/**
	 * Passing null leaves the notification without an inbox style.
	 */
	public void setInbox(Notification.InboxStyle inbox) {
		this.inbox = inbox;
	}

	/**
	 * Only an action set as the main view is fired when the notification itself is touched.
	 */
	public void setMainView(boolean mainView) {
		this.mainView = mainView;
	}
}
