package com.soldatro.application.player.training.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.application.player.training.LoadingObserver;
import com.soldatro.application.player.training.activity.GenericActivityViewFactory;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.core.domain.model.GenericActivityModel;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.core.domain.model.training.TrainingActivityModel;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Extended {@link ArrayAdapter} capable of rendering the activity
 * and user training model.
 * Also keeps in memory every loaded activity model so that it can be
 * looked up or replaced later.
 *
 * @see GenericActivityViewFactory
 *
 */
public class TrainingActivityAdapter extends ArrayAdapter<GenericActivityModel> {

    /**
     * Tag key under which the model is stored on each rendered view
     */
    private static int modelTagKey =  "activityModel".hashCode();

    /**
     * Optional; when null, setData never signals that there is nothing more to load.
     */
    private LoadingObserver loadingObserver;

    //Factory
    private GenericActivityViewFactory viewFactory;

    //View parameter references
    private UserAccountDTO userAccount;
    /**
     * Mirrors every list passed to setData in arrival order, so its positions match the adapter
     * items as long as only setData adds items.
     */
    private List<GenericActivityModel> preloadedModels;

    //Last rendered position
    private int lastPosition = -1;

    /**
     * Default click listener opening the workout debriefing of a training activity
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        // Only TrainingActivityModel tags open the debriefing; any other model kind is ignored on
        // click.
        @Override
        public void onClick(View view) {

            Object objectRef = view.getTag(modelTagKey);
            // The instanceof test already rejects null, so the null check adds nothing to the
            // outcome.
            if ( objectRef != null && objectRef instanceof TrainingActivityModel ) {
                TrainingActivityModel trainingModel = (TrainingActivityModel)objectRef;
                TrainingActivityAdapter.this.getContext().
                        startActivity(IntentFactory.
                                getWorkoutDebriefingViewIntent(getContext(),
                                        TrainingActivityAdapter.this.userAccount,
                                        trainingModel.getTrainingSessionDebriefingID()));

            }
        }
    };

    /**
     * Constructor using mandatory parameters
     *
     * @param context current parent context
     * @param loadingObserver nullable loading observer. If defined, the No result event will be raised each time
     *                        the setData method receive an empty list.
     * @param userAccount current view user account
     * @throws  IllegalArgumentException if the context or userAccount parameter is null
     */
    public TrainingActivityAdapter(Context context,
                                   LoadingObserver loadingObserver,
                                   UserAccountDTO userAccount) throws IllegalArgumentException {
        // The row layout given here is not used for rendering, because getView always delegates to
        // the view factory.
        super(context, android.R.layout.simple_list_item_2);

        // Both checks run after super(), so a null context reaches the ArrayAdapter constructor
        // before this message can be thrown.
        if ( context == null ) throw new IllegalArgumentException("The context parameter must be defined !");
        if ( userAccount == null ) throw new IllegalArgumentException("The current view user account must be defined !");

        this.viewFactory = new GenericActivityViewFactory();
        this.loadingObserver = loadingObserver;
        this.userAccount = userAccount;

        //memory instance initialization
        this.preloadedModels = new LinkedList<GenericActivityModel>();
    }

    
    /**
     * Each row view gets the same click listener and carries its model as a tag, which is how the
     * listener finds the model that was clicked.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // The animation is chosen by comparing the position with lastPosition; scrolling back up
        // renders lower positions and passes -1, meaning no animation.
        GenericActivityModel abstractActivityModel = getItem(position);

        // The last argument is false only for position 0, so the factory can treat the first row
        // differently.
        view = this.viewFactory.getView(view,
                abstractActivityModel,
                //Animate only positions beyond the last rendered one
                (position > this.lastPosition) ? R.anim.activity_time_sheet_animation_slide_bottom : -1,
                getContext(),
                (position != 0));

        //Assign the model to the root view
        view.setTag(modelTagKey, abstractActivityModel);

        //Update the last position value
        this.lastPosition = position;

        //Disable widget focus
        view.setFocusable(false);
        // Without removing focusability, a focusable row would take the touch and the row click
        // listener would not fire.
        view.setFocusableInTouchMode(false);
        view.setOnClickListener(this.clickListener);

        return view;
    }

    /**
     * Tell whether the given {@link GenericActivityModel} instance
     * according to its id is already preload by this adapter.
     *
     * @param activityID the activity model id
     * @return true if already preloaded, false elsewhere
     */
    public boolean isPreloaded(Long activityID) {

        // Returns false for a null id, and models without an id never match.
        if ( activityID != null && this.preloadedModels != null ) {
            //Look for activityID matching object
            for ( GenericActivityModel knownActivity : this.preloadedModels ) {
                if ( knownActivity.getId() != null ) {
                    if ( knownActivity.getId().equals(activityID) ) {
                        return  true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Replace a preloaded {@link GenericActivityModel}.
     * After having replaced the old activity model, then, the method
     * return the position occupied by the {@link GenericActivityModel} into the adapter.
     *
     * @param activityModel the {@link GenericActivityModel} to replace
     *
     * @return the position into this adapter else -1 in case of failure
     */
    public int replace(GenericActivityModel activityModel) {

        // Returns -1 both for a null argument and when no preloaded model is equal to the
        // argument.
        int replaceActivityModelPosition = -1;
        int currentPosition = -1;

        if ( activityModel != null ) {
            GenericActivityModel oldActivityModel = null;
            // Matching uses equals(), so the model kind decides which fields count; the first
            // equal model wins.
            ListIterator<GenericActivityModel> preloadedActivitiesIterator = this.preloadedModels.listIterator();

            while ( preloadedActivitiesIterator.hasNext() ) {
                oldActivityModel = preloadedActivitiesIterator.next();
                currentPosition += 1;

                if ( oldActivityModel.equals(activityModel) ) {
                    break;
                }
                else {
                    // Cleared so that a loop ending without a match leaves oldActivityModel null
                    // and nothing is replaced.
                    oldActivityModel = null;
                }
            }

            if ( oldActivityModel != null ) {
                // The ArrayAdapter's item at this position is replaced too, so getView shows it.
                this.preloadedModels.set(currentPosition, activityModel);
                this.remove(this.getItem(currentPosition));
                this.insert(activityModel, currentPosition);
                replaceActivityModelPosition = currentPosition;
            }
        }

        return replaceActivityModelPosition;
    }

    /**
     * Add new objects into this adapter and keep them in memory.
     *
     * <p/>
     * When the given list is empty, the loading observer, if defined,
     * is told that there is no more result.
     *
     * <p/>
     * notifyDataSetChanged() is always issued.
     *
     * @param newObjects collection of new objects
     * @see ArrayAdapter#addAll(java.util.Collection)
     * @see ArrayAdapter#notifyDataSetChanged()
     */
    public void setData(List<GenericActivityModel> newObjects) {

        //Keep a copy for preload lookups
        if ( newObjects != null ) {
            // Items are appended, never cleared, so calling setData again with the same list
            // duplicates its entries in both lists.
            this.preloadedModels.addAll(newObjects);
            addAll(newObjects);

            //An empty collection means there is nothing more to load
            if ( newObjects.isEmpty() && this.loadingObserver != null ) {
                // An empty list is the end-of-data signal: nothing is appended and only the
                // observer is told.
                this.loadingObserver.onNoMoreResult();
            }
        }

        // Runs even for a null list.
        notifyDataSetChanged();
    }
}
