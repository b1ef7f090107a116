/*
 * Base for factories that build forms collecting a user's response to a question, holding a
 * required non-null Context. broadcastUserResponse packs the response, its question model and its
 * owner into a QuestionResponseChangeEvent, turns that into an intent with IntentFactory and sends
 * it.
 */
package com.soldatro.application.player.dialog.factory;

import android.content.Context;
import android.content.Intent;

import com.soldatro.application.player.core.event.QuestionResponseChangeEvent;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.core.domain.model.IssueResponseDTO;
import com.soldatro.core.domain.model.commerce.AnswerToIssueModelActivityModel;

/**
 * Builder pattern to build various forms to get responses from user to question. 
 * 
 */
public abstract class QuestionResponseModelFormViewFactory {

	protected Context context;
	
	public QuestionResponseModelFormViewFactory(Context context) throws IllegalArgumentException  {
		super();
		if (context == null) {
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
		this.context = context;
	}

	/**
	 * Broadcast user response
	 */
	public void broadcastUserResponse(IssueResponseDTO response, AnswerToIssueModelActivityModel questionModel, String ownerIdentifier) 
			throws IllegalArgumentException{
		Intent questionResponseChangedIntent = IntentFactory.getQuestionResponseChangeIntent(
				new QuestionResponseChangeEvent(response, questionModel, ownerIdentifier));
		
		// Sent through the application context rather than through the stored context itself.
		getContext().getApplicationContext().sendBroadcast(questionResponseChangedIntent);
	}
	
	protected Context getContext() {
		return context;
	}
}
