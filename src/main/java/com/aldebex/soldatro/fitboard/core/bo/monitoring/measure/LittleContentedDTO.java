package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

/**
 * This class define a little contented satisfaction judgment type.
 */
@Deprecated
public class LittleContentedDTO extends SatisfactionJudgmentDTO {

    /*
     * Constructor of LittleContentedDTO it do nothing work because all is set in
     * super class.
     */
    public LittleContentedDTO() {
        super();
    }

    public LittleContentedDTO(com.soldatro.core.domain.model.monitoring.measure.LittleContentedDTO copy) {
        // Init as Superclass
        super(copy);
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.SatisfactionJudgmentDTO.
     *      getRankingLevel()
     */
    @Override
    public int[] getRankingLevel() {
        // Covers ranking levels 5 and 6; a new array is built on each call, so callers may change
        // it.
        int[] ranking = { 5, 6 };
        return ranking;
    }
}
