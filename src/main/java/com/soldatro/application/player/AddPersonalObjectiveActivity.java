/*
 * Guides the player through a chain of fragments that build a personal training goal, then saves
 * that goal. onCreate reads the person id and the priority from the intent or from saved state,
 * then shows the goal-type fragment. onGoalTypeSelected swaps in a problem or desire selection
 * fragment. onObjectiveSelected swaps in the duration fragment once it has all three choices, and
 * onGoalAchievementTargetSelected stores the chosen duration. The choices live in instance fields
 * that onSaveInstanceState writes and onCreate reads back. createPersonalObjective builds the goal
 * from those fields and passes it to the persistence service, and it closes the activity when the
 * result is not empty.
 */
package com.soldatro.application.player;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.firebase.client.Firebase;
import com.soldatro.application.player.goal.DesireObjectiveSelectionFragment;
import com.soldatro.application.player.goal.GoalTypeSelectionFragment;
import com.soldatro.application.player.goal.ProblemToSolveSelectionFragment;
import com.soldatro.application.player.goal.ReferentialObjectivesListFragment;
import com.soldatro.application.player.goal.TargetedDurationSelectionFragment;
import com.soldatro.application.player.infrastructure.persistence.GoalPersistenceService;
import com.soldatro.core.domain.model.goals.GoalTheme;
import com.soldatro.core.domain.model.goals.ProblemKindReferentialLabelID;
import com.soldatro.core.domain.model.goals.ReferentialProblemKindsGroup;
import com.soldatro.core.domain.model.goals.TargetedDurationForAchieve;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.domain.model.goals.factories.I18nPersonalTrainingGoalBuilder;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;
import com.soldatro.infrastructure.collaboration.QueryResultListener;

import java.util.List;

/**
 * Cette activité permet la création d'un nouvel objectif d'événement.
 * <p/>
 * Le joueur peut choisir différents types d'objectifs et définir une échéance
 * pour son accomplissement. <br>
 * Les type d'objectifs supportés sont ;<br>
 * <li> <i>Problème à résoudre : </i>l'objectif consite à répondre à un problème.
 * Par exemple le joueur peut vouloir retrouver un poids similaire à celui qu'il avait
 * au moment où il jouait le plus dans son équipe de foot ou il peut vouloir adopter un
 * bon comportement nutritionel.</li>
 * <li><b>Objectif particulier à atteindre :</b> il n'y a pas de probléme à résoudre mais
 * simplement une envie d'atteindre une valeur particulière sur un indicateur particulier</li>
 *
 * @see ReferentialObjectivesListFragment For problems to fix selection
 */
public class AddPersonalObjectiveActivity extends Activity implements
        ReferentialObjectivesListFragment.OnObjectiveSelectedListener, GoalTypeSelectionFragment.OnGoalTypeSelectedListener,
        TargetedDurationSelectionFragment.OnDurationPrioritySelectedListener {


    /**
     * Bundle keys for the saved selection state, each paired with one field. The pairings are not
     * all obvious: "responseto" holds problemKindsGroup, "tosolve" holds problemKind, and
     * goalTypeLabelKey holds goalThemeName.
     */
    private static String goalTypeKey = "goaltype", responseToKey = "responseto", toSolveKey = "tosolve", personRefIdKey = "personrefid", sensitivityKey = "considerated_like", initialDurationKey = "initialtargetedduration";
    private static String priorityLevelKey = "prioritylevel", goalTypeLabelKey = "goaltypehumanlabel", targetedGoalClassKey = "typeoftargetedgoal";
    private GoalTypeSelectionFragment.GoalType goalType;
    private ReferentialProblemKindsGroup problemKindsGroup;
    private ProblemKind problemKind;
    private GoalTheme.SensitivityToAchievementOfEffort sensitivity;
    private TargetedDurationForAchieve targetedDuration;
    /**
     * Boxed so that onSaveInstanceState can skip it while it is unset, but any read through
     * Bundle.getInt in onCreate yields 0 when the key is absent.
     */
    private Integer priorityLevel;
    private String personReferentialId, goalThemeName;
    /**
     * Defaults to TrainingGoal.class and is replaced only by a non-null class from the goal-type
     * selection or by a successful restore from saved state.
     */
    private Class<?> goalClass = TrainingGoal.class;
    private GoalPersistenceService goalsPersistenceService;
    private Firebase firebase;

    /**
     * Creates the client on first use from the collaboration database URL in HubConfiguration and
     * caches it, so every later call returns the same instance.
     */
    private Firebase getFirebase() {
        if (firebase == null) {
            HubConfiguration hubConfiguration = new HubConfiguration(this);
            firebase = new Firebase(hubConfiguration.getCollaborationDatabaseURL());
        }
        return firebase;
    }


    /**
     * Reads problemKindsGroup and problemKind without null checks, so onObjectiveSelected must
     * already have stored both before this runs.
     */
    @Override
    public void createPersonalObjective() {

        final I18nPersonalTrainingGoalBuilder goalBuilder = new I18nPersonalTrainingGoalBuilder();

        goalBuilder.setGoalPriorityLevel(priorityLevel);

        // Goal target person
        Person goalPerson = new Person();
        // The goal's person takes the locale of the current resource configuration, and the
        // builder receives it with the person.
        goalPerson.setLanguage(getResources().getConfiguration().locale);

		goalPerson.setId(personReferentialId);
        goalBuilder.setPerson(goalPerson);

        //Goal target problem kind and group
        goalBuilder.setProblemKindsGroupId(problemKindsGroup.getOriginalReferential());
        goalBuilder.setProblemToSolveLabelId(problemKind.getOriginalReferential());

        // Goal theme
        goalBuilder.setGoalThemeName(this.goalThemeName);

        // targeted duration
        goalBuilder.setInitialTargetedDuration(targetedDuration);

        // Build construct with required data
        goalBuilder.build();

        // getResult is only read after build() has run on the data set above.
        TrainingGoal goal = goalBuilder.getResult();
        // A targeted date is set only when the player picked a duration, and it copies the goal's
        // own initialTargetedDate.
        if (targetedDuration != null) {
            goal.setTargetedDate(goal.initialTargetedDate());
        }

        // Saving completes through the listener. A non-empty result list counts as success and
        // shows a toast, then closes the activity. A null or empty list shows the failure toast
        // and leaves the activity open.
        goalsPersistenceService.add(goal, new QueryResultListener() {
            @Override
            public void onDataResult(List<Object> dataResult) {
                if (dataResult != null && dataResult.size() > 0) {
                    Toast toast = Toast.makeText(AddPersonalObjectiveActivity.this,
                            getResources().getString(R.string.add_objective_success),
                            Toast.LENGTH_LONG);
                    toast.show();

                    AddPersonalObjectiveActivity.this.finish();
                } else {
                    //handle error
                    Toast toast = Toast.makeText(AddPersonalObjectiveActivity.this,
                            getResources().getString(R.string.add_objective_failure),
                            Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Adds a fade transition to every close, including up navigation, the missing-person check
        // in onCreate and a successful save.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public ReferentialProblemKindsGroup getSelectedProblemKindGroup() {
        return this.problemKindsGroup;
    }

    @Override
    public ProblemKindReferentialLabelID getSelectedProblemKindLabelId() {
        // Returns null until a problem kind has been chosen or restored.
        return this.problemKind != null ? this.problemKind.getOriginalReferential() : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle intentParameters = this.getIntent().getExtras();

        // Get parameters passed via intent
        if (intentParameters != null) {
            // Intent extras are read first, so a non-empty person id from the intent takes
            // priority over saved state.
            personReferentialId = intentParameters.getString("PersonReferentialId");
            priorityLevel = intentParameters.getInt("GoalPriorityLevel");
        }

        // Saved state supplies the person id only when the intent gave none or gave an empty
        // string.
        if ((personReferentialId == null || personReferentialId.equals("")) && savedInstanceState != null) {
            personReferentialId = savedInstanceState.getString(AddPersonalObjectiveActivity.personRefIdKey);
        }

        // Do not continue if minimal parameters are lacking
        if (personReferentialId == null || personReferentialId.equals("")) {
            finish();
        }

        goalsPersistenceService = ServiceFactory.getGoalsPersistenceService(this, getFirebase());

        // restore saved instance state
        if (savedInstanceState != null) {
            // A value is restored only where onSaveInstanceState wrote it, so any key that is
            // absent leaves that field null. The priority read below overwrites the intent's value
            // and becomes 0 if the key was never saved.
            goalType = (GoalTypeSelectionFragment.GoalType) savedInstanceState.getSerializable(AddPersonalObjectiveActivity.goalTypeKey);
            problemKindsGroup = (ReferentialProblemKindsGroup) savedInstanceState.getSerializable(AddPersonalObjectiveActivity.responseToKey);
            problemKind = (ProblemKind) savedInstanceState.getSerializable(AddPersonalObjectiveActivity.toSolveKey);
            sensitivity = (GoalTheme.SensitivityToAchievementOfEffort) savedInstanceState.getSerializable(AddPersonalObjectiveActivity.sensitivityKey);
            targetedDuration = (TargetedDurationForAchieve) savedInstanceState.getSerializable(AddPersonalObjectiveActivity.initialDurationKey);
            priorityLevel = savedInstanceState.getInt(AddPersonalObjectiveActivity.priorityLevelKey);
            goalThemeName = savedInstanceState.getString(AddPersonalObjectiveActivity.goalTypeLabelKey);
            // Any failure to resolve the saved class name, including a missing name, is swallowed,
            // and goalClass keeps its current value.
            try {
                goalClass = Class.forName(savedInstanceState.getString(AddPersonalObjectiveActivity.targetedGoalClassKey));
            } catch (Exception e) {
            }
        }

        // Set the main view
        setContentView(R.layout.activity_add_objective);

        if (findViewById(R.id.add_objective_fragmentcontainer) != null) {

            // On recreation the FragmentManager restores its own fragments and back stack. Adding
            // the goal-type fragment again here would stack a second copy.
            if (savedInstanceState != null) {
                return;
            }

            GoalTypeSelectionFragment goalTypeSelectionFragment = new GoalTypeSelectionFragment();
            goalTypeSelectionFragment.setArguments(getIntent().getExtras());

            // The first step is added without addToBackStack, so pressing Back from it leaves the
            // activity instead of showing an empty container.
            getFragmentManager().beginTransaction().add(R.id.add_objective_fragmentcontainer, goalTypeSelectionFragment).commit();
        }

        // Enable up navigation in the action bar
        ActionBar actionBar = getActionBar();

        // The up arrow is handled by the android.R.id.home case in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onGoalAchievementTargetSelected(TargetedDurationForAchieve achieveDuration) {
        // Only stored here; createPersonalObjective reads it later to set both the initial
        // duration and the targeted date.
        targetedDuration = achieveDuration;
    }

    @Override
    public void onGoalTypeSelected(GoalTypeSelectionFragment.GoalType type, Class<?> goalClass, String goalTheme) {
        // A null type is ignored. A null goal class keeps the previous class while the type and
        // theme are still updated.
        if (type != null) {
            goalType = type;
            goalThemeName = goalTheme;
            if (goalClass != null) {
                this.goalClass = goalClass;
            }

            Fragment selectionFiller = null;
            // Only SUPPORTED_PROBLEM and DESIRE lead to a next step. Any other type records the
            // choice but leaves the current fragment in place.
            if (type == GoalTypeSelectionFragment.GoalType.SUPPORTED_PROBLEM) {
                selectionFiller = new ProblemToSolveSelectionFragment();
            } else if (type == GoalTypeSelectionFragment.GoalType.DESIRE) {
                selectionFiller = new DesireObjectiveSelectionFragment();
            }

            if (selectionFiller != null) {
                selectionFiller.setArguments(getIntent().getExtras());
                // Each step is pushed onto the back stack, so Back returns to the previous choice,
                // and every step receives the same intent extras.
                getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .replace(R.id.add_objective_fragmentcontainer, selectionFiller).addToBackStack(null).commit();
            }
        }
    }

    @Override
    public void onObjectiveSelected(ReferentialProblemKindsGroup problemKindsGroup, ProblemKind specificProblemKind,
                                    GoalTheme.SensitivityToAchievementOfEffort sensitivity_) {
        // Update saved info.
        if (problemKindsGroup != null) {
            // Each non-null argument overwrites its stored value and each null keeps the previous
            // one. For example, a call with a group and a kind but no sensitivity updates those
            // two fields and stays on this step.
            this.problemKindsGroup = problemKindsGroup;
        }
        if (specificProblemKind != null) {
            problemKind = specificProblemKind;
        }
        if (sensitivity_ != null) {
            sensitivity = sensitivity_;
        }

        // lauch next fragment
        if (problemKindsGroup != null && specificProblemKind != null && sensitivity_ != null) {

            // Moves to the duration step only when the call supplied all three values itself, not
            // merely when all three fields are filled.
            Fragment selectionFiller = new TargetedDurationSelectionFragment();
            selectionFiller.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.add_objective_fragmentcontainer, selectionFiller).addToBackStack(null).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = false;
        // Up navigation closes the activity; every other item goes to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Only non-null fields are written, so their absence on restore yields null. goalClass is
        // stored by name and rebuilt in onCreate with Class.forName.
        if (goalType != null) {
            savedInstanceState.putSerializable(AddPersonalObjectiveActivity.goalTypeKey, goalType);
        }
        if (problemKindsGroup != null) {
            savedInstanceState.putSerializable(AddPersonalObjectiveActivity.responseToKey, problemKindsGroup);
        }
        if (problemKind != null) {
            savedInstanceState.putSerializable(AddPersonalObjectiveActivity.toSolveKey, problemKind);
        }
        if (sensitivity != null) {
            savedInstanceState.putSerializable(AddPersonalObjectiveActivity.sensitivityKey, sensitivity);
        }
        if (targetedDuration != null) {
            savedInstanceState.putSerializable(AddPersonalObjectiveActivity.initialDurationKey, targetedDuration);
        }
        if (priorityLevel != null) {
            savedInstanceState.putInt(AddPersonalObjectiveActivity.priorityLevelKey, (int) priorityLevel);
        }
        if (goalThemeName != null) {
            savedInstanceState.putString(AddPersonalObjectiveActivity.goalTypeLabelKey, goalThemeName);
        }
        if (goalClass != null) {
            savedInstanceState.putString(AddPersonalObjectiveActivity.targetedGoalClassKey, goalClass.getName());
        }

        super.onSaveInstanceState(savedInstanceState);
    }
}
