/*
 * Session presentation that adds nothing to Presentation except its own Jackson type name,
 * TrainingSessionPresentation, for polymorphic JSON.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.Presentation;

/**
 * Présentation quelconque d'une seance.
 *
 */
@JsonTypeName(value="TrainingSessionPresentation")
public class TrainingSessionPresentation extends Presentation {

	private static final long serialVersionUID = 1L;
}
