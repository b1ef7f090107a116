/*
 * Describes a kind of need by a label plus the criteria it relates to: anthropometric measures,
 * pathologies, practitioner ages and sexes. It is a plain serializable bean in which each setter
 * stores the collection reference it is given and each getter returns that same reference. Every
 * field stays null until it is set.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.profiling.Sex;
import com.soldatro.core.domain.model.profiling.health.Anthropometry;
import com.soldatro.core.domain.model.profiling.health.Pathology;

import java.io.Serializable;
import java.util.Collection;

/**
 * Besoin / besoin suspecte sur la personne
 *
 */
@JsonTypeName("NeedKind")
public class NeedKind implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private Collection<Anthropometry> anthropometries;	
	private Collection<Pathology> pathologies;
	/**
	 * Ages are held as Integer values; this class enforces no unit or range on them.
	 */
	private Collection<Integer> practicerAges;
	/**
	 * A collection of Sex values despite the singular name, so several sexes can be listed.
	 */
	private Collection<Sex> practicerSex;
	private String label;
	
	public Collection<Anthropometry> getAnthropometries() {
		return anthropometries;
	}
	public String getLabel() {
		return label;
	}
	public Collection<Pathology> getPathologies() {
		return pathologies;
	}
	public Collection<Integer> getPracticerAges() {
		return practicerAges;
	}
	public Collection<Sex> getPracticerSex() {
		return practicerSex;
	}
	public void setAnthropometries(Collection<Anthropometry> anthropometries) {
		this.anthropometries = anthropometries;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setPathologies(Collection<Pathology> pathologies) {
		this.pathologies = pathologies;
	}
	public void setPracticerAges(Collection<Integer> practicerAges) {
		this.practicerAges = practicerAges;
	}
	public void setPracticerSex(Collection<Sex> practicerSex) {
		this.practicerSex = practicerSex;
	}
	
	
}
