/*
 * Builds the progress section. onCreate loads the thin typeface. onCreateView inflates the
 * progress layout, applies that typeface to the section title and attaches a click listener to the
 * calendar button that first checks whether a cockpit is available.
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
import com.soldatro.application.player.utils.TypeFaceHelper;

public class MyProgressFragment  extends AbstractCustomFragment
{
    /**
     * Set in onCreate, which Android runs before onCreateView, where the title uses it.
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

		View rootView = inflater.inflate(R.layout.fragment_my_progress, container, false);

		// set the section title
		TextView sectionTitle = (TextView)rootView.findViewById(R.id.section_title);
		// Applied in code, so the title uses the helper's typeface over any font set in the
		// layout.
		sectionTitle.setTypeface(sectionTitleFace);

		ImageButton calendarButton = (ImageButton)rootView.findViewById(R.id.calendar_button);
		calendarButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick( View v ) {
				if (getCockpit() != null) {
				}
			}   
        });

		return rootView;
	}
}
