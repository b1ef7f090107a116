/*
 * Sends structured log records through one shared AndroidLogger configured with the hub's log
 * system token. Callers get the instance with getInstance, fill the context, events and
 * unique-identifier maps, usually starting from the three getBase methods, and pass them with a
 * LogStrategy to error or finer, which let the strategy turn the maps into logged data. The
 * context stored at construction feeds every package, memory and account lookup.
 */
package com.soldatro.application.player.infrastructure.traceability;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.soldatro.application.player.utils.ContextHelper;
import com.soldatro.core.util.TimeConverter;
import com.soldatro.infrastructure.traceability.ExceptionsAndWarningsLogStrategy;
import com.soldatro.infrastructure.traceability.LogStrategy;
import com.soldatro.infrastructure.traceability.PerformanceAndResourceLogStrategy;
import com.soldatro.infrastructure.traceability.UserActionsLogStrategy;
import com.logentries.logger.AndroidLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Handle logging with special strategy depending on the context of log
 *
 */
public class LogServiceWrapper {
	
	private static LogServiceWrapper instance;
	
	private AndroidLogger logger;

	/**
	 * Held for the lifetime of the singleton, so an activity is replaced by its application
	 * context whenever one is available.
	 */
	private Context context;
	
	/**
	 * Throws IllegalArgumentException on a null context or when the logger cannot be created, so
	 * every built instance has gone through logger creation.
	 */
	private LogServiceWrapper(Context context) throws IllegalArgumentException {
		if (context != null) {
			this.context = context;
			if (this.context instanceof Activity)
				this.context = ((Activity)this.context).getApplicationContext();
			else if(this.context instanceof Application)
				this.context = ((Application)this.context).getBaseContext();
			
			// If unwrapping yields null, the caller's original context is kept instead.
			if (this.context == null)
				this.context = context;
			
			HubConfiguration hubConfiguration = new HubConfiguration(this.context);
			
			try {
				// The token is read from a HubConfiguration built on the resolved context; an
				// IOException is rethrown as IllegalArgumentException, so callers see one
				// exception type for every construction failure.
				this.logger = AndroidLogger.createInstance(this.context, true, false, false, null, 0, hubConfiguration.getLogSystemToken(), false);
			} catch (IOException iOException) {
				throw new IllegalArgumentException(iOException);
			}
		}
		else
			throw new IllegalArgumentException ("The context parameter must be defined !");
	}
	
	/**
	 * Return the unique instance of this singleton
	 * @throws IllegalArgumentException
	 */
	public static LogServiceWrapper getInstance (Context context) throws IllegalArgumentException {
		// Only the first call's context is used; once the instance exists, the argument is ignored
		// and may even be null.
		if (instance == null)
			instance = new LogServiceWrapper (context);
		
		return instance;
	}
	
	public void error (LogStrategy logStrategy, Map<String, String> context, Map<String, String> events, Map<String, String> uniqueIdentifiers) throws IllegalArgumentException {
		// The strategy receives the three maps unchanged and decides the logged content; a null
		// strategy raises IllegalArgumentException before anything is logged.
		if (logStrategy != null) {
			// Build log's data with the strategy
			this.logger.log(logStrategy.buildLogData (context, events, uniqueIdentifiers));
		}
		else
			throw new IllegalArgumentException ("Strategy to apply parameter must be defined !");
	}
	
	public void finer (LogStrategy logStrategy, Map<String, String> context, Map<String, String> events, Map<String, String> uniqueIdentifiers) throws IllegalArgumentException{
		// Follows the same path as error: the strategy builds the data and the same logger call
		// sends it.
		if (logStrategy != null) {
			// Build log's data with the strategy
			this.logger.log(logStrategy.buildLogData (context, events, uniqueIdentifiers));
		}
		else
			throw new IllegalArgumentException ("Strategy to apply parameter must be defined !");
	}
	
	//==============================================================================================
	// User Devices & Context
	//==============================================================================================
	public Map<String, String> getBaseContextLog () {
		// Each call returns a new map; if the package lookup fails, version and name are absent
		// but date, CPU type and memory are still added.
		Map<String, String> baseContextLog = new HashMap<String, String>();
		
		PackageManager packageManager = this.context.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			
			baseContextLog.put(LogStrategy.CONTEXT.APPLICATION_VERSION.getLabel(), Integer.toString(packageInfo.versionCode));

			baseContextLog.put(LogStrategy.CONTEXT.APPLICATION_NAME.getLabel(), packageInfo.applicationInfo.loadLabel(packageManager).toString());
		} catch (PackageManager.NameNotFoundException nameNotFoundException) {}
		
		baseContextLog.put(LogStrategy.CONTEXT.DATE.getLabel(), LogStrategy.getDateFormatter().format(TimeConverter.getNow()));
		// Falls back to the secondary ABI when the primary one is null or empty.
		baseContextLog.put(PerformanceAndResourceLogStrategy.DATA.CPU_TYPE.getLabel(), ((Build.CPU_ABI != null && !Build.CPU_ABI.equals(""))?Build.CPU_ABI:Build.CPU_ABI2));
		baseContextLog.put(PerformanceAndResourceLogStrategy.DATA.MEMORY_AVAILABLE.getLabel(), Long.toString(ContextHelper.getMemory(this.context).availMem));
		
		return baseContextLog;
	}
	
	/**
	 * Return a map filled with necessary logs
	 */
	public Map<String, String> getBaseLogEvents (LogStrategy logStrategy) {
		// A null strategy yields an empty map; any other strategy gets the OS type, and
		// ExceptionsAndWarningsLogStrategy instances also get OS version and device details.
		Map<String, String> logEvents = new HashMap<String, String>();
		
		if (logStrategy != null) {
			logEvents.put(ExceptionsAndWarningsLogStrategy.DATA.OS_TYPE.getLabel(), "Android");
			if (logStrategy instanceof ExceptionsAndWarningsLogStrategy) {
				// Release and API level are joined, e.g. release 8.0.0 on API 26 gives
				// "8.0.0-API26".
				logEvents.put(ExceptionsAndWarningsLogStrategy.DATA.OS_VERSION.getLabel(), 
							  Build.VERSION.RELEASE + "-API" + Integer.toString(Build.VERSION.SDK_INT));
				logEvents.put(ExceptionsAndWarningsLogStrategy.DATA.DEVICE_MODEL.getLabel(), Build.MODEL);
				logEvents.put(ExceptionsAndWarningsLogStrategy.DATA.DEVICE_MANUFACTURER.getLabel(), Build.MANUFACTURER);
			}
			
			if (logStrategy instanceof UserActionsLogStrategy) {
				
			}
		}
		
		return logEvents;
	}
	
	/**
	 * Return a map filled with necessary unique identifiers
	 */
	public Map<String, String> getBaseUniqueIdentifiers () {
		Map<String, String> uniqueIdentifiersLog = new HashMap<String, String>();
		
		uniqueIdentifiersLog.put(LogStrategy.UNIQUE_IDENTIFIER.ACCOUNT_ID.getLabel(), ContextHelper.getUserReferentialID(this.context));
		
		return uniqueIdentifiersLog;
	}

}
