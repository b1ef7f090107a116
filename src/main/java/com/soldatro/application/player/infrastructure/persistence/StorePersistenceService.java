package com.soldatro.application.player.infrastructure.persistence;

import com.soldatro.application.player.core.bo.StoreSection;

import java.util.ArrayList;

/**
 * Store service definition offered to client.
 */
public interface StorePersistenceService
{
    /**
     * @return all training store sections
     */
    ArrayList<StoreSection> getStoreTrainingSections();
}
