/*
 * Offers two buttons that let the user say whether a training goal answers a desire or a problem,
 * and reports the choice to the hosting activity. The activity must implement
 * OnGoalTypeSelectedListener, which onAttach enforces. Typefaces are loaded in onCreate and
 * applied when the view is built, and both button labels are translated for the device locale.
 */
package com.soldatro.application.player.goal;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.soldatro.application.player.R;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.IssuesPlansLibrary;
import com.soldatro.core.domain.model.TranslatingCode;
import com.soldatro.core.domain.model.goals.TrainingGoal;

public class GoalTypeSelectionFragment extends Fragment {

	private OnGoalTypeSelectedListener listener;
	
	public static enum GoalType { SUPPORTED_PROBLEM, DESIRE }

	private Typeface standardTypeface;
	private Typeface boldTypeface;
	private Button desireButton;
	private Button problemButton;

	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Rethrowing with a clearer message makes a host that lacks the listener fail at
            // attach time rather than on the first click.
            listener = (OnGoalTypeSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnGoalTypeSelectedListener");
        }
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		boldTypeface = TypeFaceHelper.getHelveticaNeueBold(getActivity());
		standardTypeface = TypeFaceHelper.getHelveticaNeueStandard(getActivity());
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.goal_type_selection_fragment, container, false);
		
		final IssuesPlansLibrary issuePlansLibrary = new IssuesPlansLibrary();
		
		desireButton = (Button) view.findViewById(R.id.desireButton);
		// The translated label is captured as final so the click handler passes exactly the text
		// shown on the button as the objective name.
		final String desireLabel = issuePlansLibrary.translate(getResources().getConfiguration().locale, 
				TranslatingCode.ISSUE_RESPONSE_MODEL_CAUSE_TO_DO_SPORT_SATISFY_DESIRE_LABEL);
		desireButton.setText(desireLabel);
		desireButton.setTypeface(this.boldTypeface);
		desireButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both buttons report TrainingGoal.class; only the goal type and the label differ
				// between them.
				listener.onGoalTypeSelected(GoalType.DESIRE, TrainingGoal.class, desireLabel);
			}
		});
		
		problemButton = (Button) view.findViewById(R.id.problemButton);
		final String problemLabel = issuePlansLibrary.translate(getResources().getConfiguration().locale, 
				TranslatingCode.ISSUE_RESPONSE_MODEL_CAUSE_TO_DO_SPORT_SOLVE_PROBLEM_LABEL);
		problemButton.setText(problemLabel);
		problemButton.setTypeface(this.boldTypeface);
		problemButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onGoalTypeSelected(GoalType.SUPPORTED_PROBLEM, TrainingGoal.class, problemLabel);
			}
		});

		TextView instructions = (TextView) view.findViewById(R.id.instructions);
		instructions.setTypeface(this.standardTypeface);
		
		return view;
	}



	/**
	 * Implemented by the host activity; receives the chosen type, the goal class to create, and
	 * the displayed label.
	 */
	public interface OnGoalTypeSelectedListener {
		public void onGoalTypeSelected(GoalType goalType, Class<?> clazz, String objectiveName);
	}
}
