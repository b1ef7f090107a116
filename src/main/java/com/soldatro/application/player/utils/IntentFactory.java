package com.soldatro.application.player.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.aldebex.soldatro.fitboard.core.event.WeightChangeEvent;
import com.soldatro.application.player.ActivateAccountRegistrationActivity;
import com.soldatro.application.player.AddPersonalObjectiveActivity;
import com.soldatro.application.player.CommercialOffersCatalogActivity;
import com.soldatro.application.player.FeaturesActivity;
import com.soldatro.application.player.HeartRatePKIWorkoutViewActivity;
import com.soldatro.application.player.InterviewForReceiveTestWorkoutActivity;
import com.soldatro.application.player.PersonalObjectiveViewActivity;
import com.soldatro.application.player.PreferencesActivity;
import com.soldatro.application.player.R;
import com.soldatro.application.player.StoreAccessoringViewActivity;
import com.soldatro.application.player.StoreTrainingViewActivity;
import com.soldatro.application.player.StoreViewActivity;
import com.soldatro.application.player.WorkoutDebriefingViewActivity;
import com.soldatro.application.player.core.event.AssistanceContractChangeEvent;
import com.soldatro.application.player.core.event.GenericActivityChangeEvent;
import com.soldatro.application.player.core.event.GenericActivityToPerformEvent;
import com.soldatro.application.player.core.event.InvitationCodeCheckRequestResultEvent;
import com.soldatro.application.player.core.event.OptionsMenuChangeEvent;
import com.soldatro.application.player.core.event.PersonalGoalDeletionEvent;
import com.soldatro.application.player.core.event.QuestionResponseChangeEvent;
import com.soldatro.application.player.core.event.TaskChangeEvent;
import com.soldatro.application.player.core.event.TrainingSessionDebriefingChangeEvent;
import com.soldatro.application.player.core.event.UserSettingChangeEvent;
import com.soldatro.application.player.core.event.WeightIssueEvent;
import com.soldatro.application.player.dialog.AnswerToIssueModelDialog;
import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.core.domain.model.commerce.AnswerToIssueModelActivityModel;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.core.event.AccountRegistrationRequestResultEvent;
import com.soldatro.core.event.AuthenticationEvent;

import unnamed.FeatureIntentKeys;

/**
 * The intent factory gives several methods to build default intent used into application each time an android intent is needed.
 */
public class IntentFactory {

	/**
	 * Get an intent to give an account registration result
	 * @param aValue - The account registration result
	 * @return The intent to give an account registration result
	 * @throws IllegalArgumentException - On aValue parameter not defined
	 */
	public static Intent getAccountRegistrationResultIntent(AccountRegistrationRequestResultEvent aValue) throws IllegalArgumentException
	{
		if(aValue == null)
		{
			throw new IllegalArgumentException("Event parameter must be defined !");
		}

		// Create intent and set event to it
		Intent lResult = new Intent(AccountRegistrationRequestResultEvent.ACTION_NAME);
		lResult.putExtra("REGISTRATION_DESCRIBE", aValue);
		return lResult;
	}

	/**
	 * Get an intent to view an activate account registration
	 * @param context
	 * @return The intent to view an activate account registration
	 * @throws IllegalArgumentException - On context parameter not defined
	 */
	public static Intent getActivateAccountRegistrationViewIntent(Context context) throws IllegalArgumentException
	{
		if(context == null)
		{
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		// The explicit component makes this resolve only to ActivateAccountRegistrationActivity,
		// whatever the action says.
		Intent lResult = new Intent(context, ActivateAccountRegistrationActivity.class);
		lResult.setAction(Intent.ACTION_VIEW);
		return lResult;
	}

	/**
	 * Get an intent for activity to perform view with the related model for specific view
	 * @param context - Needed for intent construction
	 * @param anActivity - The related model
	 * @return The Intent for activity to perform view, or null if no view handles the model
	 * @throws IllegalArgumentException - On context parameter not defined
	 * @throws IllegalArgumentException - On anActivity parameter not defined
	 */
	public static Intent getActivityToPerformViewIntent(Context context, ToPerformActivityModel anActivity) throws IllegalArgumentException
	{
		// Stays null unless the model's runtime type is mapped below; that null decides whether
		// any intent is built.
		Class<?> lUseDialogClass = null;
		Intent lResult = null;
		if(context == null)
		{
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
		if(anActivity == null)
		{
			throw new IllegalArgumentException("The activity parameter must be defined !");
		}

		// Determine activity class according to activity object specialization
		if(anActivity instanceof AnswerToIssueModelActivityModel)
		{
			lUseDialogClass = AnswerToIssueModelDialog.class;
		}

		if(lUseDialogClass != null)
		{
			lResult = new Intent(context, lUseDialogClass);
			lResult.setAction(Intent.ACTION_VIEW);
			// The receiving view reads the model back under the "ToPerformActivityModel" key, so
			// this key and the one used there must match.
			lResult.putExtra("ToPerformActivityModel", anActivity);
		}
		return lResult;
	}

	/**
	 * Get an intent to change assistance program informations
	 * @param anEvent - The change informations
	 * @return The intent to change assistance program informations
	 * @throws IllegalArgumentException - On event parameter not defined
	 */
	public static Intent getAssistanceContractChangeIntent(AssistanceContractChangeEvent anEvent) throws IllegalArgumentException
	{
		if(anEvent == null)
		{
			throw new IllegalArgumentException("Event parameter must be defined !");
		}

		// Create intent and set event to it
		Intent lResult = new Intent(AssistanceContractChangeEvent.ACTION_NAME);
		lResult.putExtra("ASSISTANCECONTRACT_DESCRIBE", anEvent);
		return lResult;
	}

	/**
	 * Get an intent to change authentication status
	 * @param aValue - The change authentication informations
	 * @return The intent to change authentication status
	 * @throws IllegalArgumentException - On aValue parameter not defined
	 */
	public static Intent getAuthenticationResultIntent(AuthenticationEvent aValue) throws IllegalArgumentException
	{
		if(aValue == null)
		{
			throw new IllegalArgumentException("Event parameter must be defined !");
		}

		// Create intent and set event to it
		Intent lResult = new Intent(AuthenticationEvent.ACTION_NAME);
		lResult.putExtra("AUTHENTICATION_DESCRIBE", aValue);
		return lResult;
	}

	/**
	 * Get an intent to view a particular feature
	 * @param context
	 * @param aFeatureKey - The key of feature
	 * @return The intent to view a particular feature
	 * @throws IllegalArgumentException - On context parameter not defined
	 */
	public static Intent getFeaturesIntent(Context context, String aFeatureKey) throws IllegalArgumentException
	{
		if(context == null)
		{
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		Intent lResult = new Intent(context, FeaturesActivity.class);
		lResult.setAction(Intent.ACTION_VIEW);
		// Null and empty keys are both dropped, so the receiver sees no CALL_TO_ACTION_TEXT extra at
		// all rather than an empty one.
		if(aFeatureKey != null && !aFeatureKey.equals(""))
		{
			lResult.putExtra(FeatureIntentKeys.CALL_TO_ACTION_TEXT, aFeatureKey);
		}
		return lResult;
	}

	/**
	 * Get an intent to view features priorization
	 * @param context
	 * @return The intent to features priorization
	 * @throws IllegalArgumentException - On context parameter not defined
	 */
	public static Intent getFeaturesPriorizationViewIntent(Context context, UserAccountDTO aUser) throws IllegalArgumentException
	{
		if(context == null)
		{
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		// No component is set: the view URI comes from a string resource and the system picks
		// whichever app handles it. The aUser argument is not used.
		Intent lResult = new Intent();
		lResult.setAction(Intent.ACTION_VIEW);
		// Uri.parse does not validate, so a malformed resource value only fails when the intent is
		// started.
		lResult.setData(Uri.parse(context.getResources().getString(R.string.backoffice_features_priorization_viewid)));
		return lResult;
	}

	/**
	 * Get an intent to change generic activity description informations
	 * @param anEvent - The change generic activity description informations
	 * @return The intent to change generic activity description informations
	 * @throws IllegalArgumentException - On anEvent parameter not defined
	 */
	public static Intent getGenericActivityChangeIntent(GenericActivityChangeEvent anEvent) throws IllegalArgumentException
	{
		if(anEvent == null)
		{
			throw new IllegalArgumentException("Event parameter must be defined !");
		}

		// Create intent and set event to it
		Intent lResult = new Intent(GenericActivityChangeEvent.ACTION_NAME);
		lResult.putExtra("GENERICACTIVITY_DESCRIBE", anEvent);
		return lResult;
	}

	/**
	 * Get an intent to change generic activity to perform informations
	 * @param anEvent - The change generic activity to perform description informations
	 * @return The intent to change generic activity to perform description informations
	 * @throws IllegalArgumentException - On anEvent parameter not defined
	 */
	public static Intent getGenericActivityToPerformChangeIntent(GenericActivityToPerformEvent anEvent) throws IllegalArgumentException
	{
		if(anEvent == null)
		{
			throw new IllegalArgumentException("Event parameter must be defined !");
		}

		// Create intent and set event to it
		Intent lResult = new Intent(GenericActivityToPerformEvent.ACTION_NAME);
		// Same extra key as the generic activity change intent; only the action name tells the two
		// apart, so receivers must filter on action.
		lResult.putExtra("GENERICACTIVITY_DESCRIBE", anEvent);
		return lResult;
	}

	/**
	 * Get an intent to change personal goal deletion description informations
	 * @param anEvent - The change goal deletion description informations
	 * @return The intent to change goal deletion description informations
	 * @throws IllegalArgumentException - On anEvent parameter not defined
	 */
	public static Intent getGoalDeletionIntent(PersonalGoalDeletionEvent anEvent) throws IllegalArgumentException
	{
		if(anEvent == null)
		{
			throw new IllegalArgumentException("Event parameter must be defined !");
		}

		// Create intent and set event to it
		Intent lResult = new Intent(PersonalGoalDeletionEvent.ACTION_NAME);
		lResult.putExtra("PERSONALGOALDELETIONEVENT_DESCRIBE", anEvent);
		return lResult;
	}

	/**
	 * Get an intent to view heart rate PKI workout
	 * @param context
	 * @param aUser - Practicer to display
	 * @return The intent for heart rate PKI workout view
	 * @throws IllegalArgumentException - On context parameter not defined
	 */
	public static Intent getHeartRatePKIWorkoutViewIntent(Context context, UserAccountDTO aUser) throws IllegalArgumentException
	{
		if(context == null)
		{
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		Intent lResult = new Intent(context, HeartRatePKIWorkoutViewActivity.class);
		lResult.setAction(Intent.ACTION_VIEW);
		// The user is optional here; when it is null the "PracticerUserAccount" extra is absent,
		// not null.
		if(aUser != null)
		{
			lResult.putExtra("PracticerUserAccount", aUser);
		}
		return lResult;
	}

	/**
	 * Get an intent for receive test workout view
	 * @param context - Needed for intent construction
	 * @param aUser - The user for which the interview is created
	 * @param aWorkoutToPerformRefId - The technical id of workout to perform
	 * @param aWorkoutToPerformGeneratedId - The referential id of workout to perform
	 * @return The Intent for receive test workout view
	 * @throws IllegalArgumentException - On context parameter not defined
	 * @throws IllegalArgumentException - On aUser parameter not defined
	 */
	public static Intent getInterviewForReceiveTestWorkoutViewIntent(Context context, UserAccountDTO aUser, Long aWorkoutToPerformRefId, String aWorkoutToPerformGeneratedId)
		throws IllegalArgumentException
	{
		if(context == null)
		{
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		if(aUser == null)
		{
			throw new IllegalArgumentException("The user parameter must be defined !");
		}
		Intent lResult = new Intent(context, InterviewForReceiveTestWorkoutActivity.class);
		lResult.setAction(Intent.ACTION_VIEW);
		// Unlike the workout ids below, the user extra is always present because null was rejected
		// above.
		lResult.putExtra("PracticerUserAccount", aUser);
		if(aWorkoutToPerformRefId != null)
		{
			// Both workout ids are optional and written independently, so the receiver may get
			// either, both or neither.
			lResult.putExtra("ToPerformActivityModelTechnicalId", aWorkoutToPerformRefId);
		}
		if(aWorkoutToPerformGeneratedId != null)
		{
			lResult.putExtra("ToPerformActivityModelReferentialId", aWorkoutToPerformGeneratedId);
		}
		return lResult;
	}

	/**
	 * Get an intent to change invitation code check result
	 * @param aValue - The change invitation informations
	 * @return The intent to change invitation code check result
	 * @throws IllegalArgumentException - On aValue parameter not defined
	 */
	public static Intent getInvitationCodeCheckResultIntent(InvitationCodeCheckRequestResultEvent aValue) throws IllegalArgumentException
	{
		if(aValue == null)
		{
			throw new IllegalArgumentException("Event parameter must be defined !");
		}

		// Create intent and set event to it
		Intent lResult = new Intent(InvitationCodeCheckRequestResultEvent.ACTION_NAME);
		lResult.putExtra("INVITATION_DESCRIBE", aValue);
		return lResult;
	}

	/**
	 * Get the offer selection view intent
	 * @param context - Needed for intent construction
	 * @param anOfferUrl - url of offer
	 * @param aToPerfromTaskReferentialId
	 * @param aUser
	 * @return The offer selection view intent
	 * @throws IllegalArgumentException - On context parameter not defined
	 * @throws IllegalArgumentException - On offer url parameter not defined
	 * @throws IllegalArgumentException - On user parameter not defined
	 */
	public static Intent getOfferSelectionViewIntent(Context context, String anOfferUrl, String aToPerfromTaskReferentialId, UserAccountDTO aUser) throws IllegalArgumentException
	{
		if(context == null)
		{
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		// An empty string is rejected like null, since the catalog view needs a URL to load.
		if(anOfferUrl == null || anOfferUrl.equals(""))
		{
			throw new IllegalArgumentException("The offer url parameter must be defined !");
		}
		if(aUser == null)
		{
			throw new IllegalArgumentException("The user parameter must be defined !");
		}
		Intent lResult = new Intent(context, CommercialOffersCatalogActivity.class);
		lResult.setAction(Intent.ACTION_VIEW);
		lResult.putExtra("WebViewUrl", anOfferUrl);
		lResult.putExtra("PracticerUserAccount", aUser);
		// Only null is skipped here; an empty referential id is still put in the extras.
		if(aToPerfromTaskReferentialId != null)
		{
			lResult.putExtra("ToPerformTaskReferentialId", aToPerfromTaskReferentialId);
		}
		return lResult;
	}

	/**
	 * Get an intent to change options menu callback event to distribute option menu callback to target task
	 * @param anEvent - The options menu callback informations
	 * @return The intent to change options menu callbak informations
	 * @throws IllegalArgumentException - On anEvent parameter not defined
	 */
	public static Intent getOptionsMenuChangeIntent(OptionsMenuChangeEvent anEvent) throws IllegalArgumentException
	{
		if(anEvent == null)
		{
			throw new IllegalArgumentException("Event parameter must be defined !");
		}

		// Create intent and set event to it
		Intent lResult = new Intent(OptionsMenuChangeEvent.ACTION_NAME);
		lResult.putExtra("OPTIONSMENUCHANGEEVENT_DESCRIBE", anEvent);
		return lResult;
	}

	/**
	 * @param context - Needed for intent construction.
	 * @param aPractitioner - The practicier.
	 * @param aNorm - The goal technical id.
	 * @return An intent to directly view dedicated personal objective.
	 */
	public static Intent getPersonalObjectiveViewIntent(Context context, UserAccountDTO aPractitioner, String aNorm) throws IllegalArgumentException
	{
		if(context == null)
		{
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		if(aPractitioner == null)
		{
			throw new IllegalArgumentException("The practicer parameter must be defined !");
		}
		// Only null is rejected; an empty goal id is passed on as-is.
		if(aNorm == null)
		{
			throw new IllegalArgumentException("The goal technical id parameter must be defined !");
		}

		Intent lResult = new Intent(context, PersonalObjectiveViewActivity.class);
		lResult.setAction(Intent.ACTION_VIEW);
		lResult.putExtra("PracticerUserAccount", aPractitioner);
		lResult.putExtra("TrainingGoalTechnicalId", aNorm);
		return lResult;
	}

	/**
	 * Get an intent to view the preference view
	 * @param context
	 * @param aUser - The user account values for which the preference viewing is wanted, optional
	 * @return The intent to preference view
	 * @throws IllegalArgumentException - On context parameter not defined
	 */
	public static Intent getPreferencesViewIntent(Context context, UserAccountDTO aUser) throws IllegalArgumentException
	{
		if(context == null)
		{
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		Intent lResult = new Intent(context, PreferencesActivity.class);
		lResult.setAction(Intent.ACTION_VIEW);
		if(aUser != null)
		{
			lResult.putExtra("PracticerUserAccount", aUser);
		}
		return lResult;
	}

	/**
	 * Get an intent to change question response informations
	 * @param aValue - The change question response informations
	 * @return The intent to change question response informations
	 * @throws IllegalArgumentException - On aValue parameter not defined
	 */
	public static Intent getQuestionResponseChangeIntent(QuestionResponseChangeEvent aValue) throws IllegalArgumentException
	{
		if(aValue == null)
		{
			throw new IllegalArgumentException("Response parameter must be defined !");
		}

		// Create intent and set event to it
		Intent lResult = new Intent(QuestionResponseChangeEvent.ACTION_NAME);
		lResult.putExtra("QUESTIONRESPONSECHANGEEVENT_DESCRIBE", aValue);
		return lResult;
	}

	/**
	 * @param context - Needed for intent construction.
	 * @param aPractitienerReferentialId - The practicier referential id.
	 * @param aPriorityLevel
	 * @return An intent to directly select and view dedicated personal objective.
	 */
	public static Intent getSelectionOfPersonalObjectiveViewIntent(Context context, String aPractitienerReferentialId, Integer aPriorityLevel) throws IllegalArgumentException
	{
		if(context == null)
		{
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
		if(aPractitienerReferentialId == null || aPractitienerReferentialId.equals(""))
		{
			throw new IllegalArgumentException("The aPersonRefId parameter must be defined !");
		}

		Intent lResult = new Intent(context, AddPersonalObjectiveActivity.class);
		lResult.setAction(Intent.ACTION_VIEW);
		lResult.putExtra("PersonReferentialId", aPractitienerReferentialId);
		// A null Integer is still stored under "GoalPriorityLevel", so the key is always present
		// and its value may be null.
		lResult.putExtra("GoalPriorityLevel", aPriorityLevel);
		return lResult;
	}

	/**
	 * The context is required because the intent targets StoreAccessoringViewActivity explicitly.
	 */
	public static Intent getStoreAccessoringSectionViewIntent(Context context) throws IllegalArgumentException
	{
		if(context == null)
		{
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		Intent lResult = new Intent(context, StoreAccessoringViewActivity.class);
		lResult.setAction(Intent.ACTION_VIEW);
		return lResult;
	}

	/**
	 * The context is required because the intent targets StoreTrainingViewActivity explicitly.
	 */
	public static Intent getStoreTrainingSectionViewIntent(Context context) throws IllegalArgumentException
	{
		if(context == null)
		{
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		Intent lResult = new Intent(context, StoreTrainingViewActivity.class);
		lResult.setAction(Intent.ACTION_VIEW);
		return lResult;
	}

	/**
	 * @param context - Needed for intent construction.
	 * @param aUser - The user for which the store view is created.
	 * @return The Intent for store view.
	 */
	public static Intent getStoreViewIntent(Context context, UserAccountDTO aUser) throws IllegalArgumentException
	{
		if(context == null)
		{
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		Intent lResult = new Intent(context, StoreViewActivity.class);
		lResult.setAction(Intent.ACTION_VIEW);
		if(aUser != null)
		{
			lResult.putExtra("PracticerUserAccount", aUser);
		}
		return lResult;
	}

	/**
	 * Get an intent to change task informations
	 * @param aValue - The change task informations
	 * @return The intent to task informations
	 * @throws IllegalArgumentException - On aValue parameter not defined
	 */
	public static Intent getTaskChangeIntent(TaskChangeEvent aValue) throws IllegalArgumentException
	{
		if(aValue == null)
		{
			throw new IllegalArgumentException("Event parameter must be defined !");
		}

		// Create intent and set event to it
		Intent lResult = new Intent(TaskChangeEvent.ACTION_NAME);
		lResult.putExtra("TASK_DESCRIBE", aValue);
		return lResult;
	}

	/**
	 * Get an intent for task view
	 * @param context - Needed for intent construction
	 * @param aTask - The task to view
	 * @param aTaskTechnicalId - The technical id of task
	 * @return The Intent for task view
	 * @throws IllegalArgumentException - On context parameter not defined
	 * @throws IllegalArgumentException - On aTask and aTaskTechnicalId not defined
	 */
	public static Intent getTaskViewIntent(Context context, Task aTask, String aTaskTechnicalId) throws IllegalArgumentException
	{
		if(context == null)
		{
			throw new IllegalArgumentException("The context parameter must be defined !");
		}

		// At least one of task or non-empty technical id must be given; the task alone decides the
		// first branch below.
		if(aTask == null && (aTaskTechnicalId == null || aTaskTechnicalId.equals("")))
		{
			throw new IllegalArgumentException("The task or technical id must be defined !");
		}

		Intent lResult = null;
		if(aTask != null)
		{
			// Only pending tasks whose activity is a ToPerformActivityModel open a view; done or
			// other states return null.
			if((Task.Status.TODO == aTask.getStatus() || Task.Status.IN_PROGRESS == aTask.getStatus()) && ToPerformActivityModel.class.isAssignableFrom(aTask.getActivity().getClass()))
			{
				lResult = getActivityToPerformViewIntent(context, (ToPerformActivityModel)aTask.getActivity());
				lResult.putExtra("Task", aTask);
				if(aTaskTechnicalId != null)
				{
					// The technical id extra key is spelled "TastTechnicalId"; readers must use
					// the same spelling.
					lResult.putExtra("TastTechnicalId", aTaskTechnicalId);
				}
			}
		}
		else if(aTaskTechnicalId != null && !aTaskTechnicalId.equals("") && ToPerformActivityModel.class.isAssignableFrom(aTask.getActivity().getClass()))
		{
			lResult = getActivityToPerformViewIntent(context, (ToPerformActivityModel)aTask.getActivity());
			lResult.putExtra("Task", aTask);
			if(aTaskTechnicalId != null)
			{
				lResult.putExtra("TastTechnicalId", aTaskTechnicalId);
			}
		}

		return lResult;
	}

	/**
	 * Get an intent to change debriefing informations
	 * @param aValue - The change debriefing informations
	 * @return The intent to debriefing informations
	 * @throws IllegalArgumentException - On aValue parameter not defined
	 */
	public static Intent getTrainingSessionDebriefingChangeIntent(TrainingSessionDebriefingChangeEvent aValue) throws IllegalArgumentException
	{
		if(aValue == null)
		{
			throw new IllegalArgumentException("Event parameter must be defined !");
		}

		// Create intent and set event to it
		Intent lResult = new Intent(TrainingSessionDebriefingChangeEvent.ACTION_NAME);
		lResult.putExtra("TRAININGSESSIONDEBRIEFING_DESCRIBE", aValue);
		return lResult;
	}

	/**
	 * Get an intent to view the public web page of a training session debriefing template
	 * @param context - Needed for intent construction
	 * @param anTrainingSessionDebriefingTemplateId - The training session debriefing template id
	 * @return The training session debriefing to perform view Intent
	 * @throws IllegalArgumentException - On context parameter not defined
	 * @throws IllegalArgumentException - On anTrainingSessionDebriefingTemplateId parameter not defined
	 */
	public static Intent getTrainingSessionDebriefingTemplateToPerformViewIntent(Context context, String anTrainingSessionDebriefingTemplateId) throws IllegalArgumentException
	{
		if(context == null)
		{
			throw new IllegalArgumentException("The context parameter muts be defined !");
		}
		if(anTrainingSessionDebriefingTemplateId == null || anTrainingSessionDebriefingTemplateId.equals(""))
		{
			throw new IllegalArgumentException("The training session debriefing template id parameter must be defined !");
		}

		// A plain ACTION_VIEW on the public web URL with no component, so any handler of that URL
		// may open it.
		return new Intent(Intent.ACTION_VIEW, Uri.parse(URLHelper.getTrainingSessionDebriefingTemplatePublicWebViewURL(context, anTrainingSessionDebriefingTemplateId)));
	}

	/**
	 * Get an intent to change user setting informations
	 * @param anEvent - The change user setting informations
	 * @return The intent to user setting informations
	 * @throws IllegalArgumentException - On anEvent parameter not defined
	 */
	public static Intent getUserSettingChangeIntent(UserSettingChangeEvent anEvent) throws IllegalArgumentException
	{
		if(anEvent == null)
		{
			throw new IllegalArgumentException("Value parameter must be defined !");
		}

		// Create intent and set event to it
		Intent lResult = new Intent(UserSettingChangeEvent.ACTION_NAME);
		lResult.putExtra("USERSETTING_DESCRIBE", anEvent);
		return lResult;
	}

	/**
	 * Get an intent to change user weight informations
	 * @param anEvent - The change user weight informations
	 * @return The intent to user weight informations
	 * @throws IllegalArgumentException - On anEvent parameter not defined
	 */
	public static Intent getWeightChangeIntent(WeightChangeEvent anEvent) throws IllegalArgumentException
	{
		if(anEvent == null)
		{
			throw new IllegalArgumentException("Event parameter must be defined !");
		}

		// Create intent and set event to it
		Intent lResult = new Intent(WeightChangeEvent.ACTION_NAME);
		// The cast picks the Parcelable overload of putExtra; removing it can make the call
		// ambiguous or pick another overload.
		lResult.putExtra("WEIGHTCHANGE_DESCRIBE", (Parcelable)anEvent);
		return lResult;
	}

	/**
	 * Get an intent to change issue on user weight values view
	 * @param anEvent - The change issue informations
	 * @return The intent to weight issue informations
	 * @throws IllegalArgumentException - On anEvent parameter not defined
	 */
	public static Intent getWeightIssueViewIntent(WeightIssueEvent anEvent) throws IllegalArgumentException
	{
		if(anEvent == null)
		{
			throw new IllegalArgumentException("Event parameter must be defined !");
		}

		// Create intent and set event to it
		Intent lResult = new Intent(WeightIssueEvent.ACTION_NAME);
		lResult.putExtra("WEIGHTISSUE_DESCRIBE", anEvent);
		return lResult;
	}

	/**
	 * Get the workout debriefing view intent
	 * @param context - Activity context
	 * @param aUser - The user
	 * @param aDebriefingId - The debriefing identifier
	 * @return The Workout debriefing view intent
	 * @throws IllegalArgumentException - On context parameter not defined
	 * @throws IllegalArgumentException - On aDebriefingId parameter not defined
	 * @throws IllegalArgumentException - On aUser parameter not defined
	 */
	public static Intent getWorkoutDebriefingViewIntent(Context context, UserAccountDTO aUser, Long aDebriefingId) throws IllegalArgumentException
	{
		if(context == null)
		{
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		if(aUser == null)
		{
			throw new IllegalArgumentException("The practicer parameter must be defined !");
		}
		if(aDebriefingId == null)
		{
			throw new IllegalArgumentException("The training session debriefing id parameter must be defined !");
		}
		Intent lResult = new Intent(context, WorkoutDebriefingViewActivity.class);
		lResult.setAction(Intent.ACTION_VIEW);
		lResult.putExtra("PracticerUserAccount", aUser);
		// The debriefing id uses the shared FeatureIntentKeys constant, unlike the literal keys
		// used elsewhere.
		lResult.putExtra(FeatureIntentKeys.DEBRIEFING_ID_KEY, aDebriefingId);
		return lResult;
	}

}
