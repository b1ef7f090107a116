/*
 * Stats cockpit panel. It loads the thin typeface in onCreate, then inflates the stats layout and
 * applies that typeface to its comment label; it has no other behavior.
 */
package com.soldatro.application.player.profile;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldatro.application.player.AbstractCustomFragment;
import com.soldatro.application.player.R;
import com.soldatro.application.player.utils.TypeFaceHelper;

public class PhysicalFeelingHistoryMonitorFragment extends
		AbstractCustomFragment {

	private Typeface thinTypeface;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before onCreateView runs, which the fragment lifecycle ensures.
		this.thinTypeface = TypeFaceHelper.getHelveticaNeueThin(this.getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_stats_cockpit, container, false);
		TextView cmntLbl = (TextView) view.findViewById(R.id.fragment_profile_feature_default_empty_viewgroup_stats_cockpit_cmnt_lbl);
		cmntLbl.setTypeface(this.thinTypeface);
		return view;
	}
}
