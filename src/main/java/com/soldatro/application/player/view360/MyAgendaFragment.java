/*
 * Builds the agenda section of a dashboard screen. onCreate loads a thin typeface once.
 * onCreateView inflates the agenda layout, applies that typeface to the section title and wires
 * the calendar button so that a tap asks the cockpit from the base fragment to open the personal
 * training view for the current user.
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
import com.soldatro.application.player.core.bo.ViewModel;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.application.player.utils.ViewModelFactory;

public class MyAgendaFragment  extends AbstractCustomFragment
{
    /**
     * Loaded in onCreate, which Android calls before onCreateView, so the title can use it when
     * the view is built.
     */
    private Typeface sectionTitleFace;
    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		sectionTitleFace = TypeFaceHelper.getHelveticaNeueThin(getActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		View rootView = inflater.inflate(R.layout.fragment_my_agenda, container, false);

		// set the section title
		TextView sectionTitle = (TextView)rootView.findViewById(R.id.section_title);
		sectionTitle.setTypeface(sectionTitleFace);

		ImageButton calendarButton = (ImageButton)rootView.findViewById(R.id.calendar_button);
		calendarButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick( View v ) {
				// The cockpit can be absent, and then a tap does nothing.
				if (getCockpit() != null) {
					// Built at tap time, so it uses the current user as it is at that moment, not
					// when the view was made.
					ViewModel nextView = ViewModelFactory.getPractiserPersonalTrainingViewModel(getActivity(), getCurrentUser(), R.string.cockpit_personal_training_title);
					getCockpit().open(nextView );
				}
			}   
        });

		return rootView;
	}
}
