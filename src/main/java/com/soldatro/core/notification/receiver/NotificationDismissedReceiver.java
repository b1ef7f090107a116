package com.soldatro.core.notification.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the dismissal (or the handling) of a notification and removes it from the status bar.
 * The notification id travels in the extra {@link #NOTIFICATION_ID_EXTRA_NAME}.
 */
public class NotificationDismissedReceiver extends BroadcastReceiver {

	/** Name of the int extra holding the id of the notification. */
	public static final String NOTIFICATION_ID_EXTRA_NAME = "notification_id";

	@Override
	public void onReceive(Context context, Intent intent) {
		// A null context or intent is ignored.
		if (context != null && intent != null) {
			// -1 is the default when the extra is missing, so a notification whose id is -1 is
			// never cancelled here.
			int notificationId = intent.getIntExtra(NOTIFICATION_ID_EXTRA_NAME, -1);
			if (notificationId != -1) {
				NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager.cancel(notificationId);
			}
		}
	}
}
