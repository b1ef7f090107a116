/*
 * Abstract base for satisfaction judgments: it carries an optional comment, and each concrete
 * level supplies its ranking values. JSON chooses the concrete class from the "type" property
 * among five registered names.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * A judgment with no "type" property deserializes as Contented.
 */
@JsonTypeInfo(defaultImpl = Contented.class, include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({ @JsonSubTypes.Type(name = "Dissatisfied", value = Dissatisfied.class),
		@JsonSubTypes.Type(name = "LittleContented", value = LittleContented.class),
		@JsonSubTypes.Type(name = "Contented", value = Contented.class),
		@JsonSubTypes.Type(name = "VeryDissatisfied", value = VeryDissatisfied.class),
		@JsonSubTypes.Type(name = "VerySatisfied", value = VerySatisfied.class) })
@JsonTypeName(value = "SatisfactionJudgment")
public abstract class SatisfactionJudgment implements Serializable, Comparable<SatisfactionJudgment> {
	private static final long serialVersionUID = 1L;

	private String comment;

	// Every pair compares as equal, so the ranking never enters the comparison, and a stable sort
	// such as Collections.sort keeps the input order.
	@Override
	public int compareTo(SatisfactionJudgment other) {
		return 0;
	}

	public String getComment() {
		return comment;
	}

	// This is excluded from JSON, so the ranking comes from the concrete class and is never read
	// from or written to the payload.
	@JsonIgnore
	public abstract int[] getRankingLevel();

	public void setComment(String comment) {
		this.comment = comment;
	}
}
