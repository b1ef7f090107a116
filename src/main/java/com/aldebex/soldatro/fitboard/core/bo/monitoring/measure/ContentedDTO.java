package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

/**
 * Support the contented difficulty level
 *
 */
@Deprecated
public class ContentedDTO extends SatisfactionJudgmentDTO
{
    /**
     * Specifies to the default value
     */
    public ContentedDTO()
    {
        // Leaves every field at the defaults set by the SatisfactionJudgmentDTO constructor.
        ; //Use the default value;
    }

    /**
     * Specifies to the defined value
     * @param ejfcl Defined value to assign from the client communication
     */
    public ContentedDTO(com.soldatro.core.domain.model.monitoring.measure.ContentedDTO ejfcl)
    {
        super(ejfcl);
    }

    /* (non-Javadoc)
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.SatisfactionJudgmentDTO#getRankingLevel()
     */
    @Override
    public int[] getRankingLevel() {
        // Two ranking values are returned in a new array on each call, so a caller may change it
        // without touching other instances.
        return new int[] {7, 8};
    }
}
