/*
 * Maps tasks and their activities to and from a single SQLite table. cursorToTask reads the task
 * fields and then instantiates the activity from its stored class name. It fills the generic
 * activity fields, then those of the ToPerformActivityModel, WorkoutToPrepareActivityModel and
 * OfferToPurchaseActivityModel subtypes as the runtime class allows. getValues walks the same type
 * chain to build ContentValues. The row's _ID belongs to the activity, while task_ref_id holds the
 * task's own identifier. Field reads swallow their own failures, whereas a failure to build the
 * activity itself drops the whole activity from the result.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.util.Log;

import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.GenericActivityModel;
import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.core.domain.model.commerce.OfferToPurchaseActivityModel;
import com.soldatro.core.domain.model.training.WorkoutToPrepareActivityModel;
import com.soldatro.core.event.MessageBuilder;

import java.net.URL;
import java.util.Calendar;

public abstract class TaskReferential implements BaseColumns {

	private static final String logTag = TaskReferential.class.getName();

	/**
	 * Returns null only for a null cursor. Otherwise it returns a Task whose activity is set only
	 * if the type_of_activity_class_name and _ID columns could both be read and the class
	 * instantiated.
	 */
	public static Task cursorToTask(Cursor cursor) {

		Task targetTask = null;

		if (cursor != null) {

			targetTask = new Task();

			try {
				String taskReferentialId = cursor.getString(cursor
						.getColumnIndexOrThrow("task_ref_id"));
				if (taskReferentialId != null) {
					targetTask.setId(taskReferentialId);
				}
			} catch (Exception e) {
			}

			try {
				// The status is stored by enum constant name, as written by getValues, so renaming
				// a Task.Status constant makes existing rows read back with no status.
				targetTask.setStatus(Task.Status.valueOf(cursor
						.getString(cursor
								.getColumnIndexOrThrow("task_status_classname"))));
			} catch (Exception e) {
			}

			try {
				final long lastUpgrade = cursor.getLong(cursor
						.getColumnIndexOrThrow("last_upgrade"));
				// A last_upgrade of 0 or less is treated as never upgraded; the same non-positive
				// rule applies to the activity's at, planned date and planned duration and to the
				// booking date.
				if (lastUpgrade > 0) {
					Calendar lastUpgradeCal = Calendar.getInstance();
					lastUpgradeCal.setTimeInMillis(lastUpgrade);
					targetTask.setLastUpgrade(lastUpgradeCal.getTime());
				}
			} catch (Exception e) {
			}

			GenericActivityModel activity = null;

			// Class.forName needs the fully qualified class name written by getValues and a public
			// no-argument constructor. A null or unknown name, a failed instantiation or a class
			// that is not a GenericActivityModel falls into the outer catch.
			try {
				// Build instance of Activity
				activity = (GenericActivityModel) Class.forName(
						cursor.getString(cursor
								.getColumnIndexOrThrow("type_of_activity_class_name"))).newInstance();

				// The row's _ID becomes the activity's id, mirroring getValues, which fills _ID
				// from the activity rather than the task.
				activity.setId(cursor.getLong(cursor
						.getColumnIndexOrThrow(_ID)));

				try {
					final long at = cursor.getLong(cursor
							.getColumnIndexOrThrow("at"));
					if (at > 0) {
						Calendar atCal = Calendar.getInstance();
						atCal.setTimeInMillis(at);
						activity.setAt(atCal.getTime());
					}
				} catch (Exception e) {
				}

				try {
					activity.setLabel(cursor.getString(cursor
							.getColumnIndexOrThrow("label")));
				} catch (Exception e) {
				}

				try {
					String practiserUserId = cursor
							.getString(cursor
									.getColumnIndexOrThrow("practiser_person_ref_id"));
					if (practiserUserId != null) {
						activity.setPracticerPersonReferentialId(practiserUserId);
					}
				} catch (Exception e) {
				}

				try {
					String description = cursor.getString(cursor
							.getColumnIndexOrThrow("description"));
					if (description != null) {
						activity.setDescription(description);
					}
				} catch (Exception e) {
				}

				// Only activities whose class is a ToPerformActivityModel get the planning,
				// subject and subtype columns; other activity types ignore those columns even if
				// they are filled.
				if (ToPerformActivityModel.class.isAssignableFrom(activity
						.getClass())) {

					ToPerformActivityModel toPerformActivity = (ToPerformActivityModel) activity;

					try {
						final long planedAt = cursor.getLong(cursor
								.getColumnIndexOrThrow("planed_at"));
						if (planedAt > 0) {
							Calendar planedAtCal = Calendar.getInstance();
							planedAtCal.setTimeInMillis(planedAt);
							toPerformActivity.setPlanedAt(planedAtCal.getTime());
						}
					} catch (Exception e) {
					}

					try {
						final long planedDurationInMinute = cursor
								.getLong(cursor
										.getColumnIndexOrThrow("planed_duration_in_minutes"));
						if (planedDurationInMinute > 0) {
							toPerformActivity
									.setPlanedDurationInMin(planedDurationInMinute);
						}
					} catch (Exception e) {
					}

					/* Get domain object referential Id */
					try {
						// Only the subject's referential id is restored. The serialized subject in
						// domain_object and its class name column, which getValues writes, are not
						// read here.
						String domainObjectRefId = cursor.getString(cursor
								.getColumnIndexOrThrow("domain_object_referential_id"));
						if (domainObjectRefId != null) {
							toPerformActivity.setSubjectReferentialId(domainObjectRefId);
						}
					} catch (Exception e) {
					}

					if (WorkoutToPrepareActivityModel.class.isAssignableFrom(toPerformActivity
							.getClass())) {
						WorkoutToPrepareActivityModel workoutToPrepare = (WorkoutToPrepareActivityModel) toPerformActivity;
						
						// Get workout stakeholder person referential Id
						try {
							String workoutToPrepareStakeholderRefId = cursor.getString(cursor
									.getColumnIndexOrThrow("stakeholder_person_ref_id"));
							if (workoutToPrepareStakeholderRefId != null) {
								workoutToPrepare.setStakeholderPersonReferentialId(workoutToPrepareStakeholderRefId);
							}
						} catch (Exception e) {
						}

						// Get beneficiary referential Id
						try {
							String workoutToPrepareBeneficiaryAccountRefId = cursor.getString(cursor
									.getColumnIndexOrThrow("beneficiary_account_ref_id"));
							if (workoutToPrepareBeneficiaryAccountRefId != null) {
								workoutToPrepare.setBeneficiaryAccountReferentialId(workoutToPrepareBeneficiaryAccountRefId);
							}
						} catch (Exception e) {
						}
						
						// Get session reservation date
						try {
							final long workoutToPrepareBeeBookingDate = cursor.getLong(cursor
									.getColumnIndexOrThrow("session_to_prepare_booking_date"));
							if (workoutToPrepareBeeBookingDate > 0) {
								Calendar planedAtCal = Calendar.getInstance();
								planedAtCal.setTimeInMillis(workoutToPrepareBeeBookingDate);
								workoutToPrepare.setSessionBookingDateToPrepare(planedAtCal.getTime());
							}
						} catch (Exception e) {
						}
						
						// Get free of charge activity flag
						try {
							// Boolean.valueOf yields true only for the string true ignoring case,
							// so a null value reads as false, while a missing column leaves the
							// flag untouched.
							Boolean workoutToPrepareFreeOfChargeActivity = Boolean.valueOf(cursor
									.getString(cursor
											.getColumnIndexOrThrow("free_of_charge_activity")));
							workoutToPrepare.setFreeOfCharge(workoutToPrepareFreeOfChargeActivity);
						} catch (Exception e) {
						}
					}

					/* Domain object referential Id already got previously */
					if (OfferToPurchaseActivityModel.class.isAssignableFrom(toPerformActivity
							.getClass())) {
						OfferToPurchaseActivityModel customRecommendationToSendActivityModel = (OfferToPurchaseActivityModel) toPerformActivity;
						// Get offer url link
						try {
							String offerPresentationUrlString = cursor.getString(cursor
									.getColumnIndexOrThrow("offer_presentation_url"));
							// An empty string is treated as no URL; a malformed one makes the URL
							// constructor throw and leaves the offer presentation unset.
							if (offerPresentationUrlString != null
									&& !offerPresentationUrlString.equals("")) {
								customRecommendationToSendActivityModel
										.setOfferPresentation(new URL(offerPresentationUrlString));
							}
						} catch (Exception e) {
						}
					}

				}

				
			} catch (Exception e) {
				// The task is returned without its activity, even if some activity fields had
				// already been read, since setActivity below is skipped.
				Log.d(logTag, "IMPLEMENTATION PROBLEM about invalid value in GenericActivityModel column ("
						+ e.getMessage() + ")");
				return targetTask;
			}

			// Set built activity
			targetTask.setActivity(activity);

		}

		return targetTask;

	}

	public static String[] getAllTableColumns() {

		return new String[] { _ID, "type_of_activity_class_name", "label",
				"planed_at", "practiser_person_ref_id", "domain_object",
				"type_of_domain_object_class_name", "planed_duration_in_minutes",
				"description", "domain_object_referential_id", "at",
				"stakeholder_person_ref_id", "task_ref_id", "task_status_classname",
				"last_upgrade", "beneficiary_account_ref_id",
				"session_to_prepare_booking_date", "free_of_charge_activity",
				"offer_presentation_url" };

	}

	/**
	 * Writes the task columns and, when an activity is present, its class name and each non-null
	 * field, descending through the same subtype checks as cursorToTask; a null task yields empty
	 * ContentValues.
	 */
	public static ContentValues getValues(Task task) {

		ContentValues values = new ContentValues();

		if (task != null) {

			if (task.getId() != null) {
				values.put("task_ref_id", task.getId());
			}

			if (task.getStatus() != null) {
				values.put("task_status_classname", task.getStatus().name());
			}

			if (task.getLastUpgrade() != null) {
				values.put("last_upgrade", task.getLastUpgrade().getTime());
			}

			if (task.getActivity() != null) {

				GenericActivityModel activity = task.getActivity();

				// Set type of activity
				values.put("type_of_activity_class_name", activity.getClass()
						.getName());

				if (activity.getId() != null) {
					values.put(_ID, activity.getId());
				}

				if (activity.getAt() != null) {
					values.put("at", activity.getAt().getTime());
				}

				if (activity.getLabel() != null) {
					values.put("label", activity.getLabel());
				}

				if (activity.getPracticerPersonReferentialId() != null) {
					values.put("practiser_person_ref_id",
							activity.getPracticerPersonReferentialId());
				}

				if (activity.getDescription() != null) {
					values.put("description", activity.getDescription());
				}

				if (ToPerformActivityModel.class.isAssignableFrom(activity
						.getClass())) {

					ToPerformActivityModel toPerformActivity = (ToPerformActivityModel) activity;

					if (toPerformActivity.getPlanedAt() != null) {
						values.put("planed_at", toPerformActivity.getPlanedAt()
								.getTime());
					}

					if (toPerformActivity.getSubjectReferentialId() != null) {
						values.put("domain_object_referential_id",
								toPerformActivity.getSubjectReferentialId());
					}

					try {

						if (toPerformActivity.getSubject() != null) {
							// The subject is serialized to JSON with the shared object mapper and
							// stored as bytes, along with its class name.
							values.put(
									"domain_object",
									MessageBuilder.getObjectMapper()
											.writeValueAsString(
													toPerformActivity
															.getSubject())
											.getBytes());
							values.put("type_of_domain_object_class_name",
									toPerformActivity.getSubject().getClass()
											.getName());
						}

						// Runs after the earlier put of the subject referential id, so a
						// DomainObject subject with a non-empty id overrides it: a
						// subjectReferentialId of a with a subject whose getId is b stores b.
						if (toPerformActivity.getSubject() != null
								&& DomainObject.class
										.isAssignableFrom(toPerformActivity
												.getSubject().getClass())) {
							// Try to put domain object Id in the dedicated column
							final String domainObjectRefId = ((DomainObject) toPerformActivity
									.getSubject()).getId();
							if (domainObjectRefId != null
									&& !domainObjectRefId.equals("")) {
								values.put("domain_object_referential_id",
										domainObjectRefId);
							}
						}

					} catch (Exception e) {
						// If serialization throws, the error is logged and neither subject column
						// nor the DomainObject id override is written, but the remaining columns
						// still are.
						String exceptionMessage = "";
						if (e.getMessage() != null) {
							exceptionMessage = e.getMessage();
						}
						Log.e(logTag, "IMPLEMENTATION PROBLEM (The domain object must be JSON serializable): "
								+ exceptionMessage);
					}

					if (toPerformActivity.getPlanedDurationInMin() != null) {
						values.put("planed_duration_in_minutes",
								toPerformActivity.getPlanedDurationInMin());
					}

					if (WorkoutToPrepareActivityModel.class
							.isAssignableFrom(toPerformActivity.getClass())) {
						WorkoutToPrepareActivityModel workoutToPrepare = (WorkoutToPrepareActivityModel) toPerformActivity;

						if (workoutToPrepare.getStakeholderPersonReferentialId() != null) {
							values.put(
									"stakeholder_person_ref_id",
									workoutToPrepare.getStakeholderPersonReferentialId());
						}

						if (workoutToPrepare
								.getBeneficiaryAccountReferentialId() != null) {
							values.put(
									"beneficiary_account_ref_id",
									workoutToPrepare
											.getBeneficiaryAccountReferentialId());
						}
						
						if(workoutToPrepare.getSessionBookingDateToPrepare() != null){
							values.put("session_to_prepare_booking_date", workoutToPrepare
											.getSessionBookingDateToPrepare()
											.getTime());
						}
						
						// Written unconditionally for every workout to prepare, as true or false,
						// the text form that cursorToTask parses back.
						values.put("free_of_charge_activity",
								Boolean.toString(workoutToPrepare.isFreeOfCharge()));
					}
					
					if (OfferToPurchaseActivityModel.class
							.isAssignableFrom(toPerformActivity.getClass())) {
						OfferToPurchaseActivityModel offerActivity = (OfferToPurchaseActivityModel) toPerformActivity;

						if (offerActivity.getOfferPresentation() != null) {
							// The URL is stored in its string form and rebuilt with new URL on
							// read.
							values.put("offer_presentation_url", offerActivity
									.getOfferPresentation().toString());
						}
						// Domain object referential Id already saved
					}
					
				}

			}
		}

		return values;

	}

}
