package com.soldatro.application.player.dashboard;

import com.soldatro.application.player.AbstractCustomFragment;

/**
 * Base of the sections shown on the practiser dashboard ({@link PractiserDashboardView}). A section
 * is a cockpit fragment, so it reaches the current user and the cockpit through
 * {@link AbstractCustomFragment}.
 */
public abstract class DashboardSection extends AbstractCustomFragment {

}
