package com.soldatro.application.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.soldatro.application.player.core.adapter.ViewModelStoreButtonArrayAdapter;
import com.soldatro.application.player.core.bo.ViewModel;
import com.soldatro.application.player.utils.ViewModelFactory;

import java.util.ArrayList;

/**
 * <b>Store exercises accessories and training section used to display links for associated sections</b>.
 */
public class StoreViewActivity extends AbstractCustomerActivity {

	/**
	 * Contains list of mapped view models
	 */
	private ArrayList<ViewModel> sectionsList;

	/**
	 * Initializes the action bar contents.
	 */
	private void initActionBar() {
		super.initActionBar(R.string.title_workout_my_store);
	}

	/**
	 * Initializes the applications section access area.
	 */
	private void initSectionAccessArea() {

		// Creates the applications sections models
		this.sectionsList = new ArrayList<ViewModel>();
		// The grid positions follow the order of this list, and onItemClick indexes the list by
		// position, so the adapter and this list must stay in the same order.
		this.sectionsList.add(ViewModelFactory.getStoreTrainingTemplatesSectionViewModel(StoreViewActivity.this, 
				R.string.title_store_training));
		this.sectionsList.add(ViewModelFactory.getStoreAccessoriesSectionViewModel(StoreViewActivity.this, 
				R.string.title_store_accessories));

		// Creates the grid view
		final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null root, so no layout params come from a parent; the grid is attached
		// by addView at the end of this method.
		final GridView gv = (GridView) inflater.inflate(R.layout.view_grid_container, null);
		gv.setAdapter(new ViewModelStoreButtonArrayAdapter(StoreViewActivity.this, 
				this.sectionsList));
		
		// On item click listener !
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {

				// Manages store views
				final ViewModel model = StoreViewActivity.this.sectionsList.get(position);
				// The flag is set on the intent held by the model, so it persists on that object
				// for every later click.
				model.getViewStartIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				StoreViewActivity.this.startActivity(model.getViewStartIntent());
				
				// Manages view transition animation
				StoreViewActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}

		});

		// Adds the grid view to its container
		((LinearLayout) findViewById(R.id.layout_section_container)).addView(gv);
	}

	/**
	 * Initializes the workout services section area.
	 */
	private void initServicesArea() {}

	@Override
	public void finish() {
		super.finish();
		this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate calls initActionBar before setContentView, and initSectionAccessArea
		// afterwards, because it looks up layout_section_container in the inflated content.
		this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

		// Gets the action bar
		this.initActionBar();

		// Sets the content !
		this.setContentView(R.layout.view_workout_store);

		// Adds the workout action access area
		this.initSectionAccessArea();

		// Adds the workout service area
		this.initServicesArea();
	}

}
