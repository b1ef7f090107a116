/*
 * A permission map that starts from the base all-false entries, leaves sending practicer
 * connection data off and turns heart rate monitoring on.
 */
package com.aldebex.soldatro.core.business;

public class FitBoardLightVersionPermissions extends FitBoardPermissions{


	private static final long serialVersionUID = 1L;

	public FitBoardLightVersionPermissions() {
		this.put(SEND_PRACTICER_CONNECTION_DATAS_FUNCTION_NAME, Boolean.FALSE);
		this.put(HEART_RATE_MONITORING_FUNCTION_NAME, Boolean.TRUE);
	}
}
