/*
 * Base for factories that build dialog choice views, holding a Context that subclasses read
 * through getContext; a null context is rejected with IllegalArgumentException.
 */
package com.soldatro.application.player.dialog.factory;

import android.content.Context;

public abstract class DialogQuestionViewFactory {
	
	protected Context context;
	
	public DialogQuestionViewFactory(Context context) throws IllegalArgumentException {
		super();
		if (context == null) {
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
		this.context = context;
	}
	
	protected Context getContext() {
		return context;
	}
}
