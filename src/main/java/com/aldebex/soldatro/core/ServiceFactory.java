/*
 * Hands out one shared implementation of each business service interface, created lazily through
 * static getters. Each getter checks its own static field, builds the concrete implementation on
 * the first call, and returns that same object on every later call. Callers share any state held
 * inside an implementation; CoreRateCalculator, for example, gets its PersonService here. Nothing
 * ever replaces or clears an instance once created, so the first object built stays in use for the
 * life of the class.
 */
package com.aldebex.soldatro.core;

import com.aldebex.soldatro.core.business.HealthProblemService;
import com.aldebex.soldatro.core.business.MeasuresService;
import com.aldebex.soldatro.core.business.PersonService;
import com.aldebex.soldatro.core.business.ResourceService;
import com.aldebex.soldatro.core.business.TrainingSessionDebriefingService;
import com.aldebex.soldatro.core.business.TrainingSessionService;
import com.aldebex.soldatro.core.business.service.HealthProblemServiceImpl;
import com.aldebex.soldatro.core.business.service.MeasuresServiceImpl;
import com.aldebex.soldatro.core.business.service.PersonServiceImpl;
import com.aldebex.soldatro.core.business.service.ResourceServiceImpl;
import com.aldebex.soldatro.core.business.service.TrainingSessionDebriefingServiceImpl;
import com.aldebex.soldatro.core.business.service.TrainingSessionServiceImpl;

public class ServiceFactory {

	/**
	 * Each field stays null until its getter first runs and is never written again after that; no
	 * other code in this class touches these fields.
	 */
	private static HealthProblemService HEALTH_PROBLEM_SERVICE_SINGLETON;
	private static MeasuresService MEASURES_SERVICE_SINGLETON;
	private static PersonService PERSON_SERVICE_SINGLETON;
	private static TrainingSessionService TRAINING_SESSION_SERVICE_SINGLETON;
	private static TrainingSessionDebriefingService DEBRIEFING_SERVICE_SINGLETON;
	private static ResourceService RESOURCE_SERVICE_SINGLETON;

	/**
	 * The null check is the only guard, so the implementation's constructor runs once, on the
	 * first call here, and later calls return the same object.
	 */
	public static HealthProblemService getHealthProblemService() {
		if (HEALTH_PROBLEM_SERVICE_SINGLETON == null) {
			HEALTH_PROBLEM_SERVICE_SINGLETON = new HealthProblemServiceImpl();
		}
		return HEALTH_PROBLEM_SERVICE_SINGLETON;
	}

	public static MeasuresService getMeasuresService() {
		if (MEASURES_SERVICE_SINGLETON == null) {
			MEASURES_SERVICE_SINGLETON = new MeasuresServiceImpl();
		}
		return MEASURES_SERVICE_SINGLETON;
	}

	public static PersonService getPersonService() {
		if (PERSON_SERVICE_SINGLETON == null) {
			PERSON_SERVICE_SINGLETON = new PersonServiceImpl();
		}
		return PERSON_SERVICE_SINGLETON;
	}

	public static ResourceService getResourceService() {
		if (RESOURCE_SERVICE_SINGLETON == null) {
			RESOURCE_SERVICE_SINGLETON = new ResourceServiceImpl();
		}
		return RESOURCE_SERVICE_SINGLETON;
	}

	public static TrainingSessionDebriefingService getTrainingSessionDebriefingService() {
		if (DEBRIEFING_SERVICE_SINGLETON == null) {
			DEBRIEFING_SERVICE_SINGLETON = new TrainingSessionDebriefingServiceImpl();
		}
		return DEBRIEFING_SERVICE_SINGLETON;
	}

	public static TrainingSessionService getTrainingSessionService() {
		if (TRAINING_SESSION_SERVICE_SINGLETON == null) {
			TRAINING_SESSION_SERVICE_SINGLETON = new TrainingSessionServiceImpl();
		}
		return TRAINING_SESSION_SERVICE_SINGLETON;
	}
}
