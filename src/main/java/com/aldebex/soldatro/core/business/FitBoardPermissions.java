/*
 * A serializable HashMap from feature keys to on/off flags. The constructor puts both known keys
 * as false, and subclass constructors overwrite them after it runs. A lookup of any other key
 * returns null.
 */
package com.aldebex.soldatro.core.business;

import java.util.HashMap;

public class FitBoardPermissions extends HashMap<String, Boolean>{


	private static final long serialVersionUID = 1L;

	public static String SEND_PRACTICER_CONNECTION_DATAS_FUNCTION_NAME = "sendPracticerConnectionDatas";

	public static String HEART_RATE_MONITORING_FUNCTION_NAME = "heartRateMonitoring";

	public FitBoardPermissions(){
		this.put(SEND_PRACTICER_CONNECTION_DATAS_FUNCTION_NAME, Boolean.FALSE);
		this.put(HEART_RATE_MONITORING_FUNCTION_NAME, Boolean.FALSE);
	}
}
