/*
 * A permission map that overwrites both feature keys with true after the base constructor has set
 * them to false.
 */
package com.aldebex.soldatro.core.business;

public class FitBoardProVersionPermissions extends FitBoardPermissions{


	private static final long serialVersionUID = 1L;

	public FitBoardProVersionPermissions() {
		this.put(FitBoardPermissions.SEND_PRACTICER_CONNECTION_DATAS_FUNCTION_NAME, Boolean.TRUE);
		this.put(FitBoardPermissions.HEART_RATE_MONITORING_FUNCTION_NAME, Boolean.TRUE);
	}
}
