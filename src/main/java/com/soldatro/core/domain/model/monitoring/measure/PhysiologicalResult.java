/*
 * Serializable holder for a list of effect descriptions, marked with a Jackson type name.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

@JsonTypeName("PhysiologicalResult")
public class PhysiologicalResult implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private List<String> effectDescribes;
	
	
	public List<String> getEffectDescribes() {
		// A missing list is created on first read, so callers always get a list they can add to. A
		// null passed to the setter is replaced the same way.
		if (this.effectDescribes == null) {
			this.effectDescribes = new LinkedList<String>();
		}
		return effectDescribes;
	}
	public void setEffectDescribes(List<String> effectDescribes) {
		this.effectDescribes = effectDescribes;
	}
}
