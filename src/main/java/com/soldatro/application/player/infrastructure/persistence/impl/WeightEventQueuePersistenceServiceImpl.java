package com.soldatro.application.player.infrastructure.persistence.impl;

import android.content.Context;

import com.aldebex.soldatro.fitboard.core.event.WeightChangeEvent;
import com.soldatro.application.player.infrastructure.persistence.QueuePersistenceService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Queue service that accepts weight change events but keeps none of them.
 */
public class WeightEventQueuePersistenceServiceImpl implements QueuePersistenceService {

    private final String tag =  WeightEventQueuePersistenceServiceImpl.class.getName();

    public static int defaultVersion = 1;


    /**
     * The context is accepted but not used.
     */
    public WeightEventQueuePersistenceServiceImpl(final Context pContext) throws IllegalArgumentException {
    }

    @Override
    public void add(Serializable item) {
        // Anything other than a weight change event, including null, is ignored without error.
        if(item != null && item instanceof WeightChangeEvent){
            // the event is not persisted
            WeightChangeEvent event = (WeightChangeEvent)item;
        }
    }

    @Override
    public void remove(Serializable item) {
        if(item != null && item instanceof WeightChangeEvent){
            // nothing is persisted, so nothing is removed
            WeightChangeEvent event = (WeightChangeEvent)item;
        }
    }

    /**
     * Always returns a new empty list, since nothing is ever stored.
     */
    @Override
    public List<Serializable> getAll() {

        List<Serializable> events = new ArrayList<Serializable>();

        return  events;
    }
}
