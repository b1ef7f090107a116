/*
 * Merges resource objects field by field, for equipment and for training areas. Both public
 * mergeWith overloads reject a null target, ignore a null source, run the shared mergeResource
 * step for describe, label and local id, then handle their own fields. Text fields are copied only
 * when non-null and non-empty, so a blank source value never clears the target.
 */
package com.aldebex.soldatro.core.business.service;

import com.aldebex.soldatro.core.business.ResourceService;
import com.soldatro.core.domain.model.environment.EquipmentDTO;
import com.soldatro.core.domain.model.environment.ResourceDTO;
import com.soldatro.core.domain.model.environment.TrainingAreaDTO;

public class ResourceServiceImpl implements ResourceService {

	private void mergeResource(ResourceDTO _resourceToManage, ResourceDTO _objectToBeMerged) throws IllegalArgumentException {
		if(_resourceToManage == null) {
			throw new IllegalArgumentException("The resource to manage must be defined !");
		}
		if(_objectToBeMerged == null) { return; }
		if(_objectToBeMerged.getDescribe() != null && !_objectToBeMerged.getDescribe().equals("")) {
			_resourceToManage.setDescribe(_objectToBeMerged.getDescribe());
		}
		if(_objectToBeMerged.getLabel() != null && !_objectToBeMerged.getLabel().equals("")) {
			_resourceToManage.setLabel(_objectToBeMerged.getLabel());
		}
		// The local id is only null-checked, so any non-null source id replaces the target's.
		if(_objectToBeMerged.getLocalId() != null) {
			_resourceToManage.setLocalId(_objectToBeMerged.getLocalId());
		}
	}

	public void mergeWith(EquipmentDTO _equipmentToManage, EquipmentDTO _objectToBeMerged)
	throws IllegalArgumentException {
		if(_equipmentToManage == null) {
			throw new IllegalArgumentException("The equipment to manage must be defined !");
		}
		if(_objectToBeMerged == null) { return; }
		mergeResource(_equipmentToManage, _objectToBeMerged);
		// When the target already has a kind, that kind object is updated in place with the
		// source's non-empty describe and label. When it has none, the source's kind object itself
		// is handed to setKind.
		if(_objectToBeMerged.getKind() != null) {
			if(_equipmentToManage.getKind() != null) {
				if(_objectToBeMerged.getKind().getDescribe() != null && !_objectToBeMerged.getKind().getDescribe().equals("")) {
					_equipmentToManage.getKind().setDescribe(_objectToBeMerged.getKind().getDescribe());
				}
				if(_objectToBeMerged.getKind().getLabel() != null && !_objectToBeMerged.getKind().getLabel().equals("")) {
					_equipmentToManage.getKind().setLabel(_objectToBeMerged.getKind().getLabel());
				}
			} else {
				_equipmentToManage.setKind(_objectToBeMerged.getKind());
			}
		}
	}

	public void mergeWith(TrainingAreaDTO _trainingAreaToManage, TrainingAreaDTO _objectToBeMerged)
	throws IllegalArgumentException {
		if(_trainingAreaToManage == null) {
			throw new IllegalArgumentException("The training area to manage must be defined !");
		}
		if(_objectToBeMerged == null) { return; }
		mergeResource(_trainingAreaToManage, _objectToBeMerged);
		// City and street follow the same non-empty rule as the base fields.
		if(_objectToBeMerged.getCity() != null && !_objectToBeMerged.getCity().equals("")) {
			_trainingAreaToManage.setCity(_objectToBeMerged.getCity());
		}
		if(_objectToBeMerged.getStreet() != null && !_objectToBeMerged.getStreet().equals("")) {
			_trainingAreaToManage.setStreet(_objectToBeMerged.getStreet());
		}
	}

}
