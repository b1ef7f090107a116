package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

/**
 * Bean class to implement the feedback judgment <very satisfied>.
 */
@Deprecated
public class VerySatisfiedDTO extends SatisfactionJudgmentDTO {


    public VerySatisfiedDTO(){
        super();
    }

    public VerySatisfiedDTO(com.soldatro.core.domain.model.monitoring.measure.VerySatisfiedDTO dto){
        super(dto);
    }


	@Override
	public int[] getRankingLevel() {
		// A new array is built on each call, so callers can modify it without affecting later
		// calls.
		return new int[] {9,10};
	}

}
