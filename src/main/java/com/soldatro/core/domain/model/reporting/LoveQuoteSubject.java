package com.soldatro.core.domain.model.reporting;

/**
 * It describes subject that will be marked by a participant. This participant
 * can be sport practicer or anything other else.
 */
public interface LoveQuoteSubject {
}
