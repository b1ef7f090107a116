/*
 * DTO counterpart of PhysiologicalResult, holding a package-visible list of effect descriptions.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

@JsonTypeName("PhysiologicalResultDTO")
public class PhysiologicalResultDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	List<String> effectDescribes;

	public List<String> getEffectDescribes() {
		// The list is created lazily on first read, so the getter never returns null, even after
		// setEffectDescribes(null).
		if (effectDescribes == null) {
			effectDescribes = new LinkedList<String>();
		}
		return effectDescribes;
	}

	public void setEffectDescribes(List<String> effectDescribes) {
		this.effectDescribes = effectDescribes;
	}
}
