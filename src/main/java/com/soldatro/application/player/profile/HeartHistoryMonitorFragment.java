/*
 * Monitoring cockpit panel. onCreate loads a thin and a bold typeface. onCreateView inflates the
 * cockpit layout, applies the thin face to the comment label and the bold face to the command
 * button. Tapping the button opens the heart-rate workout view for the current user.
 */
package com.soldatro.application.player.profile;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.soldatro.application.player.AbstractCustomFragment;
import com.soldatro.application.player.R;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.application.player.utils.TypeFaceHelper;

public class HeartHistoryMonitorFragment extends AbstractCustomFragment {

	private Typeface boldTypeface;
	private Typeface thinTypeface;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loaded in onCreate, which the framework runs before onCreateView, so both fields are set
		// by the time the views are styled.
		this.thinTypeface = TypeFaceHelper.getHelveticaNeueThin(this.getActivity());
		this.boldTypeface = TypeFaceHelper.getHelveticaNeueBold(this.getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_monitoring_cockpit, container, false);
		TextView cmntLbl = (TextView) view.findViewById(R.id.fragment_profile_feature_default_empty_viewgroup_monitoring_cockpit_cmnt_lbl);
		cmntLbl.setTypeface(this.thinTypeface);
		
		Button cmdBtn = (Button) view.findViewById(R.id.fragment_profile_feature_default_empty_viewgroup_monitoring_cockpit_cmd_btn);
		cmdBtn.setTypeface(this.boldTypeface);
		cmdBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The intent is built on each click, so it uses the current user at tap time, not
				// at view creation.
				HeartHistoryMonitorFragment.this.startActivity(IntentFactory.getHeartRatePKIWorkoutViewIntent(HeartHistoryMonitorFragment.this.getActivity(), HeartHistoryMonitorFragment.this.getCurrentUser()));
				}
		});
		return view;
	}

}
