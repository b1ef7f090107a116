package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

/**
 * Support the dissatisfied difficulty level
 *
 */
@Deprecated
public class DissatisfiedDTO extends SatisfactionJudgmentDTO
{
    /**
     * Specifies to the default value
     */
    public DissatisfiedDTO()
    {
        ; //Use the default value;
    }

    /**
     * Specifies to the defined value
     * @param ejfcl Defined value to assign from the client communication
     */
    public DissatisfiedDTO(com.soldatro.core.domain.model.monitoring.measure.DissatisfiedDTO ejfcl)
    {
        super(ejfcl);
    }

    /* (non-Javadoc)
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.SatisfactionJudgmentDTO#getRankingLevel()
     */
    @Override
    public int[] getRankingLevel() {
        return new int[] {4, 3};
    }
}
