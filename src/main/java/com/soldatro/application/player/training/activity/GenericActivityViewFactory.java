/*
 * Picks and fills the card view for an activity model. getView keeps the caller's recycled view
 * when that view says it supports the model. Otherwise it builds a TrainingActivityLayout for a
 * TrainingActivityModel, or a SimpleMessageActivityLayout for any other model. In both cases it
 * passes the model to setSubject and may attach an animation. Each layout this factory creates is
 * also stored in the field for its kind, replacing the previous one.
 */
package com.soldatro.application.player.training.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.soldatro.application.player.training.activity.widget.SimpleMessageActivityLayout;
import com.soldatro.application.player.training.activity.widget.TrainingActivityLayout;
import com.soldatro.core.domain.model.GenericActivityModel;
import com.soldatro.core.domain.model.training.TrainingActivityModel;

/**
 * This class give the {@link GenericActivityLayout} based on a activity model instance.
 */
public class GenericActivityViewFactory {
    /**
     * Holds the most recent TrainingActivityLayout built by createTrainingActivityLayout; each
     * call overwrites it.
     */
    private TrainingActivityLayout trainingLayout;
    /**
     * Holds the most recent SimpleMessageActivityLayout built by createSimpleMessageLayout; each
     * call overwrites it.
     */
    private SimpleMessageActivityLayout simpleMessageLayout;

    /**
     * Both checks are repeated here although getView already makes them, so this helper also
     * rejects null input if called on its own.
     */
    private GenericActivityLayout getLayoutFor(GenericActivityModel subject, Context context) throws IllegalArgumentException {
        if (subject == null)
            throw new IllegalArgumentException("Subject parameter must be defined !");

        if (context == null)
            throw new IllegalArgumentException("Context parameter must be defined !");


        // Only TrainingActivityModel and its subclasses get the training card; every other model
        // falls through to the simple message card.
        if (subject instanceof TrainingActivityModel) {
            return createTrainingActivityLayout(context);
        }

        return createSimpleMessageLayout(context);
    }

    private TrainingActivityLayout createTrainingActivityLayout(Context context) throws IllegalArgumentException {
        trainingLayout = new TrainingActivityLayout(context);
        return trainingLayout;
    }

    private SimpleMessageActivityLayout createSimpleMessageLayout(Context context) throws IllegalArgumentException {
        simpleMessageLayout = new SimpleMessageActivityLayout(context);
        return simpleMessageLayout;
    }


    /**
     * Reuses currentView when it supports the subject; otherwise returns a new view.
     */
    public View getView(View currentView, GenericActivityModel subject, int animationId, Context context, boolean invalidate) throws IllegalArgumentException {
        if (subject == null)
            throw new IllegalArgumentException("Subject parameter must be defined !");

        if (context == null)
            throw new IllegalArgumentException("Context parameter must be defined !");

        GenericActivityLayout layout = null;

        // A non-null currentView must implement GenericActivityLayout, or the cast throws
        // ClassCastException before isSupported is ever asked.
        if (currentView != null) {
            layout = (GenericActivityLayout) currentView;

            //the layout is not based on the subject
            if (layout == null || !layout.isSupported(subject)) {
                // A new layout created here is filled and returned in place of currentView.
                layout = getLayoutFor(subject, context);
                currentView = (View) layout;
            }
        } else {
            // With no view to recycle, a layout is always created, so setSubject below runs on a
            // fresh card.
            layout = getLayoutFor(subject, context);
            currentView = (View) layout;
        }

        if (layout != null) {
            layout.setSubject(subject);
            // Passing -1 as animationId means no animation; any other value is loaded as an
            // animation resource id.
            if (animationId != -1)
                currentView.setAnimation(AnimationUtils.loadAnimation(context, animationId));
        }

        return currentView;
    }
}
