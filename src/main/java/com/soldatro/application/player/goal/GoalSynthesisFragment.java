/*
 * Shows a synthesis view of one personal goal and redraws it when a collaboration broadcast
 * reports that same goal changed. The goal comes from the hosting activity, acting as goal
 * provider, in onAttach, and is replaced by a saved copy when the fragment is re-created. A
 * broadcast receiver registered in onCreate and unregistered in onDestroy passes each event to an
 * inner handler. The handler matches the event to the shown goal and, on a match, swaps the field
 * and redraws through updateView. The synthesis view is built by a factory once and reused on
 * later onCreateView calls.
 */
package com.soldatro.application.player.goal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldatro.application.player.AbstractCustomFragment;
import com.soldatro.application.player.PersonalGoalProvider;
import com.soldatro.application.player.goal.synthesis.PersonalGoalSynthesisView;
import com.soldatro.application.player.goal.synthesis.PersonalGoalSynthesisViewFactory;
import com.soldatro.core.domain.model.goals.PersonalGoal;
import com.soldatro.core.event.CollaborationChildEvent;
import com.soldatro.core.utils.IntentExtraUtils;
import com.soldatro.infrastructure.collaboration.receiver.CollaborationChildEventHandler;

public class GoalSynthesisFragment extends AbstractCustomFragment {
	
	private static String logTag = GoalSynthesisFragment.class.getName();
	
	private PersonalGoalSynthesisView synthesisView;
	private PersonalGoal objective;

	private LayoutInflater inflater;
	private PersonalGoalProvider provider;
	
	/**
	 * Redraws by asking the synthesis view to refresh its values; synthesisView must already
	 * exist, so call this only after onCreateView has built it.
	 */
	private void updateView() {
		synthesisView.setValues();
	}
	

	@Override
	public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity is not a PersonalGoalProvider, the cast fails, only a debug log is
        // written, and provider and objective stay null.
        try {
            provider = (PersonalGoalProvider) activity;
            objective = provider.getObjective();
        } catch (ClassCastException e) {
            Log.d(logTag, "IMPLEMENTATION PROBLEM because provider activity kind (" + activity.getClass().getName() + ") is required !");
        }
    }
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A saved goal overrides the one read from the provider, because onAttach runs before
		// onCreate.
		if (savedInstanceState != null){
			PersonalGoal savedObjective = (PersonalGoal) savedInstanceState.getSerializable("objective");
			if (savedObjective != null)
				this.objective = savedObjective;
        }
		
		// listener to collaboration events concerning objective updates
		IntentFilter intentFilter = new IntentFilter(CollaborationChildEvent.ACTION_NAME);
		// The same receiver instance must be passed to unregisterReceiver in onDestroy.
		getActivity().registerReceiver(goalChangedReceiver, intentFilter);
		
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		this.inflater = inflater;
		View view = null;
		// With no goal, nothing is inflated and null is returned, so the fragment shows no UI.
		if (this.objective != null) {
			if (synthesisView == null)
				synthesisView = new PersonalGoalSynthesisViewFactory().create(this.getActivity(), provider);
		
			view = inflater.inflate(synthesisView.viewResourceId(), container, false);
		
			synthesisView.initComponents(view);
		
			updateView();
		} else {
			Log.d(logTag, "IMPLEMENTATION PROBLEM : the personal objective must had been already read to serve the rendering !");
		}
		return view;
	}
	
	@Override
	public void onDestroy() {
		getActivity().unregisterReceiver(goalChangedReceiver);
		super.onDestroy();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState){
	    // Keeps the goal, which a collaboration event may have replaced, so onCreate can restore
	    // it.
	    outState.putSerializable("objective", objective);
        super.onSaveInstanceState(outState); 
	}

	
	private BroadcastReceiver goalChangedReceiver = new BroadcastReceiver() {
	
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
	
	
	class PersonalGoalChangedHandler extends CollaborationChildEventHandler {

		public PersonalGoalChangedHandler(Context context, CollaborationChildEvent event) {
			super(context, event);
		}
		
		@Override
		public void process() {
			try {
				PersonalGoal goalChanged = (PersonalGoal) getEvent().getData();
				String ref = getEvent().getDataKey();
				if (goalChanged != null) {
					boolean processed = false;
					// When both the event key and the provider's technical id exist, they alone
					// decide the match; otherwise both referential ids must exist and be equal.
					// For example, a null event key falls back to comparing referential ids.
					if (ref != null && provider.getGoalTechnicalId() != null) {
						processed = ref.equals(provider.getGoalTechnicalId());
					} else if (goalChanged.getReferentialId() != null && objective.getReferentialId() != null) {
						processed = goalChanged.getReferentialId().equals(objective.getReferentialId());
					}
					if (processed) {
						objective = goalChanged;
						updateView();
					}
				}
			} catch (Exception e) { }
		}
		
	}

}
