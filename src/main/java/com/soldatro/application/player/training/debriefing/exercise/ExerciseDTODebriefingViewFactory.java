package com.soldatro.application.player.training.debriefing.exercise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.GridView;

import com.soldatro.application.player.R;
import com.soldatro.application.player.infrastructure.traceability.LogServiceWrapper;
import com.soldatro.application.player.training.GridButtonHelper;
import com.soldatro.application.player.training.debriefing.exercise.adapter.ExerciseDTOAttributesArrayAdapter;
import com.soldatro.core.domain.model.training.ExerciseDTO;
import com.soldatro.infrastructure.traceability.ExceptionsAndWarningsLogStrategy;

import java.util.Map;

/**
 * In order to render a right model for a {@link ExerciseDTO} the factory uses the given presentation adapter
 * as the strategy to render a decision.
 */
public class ExerciseDTODebriefingViewFactory {

    /**
     * The context to have access to the locale ressources.
     */
    private Context context;

    /**
     * The exercise to render.
     */
    private ExerciseDTO exercise;

    /**
     * The strategy to render a decision.
     */
    private ExerciseDTOAttributesArrayAdapter adapter;

    /**
     * The view that contain for the panels to display on the debriefing activity.
     */
    private AbsListView view;

    /**
     * Makes sure the grid column count and height are set on the first layout only; changing the
     * params starts another layout, which would call the listener again.
     */
    private boolean layoutDone = false;

    /**
     * @param exercise to render
     * @param adapter the rendering strategy to retrieve the right view
     * @throws IllegalArgumentException occurs when one of the param is not defined.
     */
    public ExerciseDTODebriefingViewFactory(ExerciseDTO exercise, ExerciseDTOAttributesArrayAdapter adapter)
            throws IllegalArgumentException {

        super();

        // Exercise and adapter are both required, so the null checks later in create can only fail
        // if the fields change afterwards.
        if (exercise == null) {
            throw new IllegalArgumentException("The subject must de defined !");
        } else if (adapter == null) {
            throw new IllegalArgumentException("The adapter parameter must be defined !");
        } else {
            this.adapter = adapter;
            this.exercise = exercise;
        }
    }

    /**
     * @param context the current context access
     * @return the view with a decision rendered by our rendering strategy
     */
    @SuppressLint("InflateParams")
    public View create(Context context) {

        // With a null context nothing is built and the current value of view is returned, which is
        // null on the first call.
        if (context != null) {

            this.context = context;

            if (exercise != null) {
                LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Fall back to the default adapter so the rendering does not break.
                if (adapter == null) {
                    // A subject has always a layout and should provide basic decisions.
                    // The view may not have all the expected features...
                    adapter = new ExerciseDTOAttributesArrayAdapter(this.context, exercise);
                }

                // The layout depends of the adapter.
                view = (AbsListView) inflater.inflate(adapter.getPanelsContainerResourceId(), null);
                // The container layout comes from the adapter, so it may or may not be a GridView;
                // only a GridView gets its columns and height set below.
                view.setAdapter(adapter);

                ViewTreeObserver vto = view.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        if (!layoutDone) {
                            layoutDone = true;
                            if (view instanceof GridView) {
                                GridView gridView = (GridView) view;
                                // Columns are set before the height is measured, because the
                                // height depends on how many rows the items fill.
                                gridView.setNumColumns(ExerciseDTODebriefingViewFactory.this.context.getResources().getInteger(R.integer.debriefingGridViewNumbersOfColumns));
                                ViewGroup.LayoutParams params = gridView.getLayoutParams();
                                int height = GridButtonHelper.calculateGridViewHeight(adapter, gridView, ExerciseDTODebriefingViewFactory.this.context);
                                params.height = height;
                                gridView.setLayoutParams(params);
                            }
                        }
                    }
                });

            } else {

                /* Log the support issue. */
                ExceptionsAndWarningsLogStrategy logStrategy = new ExceptionsAndWarningsLogStrategy();
                // A missing exercise is sent to the error log service rather than thrown, and the
                // view stays null.
                LogServiceWrapper logWrapper = LogServiceWrapper.getInstance(this.context);
                Map<String, String> logEvents = logWrapper.getBaseLogEvents(logStrategy);
                logEvents.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(),
                        "IMPLEMENTATION PROBLEM : the exercise must had been already read to serve the rendering !");
                logEvents.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), getClass().getName());
                logWrapper.error(logStrategy, logWrapper.getBaseUniqueIdentifiers(), logWrapper.getBaseContextLog(),
                        logEvents);

            }

        }

        return view;
    }
}
