package com.soldatro.application.player;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.soldatro.application.player.core.bo.StoreSection;
import com.soldatro.application.player.infrastructure.persistence.StorePersistenceService;

/**
 * <b>Store exercises training section used to display available training with all sections in a tabulation UI</b>.
 */
public class StoreTrainingViewActivity extends AbstractCustomerActivity {

	/**
	 * The store service used to access data
	 */
	private StorePersistenceService store;

	/**
	 * TabListener for section switch
	 */
	public static class SectionTabListener implements ActionBar.TabListener {
		
		/**
		 * Object used to access some activity features
		 */
		private final Activity activity;
		
		/**
		 * Technical name of view displayed in tab
		 */
		private final String tabTag;
		
		/**
		 * The handled section
		 */
		private final Class<?> sectionClass;
		
		/**
		 * The associated section fragment class instance
		 */
		private Fragment fragment;

		/**
		 * Constructor.
		 * 
		 * @param activity
		 *            The activity instance
		 * @param tabTag
		 *            The tag of the tab that is using this listener
		 * @param cls
		 *            The section class handled by the listener
		 */
		public SectionTabListener(Activity activity, String tabTag, Class<?> cls) {
			this.activity = activity;
			this.tabTag = tabTag;
			this.sectionClass = cls;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ts) {
			// Nothing to do on reselection
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ts) {
			// The fragment is created and added on the first selection only; later selections
			// reattach the same instance, so its state survives tab switches.
			if (this.fragment == null) {
				this.fragment = Fragment.instantiate(this.activity, this.sectionClass.getName());
				// Every tab adds into android.R.id.content, so at most one section fragment must
				// stay attached there; this relies on onTabUnselected detaching the previous one
				// in the same transaction.
				ts.add(android.R.id.content, this.fragment, this.tabTag);
			} else {
				ts.attach(this.fragment);
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ts) {
			// The guard covers a tab unselected before it was ever selected, when no fragment
			// exists yet.
			if (fragment != null) {
				ts.detach(fragment);
			}
		}
	}

	/**
	 * Initializes the action bar contents.
	 */
	private void initActionBar() {

		// The navigation mode is switched to tabs here, so it must run before onCreate adds any
		// tab.
		super.initActionBar(R.string.title_store_training_sections);

		this.setActionBarBackground(R.color.action_bar_background_alpha);
		this.setTitleColor(this.getResources().getColor(R.color.title_color));

		final ActionBar actionBar = getActionBar();
		// Make the navigation mode as tab one !
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
	}

	@Override
	public void finish() {
		// The fade transition is applied after super.finish() so it replaces the default exit
		// animation.
		super.finish();
		this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called right after super.onCreate so the entering transition matches the fade used on
		// exit.
		this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

		// Retrieve store service
		this.store = ServiceFactory.getStorePersistenceService(this);

		// Gets the action bar
		this.initActionBar();
		final ActionBar actionBar = getActionBar();

		// Add section tabs !
		for (final StoreSection section : this.store.getStoreTrainingSections()) {
			// Checks section's existence
			if (section != null) {

				// Gets the section name
				final String titleString = getResources().getString(section.getTitleResourceId());

				// Add the tab
				actionBar.addTab(actionBar.newTab().setText(titleString).setTabListener(
						new SectionTabListener(this, titleString.trim().toLowerCase(
								getResources().getConfiguration().locale), section.getSectionFragment())));
			}
		}

	}

}
