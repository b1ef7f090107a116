package com.soldatro.application.player.training.activity;

import android.content.AsyncTaskLoader;
import android.content.Context;

import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.training.LoadingObserver;
import com.soldatro.core.domain.model.GenericActivityModel;

import java.util.List;

/**
 * Loads the activities of an account page by page.
 */
public class ActivitiesLoader extends AsyncTaskLoader<List<GenericActivityModel>> {

    /**
     * Most recent page handed back, kept so a restart can redeliver it without reloading.
     */
    private List<GenericActivityModel> lastResult;
    private LoadingObserver observer;
    /**
     * offset only moves forward, by the size of each loaded page, so successive loads fetch
     * consecutive pages of 10.
     */
    private int pageSize = 10, offset = 0;
    private String referentialId;

    public ActivitiesLoader(Context context, String referentialId, LoadingObserver observer){
        super(context);
        this.referentialId = referentialId;
        this.observer = observer;
    }
    /**
     * Called on the main thread for a Loader when the Loader gets the result.
     * Keeps the new result and releases the old one.
     * If the Loader is started, deliverResult() is called in the superclass.
     */
    @Override
    public void deliverResult(List<GenericActivityModel> cursor) {
        // A reset loader releases the incoming list but still stores it as lastResult below.
        if (isReset()) {
            // An async query came in while the loader is stopped.  We
            // don't need the result.
            if (cursor != null) {
                onReleaseResources(cursor);
            }
        }
        // The previous result is swapped out before delivery and released only afterwards, so
        // listeners never see a released list.
        List<GenericActivityModel> old = lastResult;
        lastResult = cursor;

        if (isStarted()) {
            super.deliverResult(cursor);
        }

        // If the same list is delivered again, it is released here while still held as lastResult.
        if (old != null) {
            onReleaseResources(old);
        }
    }


    /**
     * Runs on a worker thread to load the next page of activities.
     * The offset is moved forward by the number of loaded activities.
     */
    @Override
    public List<GenericActivityModel> loadInBackground() {
        // The service result is used without a null check; a null list would throw when its size
        // is read.
        List<GenericActivityModel> activities = ServiceFactory.getTrainingActivityPersistenceService(getContext())
                .getActivitiesList(getContext(), pageSize, offset, this.referentialId);
        offset = offset + activities.size();
        return activities;
    }

    /**
     * Called when the Loader's execution is canceled.
     * Needs to release any resources held by the Loader.
     */
    @Override
    public void onCanceled(List<GenericActivityModel> cursor) {
        super.onCanceled(cursor);
        // The canceled result is released even though it may be the one still held in lastResult.
        onReleaseResources(cursor);
        if(this.observer!=null)
            this.observer.onStopLoading();
    }

    /**
     * Needs to be overrided by classes that extends this loader in order to release the allocated resources
     * for the in param list
     *
     * @param cursor
     */
    protected void onReleaseResources(List<GenericActivityModel> cursor) { }

    /**
     * Handles a request to reset the Loader.
     *
     * Stops the loader, then if we have a lastResult, call the onReleaseResources callback on it.
     */
    @Override
    protected void onReset() {
        super.onReset();
        // Cancels any running load and notifies the observer before the cached result is dropped.
        onStopLoading();
        if (this.lastResult != null) {
            onReleaseResources(this.lastResult);
            this.lastResult = null;
        }
    }

    /**
     * Handles a request to start the Loader.
     *
     * Delivers lastResult if it's not null.
     * If the content has changed or if there is no previous data, tell observer that we are starting to load and call forceLoad()
     */
    @Override
    protected void onStartLoading() {
        // A cached page is redelivered at once, and a new load runs only when content changed or
        // nothing is cached.
        if (this.lastResult != null) {
            deliverResult(this.lastResult);
        }
        if (takeContentChanged() || this.lastResult == null) {
            if(this.observer!=null)
                this.observer.onStartLoading();
            // Each forced load fetches the page after the current offset.
            forceLoad();
        }
    }

    /**
     * Handles a request to stop the Loader.
     * Cancels loading and notify observer that loading has stopped
     */
    @Override
    protected void onStopLoading() {
        // The observer is told loading stopped even when no load was running.
        cancelLoad();
        if(this.observer!=null)
            this.observer.onStopLoading();
    }
}
