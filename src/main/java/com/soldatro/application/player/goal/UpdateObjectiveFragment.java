package com.soldatro.application.player.goal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.soldatro.application.player.AbstractCustomFragment;
import com.soldatro.application.player.PersonalGoalProvider;
import com.soldatro.application.player.core.event.OptionsMenuChangeEvent;
import com.soldatro.application.player.goal.synthesis.PersonalGoalUpdateView;
import com.soldatro.application.player.goal.synthesis.PersonalGoalUpdateViewFactory;
import com.soldatro.application.player.utils.OptionsMenuCallbackAbstractFactory;
import com.soldatro.application.player.utils.OptionsMenuCallbackFactory;
import com.soldatro.application.player.utils.callback.OptionItemSelectionCallback;
import com.soldatro.core.domain.model.goals.PersonalGoal;
import com.soldatro.core.event.CollaborationChildEvent;
import com.soldatro.core.utils.IntentExtraUtils;
import com.soldatro.infrastructure.collaboration.receiver.CollaborationChildEventHandler;

/**
 * Edit and update fragment screen dedicated to an existing {@link PersonalGoal} 
 */
public class UpdateObjectiveFragment extends AbstractCustomFragment {

	/**
	 * Fragment logical name for logs
	 */
	private static String logTag = UpdateObjectiveFragment.class.getName();
	
	/**
	 * Personal goal data provider (over data layer)
	 */
	private PersonalGoalProvider personalGoalProvider;
	
	/**
	 * Domain objective to update
	 */
	private PersonalGoal objective;
	
	/**
	 * UI Layout inflater
	 */
	private LayoutInflater layoutInflater;
	
	/**
	 * Specific UI for updating screen
	 */
	private PersonalGoalUpdateView updateView;
	
	/**
	 * Broadcast receiver dedicated to the registration to personal goal modification
	 */
	private BroadcastReceiver collaborationEventReceiver = new BroadcastReceiver() {
		
		// Only broadcasts whose action is CollaborationChildEvent.ACTION_NAME and that carry a
		// parcelled event are processed; anything else is ignored.
		@Override
		public void onReceive(Context context, Intent intent) {
			// test intent validity
			if (intent!=null && intent.getAction()!=null && intent.getAction().equals(CollaborationChildEvent.ACTION_NAME)) {
				// Get the extra from intent
				CollaborationChildEvent evt = intent.getExtras().getParcelable(IntentExtraUtils.COLLABORATION_CHILD_EVENT_EVT);								
				if (evt != null) {
					new PersonalGoalChangedHandler(context, evt).process();
				}
			}
		}

	};
	
	/**
	 * Reference provided by the owner activity menu to technically support 
	 * the update view options
	 */
	private Menu optionsMenu;
	
	/**
	 * Update view user option menu inflater
	 */
	private MenuInflater menuInflater;
	
	/**
	 * Added option menu behavior
	 */
	private OptionItemSelectionCallback optionCallback;
	
	
	/**
	 * Broadcast reciever that will process the events provided by other fragment 
	 * about the menu to add for fragment's particularies
	 */
	private BroadcastReceiver optionsMenuChangeReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent) {
			// Unlike the collaboration receiver, this assumes the intent has extras and a
			// parcelled event, so a bare broadcast with this action throws here.
			if (intent!=null && intent.getAction()!=null && intent.getAction().equals(OptionsMenuChangeEvent.ACTION_NAME))
			{
				// Get the extra from intent
				OptionsMenuChangeEvent evt = intent.getExtras().getParcelable("OPTIONSMENUCHANGEEVENT_DESCRIBE");								
				
				// Clearing drops both the menu items and the callback, so a stale callback never
				// handles items it did not add.
				if (evt.getClearOptionsMenu() != null && evt.getClearOptionsMenu()) {
					if (optionsMenu !=null) optionsMenu.clear();
					optionCallback = null;
				}
				
				// Add new menu item (reusable mechanism)
				Integer customOptionsMenuId = evt.getOptionsMenuId();
				// Inflation waits until onCreateOptionsMenu has supplied the inflater; events
				// arriving earlier add no items.
				if (customOptionsMenuId != null && menuInflater != null) {
					
					menuInflater.inflate(customOptionsMenuId, optionsMenu);
					
					// Add the logic perspective to complete and customize the common item selection behavior
					OptionsMenuChangeEvent.OptionsMenuCallbackType callbackType = evt.getCallbackType();
					if (callbackType != null) {
						// The callback is only replaced when the event names a type and a factory
						// exists for it; otherwise any earlier callback stays active.
						OptionsMenuCallbackFactory factory = OptionsMenuCallbackAbstractFactory.getInstance(callbackType, getActivity());
						if (factory != null) {
							optionCallback = factory.getInstance();
						}
					}
					
				}
			}
		}
	};
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			personalGoalProvider = (PersonalGoalProvider) activity;
			objective = personalGoalProvider.getObjective();
			
		} catch (ClassCastException e) {
			// A host that is not a PersonalGoalProvider only logs here; onCreateView then checks
			// the type again and renders nothing.
			Log.d(logTag, "IMPLEMENTATION PROBLEM because provider activity kind ("+activity.getClass().getName()+") is required !");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setHasOptionsMenu(true);
		
		// A saved objective overrides the provider's one, keeping updates received before a
		// configuration change.
		if (savedInstanceState != null) {
			PersonalGoal savedObjective = (PersonalGoal) savedInstanceState.getSerializable("objective");
			if (savedObjective != null)
				objective = savedObjective;
		}
		
		// Prepare to catch a personal goal changed event
		IntentFilter iFilter = new IntentFilter(CollaborationChildEvent.ACTION_NAME);
		// Both receivers are registered on the activity here and unregistered in onDestroy, so the
		// two calls must stay paired.
		registerAppReceiver(collaborationEventReceiver, iFilter);
		
		// Prepare to catch an options menu change event
		IntentFilter optionsFilter = new IntentFilter(OptionsMenuChangeEvent.ACTION_NAME);
		registerAppReceiver(optionsMenuChangeReceiver, optionsFilter);
	}
	
	/**
	 * Registers the receiver for broadcasts sent from within this application only
	 */
	private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		// From API 33 a runtime receiver must declare whether it is exported; NOT_EXPORTED limits
		// delivery to broadcasts from this application.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			getActivity().registerReceiver(receiver, filter);
		}
	}
	

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Kept so the options menu receiver can add or clear items after the menu has been
		// created.
		this.optionsMenu = menu;
		this.menuInflater = inflater;
		
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		this.layoutInflater = inflater;
		View view = null;
		// Without an objective or a provider host, null is returned and the fragment shows no
		// view.
		if (objective != null && PersonalGoalProvider.class.isAssignableFrom(getActivity().getClass())) {
			// The update view is built once and reused, so recreating the fragment's view rebinds
			// the same instance to the new layout.
			if (updateView==null) {
				this.personalGoalProvider = (PersonalGoalProvider)this.getActivity();
				PersonalGoalUpdateViewFactory pgUpdatefactory = new PersonalGoalUpdateViewFactory();
				this.updateView = pgUpdatefactory.create(getActivity(), personalGoalProvider);
			}			
			view = layoutInflater.inflate(this.updateView.viewResourceId(), container, false);
			this.updateView.initComponents(view);
			// Values can only be set after initComponents has bound the view's widgets.
			this.refreshValues();
		} else {
			Log.d(logTag, "IMPLEMENTATION PROBLEM : the personal objective must had been already read to serve the rendering, and the activity must implements PersonalGoalProvider !");
		}
		
		return view;

	}

	/**
	 * Based on the inner {@link PersonalGoal} 
	 * instance, set the screen's values accordingly
	 */
	private void refreshValues() {
		this.updateView.setValues();
	}
	
	@Override
	public void onDestroy() {
		// unregister common event receiver
		getActivity().unregisterReceiver(this.collaborationEventReceiver);
		getActivity().unregisterReceiver(this.optionsMenuChangeReceiver);
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		// A custom callback gets first refusal; only unhandled items fall back to the default
		// handling.
		if (this.optionCallback != null) {
			result = this.optionCallback.onOptionsItemSelected(item);
		}
		
		if (!result) {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stored under the key that onCreate reads back, so both must keep the same name.
		outState.putSerializable("objective", this.objective);
		super.onSaveInstanceState(outState);
	}

// INNER CLASSES
	
	/**
	 * Dedicated personal goal modification handler
	 */
	class PersonalGoalChangedHandler extends CollaborationChildEventHandler {

		/**
		 * Explicit constructor with required context & event to support the operation itself
		 */
		public PersonalGoalChangedHandler(Context ctx, CollaborationChildEvent evt) {
			super(ctx, evt);
		}

		@Override
		public void process() {
			try {
				PersonalGoal pg = (PersonalGoal) this.getEvent().getData();
				String pgTechnicalId = this.getEvent().getDataKey();
				
				// check id equality
				if (pg!=null) {
					boolean timeToReload = false;
					// The technical id is preferred; referential ids are only compared when either
					// technical id is missing.
					if (pgTechnicalId!=null && UpdateObjectiveFragment.this.personalGoalProvider.getGoalTechnicalId()!=null) {
						// here we are able to check the technical id equality
						timeToReload = pgTechnicalId.equals(UpdateObjectiveFragment.this.personalGoalProvider.getGoalTechnicalId());
					} else {
						// We apply referential id comparison because no technical id could be set
						if (pg.getReferentialId() != null && UpdateObjectiveFragment.this.objective.getReferentialId()!=null) {
							// Assumes the fragment already holds an objective; if none is set the
							// resulting exception is swallowed below and the event is ignored.
							timeToReload = pg.getReferentialId().equals(UpdateObjectiveFragment.this.objective.getReferentialId());
						}
					}
					
					if (timeToReload) {
						// Apply the update
						UpdateObjectiveFragment.this.objective = pg;
						UpdateObjectiveFragment.this.refreshValues();
					}
				}
			} catch (Exception e) {
				// NOT TO BE TAKEN INTO CONSIDERATION BECAUSE NOT BELONG TO CURRENT CHILD
			}
		}
		
	}
}
