/*
 * Shows a training session debriefing's measures in a grid whose height is set by hand after the
 * first layout. onAttach reads the debriefing from the host activity, which must implement
 * TrainingSessionDebriefingProvider. onCreateView builds a MeasuresArrayAdapter over it and
 * registers a global layout listener that, on its first call, sets the grid height from
 * GridButtonHelper.calculateGridViewHeight. As a TrainingSessionDebriefingObserver, onUpdate swaps
 * in a fresh adapter for each non-null debriefing, so onCreateView must already have created the
 * grid.
 */
package com.soldatro.application.player.training.debriefing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.TextView;

import com.soldatro.application.player.AbstractCustomFragment;
import com.soldatro.application.player.R;
import com.soldatro.application.player.TrainingSessionDebriefingProvider;
import com.soldatro.application.player.training.GridButtonHelper;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO;

/**
 * Shows the measures of a training session as a grid of aggregates.
 */
public class TrainingSessionDebriefingMeasuresFragment extends AbstractCustomFragment implements
        TrainingSessionDebriefingObserver {

    private static String logTag = TrainingSessionDebriefingMeasuresFragment.class.getName();

    private TrainingSessionDebriefingProvider provider;

    /**
     * Set in onAttach and replaced by onUpdate; while it is null, onCreateView builds no grid.
     */
    private TrainingSessionDebriefingDTO debriefing;

    /**
     * The font used by this screen.
     */
    private Typeface typeface;

    private MeasuresArrayAdapter adapter;

    private GridView gridView;

    /**
     * Guards the global layout listener so the grid height is measured and forced only once per view;
     * setting the layout params triggers another layout pass, which would call the listener again.
     */
    private boolean gridLayoutDone = false;

    // CONSTRUCTOR
    public TrainingSessionDebriefingMeasuresFragment() {
        super();
    }

    // LISTENERS
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        /* Reference the provider . */
        try {
            // The cast throws ClassCastException when the host does not implement the provider;
            // the exception is only logged, so provider and debriefing stay null and onCreateView
            // later skips the grid.
            provider = (TrainingSessionDebriefingProvider) activity;
            debriefing = provider.getDebriefing();
        } catch (ClassCastException e) {
            Log.d(logTag, "IMPLEMENTATION PROBLEM because provider activity kind (" + activity.getClass().getName()
                    + ") is required !");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Loaded once per fragment instance and reused for the title each time onCreateView runs.
        typeface = TypeFaceHelper.getHelveticaNeueBold(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Falls back to the activity's inflater service when no inflater is passed in.
        if (inflater == null) {
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_training_session_debriefing_measures, container, false);

        // With no debriefing the layout is still returned, but its title and grid are left unset
        // and only a log line is written.
        if (debriefing != null) {

            TextView title = (TextView) rootView.findViewById(R.id.title);

            title.setTypeface(typeface);

            gridView = (GridView) rootView.findViewById(R.id.summaryGridView);
            adapter = new MeasuresArrayAdapter(getActivity(), debriefing);
            gridView.setAdapter(adapter);

            // Reset for each newly created view, so the listener registered below sizes this new
            // grid once even if an earlier view was already sized.
            gridLayoutDone = false;
            ViewTreeObserver vto = gridView.getViewTreeObserver();

            // This listener will be called when the layout will be completed
            // The goal is to manually change the grid view height
            // depending of items layout
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    if (!gridLayoutDone) {
                        gridLayoutDone = true;
                        // Runs after layout, when the adapter's items and the grid can be
                        // measured, and replaces the grid's layout height with the computed value.
                        android.view.ViewGroup.LayoutParams params = gridView.getLayoutParams();
                        @SuppressWarnings("deprecation")
                        int height = GridButtonHelper.calculateGridViewHeight(adapter, gridView, getActivity());

                        params.height = height;
                        gridView.setLayoutParams(params);
                    }
                }
            });

        } else {
            Log.d(logTag,
                    "IMPLEMENTATION PROBLEM : the debriefing must had been already read to serve the rendering !");
        }

        return rootView;
    }

    @Override
    public void onUpdate(TrainingSessionDebriefingDTO model) {
        if (model != null) {
            debriefing = model;
            // A new adapter is built rather than updating the old one; the height is not measured
            // again, because gridLayoutDone is already true for this view.
            adapter = new MeasuresArrayAdapter(getActivity(), debriefing);
            gridView.setAdapter(adapter);
        }
    }
}
