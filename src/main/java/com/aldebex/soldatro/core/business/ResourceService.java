/*
 * Declares merging for two resource kinds, equipment and training areas. These are overloads
 * chosen by argument type at compile time, and each takes the incoming record and then the
 * outcoming one.
 */
package com.aldebex.soldatro.core.business;

import com.soldatro.core.domain.model.environment.EquipmentDTO;
import com.soldatro.core.domain.model.environment.TrainingAreaDTO;

public interface ResourceService {

	void mergeWith(EquipmentDTO incomingEquipment, EquipmentDTO outcomingEquipment)throws IllegalArgumentException;
	void mergeWith(TrainingAreaDTO incomingTrainingArea, TrainingAreaDTO outcomingTrainingArea)throws IllegalArgumentException;
	
}
