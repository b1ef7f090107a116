/*
 * Dashboard fragment that stacks three section views inside a scroll view. A section key, taken
 * from the arguments or from saved state, selects the section to scroll to once the host reports a
 * layout change. onActivityCreated sets the screen title and hides the action bar icon.
 * onDestroyView removes the three embedded section fragments that are still resumed, then lets the
 * base class tear down the view.
 */
package com.soldatro.application.player.profile;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.soldatro.application.player.AbstractCustomFragment;
import com.soldatro.application.player.FragmentCapabilities;
import com.soldatro.application.player.R;

import java.util.ArrayList;

import unnamed.InternalViewKeys;

public class PractiserProfileMonitorView extends AbstractCustomFragment implements FragmentCapabilities {
	
	private String internalViewToShow;
	private View firstSectionView;
	private View secondSectionView;
	private View thirdSectionView;
	
	private ScrollView scrollView;
	
	/**
	 * Keys are compared case-insensitively. A null or unrecognised key leaves the scroll position
	 * unchanged. Each match scrolls to that section's left and top offsets.
	 */
	private void scrollToSection(String key) {
		if (key != null) {
			if (InternalViewKeys.FIRST_SECTION.equalsIgnoreCase(key)){
				this.scrollView.scrollTo(this.firstSectionView.getLeft(), this.firstSectionView.getTop());
			}
			if (InternalViewKeys.SECOND_SECTION.equalsIgnoreCase(key)){
				this.scrollView.scrollTo(this.secondSectionView.getLeft(), this.secondSectionView.getTop());
			}
			if (InternalViewKeys.THIRD_SECTION.equalsIgnoreCase(key)){
				this.scrollView.scrollTo(this.thirdSectionView.getLeft(), this.thirdSectionView.getTop());
			}
		}
	}

	@Override
	public void notifyMainLayoutChanged() {
		// Runs only while the fragment is resumed and a key is set, and waits for the host's
		// layout signal because view offsets are zero until layout has happened.
		if (this.isResumed() && this.internalViewToShow != null)
			this.scrollToSection(this.internalViewToShow);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.getActivity().setTitle(R.string.text_settings);
		this.getActivity().getActionBar().setIcon(android.R.color.transparent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.getArguments() != null) {
			// The initial key comes from the fragment arguments. onCreateView may overwrite it
			// later with a saved value.
			this.internalViewToShow = this.getArguments().getString("INTERNAL_VIEW_TOSHOW_EXTRA_KEY_NAME");
		}
		this.setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (savedInstanceState != null)
		{
			// Runs after onCreate, so when state is being restored, the saved key replaces the one
			// from the arguments.
			this.internalViewToShow = savedInstanceState.getString("INTERNAL_VIEW_TOSHOW_EXTRA_KEY_NAME");
		}
		View view = inflater.inflate(R.layout.fragment_practiser_profile_monitor_dashboard, container, false);
		this.scrollView = (ScrollView) view.findViewById(R.id.fragment_practiser_profile_monitor_dashboard_sv);
		this.firstSectionView = (View) view.findViewById(R.id.fragment_practiser_profile_monitor_dashboard_measure_history_monitor_fragment);
		this.secondSectionView = (View) view.findViewById(R.id.fragment_practiser_profile_monitor_dashboard_activity_frgmt);
		this.thirdSectionView = (View) view.findViewById(R.id.fragment_practiser_profile_monitor_dashboard_stats_frgmnt);
		return view;
	}

	@Override
	public void onDestroyView() {
		//manage children fragment destruction
		try {
			// The section fragments are looked up in the activity's fragment manager. Only resumed
			// ones are removed, and the transaction is committed only when it holds at least one
			// removal.
			FragmentManager fragmentManager = this.getActivity().getFragmentManager();
			ArrayList<Fragment> fgtList = new ArrayList<Fragment>();
			fgtList.add(fragmentManager.findFragmentById(R.id.fragment_practiser_profile_monitor_dashboard_measure_history_monitor_fragment));
			fgtList.add(fragmentManager.findFragmentById(R.id.fragment_practiser_profile_monitor_dashboard_activity_frgmt));
			fgtList.add(fragmentManager.findFragmentById(R.id.fragment_practiser_profile_monitor_dashboard_stats_frgmnt));
			
			FragmentTransaction ft = fragmentManager.beginTransaction();
			for (Fragment currentFragment : fgtList) {
				if (currentFragment.isResumed())
					ft.remove(currentFragment);
			}
			if (!ft.isEmpty())
				ft.commit();
		}
		catch (Exception e) {}
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved only when set, under the same key the arguments use.
		if (this.internalViewToShow != null)
			outState.putString("INTERNAL_VIEW_TOSHOW_EXTRA_KEY_NAME", this.internalViewToShow);
	}
}
