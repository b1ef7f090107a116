package com.soldatro.application.player;

import com.soldatro.application.player.core.bo.ViewModel;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;

/**
 * Cockpit service
 *
 */
public interface CockpitService {
    /**
     * @return UserAccountDTO current signin user 
     */
    UserAccountDTO getCurrentUser();

    /**
     * @param destination ViewModel to open
     */
    void open(ViewModel destination);
}
