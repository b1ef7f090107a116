/*
 * Abstract transfer base for satisfaction judgments holding an optional comment, where each
 * concrete DTO gives its ranking values. Unlike SatisfactionJudgment, it does not implement
 * Serializable. JSON resolves one of five DTO names from "type".
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonSubTypes({ @JsonSubTypes.Type(name = "DissatisfiedDTO", value = DissatisfiedDTO.class),
		@JsonSubTypes.Type(name = "LittleContentedDTO", value = LittleContentedDTO.class),
		@JsonSubTypes.Type(name = "ContentedDTO", value = ContentedDTO.class),
		@JsonSubTypes.Type(name = "VeryDissatisfiedDTO", value = VeryDissatisfiedDTO.class),
		@JsonSubTypes.Type(name = "VerySatisfiedDTO", value = VerySatisfiedDTO.class) })
@JsonTypeInfo(defaultImpl = ContentedDTO.class, include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
@JsonTypeName(value = "SatisfactionJudgmentDTO")
public abstract class SatisfactionJudgmentDTO implements Comparable<SatisfactionJudgmentDTO> {

	private String comment;

	// It always returns 0, so any two judgments sort as equal and a stable sort leaves their order
	// as given.
	@Override
	public int compareTo(SatisfactionJudgmentDTO o) {
		return 0;
	}

	public String getComment() {
		return comment;
	}

	// The ranking stays out of the JSON and is fixed by each subclass.
	@JsonIgnore
	public abstract int[] getRankingLevel();

	public void setComment(String comment) {
		this.comment = comment;
	}
}
