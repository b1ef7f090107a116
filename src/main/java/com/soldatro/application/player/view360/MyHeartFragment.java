/*
 * Builds the heart section. onCreate loads the thin and standard typefaces. onCreateView inflates
 * the heart layout, keeps the value label and status image in fields, fills the label through
 * refreshHeartIndicator and makes the calendar button open the profile monitor view with its heart
 * sub-view selected.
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
import android.widget.TextView;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.application.player.AbstractCustomFragment;
import com.soldatro.application.player.core.bo.ViewModel;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.application.player.utils.ViewModelFactory;
import com.soldatro.core.domain.model.monitoring.measure.VeryLightCoreTargetZoneDTO;
import com.soldatro.core.domain.model.profiling.health.HealthProfileDTO;

import unnamed.InternalViewKeys;

public class MyHeartFragment  extends AbstractCustomFragment
{
    private Typeface sectionTitleFace;
    private Typeface standardFace;
    
	/**
	 * Written by refreshHeartIndicator, so it must be assigned in onCreateView before that call.
	 */
	private TextView heartValueLabel;
	private ImageView heartStatus;
    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		sectionTitleFace = TypeFaceHelper.getHelveticaNeueThin(getActivity());
		standardFace = TypeFaceHelper.getHelveticaNeueStandard(getActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		View rootView = inflater.inflate(R.layout.fragment_my_heart, container, false);

		// set the section title
		TextView sectionTitle = (TextView)rootView.findViewById(R.id.section_title);
		sectionTitle.setTypeface(sectionTitleFace);
		
		// set the heart rate value and its status picture
		heartValueLabel = (TextView)rootView.findViewById(R.id.heart_rate_value);
		heartValueLabel.setTypeface(standardFace);
		heartStatus = (ImageView)rootView.findViewById(R.id.heart_status_pic);
		// Runs after heartValueLabel is found and styled, since it sets that label's text.
		refreshHeartIndicator();
		
		ImageButton calendarButton = (ImageButton)rootView.findViewById(R.id.calendar_button);
		calendarButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick( View v ) {
				if (getCockpit() != null) 
				{
					ViewModel nextView = ViewModelFactory.getPractiserProfileMonitorViewModel(getActivity(), getCurrentUser(), R.string.cockpit_profile_monitor_title);
					// Same key as in MyFitnessFragment, here with HEART_VIEW, so the monitor view
					// opens on its heart part.
					nextView.getExtras().putString("INTERNAL_VIEW_TOSHOW_EXTRA_KEY_NAME", InternalViewKeys.HEART_VIEW);
					getCockpit().open(nextView );
				}
			}   
        });

		return rootView;
	}
	/**
	 * Refresh the heart value and the status indicator
	 */
	private void refreshHeartIndicator () {
		
		if (getCurrentUser()!= null && getCurrentUser().getIdentity() != null) {
			// The result is discarded.
			getCurrentUser().getIdentity().getHealthProfile();
		}
		// fixed sample values are shown for now
		HealthProfileDTO healthProfile = new HealthProfileDTO();
			     
			healthProfile.setGlobalAverageHeartRateValueMaintained(160L);
			healthProfile.setAverageTargetedZone(new VeryLightCoreTargetZoneDTO());
		if (healthProfile!= null)
		{
			// The text is the maintained average followed by the smallspace and heartrate_unit
			// strings. With 160 it reads 160, then those two resources.
			StringBuffer text = new StringBuffer();
			// When the average is null, the label keeps its layout text rather than a placeholder.
			if (healthProfile.getGlobalAverageHeartRateValueMaintained()!=null) {
				text.append(healthProfile.getGlobalAverageHeartRateValueMaintained().toString());
				text.append(getResources().getString(R.string.smallspace));
				text.append(getResources().getString(R.string.heartrate_unit));
				heartValueLabel.setText(text);
			}
		} else {
			// Placeholder text used when no health profile is available.
			heartValueLabel.setText(R.string.heart_rate_no_value);
		}
	};
}
