package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Each constant holds a base key; its icon and label keys are built by adding a suffix to it.
 */
public enum PersonalConstraintSupportedReferentialLabelID {

	BODY_PAIN("personalconstraintsupported.bodypain.presentation"),

	PSYCHOLOGICAL_PAIN("personalconstraintsupported.psychologicalpain.presentation"),

	/**
	 * #Restrições físicas por zona geográfica:... devido algum evento fisico,
	 * quimico, biologico ou social necessariamente do risco/situacao vivida
	 * relacionada ao ambiente.
	 */
	RISKY_GEOGRAPHIC_EXPOSURE("personalconstraintsupported.riskygeographicexposure.presentation"),

	EXPOSED_TO_DISEASE_OR_DISABILITY("personalconstraintsupported.exposedtodiseaseordisability.presentation"),

	OVEREXPOSED_TO_RISK_FACTORS("personalconstraintsupported.overexposedtoriskfactors.presentation"),

	COMPLEMENT_FOR_REPARATIVE_THERAPY("personalconstraintsupported.complementforreparativetherapy.presentation"),

	LEGAL_OBLIGATION("personalconstraintsupported.legalobligation.presentation"),

	/**
	 * The key ends in situations, plural, while the constant name is singular.
	 */
	IN_VULNERABLE_SITUATION("personalconstraintsupported.invulnerablesituations.presentation"),

	/**
	 * The key text differs from the constant name, so the key cannot be worked out from the name.
	 */
	IN_JOB_EXPOSED_TO_RISKS("personalconstraintsupported.preventionforjobsubjecttorisks.presentation"),

	/**
	 * #Compromisso com PRESCRIÇÃO PÓS OPERATÓRIA
	 */
	COMPLIANCE_WITH_POSTOPERATIVE_PRESCRIPTION("personalconstraintsupported.compliancewithpostoperativeprescription.presentation"),

	/**
	 * #Compromisso de INSTITUIÇÃO o qual está vinculado
	 */
	INSTITUTIONAL_COMMITMENT("personalconstraintsupported.institutionalcommitment.presentation"),

	/**
	 * #Compromisso de PROFISSAO o qual está vinculado
	 */
	PROFESSIONAL_OBLIGATION("personalconstraintsupported.professionalobligation.presentation"),

	IMAGE_AND_RECOGNITION("personalconstraintsupported.imageandrecognition.presentation"),

	/**
	 * #SITUAÇÃO TRANSITÓRIA ...
	 */
	DURING_A_TEMPORARY_SITUATION("personalconstraintsupported.duringtemporarysituation.presentation"),

	/**
	 * #Melhorar PERFORMANCE OU em busca de campeonato, ultrapassar um marco para o
	 * sport
	 */
	PERFORMANCE_AND_TRANSCENDENCE("personalconstraintsupported.performanceandtranscendence.presentation");

	/**
	 * For example, BODY_PAIN gives personalconstraintsupported.bodypain.presentation.label and the
	 * same base ending in .ico.
	 */
	private String baseId;

	private PersonalConstraintSupportedReferentialLabelID(String baseId) {
		this.baseId = baseId;
	}

	@JsonIgnore
	public String iconId() {
		// Changing a base key breaks lookups of the matching icon and label resources.
		return this.baseId + ".ico";
	}

	@JsonIgnore
	public String labelId() {
		return this.baseId + ".label";
	}

}
