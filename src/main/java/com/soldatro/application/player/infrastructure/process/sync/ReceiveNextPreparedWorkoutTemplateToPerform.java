/*
 * Fetches the next workout session planned for the practicer from the hub's REST service and, when
 * it is not yet stored on the device, saves it locally as an activity to perform with a planned
 * date, duration and readable description. It is one node of a responsibility chain: the
 * constructor links the next node, performSynchronizing does its own work and then hands over with
 * performNext, and cleanResources cancels the status-bar notification before passing cleanup down
 * the chain. A practicer without a referential id skips the remote call entirely. Exceptions
 * raised during the request or local persistence are logged rather than propagated, so later nodes
 * still run.
 */
package com.soldatro.application.player.infrastructure.process.sync;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.aldebex.soldatro.core.technical.process.AbstractResponsibilityChainContributor;
import com.soldatro.application.hub.api.TrainingGateway;
import com.soldatro.application.player.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.infrastructure.process.StatusBarNotificationID;
import com.soldatro.application.player.infrastructure.traceability.LogServiceWrapper;
import com.soldatro.application.player.utils.RenderingHelper;
import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.core.domain.model.templating.TrainingSessionDebriefingTemplate;
import com.soldatro.core.domain.model.training.WorkoutToPerformActivityModel;
import com.soldatro.core.integration.SoldaTroApplication;
import com.soldatro.infrastructure.traceability.ExceptionsAndWarningsLogStrategy;
import com.soldatro.infrastructure.traceability.UserActionsLogStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * This Sync ChainNode retrieve remotely the next workout planed by current practicer recorded inside HUB
 */
public class ReceiveNextPreparedWorkoutTemplateToPerform extends AbstractResponsibilityChainContributor {

	/**
	 * Static, so all instances share one manager and each constructor call replaces it;
	 * cleanResources and performSynchronizing rely on a constructor having run first.
	 */
	private static NotificationManager notificationManager	= null;
	private UserAccountDTO personToSynchronizeUserAccount	= null;
	/**
	 * Configured once in the constructor and rebuilt into a Notification each time one is posted.
	 */
	private Notification.Builder notificationBuilder 		= null;
	private Context context									= null;
	private LogServiceWrapper logService 					= null;
	
	/**
	 * Constructor
	 * @param context 
	 * @param personToSynchronizeUserAccount 
	 * @throws IllegalArgumentException
	 */
	public ReceiveNextPreparedWorkoutTemplateToPerform(Context context, UserAccountDTO personToSynchronizeUserAccount) throws IllegalArgumentException {
		super();
		
		// Both checks run before any field is assigned, so a rejected argument leaves no partly
		// built node.
		if(context==null)
			throw new IllegalArgumentException("Context parameter must be defined !");
		
		if(personToSynchronizeUserAccount==null)
			throw new IllegalArgumentException("ownerOfDataToSync parameter must not be null !");
		
		this.context = context;
		this.personToSynchronizeUserAccount = personToSynchronizeUserAccount;
		
		// Logging service obtained from the context; every log entry in performSynchronizing goes
		// through it.
		logService = LogServiceWrapper.getInstance(context);
        
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new Notification.Builder(this.context);
        // Indeterminate progress (0, 0, true) shows an animated bar without a percentage, and the
        // notification is not ongoing, so the user can swipe it away.
        notificationBuilder.setContentTitle(this.context.getResources().getString(R.string.synchronizing_from_cloud_started))
				.setSmallIcon(R.drawable.allright96x96)
				.setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.icon48x48))
				.setPriority(Notification.PRIORITY_MIN)
				.setProgress(0, 0, true)
				.setOngoing(false)
				.setTicker(this.context.getResources().getString(R.string.ticker_synchronizing_from_hub_started));
		
		//Inside this contributor, we have to set forward step of this responsibility chain
		setNext(new ReceiveNextPreparedAssessmentWorkoutTemplateToPerform(this.context,this.personToSynchronizeUserAccount));
	}
	
	
	@Override
	public void cleanResources() {
		
		// Cancelling by the shared notification id is harmless when nothing was posted, so cleanup
		// can run even if performSynchronizing never showed the notification.
		notificationManager.cancel(StatusBarNotificationID.ALL_BUSINESS_DATA_NOTIFICATION.getID());
		
		//Before to pass step on the next responsibility chain, we have to clean resource before
		if (this.getNext()!=null)
			getNext().cleanResources();
	}

	/**
	 * Left empty, so this node records no last-synchronization timestamp.
	 */
	@Override
	protected void updateChainLastSyncDate() {
		// Not used inside this synchronizer
	}

	@Override
	public void performSynchronizing() {
		
		// The hub is queried by referential id, so without one the node passes straight to the
		// next node and posts no notification.
		if(personToSynchronizeUserAccount.getIdentity().getReferentialId()==null)
			performNext();
		else{
			
			String trainingPlanedSubjectLabel = null;
	
	       // The notification is posted only when isScreenOn reports true; it is cancelled after
	       // the request in every case.
	       if(isScreenOn(context))
	        	notificationManager.notify(StatusBarNotificationID.ALL_BUSINESS_DATA_NOTIFICATION.getID(), notificationBuilder.build());
	        
	        // Resolved before the request; it becomes the label of any activity created below.
	        trainingPlanedSubjectLabel = this.context.getResources().getString(R.string.next_training_planed); 
	            	          
	        UserActionsLogStrategy logStrategy = new UserActionsLogStrategy();
    		// Marks the start of the read in the user-actions log, paired with one of the closing
    		// log entries further down.
    		Map<String, String> logEvents = logService.getBaseLogEvents(logStrategy);
    		logEvents.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(), "Read next prepared workout template to perform..."); 	
    		logService.finer(logStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), logEvents);
        	
	        try{
	        	
	        	//Configure the access with down level API
	        	HubConfiguration configuration = new HubConfiguration(context);
	        	
	        	StringBuffer restUrl = new StringBuffer();	        	
				// The {personId} placeholder is a URI template variable that Spring's exchange
				// fills from uriVariables, encoding the value; an id of 42 ends the URL with
				// "=42".
				restUrl.append(configuration.getHubRestURL()).append("/services")
				.append("/training").append("/actions/receive_next_workout_to_perform").append("/invoke")
				.append("?").append(TrainingGateway.RequestParameter.PERSON_REFERENTIAL_ID.getName()).append("=")
				.append("{personId}");

				// Starts from the hub's standard headers for this application, then replaces
				// Accept so only JSON is requested.
				HttpHeaders requestHeaders = configuration.getStandardHeaders(SoldaTroApplication.FITBOARD_PLAYER.getId());
				List<MediaType> acceptableMediaTypes = new ArrayList<MediaType>();
				acceptableMediaTypes.add(MediaType.APPLICATION_JSON);
				requestHeaders.setAccept(acceptableMediaTypes);
				
				// Headers only and no body, since the call is a GET.
				HttpEntity<String> requestEntity = new HttpEntity<String>(requestHeaders);
				
				//Getting current workout template to perform
				Map <String,String> uriVariables = new HashMap <String,String>(); 
				uriVariables.put("personId", personToSynchronizeUserAccount.getIdentity().getReferentialId());
				
				// The JSON response body is mapped onto TrainingSessionDebriefingTemplate.
				ResponseEntity<TrainingSessionDebriefingTemplate> response = configuration.getTemplate().exchange(restUrl.toString(), HttpMethod.GET, requestEntity, TrainingSessionDebriefingTemplate.class, uriVariables);
				
				// Only 302 FOUND with a non-null body counts as a planned workout; a 200 OK, for
				// example, falls through to the "without change" branch.
				if(response.getStatusCode().equals(HttpStatus.FOUND) && response.getBody()!=null){
					
					TrainingSessionDebriefingTemplate trainingSessionDebriefingTemplateFoundedOnline = response.getBody();
					
					// Stays false when the template has no debriefing, or its debriefing has no
					// id, and in those cases an activity is still created below.
					boolean alreadyExist = false;
					
					// Built before knowing whether it will be saved; it is persisted only when
					// alreadyExist is still false.
					WorkoutToPerformActivityModel trainingPlanedActivity = new WorkoutToPerformActivityModel();
					trainingPlanedActivity.setPracticerPersonReferentialId(personToSynchronizeUserAccount.getIdentity().getReferentialId());
					
					if(trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn()!=null){
						
						// A debriefing already present locally under the same id means nothing is
						// stored.
						if(trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn().getId()!=null)
							alreadyExist = ServiceFactory.getTrainingSessionDebriefingPersistenceService(context).isExist(trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn().getId());

						//If not exist, we have to create it
						//Check if at least the session section was properly defined 
						if(!alreadyExist && trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn().getExecutedTraining()!=null){
							
							// Planned date and duration come from the executed training, which the
							// enclosing condition guarantees is non-null.
							trainingPlanedActivity.setPlanedAt(trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn().getExecutedTraining().getBookingDate());
							trainingPlanedActivity.setPlanedDurationInMin(trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn().getExecutedTraining().getTotalTimeDurationInMinutesToExecute());
							
							// Collects the description text; it remains empty when the session has
							// no manager, giving the activity an empty description.
							StringBuffer sassionAware = new StringBuffer();
							
							// Describe planned exercises and who manages the session,
							// if available
							if (trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn().getManagedBy() != null) {

								int plannedExercises = trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn()
										.getExecutedTraining().totalPlanedExercises();

								// Zero exercises adds no exercise text, which later makes the
								// manager-only string be chosen. For 3 exercises the plural string
								// receives 3; for 1 the singular string receives 1.
								if (plannedExercises > 0) {

									if (plannedExercises > 1)
										sassionAware.append(context.getString(R.string.plural_planed_exercises_detail,plannedExercises));
									else
										sassionAware.append(context.getString(R.string.singular_planed_exercise_detail,plannedExercises));
								}

								// Without a manager first name no manager text is added, even when
								// exercise text was.
								if (trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn().getManagedBy().getFirstName() != null) {

									// The manager text differs depending on
									// whether an exercise detail was already added
									if (sassionAware.length() > 0) {

										// Same plural/singular split as above; a missing last name
										// is passed as an empty string so the format arguments
										// stay in place.
										if (plannedExercises > 1)
											sassionAware.append(context.getString(
													R.string.managed_by_full_person_name_with_last_name_with_several_exercises,
													RenderingHelper
															.capitalizeFirstLetter(trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn().getManagedBy().getFirstName()),
													(trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn().getManagedBy().getLastName() != null)
															? RenderingHelper
																	.capitalizeFirstLetter(trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn().getManagedBy().getLastName())
															: ""));
										else
											sassionAware.append(context.getString(
													R.string.managed_by_full_person_name_with_last_name_with_one_exercise,
													RenderingHelper
															.capitalizeFirstLetter(trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn().getManagedBy().getFirstName()),
													(trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn().getManagedBy().getLastName() != null)
															? RenderingHelper
																	.capitalizeFirstLetter(trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn().getManagedBy().getLastName())
															: ""));

									} else
										sassionAware.append(context.getString(
												R.string.one_or_more_activities_aware_description_full_person_last_name,
												RenderingHelper
														.capitalizeFirstLetter(trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn().getManagedBy().getFirstName()),
												(trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn().getManagedBy().getLastName() != null)
														? RenderingHelper
																.capitalizeFirstLetter(trainingSessionDebriefingTemplateFoundedOnline.getTrainingSessionDebriefingToReturn().getManagedBy().getLastName())
														: ""));
								}
							}
							
							// Reached only when executed training exists; otherwise the activity
							// keeps no description.
							trainingPlanedActivity.setDescription(sassionAware.toString());
						}
						
					}	
							
					//We have to synchronize locally data only if it undefined on it
					if (!alreadyExist) {
						
						// The whole template becomes the subject, and the template's own id, not
						// the debriefing id, becomes the subject referential id.
						trainingPlanedActivity.setSubject(trainingSessionDebriefingTemplateFoundedOnline);
						trainingPlanedActivity.setSubjectReferentialId(trainingSessionDebriefingTemplateFoundedOnline.getId());
						trainingPlanedActivity.setLabel(trainingPlanedSubjectLabel);
						
						// A null result means the local store did not save the activity; this is
						// logged as a normal outcome, not an error.
						ToPerformActivityModel createdActivity = ServiceFactory.getActivityToPerformPersistenceService(context).create(trainingPlanedActivity);
							
	    				// A fresh log strategy and event map so the closing entry does not carry
	    				// the start entry's fields.
	    				logStrategy = new UserActionsLogStrategy();
	    				logEvents = logService.getBaseLogEvents(logStrategy);
	    				
	    				if(createdActivity!=null)
	    					logEvents.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(), "End of next workout template read (id: "+response.getBody().getId()+") synchronized with success."); 
	    				else
	    					logEvents.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(), "End of next workout template read (id: "+response.getBody().getId()+") not synchronized because not persisted in local database.");
	    					
	    				logService.finer(logStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), logEvents);

					}
				}
				else if(response.getStatusCode().equals(HttpStatus.BAD_REQUEST)) {
						// A BAD_REQUEST status is recorded as an error with its reason phrase; no
						// activity is created.
						ExceptionsAndWarningsLogStrategy exceptionsAndWarningsLogStrategy = new ExceptionsAndWarningsLogStrategy();
						Map<String, String> exceptionsAndWarningsLogEvents = logService.getBaseLogEvents(exceptionsAndWarningsLogStrategy);
						exceptionsAndWarningsLogEvents.put(ExceptionsAndWarningsLogStrategy.DATA.METHOD_NAME.getLabel(), "Implementation problem because the entry parameter were not valid ! " +response.getStatusCode().getReasonPhrase());
						exceptionsAndWarningsLogEvents.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
						logService.error(exceptionsAndWarningsLogStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), exceptionsAndWarningsLogEvents);
				}
				else{
					// Any other status, such as 200 or 204, is logged as a read with no change.
					logStrategy = new UserActionsLogStrategy();
					logEvents = logService.getBaseLogEvents(logStrategy);
					logEvents.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(), "End of next workout template read process without change."); 
					logService.finer(logStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), logEvents);
				}
				
			} 
	        catch (Exception e) {
	        		// Catches every exception thrown in the try block, including persistence
	        		// failures, so the chain continues.
	        		ExceptionsAndWarningsLogStrategy exceptionsAndWarningsLogStrategy = new ExceptionsAndWarningsLogStrategy();
					Map<String, String> exceptionsAndWarningsLogEvents = logService.getBaseLogEvents(exceptionsAndWarningsLogStrategy);
					
					// Stack frames are concatenated with no separator between them.
					StackTraceElement [] errorStacks = e.getStackTrace();
					StringBuffer stringBufferOfStacks=new StringBuffer();

					// An exception without stack frames gets no stack entry, but the class name
					// below is still logged.
					if(errorStacks!=null && errorStacks.length>0){
						
						for(int i  = 0 ; i<errorStacks.length; i++)
							stringBufferOfStacks.append(errorStacks[i].toString());
						
						exceptionsAndWarningsLogEvents.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), stringBufferOfStacks.toString());
					}
					
					exceptionsAndWarningsLogEvents.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
					exceptionsAndWarningsLogEvents.put(ExceptionsAndWarningsLogStrategy.DATA.METHOD_NAME.getLabel(), this.getClass().getName()); 
					logService.error(exceptionsAndWarningsLogStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), exceptionsAndWarningsLogEvents);
			}
	        
			// Cancelled after success, a handled status or an exception, so the notification never
			// outlives this node's work.
			notificationManager.cancel(StatusBarNotificationID.ALL_BUSINESS_DATA_NOTIFICATION.getID());
			
			// Called on every path of this branch, so a failed read here never blocks the next
			// node.
			performNext();
	  }
	}
}
