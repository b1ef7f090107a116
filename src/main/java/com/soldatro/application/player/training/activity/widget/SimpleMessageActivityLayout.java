package com.soldatro.application.player.training.activity.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.soldatro.application.player.training.activity.GenericActivityLayout;
import com.soldatro.core.domain.model.GenericActivityModel;

/**
 * Activity layout accepting any kind of activity model.
 *
 * @see GenericActivityModel
 *
 */
public class SimpleMessageActivityLayout extends View implements GenericActivityLayout {

    /**
     * Kept separately from the View's own context so that setContext can replace it; it still
     * refuses null.
     */
    private  Context context;
    private GenericActivityModel subject;

    /**
     * Factory constructor using the compulsory parameters
     *
     * @param context the current context environment
     *
     * @throws IllegalArgumentException if the context parameter is null
     */
    public SimpleMessageActivityLayout(Context context) throws IllegalArgumentException {
        super(context);

        //Check context existence
        if ( context == null ) {
            throw new IllegalArgumentException("The context parameter must be defined !");
        }

        //Assign variables
        this.context = context;
    }

    /**
     * Accepts every model, including null, so it can serve as a catch-all layout.
     */
    @Override
    public boolean isSupported(GenericActivityModel subject) {
        return true;
    }

    /**
     * Left empty, so animations requested by the factory never apply to this view.
     */
    @Override
    public void setAnimation(Animation animation) {
    }

    public void setContext(Context context) throws IllegalArgumentException {

        if ( context == null ) {
            throw new IllegalArgumentException("Context parameter must be defined !");
        }
        this.context = context;
    }

    @Override
    public void setSubject(GenericActivityModel subject) throws IllegalArgumentException {

        // Null is rejected here even though isSupported accepts it.
        if ( subject == null ) {
            throw new IllegalArgumentException("The subject parameter must be defined !");
        }
        this.subject = subject;
    }

}
