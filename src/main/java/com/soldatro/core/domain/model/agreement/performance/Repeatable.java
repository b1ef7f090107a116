package com.soldatro.core.domain.model.agreement.performance;

/**
 * {@link ServiceLevelObjective}s are objectives that is important for both parties to be able to
 * repeatedly meet the targets over the term of the agreement and not just once or twice.
 */
public interface Repeatable {
}
