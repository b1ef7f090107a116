/*
 * Small static helpers over a Context. One fills an ActivityManager.MemoryInfo snapshot of system
 * memory. The others read the stored login, password and referential account ID from the private
 * preferences file named by SyncPreferenceKeys.
 */
package com.soldatro.application.player.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.Context;
import android.content.SharedPreferences;

import unnamed.SyncPreferenceKeys;

public class ContextHelper {
	public static MemoryInfo getMemory(Context context){
		MemoryInfo mi = new MemoryInfo();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// getMemoryInfo fills the passed object in place, so a fresh MemoryInfo is created on each
		// call and returned once filled.
		activityManager.getMemoryInfo(mi);
		return mi;
	}
	
	public static String getUserLogin(Context context){
		// All three getters read the same preferences file and return an
		// empty string when the key has never been written, never null.
		SharedPreferences settings = context.getSharedPreferences(SyncPreferenceKeys.PREFERENCES_NAME, Context.MODE_PRIVATE);
	      return settings.getString(SyncPreferenceKeys.USER_ACCOUNT_LOGIN, "");
	}
	
	public static String getUserPassword(Context context){
		SharedPreferences settings = context.getSharedPreferences(SyncPreferenceKeys.PREFERENCES_NAME, Context.MODE_PRIVATE);
	      return settings.getString(SyncPreferenceKeys.USER_ACCOUNT_PASSWORD, "");
	}
	
	public static String getUserReferentialID(Context context){
		SharedPreferences settings = context.getSharedPreferences(SyncPreferenceKeys.PREFERENCES_NAME, Context.MODE_PRIVATE);
	      return settings.getString(SyncPreferenceKeys.REFERENTIAL_USER_ACCOUNT_ID_PREFERENCE_NAME, "");
	}
}
