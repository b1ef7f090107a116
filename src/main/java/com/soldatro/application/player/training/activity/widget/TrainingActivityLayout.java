/*
 * Renders one training activity row. Each constructor inflates the row layout into this
 * LinearLayout and caches its child views and fonts, and setSubject stores a TrainingActivityModel
 * and then refreshes those children from it. isSupported lets a caller test a model before passing
 * it, since setSubject throws IllegalArgumentException for null or non-training models.
 * setAnimation applies one animation to two inner views, and the action button forwards its clicks
 * to the layout itself, so a listener set on the row gets them.
 */
package com.soldatro.application.player.training.activity.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldebex.soldatro.core.utils.rendering.DifficultyLevelRendering;
import com.aldebex.soldatro.core.utils.rendering.PhysicalFeelingRendering;
import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.application.player.infrastructure.utils.SocialNetworkSharingHelper;
import com.soldatro.application.player.training.activity.GenericActivityLayout;
import com.soldatro.application.player.utils.RenderingHelper;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.GenericActivityModel;
import com.soldatro.core.domain.model.training.TrainingActivityModel;

/**
 * Holds at most one model at a time; each setSubject call overwrites the previous model and
 * rewrites every child view, so one instance can be reused for many rows.
 */
public class TrainingActivityLayout extends LinearLayout implements GenericActivityLayout {

    //Subject-model
    private TrainingActivityModel activityModel;

    //Views
    private View contentView;
    /**
     * Clicks on this button are re-raised as clicks on the whole layout (see initViews), so it
     * needs no listener of its own.
     */
    private Button actionButton;

    /**
     * The two containers are switched between VISIBLE and GONE by updateViews, depending on
     * whether the model carries feeling or difficulty data.
     */
    private View physicalFeelingContainer;
    private View difficultyContainer;

    //Fonts
    private Typeface standardTypeface;
    private Typeface boldTypeface;

    private TextView titleText;
    private TextView labelText;
    private TextView dateText;
    private TextView physicalFeelingText;

    private ImageView physicalFeelingIcon;
    private ImageView difficultyIcon;

    private TextView difficultyText;
    /**
     * Shown only when the model's win points quantity is strictly positive; otherwise it is GONE.
     */
    private TextView winPointsText;

    //Layout
    private RelativeLayout contentLayout;

    //Share button
    private ImageButton shareButton;

    /**
     * All three View constructors call initViews, so the child views are ready however the widget
     * is created, in code or from an inflated XML layout.
     */
    public TrainingActivityLayout(Context context) {
        super(context);
        initViews();
    }

    public TrainingActivityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TrainingActivityLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Initialize layout views
     */
    private void initViews() {

        //Find views
        LayoutInflater.from(getContext()).inflate(R.layout.activity_time_sheet_training_item, this);
        // These lookups rely on the inflated layout holding every id with the cast type; a missing
        // id would give null, and the setTypeface calls below would then throw.
        this.titleText = (TextView)findViewById(R.id.activity_text_view_activity_label);
        this.labelText = (TextView)findViewById(R.id.note_text_view);
        this.dateText = (TextView)findViewById(R.id.activity_text_view_activity_date);
        this.physicalFeelingText = (TextView)findViewById(R.id.activity_inline_view_physical_feeling_text);
        this.physicalFeelingIcon = (ImageView)findViewById(R.id.activity_inline_view_physical_feeling_icon);
        this.difficultyText = (TextView)findViewById(R.id.activity_inline_view_difficulty_level_text);
        this.difficultyIcon = (ImageView)findViewById(R.id.activity_inline_view_difficulty_icon);
        this.winPointsText = (TextView)findViewById(R.id.activity_text_view_win_points);
        this.actionButton = (Button)findViewById(R.id.activity_action);
        this.physicalFeelingContainer = findViewById(R.id.activity_physical_feeling_view);
        this.difficultyContainer = findViewById(R.id.activity_difficulty_view);
        this.contentView = findViewById(R.id.activity_item_container);
        this.contentLayout = (RelativeLayout)findViewById(R.id.activity_content_bloc);
        this.shareButton = (ImageButton)findViewById(R.id.activity_action_share);

        //Click on share -> share the activity debriefing
        this.shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is read when the click happens, so it is the one from the latest
                // setSubject call.
                new SocialNetworkSharingHelper().share(activityModel.getDebriefing(), getContext());
            }
        });

        // The share button starts hidden.
        this.shareButton.setVisibility(View.GONE);

        //Setup fonts
        standardTypeface = TypeFaceHelper.getHelveticaNeueStandard(getContext());
        boldTypeface = TypeFaceHelper.getHelveticaNeueBold(getContext());

        //Assign appropriate fonts
        this.titleText.setTypeface(this.boldTypeface);
        this.labelText.setTypeface(this.standardTypeface);
        this.dateText.setTypeface(this.standardTypeface);
        this.physicalFeelingText.setTypeface(this.standardTypeface);
        this.difficultyText.setTypeface(this.standardTypeface);
        this.winPointsText.setTypeface(this.boldTypeface);
        this.actionButton.setTypeface(this.boldTypeface);

        //Assign & Propagate event
        this.actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // performClick dispatches to this layout's own OnClickListener, so a listener set
                // on the row also handles button taps.
                performClick();
            }
        });

    }

    /**
     * Update this widget's data according its status model
     */
    private void updateViews() {

        // Fields without data are cleared or hidden, so a reused row keeps none of the previous
        // model's values.
        if ( this.activityModel != null ) {

            //Assign label
            if ( this.activityModel.getLabel() != null &&
                    !this.activityModel.getLabel().equals("") ) {
                this.labelText.setText(this.activityModel.getLabel());
            }
            else {
                this.labelText.setText("");
            }

            //Assign date
            if ( this.activityModel.getAt() != null ) {
                // The formatter comes from RenderingHelper, chosen from the device locale and the
                // date itself, and then formats that same date.
                this.dateText.setText(RenderingHelper
                        .getDayFormatter(getResources().getConfiguration().locale, activityModel.getAt())
                        .format(this.activityModel.getAt()));
            }
            else {
                this.dateText.setText("");
            }

            //physical feeling
            if ( this.activityModel.getCurrentPhysicalFeeling() != null ) {
                //Activity model contains feeling data
                this.physicalFeelingContainer.setVisibility(View.VISIBLE);
                // PhysicalFeelingRendering maps the feeling to a string resource id for the label
                // and an inverse icon resource id for the image.
                this.physicalFeelingText.setText(PhysicalFeelingRendering.getResourceLabelId(this.activityModel.getCurrentPhysicalFeeling()));
                this.physicalFeelingIcon.setImageResource(PhysicalFeelingRendering.getResourceInverseIconId(this.activityModel.getCurrentPhysicalFeeling()));
            }
            else {
                this.physicalFeelingContainer.setVisibility(View.GONE);
            }

            //difficulty
            if ( this.activityModel.getDifficultyLevel() != null ) {
                //Activity model contains difficulty data
                this.difficultyContainer.setVisibility(View.VISIBLE);
                // The level label is lowercased in the device locale and substituted into the
                // format string; for example, a label "Hard" is inserted as "hard".
                this.difficultyText.setText(String.format(
                        getResources().getString(R.string.activity_inline_view_difficulty_level),
                        getResources().getString(DifficultyLevelRendering.getResourceLabelId(this.activityModel.getDifficultyLevel())).toLowerCase(getResources().getConfiguration().locale)
                ));
                this.difficultyIcon.setImageResource(DifficultyLevelRendering.getResourceInverseIconId(this.activityModel.getDifficultyLevel()));
            }
            else {
                this.difficultyContainer.setVisibility(View.GONE);
            }

            //win points
            if ( this.activityModel.getWinPointsQuantity() != null &&
                    this.activityModel.getWinPointsQuantity() > 0 ) {
                this.winPointsText.setVisibility(VISIBLE);
                // Example: a quantity of 5 is passed as the argument of the win points format
                // string; a null or 0 quantity takes the GONE branch instead.
                this.winPointsText.setText(String.format(getResources().getString(R.string.activity_content_win_points),
                        this.activityModel.getWinPointsQuantity()));
            }
            else {
                this.winPointsText.setVisibility(GONE);
            }

            // Only assessments set the title; other models get the layout's empty default title.
            if ( this.activityModel.isAssessment() ) {
                this.titleText.setText(R.string.activity_title_assessment);
            }
            else {
                this.titleText.setText("");
            }
        }
    }

    @Override
    public boolean isSupported(GenericActivityModel subject) {
        // True only for non-null TrainingActivityModel instances, the same models setSubject
        // accepts without throwing.
        return ( subject != null && subject instanceof TrainingActivityModel);
    }

    @Override
    public void setAnimation(Animation animation) {
        // Both content views get the same Animation object, so they play it together.
        this.contentLayout.setAnimation(animation);
        this.contentView.setAnimation(animation);

    }

    @Override
    public void setSubject(GenericActivityModel subject) throws IllegalArgumentException {

        // Checks run before any state changes, so a rejected subject leaves the previous model and
        // views as they were.
        if ( subject == null ) {
            throw new IllegalArgumentException("The subject parameter must be defined !");
        }

        //This widget could only handle the subject instance !
        if ( !(subject instanceof  TrainingActivityModel) ) {
            throw new IllegalArgumentException("The subject kind is not valid. Only TrainingActivityModel instance are supported by this factory !");
        }

        // The cast is safe here because the instanceof check above has passed.
        this.activityModel = (TrainingActivityModel)subject;

        //Update child views
        updateViews();
    }

}
