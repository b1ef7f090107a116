/*
 * Supplies fixed drawable ids for health problem icons, large and small with an inverse variant of
 * each; every call returns a constant.
 */
package com.aldebex.soldatro.core.utils.rendering;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.core.domain.model.profiling.health.HealthProblemDTO;

public class HealthProblemRendering {

    public static int getResourceIconId() {
        return R.drawable.health_problem_ico;
    }

    public static int getResourceInverseIconId() {
        return R.drawable.health_problem_inverse_ico;
    }

    /**
     * The problem argument is never read, so any value, null included, gives the same id.
     */
    public static int getResourceInverseSmallIconId(HealthProblemDTO problem) {
        return R.drawable.health_problem_inverse_small_ico;
    }

    public static int getResourceSmallIconId() {
        return R.drawable.health_problem_small_ico;
    }

}
