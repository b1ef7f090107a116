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
import com.soldatro.core.domain.model.training.TestWorkoutToPerformActivityModel;

/**
 * Task row for a test workout, showing a picture, label, planned date and duration, with a button
 * that opens the debriefing template.
 */
public class TestWorkoutToPerformLayout extends RelativeLayout implements GenericTaskToPerformLayout {

	private PersonDTO person;
	
	private Typeface boldTypeface, thinTypeface;
	
	private RelativeLayout container;
	private TextView durationText, labelText, plannedAtText;
	private Button actionButton;

	private TestWorkoutToPerformActivityModel subject;
	private MediaPersistenceService mediaService;
	private ImageView pictureView;

	public TestWorkoutToPerformLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public TestWorkoutToPerformLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Only this constructor sets person, which is passed to the picture lookup.
	 */
	public TestWorkoutToPerformLayout(Context context, PersonDTO person) {
		super(context);
		this.person = person;
		initView();
	}

	private void initView() {
		// Resolved before inflation because fillViews reads the picture from this service.
		mediaService = ServiceFactory.getMediaPersistenceService(getContext());
		
		LayoutInflater.from(getContext()).inflate(R.layout.widget_test_workout_to_perform_task, this);
		boldTypeface = TypeFaceHelper.getHelveticaNeueBold(getContext());
		thinTypeface = TypeFaceHelper.getHelveticaNeueThin(getContext());

		labelText = (TextView)findViewById(R.id.label_view);
		labelText.setTypeface(thinTypeface);

		plannedAtText = (TextView)findViewById(R.id.planed_at_view);
		plannedAtText.setTypeface(boldTypeface);
		
		durationText = (TextView)findViewById(R.id.duration_view);		
		durationText.setTypeface(boldTypeface);

		container = (RelativeLayout)findViewById(R.id.container_view);
		pictureView = (ImageView)findViewById(R.id.task_image_view);
		
		actionButton = (Button)findViewById(R.id.startButton);
		actionButton.setTypeface(boldTypeface);
		actionButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button does nothing without a non-empty referential id.
				if (subject != null && (subject.getSubjectReferentialId() != null && !subject.getSubjectReferentialId().equals(""))){
					Intent intent = IntentFactory.getTrainingSessionDebriefingTemplateToPerformViewIntent(getContext(), subject.getSubjectReferentialId());
					getContext().startActivity(intent);
				}
			}
		});
	}

	private void fillViews() {
		if (subject != null) {
			// The picture is chosen by person, not by subject, so every row for the same person
			// shows the same image.
			Bitmap picture = mediaService.getTestWorkoutToPerformPicture(person);
			if (picture != null) {
				pictureView.setImageBitmap(picture);
				pictureView.setVisibility(VISIBLE);
			} else
				pictureView.setVisibility(INVISIBLE);

			if (subject.getLabel() != null && !subject.getLabel().equals(""))
				labelText.setText(subject.getLabel());


			if (subject.getPlanedAt() != null) {
				// Formats the date with the device's configured locale.
				plannedAtText.setText(getContext().getString(R.string.test_workout_planned_at_format, RenderingHelper.getLongDayFormatter(getResources().getConfiguration().locale, subject.getPlanedAt()).format(subject.getPlanedAt())));
			}

			if (subject.getPlanedDurationInMin() != null)
				durationText.setText(getContext().getString(R.string.test_workout_duration_format, subject.getPlanedDurationInMin()));

			// Hidden only when the id is null; an empty id keeps the button visible, but clicking
			// it does nothing.
			if (subject.getSubjectReferentialId() == null)
				actionButton.setVisibility(GONE);
			else
				actionButton.setVisibility(VISIBLE);
		}
	}
	
	/**
	 * Indicate if a task view is capable to display and interact with the given task subject. 
	 * It also indicate the association between the current task view and the given task subject. 
	 * After this operation if the task view is linked to the given subject, the setSubject method can be called. 
	 * The result of this operation is based on the sub-class of the given {@link ToPerformActivityModel}. 
	 * @return true if the task view is linked to the subject of the given task, false otherwise.
	 */
	@Override
	public boolean isSupported(ToPerformActivityModel subject) {
		// Accepts only TestWorkoutToPerformActivityModel, the same kind that setSubject requires.
		return subject != null && subject instanceof TestWorkoutToPerformActivityModel;
	}

	@Override
	public void setAnimation(Animation anim) {
		// The animation is applied to the inner container.
		container.setAnimation(anim);
	}

	/**
	 * Set the subject of task. The given subject must be external of the view. 
	 * The subject must not be destroyed by garbage collector. 
	 * The view represent only one instance of a task, so if a new subject is set, 
	 * the old subject is lost. 
	 * @param subject The subject of task.
	 */
	@Override
	public void setSubject(ToPerformActivityModel subject) throws IllegalArgumentException {
		if (subject == null)
			throw new IllegalArgumentException("The subject parameter must be defined !");

		if (!(subject instanceof TestWorkoutToPerformActivityModel))
			throw new IllegalArgumentException("The subject kind is not valid. Only TestWorkoutToPerformActivityModel instance are supported by this factory !");

		this.subject = (TestWorkoutToPerformActivityModel)subject;
		this.fillViews();
	}
}
