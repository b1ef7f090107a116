package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Presentation of the plan's goal
 * <p>
 * The optimal presentation is a translatable code
 *
 */

@JsonTypeName("PlanOfIssuesPresentationDTO")
public class PlanOfIssuesPresentationDTO implements Serializable {

	/**
	 * Kept at 1 so that serialized forms stay readable until the field layout changes
	 * incompatibly.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Translating code for describing the plan
	 */
	private TranslatingCode describeTranslationCode;


	/**
	 * Translating code for label the plan
	 */
	private TranslatingCode labelTranslationCode;


	/**
	 * Jackson needs this no-argument constructor to build the DTO before filling it through the
	 * setters.
	 */
	public PlanOfIssuesPresentationDTO() {
	}


	/**
	 * @return the describeTranslationCode
	 */
	public TranslatingCode getDescribeTranslationCode() {
		// Either code may be null, since no constructor or setter enforces their presence.
		return describeTranslationCode;
	}


	/**
	 * @return the labelTranslationCode
	 */
	public TranslatingCode getLabelTranslationCode() {
		return labelTranslationCode;
	}


	/**
	 * @param describeTranslationCode the describeTranslationCode to set
	 */
	public void setDescribeTranslationCode(final TranslatingCode describeTranslationCode) {
		this.describeTranslationCode = describeTranslationCode;
	}


	/**
	 * @param labelTranslationCode the labelTranslationCode to set
	 */
	public void setLabelTranslationCode(final TranslatingCode labelTranslationCode) {
		this.labelTranslationCode = labelTranslationCode;
	}


}
