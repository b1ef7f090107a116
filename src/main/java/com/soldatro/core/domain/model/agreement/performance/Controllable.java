package com.soldatro.core.domain.model.agreement.performance;

/**
 * {@link ServiceLevelObjective}s include only what is controllable by both sides, not external
 * factors.
 * <p>
 * One such factor might be to exclude scheduled maintenance work from availability calculations.
 *
 */
public interface Controllable {

}
