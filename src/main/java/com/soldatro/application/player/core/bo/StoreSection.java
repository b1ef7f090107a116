/*
 * Pair of a section title resource id and the fragment class for that section, neither of which
 * can be changed after construction.
 */
package com.soldatro.application.player.core.bo;

public class StoreSection {
	private int titleResourceId;
	private Class<?> sectionFragment;

	public StoreSection(int titleResourceId, Class<?> sectionFragment) throws IllegalArgumentException{
		int exceptionTypeCode = -1;
		
		/*
		 * Define parameter must be defined verifications
		 * */
		String exceptionMessage = null;
		String exceptionParameterName = "Title resource identifier ";
		// Only exactly -1 is rejected. Other negative ids and a null fragment class are accepted.
		if (titleResourceId == exceptionTypeCode) {
			exceptionMessage = exceptionParameterName + "parameter must be defined !";
		}
		if (exceptionMessage != null) {
			throw new IllegalArgumentException(exceptionMessage);
		}
		
		this.titleResourceId = titleResourceId;
		this.sectionFragment = sectionFragment;
	}

	public Class<?> getSectionFragment() {
		return sectionFragment;
	}

	public int getTitleResourceId() {
		return titleResourceId;
	}
}
