/*
 * Practicer role carrying its main sport context as one of four app-side ContextType values. The
 * converting constructor maps the core model's context enum onto the constant of the same name
 * here. A null core object or a null context leaves mainSportContext null.
 */
package com.aldebex.soldatro.fitboard.core.bo.profiling;

@Deprecated
public class PracticerDTO extends RoleDTO {
	/**
	 * The constants mirror, name for name, the core PracticerDTO.ContextType values checked in the
	 * constructor.
	 */
	public static enum ContextType {
		CLUB_WITH_EQUIPMENT, 
		HOME_WITH_POTENTIAL_INDIVIDUAL_EQUIPMENT, 
		OUTDOOR_WITH_POTENTIAL_PUBLIC_EQUIPMENT,
		WITHOUT_ANY_EQUIPMENT
	}

	private PracticerDTO.ContextType mainSportContext;
	private static final long serialVersionUID = 1L;
	
	public PracticerDTO(){
		super();
	}
	
	public PracticerDTO(com.soldatro.core.domain.model.profiling.PracticerDTO practiserCoreDTO) {
		super();

		// The checks are separate ifs on the same value, so at most one matches; a core constant
		// outside these four leaves the context null.
		if(practiserCoreDTO != null && practiserCoreDTO.getMainSportContext() != null) {
			if(practiserCoreDTO.getMainSportContext() == com.soldatro.core.domain.model.profiling.PracticerDTO.ContextType.CLUB_WITH_EQUIPMENT) {
				this.setMainSportContext(ContextType.CLUB_WITH_EQUIPMENT);
			}
			if(practiserCoreDTO.getMainSportContext() == com.soldatro.core.domain.model.profiling.PracticerDTO.ContextType.HOME_WITH_POTENTIAL_INDIVIDUAL_EQUIPMENT) {
				this.setMainSportContext(ContextType.HOME_WITH_POTENTIAL_INDIVIDUAL_EQUIPMENT);
			}
			if(practiserCoreDTO.getMainSportContext() == com.soldatro.core.domain.model.profiling.PracticerDTO.ContextType.OUTDOOR_WITH_POTENTIAL_PUBLIC_EQUIPMENT) {
				this.setMainSportContext(ContextType.OUTDOOR_WITH_POTENTIAL_PUBLIC_EQUIPMENT);
			}
			if(practiserCoreDTO.getMainSportContext() == com.soldatro.core.domain.model.profiling.PracticerDTO.ContextType.WITHOUT_ANY_EQUIPMENT) {
				this.setMainSportContext(ContextType.WITHOUT_ANY_EQUIPMENT);
			}		
		}
	}

	public PracticerDTO.ContextType getMainSportContext() {
		return mainSportContext;
	}

	public void setMainSportContext(PracticerDTO.ContextType mainSportContext) {
		this.mainSportContext = mainSportContext;
	}
}
