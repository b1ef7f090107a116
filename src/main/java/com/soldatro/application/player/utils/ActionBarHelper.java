/*
 * Turns an activity's action bar into one that shows an inflated custom title view in the thin
 * Helvetica Neue face, with home and up navigation enabled. It hands back that title TextView so
 * the caller can set its text.
 */
package com.soldatro.application.player.utils;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.soldatro.application.player.R;

/**
 * Use this class in order to customize the {@link ActionBar}.
 *
 */
public class ActionBarHelper {

    /**
     * Configures the {@link ActionBar}.
     * @param activity
     * @return A reference to the {@link TextView} integrated into the {@link ActionBar}
     * @throws IllegalArgumentException If activity is not defined.
     */
    @SuppressLint("InflateParams")
    public TextView configureActionBar(Activity activity) throws IllegalArgumentException{
        if(activity == null)
            throw new IllegalArgumentException("The activity parameter must be defined !");

        // Precondition: the activity must have an action bar, since every call below dereferences
        // this value directly.
        ActionBar actionBar = activity.getActionBar();

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent, and the SuppressLint on this method silences the
        // lint warning about that.
        View actionBarTitle = inflater.inflate(R.layout.action_bar_title, null);
        TextView textTitle = (TextView)actionBarTitle.findViewById(R.id.action_bar_title);
        Typeface neue = TypeFaceHelper.getHelveticaNeueThin(activity);
        textTitle.setTypeface(neue);

        actionBar.setCustomView(actionBarTitle);
        // The first argument is the set of options to turn on and the second is the mask of
        // options affected. Home-as-up, custom view and home end up on, while logo and the default
        // title, which are in the mask but not in the options, are turned off.
        actionBar.setDisplayOptions( ActionBar.DISPLAY_HOME_AS_UP |
                                                        ActionBar.DISPLAY_SHOW_CUSTOM |
                                                        ActionBar.DISPLAY_SHOW_HOME,
                                                        ActionBar.DISPLAY_USE_LOGO |
                                                        ActionBar.DISPLAY_SHOW_TITLE |
                                                        ActionBar.DISPLAY_HOME_AS_UP |
                                                        ActionBar.DISPLAY_SHOW_CUSTOM |
                                                        ActionBar.DISPLAY_SHOW_HOME);
        actionBar.setHomeButtonEnabled(true);

        return textTitle;
    }
}
