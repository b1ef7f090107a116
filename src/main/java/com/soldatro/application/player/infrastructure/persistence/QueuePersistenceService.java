package com.soldatro.application.player.infrastructure.persistence;

import java.io.Serializable;
import java.util.List;

/**
 * QueuePersistenceService supports a persisted queue offered to client.
 */
public interface QueuePersistenceService
{
    /**
     * Items are stored as Serializable, so anything queued must implement it.
     */
    void add(Serializable serializable);

    List<Serializable> getAll();

    void remove(Serializable serializable);
}
