package com.soldatro.application.player;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.soldatro.application.player.core.event.TrainingSessionDebriefingChangeEvent;
import com.soldatro.application.player.infrastructure.traceability.LogServiceWrapper;
import com.soldatro.application.player.infrastructure.utils.SocialNetworkSharingHelper;
import com.soldatro.application.player.training.debriefing.TrainingSessionDebriefingObserver;
import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO;
import com.soldatro.infrastructure.traceability.ExceptionsAndWarningsLogStrategy;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Map;
import java.util.Vector;

import unnamed.FeatureIntentKeys;

/**
 * <b>Workout/training session completed detail view</b>.
 * 
 * Displays the debriefing whose ID is given in the intent extra associated to 
 * {@link FeatureIntentKeys#TRAINING_SESSION_DEBRIEFING_ID} intent label.
 */
public class WorkoutDebriefingViewActivity extends SecureActivity implements TrainingSessionDebriefingProvider {

	/**
	 * Keep the workout debriefing ID !
	 */
	private long trainingSessionDebriefingID = -1;

	/**
	 * Keep the workout debriefing !
	 */
	private TrainingSessionDebriefingDTO workoutDebriefing;

	/**
	 * Contains the debriefing changes receiver
	 */
	private BroadcastReceiver debriefingChangeReceiver;
	
	/**
	 * Contains objects to notify of training session debriefing changes
	 */
	private Collection<TrainingSessionDebriefingObserver> observers = new Vector<TrainingSessionDebriefingObserver>();
	
	/**
	 * The log manager service
	 */
	private LogServiceWrapper logger;

	/**
	 * Initializes the action bar contents.
	 */
	@SuppressLint("SimpleDateFormat")
	private void initActionBar() {
		
		// Checks not null session
		if (this.workoutDebriefing.getExecutedTraining().getSessionStartDate() != null) {
			// Checks workout case
			final int resource = this.workoutDebriefing.isDiagnosisWorkout() ? 
					R.string.title_workout_details_diagnosis : R.string.title_workout_details;
			
			// Same as the seance date
			super.initActionBar(this.getResources().getString(resource, 
						new SimpleDateFormat(this.getResources().getString(R.string.date_format_pattern_workout_title))
							.format(this.workoutDebriefing.getExecutedTraining().getSessionStartDate()), 
							this.getResources().getConfiguration().locale));
		}
		else {
			// Select not null session message
			final int resource = this.workoutDebriefing.isDiagnosisWorkout() ? 
					R.string.title_workout_details_diagnosis_no_date : R.string.title_workout_details_no_date;
			super.initActionBar(resource);
		}

		this.setActionBarBackground(R.color.action_bar_background_alpha);
		this.setTitleColor(this.getResources().getColor(R.color.title_color));
	}
	
	/**
	 * Notifies the subject change listeners.
	 * 
	 * @param newValue
	 *            The updated value issued from the subject
	 */
	private void notifySubjectChange(final TrainingSessionDebriefingDTO newValue) {
		// A reload that returns null is not forwarded, so observers keep their last value.
		if (newValue != null) {
			for (final TrainingSessionDebriefingObserver listener : this.observers) {
				listener.onUpdate(newValue);
			}
		}
	}

	@Override
	public TrainingSessionDebriefingDTO getDebriefing() {
		return this.workoutDebriefing;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Retrieves the log manager
		this.logger = LogServiceWrapper.getInstance(this);
		
		// Keeps the debriefing ID !
		if (savedInstanceState != null) {
			// A saved state takes priority over the intent extra, so a recreated activity keeps
			// the ID stored by onSaveInstanceState; -1 marks a missing ID.
			this.trainingSessionDebriefingID = savedInstanceState.getLong(
					FeatureIntentKeys.TRAINING_SESSION_DEBRIEFING_ID, -1);
		} else {
			this.trainingSessionDebriefingID = getIntent().getExtras().getLong(
					FeatureIntentKeys.TRAINING_SESSION_DEBRIEFING_ID, -1);
		}

		// No debriefing ID available !
		if (this.trainingSessionDebriefingID == -1) {
			// Creates a new logging strategy
			final ExceptionsAndWarningsLogStrategy strategy = new ExceptionsAndWarningsLogStrategy();
			
			// Creates the event map
			final Map<String, String> event = this.logger.getBaseLogEvents(strategy);
			// The exception-stack field carries a plain message because no exception object exists
			// in this case.
			event.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), 
					"Impossible workout debriefing display about null training session debriefing id !");
			event.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
			
			// Logs the event !
			this.logger.error(strategy, this.logger.getBaseUniqueIdentifiers(), this.logger.getBaseContextLog(), event);
			
			// Finish this activity
			this.finish();
			return;
		}

		// Retrieves the workout debriefing
		this.workoutDebriefing = ServiceFactory.getTrainingSessionDebriefingPersistenceService(this).findById(
				this.trainingSessionDebriefingID, 5);

		// Checks null workout debriefing !
		if (this.workoutDebriefing == null) {
			// With no debriefing found, a toast is shown and the activity finishes.
			Toast.makeText(this, R.string.msg_selected_workout_no_found, Toast.LENGTH_LONG)
					.show();
			this.finish();
			return;
		}

		// Sets the debriefing change listener
		this.debriefingChangeReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(final Context context, final Intent intent) {
				// Checks not null intent
				if (intent != null && !intent.getExtras().isEmpty()) {
					
					// Gets the received event
					TrainingSessionDebriefingChangeEvent receivedEvent = intent.getExtras().getParcelable("TRAININGSESSIONDEBRIEFING_DESCRIBE");
					// The event matches by technical identifier when it has one; otherwise it
					// falls back to a case-insensitive match on a non-empty referential ID.
					boolean method = false;
					if(receivedEvent.getTechnicalIdentifier() != null){
						method = receivedEvent.getTechnicalIdentifier().equals(WorkoutDebriefingViewActivity.this.workoutDebriefing.getTechnicalIdentifier());
					}
					else{
						if(receivedEvent.getReferentialTrainingSessionDebriefingID() != null && !receivedEvent.getReferentialTrainingSessionDebriefingID().equals("")){
							method = receivedEvent.getReferentialTrainingSessionDebriefingID().equalsIgnoreCase(WorkoutDebriefingViewActivity.this.workoutDebriefing.getReferentialTrainingSessionDebriefingID());
						}
					}
				// Checks the event concerns the displayed debriefing
				if (method) {
							// Reloads the debriefing
							WorkoutDebriefingViewActivity.this.workoutDebriefing = ServiceFactory.getTrainingSessionDebriefingPersistenceService(WorkoutDebriefingViewActivity.this).findById(WorkoutDebriefingViewActivity.this.trainingSessionDebriefingID, 5);

						// Notifies changes !
						notifySubjectChange(WorkoutDebriefingViewActivity.this.workoutDebriefing);
					}
				}
			}
		};
		// Registered on the application context, so the receiver outlives this activity unless
		// onDestroy unregisters it.
		this.getApplicationContext().registerReceiver(this.debriefingChangeReceiver, 
				new IntentFilter(TrainingSessionDebriefingChangeEvent.ACTION_NAME));

		// Initializes the action bar
		this.initActionBar();
		
		// Sets the content !
		this.setContentView(R.layout.view_workout_details);

		// Registers the debriefing fragments as observers
		final FragmentManager fragManager = this.getFragmentManager();
		// Observers are fragments declared in view_workout_details, so this must follow
		// setContentView; each must implement TrainingSessionDebriefingObserver or the cast
		// throws.
		this.observers.add((TrainingSessionDebriefingObserver) fragManager.findFragmentById(
				R.id.workout_debriefing_summary));
		this.observers.add((TrainingSessionDebriefingObserver) fragManager.findFragmentById(
				R.id.workout_debriefing_info_area));
		this.observers.add((TrainingSessionDebriefingObserver) fragManager.findFragmentById(
				R.id.workout_debriefing_workout_result));
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		// Unregister the debriefing change receiver
		if (this.debriefingChangeReceiver != null) {
			// Unregistered on the same application context that registered it, which the framework
			// requires.
			this.getApplicationContext().unregisterReceiver(this.debriefingChangeReceiver);
		}
		
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean result = false;

		switch (item.getItemId()) {
		case R.id.item_share:
			final SocialNetworkSharingHelper sharingHelper = new SocialNetworkSharingHelper();
			sharingHelper.share(this.workoutDebriefing, this);
			result = true;
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	@Override 
	public void onSaveInstanceState(final Bundle savedInstanceState) {
		// Store in instance state the instance identifier
		savedInstanceState.putLong(FeatureIntentKeys.TRAINING_SESSION_DEBRIEFING_ID, this.trainingSessionDebriefingID);
		super.onSaveInstanceState(savedInstanceState);
	}
}
