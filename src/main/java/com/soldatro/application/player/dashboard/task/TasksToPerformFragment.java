/*
 * Shows the player's to-perform activities in a paged ListView that is fed by a loader. The
 * fragment acts as the loader's LoadingObserver, and the loader's start, stop and end-of-data
 * signals set the loading and hasMoreResults flags. A scroll listener reads those flags to request
 * the next page. Two broadcast receivers react to activity and task events: they either patch one
 * visible row in place or clear the adapter and restart the loader. Receivers are built in
 * onCreate, registered in onViewCreated and unregistered in onDestroy, and the adapter built in
 * onCreateView is attached in onActivityCreated.
 */
package com.soldatro.application.player.dashboard.task;

import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatro.application.player.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.core.event.GenericActivityToPerformEvent;
import com.soldatro.application.player.core.event.TaskChangeEvent;
import com.soldatro.application.player.dashboard.DashboardSection;
import com.soldatro.application.player.dashboard.task.adapter.TaskToPerformAdapter;
import com.soldatro.application.player.training.LoadingObserver;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.ToPerformActivityModel;

import java.util.List;

public class TasksToPerformFragment extends DashboardSection implements LoaderManager.LoaderCallbacks<List<ToPerformActivityModel>>, LoadingObserver {

  private ListView listView;
  /**
   * True while a page is being fetched. The scroll listener reads it so it never asks for another
   * page while one is still in flight.
   */
  private boolean loading = false;
  private boolean loaderInitialized = false;
  /**
   * Lets onDestroy unregister the receivers only after onViewCreated has registered them.
   */
  private boolean receiversRegistered = false;
  /**
   * Derived from the class name's hash, so every instance of this fragment uses the same id within
   * its loader manager.
   */
  private int loaderId = TasksToPerformFragment.class.getName().hashCode();
  private Typeface typeface;
  /**
   * lastVisibleIndex, totalItemCount and scrollState are written by the scroll listener and read
   * together when the list goes idle.
   */
  private int lastVisibleIndex;
  private int totalItemCount;
  private int scrollState;
  private TaskToPerformAdapter adapter;
  private TasksToPerformLoader loader;
  /**
   * Cleared by onNoMoreResult, which stops further paging. onLoaderReset sets it back.
   */
  private boolean hasMoreResults = true;
  private BroadcastReceiver genericActivityReceiver;
  private BroadcastReceiver taskChangeReceiver;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The adapter is created in onCreateView, which runs before this callback.
    listView.setAdapter(adapter);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    typeface = TypeFaceHelper.getHelveticaNeueStandard(getActivity());
    // The receivers are created here because onViewCreated registers them and needs them to exist.
    genericActivityReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Intents without extras or without the event entry are ignored.
        if (intent != null && intent.getExtras() != null && !intent.getExtras().isEmpty()) {
          GenericActivityToPerformEvent event = intent.getExtras().getParcelable("GENERICACTIVITY_DESCRIBE");
          if (event != null && event.getTechnicalIdentifier() != null) {
            // For an activity the adapter already holds, an UPDATED event patches that row in
            // place, any other action reloads the list, and a missing action is ignored. An event
            // about an activity not yet loaded always reloads.
            if (adapter.isPreloaded(event.getTechnicalIdentifier())) {
              if (event.getAction() != null) {
                if (event.getAction() == GenericActivityToPerformEvent.ActionPerformed.UPDATED) {
                  ToPerformActivityModel updatedActivity =
                      ServiceFactory.getActivityToPerformPersistenceService(getActivity()).findById(event.getTechnicalIdentifier());
                  // A result of -1 skips the view update.
                  int index = adapter.replace(updatedActivity);
                  if (index != -1) {
                    // getChildAt counts visible children, so the index is shifted by the first
                    // visible position.
                    View view = listView.getChildAt(index - listView.getFirstVisiblePosition());
                    if (view != null && GenericTaskToPerformLayout.class.isAssignableFrom(view.getClass())) {
                      ((GenericTaskToPerformLayout) view).setSubject(updatedActivity);
                    }
                  }
                }
                else {
                  adapter.clearAllData();
                  listView.invalidateViews();
                  // loading is set before the restart so the scroll listener does not force an
                  // extra load while the list is refetched.
                  loading = true;
                  getLoaderManager().restartLoader(loaderId, null, TasksToPerformFragment.this);
                }
              }
            }
            else {
              adapter.clearAllData();
              listView.invalidateViews();
              loading = true;
              getLoaderManager().restartLoader(loaderId, null, TasksToPerformFragment.this);
            }
          }
        }
      }
    };
    taskChangeReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
          if (intent.getExtras() != null) {
            TaskChangeEvent event = intent.getExtras().getParcelable("TASK_DESCRIBE");
            // Any task change that carries a status clears the rows and rebuilds the list from its
            // first page.
            if (event != null && event.getTaskStatus() != null) {
              adapter.clearAllData();
              listView.invalidateViews();
              loading = true;
              getLoaderManager().restartLoader(loaderId, null, TasksToPerformFragment.this);
            }
          }
        }
      }
    };
  }

  @Override
  public Loader<List<ToPerformActivityModel>> onCreateLoader(int id, Bundle args) {
    // The loader pages through the activities for the current user's referential id. It reports
    // back to this fragment through the LoadingObserver callbacks.
    loader = new TasksToPerformLoader(getActivity(), getCurrentUser().getIdentity().getReferentialId(), this);
    return loader;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View rootView = inflater.inflate(R.layout.fragment_tasks, container, false);
    listView = (ListView) rootView.findViewById(R.id.fragment_tasks_listview);
    // A new adapter comes with each view, and the reload in onViewCreated refills it when the view
    // is recreated.
    adapter = new TaskToPerformAdapter(getActivity(), this, getCurrentUser());
    TextView emptyMessageView = (TextView) rootView.findViewById(R.id.fragment_tasks_empty_message);
    emptyMessageView.setTypeface(typeface);
    listView.setOnScrollListener(new AbsListView.OnScrollListener() {

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int itemTotalCount) {
        // This is one past the last visible position, so a first visible item of 5 with 8 items
        // visible gives 13.
        lastVisibleIndex = firstVisibleItem + visibleItemCount;
        totalItemCount = itemTotalCount;
      }

      @Override
      public void onScrollStateChanged(AbsListView view, int newState) {
        scrollState = newState;
        // Paging is checked only when the scroll state changes, not on every scroll tick.
        loadMoreIfNeeded();
      }

      // Loads the next page once the list is idle and scrolled past half of its items
      private void loadMoreIfNeeded() {
        if (lastVisibleIndex > 0 && scrollState == SCROLL_STATE_IDLE) {
          if (hasMoreResults) {
            if (!loading) {
              // Half the loaded item count, rounded half up: 20 items give 10 and 15 give 8. With
              // 20 items, the next page is requested once lastVisibleIndex reaches 11.
              long pos = Math.round((double) totalItemCount * 0.5);
              if (lastVisibleIndex > pos) {
                loading = true;
                // forceLoad reuses the existing loader, which continues from its own offset
                // instead of starting over.
                getLoaderManager().getLoader(loaderId).forceLoad();
              }
            }
          }
        }
      }
    });
    listView.setEmptyView(rootView.findViewById(R.id.fragment_tasks_listview_empty));
    return rootView;
  }

  @Override
  public void onDestroy() {
    // The receivers were registered on the application context, so they are removed from it here.
    if (receiversRegistered && genericActivityReceiver != null) {
      getActivity().getApplicationContext().unregisterReceiver(genericActivityReceiver);
    }
    if (receiversRegistered && taskChangeReceiver != null) {
      getActivity().getApplicationContext().unregisterReceiver(taskChangeReceiver);
    }
    super.onDestroy();
  }

  @Override
  public void onLoadFinished(Loader<List<ToPerformActivityModel>> loader, List<ToPerformActivityModel> data) {
    // Each delivered page goes to the adapter, then loading is cleared so that scrolling may
    // request the next page.
    adapter.addAllData(data);
    onStopLoading();
  }

  @Override
  public void onLoaderReset(Loader<List<ToPerformActivityModel>> loader) {
    // On reset the paging state returns to its start: not loading, more results expected and no
    // rows.
    onStopLoading();
    hasMoreResults = true;
    adapter.clearAllData();
  }

  @Override
  public void onNoMoreResult() {
    hasMoreResults = false;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Only whether the loader was started is saved, and the rows themselves are reloaded.
    outState.putBoolean("loaderIsInitialized", loaderInitialized);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStartLoading() {
    loading = true;
  }

  @Override
  public void onStopLoading() {
    loading = false;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Both receivers listen on the application context for their event action names.
    IntentFilter filter = new IntentFilter(GenericActivityToPerformEvent.ACTION_NAME);
    getActivity().getApplicationContext().registerReceiver(genericActivityReceiver, filter);
    IntentFilter taskFilter = new IntentFilter(TaskChangeEvent.ACTION_NAME);
    getActivity().getApplicationContext().registerReceiver(taskChangeReceiver, taskFilter);
    receiversRegistered = true;
    // Restore the loader state
    if (savedInstanceState != null) {
      loaderInitialized = savedInstanceState.getBoolean("loaderIsInitialized", false);
    }
    // On first creation, initLoader starts the loader. After a restored state, the loader is
    // restarted instead, so the new, empty adapter is filled from the first page.
    if (!loaderInitialized) {
      LoaderManager manager = getLoaderManager();
      manager.initLoader(loaderId, null, this);
      loaderInitialized = true;
    }
    else {
      loading = true;
      getLoaderManager().restartLoader(loaderId, null, this);
    }
  }


}
