package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * This class contains the result of the physiological analysis made over the physiological constants collected.
 * <p>
 * 
 *
 */
@Deprecated
public class PhysiologicalResultDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	List<String> effectDescribes;

	/**
	 * @return - A list a String which describe the effect resulting of the physiological analysis
	 */
	public List<String> getEffectDescribes() {
		// The list is created lazily, so the getter never returns null even after
		// setEffectDescribes(null).
		if(effectDescribes == null){
			effectDescribes = new LinkedList<String>();
		}
		return effectDescribes;
	}

	/**
	 * @param effectDescribes - A list a String which describe the effect resulting of the physiological analysis
	 */
	public void setEffectDescribes(List<String> effectDescribes) {
		// The caller's list is stored as given, so later changes made by the caller show up here.
		this.effectDescribes = effectDescribes;
	}
}
