/*
 * Merges one training session debriefing into another, but only when the source is newer. The
 * lastModified dates act as a gate: a source with no date is ignored, and a target with no date or
 * an older date accepts it. After the gate, most fields are copied when non-null, and text and
 * collection fields only when also non-empty. The training area is handled by the resource service
 * obtained from ServiceFactory.
 */
package com.aldebex.soldatro.core.business.service;

import com.aldebex.soldatro.core.ServiceFactory;
import com.aldebex.soldatro.core.business.TrainingSessionDebriefingService;
import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO;

public class TrainingSessionDebriefingServiceImpl implements TrainingSessionDebriefingService {

	public void mergeWith(TrainingSessionDebriefingDTO _debriefingToManage, TrainingSessionDebriefingDTO _objectToBeMerged)
	throws IllegalArgumentException {
		if(_debriefingToManage == null) {
			throw new IllegalArgumentException("The debriefing to manage must be defined !");
		}
		if(_objectToBeMerged == null) { return; }
		if(_objectToBeMerged.getLastModified() == null) { return; }
		boolean needToMerge = false;
		if(_debriefingToManage.getLastModified() == null) {
			needToMerge = true;
		} else {
			// after is strict, so when both debriefings carry the same date nothing at all is
			// copied.
			if(_objectToBeMerged.getLastModified().after(_debriefingToManage.getLastModified())) {
				needToMerge = true;
			}
		}
		if(!needToMerge) { return; }
		if(_objectToBeMerged.getWinPointsQuantity() != null) {
			_debriefingToManage.setWinPointsQuantity(_objectToBeMerged.getWinPointsQuantity());
		}
		if(_objectToBeMerged.getTechnicalIdentifier() != null) {
			_debriefingToManage.setTechnicalIdentifier(_objectToBeMerged.getTechnicalIdentifier());
		}
		if(_objectToBeMerged.getTargetedPointsQuantity() != null) {
			_debriefingToManage.setTargetedPointsQuantity(_objectToBeMerged.getTargetedPointsQuantity());
		}
		if(_objectToBeMerged.getReferentialTrainingSessionDebriefingID() != null && !_objectToBeMerged.getReferentialTrainingSessionDebriefingID().equals("")) {
			_debriefingToManage.setReferentialTrainingSessionDebriefingID(_objectToBeMerged.getReferentialTrainingSessionDebriefingID());
		}
		if(_objectToBeMerged.getLastModified() != null) {
			_debriefingToManage.setLastModified(_objectToBeMerged.getLastModified());
		}
		if(_objectToBeMerged.getInAreaExecuted() != null) {
			// An existing area is merged through the resource service; a missing area is replaced
			// by the source's own object.
			if(_debriefingToManage.getInAreaExecuted() == null) {
				_debriefingToManage.setInAreaExecuted(_objectToBeMerged.getInAreaExecuted());
			} else {
				ServiceFactory.getResourceService().mergeWith(_debriefingToManage.getInAreaExecuted(), _objectToBeMerged.getInAreaExecuted());
			}
		}
		if(_objectToBeMerged.getExecutedTrainingSessionDate() != null) {
			_debriefingToManage.setExecutedTrainingSessionDate(_objectToBeMerged.getExecutedTrainingSessionDate());
		}
		// The executed training is taken only when it carries a local id, so a source training
		// without an id does not replace the target's.
		if(_objectToBeMerged.getExecutedTraining() != null && _objectToBeMerged.getExecutedTraining().getLocalId() != null) {
			_debriefingToManage.setExecutedTraining(_objectToBeMerged.getExecutedTraining());
		}
		if(_objectToBeMerged.getLastModified() != null) {
			_debriefingToManage.setLastModified(_objectToBeMerged.getLastModified());
		}
		if(_objectToBeMerged.getWeightMeasuresUnitApplied() != null) {
			_debriefingToManage.setWeightMeasuresUnitApplied(_objectToBeMerged.getWeightMeasuresUnitApplied());
		}
		if(_objectToBeMerged.getLengthMeasuresUnitApplied() != null) {
			_debriefingToManage.setLengthMeasuresUnitApplied(_objectToBeMerged.getLengthMeasuresUnitApplied());
		}
		// Both need-to-be-upgrade flags are copied with no condition, so they always take the
		// source's values, even when the source set nothing else.
		_debriefingToManage.setHealthDiagnosisNeedToBeUpgrade(_objectToBeMerged.isHealthDiagnosisNeedToBeUpgrade());
		if(_objectToBeMerged.getBodyFatPercentage() != null) {
			_debriefingToManage.setBodyFatPercentage(_objectToBeMerged.getBodyFatPercentage());
		}
		if(_objectToBeMerged.getMaxHeartRateSupported() != null) {
			_debriefingToManage.setMaxHeartRateSupported(_objectToBeMerged.getMaxHeartRateSupported());
		}
		_debriefingToManage.setCurvatureReportNeedToBeUpgrade(_objectToBeMerged.isCurvatureReportNeedToBeUpgrade());
		// Stiffness debriefing is replaced as a whole and only by a non-empty source value; an
		// empty one keeps the target's entries.
		if(_objectToBeMerged.getStiffnessDebriefing() != null && !_objectToBeMerged.getStiffnessDebriefing().isEmpty()) {
			_debriefingToManage.setStiffnessDebriefing(_objectToBeMerged.getStiffnessDebriefing());
		}
	}

}
