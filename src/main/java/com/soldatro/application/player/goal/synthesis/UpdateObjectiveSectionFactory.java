/*
 * Defines the factory each update-screen section supplies: newInstance builds that section's pager
 * page from the activity, inflater, pager and goal provider, and refreshOptionsMenu updates the
 * menu when the section becomes current.
 */
package com.soldatro.application.player.goal.synthesis;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldatro.application.player.PersonalGoalProvider;

public abstract class UpdateObjectiveSectionFactory {
	public abstract View newInstance(Activity context, LayoutInflater layoutInflater, ViewGroup viewPager, PersonalGoalProvider goalManager) throws IllegalArgumentException;
	public abstract void refreshOptionsMenu(Context ctx) throws IllegalArgumentException;
}
