package com.soldatro.core.domain.model.profiling.health;

/** Is a plan/groups of issues for model DTO.<br> */
public class PlanOfHealthDiagnosisIssuesSelfSubmittedDTO extends PlanOfHealthDiagnosisIssuesByThirdPartyDTO {


}
