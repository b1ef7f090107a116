/*
 * Hands out persistence, measures and media services through static getters. The advertise,
 * measures and weight-event queue services are created on first request and then shared from
 * static fields, while every other getter builds a new object on each call. Getters that take a
 * Firebase root return providers bound to that remote entry point. The context-only getters return
 * local data sources or implementations.
 */
package com.soldatro.application.player;

import android.content.Context;

import com.aldebex.soldatro.core.business.MeasuresService;
import com.firebase.client.Firebase;
import com.soldatro.application.player.infrastructure.persistence.ActivityToPerformPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.AdvertisePersistenceService;
import com.soldatro.application.player.infrastructure.persistence.AssistanceContractPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.CurvaturePersistenceService;
import com.soldatro.application.player.infrastructure.persistence.GoalPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.HealthProblemPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.MediaPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.PersonPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.QueuePersistenceService;
import com.soldatro.application.player.infrastructure.persistence.StorePersistenceService;
import com.soldatro.application.player.infrastructure.persistence.TaskPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.TasksPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.TrainingActivityPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.TrainingSessionDebriefingPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.TrainingSessionPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.UserAccountPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.datasource.ActivityToPerformDataSource;
import com.soldatro.application.player.infrastructure.persistence.datasource.AssistanceContractDataSource;
import com.soldatro.application.player.infrastructure.persistence.datasource.CurvatureDataSource;
import com.soldatro.application.player.infrastructure.persistence.datasource.GoalPersistenceProvider;
import com.soldatro.application.player.infrastructure.persistence.datasource.HealthProblemDataSource;
import com.soldatro.application.player.infrastructure.persistence.datasource.MediaDataSource;
import com.soldatro.application.player.infrastructure.persistence.datasource.PersonDataSource;
import com.soldatro.application.player.infrastructure.persistence.datasource.TaskDataSource;
import com.soldatro.application.player.infrastructure.persistence.datasource.TaskProvider;
import com.soldatro.application.player.infrastructure.persistence.datasource.TrainingActivityDataSource;
import com.soldatro.application.player.infrastructure.persistence.datasource.TrainingSessionDataSource;
import com.soldatro.application.player.infrastructure.persistence.datasource.TrainingSessionDebriefingDataSource;
import com.soldatro.application.player.infrastructure.persistence.datasource.UserAccountProvider;
import com.soldatro.application.player.infrastructure.persistence.impl.AdvertisePersistenceServiceImpl;
import com.soldatro.application.player.infrastructure.persistence.impl.StorePersistenceServiceImpl;
import com.soldatro.application.player.infrastructure.persistence.impl.WeightEventQueuePersistenceServiceImpl;
import com.soldatro.infrastructure.media.IMediaPlatform;
import com.soldatro.infrastructure.media.proxy.MediaPlatformProxy;

public class ServiceFactory {

	/**
	 * Created on the first getAdvertiseService call and then kept for as long as the class stays
	 * loaded.
	 */
	private static AdvertisePersistenceService advertiseService;
	/**
	 * Holds the core library's measures service, fetched once by getMeasuresService.
	 */
	private static MeasuresService measuresService;
	private static QueuePersistenceService weightEventsQueueService;
	
	public static AdvertisePersistenceService getAdvertiseService()
		{
		if (advertiseService == null)
			advertiseService = new AdvertisePersistenceServiceImpl();
		return advertiseService;
		}

	public static CurvaturePersistenceService getCurvaturePersistenceService(final Context _context)
		{
		return new CurvatureDataSource(_context);
		}
	
	/**
	 * Returns a new goal provider on every call; the declared IllegalArgumentException can only
	 * come from the provider's constructor, since nothing else runs here.
	 */
	public static GoalPersistenceService getGoalsPersistenceService(final Context _context, final Firebase _rootEntryPoint)
		throws IllegalArgumentException
		{
		return new GoalPersistenceProvider(_context,_rootEntryPoint);
		}

	public static MeasuresService getMeasuresService()
		{
		// Asks the core library's factory once, then returns the same instance on later calls.
		if (measuresService == null)
			measuresService = com.aldebex.soldatro.core.ServiceFactory.getMeasuresService();
		return measuresService;
		}
	
	public static MediaPersistenceService getMediaPersistenceService(final Context _context)
		{
		return new MediaDataSource(_context);
		}

	/**
	 * Wraps the context in a new proxy on each call, returned as the IMediaPlatform interface.
	 */
	public static IMediaPlatform getMediaPlatformService(final Context _context)
		{
		return new MediaPlatformProxy(_context);
		}

	public static QueuePersistenceService getWeightEventsQueuePersistanceService(final Context _context)
		{
		// The cached queue is built with the context of the first caller, and later calls get that
		// same instance whatever context they pass.
		if (weightEventsQueueService == null)
			weightEventsQueueService = new WeightEventQueuePersistenceServiceImpl(_context);
		return weightEventsQueueService;
		}

	/**
	 * This overload, with a Firebase root, returns a remote TasksPersistenceService; the one
	 * below, with only a context, returns a local TaskPersistenceService, a different type.
	 */
	public static TasksPersistenceService getTaskPersistenceService(final Context _context, final Firebase _rootEntryPoint)
		{
		return new TaskProvider(_context,_rootEntryPoint);
		}

	public static TaskPersistenceService getTaskPersistenceService(final Context _context)
		{
		return new TaskDataSource(_context);
		}

	public static UserAccountPersistenceService getUserAccountPersistenceService(final Context _context, final Firebase _rootEntryPoint)
		throws IllegalArgumentException
		{
		// Like the goal getter, any IllegalArgumentException here can only come from the
		// provider's constructor.
		return new UserAccountProvider(_context,_rootEntryPoint);
		}

	public static AssistanceContractPersistenceService getAssistanceContractPersistenceService(final Context _context)
		{
		return new AssistanceContractDataSource(_context);
		}

	public static TrainingActivityPersistenceService getTrainingActivityPersistenceService(final Context _context)
		{
		return new TrainingActivityDataSource(_context);
		}

	public static StorePersistenceService  getStorePersistenceService(final Context _context)
		{
		// Returns a new store service on each call, built without any arguments.
		return new StorePersistenceServiceImpl();
		}

	public static ActivityToPerformPersistenceService getActivityToPerformPersistenceService(final Context _context)
		{
		return new ActivityToPerformDataSource(_context);
		}

	public static PersonPersistenceService getPersonPersistenceService(final Context _context)
		{
		return new PersonDataSource(_context);
		}

	public static HealthProblemPersistenceService getHealthProblemPersistenceService(final Context context)
		{
		return new HealthProblemDataSource(context);		
		}

	/**
	 * Like the other context-only getters, this one returns a new data source on every call, so a
	 * caller that wants reuse must keep the instance.
	 */
	public static TrainingSessionPersistenceService getTrainingSessionPersistenceService(final Context context)
		{
		return new TrainingSessionDataSource(context);
		}

	public static TrainingSessionDebriefingPersistenceService getTrainingSessionDebriefingPersistenceService(final Context context)
		{
		return new TrainingSessionDebriefingDataSource(context);
		}
}
