package com.soldatro.core.domain.model.agreement.performance;

/**
 * {@link ServiceLevelObjective}s are maximums that can actually be attained given the
 * {@link ServiceLevelAgreement}.
 * <p>
 * For example, an SLO that measures the legal turnaround time of processing trademark filings
 * is unlikely to be attainable by most trademark offices.
 *
 */
public interface Attainable {
}
