/*
 * Hosts the practiser's main screen: a navigation drawer lists three sub views with two rows of
 * buttons below them, and a details area shows the fragment of whichever item is chosen. When a
 * practicer is known, onCreate registers that practicer's sync account, builds the action bar and
 * sets up the drawer. onPostCreate then restores the saved selection, shows that sub view, opens
 * the drawer on a first start and requests one sync. Drawer rows, footer buttons and the open
 * method all go through switchSubView, which either starts an activity or swaps a fragment through
 * showSubView. The selection, the drawer flag and the sync flag are saved with the instance state,
 * so a re-created activity does not repeat those steps.
 */
package com.soldatro.application.player;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldebex.soldatro.core.technical.PreferencesHelper;
import com.aldebex.soldatro.core.technical.auth.FitStoreAccountManager;
import com.soldatro.application.player.core.adapter.ViewModelArrayAdapter;
import com.soldatro.application.player.core.adapter.ViewModelButtonArrayAdapter;
import com.soldatro.application.player.core.bo.ViewModel;
import com.soldatro.application.player.infrastructure.persistence.LocalDatabaseHelper;
import com.soldatro.application.player.infrastructure.traceability.LogServiceWrapper;
import com.soldatro.application.player.utils.ActionBarHelper;
import com.soldatro.application.player.utils.DialogFactory;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.application.player.utils.ViewModelFactory;
import com.soldatro.application.player.widget.CustomizedDialogWrapper;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.core.technical.process.sync.SyncProcessHelper;
import com.soldatro.infrastructure.persistence.LocalMediaCompositeDatabaseHelper;
import com.soldatro.infrastructure.traceability.ExceptionsAndWarningsLogStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.SyncPreferenceKeys;

/**
 * Serves as the CockpitService through getCurrentUser and open, and as a RedrawCapabilities target
 * through redraw.
 */
public class PractiserCockpitActivity extends SecureActivity implements CockpitService,RedrawCapabilities {


	/**
	 * Derived from String.hashCode of a fixed text, so it is the same int on every run.
	 */
	public static int ACTIVITY_CONTENT_TAG_NAME = "ActivityContentTagName".hashCode();
			
	/**
	 * Created in onCreate only when a practicer exists; onPostCreate uses it for the single
	 * initial sync request.
	 */
	private SyncProcessHelper synProcessTool;
	private DrawerLayout mDrawerLayout;
	private ListView drawerSpacesList;
	private ActionBarDrawerToggle mDrawerToggle;
	/**
	 * Built lazily by getSubViewModels; positions in this list are the drawer positions used as
	 * selection indexes.
	 */
	private List<ViewModel> subViews;
	/**
	 * Cached models of the first footer button row, built by getFooterLineModels(1); its click
	 * listener indexes this list by grid position.
	 */
	private List<ViewModel> menuLine1ButtonsView;
	/**
	 * Cached models of the second footer row; its click listener opens position 0 through this
	 * list, while position 1 triggers quitApplication instead.
	 */
	private List<ViewModel> menuLine2ButtonsView;
	/**
	 * Index of the sub view whose fragment is currently shown; -1 means none (yet, or a view that
	 * is not a drawer entry), so the next switchSubView always shows a fragment.
	 */
	private int subViewDisplayedSelection = -1;
	/**
	 * Drawer index of the last chosen sub view, 0 by default; a footer button opens its view with
	 * -1 and leaves this index unchanged.
	 */
	private int currentSubViewSelection = 0;
	private TextView actionBarTitle;
	/**
	 * Set by displayDrawer(true); once true, the drawer is no longer opened automatically, even
	 * after re-creation, because the flag is saved.
	 */
	private boolean drawerAlreadyShowed = false;
	/**
	 * Guards the single sync request in onPostCreate and is restored in onCreate, so a re-created
	 * activity does not request sync again.
	 */
	private boolean syncWasAlreadyPerformed = false;
	private LogServiceWrapper logger;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A value of 0 clears every system UI visibility flag, so the status and navigation bars
		// are shown normally.
		getWindow().getDecorView().setSystemUiVisibility(0);
		logger = LogServiceWrapper.getInstance(this);
		// The account, sync helper, action bar, content view and drawer are set up only inside
		// this branch.
		if (getPracticer() != null) {
			// Mise en place du mécanisme de synchro WS distant - base locale
		FitStoreAccountManager tmpAccountManager = FitStoreAccountManager.get();
		if (savedInstanceState != null)
			{
			// force use of restored data
			syncWasAlreadyPerformed = savedInstanceState.getBoolean("syncWasAlreadyPerformed",false);
			}
		/*
		 * Create the account used by the sync adapter for the current practicer.
         */
        Account mLocalSoldaTroAccount =
        tmpAccountManager.createAccount(getPracticer().getUsername(),
        getPracticer().getAccountPassword(),
        PractiserCockpitActivity.this);
        /*
         * Make sure that the sync adapter is enabled. Otherwise, requestSync() won't
		 * do anything.
		 */
        ContentResolver.setIsSyncable(mLocalSoldaTroAccount, tmpAccountManager.getAccountAuthority(),1);
        /*
        * Turn on automatic syncing
        */
		ContentResolver.setSyncAutomatically(mLocalSoldaTroAccount,tmpAccountManager.getAccountAuthority(),true);
		/*
        * Register periodic storageSync
        */
		ContentResolver.addPeriodicSync(mLocalSoldaTroAccount,
				tmpAccountManager.getAccountAuthority(),
				Bundle.EMPTY,
				tmpAccountManager.getPeriodicSyncInterval());
		// The helper is bound to the account returned by getLocalSoldaTroAccount, not the
		// mLocalSoldaTroAccount variable created above.
		synProcessTool = new SyncProcessHelper(tmpAccountManager.getLocalSoldaTroAccount(getApplicationContext()), "com.soldatro.datasync.provider");
			// The action bar is configured before the content view is set, and initDrawer must
			// follow setContentView because it looks up left_drawer and drawer_layout in that
			// layout.
			initActionBar();
			setContentView(R.layout.activity_practiser_cockpit);
			initDrawer();
			}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (savedInstanceState != null)
			{
			// Restored here rather than in onCreate; both values default when the bundle lacks
			// them, which means sub view 0 and a drawer not yet shown.
			currentSubViewSelection = savedInstanceState.getInt("currentSubViewSelection", 0);
			drawerAlreadyShowed = savedInstanceState.getBoolean("drawerAlreadyShowed", false);
			}
		// syncState aligns the toggle icon with the drawer's open or closed state once the
		// restored state is in place.
		if (mDrawerToggle!= null)
			mDrawerToggle.syncState();
		// Shows the restored or default sub view. subViewDisplayedSelection is not saved and
		// starts at -1, so after a re-creation the fragment is put in place again.
		switchSubView(currentSubViewSelection, null, null);
		// switchSubView has just closed the drawer, so on a first start this reopens it once;
		// displayDrawer(true) sets the flag that skips this step later.
		if (!drawerAlreadyShowed)
			displayDrawer(true);
		// Runs at most once per activity, re-creations included, because the flag travels in the
		// saved state.
		if (!syncWasAlreadyPerformed) {
			synProcessTool.requestSync();
			syncWasAlreadyPerformed = true;
		}
		/* Contextual help displaying */
		final SharedPreferences sharedPreferences = getSharedPreferences(SyncPreferenceKeys.PREFERENCES_NAME, MODE_PRIVATE);
		// Until the features-presented preference is true, the features screen is started on every
		// onPostCreate; this activity does not set that preference.
		if (!sharedPreferences.getBoolean(PreferencesHelper.featurePresentedPreferenceName(this), false)) {
			this.startActivity(IntentFactory.getFeaturesIntent(this,getResources().getString(R.string.app_title)));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// These three values are the only state carried across re-creation; the view model lists
		// are rebuilt on demand.
		outState.putInt("currentSubViewSelection", currentSubViewSelection);
		outState.putBoolean("drawerAlreadyShowed", drawerAlreadyShowed);
		outState.putBoolean("syncWasAlreadyPerformed", syncWasAlreadyPerformed);
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	      // The toggle consumes taps on the action bar home icon to open or close the drawer; any
	      // other item goes to the superclass.
	      if (mDrawerToggle.onOptionsItemSelected(item))
	        {
	    	  return true;
	        }
	      return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Drops one reference on the writable database of the shared local database helper.
		LocalDatabaseHelper localDatabase = LocalDatabaseHelper.getInstance(this);
		localDatabase.getWritableDatabase().releaseReference();
		LocalMediaCompositeDatabaseHelper.getInstance(this,getApplicationInfo().loadLabel(getPackageManager()).toString());
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	    // Pass any configuration change to the drawer toggles
		if (mDrawerToggle!= null)
			mDrawerToggle.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void redraw() {
		// The custom action bar view is invalidated only in landscape, and the drawer list only
		// while the drawer is open.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			getActionBar().getCustomView().invalidate();
	    if (mDrawerLayout.isDrawerOpen(drawerSpacesList))
	    	this.drawerSpacesList.invalidate();
	}

	@Override
	public UserAccountDTO getCurrentUser() {
		// Returns the practicer from the secured base activity; when this is null, onCreate
		// skipped all setup.
		return getPracticer();
	}
	
	/**
	 * Opening also marks the drawer as shown, which stops onPostCreate from opening it again;
	 * closing leaves the flag unchanged.
	 */
	private void displayDrawer(boolean _showIt)
		{
		if (_showIt)
			{
			drawerAlreadyShowed = true;
			mDrawerLayout.openDrawer(drawerSpacesList);
			}
		else
			mDrawerLayout.closeDrawer(drawerSpacesList);
		}

	@Override
	public void setTitle(CharSequence title) {
		// Sends titles to the custom action bar text view stored by initActionBar, so
		// initActionBar must have run before any title is set.
		this.actionBarTitle.setText(title);
	}

	@Override
	public void setTitle(int titleId) {
		this.actionBarTitle.setText(titleId);
	}
	
	/**
	 * The drawer with menu items click listener.
	 */
	class DrawerItemClickListener implements ListView.OnItemClickListener {
	    @Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The row position is used as the index into getSubViewModels, and the clicked row is
			// passed so it can be marked selected.
			switchSubView(position, null, view);
	    }
	}
	
	private List<ViewModel> getSubViewModels()
		{
		// Built once and cached; this order fixes drawer positions 0, 1 and 2, which
		// currentSubViewSelection and open rely on.
		if (subViews == null)
			{
			subViews = new ArrayList<ViewModel>();
			subViews.add(ViewModelFactory.getPractiserDashboardViewModel(this,getPracticer(),R.string.cockpit_dashboard_title));
			subViews.add(ViewModelFactory.getPractiserMotivationsViewModel(this,getPracticer(),R.string.cockpit_motivations_title));
			subViews.add(ViewModelFactory.getPractiserPersonalTrainingViewModel(this,getPracticer(),R.string.cockpit_personal_training_title));
			}
		return subViews;
		}

	private List<ViewModel> getFooterLineModels(int _menuLine)
		{
		List<ViewModel> resultList = null;
		if (_menuLine == 1)
			{
			if (menuLine1ButtonsView == null)
				{
				menuLine1ButtonsView = new ArrayList<ViewModel>();
				menuLine1ButtonsView.add(ViewModelFactory.getPreferencesViewModel(this,getPracticer(),R.string.cockpit_preferences_title));
				menuLine1ButtonsView.add(ViewModelFactory.getStoreViewModel(this,getPracticer(),R.string.cockpit_store_title));
				}
			resultList = menuLine1ButtonsView;
			}
		else if (_menuLine == 2)
			{
			if (menuLine2ButtonsView == null)
				{
				menuLine2ButtonsView = new ArrayList<ViewModel>();
				menuLine2ButtonsView.add(ViewModelFactory.getFeaturesPriorizationViewModel(this,getPracticer(),R.string.cockpit_features_priorization_title));
				menuLine2ButtonsView.add(ViewModelFactory.getQuitButtonViewModel(this));
				}
			resultList = menuLine2ButtonsView;
			}
		else
			resultList = new ArrayList<ViewModel>();
		return resultList;
		}
	
	/**
	 * Sets up the navigation drawer, its sub views list and its footer buttons.
	 */
	@SuppressLint("InflateParams")
	private void initDrawer()
		{
		drawerSpacesList = (ListView) findViewById(R.id.left_drawer);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		/* first line of buttons */
		GridView headerView = (GridView)inflater.inflate(R.layout.cockpit_drawer_buttons_row,null);
		headerView.setAdapter(new ViewModelButtonArrayAdapter(this, getFooterLineModels(1)));
		headerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                // Both buttons of this row open their model with -1, so the drawer selection is
                // kept and no drawer index counts as displayed.
                switch (position) {
					case 0:
						switchSubView(-1,menuLine1ButtonsView.get(position),null);
						break;
					case 1:
						switchSubView(-1,menuLine1ButtonsView.get(position),null);
						break;
                    default:
                        break;
                }
             }
		});
		/* second line of buttons */
		GridView footerView = (GridView)inflater.inflate(R.layout.cockpit_drawer_buttons_row,null);
		footerView.setAdapter(new ViewModelButtonArrayAdapter(this, getFooterLineModels(2)));
		footerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                switch (position) {
					case 0:
						switchSubView(-1,menuLine2ButtonsView.get(position),null);
						break;
					case 1:
						// Position 1 of the second row is the quit model; it is not opened but
						// brings up the exit dialog.
						quitApplication();
						break;
                    default:
                        break;
                }
             }
		});
		// The footers are added before setAdapter, because older ListView versions reject
		// addFooterView once an adapter is set.
		drawerSpacesList.addFooterView(headerView);
		drawerSpacesList.addFooterView(footerView);
		drawerSpacesList.setAdapter(new ViewModelArrayAdapter(this, getSubViewModels()));
		drawerSpacesList.setOnItemClickListener(new DrawerItemClickListener());
		mDrawerToggle = new ActionBarDrawerToggle(this,
												  mDrawerLayout,
												  R.drawable.ic_drawer,
												  R.string.app_drawer_visible, /* "open drawer" description */
												  R.string.app_drawer_hidden) { /* "close drawer" description */
		            @Override
					public void onDrawerClosed(View drawerView) {
		            }

		            @Override
					public void onDrawerOpened(View drawerView) {
		            	// Keeps the opened list drawn above the details area.
		            	drawerSpacesList.bringToFront();
		            }
		            
		            @Override
					public void onDrawerSlide(View drawerView, float slideOffset)
		            	{
		            	super.onDrawerSlide(drawerView, slideOffset);
		            	}
		            
		            @Override
		            public void onDrawerStateChanged(int newState)
		            	{
		            	super.onDrawerStateChanged(newState);
		            	}
		        };
		// Making the toggle the drawer's listener is what runs the callbacks overridden above.
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		}
	
	/**
	 * Configures the custom action bar and keeps its title view.
	 */
	private void initActionBar()
		{
		ActionBarHelper ah = new ActionBarHelper();
		// configureActionBar returns the title text view that both setTitle overrides write into.
		actionBarTitle = ah.configureActionBar(this);
		}

	@Override
	public void finish() {
		super.finish();
		// overridePendingTransition takes effect when called right after finish, so the exit uses
		// a fade instead of the default animation.
		this.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	}

	/**
	 * Asks whether automatic authentication is allowed, then leaves the application.
	 */
	private void quitApplication()
		{		
		// Both answers store the authenticated-status preference, true to allow automatic login
		// and false otherwise, then show the exit toast and finish this activity.
		CustomizedDialogWrapper infoDialog = DialogFactory.getAutomaticAuthenticationRequestDialog(this,
			// autologin requested
     		new Runnable() {
				 @Override
				public void run() {
					final SharedPreferences preferences = getSharedPreferences(SyncPreferenceKeys.PREFERENCES_NAME, MODE_PRIVATE);
					final SharedPreferences.Editor editor = preferences.edit();
					editor.putBoolean(PreferencesHelper.IS_AUTHENTICATED_STATUS_PREFERENCE_NAME, true);
					// apply writes to disk in the background, so finish does not wait for the
					// preference write.
					editor.apply();
					showApplicationExitMessage();
					finish();
	            } 
	        }, 
	        // autologin not authorized
       		new Runnable() {
				 @Override
				public void run() {
					final SharedPreferences preferences = getSharedPreferences(SyncPreferenceKeys.PREFERENCES_NAME, MODE_PRIVATE);
					final SharedPreferences.Editor editor = preferences.edit();
					editor.putBoolean(PreferencesHelper.IS_AUTHENTICATED_STATUS_PREFERENCE_NAME, false);
					editor.apply();
					showApplicationExitMessage();
					finish();
	            } 
	        }
	       );
		// The dialog cannot be cancelled, so the user must choose one of the two answers.
		infoDialog.setCancelable(false);
		infoDialog.show();
		}
	
	private void showApplicationExitMessage()
		{
		// The exit text is shown briefly, centred on the screen.
		final Toast toast = Toast.makeText(this, PractiserCockpitActivity.this.getString(R.string.exit_application_text), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
		}
	
	/**
	 * Replaces the details area with the fragment described by the given view model.
	 */
	private void showSubView(final ViewModel _aView)
		throws IllegalArgumentException
		{
		// switchSubView never passes null, because it falls back to the current sub view model.
		if (_aView == null)
			throw new IllegalArgumentException("Parameter must be defined !");
		try
			{
			final FragmentTransaction ft = getFragmentManager().beginTransaction();			
			// The fragment is created by name from the model's view class and receives the model's
			// extras as its arguments.
			final Fragment login = Fragment.instantiate(this,_aView.getViewClass().getName());
			login.setArguments(_aView.getExtras());
			/*
			 * Ajout d'un écouteur de rafraichissement de la mise en page, de sorte
			 * à permettre notamment une mise à jour de la charte graphique des ressources graphiques
			 * le nécessitant.
			 */
			findViewById(R.id.details).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
	            @SuppressWarnings("deprecation")
				@Override
				public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
	            	if (FragmentCapabilities.class.isInstance(login))
	            		((FragmentCapabilities) login).notifyMainLayoutChanged();
	            	// Because the listener removes itself after its first call, each showSubView
	            	// call notifies only its own fragment, and only once.
	            	findViewById(R.id.details).removeOnLayoutChangeListener(this);
	            }
			});
			// Replaces any fragment in the details area, tagging the new one with its class name.
			ft.replace(R.id.details,login,login.getClass().getName());
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			ft.commit();
			}
		catch (final Exception exception)
			{
			// A failure is logged only when the exception has a message; that message fills the
			// stack field next to this class name, and the exception is not rethrown.
			if (exception.getMessage() != null)
				{
				// trace
				ExceptionsAndWarningsLogStrategy log = new ExceptionsAndWarningsLogStrategy();
				Map<String,String> event = logger.getBaseLogEvents(log);
				event.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(),exception.getMessage());
				event.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(),getClass().getName());
				logger.error(log,
					logger.getBaseUniqueIdentifiers(),
					logger.getBaseContextLog(),
					event);
				}
			}
		}

	/**
	 * _position -1 means keep the current selection. A null _viewModel means use the sub view at
	 * the current selection. A model with a start intent launches an activity; otherwise its
	 * fragment is shown, for a drawer entry only when it differs from the one already displayed.
	 */
	private void switchSubView(int _position, ViewModel _viewModel, View _view)
		{
		// Example: with entry 0 displayed, clicking drawer entry 2, whose model has no intent,
		// sets the selection to 2, shows its fragment because 2 differs from 0, and records 2 as
		// displayed. Clicking entry 2 again then only closes the drawer.
		if ( _position != -1)
			currentSubViewSelection = _position;
		if (_viewModel == null)
			_viewModel = getSubViewModels().get(currentSubViewSelection);
		if (_viewModel.getViewStartIntent() == null)
			{
			if (_view != null)
				_view.setSelected(true);
			// A model opened with -1 is not a drawer entry: it is shown, and no drawer index is
			// displayed any more.
			if (_position == -1)
				{
				subViewDisplayedSelection = -1;
				showSubView(_viewModel);
				}
			else if (subViewDisplayedSelection != currentSubViewSelection)
				{
				subViewDisplayedSelection = currentSubViewSelection;
				showSubView(_viewModel);
				}
			}
		else
			{
			if (_view != null)
				{
				// The tapped row is unselected and the row of the still-displayed fragment is
				// selected again, because the activity opens on top of it rather than replacing
				// it.
				_view.setSelected(false);
				if (subViewDisplayedSelection != -1)
					drawerSpacesList.getChildAt(subViewDisplayedSelection).setSelected(true);
				}
			// With CLEAR_TOP, if the target activity is already in the task, the activities above
			// it are closed rather than a new instance stacking on them.
			_viewModel.getViewStartIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(_viewModel.getViewStartIntent());
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			}
		// Every path ends with the drawer closed.
		displayDrawer(false);
		}

	
	@Override
	public void open(ViewModel _view)
		{
		if (_view != null)
			{
			// Searches for the drawer entry matching the model: by view class name, ignoring case,
			// when both models have a view class; otherwise by the class names of the two start
			// intents.
			int subViewsLength = getSubViewModels().size();
			int i = -1;
			for (i = 0 ; i < subViewsLength ; i++)
				{
				ViewModel vm = getSubViewModels().get(i);
				final Class<?> vmViewClass = vm.getViewClass();
				final Intent vmViewStartIntent = vm.getViewStartIntent();
				if ((_view.getViewClass() != null) &&
					(vmViewClass != null))
					{
					if (_view.getViewClass().getName().equalsIgnoreCase(vmViewClass.getName()))
						break;
					}
				else if ((_view.getViewStartIntent() != null) &&
						 (vmViewStartIntent != null) &&
						 (_view.getViewStartIntent().getClass() != null) &&
						 (vmViewStartIntent.getClass() != null))
					{
					if (_view.getViewStartIntent().getClass().getName().equalsIgnoreCase(vmViewStartIntent.getClass().getName()))
						break;
					}
				}
			// no matching sub view
			if (i == subViewsLength)
				i = -1;
			// A matching row is selected and opened with its index, so it becomes the current
			// selection. Without a match, for example when the loop ends at i = 3 with three sub
			// views, i becomes -1 and the model opens as a non-drawer view.
			if (i!= -1)
				this.drawerSpacesList.setSelection(i);
			switchSubView(i,_view,null);
			}
		else
			{
			// trace
			ExceptionsAndWarningsLogStrategy log = new ExceptionsAndWarningsLogStrategy();
			// A null model is only logged, and nothing is opened.
			Map<String,String> event = logger.getBaseLogEvents(log);
			event.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(),"The aView parameter must be defined to open it !");
			event.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(),getClass().getName());
			logger.error(log,
				logger.getBaseUniqueIdentifiers(),
				logger.getBaseContextLog(),
				event);
			}
		}

}
