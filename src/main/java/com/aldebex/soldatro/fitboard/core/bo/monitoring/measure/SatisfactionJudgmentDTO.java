/*
 * Abstract satisfaction judgment that carries a free-text patient comment, with subclasses
 * supplying the ranking levels. A domain-model judgment is converted through getInstance.
 * getInstance picks the local subclass matching the judgment's runtime type and passes the
 * judgment to that subclass's constructor, where this class copies the comment.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

/**
 * <p>
 * This class manages the satisfaction judgment concept including a comment from the patient.
 * </p>
 *
 */
@Deprecated
public abstract class SatisfactionJudgmentDTO implements Comparable<SatisfactionJudgmentDTO> {

    // =======================================================================
    // Attributes
    // =======================================================================

    private String comment;


    // =======================================================================
    // Constructors
    // =======================================================================

    public SatisfactionJudgmentDTO() {}
    /**
     * A null source leaves the comment null rather than failing.
     */
    public SatisfactionJudgmentDTO(com.soldatro.core.domain.model.monitoring.measure.SatisfactionJudgmentDTO instance) {
        if(instance!=null){
            this.setComment(instance.getComment());
        }
    }


    // =======================================================================
    // Singletons
    // =======================================================================

    /**
     * <p>
     * Provides a concrete instance of this interface.
     * </p>
     *
     * @return The specific instance.
     */
    static SatisfactionJudgmentDTO getInstance(com.soldatro.core.domain.model.monitoring.measure.SatisfactionJudgmentDTO instance){
        // Types are tested in this order and the first match wins. A null argument fails every
        // instanceof test, as does any unlisted type, so both yield null.
        return (instance instanceof com.soldatro.core.domain.model.monitoring.measure.ContentedDTO)?new ContentedDTO(
                (com.soldatro.core.domain.model.monitoring.measure.ContentedDTO)instance):((instance instanceof com.soldatro.core.domain.model.monitoring.measure.DissatisfiedDTO) ? new DissatisfiedDTO(
                (com.soldatro.core.domain.model.monitoring.measure.DissatisfiedDTO)instance):((instance instanceof com.soldatro.core.domain.model.monitoring.measure.LittleContentedDTO) ? new LittleContentedDTO(
                (com.soldatro.core.domain.model.monitoring.measure.LittleContentedDTO)instance):((instance instanceof com.soldatro.core.domain.model.monitoring.measure.VeryDissatisfiedDTO) ? new VeryDissatisfiedDTO(
                (com.soldatro.core.domain.model.monitoring.measure.VeryDissatisfiedDTO)instance):((instance instanceof com.soldatro.core.domain.model.monitoring.measure.VerySatisfiedDTO) ? new VerySatisfiedDTO(
                (com.soldatro.core.domain.model.monitoring.measure.VerySatisfiedDTO)instance):null))));
    }

    // =======================================================================
    // Methods
    // =======================================================================

    @Override
    public int compareTo(SatisfactionJudgmentDTO o) {
        // Every pair compares as equal, so a stable sort leaves judgments in their original order
        // and ranks nothing.
        return 0;
    }

    /**
     * Each subclass exposes its ranking here, which compareTo does not consult.
     */
    public abstract int[] getRankingLevel();

    public String getComment() {
        return comment;
    }

    /**
     * No validation is done: null and empty comments are stored as given.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }
}
