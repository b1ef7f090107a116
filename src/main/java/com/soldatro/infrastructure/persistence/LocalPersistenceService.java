/*
 * Empty marker interface, extended by local persistence services such as
 * ImageCompositePersistenceService.
 */
package com.soldatro.infrastructure.persistence;

public interface LocalPersistenceService {

}
