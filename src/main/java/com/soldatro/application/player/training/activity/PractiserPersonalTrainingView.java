/*
 * Shows the current user's training activities in a paged list and keeps that list current. An
 * ActivitiesLoader made in onCreateLoader fetches pages. This fragment is also its
 * LoadingObserver, so the loading and hasMoreResults flags follow the loader's progress. A scroll
 * listener reads those flags to ask for the next page once scrolling stops past half the list. One
 * broadcast receiver refreshes a changed activity in place or loads more for a new one. A second
 * receiver, and a background contract query run while the options menu is built, hide the coach
 * invitation and test workout actions.
 */
package com.soldatro.application.player.training.activity;

import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldebex.soldatro.core.technical.auth.FitStoreAccountManager;
import com.soldatro.application.player.AbstractCustomFragment;
import com.soldatro.application.player.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.core.event.AssistanceContractChangeEvent;
import com.soldatro.application.player.core.event.GenericActivityChangeEvent;
import com.soldatro.application.player.training.LoadingObserver;
import com.soldatro.application.player.training.activity.adapter.TrainingActivityAdapter;
import com.soldatro.application.player.utils.DialogFactory;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.GenericActivityModel;
import com.soldatro.core.domain.model.agreement.AcceptanceForRenewalStatus;
import com.soldatro.core.domain.model.agreement.AcceptanceInProgressStatus;
import com.soldatro.core.domain.model.agreement.CommitmentStatus;
import com.soldatro.core.domain.model.agreement.CommittedAgreement;
import com.soldatro.core.domain.model.agreement.DraftAgreement;
import com.soldatro.core.domain.model.agreement.LitigationAgreement;
import com.soldatro.core.technical.process.sync.SyncProcessHelper;

import java.util.Collection;
import java.util.List;
import java.util.Vector;

/**
 * Displays the training activities of the current practiser.
 */
public class PractiserPersonalTrainingView extends AbstractCustomFragment implements LoaderManager.LoaderCallbacks<List<GenericActivityModel>>, LoadingObserver {

    /**
     * Last scroll state reported to the scroll listener; paging is only considered when it is
     * idle.
     */
    private int scrollState;
    /**
     * Set in onScroll to the first visible position plus the visible count, so it is the position
     * just past the last visible row.
     */
    private int firstVisibleItem;
    /**
     * Item count from the latest onScroll call; half of it is the paging threshold.
     */
    private int totalItemCount;

    /**
     * The id of the activities loader<br/>
     */
    private int loaderId = 0;
    /**
     * This property is used to know if we should ever load more results or not<br/>
     * True if there are more activities to retrieve else false
     */
    private boolean hasMoreResults = true;
    /**
     * True while the loader is loading activities
     */
    private boolean loading = false;

    /**
     * True if the loader has been initialized else false
     */
    private boolean loaderInitialized = false;

    /**
     * True once the broadcast receivers have been registered
     */
    private boolean receiversRegistered = false;

    /**
     * The adapter to build the list of activities this fragment should display it<br/>
     */
    private TrainingActivityAdapter adapter;


    /**
     * List that will contains all activities
     */
    private ListView listView;

    /**
     * Both buttons are hidden, together with their menu items, by hideActionButtons.
     */
    private Button coachInvitationButton, testWorkoutButton;

    /**
     * The broadcast receiver that will be called when an activity has changed
     */
    private BroadcastReceiver genericActivityReceiver;

    /**
     * The options menu that contains the action bar button
     */
    private Menu optionsMenu;

    /**
     * The sync helper that will be used to sync data
     */
    private SyncProcessHelper syncHelper;

    /**
     * Shown in onCreateView and hidden in onLoadFinished, so it stays up until the first page
     * arrives.
     */
    private View loadingIndicator;

    /**
     * The activity loader
     */
    private ActivitiesLoader activitiesLoader;

    /**
     * Created in onCreate, which runs before onCreateView applies them to the buttons and empty
     * text.
     */
    private Typeface boldTypeface;
    private Typeface standardTypeface;

    /**
     * Hide action buttons when an assistance contract of the current user is changed
     */
    BroadcastReceiver assistanceContractReceiver = new BroadcastReceiver() {
        // Hides the actions only when the event's beneficiary is the current user; contract events
        // for other accounts are ignored.
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null && !intent.getExtras().isEmpty()) {
                AssistanceContractChangeEvent eventParam = intent.getExtras().getParcelable("ASSISTANCECONTRACT_DESCRIBE");
                if (eventParam.getBeneficiaryAccountReferentialID() != null
                        && getCurrentUser().getReferentialId().equals(eventParam.getBeneficiaryAccountReferentialID())) {
                    hideActionButtons();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Initialize sync helper
        FitStoreAccountManager storeAccountManager = FitStoreAccountManager.get();
        // The helper is bound to the local account and this provider authority; the refresh menu
        // action uses it to request a sync.
        syncHelper = new SyncProcessHelper(storeAccountManager.getLocalSoldaTroAccount(getActivity().getApplicationContext()), "com.soldatro.datasync.provider");
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment.
        setHasOptionsMenu(true);

        //Instantiate custom type face.
        boldTypeface = TypeFaceHelper.getHelveticaNeueBold(getActivity());
        standardTypeface = TypeFaceHelper.getHelveticaNeueStandard(getActivity());

        // Created here but registered in onViewCreated and unregistered in onDestroy.
        genericActivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && !intent.getExtras().isEmpty()) {
                    GenericActivityChangeEvent eventParam = intent.getExtras().getParcelable("GENERICACTIVITY_DESCRIBE");


                    // Events without a technical identifier cannot be matched to a row, so they
                    // are dropped.
                    if (eventParam.getTechnicalIdentifier() != null) {

                        // A known activity is refetched and swapped in place. An unknown one
                        // triggers another forceLoad, which fetches from the loader's current
                        // offset rather than from the start.
                        if (adapter.isPreloaded(eventParam.getTechnicalIdentifier())) {

                            //If it is an already known activity, then we simply want to replace the preloaded activity
                            GenericActivityModel newActivity = ServiceFactory.getTrainingActivityPersistenceService(getActivity())
                                    .findById(eventParam.getTechnicalIdentifier(), 0);

                            View visibleChild = null;
                            int newPosition = -1;
                            // replace returns the adapter position of the swapped activity, or -1
                            // when none matched, in which case nothing on screen is touched.
                            if ((newPosition = adapter.replace(newActivity)) != -1) {
                                // getChildAt takes an index among visible children, so the adapter
                                // position is offset by the first visible position.
                                visibleChild = listView.getChildAt(newPosition - listView.getFirstVisiblePosition());
                                // getChildAt returns null for an index outside the visible
                                // children, so an off-screen row only changes in the adapter's
                                // data. The class check guards the cast. For example, position 12
                                // with first visible position 9 gives child index 3.
                                if (visibleChild != null && GenericActivityLayout.class.isAssignableFrom(visibleChild.getClass())) {
                                    //Refresh the visible card with the new activity
                                    ((GenericActivityLayout) visibleChild).setSubject(newActivity);
                                }
                            }
                        } else {
                            //If it's a new activity
                            loading = true;
                            // loading is set first so the scroll listener does not start a second
                            // load meanwhile.
                            getLoaderManager().getLoader(loaderId).forceLoad();
                        }
                    }
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View mainView;
        mainView = inflater.inflate(R.layout.view_activity_training_fragment, container, false);

        // The privacy divider is hidden on this screen while the two privacy buttons still get the
        // bold typeface.
        mainView.findViewById(R.id.privacy_divider).setVisibility(View.GONE);

        ((Button) mainView.findViewById(R.id.privacy_coach_button)).setTypeface(boldTypeface);
        ((Button) mainView.findViewById(R.id.privacy_practiser_button)).setTypeface(boldTypeface);

        loadingIndicator = mainView.findViewById(R.id.loading_indicator);
        // Kept visible until the first page finishes loading.
        loadingIndicator.setVisibility(View.VISIBLE);

        // The empty view is shown by the ListView whenever the adapter reports no items.
        listView = (ListView) mainView.findViewById(R.id.contacts_list);
        listView.setEmptyView(mainView.findViewById(R.id.empty));
        // The adapter is attached to the list later, in onActivityCreated.
        adapter = new TrainingActivityAdapter(getActivity(), this, getCurrentUser());

        TextView emptyText = (TextView) mainView.findViewById(R.id.no_contact_activity);
        emptyText.setTypeface(standardTypeface);

        coachInvitationButton = (Button) mainView.findViewById(R.id.coach_invitation_button);
        coachInvitationButton.setTypeface(boldTypeface);
        coachInvitationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCoachInvitationDialog();
            }
        });

        testWorkoutButton = (Button) mainView.findViewById(R.id.test_workout_button);
        testWorkoutButton.setTypeface(boldTypeface);
        testWorkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTestWorkoutInterview();
            }
        });

        AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

            // Loads the next page only when several conditions all hold. The list must be
            // non-empty and idle, more results must exist, and no load may be running. The
            // position just past the last visible row must also be beyond half the item count.
            // With 20 items the threshold is 10, so a value of 11 loads. Because it is only called
            // on a scroll-state change, pages load when scrolling stops, not during a fling.
            private void loadMoreIfNeeded() {
                if (firstVisibleItem > 0 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && hasMoreResults && !loading && PractiserPersonalTrainingView.this.firstVisibleItem > (int) (totalItemCount * 0.5)) {
                    loading = true;
                    getLoaderManager().getLoader(loaderId).forceLoad();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItemParam, int visibleItemCountParam, int totalItemCountParam) {
                // Stores the position after the last visible row, not the first visible one.
                firstVisibleItem = firstVisibleItemParam + visibleItemCountParam;
                totalItemCount = totalItemCountParam;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollStateParam) {
                scrollState = scrollStateParam;
                loadMoreIfNeeded();
            }

        };
        listView.setOnScrollListener(onScrollListener);

        return mainView;
    }

    /**
     * Open the interview view for receive test workout
     */
    private void openTestWorkoutInterview() {
        Intent interviewIntent = IntentFactory.getInterviewForReceiveTestWorkoutViewIntent(getActivity(), getCurrentUser(), null, null);
        startActivity(interviewIntent);
    }

    /**
     * Open an alert dialog for the coach invitation
     */
    private void showCoachInvitationDialog() {
        DialogFactory.createCoachInvitationRequestDialog(getActivity(), getCurrentUser()).show();
    }

    /**
     * Receivers are registered on the application context, so onDestroy must unregister them from
     * that same context.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Register to generic activity updates
        IntentFilter intentFilter = new IntentFilter(GenericActivityChangeEvent.ACTION_NAME);
        getActivity().getApplicationContext().registerReceiver(genericActivityReceiver, intentFilter);

        //Register to assistance contract updates
        IntentFilter assistanceContractIntentFilter = new IntentFilter(AssistanceContractChangeEvent.ACTION_NAME);
        getActivity().getApplicationContext().registerReceiver(assistanceContractReceiver, assistanceContractIntentFilter);
        this.receiversRegistered = true;

        // After recreation the saved flag tells whether the loader was already set up.
        if (savedInstanceState != null) {
            //Restore from bundle instance state
            this.loaderInitialized = savedInstanceState.getBoolean("loaderIsInitialized", false);
        }

        // initLoader builds the loader through onCreateLoader the first time. restartLoader drops
        // the old loader and builds a new one through onCreateLoader, whose offset starts again at
        // zero, so the list reloads from the first page.
        if (!this.loaderInitialized) {
            //Init loader and fill the activity list
            getLoaderManager().initLoader(loaderId, null, this);
            this.loaderInitialized = true;
        } else {
            //Restart the loader, as we need to reload elements
            this.loading = true;
            getLoaderManager().restartLoader(loaderId, null, this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.training_label_title);
        getActivity().getActionBar().setIcon(android.R.color.transparent);
        // The list only gets its adapter here, after onCreateView created both the list and the
        // adapter.
        listView.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Persisted so a recreated fragment restarts the loader instead of initializing it again.
        outState.putBoolean("loaderIsInitialized", this.loaderInitialized);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so both calls are guarded by the flag.
        if (this.receiversRegistered && this.genericActivityReceiver != null) {
            getActivity().getApplicationContext().unregisterReceiver(this.genericActivityReceiver);
        }
        if (this.receiversRegistered) {
            getActivity().getApplicationContext().unregisterReceiver(this.assistanceContractReceiver);
        }
        super.onDestroy();
    }

    @Override
    public Loader<List<GenericActivityModel>> onCreateLoader(int id, Bundle args) {
        // The loader fetches by the referential id of the user's identity and reports its progress
        // to this fragment as its observer.
        this.activitiesLoader = new ActivitiesLoader(getActivity(), getCurrentUser().getIdentity().getReferentialId(), this);
        return this.activitiesLoader;
    }

    /**
     * data holds only the page just fetched, because loadInBackground returns only the newly
     * loaded activities.
     */
    @Override
    public void onLoadFinished(Loader<List<GenericActivityModel>> loader, List<GenericActivityModel> data) {
        // The indicator is hidden once the first page arrives.
        loadingIndicator.setVisibility(View.INVISIBLE);
        adapter.setData(data);
        // Calls this fragment's LoadingObserver method, which clears loading so scrolling can
        // request the next page.
        onStopLoading();
    }

    @Override
    public void onLoaderReset(Loader<List<GenericActivityModel>> loader) {
        // Resets the paging flags and empties the adapter when the loader's data is no longer
        // valid.
        onStopLoading();
        this.hasMoreResults = true;
        adapter.setData(null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);

        //Save menu
        optionsMenu = menu;

        //Make it on the background
        if (getCurrentUser() != null
                && getCurrentUser().getReferentialId() != null
                && !getCurrentUser().getReferentialId().equals("")) {

            // The contract lookup runs on a worker thread, and onPostExecute hides the actions
            // back on the main thread.
            new AsyncTask<String, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(String... params) {
                    String referentialId = params[0];
                    // A contract in any of these five statuses counts as existing for the lookup.
                    Collection<CommitmentStatus> criterias = new Vector<CommitmentStatus>();
                    criterias.add(new DraftAgreement());
                    criterias.add(new AcceptanceInProgressStatus());
                    criterias.add(new CommittedAgreement());
                    criterias.add(new AcceptanceForRenewalStatus());
                    criterias.add(new LitigationAgreement());
                    return ServiceFactory.getAssistanceContractPersistenceService(getActivity())
                            .isExistBeneficiaryAssistanceContract(referentialId, criterias);
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    if (result) {
                        hideActionButtons();
                    }
                }

            }.execute(getCurrentUser().getReferentialId());
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returning true marks the item as handled. The default branch returns false so other
        // handlers can process unknown items.
        switch (item.getItemId()) {
            // action with ID action_refresh was selected
            case R.id.action_refresh:
                syncHelper.requestSync();
                break;
            // action with ID action_settings was selected
            case R.id.action_settings:
                Toast.makeText(getActivity(), "open settings view", Toast.LENGTH_LONG).show();
                break;
            // action with ID action_about was selected
            case R.id.action_about:
                Toast.makeText(getActivity(), "open about view", Toast.LENGTH_LONG).show();
                break;
            // Action#1 : Display invitation dialogue
            case R.id.action_coach_invitation:
                showCoachInvitationDialog();
                break;
            //Action#2 : Open the interview view for receive test workout
            case R.id.action_test_workout:
                openTestWorkoutInterview();
                break;
            // Action#3 : Display features view
            case R.id.action_soldatro_features:
                //Open training features view
                startActivity(IntentFactory.getFeaturesIntent(getActivity(), getResources().getString(R.string.training_features_title)));
                break;
            default:
                return false;
        }

        return true;
    }

    /**
     * Called by the loader before it forces a load.
     */
    @Override
    public void onStartLoading() {
        loading = true;
    }

    /**
     * Called by the loader when it stops or is canceled, and by onLoadFinished and onLoaderReset
     * here.
     */
    @Override
    public void onStopLoading() {
        loading = false;
    }


    /**
     * Hide all action buttons (coach request and test workout)
     */
    private void hideActionButtons() {
        this.coachInvitationButton.setVisibility(View.GONE);
        this.testWorkoutButton.setVisibility(View.GONE);
        // The menu may lack either item, so each lookup is null-checked before hiding it.
        MenuItem menuCoachInvitationButton = optionsMenu.findItem(R.id.action_coach_invitation);
        if (menuCoachInvitationButton != null) {
            menuCoachInvitationButton.setVisible(false);
        }
        MenuItem menuTestWorkoutButton = optionsMenu.findItem(R.id.action_test_workout);
        if (menuTestWorkoutButton != null) {
            menuTestWorkoutButton.setVisible(false);
        }
    }

    /**
     * Once false, loadMoreIfNeeded stops requesting pages until onLoaderReset sets it back to
     * true.
     */
    @Override
    public void onNoMoreResult() {
        this.hasMoreResults = false;
    }
}
