package com.soldatro.application.player.training.debriefing.exercise;

import android.content.Context;
import android.view.View;

import com.soldatro.application.player.training.debriefing.exercise.adapter.ExerciseDTOAttributesArrayAdapter;
import com.soldatro.application.player.training.debriefing.exercise.adapter.ExerciseWithDurationDTOAttributesArrayAdapter;
import com.soldatro.application.player.training.debriefing.exercise.adapter.ExerciseWithSerieDTOAttributesArrayAdapter;
import com.soldatro.application.player.training.debriefing.exercise.adapter.ExerciseWithStretchingDTOAttributesArrayAdapter;
import com.soldatro.core.domain.model.training.ExerciseDTO;
import com.soldatro.core.domain.model.training.ExerciseWithCombinedDTO;
import com.soldatro.core.domain.model.training.ExerciseWithDurationDTO;
import com.soldatro.core.domain.model.training.ExerciseWithSerieDTO;
import com.soldatro.core.domain.model.training.ExerciseWithStretchingDTO;

/**
 * Produce a specific widget view that match the current exercise for the replay purpose.
 */
public class ExerciseWidgetFactory {

    /**
     * The context used to build the adapters and views.
     */
    private Context context;

    /**
     * @param context that helps us to get local resources
     * @throws IllegalArgumentException occurs when the specified context is null.
     */
    public ExerciseWidgetFactory(Context context) throws IllegalArgumentException {

        if (context == null) {
            throw new IllegalArgumentException("Context parameter must be defined !");
        } else {
            this.context = context;
        }

    }

    /**
     * To adapt the view depending of the specificities of {@link ExerciseDTO} we will need to map an adapter of data.
     * 
     * @param exercise that relevant to instantiate our adapter decision
     * @return the view factory that will produce a view
     * @throws IllegalArgumentException occurs when the specified exercise is null.
     */
    private ExerciseDTODebriefingViewFactory createViewFactory(ExerciseDTO exercise) throws IllegalArgumentException {
        if (exercise == null) {
            throw new IllegalArgumentException("Subject parameter must be defined !");
        } else {

            ExerciseDTOAttributesArrayAdapter adapter = null;

            // The checks are not exclusive: when an exercise matches more than one type, the last
            // matching check sets the adapter. Stretching beats serie, and serie beats duration.
            if (exercise instanceof ExerciseWithDurationDTO) {
                adapter = new ExerciseWithDurationDTOAttributesArrayAdapter(context,
                        (ExerciseWithDurationDTO) exercise);
            }
            if (exercise instanceof ExerciseWithSerieDTO) {
                adapter = new ExerciseWithSerieDTOAttributesArrayAdapter(context, (ExerciseWithSerieDTO) exercise);
            }
            if (exercise instanceof ExerciseWithStretchingDTO) {
                adapter = new ExerciseWithStretchingDTOAttributesArrayAdapter(context,
                        (ExerciseWithStretchingDTO) exercise);
            }
            // A combined exercise gets no adapter of its own here; it keeps the adapter chosen
            // above, or the default one below.
            if (exercise instanceof ExerciseWithCombinedDTO) {
            }
            // Any exercise not matched above is shown with the basic attribute adapter, so the
            // view factory always gets a non-null adapter.
            if (adapter == null) {
                adapter = new ExerciseDTOAttributesArrayAdapter(context, exercise); /* Default decision. */
            }

            return new ExerciseDTODebriefingViewFactory(exercise, adapter); /* Build the adapted view factory. */

        }
    }

    /**
     * Make this exercise ready to be rendered to the replay page.
     * 
     * @param exercise that needs to be displayed to the screen
     * @return the view that can be displayed on the page
     * @throws IllegalArgumentException occurs when the specified exercise is null.
     */
    public View getView(ExerciseDTO exercise) throws IllegalArgumentException {
        // A new view factory and adapter are built on every call; a null exercise throws
        // IllegalArgumentException.
        return createViewFactory(exercise).create(context);
    }

}
