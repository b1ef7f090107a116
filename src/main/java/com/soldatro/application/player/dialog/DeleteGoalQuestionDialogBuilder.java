package com.soldatro.application.player.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldatro.application.player.R;
import com.soldatro.application.player.dialog.factory.GoalDeletionQuestionViewFactory;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.goals.PersonalGoal;

/**
 * Custom question dialog builder.
 */
public class DeleteGoalQuestionDialogBuilder extends CustomQuestionDialogBuilder
{
    // /////////////////////////////////////////////////////////////////////
    // Private Fields //
    // /////////////////////////////////////////////////////////////////////

    /** Goal to delete. */
    private PersonalGoal goal;
    /** Content view. */
    private LinearLayout contentView;


    // /////////////////////////////////////////////////////////////////////
    // Public Methods //
    // /////////////////////////////////////////////////////////////////////

    /**
     * Constructor initialize context properties.
     * 
     * @param context
     *            {@linkplain Context}
     * @param goal
     *            {@linkplain PersonalGoal}
     * @throws IllegalArgumentException
     *             Raised exception if the goal parameter is missing
     */
    public DeleteGoalQuestionDialogBuilder(final Context context, final PersonalGoal goal) throws IllegalArgumentException {
        super(context);

        if (goal == null) {
            throw new IllegalArgumentException("The objective parameter must be defined !");
        }

        this.goal = goal;
    }

    /**
     * Build the dialog. <br/>
     * Job realizations :
     * <ol>
     * <li>Initialize question dialog view.</li>
     * <li>Use factory to get details from objective type and then configure the question dialog view.</li>
     * <li>If factory provide some choices buttons, then add them with a separator between each of them.</li>
     * </ol>
     */
    public void build() {
        // Build objective question dialog factory
        GoalDeletionQuestionViewFactory factory = new GoalDeletionQuestionViewFactory(this.getContext());

        // Prepare the content frame
        this.contentView = this.baseView();

        // RETRIEVE THE THUMBNAIL IMAGE VIEW
        ImageView thumbImageView = (ImageView) this.contentView.findViewById(R.id.question_thumb_image_view);
        // Try to load the category miniature
        int miniatureResourceId = factory.getSubjectImageResourceId();
        // -1 signals that the factory has no picture to show.
        if (miniatureResourceId != -1) {
            thumbImageView.setImageResource(miniatureResourceId);
        }
        else {
            // Hide the view
            thumbImageView.setVisibility(View.GONE);
        }

        // DISPLAY THE TITLE
        TextView titleView = (TextView) this.contentView.findViewById(R.id.question_title_view);
        // Set the font type face
        titleView.setTypeface(TypeFaceHelper.getHelveticaNeueStandard(this.getContext()));
        titleView.setText(R.string.question_objective_delete_title);

        // DISPLAY THE HINT
        TextView hintView = (TextView) this.contentView.findViewById(R.id.question_hint_view);
        // Set the font type face
        hintView.setTypeface(TypeFaceHelper.getHelveticaNeueBold(this.getContext()));
        // INVISIBLE keeps the hint's space so the layout height matches dialogs that show a hint.
        hintView.setVisibility(View.INVISIBLE);

        // Fill the choices layout
        LinearLayout choicesLayout = (LinearLayout) this.contentView.findViewById(R.id.question_choices_layout);
        // Get the choices button views
        Button[] choicesView = factory.getChoices(this.goal);

        if (choicesView != null) {
            // Load object size separation in pixel
            int objectSeparationInPixelSize = this.getContext().getResources().getDimensionPixelOffset(R.dimen.task_object_separation);

            for (int i = 0; i < choicesView.length; i++) {
                Button choiceButton = choicesView[i];
                // A separator goes only between buttons: with three buttons, two separators of
                // task_object_separation pixels are added.
                if (i != 0) {
                    // Create a view linear layout with an according height
                    android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            objectSeparationInPixelSize);
                    LinearLayout separatorView = new LinearLayout(this.getContext());
                    separatorView.setLayoutParams(layoutParams);
                    choicesLayout.addView(separatorView);
                }

                choicesLayout.addView(choiceButton);
            }
        }
    }

    /**
     * Create the alert dialog.<br/>
     * Job realizations :
     * <ol>
     * <li>Build the content dialog view by calling 'build()'.</li>
     * <li>Create classical alert dialog by calling 'create()'.</li>
     * <li>Add dialog content view by calling 'setView()'.</li>
     * <li>Make the content view cancel button cancel the dialog.</li>
     * </ol>
     * 
     * @return {@link AlertDialog}
     */
    @Override
    public AlertDialog create() {
        // BUILD DIALOG VIEW
        this.build();

        // CREATE DIALOG
        final AlertDialog dialog = super.create();
        // build must run first; contentView is null until then.
        dialog.setView(this.contentView);

        // ADD A CANCEL BUTTON
        ImageButton cancelButton = (ImageButton) this.contentView.findViewById(R.id.question_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                dialog.cancel();
            }
        });

        // Create the question dialog
        return dialog;
    }

}
