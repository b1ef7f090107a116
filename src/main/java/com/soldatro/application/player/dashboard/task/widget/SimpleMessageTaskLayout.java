package com.soldatro.application.player.dashboard.task.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.soldatro.application.player.dashboard.task.GenericTaskToPerformLayout;
import com.soldatro.core.domain.model.ToPerformActivityModel;

/**
 * Fallback view that accepts any subject and displays nothing.
 */
public class SimpleMessageTaskLayout extends View implements GenericTaskToPerformLayout {
	
	private ToPerformActivityModel subject;
	private Context context;
	
	public SimpleMessageTaskLayout(Context context) throws IllegalArgumentException { 
		super(context);
		
        if (context == null)
        	throw new IllegalArgumentException("The context parameter must be defined !");
        
        this.context = context;
	}

	/**
	 * Indicate if a task view is capable to display and interact with the given task subject. 
	 * It also indicate the association between the current task view and the given task subject. 
	 * After this operation if the task view is linked to the given subject, the setSubject method can be called. 
	 * The result of this operation is based on the sub-class of the given {@link ToPerformActivityModel}. 
	 * @return true if the task view is linked to the subject of the given task, false otherwise.
	 */
	@Override
	public boolean isSupported(ToPerformActivityModel subject) {
		// Accepts every subject, including null, although setSubject rejects null.
		return true;
	}

	/**
	 * Deliberately does nothing; there is no container to animate.
	 */
	@Override
	public void setAnimation(Animation anim) {}
	
	/**
	 * Define the context of the view.
	 * @param context The view context.
	 */
	public void setContext(Context context) throws IllegalArgumentException {
		if (context == null)
			throw new IllegalArgumentException("Context parameter must be defined !");
			
		this.context = context;
	}

	/**
	 * Set the subject of task. The given subject must be external of the view. 
	 * The subject must not be destroyed by garbage collector. 
	 * The view represent only one instance of a task, so if a new subject is set, 
	 * the old subject is lost. 
	 * @param subject The subject of task.
	 */
	@Override
	public void setSubject(ToPerformActivityModel subject) throws IllegalArgumentException {
		if (subject == null)
			throw new IllegalArgumentException("The subject parameter must be defined !");

		// The subject is only stored; nothing is drawn from it.
		this.subject = subject;
	}
}
