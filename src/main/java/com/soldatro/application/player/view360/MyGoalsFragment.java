/*
 * Builds the goals section. onCreate loads three typefaces, and onCreateView inflates the goals
 * layout, keeps the goal number and label views in fields, styles them and fills them through
 * refreshMainGoal. The calendar button opens the motivations view through the cockpit.
 * refreshMainGoal writes to those fields, so it can only run after onCreateView has assigned them.
 */
package com.soldatro.application.player.view360;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.application.player.AbstractCustomFragment;
import com.soldatro.application.player.core.bo.TranslationCodeHelper;
import com.soldatro.application.player.core.bo.ViewModel;
import com.soldatro.application.player.infrastructure.persistence.GoalPersistenceService;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.application.player.utils.ViewModelFactory;
import com.soldatro.core.domain.model.goals.GoalDTO;

public class MyGoalsFragment  extends AbstractCustomFragment
{
	private GoalPersistenceService goalsPS;
	
    private Typeface sectionTitleFace;
    private Typeface standardFace;
    private Typeface boldFace;
    
    /**
     * Kept as fields because refreshMainGoal writes to them outside onCreateView.
     */
    private TextView goalNumber;
    private TextView goalLabel;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		sectionTitleFace = TypeFaceHelper.getHelveticaNeueThin(getActivity());
		standardFace = TypeFaceHelper.getHelveticaNeueStandard(getActivity());
		boldFace = TypeFaceHelper.getHelveticaNeueBold(getActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		View rootView = inflater.inflate(R.layout.fragment_my_goals, container, false);

		// set the section title
		TextView sectionTitle = (TextView)rootView.findViewById(R.id.section_title);
		sectionTitle.setTypeface(sectionTitleFace);
		
		// set the goal number and its label
		goalNumber = (TextView)rootView.findViewById(R.id.goal_number);
		goalNumber.setTypeface(boldFace);
		goalLabel = (TextView)rootView.findViewById(R.id.goal_label);
		goalLabel.setTypeface(standardFace);
		// Must come after both fields are found and styled, since refreshMainGoal sets their text
		// and visibility.
		refreshMainGoal();

		ImageButton calendarButton = (ImageButton)rootView.findViewById(R.id.calendar_button);
		calendarButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick( View v ) {
				if (getCockpit() != null) {
					ViewModel nextView = ViewModelFactory.getPractiserMotivationsViewModel(getActivity(), getCurrentUser(), R.string.cockpit_motivations_title);
					getCockpit().open(nextView );
				}
			}   
		});
		
		return rootView;
	}
	/**
	 * Refresh the count and the label of the main goal
	 */
	private void refreshMainGoal () {
		
		GoalDTO goal = null;
		if (getCurrentUser()!= null) {
		}
		if (goal!= null)
		{
			// The label is taken from the goal itself. If that is null or empty, it falls back to
			// the translation of the goal kind's label code. For example, a goal with an empty
			// label but a kind shows the translated kind name.
			String label = goal.getLabel();
			if (label==null || label.equals("")) {
				if (goal.getKind()!=null) {
					TranslationCodeHelper nameTransHelper = new TranslationCodeHelper(getActivity());
					label =	nameTransHelper.getTranslatedValue(goal.getKind().getLabelTranslationCode());
				}
			}
			// With a usable label, the priority becomes the number, which is made visible only
			// when a priority exists. Without a label, the default_profile text takes its place
			// and the number is hidden.
			if (label!=null && !label.equals("")) {
				goalLabel.setText(label);
				if (goal.getPriority()!=null) {
					goalNumber.setText(goal.getPriority().toString());
					goalNumber.setVisibility(View.VISIBLE);
				}
			} else {
				goalLabel.setText(R.string.default_profile);
				goalNumber.setVisibility(View.GONE);
			}
		} else {
			// With no goal, the number is hidden and the label keeps the text given by the layout.
			goalNumber.setVisibility(View.GONE);
		}
	};
}
