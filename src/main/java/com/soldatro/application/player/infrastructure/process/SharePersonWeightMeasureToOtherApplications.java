package com.soldatro.application.player.infrastructure.process;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.aldebex.soldatro.core.technical.hub.HubClient;
import com.aldebex.soldatro.fitboard.core.event.WeightChangeEvent;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.infrastructure.persistence.QueuePersistenceService;
import com.soldatro.application.player.infrastructure.traceability.LogServiceWrapper;
import com.soldatro.application.player.infrastructure.utils.SoldaTroHubPushServiceImpl;
import com.soldatro.core.domain.process.BusinessProcess;
import com.soldatro.core.domain.process.Story;
import com.soldatro.core.domain.process.story.PracticerWeightChangeMonitoringStory;
import com.soldatro.core.event.MessageBuilder;
import com.soldatro.core.event.MessageHeader;
import com.soldatro.infrastructure.traceability.ExceptionsAndWarningsLogStrategy;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.ConfirmListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Aim of this process is to export / share observed weight changes of current beneficiary for other applications.
 * This process is an asynchron one, runned in background, and it registers the last weight changes event into a process queue.
 */
public class SharePersonWeightMeasureToOtherApplications extends SoldaTroHubPushServiceImpl
{


    //Business process and story used to route and tag the published weight change messages
    private static final BusinessProcess businessProcess = BusinessProcess.PRACTICER_WEIGHT_CHANGE_MONITORING;
    /**
     * The story id goes into a message header, and the business process picks the routing key for
     * every publish.
     */
    private static final Story story = PracticerWeightChangeMonitoringStory.VOLUNTARY_DECLARED_BY_PRACTICER;


    //Persistent queue to serialize all weights events around athlete beneficiary
    private QueuePersistenceService weightEventsQueue;



//INITIALIZE BASE QUEUE AND PROCEDURES
//--------------------------------------------------------------------------------------------------------------------------



    /**
     * Get the buffer to serialize all last weight events
     */
    private QueuePersistenceService getWeightEventsQueue(Context context)
    {
        // Created lazily and then cached for the life of this service instance. Every hook and
        // task of the instance shares the same queue.
        if(weightEventsQueue == null)
        {
            weightEventsQueue = ServiceFactory.getWeightEventsQueuePersistanceService(context);
        }

        return weightEventsQueue;
    }


//--------------------------------------------------------------------------------------------------------------------------








//PROCESS HOOKs
//--------------------------------------------------------------------------------------------------------------------------


    /**
     * Nothing to cancel for this push process
     * @param context
     */
    @Override
    protected void cancelProcess(Context context, Intent intent)
    {
    }





    /**
     * Queue the WeightChangeEvent carried by the intent so that it can be published later
     * @param context
     * @param intent
     */
    @Override
    protected void onPreHubAvailabilityCheck(Context context, Intent intent)
    {
        // Only intents whose action is WeightChangeEvent.ACTION_NAME enqueue anything. Any other
        // intent still goes on to runProcess, which publishes whatever is already queued.
        if(intent != null && intent.getAction() != null && intent.getAction().equals(WeightChangeEvent.ACTION_NAME))
        {
            //Serialize the weight change event about current athlete beneficiary
            WeightChangeEvent weightChangeEvent = intent.getParcelableExtra("WEIGHTCHANGE_DESCRIBE");

            // An intent without the "WEIGHTCHANGE_DESCRIBE" extra is ignored.
            if(weightChangeEvent != null)
            {
                // The event is stored before the hub is checked, so it stays queued for a later
                // run if the hub is unreachable.
                getWeightEventsQueue(context).add(weightChangeEvent);
            }

        }

    }




    /**
     * Running the main process and share to other application the range of current weight changes event encountered
     * @param context
     * @param intent
     */
    @Override
    protected void runProcess(Context context, Intent intent)
    {
        // Sends the whole queue off the calling thread. The constructor throws
        // IllegalArgumentException when the queue or context is null.
        new PushPracticerCurrentWeightChangesTask(getWeightEventsQueue(context), context).execute();
    }


//--------------------------------------------------------------------------------------------------------------------------








//PROCESS AGENTs
//--------------------------------------------------------------------------------------------------------------------------


    /**
     * Task to publish all weight change events about current athlete beneficiary to HUB
     */
    class PushPracticerCurrentWeightChangesTask extends AsyncTask<Void,Void,Void>
    {

        private QueuePersistenceService queue;
        private Context context;


        public PushPracticerCurrentWeightChangesTask(QueuePersistenceService queue, Context context) throws IllegalArgumentException
        {
            if(queue == null)
            {
                throw new IllegalArgumentException("The queue service parameter must be defined !");
            }

            if(context == null)
            {
                throw new IllegalArgumentException("The context parameter must be defined !");
            }


            this.queue = queue;
            this.context = context;
        }


        @Override
        protected Void doInBackground(Void... params)
        {

            // Each element is cast to WeightChangeEvent, so the queue must hold only those events.
            List<Serializable> workoutEvents = queue.getAll();
            Iterator<Serializable> iterator = workoutEvents.iterator();
            // Resolved before checking whether anything needs publishing, so the client is fetched
            // even when the queue is empty.
            HubClient hubCommunicationClient = SharePersonWeightMeasureToOtherApplications.this.getClient(context);
            // The LinkedHashMap keeps the queue order, so events are handed to publishProcess in
            // the order they were queued.
            Map<Object, ConfirmListener> pushDatas = new LinkedHashMap<Object, ConfirmListener>(workoutEvents.size());
            WeightChangeEvent weightChangeEvent;
            String ownerReferentialAccountTechnicalIdentifier = null;



            //Collect all queued weight change events, clearing their story reference
            while(iterator.hasNext())
            {
                weightChangeEvent = (WeightChangeEvent) iterator.next();
                if(weightChangeEvent != null)
                {
                    // The owner of the whole batch is taken from the first non-null event. Later
                    // events are assumed to belong to the same owner.
                    if(ownerReferentialAccountTechnicalIdentifier == null)
                    {
                        ownerReferentialAccountTechnicalIdentifier = weightChangeEvent.getOwnerReferentialAccountTechnicalIdentifier();
                    }

                    // The story is cleared on the event object itself before publishing. The same
                    // object is later passed to queue.remove once it is acked.
                    if(weightChangeEvent.getStory() != null)
                    {
                        //Set to null story reference about weight change event being published (to the HUB)
                        weightChangeEvent.setStory(null);
                    }

                    // Each event gets its own confirm listener, which removes exactly that event
                    // from the queue.
                    pushDatas.put(weightChangeEvent, new ConfirmPublishListener(queue, weightChangeEvent));
                }

            }



            // Nothing is published when the queue is empty or holds only nulls, so no call reaches
            // the hub.
            if(!pushDatas.isEmpty())
            {
                //Send to HUB with confirm handler
                try
                {
                    //Add story header
                    Map<String, Object> customHeaders = new HashMap<>();
                    MessageHeader storyMessageHeader = MessageHeader.getStoryHeader(SharePersonWeightMeasureToOtherApplications.story.getId());
                    customHeaders.put(storyMessageHeader.getName(), storyMessageHeader.getValue());
                    // The story id travels as a custom AMQP header on top of the client's default
                    // properties.
                    AMQP.BasicProperties basicProperties = hubCommunicationClient.getDefaultBasicProperties(customHeaders);

                    //Send message
                    hubCommunicationClient.publishProcess(MessageBuilder.getRoutingKey(businessProcess), pushDatas, ownerReferentialAccountTechnicalIdentifier, basicProperties);
                }
                catch(Exception e)
                {
                    //Trace the error encountered to push last weight change events
                    LogServiceWrapper logService = LogServiceWrapper.getInstance(context);
                    ExceptionsAndWarningsLogStrategy exceptionsAndWarningsLogStrategy = new ExceptionsAndWarningsLogStrategy();
                    Map<String, String> logEvents = logService.getBaseLogEvents(exceptionsAndWarningsLogStrategy);
                    // Any exception is caught and logged here. The events stay in the queue, so
                    // they are sent again on the next run.
                    logEvents.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), "PushPracticerCurrentWeightChangesTask error : " + e.getMessage());
                    logEvents.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), getClass().getName());
                    logService.error(exceptionsAndWarningsLogStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), logEvents);
                }

            }


            return null;
        }

    }




    /**
     * Callback on AMQP publish confirmation about PushPracticerCurrentWeightChangesTask
     */
    class ConfirmPublishListener implements ConfirmListener
    {

        /**
         * Removal from the queue depends only on this listener's own event; the delivery tag and
         * the multiple flag are ignored.
         */
        private QueuePersistenceService queue;
        private WeightChangeEvent event;


        public ConfirmPublishListener(QueuePersistenceService queue, WeightChangeEvent pushEvent) throws IllegalArgumentException
        {
            super();

            if(queue == null || pushEvent == null)
            {
                throw new IllegalArgumentException("The queue and event parameters must be defined !");
            }

            this.queue = queue;
            this.event = pushEvent;
        }



        @Override
        public void handleAck(long acked, boolean multiple) throws IOException
        {
            // Once the event is nulled, any repeated ack does nothing, so the event is removed at
            // most once.
            if(event != null)
            {
                //After ack about send, remove the last event from the queue
                queue.remove(event);
                event = null;
            }
        }


        @Override
        public void handleNack(long nacked, boolean multiple) throws IOException
        {
            //The event stays in the queue while it is not acknowledged
        }

    }


//--------------------------------------------------------------------------------------------------------------------------



}
