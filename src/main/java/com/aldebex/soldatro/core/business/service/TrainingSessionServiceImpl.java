/*
 * Merges one training session into another field by field, with no date gate: wherever the source
 * has a value, it wins. Plain fields are copied when non-null, and text and collection fields only
 * when also non-empty. The coach and the practicer are merged through the person service from
 * ServiceFactory when the target already has one. Two flags are copied without any condition.
 */
package com.aldebex.soldatro.core.business.service;

import com.aldebex.soldatro.core.ServiceFactory;
import com.aldebex.soldatro.core.business.TrainingSessionService;
import com.soldatro.core.domain.model.training.TrainingSessionDTO;

public class TrainingSessionServiceImpl implements TrainingSessionService {

	public void mergeWith(TrainingSessionDTO _trainingSessionToManage, TrainingSessionDTO _objectToBeMerged)
	throws IllegalArgumentException {
		if(_trainingSessionToManage == null) {
			throw new IllegalArgumentException("The training session to manage must be defined !");
		}
		if(_objectToBeMerged == null) { return; }
		if(_objectToBeMerged.getAge() != null) {
			_trainingSessionToManage.setAge(_objectToBeMerged.getAge());
		}
		if(_objectToBeMerged.getBirthday() != null) {
			_trainingSessionToManage.setBirthday(_objectToBeMerged.getBirthday());
		}
		if(_objectToBeMerged.getCalendarEventID() != null) {
			_trainingSessionToManage.setCalendarEventID(_objectToBeMerged.getCalendarEventID());
		}
		// With a coach on both sides, the person service decides how they combine instead of the
		// target's coach being replaced, so its rules govern the result. With no coach on the
		// target, the source's coach object is set directly.
		if(_objectToBeMerged.getCoachedBy() != null) {
			if(_trainingSessionToManage.getCoachedBy() != null) {
				ServiceFactory.getPersonService().mergeWith(_trainingSessionToManage.getCoachedBy(), _objectToBeMerged.getCoachedBy());
			} else {
				_trainingSessionToManage.setCoachedBy(_objectToBeMerged.getCoachedBy());
			}
		}
		if(_objectToBeMerged.getCurrentPracticerPhysicalFeeling() != null) {
			_trainingSessionToManage.setCurrentPracticerPhysicalFeeling(_objectToBeMerged.getCurrentPracticerPhysicalFeeling());
		}
		if(_objectToBeMerged.getCurrentState() != null) {
			_trainingSessionToManage.setCurrentState(_objectToBeMerged.getCurrentState());
		}
		if(_objectToBeMerged.getDifficultyLevel() != null) {
			_trainingSessionToManage.setDifficultyLevel(_objectToBeMerged.getDifficultyLevel());
		}
		// Exercises, goals and health problems are replaced as whole collections, never combined
		// element by element, and an empty source collection leaves the target's in place.
		if(_objectToBeMerged.getExercises() != null && !_objectToBeMerged.getExercises().isEmpty()) {
			_trainingSessionToManage.setExercises(_objectToBeMerged.getExercises());
		}
		if(_objectToBeMerged.getTargetedGoals() != null && !_objectToBeMerged.getTargetedGoals().isEmpty()) {
			_trainingSessionToManage.setTargetedGoals(_objectToBeMerged.getTargetedGoals());
		}
		if(_objectToBeMerged.getHeight() != null) {
			_trainingSessionToManage.setHeight(_objectToBeMerged.getHeight());
		}
		if(_objectToBeMerged.getLocation() != null && !_objectToBeMerged.getLocation().equals("")) {
			_trainingSessionToManage.setLocation(_objectToBeMerged.getLocation());
		}
		// The practicer follows the same rule as the coach.
		if(_objectToBeMerged.getPracticer() != null) {
			if(_trainingSessionToManage.getPracticer() != null) {
				ServiceFactory.getPersonService().mergeWith(_trainingSessionToManage.getPracticer(), _objectToBeMerged.getPracticer());
			} else {
				_trainingSessionToManage.setPracticer(_objectToBeMerged.getPracticer());
			}
		}
		if(_objectToBeMerged.getPracticerNotifiedHealthProblems() != null && !_objectToBeMerged.getPracticerNotifiedHealthProblems().isEmpty()) {
			_trainingSessionToManage.setPracticerNotifiedHealthProblems(_objectToBeMerged.getPracticerNotifiedHealthProblems());
		}
		if(_objectToBeMerged.getReferentialTrainingSessionID() != null && !_objectToBeMerged.getReferentialTrainingSessionID().equals("")) {
			_trainingSessionToManage.setReferentialTrainingSessionID(_objectToBeMerged.getReferentialTrainingSessionID());
		}
		if(_objectToBeMerged.getSessionEndDate() != null) {
			_trainingSessionToManage.setSessionEndDate(_objectToBeMerged.getSessionEndDate());
		}
		if(_objectToBeMerged.getSessionStartDate() != null) {
			_trainingSessionToManage.setSessionStartDate(_objectToBeMerged.getSessionStartDate());
		}
		// The local id is taken from the source whenever present, so the target ends up carrying
		// the source's id.
		if(_objectToBeMerged.getLocalId() != null) {
			_trainingSessionToManage.setLocalId(_objectToBeMerged.getLocalId());
		}
		if(_objectToBeMerged.getTimedStatusOfSportPracticeLevel() != null) {
			_trainingSessionToManage.setTimedStatusOfSportPracticeLevel(_objectToBeMerged.getTimedStatusOfSportPracticeLevel());
		}
		if(_objectToBeMerged.getWeight() != null) {
			_trainingSessionToManage.setWeight(_objectToBeMerged.getWeight());
		}
		// readOnly and diagnosis are always overwritten with the source's values, even when every
		// other field was skipped.
		_trainingSessionToManage.setReadOnly(_objectToBeMerged.isReadOnly());
		_trainingSessionToManage.setDiagnosis(_objectToBeMerged.isDiagnosis());
	}

}
