/*
 * Shows one personal training goal whose technical id comes from saved state or the launching
 * intent, loading it asynchronously through GoalPersistenceService before inflating the layout.
 * Two broadcast receivers, registered in onCreate and removed in onDestroy, keep the shown goal
 * current: collaboration child events replace it when they refer to the same goal, and goal
 * deletion events mark it abandoned, achieved or partially achieved, locate its stored record and
 * update it. The objective field is shared by the loader, both receivers and refreshView, and the
 * delete dialog opened by cancelGoal is dismissed once the update answers, after which the
 * activity finishes on success.
 */
package com.soldatro.application.player;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.soldatro.application.player.core.event.PersonalGoalDeletionEvent;
import com.soldatro.application.player.dialog.DeleteGoalQuestionDialogBuilder;
import com.soldatro.application.player.infrastructure.persistence.GoalPersistenceService;
import com.soldatro.application.player.infrastructure.traceability.LogServiceWrapper;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.goals.GoalStatus;
import com.soldatro.core.domain.model.goals.HumanGoal;
import com.soldatro.core.domain.model.goals.PersonalGoal;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;
import com.soldatro.core.event.CollaborationChildEvent;
import com.soldatro.core.utils.IntentExtraUtils;
import com.soldatro.infrastructure.collaboration.QueryResultListener;
import com.soldatro.infrastructure.collaboration.receiver.CollaborationChildEventHandler;
import com.soldatro.infrastructure.traceability.ExceptionsAndWarningsLogStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalObjectiveViewActivity extends SecureActivity implements PersonalGoalProvider {

	/**
	 * Null until the load in onCreate returns exactly one result; later replaced by matching
	 * change events.
	 */
	private PersonalGoal objective;
	private Button removeGoal;
	/**
	 * Created by cancelGoal and kept so the update callback of a deletion event can dismiss it.
	 */
	private AlertDialog deletionDialog ;
	/**
	 * Storage key of the shown goal, read from the "TrainingGoalTechnicalId" extra or saved state
	 * and written back in onSaveInstanceState.
	 */
	private String trainingGoalTechnicalId ;

	private LogServiceWrapper logger ;
	private GoalPersistenceService goalsPS ;

	/**
	 * Decides whether a collaboration child event concerns the shown goal and, if so, swaps in the
	 * event's goal and refreshes the view.
	 */
	class PersonalGoalChangedHandler extends CollaborationChildEventHandler {

		public PersonalGoalChangedHandler(Context context,
				CollaborationChildEvent event) {
			super(context, event);
		}

		@Override
		public void process() {
			try{
				PersonalGoal data = (PersonalGoal)getEvent().getData();
				String dataKey = getEvent().getDataKey() ;
				if(data!=null) {
					boolean eventApply = false ;
					// Matching prefers the storage key: when both the event key and the technical
					// id exist they must be equal; otherwise the two goals' referential ids are
					// compared, and if either is null the event is ignored.
					if(dataKey != null && getGoalTechnicalId()!=null) {
						eventApply = dataKey.equals(getGoalTechnicalId()) ;
					}
					else  {

						if(getObjective().getReferentialId()!=null && data.getReferentialId()!=null)
							eventApply = getObjective().getReferentialId().equals(data.getReferentialId()) ;
					}
					if(eventApply){
						// update personal goal
						setObjective(data);
						refreshView() ;
					}

				}
			}
			catch(Exception ex){

			}
		}
	}


	private BroadcastReceiver goalChangeListener = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent){
			if(intent != null && intent.getAction() != null) {
				// get CollaborationChildEvent
				Bundle extras = intent.getExtras() ;
				if(intent.getAction().equals(CollaborationChildEvent.ACTION_NAME)){
					CollaborationChildEvent event = (CollaborationChildEvent)extras.getParcelable(IntentExtraUtils.COLLABORATION_CHILD_EVENT_EVT);
					if(event!=null) {						
						// process event 
						CollaborationChildEventHandler processor = new PersonalGoalChangedHandler(context,event) ;
						processor.process();
					}
				}
			}
		}
	};

	private BroadcastReceiver goalDeletionEventListener = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent){
			if(intent!=null){
				if (intent != null && intent.getAction()!=null) {
					// get an delete personal goal's event
					PersonalGoalDeletionEvent deletionEvent = intent.getParcelableExtra("PERSONALGOALDELETIONEVENT_DESCRIBE");
					if(deletionEvent!=null && deletionEvent.getGoal()!=null){
						PersonalGoal goal = deletionEvent.getGoal() ;
						PersonalGoalDeletionEvent.Cause cause = deletionEvent.getWhy();
						// the status the goal is stored with, before the cause changes it
						final GoalStatus storedStatus = goal.getStatus();
						if(goal.equals(objective)){
							// Each cause moves the goal to its final status before it is written
							// back; a null cause writes nothing and only shows a toast.
							if(cause!=null){
								if(cause==PersonalGoalDeletionEvent.Cause.Abandoned){
									goal.abandoned();
								}
								else if(cause==PersonalGoalDeletionEvent.Cause.AchievedWithSuccess){
									goal.achieved();
								}
								else if(cause==PersonalGoalDeletionEvent.Cause.PartiallyAchieved){
									goal.partiallyAchieved();
								}

								// stop the activity and return back to the player home activity
								QueryResultListener deletionListener = new QueryResultListener(){

									@Override
									public void onDataResult(List<Object> result) {
										if(deletionDialog!=null)
											deletionDialog.dismiss();
										if(result!=null && result.size()>0){
											PersonalObjectiveViewActivity.this.finish();
											
										}
										else {
											Context context = getApplicationContext() ;
											CharSequence text = context.getString(R.string.validation_error) ;
											int duration = Toast.LENGTH_LONG ;
											Toast toast = Toast.makeText(context, text, duration);
											toast.show(); 

										}
									}
								} ;
								// Goals with a non-empty referential id are located by person and
								// referential id; otherwise the label, creation date, stored status
								// and person together identify the stored record.
								if(goal.getReferentialId()!=null && !goal.getReferentialId().equals("")){									
									// find the goal's key, then update it
									QueryResultListener findIdListener = new QueryResultListener() {

										@Override
										public void onDataResult(
												List<Object> result) {
											// Zero or several matches update nothing, and the
											// deletion listener is then not called.
											if(result!=null && result.size()==1) {
												Object resultItem = result.get(0);
												HashMap<String, Object> entity = (HashMap<String, Object>)resultItem ;
												// The record's key is taken as the key of the first
												// entry the map's iterator yields.
												String key = entity.entrySet().iterator().next().getKey() ;
												// TrainingGoal is tested before HumanGoal, so a goal
												// of both types uses the TrainingGoal update; a goal
												// of neither type is not written.
												if( TrainingGoal.class.isAssignableFrom(goal.getClass())){
													goalsPS.update(key,goal.personId(), (TrainingGoal)goal, deletionListener);
												}

												else if( HumanGoal.class.isAssignableFrom(goal.getClass())){
													goalsPS.update(key, goal.personId(), (HumanGoal)goal, deletionListener);
												}
											}
										}
									} ;

									goalsPS.findTrainingGoal(goal.personId(), goal.getReferentialId() , findIdListener); 
								}

								else if (goal!=null && goal.getLabel()!=null && goal.getCreatedAt()!=null 
										&& goal.getStatus()!=null && goal.personId()!=null) {
									QueryResultListener findIdListener = new QueryResultListener() {
										
										@Override
										public void onDataResult(List<Object> result) {
											
											if(result!=null && result.size()==1) {
												Object resultItem = result.get(0);
												HashMap<String, Object> entity = (HashMap<String, Object>)resultItem ;
												String key = entity.entrySet().iterator().next().getKey() ;
												if( TrainingGoal.class.isAssignableFrom(goal.getClass())){
													goalsPS.update(key,goal.personId(), (TrainingGoal)goal, deletionListener);
												}

												else if( goal instanceof HumanGoal){
													goalsPS.update(key, goal.personId(), (HumanGoal)goal, deletionListener);
												}
											}	
										}
									} ;
									// storedStatus is passed instead of goal.getStatus() because
									// the cause handling above has already changed the status,
									// which would no longer match the stored record.
									goalsPS.findTrainingGoal(goal.getLabel(),goal.getCreatedAt(),storedStatus, goal.personId(), findIdListener);
								}

							}
							else {
								String message = "Not Supported feature !" ;
								Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
							}
						}
					}
				}
			}
		}
	} ;

	/**
	 * Hides the remove button for any goal not in TARGETED_STATE; nothing here makes it visible
	 * again, so once hidden it stays hidden for the life of the activity. removeGoal is only bound
	 * after the layout is inflated.
	 */
	private void refreshView(){
		if(getObjective().getStatus()!=GoalStatus.TARGETED_STATE) {
			removeGoal.setVisibility(View.GONE);
		} 
	}

	/**
	 * Positionne la valeur de l'objectif présentée.
	 * @param objective
	 */
	private void setObjective(PersonalGoal objective) {
		this.objective = objective;
	}

	@Override
	public void addAwarenessOfEffectiveActionOnTheProblem(
			MeasurementIndicatorOfEffectivenessOfSolutionOfProblem evidence) {
		// A fresh service is obtained rather than goalsPS; the evidence is stored against the
		// technical id, the goal's runtime class and its person id, and the result is ignored.
		GoalPersistenceService ps = ServiceFactory.getGoalsPersistenceService(this, getFirebaseRef()) ;
		ps.addAwarenessOfEffectiveActionOnTheProblem(evidence, trainingGoalTechnicalId, objective.getClass(), objective.personId() ,
				new QueryResultListener() {

					@Override
					public void onDataResult(List<Object> result) {
						
					}
				});
	}

	public void cancelGoal(View v){
		// The dialog is kept in the field so the deletion flow can dismiss it when the update
		// completes.
		deletionDialog = new DeleteGoalQuestionDialogBuilder(this, getObjective()).create() ;
		deletionDialog.show();
	}

	@Override
	public String getGoalTechnicalId() {
		return trainingGoalTechnicalId ;
	}

	
	@Override
	public PersonalGoal getObjective() {
		return objective;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		logger = LogServiceWrapper.getInstance(this) ;
		
		// Get the goal's technical id from the saved state or the intent
		Bundle extras = null ;
		// A saved state takes priority over the launching intent, so a recreated activity keeps
		// showing the same goal.
		if(savedInstanceState!=null) {
			trainingGoalTechnicalId = savedInstanceState.getString("TrainingGoalTechnicalId");
		}
		else {
			Intent intent = getIntent();
			extras = intent.getExtras();
			trainingGoalTechnicalId = extras.getString("TrainingGoalTechnicalId");
		}

		
		if(trainingGoalTechnicalId==null) {
			// Log error
			ExceptionsAndWarningsLogStrategy logStrategy = new ExceptionsAndWarningsLogStrategy() ;
			Map<String,String> logEvents = logger.getBaseLogEvents(logStrategy);
			logEvents.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(),  "Impossible training goal display about null technical id !");
			logEvents.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), getClass().getName());
			Map<String,String> ids = logger.getBaseUniqueIdentifiers() ;
			Map<String,String> ctx = logger.getBaseContextLog();
			logger.error(logStrategy, ids, ctx , logEvents);
			// hand off the activity
			finish() ;
		}

		
		goalsPS = ServiceFactory.getGoalsPersistenceService(this,getFirebaseRef()) ;
		
		QueryResultListener listener = new QueryResultListener(){

			@Override
			public void onDataResult(List<Object> result) {
				// Anything but exactly one result closes the activity; a single result is cast to
				// TrainingGoal, and only then is the layout inflated and removeGoal bound, so
				// refreshView can use the button.
				if(result!=null && result.size()==1){
					objective = (TrainingGoal)result.get(0);
					if(objective!=null){
						setObjective(objective) ;
						setContentView(R.layout.activity_personal_objective_view);
						// remove goal button
						Typeface tf = TypeFaceHelper.getHelveticaNeueBold(PersonalObjectiveViewActivity.this) ;
						removeGoal = (Button)findViewById(R.id.cancel_goal) ;
						removeGoal.setTypeface(tf);
						refreshView() ;
					} 
					else {
						finish() ;
					}

				}
				else {
					// hand off the activity
					finish() ;
				}
			}
		} ;
		// The lookup is scoped to the current practicer's referential id together with the
		// technical id.
		goalsPS.getTrainingGoal(getPracticer().getIdentity().getReferentialId(), trainingGoalTechnicalId, listener) ;
		// register broadcast receivers
		IntentFilter personalGoalDeletionEventFilter = new IntentFilter(PersonalGoalDeletionEvent.ACTION_NAME) ;
		// Both receivers are registered here and unregistered in onDestroy, so events reach this
		// activity only while it exists.
		registerAppReceiver(goalDeletionEventListener, personalGoalDeletionEventFilter) ;
		
		IntentFilter collaborationChildEventFilter = new IntentFilter(CollaborationChildEvent.ACTION_NAME) ;
		registerAppReceiver(goalChangeListener, collaborationChildEventFilter) ;

		initActionBar(R.string.infos);
	}

	private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		// From API 33 (TIRAMISU) registerReceiver accepts an export flag; RECEIVER_NOT_EXPORTED
		// limits these receivers to broadcasts sent from within the app, while older versions use
		// the two-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED) ;
		}
		else {
			registerReceiver(receiver, filter) ;
		}
	}
	
	@Override
	protected void onDestroy(){
		// remove broadcast receivers
		unregisterReceiver(goalDeletionEventListener) ;		

		unregisterReceiver(goalChangeListener);
		
		super.onDestroy();
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Save the user's current trainingGoalTechnicalId
		savedInstanceState.putString("TrainingGoalTechnicalId", trainingGoalTechnicalId);

		// Always call the superclass so it can save the view hierarchy state
		super.onSaveInstanceState(savedInstanceState);
	}

}
