/*
 * Holds a practicer's answer to a measure request: the chosen label, an optional difficulty
 * answer, a unit and a value. isComplete reports whether every required part is filled, and merge
 * folds another answer's non-empty parts into this one.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.ICompleteness;

import java.io.Serializable;

@JsonTypeName(value = "MeasureResponse")
public class MeasureResponse implements ICompleteness, Serializable {
	
	private static final long serialVersionUID = 1L;

	private ExerciseDifficulty 	difficultyAnswer;
	private String 				practicerResponseLabel;
	private Boolean 			supportedDifficultyResponse;
	private MeasureUnit 		unit;
	private MeasureValue 		value;
	
	public ExerciseDifficulty getDifficultyAnswer() {
		return this.difficultyAnswer;
	}

	public String getPracticerResponseLabel() {
		return this.practicerResponseLabel;
	}
	
	public MeasureUnit getUnit() {
		return this.unit;
	}

	public MeasureValue getValue() {
		return this.value;
	}

	@JsonIgnore
	@Override
	public boolean isComplete() {
		// The answer is complete only if the label is non-empty, the difficulty answer is present
		// and complete when difficulty is supported, and the value is present and complete. For
		// example, label "Easy" with supported false and a complete value gives true, while the
		// same answer with supported true and no difficulty answer gives false.
		boolean completeDeclaration = true;
		boolean completness = false;
		
		if (this.practicerResponseLabel == null || this.practicerResponseLabel.equals("")) {
			completeDeclaration = false;
		}
		// A null flag counts as unsupported, so the difficulty answer is then ignored even if it
		// is set.
		if (this.supportedDifficultyResponse != null && this.supportedDifficultyResponse == true) {
			if (this.difficultyAnswer == null) {
				completeDeclaration = false;
			} else {
				if (completeDeclaration) {
					completeDeclaration = this.difficultyAnswer.isComplete();
				}
			}
		}
		// A null value leaves completness false, so an answer without a value is never complete.
		if (completeDeclaration) {
			if (this.value != null && completeDeclaration == true) {
				completness = this.value.isComplete();
			}
		}
		
		return completness;
	}

	public Boolean isSupportedDifficultyResponse() {
		return this.supportedDifficultyResponse;
	}

	@JsonIgnore
	public void merge(MeasureResponse toMerge) {
		if (toMerge != null) {
			if (toMerge.getDifficultyAnswer() != null) {
				this.setDifficultyAnswer(toMerge.getDifficultyAnswer());
			}
			if (toMerge.getPracticerResponseLabel() != null && !toMerge.getPracticerResponseLabel().equals("")) {
				this.setPracticerResponseLabel(toMerge.getPracticerResponseLabel());
			}
			if (toMerge.getUnit() != null) {
				this.setUnit(toMerge.getUnit());
			}
			if (toMerge.getValue() != null) {
				// A value already held is merged in place through MeasureValue.merge instead of
				// being replaced.
				if (this.getValue() == null) {
					this.setValue(toMerge.getValue());
				} else {
					this.getValue().merge(toMerge.getValue());
				}
			}
			// Copied unconditionally, so a toMerge whose flag is null resets this flag to null.
			this.setSupportedDifficultyResponse(toMerge.isSupportedDifficultyResponse());
		}
	}

	public void setDifficultyAnswer(ExerciseDifficulty perceivedDifficultyModel) {
		this.difficultyAnswer = perceivedDifficultyModel;
	}

	public void setPracticerResponseLabel(String responseLabel) {
		this.practicerResponseLabel = responseLabel;
	}

	public void setSupportedDifficultyResponse(
			Boolean isSupportedDifficultyResponse) {
		this.supportedDifficultyResponse = isSupportedDifficultyResponse;
	}

	public void setUnit(MeasureUnit value) {
		this.unit = value;
	}

	public void setValue(MeasureValue measureValue) {
		this.value = measureValue;
	}
}
