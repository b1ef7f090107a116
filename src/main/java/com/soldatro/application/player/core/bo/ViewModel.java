package com.soldatro.application.player.core.bo;

import android.content.Intent;
import android.os.Bundle;

/**
 * Describes a menu entry: label, icon, target class, extras and styling resource ids; the adapters
 * treat -1 as "not set".
 */
public class ViewModel {

	private int iconResId;

	private int labelResId;

	private Class<?> viewClass;

	private Bundle extras;
	
	private Intent viewStartIntent;
	
	private int iconBackgroundColorResId;
	
	private int globalBackgroundDrawableResId;
	
	public ViewModel(int labelResId, Class<?> viewClass,
							Bundle extras, int iconResId) throws IllegalArgumentException {
		
		int exceptionTypeCode = 0;
		
		/*
		 * Define parameter must be defined verifications
		 * */
		String exceptionMessage = null;
		String exceptionParameterName = "View label resource id";
		// Label ids of 0 or below are rejected; icon id, class and extras are not checked.
		if (labelResId <= exceptionTypeCode) {
			exceptionMessage = exceptionParameterName + " parameter must be defined !";
		}
		if (exceptionMessage != null) {
			throw new IllegalArgumentException(exceptionMessage);
		}
		
		setViewClass(viewClass);
		setLabelResId(labelResId);
		setExtras(extras);
		// The two background ids are not set here and stay 0, which the adapters handle the same
		// as -1, the "not set" value.
		setIconResId(iconResId);
	}

	/**
	 * @return the extras
	 */
	public Bundle getExtras() {
		return extras;
	}

	/**
	 * @return the globalBackgroundDrawableResId
	 */
	public int getGlobalBackgroundDrawableResId() {
		return globalBackgroundDrawableResId;
	}

	/**
	 * @return the iconBackgroundColorResId
	 */
	public int getIconBackgroundColorResId() {
		return iconBackgroundColorResId;
	}

	/**
	 * @return the iconResId
	 */
	public int getIconResId() {
		return iconResId;
	}

	/**
	 * @return the labelResId
	 */
	public int getLabelResId() {
		return labelResId;
	}

	/**
	 * @return the viewClass
	 */
	public Class<?> getViewClass() {
		return viewClass;
	}

	/**
	 * @return the viewStartIntent
	 */
	public Intent getViewStartIntent() {
		return viewStartIntent;
	}

	/**
	 * @param extras the extras to set
	 */
	public void setExtras(Bundle extras) {
		this.extras = extras;
	}

	/**
	 * @param globalBackgroundDrawableResId the globalBackgroundDrawableResId to set
	 */
	public void setGlobalBackgroundDrawableResId(int globalBackgroundDrawableResId) {
		this.globalBackgroundDrawableResId = globalBackgroundDrawableResId;
	}

	/**
	 * @param iconResId the iconResId to set
	 */
	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}

	/**
	 * @param labelResId the labelResId to set
	 */
	public void setLabelResId(int labelResId) {
		this.labelResId = labelResId;
	}

	/**
	 * @param viewClass the viewClass to set
	 */
	public void setViewClass(Class<?> viewClass) {
		this.viewClass = viewClass;
	}

	/**
	 * @param viewStartIntent the viewStartIntent to set
	 */
	public void setViewStartIntent(Intent viewStartIntent) {
		this.viewStartIntent = viewStartIntent;
	}
}
