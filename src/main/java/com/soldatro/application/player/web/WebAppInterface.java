package com.soldatro.application.player.web;

import android.content.Context;

/**
 * Holds a context handed in at construction; the class itself never reads it except through
 * getContext.
 */
public class WebAppInterface {
    Context context;

    /** Instantiate the interface and set the context */
    public WebAppInterface(Context c) {
        this.context = c;
    }

    /**
     * Gets the context
     *
     * @return the context
     */
    public Context getContext() {
        return context;
    }
}
