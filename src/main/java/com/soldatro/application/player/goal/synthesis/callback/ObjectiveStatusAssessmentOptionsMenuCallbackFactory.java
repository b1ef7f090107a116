/*
 * Creates options-menu callbacks for the objective status section that answer its help item with a
 * message dialog.
 */
package com.soldatro.application.player.goal.synthesis.callback;

import android.app.Activity;
import android.content.res.Resources;
import android.view.MenuItem;

import com.soldatro.application.player.R;
import com.soldatro.application.player.utils.DialogFactory;
import com.soldatro.application.player.utils.OptionsMenuCallbackFactory;
import com.soldatro.application.player.utils.callback.OptionItemSelectionCallback;

public class ObjectiveStatusAssessmentOptionsMenuCallbackFactory extends OptionsMenuCallbackFactory {
	private Activity activity;
	
	/**
	 * A null activity is rejected up front, because every callback later reads its resources and
	 * shows a dialog on it.
	 */
	public ObjectiveStatusAssessmentOptionsMenuCallbackFactory(Activity context) throws IllegalArgumentException{
		super();
		
		if(context == null){
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
		this.activity = context;
	}
	
	@Override
	public OptionItemSelectionCallback getInstance(){		
		OptionItemSelectionCallback callback = new OptionItemSelectionCallback(){
			@Override
			public boolean onOptionsItemSelected(MenuItem item) {
				boolean processed = false;
				
				switch(item.getItemId()){					
					case R.id.menu_objective_status_help:{
						Resources resources = activity.getResources();
						
						DialogFactory.createSimpleMessageDialog(
								activity, 
								resources.getString(R.string.objective_status_help_title), 
								resources.getString(R.string.objective_status_help_message), 
								resources.getString(R.string.objective_status_help_button)
						).show();
						
						processed = true;
						break;
					}
				}
				
				return processed;
			}
		};
		return callback;
	}
}
