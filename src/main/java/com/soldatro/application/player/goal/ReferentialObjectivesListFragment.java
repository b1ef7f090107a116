/*
 * Base for fragments that show referential problem-kind groups in an expandable list and report
 * the tapped entry to the host activity. Subclasses supply the groups, drawn from a locale-bound
 * library created in onCreate, and the sensitivity attached to each pick. A child click passes the
 * group, the problem kind and that sensitivity to the host's OnObjectiveSelectedListener.
 */
package com.soldatro.application.player.goal;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.soldatro.application.player.R;
import com.soldatro.application.player.goal.adapter.ReferentialProblemGroupAdapter;
import com.soldatro.core.domain.model.goals.GoalTheme;
import com.soldatro.core.domain.model.goals.ReferentialProblemKindsGroup;
import com.soldatro.core.domain.model.goals.ReferentialProblemKindsGroupLibrary;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;

import java.util.List;

public abstract class ReferentialObjectivesListFragment extends Fragment {
	
	public interface OnObjectiveSelectedListener {
		public void onObjectiveSelected(ReferentialProblemKindsGroup referentialProblemKindsGroup, ProblemKind objective, GoalTheme.SensitivityToAchievementOfEffort consideratedLike);
	}

	/**
	 * Called from onCreateView, after onCreate has set library, so subclasses may read library
	 * here.
	 */
	protected abstract List<ReferentialProblemKindsGroup> getReferentialProblemKindGroup();

	protected abstract GoalTheme.SensitivityToAchievementOfEffort consideratedLike();

	private OnObjectiveSelectedListener listener;
	
	protected ReferentialProblemKindsGroupLibrary library;
	
	private ExpandableListView groupList;

	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the listener fails here with a descriptive
            // ClassCastException.
            listener = (OnObjectiveSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnObjectiveSelectedListener");
        }
    }

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The library takes the device locale, so group labels follow the language in effect when
		// the fragment is created.
		library = new ReferentialProblemKindsGroupLibrary(getActivity().getResources().getConfiguration().locale);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.referential_group_list_fragment, container, false);
		groupList = (ExpandableListView) view.findViewById(R.id.referentialGroupList);
		
		final ReferentialProblemGroupAdapter adapter = new ReferentialProblemGroupAdapter(getActivity(), this.getReferentialProblemKindGroup());
		groupList.setAdapter(adapter);
		
		groupList.setOnChildClickListener(new ExpandableListView.OnChildClickListener()  {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {

				listener.onObjectiveSelected(
						(ReferentialProblemKindsGroup) adapter.getGroup(groupPosition), 
						(ProblemKind) adapter.getChild(groupPosition, childPosition),
						consideratedLike());
				// Returning false marks the click as not consumed by this listener.
				return false;
			}
		});

		return view;
	}
	
}
