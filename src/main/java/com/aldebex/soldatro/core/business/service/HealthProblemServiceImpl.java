/*
 * Copies the filled fields of one health problem onto another, in place. A source field overwrites
 * the target only when it is non-null, and text fields only when they are also non-empty, so a
 * partial source leaves the target's other values untouched. There is no date comparison, so the
 * source wins wherever it has a value.
 */
package com.aldebex.soldatro.core.business.service;

import com.aldebex.soldatro.core.business.HealthProblemService;
import com.soldatro.core.domain.model.profiling.health.HealthProblemDTO;

public class HealthProblemServiceImpl implements HealthProblemService {

	public void mergeWith(HealthProblemDTO _problemToManage, HealthProblemDTO _objectToBeMerged)
			throws IllegalArgumentException {
		if(_problemToManage == null) {
			throw new IllegalArgumentException("The health problem to manage must be defined !");
		}
		// A null source does nothing, while a null target is an error.
		if(_objectToBeMerged == null) { return; }
		if(_objectToBeMerged.getDescribe() != null && !_objectToBeMerged.getDescribe().equals("")) {
			_problemToManage.setDescribe(_objectToBeMerged.getDescribe());
		}
		// Non-text values are only null-checked, so any non-null source value replaces the
		// target's, whatever that value holds.
		if(_objectToBeMerged.getNotified() != null) {
			_problemToManage.setNotified(_objectToBeMerged.getNotified());
		}
		if(_objectToBeMerged.getPracticerPersonReferentialIdentifier() != null) {
			_problemToManage.setPracticerPersonReferentialIdentifier(_objectToBeMerged.getPracticerPersonReferentialIdentifier());
		}
		if(_objectToBeMerged.getQuantityOfPreviousDaysAboutSince() != null) {
			_problemToManage.setQuantityOfPreviousDaysAboutSince(_objectToBeMerged.getQuantityOfPreviousDaysAboutSince());
		}
		if(_objectToBeMerged.getReferentialHealthProblemID() != null && !_objectToBeMerged.getReferentialHealthProblemID().equals("")) {
			_problemToManage.setReferentialHealthProblemID(_objectToBeMerged.getReferentialHealthProblemID());
		}
		if(_objectToBeMerged.getResolved() != null) {
			_problemToManage.setResolved(_objectToBeMerged.getResolved());
		}
		if(_objectToBeMerged.getSince() != null) {
			_problemToManage.setSince(_objectToBeMerged.getSince());
		}
		if(_objectToBeMerged.getSourceTrainingSessionTechnicalIdentifier() != null) {
			_problemToManage.setSourceTrainingSessionTechnicalIdentifier(_objectToBeMerged.getSourceTrainingSessionTechnicalIdentifier());
		}
		// setTechnicalIdentifier is HealthProblemDTO's setter of the local id, so the source's
		// local id is copied into the target's local id.
		if(_objectToBeMerged.getLocalId() != null) {
			_problemToManage.setTechnicalIdentifier(_objectToBeMerged.getLocalId());
		}
	}

}
