package com.soldatro.core.domain.model.monitoring.practicer;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Abstract class to represent sport practice level  
 * The implementations of this abstract class has to build scale with specific level to measure a user progress 
 *
 */
@JsonSubTypes({
	// Unknown or missing "type" values deserialize as BeginnerLevelDTO.
	@JsonSubTypes.Type(name="BeginnerLevelDTO", value=BeginnerLevelDTO.class),
	@JsonSubTypes.Type(name="ConfirmedLevelDTO", value=ConfirmedLevelDTO.class),
	@JsonSubTypes.Type(name="ExpertLevelDTO", value=ExpertLevelDTO.class),
	@JsonSubTypes.Type(name="InsiderLevelDTO", value=InsiderLevelDTO.class)
})
@JsonTypeInfo(include=JsonTypeInfo.As.PROPERTY, defaultImpl=BeginnerLevelDTO.class, use=JsonTypeInfo.Id.NAME, property="type")
@JsonTypeName("SportPracticeLevelDTO")
public abstract class SportPracticeLevelDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The level value
	 */
	private int level = 0;
	
	
	// Equality depends on the level number alone, so two different subtypes set to the same level
	// are equal; hashCode is overridden to match.
	@Override
	public boolean equals(Object object) {
		return (object == this || ((object instanceof SportPracticeLevelDTO) ? ((SportPracticeLevelDTO)object).getLevel() == this.getLevel() : false));
	}

	@Override
	public int hashCode() {
		return this.getLevel();
	}


	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString(){
		// Only the number is printed, e.g. "20" for a confirmed level.
		return Integer.toString(this.getLevel());
	}
}
