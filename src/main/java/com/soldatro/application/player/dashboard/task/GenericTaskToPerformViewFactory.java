/*
 * Builds or reuses the list-row view for a to-perform activity. getView checks its input, keeps a
 * recycled row when that row's isSupported accepts the subject, and otherwise asks createLayout
 * for a new one. createLayout picks a widget by the subject's runtime class and falls back to a
 * simple message row. The chosen row then gets the subject through setSubject and, if one is
 * given, an animation.
 */
package com.soldatro.application.player.dashboard.task;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.soldatro.application.player.dashboard.task.widget.InterviewForTestWorkoutLayout;
import com.soldatro.application.player.dashboard.task.widget.OfferToPurchaseLayout;
import com.soldatro.application.player.dashboard.task.widget.SimpleMessageTaskLayout;
import com.soldatro.application.player.dashboard.task.widget.TestWorkoutToPerformLayout;
import com.soldatro.application.player.dashboard.task.widget.WorkoutToPerformLayout;
import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.core.domain.model.commerce.OfferToPurchaseActivityModel;
import com.soldatro.core.domain.model.profiling.PersonDTO;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.core.domain.model.training.InterviewToAnswerForTestWorkoutReceivingActivityModel;
import com.soldatro.core.domain.model.training.TestWorkoutToPerformActivityModel;
import com.soldatro.core.domain.model.training.WorkoutToPerformActivityModel;

public class GenericTaskToPerformViewFactory {

  /**
   * The first matching instanceof test decides the widget. currentUser must be non-null for the
   * workout, test workout and fallback branches, which call getIdentity on it.
   */
  private GenericTaskToPerformLayout createLayout(ToPerformActivityModel subject, Context context, UserAccountDTO currentUser)
      throws IllegalArgumentException {
    GenericTaskToPerformLayout layout;
    if (subject == null) {
      throw new IllegalArgumentException("Subject parameter must be defined !");
    }
    if (context == null) {
      throw new IllegalArgumentException("Context parameter must be defined !");
    }
    // Workout and test workout rows get only the person identity, while interview and offer rows
    // get the whole account.
    if (subject instanceof WorkoutToPerformActivityModel) {
      layout = createWorkoutLayout(context, currentUser.getIdentity());
    }
    else if (subject instanceof TestWorkoutToPerformActivityModel) {
      layout = createTestWorkoutLayout(context, currentUser.getIdentity());
    }
    else if (subject instanceof InterviewToAnswerForTestWorkoutReceivingActivityModel) {
      layout = createInterviewLayout(context, currentUser);
    }
    else if (subject instanceof OfferToPurchaseActivityModel) {
      layout = createOfferToPurchaseLayout(context, currentUser);
    }
    else {
      // Any other activity type falls back to a simple message row.
      layout = createSimpleMessageLayout(context, currentUser.getIdentity());
    }
    return layout;
  }

  private OfferToPurchaseLayout createOfferToPurchaseLayout(Context context, UserAccountDTO user) throws IllegalArgumentException {
    return new OfferToPurchaseLayout(context, user);
  }

  private WorkoutToPerformLayout createWorkoutLayout(Context context, PersonDTO user) throws IllegalArgumentException {
    return new WorkoutToPerformLayout(context, user);
  }

  private InterviewForTestWorkoutLayout createInterviewLayout(Context context, UserAccountDTO user) throws IllegalArgumentException {
    return new InterviewForTestWorkoutLayout(context, user);
  }

  private TestWorkoutToPerformLayout createTestWorkoutLayout(Context context, PersonDTO user) throws IllegalArgumentException {
    return new TestWorkoutToPerformLayout(context, user);
  }

  /**
   * The person argument is accepted but not passed on, so the row is built from the context alone.
   */
  private SimpleMessageTaskLayout createSimpleMessageLayout(Context context, PersonDTO user) throws IllegalArgumentException {
    return new SimpleMessageTaskLayout(context);
  }

  /**
   * convertView is the recycled row handed back by the list, or null. animation is an animation
   * resource id, where -1 means no animation. Throws IllegalArgumentException when subject or
   * context is null.
   */
  public View getView(View convertView, ToPerformActivityModel subject, int animation, Context context, UserAccountDTO currentUser)
      throws IllegalArgumentException {
    View view = null;
    GenericTaskToPerformLayout layout = null;
    if (subject == null) {
      throw new IllegalArgumentException("Subject parameter must be defined !");
    }
    if (context == null) {
      throw new IllegalArgumentException("Context parameter must be defined !");
    }
    if (convertView != null) {
      view = convertView;
      // A recycled row is cast to the layout interface before its isSupported check, so it must be
      // one of the layouts this factory creates.
      layout = (GenericTaskToPerformLayout) view;
      // If the recycled row cannot show this kind of activity, a fresh row is built, so a subject
      // is never bound to a widget that rejects it.
      if (layout == null || !layout.isSupported(subject)) {
        layout = createLayout(subject, context, currentUser);
        view = (View) layout;
      }
    }
    else {
      layout = createLayout(subject, context, currentUser);
      view = (View) layout;
    }
    // setSubject runs on every returned row, reused or new, so a reused row that showed one
    // workout has its content replaced by the new subject here.
    if (layout != null) {
      layout.setSubject(subject);
      // The animation is loaded and attached each time the row is handed out, not only when the
      // row is created.
      if (animation != -1) {
        view.setAnimation(AnimationUtils.loadAnimation(context, animation));
      }
    }
    return view;
  }

}
