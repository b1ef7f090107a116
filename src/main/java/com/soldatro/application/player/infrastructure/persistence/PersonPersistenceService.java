/*
 * Declares local storage of people: create returns the stored PersonDTO, update reports success as
 * a boolean, and lookup goes by referential id.
 */
package com.soldatro.application.player.infrastructure.persistence;

import com.soldatro.core.domain.model.profiling.PersonDTO;
import com.soldatro.infrastructure.persistence.LocalPersistenceService;

/**
 * PersonPersistenceService CRUD services definition offered to client.
 */
public interface PersonPersistenceService extends LocalPersistenceService
{
    PersonDTO create(PersonDTO person) throws IllegalArgumentException;

    boolean update(PersonDTO person) throws IllegalArgumentException;

    PersonDTO findByReferentialId(String referentialId) throws IllegalArgumentException;
}
