/*
 * Lists the current user's training goals, lets the user open one or start adding a new one, and
 * reloads the list whenever a collaboration broadcast carries a goal. The persistence service and
 * the receiver are set up in onCreate, while the list view and its adapter are built in
 * onCreateView, which also starts the first load. Loading runs a background task that queries the
 * persistence service and hands results to the adapter, which acts as the query listener. Opening
 * a goal first resolves its technical id by a lookup, then starts the goal view for that id.
 */
package com.soldatro.application.player.goal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.soldatro.application.player.AbstractCustomFragment;
import com.soldatro.application.player.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.goal.adapter.TrainingGoalAdapter;
import com.soldatro.application.player.infrastructure.persistence.GoalPersistenceService;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.core.domain.model.goals.GoalStatus;
import com.soldatro.core.domain.model.goals.PersonalGoal;
import com.soldatro.core.event.CollaborationChildEvent;
import com.soldatro.core.utils.IntentExtraUtils;
import com.soldatro.infrastructure.collaboration.QueryResultListener;
import com.soldatro.infrastructure.collaboration.receiver.CollaborationChildEventHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PractiserMotivationsView extends AbstractCustomFragment {
	
	private GoalPersistenceService persistenceService;
	
	private TrainingGoalAdapter goalAdapter;
	private ListView goalList;

	
	/**
	 * Runs the goal query off the main thread; parameters are positional: identity id, status
	 * filter, then the result listener.
	 */
	class LoadGoalsTask extends AsyncTask<Object, Void, Void> {
		
		private GoalPersistenceService persistenceService;

		public LoadGoalsTask(GoalPersistenceService persistenceService) {
			this.persistenceService = persistenceService;
		}
		
		@Override
		protected Void doInBackground(Object... params) {
			String identityId = (String) params[0];
			GoalStatus state = (GoalStatus) params[1];
			QueryResultListener listener = (QueryResultListener) params[2];
			persistenceService.findTrainingGoals(identityId, state, listener);
			return null;
		}
	}
	
	/**
	 * The adapter is passed as the listener, so it receives the results; goalAdapter must exist,
	 * so this is valid only after onCreateView.
	 */
	private void loadGoals() {
		new LoadGoalsTask(persistenceService).execute(
				getCurrentUser().getIdentity().getReferentialId(), 
				null, // do not filter data
				goalAdapter
		);
	}
	
	private void openGoalSelection() {
		// only 3 targeted objectives allowed !
		if (goalAdapter.goalsInStateCount(GoalStatus.TARGETED_STATE) < 3) {
			// Priority example: with goals at levels 1, 2 and 4 the new goal gets 5; with no level
			// at all (null) it gets 1.
			Integer maxPriority = goalAdapter.maxPriorityLevel();
			// maxPriority + 1 , to add at bottom of list
			Integer priorityLevel = (maxPriority != null)?maxPriority+1:1;
			startActivity(IntentFactory.getSelectionOfPersonalObjectiveViewIntent(
					getActivity(), 
					getCurrentUser().getIdentity().getReferentialId(), 
					priorityLevel)
			);
		} else {
			// The limit 3 is also passed to the message as a format argument, so the check and the
			// message must be changed together.
			Toast.makeText(getActivity(), getResources().getString(R.string.error_message_since_too_many_targeted_objectives, 3),
					Toast.LENGTH_LONG).show();
		}
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		getActivity().setTitle(R.string.practiser_motivations_view_title);
		getActivity().getActionBar().setIcon(android.R.color.transparent);
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The service is created before the view exists, so both the loader and the row click
		// handlers can rely on it.
		persistenceService = ServiceFactory.getGoalsPersistenceService(getActivity().getApplicationContext(), this.getFirebaseRef());
		setHasOptionsMenu(true);
		
		// Built and registered here rather than at the field, so onDestroy unregisters it only
		// when it was set.
		goalChangedReceiver  = new BroadcastReceiver() {
			
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent != null && intent.getAction() != null
						&& intent.getAction().equals(CollaborationChildEvent.ACTION_NAME)) {
					CollaborationChildEvent childEvent = 
							(CollaborationChildEvent) intent.getExtras().getParcelable(IntentExtraUtils.COLLABORATION_CHILD_EVENT_EVT);
					if (childEvent != null) {
						new PersonalGoalChangedHandler(context, childEvent).process();
					}
				}
			}
		};
		// listener to collaboration events concerning objective changes
		IntentFilter intentFilter = new IntentFilter(CollaborationChildEvent.ACTION_NAME);
		getActivity().registerReceiver(goalChangedReceiver, intentFilter);
		
	}
	
	private BroadcastReceiver goalChangedReceiver;
	
	class PersonalGoalChangedHandler extends CollaborationChildEventHandler {
		
		public PersonalGoalChangedHandler(Context context, CollaborationChildEvent event) {
			super(context, event);
		}

		@Override
		public void process() {
			try {
				PersonalGoal goalChanged = (PersonalGoal) getEvent().getData();
				// Any goal in the event triggers a full reload; the event is not matched against a
				// particular goal.
				if (goalChanged != null) {
					loadGoals();
				}
			} catch (Exception e) { }
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.practiser_motivations, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the new-objective item is handled here; every other item is left to the base
		// fragment.
		boolean handled = true;
    	switch (item.getItemId()) {
        case R.id.newObjective:
        	openGoalSelection();
        	break;
        default: handled = super.onOptionsItemSelected(item);
    	}
    	return handled;
	}
	
	
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.practiser_motivations_view_fragment, container, false);
		
		goalList = (ListView) view.findViewById(R.id.goals);
		goalAdapter = new TrainingGoalAdapter(getActivity(), inflater);
		goalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// The row view's tag is expected to be a GoalHolder carrying the keys used to look
				// the goal up.
				TrainingGoalAdapter.GoalHolder holder = (TrainingGoalAdapter.GoalHolder) view.getTag();

				// A non-empty holder id is used first; otherwise the goal is looked up by label,
				// creation time, status and person, and if neither key set is complete the click
				// does nothing.
				if (holder.id != null && !holder.id.equals("") && holder.personId != null) {
					persistenceService.findTrainingGoal(holder.personId, holder.id, new QueryResultListener() {
						@SuppressWarnings("rawtypes")
						@Override
						public void onDataResult(List<Object> data) {
							// Only a single match opens the goal view; the match is a map whose
							// first key is taken as the goal's technical id.
							if (data != null && data.size() == 1) {
								HashMap goalEntry = (HashMap) data.get(0);
								@SuppressWarnings("unchecked")
								Map.Entry<String, Object> entry = (Map.Entry<String, Object>) goalEntry.entrySet().iterator().next();
								String goalTechnicalId = entry.getKey();
								startActivity(IntentFactory.getPersonalObjectiveViewIntent(getActivity(), getCurrentUser(), goalTechnicalId));
							}
					}});
				} else if (holder.label != null
						&& holder.createdAt != null
						&& holder.status != null 
						&& holder.personId != null) {
					persistenceService.findTrainingGoal(holder.label, holder.createdAt, holder.status, holder.personId, new QueryResultListener() {
						@SuppressWarnings("rawtypes")
						@Override
						public void onDataResult(List<Object> data) {
							if (data != null && data.size() == 1) {
								HashMap goalEntry = (HashMap) data.get(0);
								@SuppressWarnings("unchecked")
								Map.Entry<String, Object> entry = (Map.Entry<String, Object>) goalEntry.entrySet().iterator().next();
								String goalTechnicalId = entry.getKey();
								startActivity(IntentFactory.getPersonalObjectiveViewIntent(getActivity(), getCurrentUser(), goalTechnicalId));
							}
					}});
				}
			}
		});

		goalList.setAdapter(goalAdapter);
		
		// load objectives :
		loadGoals();

		return view;
	}

	@Override
	public void onDestroy() {
		if (goalChangedReceiver != null) {
			getActivity().unregisterReceiver(goalChangedReceiver);
		}
		super.onDestroy();
	}

}
