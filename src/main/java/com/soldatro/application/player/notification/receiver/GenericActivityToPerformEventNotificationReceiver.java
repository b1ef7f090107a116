/*
 * Turns a broadcast saying that a to-perform activity was created into a system notification.
 * onReceive checks the intent action and the parcelable event, loads the stored activity by its
 * technical identifier, and goes on only for workout activities. It then takes the texts map,
 * small icon and large icon from the helper methods, adds the actions supplied by
 * NotificationActionProvider, and posts the result under one fixed id. The helpers share nothing
 * but the three map keys, which buildNotificationTexts fills and onReceive reads back.
 */
package com.soldatro.application.player.notification.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.soldatro.application.player.PractiserCockpitActivity;
import com.soldatro.application.player.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.core.event.GenericActivityToPerformEvent;
import com.soldatro.application.player.notification.NotificationActionProvider;
import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.core.domain.model.templating.TrainingSessionDebriefingTemplate;
import com.soldatro.core.domain.model.training.WorkoutToPerformActivityModel;
import com.soldatro.core.notification.NotificationAction;
import com.soldatro.core.utils.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Posts a notification when a workout to perform is created.
 */
public class GenericActivityToPerformEventNotificationReceiver extends BroadcastReceiver {

    /**
     * Fetched again from the context for each posted notification. Being static, it is shared by
     * all receiver instances.
     */
    private static NotificationManager notificationManager = null;
    /**
     * Replaced by a new builder for every notification, so nothing set for one notification
     * carries over to the next.
     */
    private Notification.Builder builder;
    /**
     * The same value for every instance, because it comes from the class name. Each notify call
     * with it replaces the notification this receiver posted before instead of adding another.
     */
    private int notificationId = GenericActivityToPerformEventNotificationReceiver.class.getName().hashCode();

    /**
     * Keys of the text map that buildNotificationTexts fills and onReceive reads; they are never
     * put into an intent.
     */
    private static String titleExtraKey = "notif_title";
    private static String messageExtraKey = "notif_message";
    private static String tickerExtraKey = "notif_ticker";

    /**
     * Returns null for a null activity or context and for any activity that is not a workout. For
     * a workout it walks subject, debriefing to return and manager, then decodes the default
     * manager avatar resource into a bitmap. The subject must be a
     * TrainingSessionDebriefingTemplate, since any other type makes the cast throw.
     */
    private Bitmap getLargeIcon(ToPerformActivityModel activity, Context context) {
        Bitmap ret = null;
        if (activity != null && context != null) {
            if (activity instanceof WorkoutToPerformActivityModel) {
                TrainingSessionDebriefingTemplate template = (TrainingSessionDebriefingTemplate) ((WorkoutToPerformActivityModel) activity).getSubject();
                boolean avatarFound = false;
                if (template != null) {
                    if (template.getTrainingSessionDebriefingToReturn() != null) {
                        if (template.getTrainingSessionDebriefingToReturn().getManagedBy() != null) {
                            String avatarPath = template.getTrainingSessionDebriefingToReturn().getManagedBy().getId();
                            if (avatarPath != null && !avatarPath.equals("")) {
                                // No avatar is loaded for the manager yet; the default one is used
                            }
                        }
                    }
                }
                // avatarFound stays false on every path above, so each workout activity gets the
                // default avatar bitmap.
                if (!avatarFound) {
                    ret =  BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.notification_rappel_default_collaboration_manage_by_avatar);
                }
            }
        }
        return ret;
    }

    /**
     * Builds a new formatter on each call from the localized date_pattern string and the current
     * configuration locale, so the planned date follows the device language.
     */
    private DateFormat createDateFormat(Context context) {
        return new SimpleDateFormat(context.getString(R.string.date_pattern),
                context.getResources().getConfiguration().locale);
    }

    /**
     * -1 means no icon, and onReceive then leaves the builder's small icon unset. Only workout
     * activities get a resource.
     */
    private int getSmallIconResource(ToPerformActivityModel activity, Context context) {
        int ret = -1;
        if (activity != null && context != null) {
            if (activity instanceof WorkoutToPerformActivityModel) {
                ret = R.drawable.notification;
            }
        }
        return ret;
    }

    /**
     * Fills message, title and ticker for a workout activity and returns an empty map otherwise.
     * The message embeds the formatted planned date, or uses a fixed text when the date is null.
     * The title joins the manager's first and last names, each passed through
     * TextUtils.onlyStartByUpper and skipped when null or empty. A space goes only before the last
     * name, so an empty first name with a last name present gives a title that starts with a
     * space, and a first name alone gives no trailing space.
     */
    private Map<String, String> buildNotificationTexts(ToPerformActivityModel activity, Context context) {
        Map<String,String> ret = new HashMap<String,String>();
        if (activity != null && context != null) {
            if (activity instanceof WorkoutToPerformActivityModel) {
                WorkoutToPerformActivityModel typedActivity = (WorkoutToPerformActivityModel) activity;
                Date planedAt = typedActivity.getPlanedAt();
                if (planedAt != null) {
                    ret.put(messageExtraKey, context.getString(R.string.activity_winter_msg, createDateFormat(context).format(planedAt)));
                } else {
                    ret.put(messageExtraKey, context.getString(R.string.activity_winter_unknownplan));
                }

                TrainingSessionDebriefingTemplate template =
                        (TrainingSessionDebriefingTemplate) typedActivity.getSubject();
                StringBuffer title = new StringBuffer();
                if (template != null) {
                    if (template.getTrainingSessionDebriefingToReturn() != null) {
                        if (template.getTrainingSessionDebriefingToReturn().getManagedBy() != null) {
                            // FirstName
                            String firstNameToAppend = template.getTrainingSessionDebriefingToReturn()
                                    .getManagedBy().getFirstName();
                            if (firstNameToAppend != null) {
                                if (!firstNameToAppend.equals("")) {
                                    title.append(TextUtils.onlyStartByUpper(firstNameToAppend));
                                }
                            }
                            // LastName
                            String lastNameToAppend = template.getTrainingSessionDebriefingToReturn()
                                    .getManagedBy().getLastName();
                            if (lastNameToAppend != null) {
                                if (!lastNameToAppend.equals("")) {
                                    title.append(" ").append(TextUtils.onlyStartByUpper(lastNameToAppend));
                                }
                            }
                        }
                    }
                }

                // The unknown-creator text becomes the title only when neither name was added, so
                // a partial name is kept as it is.
                if (title.length() <= 0) {
                    title.append(context.getString(R.string.activity_winter_unknown_creator));
                }
                ret.put(titleExtraKey , title.toString());

                ret.put(tickerExtraKey, context.getString(R.string.activity_winter_ticker));

            }
        }
        return ret;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with no action, another action or no extras are dropped with no effect.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(GenericActivityToPerformEvent.ACTION_NAME) && intent.getExtras() != null) {
                // The event comes as a parcelable under this fixed key; intents without extras are ignored.
                GenericActivityToPerformEvent evtToCheck =
                        (GenericActivityToPerformEvent) intent.getExtras().getParcelable(
                                "GENERICACTIVITY_DESCRIBE"
                        );

                // The event needs a technical identifier to load the activity and an action to
                // filter on. Events missing either are ignored, as are all actions other than
                // CREATED.
                if (evtToCheck != null && evtToCheck.getTechnicalIdentifier() != null
                        && evtToCheck.getAction() != null) {
                    if (evtToCheck.getAction() == GenericActivityToPerformEvent.ActionPerformed.CREATED) {

                        // Reads the activity through the persistence service. The instanceof check
                        // below also turns a null result into no notification, and non-workout
                        // activities post nothing.
                        ToPerformActivityModel activityStored = ServiceFactory.getActivityToPerformPersistenceService(
                                context
                        ).findById(
                                evtToCheck.getTechnicalIdentifier()
                        );

                        if (activityStored instanceof WorkoutToPerformActivityModel) {
                            Map<String, String> texts = buildNotificationTexts(activityStored, context);

                            // Notification build
                            builder = new Notification.Builder(context);
                            builder.setPriority(Notification.PRIORITY_DEFAULT);
                            // Auto-cancel removes the notification when the user taps it, and not
                            // being ongoing lets the user swipe it away.
                            builder.setAutoCancel(true);
                            builder.setOngoing(false);
                            builder.setContentTitle(texts.get(titleExtraKey));
                            builder.setContentText(texts.get(messageExtraKey));

                            int iconToUse = getSmallIconResource(activityStored, context);
                            if (iconToUse != -1) {
                                builder.setSmallIcon(iconToUse);
                            }

                            Bitmap largeIcon = getLargeIcon(activityStored, context);
                            if (largeIcon != null) {
                                builder.setLargeIcon(largeIcon);
                            }

                            builder.setTicker(texts.get(tickerExtraKey));
                            NotificationActionProvider notificationActionProvider = new NotificationActionProvider();
                            // The provider gets the stored activity, the cockpit activity class as
                            // target, and the same id that notify uses below.
                            List<NotificationAction> notificationActions = notificationActionProvider.getNotificationActions(activityStored,
                                    context,
                                    PractiserCockpitActivity.class, notificationId, null, null);
                            if (notificationActions != null) {
                                // Each non-null action becomes a button. When several actions
                                // bring an inbox style or claim the main view, the last one in the
                                // list wins, since setStyle and setContentIntent overwrite earlier
                                // values.
                                for (NotificationAction notif : notificationActions) {
                                    if (notif != null) {
                                        builder.addAction(notif.getIcon(), notif.getTitle(), notif.getIntent());
                                        if (notif.getInbox() != null) {
                                            builder.setStyle(notif.getInbox());
                                        }
                                        if (notif.isMainView()) {
                                            builder.setContentIntent(notif.getIntent());
                                        }
                                    }
                                }
                            }

                            Notification notification = builder.build();
                            // Set after build, so the posted notification uses the system default
                            // sound, vibration and lights.
                            notification.defaults = Notification.DEFAULT_ALL;

                            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.notify(notificationId, notification);
                        }
                    }
                }
            }
        }
    }

}
