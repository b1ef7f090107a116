/*
 * Declares the contract a task row view meets: it accepts a to-perform activity and reports which
 * activities it can show.
 */
package com.soldatro.application.player.dashboard.task;

import com.soldatro.core.domain.model.ToPerformActivityModel;

public interface GenericTaskToPerformLayout {
    void setSubject(ToPerformActivityModel subject) throws IllegalArgumentException;

    boolean isSupported(ToPerformActivityModel subject);

}
