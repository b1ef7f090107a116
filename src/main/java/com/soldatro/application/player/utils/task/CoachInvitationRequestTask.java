package com.soldatro.application.player.utils.task;

import android.content.Context;

import com.soldatro.application.player.R;

/**
 * The Class CoachInvitationRequestTask.
 */
public class CoachInvitationRequestTask extends InvitationCodeRequestTask {

	/**
	 * Instantiates a new coach invitation request task.
	 *
	 * @param context the context
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	public CoachInvitationRequestTask(Context context)
			throws IllegalArgumentException {
		super(context);
	}

	
	/** {@inheritDoc} */
	@Override
	protected String getInvitationRecipientType() {
		// Sent as the recipient type parameter of the invite call, in place of "individual".
		return "coach";
	}

	/** {@inheritDoc} */
	@Override
	protected int getDefaultSuccessMessageResourceId() {
		// Overrides the parent's invitation-sent text with a generic success message.
		return R.string.operation_successfully_performed;
	}

	/** {@inheritDoc} */
	@Override
	protected int getWaitingMessage() {
		// Message shown in the progress dialog while the invite request runs.
		return R.string.invite_coach_waiting_message;
	}

}
