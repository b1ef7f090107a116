package com.soldatro.core.domain.model.training;

/**
 * Problématiques qu'un sportif doit résoudre pour déterminer le profil et les caractéristiques du/des coaches appropriés. Il s'agit ici soit de minimiser les contraintes soit de les rendre explicites.
 *
 */
public class PlanOfPersonalTrainerChoiceIssuesSelfSubmittedDTO extends PlanOfPersonalTrainerChoiceIssuesByThirdPartyDTO {
	
}
