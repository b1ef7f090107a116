package com.soldatro.application.player.dashboard;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldatro.application.player.AbstractCustomFragment;
import com.soldatro.application.player.R;
import com.soldatro.application.player.dashboard.task.TasksToPerformFragment;
import com.soldatro.application.player.view360.Practiser360View;

/**
 * Practiser dashboard of the cockpit: the 360 cards above the list of tasks to perform. Both
 * sections are child fragments; they are added when the view is first created and the child
 * fragment manager restores them on recreation.
 */
public class PractiserDashboardView extends AbstractCustomFragment {

	/**
	 * Creates a section fragment that receives the current user under "PracticerUserAccount", the
	 * key AbstractCustomFragment reads back.
	 */
	private Fragment createSection(Fragment section) {
		Bundle arguments = new Bundle();
		arguments.putSerializable("PracticerUserAccount", getCurrentUser());
		section.setArguments(arguments);
		return section;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_practiser_dashboard, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// On recreation the child fragment manager has already restored both sections.
		if (savedInstanceState == null) {
			getChildFragmentManager().beginTransaction()
					.add(R.id.practiser_dashboard_360_container, createSection(new Practiser360View()))
					.add(R.id.practiser_dashboard_tasks_container, createSection(new TasksToPerformFragment()))
					.commit();
		}
	}
}
