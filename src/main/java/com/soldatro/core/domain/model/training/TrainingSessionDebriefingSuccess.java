/*
 * Adds no members to MediaDomainObject; it only gives debriefing successes a distinct type.
 */
package com.soldatro.core.domain.model.training;

import com.soldatro.core.domain.model.MediaDomainObject;

public class TrainingSessionDebriefingSuccess extends MediaDomainObject {
}
