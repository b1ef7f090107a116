/*
 * Declares advertise lookups: a public advertise chosen from a Locale, and an int result computed
 * for one user account.
 */
package com.soldatro.application.player.infrastructure.persistence;

import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.core.domain.model.promotion.AdvertiseDTO;

import java.util.Locale;

/**
    *  AdvertisePersistenceService offered services definition.
    */
public interface AdvertisePersistenceService
{
    AdvertiseDTO getPublicAdvertise(Locale country);

    int getProfiledAdvertise(UserAccountDTO user);
}
