package com.soldatro.application.player.dashboard;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldatro.application.player.AbstractCustomFragment;
import com.soldatro.application.player.R;

/**
 * Practiser dashboard of the cockpit: the 360 cards above the list of tasks to perform. Both
 * sections are declared in the dashboard's layout, so they live in the activity's fragment manager,
 * where {@link com.soldatro.application.player.view360.Practiser360View} looks for itself and its
 * cards; they take the current user from the cockpit.
 */
public class PractiserDashboardView extends AbstractCustomFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_practiser_dashboard, container, false);
	}

	@Override
	public void onDestroyView() {
		// The sections stay in the activity's fragment manager once their layout is gone: remove
		// them, so the next display of the dashboard declares them again.
		try {
			FragmentManager man = getActivity().getFragmentManager();
			FragmentTransaction transaction = man.beginTransaction();
			for (int sectionId : new int[] { R.id.practiser360View, R.id.practiser_dashboard_tasks }) {
				Fragment section = man.findFragmentById(sectionId);
				// Only sections that are still resumed are removed; other sections are left as
				// they are.
				if (section != null && section.isResumed()) {
					transaction.remove(section);
				}
			}
			// A transaction to which no section was added is not committed.
			if (!transaction.isEmpty()) {
				transaction.commit();
			}
		} catch (Exception e) {

		}

		// Runs after the sections have been queued for removal, so the dashboard view is torn down
		// last.
		super.onDestroyView();
	}
}
