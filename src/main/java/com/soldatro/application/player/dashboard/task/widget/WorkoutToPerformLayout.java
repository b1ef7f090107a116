/*
 * Shows one workout task as a card and fills it from a WorkoutToPerformActivityModel. Every
 * constructor runs initViews, which inflates the layout, gives its text views one of three
 * typefaces and wires the action button. After that, setSubject checks the model, stores it and
 * calls updateViews to refresh the picture, label, date, duration, button and description. The
 * click handler reads the stored subject when the button is pressed and opens the debriefing
 * screen for the subject's referential id. Callers can use isSupported to test a model before
 * calling setSubject, which throws on an unsupported model.
 */
package com.soldatro.application.player.dashboard.task.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldatro.application.player.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.dashboard.task.GenericTaskToPerformLayout;
import com.soldatro.application.player.infrastructure.persistence.MediaPersistenceService;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.application.player.utils.RenderingHelper;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.core.domain.model.profiling.PersonDTO;
import com.soldatro.core.domain.model.training.WorkoutToPerformActivityModel;

import java.text.SimpleDateFormat;

/**
 * Person training task to perform view layout implementation.
 */
public class WorkoutToPerformLayout extends RelativeLayout implements GenericTaskToPerformLayout
{
    // /////////////////////////////////////////////////////////////////////
    // Private fields //
    // /////////////////////////////////////////////////////////////////////

    /** Thin typeface. */
    private Typeface thinTypeface;
    /** Bold typeface. */
    private Typeface boldTypeface;
    /** Standard typeface. */
    private Typeface standardTypeface;
    /** Main container. */
    private RelativeLayout container;
    /** Label view. */
    private TextView labelView;
    /** Planed date view. */
    private TextView planedAtView;
    /** Training duration view. */
    private TextView durationView;
    /** Description view. */
    private TextView descriptionView;
    /** Action button view. */
    private Button actionButton;
    /** Workout picture view. */
    private ImageView pictureView;
    /** Media persistence service. */
    private MediaPersistenceService mediaPersistenceService;
    /** Current person. */
    private PersonDTO person;

    /** Handled task to perform model. */
    private WorkoutToPerformActivityModel subject;


    // /////////////////////////////////////////////////////////////////////
    // Construction //
    // /////////////////////////////////////////////////////////////////////

    /**
     * {@inheritDoc}
     * 
     * {@linkplain Context}, {@linkplain AttributeSet}
     */
    public WorkoutToPerformLayout(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        // The attribute-set constructors never assign person, so later picture lookups in
        // updateViews receive null.
        this.initViews();
    }

    /**
     * {@inheritDoc}
     * 
     * {@linkplain Context}, {@linkplain AttributeSet}, {@linkplain int}
     */
    public WorkoutToPerformLayout(final Context context, final AttributeSet attributeSet, final int style) {
        super(context, attributeSet, style);
        this.initViews();
    }

    /**
     * Constructor with the current person.
     * 
     * @param context
     *            {@linkplain Context}
     * @param person
     *            {@linkplain PersonDTO}
     */
    public WorkoutToPerformLayout(final Context context, final PersonDTO person) {
        super(context);

        // Assigned before initViews, although only updateViews reads it, when it passes the person
        // to the picture lookup.
        this.person = person;
        this.initViews();
    }

    /**
     * Initialize the different displayed views.
     */
    private void initViews() {
        // Fetched once per view and reused by every updateViews call.
        this.mediaPersistenceService = ServiceFactory.getMediaPersistenceService(this.getContext());

        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        // Passing this as the root attaches the inflated children to this layout. The findViewById
        // lookups below depend on it: without it they return null and the setTypeface calls fail.
        layoutInflater.inflate(R.layout.widget_person_workout_to_perform_task, this);

        // Create typefaces
        this.boldTypeface = TypeFaceHelper.getHelveticaNeueBold(this.getContext());
        // The typefaces are created before the views are looked up because each setTypeface call
        // below uses them.
        this.thinTypeface = TypeFaceHelper.getHelveticaNeueThin(this.getContext());
        this.standardTypeface = TypeFaceHelper.getHelveticaNeueStandard(this.getContext());

        // Retrieve layout views
        this.labelView = (TextView) this.findViewById(R.id.label_view);
        this.labelView.setTypeface(this.thinTypeface);

        this.planedAtView = (TextView) this.findViewById(R.id.planed_at_view);
        this.planedAtView.setTypeface(this.boldTypeface);

        this.durationView = (TextView) this.findViewById(R.id.duration_view);
        this.durationView.setTypeface(this.boldTypeface);

        this.descriptionView = (TextView) this.findViewById(R.id.description_view);
        this.descriptionView.setTypeface(this.standardTypeface);

        // Only setAnimation uses this container, so animations run on the inner card and not on
        // the whole layout.
        this.container = (RelativeLayout) this.findViewById(R.id.container_view);

        this.pictureView = (ImageView) this.findViewById(R.id.task_image_view);

        this.actionButton = (Button) this.findViewById(R.id.action_button);
        this.actionButton.setTypeface(this.boldTypeface);
        this.actionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                // The subject is read at click time, so the most recent setSubject call decides
                // the target. When there is no referential id the click does nothing; updateViews
                // also hides the button in that case.
                if (WorkoutToPerformLayout.this.subject.getSubjectReferentialId() != null) {
                    Intent intent = IntentFactory.getTrainingSessionDebriefingTemplateToPerformViewIntent(
                            WorkoutToPerformLayout.this.getContext(), WorkoutToPerformLayout.this.subject.getSubjectReferentialId());

                    WorkoutToPerformLayout.this.getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Update views with {@linkplain WorkoutToPerformLayout#subject} values.
     */
    private void updateViews() {

        // setSubject rejects null before calling this method, so every view below is refreshed
        // from a non-null subject.
        if (this.subject != null) {
            // Update picture view
            Bitmap taskToPerformPicture = this.mediaPersistenceService.getWorkoutToPerformPicture(this.person);
            if (taskToPerformPicture != null) {
                this.pictureView.setImageBitmap(taskToPerformPicture);
            }
            else {
                // INVISIBLE keeps the picture's space in the layout, so the other views do not
                // shift when no bitmap exists.
                this.pictureView.setVisibility(View.INVISIBLE);
            }

            // A null or empty label leaves the label view's current text in place.
            if (this.subject.getLabel() != null && !this.subject.getLabel().equals("")) {
                this.labelView.setText(this.subject.getLabel());
            }

            // Update planed at view
            if (this.subject.getPlanedAt() != null) {
                // The formatter depends on the device's configured locale and on the date itself.
                // The formatted text becomes the argument of the day string resource.
                SimpleDateFormat dateFormat = RenderingHelper.getLongDayFormatter(this.getResources().getConfiguration().locale, this.subject.getPlanedAt());
                this.planedAtView.setText(this.getContext().getString(R.string.taskToPerform_workout_day_layout, dateFormat.format(this.subject.getPlanedAt())));
            }

            // Update duration view
            if (this.subject.getPlanedDurationInMin() != null) {
                // The minute count is passed as a format argument to the duration string resource.
                this.durationView.setText(this.getContext().getString(R.string.taskToPerform_workout_duration_layout, this.subject.getPlanedDurationInMin()));
            }

            // The button is hidden when the subject has no referential id and shown again
            // otherwise.
            if (this.subject.getSubjectReferentialId() == null) {
                // GONE removes the button's space, unlike the INVISIBLE used for the picture and
                // description.
                this.actionButton.setVisibility(View.GONE);
            }
            else {
                this.actionButton.setVisibility(View.VISIBLE);
            }

            // Update description view
            if (this.subject.getDescription() != null) {
                this.descriptionView.setText(this.subject.getDescription());
                this.descriptionView.setVisibility(View.VISIBLE);
            }
            else {
                // A missing description hides the view but keeps its space.
                this.descriptionView.setVisibility(View.INVISIBLE);
            }
        }
    }


    // /////////////////////////////////////////////////////////////////////
    // Public methods //
    // /////////////////////////////////////////////////////////////////////

    @Override
    public boolean isSupported(final ToPerformActivityModel model) {
        // Returns true only for non-null workout models, which is exactly the set of models
        // setSubject accepts.
        return model != null && model instanceof WorkoutToPerformActivityModel;
    }

    @Override
    public void setAnimation(final android.view.animation.Animation animation) {
        // The animation goes to the inner container. initViews assigns the container in every
        // constructor, so it is never null here.
        this.container.setAnimation(animation);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.soldatro.application.player.dashboard.task.GenericTaskToPerformLayout#setSubject(com.soldatro.core.domain.model
     * .ToPerformActivityModel)
     */
    @Override
    public void setSubject(final ToPerformActivityModel subject) throws IllegalArgumentException {
        // Validation runs before anything is stored. For example, passing any other
        // ToPerformActivityModel subtype throws and leaves the previous subject and the views
        // unchanged.
        if (subject == null) {
            throw new IllegalArgumentException("The subject parameter must be defined !");
        }
        else if (!(subject instanceof WorkoutToPerformActivityModel)) {
            throw new IllegalArgumentException(
                    "The subject kind is not valid. Only WorkoutToPerformActivityModel instance are supported by this factory !");
        }

        this.subject = (WorkoutToPerformActivityModel) subject;
        // The views are refreshed only after the new subject has been stored, because updateViews
        // reads the field.
        this.updateViews();
    }

}
