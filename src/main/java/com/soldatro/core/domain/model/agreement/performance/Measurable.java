package com.soldatro.core.domain.model.agreement.performance;

/**
 * {@link ServiceLevelObjective}s are objectives that can actually be measured to indicate the 
 * state of a system. Otherwise, they cannot be reported and are thus useless.
 *
 */
public interface Measurable {

}
