package com.soldatro.application.player.dashboard.task;

import android.content.AsyncTaskLoader;
import android.content.Context;

import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.infrastructure.persistence.ActivityToPerformPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.TaskPersistenceService;
import com.soldatro.application.player.training.LoadingObserver;
import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.ToPerformActivityModel;

import java.util.List;

public class TasksToPerformLoader extends AsyncTaskLoader<List<ToPerformActivityModel>> {
  private int offset = 0;
  private boolean tasksAdded = false;
  /**
   * Each call to loadInBackground asks the persistence service for at most this many activities.
   */
  private int pageSize = 20;
  private LoadingObserver observer;
  private String referentialId;
  private ActivityToPerformPersistenceService activityPersistenceService;

  private TaskPersistenceService taskPersistenceService;

  private List<ToPerformActivityModel> cachedResult;

  public TasksToPerformLoader(Context context, String referentialId, LoadingObserver observer) {
    super(context);
    this.referentialId = referentialId;
    this.observer = observer;
    activityPersistenceService = ServiceFactory.getActivityToPerformPersistenceService(getContext());
    taskPersistenceService = ServiceFactory.getTaskPersistenceService(getContext());
  }

  @Override
  public void deliverResult(List<ToPerformActivityModel> data) {
    // A reset loader still stores and possibly delivers the data below, because there is no return
    // here.
    if (isReset()) {
      // An async query came in while the loader is reset.  We
      // don't need the result.
      if (data != null) {
        onReleaseResources(data);
      }
    }
    List<ToPerformActivityModel> oldData = cachedResult;
    // The cache lets onStartLoading redeliver the last page without querying again.
    cachedResult = data;

    if (isStarted()) {
      // If the Loader is currently started, we can immediately
      // deliver its results.
      super.deliverResult(data);
    }

    // At this point we can release the resources associated with
    // 'oldData' if needed; now that the new result is delivered we
    // know that it is no longer in use.
    if (oldData != null) {
      onReleaseResources(oldData);
    }
  }

  @Override
  public List<ToPerformActivityModel> loadInBackground() {
    // The returned list is appended to below, so the service must return a mutable list.
    List<ToPerformActivityModel> workouts = activityPersistenceService.getToDoList(getContext(), pageSize, offset, referentialId);
    int fetchedCount = workouts.size();
    // Task activities are added only to the first page, so the same task does not show up again.
    if (!tasksAdded) {
      List<Task> tasks = taskPersistenceService.findTasks(referentialId, Task.Status.TODO);
      tasksAdded = true;
      for (Task task : tasks) {
        if (task.getActivity() != null && ToPerformActivityModel.class.isAssignableFrom(task.getActivity().getClass())) {
          workouts.add((ToPerformActivityModel) task.getActivity());
        }
      }
    }
    // Only the stored activities count toward the offset, so the next page starts right after them.
    offset += fetchedCount;
    return workouts;
  }

  @Override
  public void onCanceled(List<ToPerformActivityModel> data) {
    super.onCanceled(data);
    onReleaseResources(data);
    if (observer != null) {
      observer.onStopLoading();
    }
  }

  protected void onReleaseResources(List<ToPerformActivityModel> data) {

  }

  @Override
  protected void onReset() {
    super.onReset();
    // Cancels any running load and clears the observer's loading flag before the cache is dropped.
    onStopLoading();
    if (cachedResult != null) {
      onReleaseResources(cachedResult);
      cachedResult = null;
    }
  }

  @Override
  protected void onStartLoading() {
    if (cachedResult != null) {
      deliverResult(cachedResult);
    }
    // Loads only when there is no cached page or the content changed; otherwise the cached page
    // above is enough.
    if (takeContentChanged() || cachedResult == null) {
      if (observer != null) {
        observer.onStartLoading();
      }
      forceLoad();
    }
  }

  @Override
  protected void onStopLoading() {
    // Stopping cancels the load in progress, so a page can be dropped when the fragment stops.
    cancelLoad();
    if (observer != null) {
      observer.onStopLoading();
    }
  }
}
