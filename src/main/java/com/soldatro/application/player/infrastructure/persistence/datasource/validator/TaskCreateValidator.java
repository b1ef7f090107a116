/*
 * Validates a Task before creation in two stages: the task needs a status and a non-empty id, and
 * its activity can then only veto that result. A task with no activity always fails. A to-perform
 * activity needs a planned or an actual date, and a workout-preparation activity also needs a
 * stakeholder person id.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.validator;

import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.core.domain.model.training.WorkoutToPrepareActivityModel;
import com.soldatro.core.technical.persist.DataSourceEntryValidator;

public class TaskCreateValidator extends DataSourceEntryValidator {

    @Override
    public boolean validate(Object entry) {
        boolean validEntry = false;

        if(entry != null && entry instanceof Task) {
            Task task = ((Task) entry);

            // This is the only place the result can become true; every later branch can only set
            // it to false.
            validEntry = ((task.getStatus() != null) &&
                    (task.getId() != null) &&
                    !task.getId().equals("")
                );

            if (task.getActivity() != null) {
                // Activities that are not ToPerformActivityModel types add no rule, so such a task
                // passes on its status and id alone.
                if (ToPerformActivityModel.class.isAssignableFrom(task.getActivity().getClass())) {
                    ToPerformActivityModel activityModel = ((ToPerformActivityModel) task.getActivity());

                    // Either date is enough; for example, a planned date with no actual date
                    // passes.
                    if ((activityModel.getPlanedAt() == null) && (activityModel.getAt() == null)) {
                        // Need to indicate planed date or real performance one otherwise return failed validation
                        validEntry = false;
                    }

                    if (WorkoutToPrepareActivityModel.class.isAssignableFrom(activityModel.getClass())) {
                        WorkoutToPrepareActivityModel workoutPrepareModel = (WorkoutToPrepareActivityModel) activityModel;
                        if ((workoutPrepareModel.getStakeholderPersonReferentialId() == null) ||
                                (workoutPrepareModel.getStakeholderPersonReferentialId().equals(""))) {
                            // stakeholder person is required otherwise return failed validation
                            validEntry = false;
                        }
                    }
                }
            } else {
                // a task without activity fails validation
                validEntry = false;
            }
        }

        return validEntry;
    }
}
