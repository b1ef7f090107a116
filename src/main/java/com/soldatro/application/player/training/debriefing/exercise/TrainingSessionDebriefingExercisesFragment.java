/*
 * Shows the exercises of a training session debriefing as an expandable list, with one group row
 * per exercise and a single child per group that is a widget built from that exercise. The
 * debriefing is read from the host activity, as a TrainingSessionDebriefingProvider, when the
 * fragment attaches. onCreateView builds the list and its adapter, and onUpdate later swaps in a
 * new adapter for a fresh debriefing. The list is given a fixed height: a global layout listener
 * calls measureExpandableListHeight, which sums the heights of groups and children. The
 * heightMeasured flag is cleared on every expand or collapse, so the height is measured again
 * after each one rather than on every layout pass.
 */
package com.soldatro.application.player.training.debriefing.exercise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.soldatro.application.player.AbstractCustomFragment;
import com.soldatro.application.player.R;
import com.soldatro.application.player.TrainingSessionDebriefingProvider;
import com.soldatro.application.player.infrastructure.traceability.LogServiceWrapper;
import com.soldatro.application.player.training.GridButtonHelper;
import com.soldatro.application.player.training.debriefing.TrainingSessionDebriefingObserver;
import com.soldatro.application.player.utils.RenderingHelper;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO;
import com.soldatro.core.domain.model.training.ExerciseDTO;
import com.soldatro.infrastructure.traceability.ExceptionsAndWarningsLogStrategy;
import com.soldatro.infrastructure.traceability.UserActionsLogStrategy;

import java.util.List;
import java.util.Map;

/**
 * Fragment responsible for rendering the view for displaying attributes of Exercise objects.
 * This fragment can be triggered by activity that must implement the {@link TrainingSessionDebriefingProvider} interface.
 */
public class TrainingSessionDebriefingExercisesFragment extends AbstractCustomFragment implements TrainingSessionDebriefingObserver {

    /**
     * Inner static class for handling onScreen rendering of exercise stack
     * with more optimized way.
     *
     */
    static class GroupViewHolder {

        /**
         * Exercise name.
         */
        public TextView label;

        /**
         * Private, so only code inside the enclosing fragment class can create holders;
         * getGroupView does so once per inflated row.
         */
        private GroupViewHolder() {
        }
    }

    /**
     * Custom exercises stack adapter.
     *
     */
    public class ExercisesStackAdapter extends BaseExpandableListAdapter {

        /**
         * Array of treated Exercises.
         */
        private ExerciseDTO[] exercises;

        /**
         * Default constructor.
         *
         * @param exercisesList the kind of Exercise to adapt. Must be not null !
         */
        public ExercisesStackAdapter(List<ExerciseDTO> exercisesList) throws IllegalArgumentException {
            super();
            if (exercisesList == null) throw new IllegalArgumentException("The parameter must not be null !");
            // Copies the entries in iteration order into a fixed array, so group position i is the
            // i-th exercise; an empty list gives an adapter with zero groups.
            this.exercises = new ExerciseDTO[exercisesList.size()];
            int index = 0;
            for (ExerciseDTO currentExercise : exercisesList) {
                this.exercises[index] = currentExercise;
                index++;
            }
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // The one child of each group stands for the same exercise, so the child item is the
            // group's exercise.
            return this.getGroup(groupPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids combine both positions, e.g. group 2, child 0 gives 2000; since getChildrenCount
            // always returns 1, childPosition is 0 here.
            return groupPosition * 1000 + childPosition;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // The child content comes from ExerciseWidgetFactory, built with the fragment's
            // activity for this group's exercise; a new view is produced on each call and
            // convertView is not used.
            ExerciseDTO current = this.exercises[groupPosition];
            return new ExerciseWidgetFactory(TrainingSessionDebriefingExercisesFragment.this.getActivity()).getView(current);
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Every exercise has exactly one child, its attribute widget, which appears only while
            // the group is expanded.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return this.exercises[groupPosition];
        }

        @Override
        public int getGroupCount() {
            return this.exercises.length;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Group ids are positions scaled by 1000; they depend only on position, which stays
            // valid because the exercise array never changes within one adapter.
            return groupPosition * 1000;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ExerciseDTO current = this.exercises[groupPosition];
            GroupViewHolder holder = null;
            /* View pattern with optimized attribute gestion by holder. */
            if (convertView == null) {
                // On first use the row is inflated, the fragment's typeface is applied to the
                // label and the arrow, and the holder is stored in the tag; recycled rows take the
                // holder back from the tag instead of calling findViewById again.
                LayoutInflater infalInflater = (LayoutInflater) TrainingSessionDebriefingExercisesFragment.this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.exercise_debriefing_group_row, null);
                holder = new GroupViewHolder();
                holder.label = (TextView) convertView.findViewById(R.id.label);
                // Relies on typeface having been loaded in onCreate, which runs before any row is
                // built.
                holder.label.setTypeface(TrainingSessionDebriefingExercisesFragment.this.typeface);
                // The arrow is not kept in the holder, so its typeface is set only at inflation;
                // recycled rows keep the typeface they already have.
                TextView textViewArrow = (TextView) convertView.findViewById(R.id.group_arrow);
                textViewArrow.setTypeface(TrainingSessionDebriefingExercisesFragment.this.typeface);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            /* Exercise name with its first letter capitalized. */
            holder.label.setText(RenderingHelper.capitalizeFirstLetter(current.getLabel()));
            /* Background and label color reflect whether the group is expanded. */
            if (isExpanded) {
                convertView.setBackground(TrainingSessionDebriefingExercisesFragment.this.getResources().getDrawable(R.drawable.exercise_group_expanded_background));
                holder.label.setTextColor(TrainingSessionDebriefingExercisesFragment.this.getResources().getColor(R.color.exercise_group_expanded_text));
            } else {
                convertView.setBackground(TrainingSessionDebriefingExercisesFragment.this.getResources().getDrawable(R.drawable.exercise_group_collapsed_background));
                // The collapsed label takes a color state list rather than a single color, so its
                // color can follow the view's state.
                holder.label.setTextColor(TrainingSessionDebriefingExercisesFragment.this.getResources().getColorStateList(R.color.exercise_group_collapsed_text));
            }
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            // Ids come from positions only, and onCreateView and onUpdate build a new adapter
            // whenever the exercises change, so an id keeps meaning the same exercise for the life
            // of this adapter.
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children are not selectable, so touching a child widget does not select a list row.
            return false;
        }
    }

    /**
     * Instance of the activity provider for getting the debriefing to process.
     */
    private TrainingSessionDebriefingProvider provider;

    /**
     * TrainingSessionDebriefingDTO is the data retrieved from the debriefing provider.
     */
    private TrainingSessionDebriefingDTO debriefing;

    /**
     * Custom adapter for exercises rendering related stuff.
     */
    private ExercisesStackAdapter adapter;

    /**
     * Label style used for all panels.
     */
    private Typeface typeface;

    /**
     * Exercise list.
     */
    private ExpandableListView exercisesList;

    /**
     * Flag set once the list height has been measured.
     */
    private boolean heightMeasured = false;

    /**
     * Logging service.
     */
    private LogServiceWrapper logService;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast throws ClassCastException when the host activity does not implement the
            // provider interface. The debriefing is read right away, so the provider must already
            // hold it at attach time.
            this.provider = (TrainingSessionDebriefingProvider) activity;
            this.debriefing = this.provider.getDebriefing();
        } catch (ClassCastException cce) {
            // The failure is logged and not rethrown, so the fragment goes on with a null provider
            // and debriefing, which sends onCreateView into its fallback branch.
            if (cce.getMessage() != null) {
                ExceptionsAndWarningsLogStrategy logStrategy = new ExceptionsAndWarningsLogStrategy();
                Map<String, String> logEvents = logService.getBaseLogEvents(logStrategy);
                logEvents.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), "IMPLEMENTATION PROBLEM because provider activity kind (" + activity.getClass().getName() + ") is required !");
                logEvents.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
                logService.error(logStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), logEvents);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Both are loaded here, before onCreateView. The title and group rows use typeface, and
        // the fallback branch of onCreateView uses logService.
        this.typeface = TypeFaceHelper.getHelveticaNeueBold(this.getActivity());
        this.logService = LogServiceWrapper.getInstance(this.getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with attachToRoot false, so the container's layout params apply but the
        // fragment manager does the attaching.
        View myView = inflater.inflate(R.layout.fragment_training_session_debriefing_exercises, container, false);
        // Without a debriefing, the layout is returned with no list data, and the case is logged
        // at finer level.
        if (this.debriefing != null) {
            TextView title = (TextView) myView.findViewById(R.id.exercises_title);
            title.setTypeface(this.typeface);
            this.exercisesList = (ExpandableListView) myView.findViewById(android.R.id.list);
            // Groups come from the executed training's exercises, in their list order.
            this.adapter = new ExercisesStackAdapter(this.debriefing.getExecutedTraining().getExercises());
            this.exercisesList.setAdapter(this.adapter);
            /*
             * On fixe la hauteur de la liste (galère, mais pas le choix).
             */
            this.exercisesList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    // The listener runs on every layout pass of the tree. The flag limits resizing
                    // to the first pass after creation or after an expand or collapse, and the
                    // requestLayout issued by the resize is then skipped.
                    if (TrainingSessionDebriefingExercisesFragment.this.heightMeasured == false) {
                        measureExpandableListHeight(TrainingSessionDebriefingExercisesFragment.this.exercisesList);
                    }
                }
            });
            /*
             * Expanding or collapsing a group requires measuring the list height again.
             */
            this.exercisesList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                @Override
                public void onGroupExpand(int groupPosition) {
                    TrainingSessionDebriefingExercisesFragment.this.heightMeasured = false;
                }
            });
            this.exercisesList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

                @Override
                public void onGroupCollapse(int groupPosition) {
                    TrainingSessionDebriefingExercisesFragment.this.heightMeasured = false;
                }
            });
        } else {
            UserActionsLogStrategy logStrategy = new UserActionsLogStrategy();
            Map<String, String> logEvents = logService.getBaseLogEvents(logStrategy);
            logEvents.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(), "IMPLEMENTATION PROBLEM : the debriefing must had been already read to serve the rendering !");
            logService.finer(logStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), logEvents);
        }
        return myView;
    }
    
	@Override
	public void onUpdate(TrainingSessionDebriefingDTO debriefing) {
		// A null debriefing is ignored and the current list is kept. Otherwise the adapter is
		// rebuilt from the new exercises, which requires exercisesList to have been set by
		// onCreateView.
		if (debriefing != null){
			this.debriefing = debriefing;
			this.adapter = new ExercisesStackAdapter(this.debriefing.getExecutedTraining().getExercises());
			this.exercisesList.setAdapter(this.adapter);
		}
	}

    /**
     * Method responsible for resizing the exercises list so that all its entries are shown at full height.
     *
     * @param myList the list to resize with content to display.
     */
    private void measureExpandableListHeight(ExpandableListView myList) {
        // The flag is raised first, so the layout pass triggered by requestLayout at the end does
        // not run this method again.
        this.heightMeasured = true;
        /* Each group and each child of an expanded group is measured. */
        ExpandableListAdapter listAdapter = myList.getExpandableListAdapter();
        // The width spec carries the list's current width but in UNSPECIFIED mode, and the height
        // is unconstrained too, so rows measure at their natural size.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(myList.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View groupItem = null;
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            // The previous group view is passed back as convertView, so getGroupView reuses one
            // holder-backed row for every measurement instead of inflating one per group.
            groupItem = listAdapter.getGroupView(i, myList.isGroupExpanded(i), groupItem, myList);
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += groupItem.getMeasuredHeight();
            if (myList.isGroupExpanded(i)) {
                AbsListView childItem = null;
                for (int index = 0; index < listAdapter.getChildrenCount(i); index++) {
                    // The child widget is cast to AbsListView; each getChildView call builds a
                    // fresh widget just for this measurement.
                    childItem = (AbsListView) listAdapter.getChildView(i, index, false, childItem, myList);
                    childItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    /* Children use the grid buttons adapter, so the grid buttons helper computes their height. */
                    int gridHeightPixels = GridButtonHelper.calculateGridViewHeight((GenericGridButtonsArrayAdapter) childItem.getAdapter(), childItem, this.getActivity());
                    // One divider is counted below each expanded child.
                    if (myList.getDividerHeight() > 0) gridHeightPixels += myList.getDividerHeight();
                    totalHeight += gridHeightPixels;
                }
            }
        }
        ViewGroup.LayoutParams params = myList.getLayoutParams();
        // Dividers between groups: n groups leave n − 1 gaps, e.g. 4 groups with a 2 px divider
        // add 6 px.
        if (myList.getDividerHeight() > 0) totalHeight += myList.getDividerHeight() * (listAdapter.getGroupCount() - 1);
        // The summed height is set as a fixed layout height, so the list is sized to show every
        // row at full height.
        params.height = totalHeight;
        myList.setLayoutParams(params);
        myList.requestLayout();
    }
}
