/*
 * Enumerates the 15 groups of problem kinds, each tied to exactly one
 * PersonalConstraintSupportedReferentialLabelID. The id is given in the constructor and read back
 * through supportedConstraintLabelId(). ReferentialProblemKindsGroup stores one of these constants
 * as its originalReferential.
 */
package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonIgnore;

public enum ReferentialProblemKindsGroupID {

	 /**
	  * The trailing numbers match each constant's ordinal(), so inserting or moving a constant
	  * anywhere but the end shifts the ordinals those numbers record.
	  */
	 BODY_PAINS_GROUP(PersonalConstraintSupportedReferentialLabelID.BODY_PAIN) 																	//0
	,PSYCHOLOGICAL_PAINS_GROUP(PersonalConstraintSupportedReferentialLabelID.PSYCHOLOGICAL_PAIN) 												//1
	,RISKY_GEOGRAPHIC_EXPOSURES_GROUP(PersonalConstraintSupportedReferentialLabelID.RISKY_GEOGRAPHIC_EXPOSURE)									//2
	,EXPOSED_TO_DISEASES_OR_DISABILITIES_GROUP(PersonalConstraintSupportedReferentialLabelID.EXPOSED_TO_DISEASE_OR_DISABILITY)					//3
	,OVEREXPOSED_TO_RISK_FACTORS_GROUP(PersonalConstraintSupportedReferentialLabelID.OVEREXPOSED_TO_RISK_FACTORS)								//4
	,COMPLEMENT_FOR_REPARATIVE_THERAPY_GROUP(PersonalConstraintSupportedReferentialLabelID.COMPLEMENT_FOR_REPARATIVE_THERAPY) 					//5
	,LEGAL_OBLIGATIONS_GROUP(PersonalConstraintSupportedReferentialLabelID.LEGAL_OBLIGATION)													//6
	,IN_VULNERABLE_SITUATIONS_GROUP(PersonalConstraintSupportedReferentialLabelID.IN_VULNERABLE_SITUATION)										//7
	,IN_JOBS_EXPOSED_TO_RISKS_GROUP(PersonalConstraintSupportedReferentialLabelID.IN_JOB_EXPOSED_TO_RISKS) 										//8
	,COMPLIANCE_WITH_POSTOPERATIVE_PRESCRIPTIONS_GROUP(PersonalConstraintSupportedReferentialLabelID.COMPLIANCE_WITH_POSTOPERATIVE_PRESCRIPTION)//9
	,INSTITUTIONAL_COMMITMENTS_GROUP(PersonalConstraintSupportedReferentialLabelID.INSTITUTIONAL_COMMITMENT)									//10
	,PROFESSIONAL_OBLIGATIONS_GROUP(PersonalConstraintSupportedReferentialLabelID.PROFESSIONAL_OBLIGATION)										//11
	,IMAGE_AND_RECOGNITIONS_GROUP(PersonalConstraintSupportedReferentialLabelID.IMAGE_AND_RECOGNITION) 											//12
	,DURING_TEMPORARY_SITUATIONS_GROUP(PersonalConstraintSupportedReferentialLabelID.DURING_A_TEMPORARY_SITUATION)								//13
	,PERFORMANCE_AND_TRANSCENDENCES_GROUP(PersonalConstraintSupportedReferentialLabelID.PERFORMANCE_AND_TRANSCENDENCE)							//14
	;
	
	/**
	 * Assigned only in the constructor and has no setter, so each constant keeps the label id it
	 * was declared with.
	 */
	private PersonalConstraintSupportedReferentialLabelID supportedConstraintLabelId;

	private ReferentialProblemKindsGroupID(PersonalConstraintSupportedReferentialLabelID supportedConstraintLabelId) {
		this.supportedConstraintLabelId = supportedConstraintLabelId;
	}
	
	@JsonIgnore
	public PersonalConstraintSupportedReferentialLabelID supportedConstraintLabelId() {
		return this.supportedConstraintLabelId;
	}
}
