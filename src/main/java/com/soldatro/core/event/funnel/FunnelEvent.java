package com.soldatro.core.event.funnel;

import com.soldatro.core.domain.model.commerce.FunnelStage;
import com.soldatro.core.event.DomainEvent;

/**
 * Funnel events are DomainEvents that also carry a cause id, a stage and a person id.
 */
public interface FunnelEvent extends DomainEvent {

	/*
	 * Identifiant qui est à l'origine de l'intégration de l'évènement dans le funnel.
	 */
	String getCauseDistinctId();
	/*
	 * Etape dans le funnel.
	 */
	FunnelStage getDuring();
	/*
	 * Identifiant référentiel de la personne qui déclenche l'intégration de l'évènement au funnel.
	 */
	String getPersonReferentialId();

}
