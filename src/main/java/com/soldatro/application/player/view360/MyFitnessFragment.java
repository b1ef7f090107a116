/*
 * Builds the fitness section. It inflates the fitness layout and swaps in a female profile picture
 * when the current user's identity says so. It styles the section title with the thin typeface
 * loaded in onCreate and appends a divider image to the main pane. The calendar button opens the
 * profile monitor view with its fitness sub-view selected.
 */
package com.soldatro.application.player.view360;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.application.player.AbstractCustomFragment;
import com.soldatro.application.player.core.bo.ViewModel;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.application.player.utils.ViewModelFactory;
import com.soldatro.core.domain.model.profiling.PersonDTO;

import unnamed.InternalViewKeys;

public class MyFitnessFragment  extends AbstractCustomFragment
{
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

		View rootView = inflater.inflate(R.layout.fragment_my_fitness, container, false);

		// set the profile picture
		ImageView profilePicture = (ImageView)rootView.findViewById(R.id.profile_picture);
		// Each link of the user, identity and sex chain is null-checked before the sex is compared
		// with PersonDTO.FEMALE_SEX by equals. In any other case the picture set by the layout
		// stays as it is.
		if (getCurrentUser()!=null && getCurrentUser().getIdentity()!=null && getCurrentUser().getIdentity().getSex()!=null && getCurrentUser().getIdentity().getSex().equals(PersonDTO.FEMALE_SEX)) {
			profilePicture.setBackgroundResource(R.drawable.woman_profil_green);
		}

		// set the section title
		TextView sectionTitle = (TextView)rootView.findViewById(R.id.section_title);
		sectionTitle.setTypeface(sectionTitleFace);
		
		// add the divider to the main pane
		LinearLayout mainPane = (LinearLayout)rootView.findViewById(R.id.main_pane);
		// Created in code and added last, so it sits after whatever children the layout already
		// puts in the main pane.
		ImageView topDivider = new ImageView(getActivity());
		topDivider.setBackgroundResource(R.drawable.big_divider);
		topDivider.setAdjustViewBounds(true);		
		mainPane.addView(topDivider);

		ImageButton calendarButton = (ImageButton)rootView.findViewById(R.id.calendar_button);
		calendarButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick( View v ) {
				if (getCockpit() != null) 
				{
					ViewModel nextView = ViewModelFactory.getPractiserProfileMonitorViewModel(getActivity(), getCurrentUser(), R.string.cockpit_profile_monitor_title);
					// The extra tells the opened view which internal view to show. MyHeartFragment
					// uses the same key with HEART_VIEW, so one monitor view serves both sections.
					nextView.getExtras().putString("INTERNAL_VIEW_TOSHOW_EXTRA_KEY_NAME", InternalViewKeys.FITNESS_VIEW);
					getCockpit().open(nextView );
				}
			}   
        });

		return rootView;
	}
}
