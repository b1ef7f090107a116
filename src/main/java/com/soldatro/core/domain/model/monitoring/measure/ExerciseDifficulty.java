package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.ICompleteness;
import com.soldatro.core.domain.model.Presentation;

import java.io.Serializable;

/**
 * This entity represents a user perceived exercise level of hardness and the
 * qualitative description of it, if it remains available.
 */
@JsonTypeName("ExerciseDifficulty")
public class ExerciseDifficulty implements ICompleteness, Serializable {

	private static final long serialVersionUID = 1L;

	private Presentation difficultyDescribe;

	private FeelingLevel difficultyLevel;

	public Presentation getDifficultyDescribe() {
		return difficultyDescribe;
	}

	/**
	 * @return a {@link FeelingLevel}
	 */
	public FeelingLevel getDifficultyLevel() {
		return difficultyLevel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ICompleteness#isComplete()
	 */
	@Override
	@JsonIgnore
	public boolean isComplete() {
		// Only the level counts toward completeness; a missing description is still complete.
		return difficultyLevel != null;
	}

	public void setDifficultyDescribe(final Presentation difficultyDescribe) {
		this.difficultyDescribe = difficultyDescribe;
	}

	public void setDifficultyLevel(FeelingLevel difficultyLevel) {
		this.difficultyLevel = difficultyLevel;
	}

}
