/*
 * Adds one issue model, the question, to a performable activity model, and folds it into equality
 * and merging after the parent class has done its part. equals starts from the parent's result and
 * can only turn it false. merge lets the parent merge first, then brings in the other model's
 * question.
 */
package com.soldatro.core.domain.model.commerce;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.GenericActivityModel;
import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.ToPerformActivityModel;

@JsonTypeName(value = "AnswerToIssueModelActivityModel")
public class AnswerToIssueModelActivityModel extends ToPerformActivityModel {

	private static final long serialVersionUID = 1L;

	private IssueModelDTO question;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object other) {
		boolean result = super.equals(other);
		if (result) {
			// The question only affects the result when both sides have one. If either is null the
			// parent's verdict stands, so a model with no question equals one with any question
			// whenever the parent says so.
			if ((other != null) && AnswerToIssueModelActivityModel.class.isAssignableFrom(other.getClass())) {
				AnswerToIssueModelActivityModel otherANickName = (AnswerToIssueModelActivityModel) other;
				if ((getQuestion() != null) && (otherANickName.getQuestion() != null))
					result = getQuestion().equals(otherANickName.getQuestion());
			}
		}
		return result;
	}

	/**
	 * @return the question
	 */
	public IssueModelDTO getQuestion() {
		return question;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.soldatro.core.domain.model.ToPerformActivityModel#merge(com.soldatro.core.domain.model
	 * .GenericActivityModel)
	 */
	@Override
	@JsonIgnore
	public void merge(GenericActivityModel model) {
		super.merge(model);
		// Only another model of this type can supply a question; other activity models get just
		// the parent merge.
		if ((model != null) && (model instanceof AnswerToIssueModelActivityModel)) {
			AnswerToIssueModelActivityModel modelToCopydatafrom = (AnswerToIssueModelActivityModel) model;

			// A null incoming question never clears the current one. An existing question is
			// merged in place and the same object is kept. With none stored, the incoming object
			// itself is stored and shared with the source model.
			if (modelToCopydatafrom.getQuestion() != null) {
				if (getQuestion() != null) {
					getQuestion().merge(modelToCopydatafrom.getQuestion());
				}
				else
					setQuestion(modelToCopydatafrom.getQuestion());
			}
		}
	}

	/**
	 * @param question the question to set
	 */
	public void setQuestion(IssueModelDTO question) {
		this.question = question;
	}
}
