package com.soldatro.application.player.dashboard.task.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldatro.application.player.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.dashboard.task.GenericTaskToPerformLayout;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.core.domain.model.commerce.OfferToPurchaseActivityModel;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;

/**
 * Task row offering a purchase; its button opens offer selection when the offer has a
 * presentation.
 */
public class OfferToPurchaseLayout extends LinearLayout implements GenericTaskToPerformLayout {

	private UserAccountDTO userAccount;
	
	private Typeface boldTypeface, thinTypeface;
	
	private RelativeLayout container;
	private TextView labelText, descriptionText;
	private Button actionButton;

	private OfferToPurchaseActivityModel subject;
	private Task task;

	public OfferToPurchaseLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public OfferToPurchaseLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Only this constructor sets userAccount; views built from XML pass null to the offer intent.
	 */
	public OfferToPurchaseLayout(Context context, UserAccountDTO userAccount) {
		super(context);
		this.userAccount = userAccount;
		initView();
	}

	/**
	 * Inflation has to come before the view lookups below.
	 */
	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.widget_offer_to_purchase_task, this);
		boldTypeface = TypeFaceHelper.getHelveticaNeueBold(getContext());
		thinTypeface = TypeFaceHelper.getHelveticaNeueThin(getContext());

		labelText = (TextView)findViewById(R.id.label_view);
		labelText.setTypeface(thinTypeface);
		
		descriptionText = (TextView)findViewById(R.id.description_view);
		descriptionText.setTypeface(boldTypeface);

		container = (RelativeLayout)findViewById(R.id.container_view);
		
		actionButton = (Button)findViewById(R.id.purchase_button);		
		actionButton.setTypeface(boldTypeface);
		actionButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// subject is dereferenced here without a null check, so this relies on setSubject
				// having been called before the user can click.
				if (subject.getOfferPresentation() != null) {
					// The task is looked up at click time; when none is found, a null task id is
					// passed to the intent.
					task = ServiceFactory.getTaskPersistenceService(getContext()).findBy(subject);
					String taskId = (task != null) ? task.getId() : null;
					
					getContext().startActivity(IntentFactory.getOfferSelectionViewIntent(getContext(), subject.getOfferPresentation().toString(), taskId, userAccount));
				}
			}
		});
		
	}

	private void fillViews() {
		if (subject != null) {
			if (subject.getLabel() != null && !subject.getLabel().equals(""))
				labelText.setText(subject.getLabel());
			
			// The button is hidden when there is no presentation and shown otherwise, so a reused
			// view follows the current subject.
			if (subject.getOfferPresentation() == null)
				actionButton.setVisibility(GONE);
			else
				actionButton.setVisibility(VISIBLE);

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
		// Matches the type check in setSubject.
		return subject != null && subject instanceof OfferToPurchaseActivityModel;
	}

	@Override
	public void setAnimation(Animation anim) {
		// The animation goes to the inner container.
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

		if (!(subject instanceof OfferToPurchaseActivityModel))
			throw new IllegalArgumentException("The subject kind is not valid. Only OfferToPurchaseActivityModel instance are supported by this factory !");
		
		this.subject = (OfferToPurchaseActivityModel)subject;
		this.fillViews();
	}
}
