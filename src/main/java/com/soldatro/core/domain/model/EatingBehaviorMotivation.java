package com.soldatro.core.domain.model;

/**
 * This is the generic interface of a body eating behavior problem resolution raison. A motivation must be considered
 * as one of the resolution item on a eating behavior plan of issues.
 */
public interface EatingBehaviorMotivation {

}
