/*
 * Hosts a screen made of nested fragments, optionally places an advertising view first in its
 * workspace, and supplies an options menu with one handled item. When its view is destroyed, it
 * looks up the nested fragments by id in the activity's fragment manager and removes the resumed
 * ones in a single transaction. Once the activity is created, it also sets the activity title and
 * clears the action bar icon.
 */
package com.soldatro.application.player.view360;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.soldatro.application.player.AbstractCustomFragment;
import com.soldatro.application.player.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.widget.WorkspaceView;

import java.util.ArrayList;

public class Practiser360View extends AbstractCustomFragment {

	/**
	 * Rebuilt on every call from fixed layout ids, in the order listed, rather than cached in a
	 * field.
	 */
	private ArrayList<Fragment> findInternalFragments() {
		FragmentManager manager = getActivity().getFragmentManager();
		ArrayList<Fragment> results = new ArrayList<Fragment>();

		results.add(manager.findFragmentById(R.id.myProfileInfoFragment));

		results.add(manager.findFragmentById(R.id.v_360_MainHR));

		results.add(manager.findFragmentById(R.id.v_360_MyIMCWWeight));

		results.add(manager.findFragmentById(R.id.v_360_PieOzoid));

		results.add(manager.findFragmentById(R.id.v_360_BarPlayerTime));

		results.add(manager.findFragmentById(R.id.practiser360View));
		return results;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.getActivity().setTitle(R.string.label_app_name);
		// A transparent color used as the icon leaves no visible icon in the action bar.
		this.getActivity().getActionBar().setIcon(android.R.color.transparent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, the framework never calls onCreateOptionsMenu or onOptionsItemSelected for
		// this fragment.
		this.setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.v_360_menu, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View currentView = inflater.inflate(R.layout.view_360_content, container, false);

		// -1 means no advertise is chosen for this user; any other id is passed to
		// AdvertisingFactory to build a view.
		int advertiseId = ServiceFactory.getAdvertiseService().getProfiledAdvertise(this.getCurrentUser());
		if (advertiseId != -1) {
			WorkspaceView workSpace = (WorkspaceView) currentView.findViewById(R.id.workspaceView);
			AdvertisingFactory factory = new AdvertisingFactory();
			View advertisingView = factory.createView(LayoutInflater.from(this.getActivity()), workSpace, advertiseId);
			if (advertisingView != null) {
				// Index 0 places the advertising view before the workspace's other children; if
				// the factory returns null, nothing is added.
				workSpace.addView(advertisingView, 0);
			}
		}

		return currentView;
	}

	@Override
	public void onDestroyView() {
		// Force removal of the resumed internal fragments from the manager.
		try {
			FragmentManager man = getActivity().getFragmentManager();
			ArrayList<Fragment> internalFragments = findInternalFragments();
			FragmentTransaction transaction = man.beginTransaction();
			for (Fragment fragment : internalFragments) {
				// Only resumed fragments are removed; fragments in any other state stay in the
				// manager.
				if (fragment.isResumed()) {
					transaction.remove(fragment);
				}
			}
			// Commits only when at least one removal was queued.
			if (!transaction.isEmpty()) {
				transaction.commit();
			}
		} catch (Exception e) {

		}

		// Any exception thrown during the removal is caught above, so super.onDestroyView still
		// runs.
		super.onDestroyView();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem cmditem) {
		// Only the settings item is handled here and returns true as consumed; every other id is
		// passed to the superclass.
		switch (cmditem.getItemId()) {
		case R.id.v_360_action_settings:
			// Open settings views
			Toast.makeText(this.getActivity(), "open settings view", Toast.LENGTH_LONG).show();
			break;
		default:
			return super.onOptionsItemSelected(cmditem);
		}
		return true;
	}
}
