/*
 * Carries the practicer role's main sport context as a DTO and merges another role DTO into it.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("PracticerDTO")
public class PracticerDTO extends RoleDTO {

	public static enum ContextType {
		CLUB_WITH_EQUIPMENT,// gymnasiums, sportive grounds for example
		HOME_WITH_POTENTIAL_INDIVIDUAL_EQUIPMENT,
		OUTDOOR_WITH_POTENTIAL_PUBLIC_EQUIPMENT,
		WITHOUT_ANY_EQUIPMENT,
	}

	private static final long serialVersionUID = 1L;

	private ContextType mainSportContext;

	public ContextType getMainSportContext() {
		return mainSportContext;
	}

	@Override
	@JsonIgnore
	public void merge(RoleDTO dto) {
		// Only a PracticerDTO with a non-null context overwrites; a null argument, another RoleDTO
		// type or a null context leaves this unchanged.
		if (dto != null && dto instanceof PracticerDTO) {
			PracticerDTO toMergeInstance = (PracticerDTO) dto;
			if (toMergeInstance.getMainSportContext() != null)
				setMainSportContext((toMergeInstance.getMainSportContext()));
		}
	}

	public void setMainSportContext(ContextType mainSportContext) {
		this.mainSportContext = mainSportContext;
	}

}
