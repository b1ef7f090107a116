package com.soldatro.application.player.dashboard.task.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldatro.application.player.R;
import com.soldatro.application.player.dashboard.task.GenericTaskToPerformLayout;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.core.domain.model.training.InterviewToAnswerForTestWorkoutReceivingActivityModel;

/**
 * Task row for an interview answered for a test workout; its button opens the interview screen for
 * the current subject.
 */
public class InterviewForTestWorkoutLayout extends RelativeLayout implements GenericTaskToPerformLayout {

	private UserAccountDTO userAccount;
	
	private Typeface boldTypeface;
	private Typeface thinTypeface;
	private Typeface standardTypeface;
	
	private RelativeLayout container;
	private TextView durationText, labelText, titleText, descriptionText;
	private Button actionButton;

	private InterviewToAnswerForTestWorkoutReceivingActivityModel subject;

	public InterviewForTestWorkoutLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public InterviewForTestWorkoutLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Only this constructor sets userAccount; views built from XML pass null to the interview
	 * intent.
	 */
	public InterviewForTestWorkoutLayout(Context context, UserAccountDTO userAccount) {
		super(context);
		this.userAccount = userAccount;
		initView();
	}

	/**
	 * Inflates the layout into this view before any findViewById lookups, which would otherwise
	 * return null.
	 */
	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.widget_interview_for_test_workout_task, this);
		boldTypeface = TypeFaceHelper.getHelveticaNeueBold(getContext());
		thinTypeface = TypeFaceHelper.getHelveticaNeueThin(getContext());
		standardTypeface = TypeFaceHelper.getHelveticaNeueStandard(getContext());

		labelText = (TextView)findViewById(R.id.label_view);
		labelText.setTypeface(thinTypeface);

		titleText = (TextView)findViewById(R.id.planed_at_view);
		titleText.setTypeface(boldTypeface);
		
		durationText = (TextView)findViewById(R.id.duration_view);		
		durationText.setTypeface(boldTypeface);

		descriptionText = (TextView)findViewById(R.id.description_view);		
		descriptionText.setTypeface(standardTypeface);

		container = (RelativeLayout)findViewById(R.id.container_view);
		
		actionButton = (Button)findViewById(R.id.startButton);
		actionButton.setTypeface(boldTypeface);
		actionButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Evaluated on click, so it uses the subject set most recently; with no subject
				// set, both ids are passed as null.
				getContext().startActivity(IntentFactory.getInterviewForReceiveTestWorkoutViewIntent(getContext(), userAccount, (subject != null) ? subject.getId() : null, (subject != null) ? subject.getSubjectReferentialId() : null));
			}
		});
		
	}

	/**
	 * Fields that are missing or empty leave the previous text in place, so a reused view can show
	 * values from an earlier subject.
	 */
	private void fillViews() {
		if (subject != null) {
			if (subject.getLabel() != null && !subject.getLabel().equals(""))
				labelText.setText(subject.getLabel());

			if (subject.getPlanedDurationInMin() != null)
				durationText.setText(getContext().getString(R.string.interview_test_workout_duration_format, subject.getPlanedDurationInMin()));

			if (subject.getDescription() != null)
				descriptionText.setText(subject.getDescription());		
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
		// Accepts exactly the types that setSubject accepts, so a true result means setSubject
		// will not throw.
		return subject != null && subject instanceof InterviewToAnswerForTestWorkoutReceivingActivityModel;
	}

	@Override
	public void setAnimation(Animation anim) {
		// The animation is applied to the inner container, not to this layout.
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

		if (!(subject instanceof InterviewToAnswerForTestWorkoutReceivingActivityModel))
			throw new IllegalArgumentException("The subject kind is not valid. Only InterviewToAnswerForTestWorkoutReceivingActivityModel instance are supported by this factory !");
		
		// Kept so that the button listener can read the ids at click time.
		this.subject = (InterviewToAnswerForTestWorkoutReceivingActivityModel)subject;
		this.fillViews();
	}
}
