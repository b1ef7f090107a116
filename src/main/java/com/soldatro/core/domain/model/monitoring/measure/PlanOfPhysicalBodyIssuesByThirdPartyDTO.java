/*
 * Issue plan for measurements entered by a third party. build returns eight issues, none required,
 * in this order: weight value, weight unit, size value, size unit, BMI, body fat, hip value, hip
 * unit. The five numeric issues expect a Double and accept only positive Doubles. The three unit
 * issues expect a String and propose a single unit response. Every getter builds a new
 * IssueModelDTO, and PlanOfPhysicalIssuesSelfSubmittedDTO overrides them to change labels. build
 * calls them through dynamic dispatch, so those overrides shape its output.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.IssueResponseModelDTO;
import com.soldatro.core.domain.model.IssueResponseValueValidator;
import com.soldatro.core.domain.model.PlanOfIssues;
import com.soldatro.core.domain.model.TranslatingCode;

import java.util.LinkedList;
import java.util.List;

public class PlanOfPhysicalBodyIssuesByThirdPartyDTO implements PlanOfIssues {

	@Override
	public List<IssueModelDTO> build() {
		List<IssueModelDTO> models = new LinkedList<IssueModelDTO>();
		models.add(this.getWeightValueModel());
		models.add(this.getWeightUnitLabelModel());
		models.add(this.getSizeValueModel());
		models.add(this.getSizeUnitLabelModel());
		models.add(this.getBodyMassIndexValueModel());
		models.add(this.getBodyFatPercentageModel());
		models.add(this.getHipMeasureValueModel());
		models.add(this.getHipUnitLabelModel());
		return models;
	}

	@Override
	public List<PlanOfIssues> including() {
		return null;
	}

	protected IssueModelDTO getBodyFatPercentageModel() {
		IssueModelDTO issue = new IssueModelDTO();

		issue.setRequiredResponse(false);
		// The Double sample value marks the response type expected for this issue.
		issue.setResponseTypeToGet(Double.valueOf(0d));
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_BODYFATPERCENTAGE_LABEL_BYTHIRDPARTY);
		// Accepts only a non-null Double above zero. A value of 72.5 passes, while 0.0 and
		// negative numbers fail. A String or an Integer such as 72 raises ClassCastException on
		// the cast, which is caught and yields false. NaN fails the comparison too.
		issue.setToApply(new IssueResponseValueValidator() {
			@Override
			public boolean isValid(Object responseValue) {
				try {
					if (responseValue != null && (Double) responseValue > 0) {
						return true;
					}
				} catch (ClassCastException e) {
				}
				return false;
			}
		});

		return issue;
	}

	/**
	 * Same optional positive-Double rule as body fat, under the BMI label. The answer is taken as
	 * entered, not computed from weight and size here.
	 */
	protected IssueModelDTO getBodyMassIndexValueModel() {
		IssueModelDTO issue = new IssueModelDTO();
		issue.setRequiredResponse(false);
		issue.setResponseTypeToGet(Double.valueOf(0d));
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_BMIVALUE_LABEL_BYTHIRDPARTY);
		issue.setToApply(new IssueResponseValueValidator() {
			@Override
			public boolean isValid(Object responseValue) {
				try {
					if (responseValue != null && (Double) responseValue > 0) {
						return true;
					}
				} catch (ClassCastException e) {
				}
				return false;
			}
		});
		return issue;
	}

	/**
	 * Hip measure value with the same positive-Double validator as the other numeric issues.
	 */
	protected IssueModelDTO getHipMeasureValueModel() {
		IssueModelDTO issue = new IssueModelDTO();
		issue.setRequiredResponse(false);
		issue.setResponseTypeToGet(Double.valueOf(0d));
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_HIPVALUE_LABEL_BYTHIRDPARTY);
		issue.setToApply(new IssueResponseValueValidator() {
			@Override
			public boolean isValid(Object responseValue) {
				try {
					if (responseValue != null && (Double) responseValue > 0) {
						return true;
					}
				} catch (ClassCastException e) {
				}
				return false;
			}
		});
		return issue;
	}

	/**
	 * Unit issue for hip. It expects a String and offers one proposed response, labelled with the
	 * cm code. Only the label is set on that response.
	 */
	protected IssueModelDTO getHipUnitLabelModel() {
		IssueModelDTO issue = new IssueModelDTO();

		issue.setRequiredResponse(false);
		// The empty String sample marks the response type as String.
		issue.setResponseTypeToGet(String.valueOf(""));
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_HIPUNIT_LABEL_BYTHIRDPARTY);
		List<IssueResponseModelDTO> purposedResp = new LinkedList<IssueResponseModelDTO>();
		IssueResponseModelDTO resp = new IssueResponseModelDTO();
		resp.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_HIPUNIT_LABEL_CM);
		purposedResp.add(resp);

		issue.setPurposedResponses(purposedResp);

		return issue;
	}

	/**
	 * Unit issue for size, with a single proposed response labelled with the cm code.
	 */
	protected IssueModelDTO getSizeUnitLabelModel() {
		IssueModelDTO issue = new IssueModelDTO();

		issue.setRequiredResponse(false);
		issue.setResponseTypeToGet(String.valueOf(""));
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_SIZEUNIT_LABEL_BYTHIRDPARTY);
		List<IssueResponseModelDTO> purposedResp = new LinkedList<IssueResponseModelDTO>();
		IssueResponseModelDTO resp = new IssueResponseModelDTO();
		resp.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_SIZEUNIT_LABEL_CM);
		purposedResp.add(resp);

		issue.setPurposedResponses(purposedResp);

		return issue;
	}

	/**
	 * Size value issue. It must be a positive Double to pass the validator.
	 */
	protected IssueModelDTO getSizeValueModel() {
		IssueModelDTO issue = new IssueModelDTO();

		issue.setRequiredResponse(false);
		issue.setResponseTypeToGet(Double.valueOf(0d));
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_SIZEVALUE_LABEL_BYTHIRDPARTY);
		issue.setToApply(new IssueResponseValueValidator() {
			@Override
			public boolean isValid(Object responseValue) {
				try {
					if (responseValue != null && (Double) responseValue > 0) {
						return true;
					}
				} catch (ClassCastException e) {
				}
				return false;
			}
		});

		return issue;
	}

	/**
	 * Unit issue for weight, with a single proposed response labelled with the kg code.
	 */
	protected IssueModelDTO getWeightUnitLabelModel() {
		IssueModelDTO issue = new IssueModelDTO();
		issue.setRequiredResponse(false);
		issue.setResponseTypeToGet(String.valueOf(""));
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_WEIGHTUNIT_LABEL_BYTHIRDPARTY);
		List<IssueResponseModelDTO> purposedResp = new LinkedList<IssueResponseModelDTO>();
		IssueResponseModelDTO resp = new IssueResponseModelDTO();
		resp.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_WEIGHTUNIT_LABEL_KG);
		purposedResp.add(resp);

		issue.setPurposedResponses(purposedResp);
		return issue;
	}

	/**
	 * Weight value issue. It must be a positive Double to pass the validator.
	 */
	protected IssueModelDTO getWeightValueModel() {
		IssueModelDTO issue = new IssueModelDTO();
		issue.setRequiredResponse(false);
		issue.setResponseTypeToGet(Double.valueOf(0d));
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_WEIGHTVALUE_LABEL_BYTHIRDPARTY);
		issue.setToApply(new IssueResponseValueValidator() {
			@Override
			public boolean isValid(Object responseValue) {
				try {
					if (responseValue != null && (Double) responseValue > 0) {
						return true;
					}
				} catch (ClassCastException e) {
				}
				return false;
			}
		});

		return issue;
	}

}
