package com.soldatro.core.domain.model.agreement.performance;

/**
 * Enumeration of the possible {@link ServiceLevelAgreement}s supported by the system.
 *
 */
public enum ServiceLevelAgreementID {

}
