/*
 * One repetition within an exercise serie: a move, how many loops to run, the load weight, the
 * rest delay after it, the goals it serves and coach recommendations. Identity is driven by the
 * presentation. Both equals and hashCode use the presentation when it is present and fall back to
 * Object identity when it is not, so the two stay consistent for hash-based collections.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.domain.model.monitoring.measure.LoadWeight;

import java.io.Serializable;
import java.util.Collection;

@JsonTypeName("ExerciseRepeat")
public class ExerciseRepeat implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long afterRepeatExecutePracticerRestDelayInSeconds;
    private Collection<TrainingGoal> benefits;
    private Collection<Recommendation> coachAdvices;
    private Long loopToExecute;
    private Move move;
    private ExerciseRepeatPresentation presentation;
    private LoadWeight weightToApply;

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == this) {
            result = true;
        } else if (obj != null && obj instanceof ExerciseRepeat) {
            ExerciseRepeat other = (ExerciseRepeat) obj;
            if (other.getPresentation() != null && this.getPresentation() != null) {
                result = other.getPresentation().equals(this.getPresentation());
            } else {
                result = super.equals(obj);
            }
        } else {
            result = super.equals(obj);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashing the presentation matches equals, so repeats with equal presentations get the
        // same hash; without a presentation the identity hash is used.
        if (this.getPresentation() != null) {
            return this.getPresentation().hashCode();
        }
        return super.hashCode();
    }

    public Long getAfterRepeatExecutePracticerRestDelayInSeconds() {
        return afterRepeatExecutePracticerRestDelayInSeconds;
    }

    public Collection<TrainingGoal> getBenefits() {
        return benefits;
    }

    public Collection<Recommendation> getCoachAdvices() {
        return coachAdvices;
    }

    public Long getLoopToExecute() {
        return loopToExecute;
    }

    public Move getMove() {
        return move;
    }

    public ExerciseRepeatPresentation getPresentation() {
        return presentation;
    }

    public LoadWeight getWeightToApply() {
        return weightToApply;
    }

    public void setAfterRepeatExecutePracticerRestDelayInSeconds(Long afterRepeatExecutePracticerRestDelayInSeconds) {
        this.afterRepeatExecutePracticerRestDelayInSeconds = afterRepeatExecutePracticerRestDelayInSeconds;
    }

    public void setBenefits(Collection<TrainingGoal> benefits) {
        this.benefits = benefits;
    }

    public void setCoachAdvices(Collection<Recommendation> coachAdvices) {
        this.coachAdvices = coachAdvices;
    }

    public void setLoopToExecute(Long loopToExecute) {
        this.loopToExecute = loopToExecute;
    }

    public void setMove(Move move) {
        this.move = move;
    }

    public void setPresentation(ExerciseRepeatPresentation presentation) {
        this.presentation = presentation;
    }

    public void setWeightToApply(LoadWeight weightToApply) {
        this.weightToApply = weightToApply;
    }

}
