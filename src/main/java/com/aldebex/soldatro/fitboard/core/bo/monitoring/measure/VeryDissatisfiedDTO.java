package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

/**
 * Bean class to implement the feedback judgment <very dissatisfied>.
 */
@Deprecated
public class VeryDissatisfiedDTO extends SatisfactionJudgmentDTO {


    public VeryDissatisfiedDTO(){
        super();
    }

    public VeryDissatisfiedDTO(com.soldatro.core.domain.model.monitoring.measure.VeryDissatisfiedDTO dto){
        super(dto);
    }

	@Override
	public int[] getRankingLevel() {
		// A new array is built on each call, so callers can modify it without affecting later
		// calls.
		return new int[] {1,2};
	}

}
