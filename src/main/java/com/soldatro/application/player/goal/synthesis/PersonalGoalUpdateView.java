package com.soldatro.application.player.goal.synthesis;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Base for goal update views, with the same order of layout id, view binding and value filling.
 */
abstract public class PersonalGoalUpdateView implements Serializable {

	private static final long serialVersionUID = 1L;
	private Context context;
	
	
	public PersonalGoalUpdateView(Context context) throws IllegalArgumentException {
		if(context == null) {
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
		
		// The context is kept in a Serializable object, so it is not restored by serialization.
		this.context = context;
	}
	
	
	/**
	 * Get the context
	 */
	protected Context getContext() {
		return context;
	}
	
	
	/**
	 * Get the layout resource id
	 */
	abstract public int viewResourceId();
	
	
	/**
	 * Init view components
	 */
	abstract public void initComponents(View convertView);
	
	
	/**
	 * Set values for view components
	 */	
	abstract public void setValues();
	
}
