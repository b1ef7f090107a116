/*
 * Shows the overall outcome of a training session debriefing: the coach's picture, satisfaction
 * level and comment, the points won and the targeted goals. onAttach reads the debriefing from the
 * host activity acting as TrainingSessionDebriefingProvider, onCreateView looks up and styles the
 * widgets, and render() fills them from the debriefing. onUpdate replaces the debriefing and calls
 * render() again on the same widgets, so it depends on onCreateView having run with a non-null
 * debriefing. Sections without data are hidden with View.GONE rather than left empty.
 */
package com.soldatro.application.player.training.debriefing;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldebex.soldatro.core.utils.rendering.SatisfactionLevelRendering;
import com.soldatro.application.player.AbstractCustomFragment;
import com.soldatro.application.player.R;
import com.soldatro.application.player.TrainingSessionDebriefingProvider;
import com.soldatro.application.player.core.bo.TranslationCodeHelper;
import com.soldatro.application.player.utils.ImageHelper;
import com.soldatro.application.player.utils.RenderingHelper;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.application.player.widget.RoundedImageView;
import com.soldatro.core.domain.model.goals.TrainingGoalDTO;
import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO;

import java.util.Iterator;

/**
 * Present a synthetic count of the accomplished tasks in the entire training whole. <br/>
 * Provide an overview of satisfaction, bonus, goal and other points...
 */
public class TrainingSessionDebriefingOverviewFragment extends AbstractCustomFragment implements
        TrainingSessionDebriefingObserver {

    private static String logTag = TrainingSessionDebriefingOverviewFragment.class.getName();

    /**
     * The layout components that needs to be feeded with debriefing models data. <br/>
     * One components set for all exercises of the training session.
     */
    private TextView commentView, satisfactionLabel, winPointsView, bonusView, footerLabel;
    /**
     * Wraps the points and bonus views and is hidden as a whole when no points were won.
     */
    private View winPointsContainer;
    private RoundedImageView coachPicture;
    /**
     * Receives one inflated TextView for each goal that ends up with a label; it is emptied at the
     * start of each goals render.
     */
    private LinearLayout goalsContainer;
    /**
     * Kept from onCreateView so that render() can inflate goal rows later, including when called
     * from onUpdate.
     */
    private LayoutInflater inflater;
    private ViewGroup container;

    /**
     * The font used to the relevant badges.
     */
    private Typeface standardTypeface;
    /**
     * Applied to the satisfaction label, comment, points and goals heading, while standardTypeface
     * goes to the bonus message and the goal rows.
     */
    private Typeface boldTypeface;

    private TrainingSessionDebriefingProvider provider;

    /**
     * Read from the provider in onAttach and replaced by onUpdate; every section of render() reads
     * from it.
     */
    private TrainingSessionDebriefingDTO debriefing;

    public TrainingSessionDebriefingOverviewFragment() {
        super();
    }

    /**
     * Needs the widgets bound by onCreateView and a non-null debriefing whose executed training
     * and coach are read directly, so those must be non-null too.
     */
    private void render() {
        /* Re-build the view. */

        /* Get the coach picture. */
        byte[] imgBinaryValues = debriefing.getExecutedTraining().getCoachedBy().getProfilePicture();
        // A coach with no stored profile picture gets the default coach picture instead.
        if (imgBinaryValues != null) {
            coachPicture.setImageDrawable(new BitmapDrawable(getResources(), ImageHelper.getPicture(imgBinaryValues)));
        } else {
            coachPicture.setImageDrawable(new BitmapDrawable(getResources(), ImageHelper
                    .getCoachDefaultProfilePicture(getActivity())));
        }

        /* Render the coach judgement. */

        if (debriefing.getJudgmentAboutPerformanceFromCoach() != null) {

            // The label text comes from the judgment's resource id, and the first entry of its
            // ranking levels becomes the level of the label's background drawable, which picks the
            // satisfaction image shown.
            satisfactionLabel.setText(SatisfactionLevelRendering.getResourceLabelId(debriefing
                    .getJudgmentAboutPerformanceFromCoach()));

            // The position of the drawable have to be chosen with the level of the coach satisfaction.

            int positionOfDrawableToDisplay = debriefing.getJudgmentAboutPerformanceFromCoach().getRankingLevel()[0];
            // display the right satisfaction drawable
            satisfactionLabel.getBackground().setLevel(positionOfDrawableToDisplay);

            // The comment is shown only when it is non-null and non-empty; it is capitalized for
            // display, while a tap shows the raw comment text in a long Toast.
            if (debriefing.getJudgmentAboutPerformanceFromCoach().getComment() != null
                    && !debriefing.getJudgmentAboutPerformanceFromCoach().getComment().equals("")) {

                commentView.setText(RenderingHelper.capitalizeFirstLetter(debriefing.getJudgmentAboutPerformanceFromCoach().getComment()));
                commentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(
                                getActivity(),
                                debriefing.getJudgmentAboutPerformanceFromCoach().getComment(),
                                Toast.LENGTH_LONG).show();
                    }
                });
            }
        } else {
            // cannot display if the coach has not give its judgment.
            satisfactionLabel.setVisibility(View.GONE);
        }

        /* Render the bonus point's quantity obtained. */

        if (debriefing.getWinPointsQuantity() != null && debriefing.getWinPointsQuantity() > 0) {
            // Only a positive count is shown; null or 0 hides the whole container. The count fills
            // the bonus label string's placeholder, so 5 gives that string with 5 in it.
            winPointsView.setText(getResources().getString(R.string.trainingSessionDebriefing_bonus_label,
                    debriefing.getWinPointsQuantity()));

            // The bonus message is hidden from 10 points up: 9 keeps it, 10 hides it.
            if (debriefing.getWinPointsQuantity() > 9) {
                bonusView.setVisibility(View.GONE);
            }

        } else {
            winPointsContainer.setVisibility(View.GONE);
        }

        /* Get the targeted training goals and render them. */

        if (debriefing.getExecutedTraining().getTargetedGoals() == null
                || debriefing.getExecutedTraining().getTargetedGoals().isEmpty()) {
            // A null or empty goal list hides the goals section.
            goalsContainer.setVisibility(View.GONE);
        } else {

            Iterator<TrainingGoalDTO> iterator = debriefing.getExecutedTraining().getTargetedGoals().iterator();

            // Created once per render and used only for goals that lack their own label.
            TranslationCodeHelper translator = new TranslationCodeHelper(getActivity());

            // Emptied so that rendering again from onUpdate does not add each goal row a second
            // time.
            goalsContainer.removeAllViews();

            while (iterator.hasNext()) {

                TrainingGoalDTO goal = iterator.next();

                // Inflated with the container for layout params but not attached, so a goal with
                // no label leaves no empty row behind.
                TextView textView = (TextView) inflater.inflate(R.layout.item_training_target_replay, container, false);
                textView.setTypeface(standardTypeface);

                String goalLabel = null;

                // A non-empty explicit label wins; otherwise the goal kind's translation code is
                // translated; a goal with neither stays null and is skipped.
                if (goal.getLabel() != null && !goal.getLabel().equals("")) {

                    goalLabel = goal.getLabel();

                } else if (goal.getKind() != null && goal.getKind().getLabelTranslationCode() != null) {

                    goalLabel = translator.getTranslatedValue(goal.getKind().getLabelTranslationCode());

                }

                if (goalLabel != null) {
                    // The label is capitalized and put into the targeted-goal format string before
                    // the row is added.
                    textView.setText(getActivity().getResources().getString(R.string.trainingSessionDebriefing_goal_targeted,
                            RenderingHelper.capitalizeFirstLetter(goalLabel)));

                    goalsContainer.addView(textView);
                }
            }
        }

    }

    // LISTENERS
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        /* Reference the provider . */
        try {
            provider = (TrainingSessionDebriefingProvider) activity;

            // Same pattern as in the measures screen: if the cast fails, only a log line is
            // written and debriefing stays null, so onCreateView skips rendering.
            debriefing = provider.getDebriefing();

        } catch (ClassCastException e) {
            Log.d(logTag, "IMPLEMENTATION PROBLEM because provider activity kind (" + activity.getClass().getName()
                    + ") is required !");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Both fonts are loaded once here, before onCreateView applies them to the widgets.
        standardTypeface = TypeFaceHelper.getHelveticaNeueStandard(getActivity());
        boldTypeface = TypeFaceHelper.getHelveticaNeueBold(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // Stored with the inflater for render(), which inflates goal rows outside this method.
        this.container = container;
        this.inflater = inflater;

        View rootView = inflater.inflate(R.layout.fragment_training_session_debriefing_overview, container, false);

        // Without a debriefing the widgets stay unbound and render() is not called, so the
        // returned layout keeps its default content.
        if (debriefing != null) {

            coachPicture = (RoundedImageView) rootView.findViewById(R.id.debriefing_coach_picture);
            satisfactionLabel = (TextView) rootView.findViewById(R.id.debriefing_member_level);
            satisfactionLabel.setTypeface(boldTypeface);
            commentView = (TextView) rootView.findViewById(R.id.debriefing_member_comment);
            commentView.setTypeface(boldTypeface);
            winPointsView = (TextView) rootView.findViewById(R.id.debriefing_win_points);
            winPointsView.setTypeface(boldTypeface);
            bonusView = (TextView) rootView.findViewById(R.id.debriefing_win_points_bonus_message);
            bonusView.setTypeface(standardTypeface);
            winPointsContainer = rootView.findViewById(R.id.debriefing_win_points_container);
            footerLabel = (TextView) rootView.findViewById(R.id.debriefing_goals_label);
            footerLabel.setTypeface(boldTypeface);
            goalsContainer = (LinearLayout) rootView.findViewById(R.id.goals_container);

            render();

        } else {
            Log.d(logTag,
                    "IMPLEMENTATION PROBLEM : the debriefing must had been already read to serve the rendering !");
        }

        return rootView;

    }

    @Override
    public void onUpdate(TrainingSessionDebriefingDTO model) {
        // Null updates are ignored; otherwise the existing widgets are refilled in place by
        // render().
        if (model != null) {
            debriefing = model;
            render();
        }
    }
}
