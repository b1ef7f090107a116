/*
 * Declares a durable RabbitMQ queue for a FitBoard user and binds it to a zone's exchange, either
 * narrowed to one business process or catching every routing key under the user's base name. It
 * returns the base name without any process suffix.
 */
package com.soldatro.core.domain.process.fitboard;

import com.soldatro.core.domain.process.BusinessProcess;
import com.soldatro.core.event.MessageBuilder;
import com.soldatro.core.integration.ExchangeZone;
import com.soldatro.core.integration.SoldaTroApplication;
import com.rabbitmq.client.Channel;

import java.io.IOException;

public class QueueBuilder {
	
	public static String initializeFitBoardApplicationQueue(String userAccountId, Channel channel, ExchangeZone pZone, BusinessProcess process) 
			throws IllegalArgumentException, IOException{
		
		// All three checks run before the channel is touched; only process may be null.
		if (channel == null){
			throw new IllegalArgumentException("The channel parameter must be defined !");
		}
		
		if (userAccountId == null){
			throw new IllegalArgumentException("The user account id parameter must be defined !");
		}
		
		if (pZone == null){
			throw new IllegalArgumentException("The application zone parameter must be defined !");
		}

		SoldaTroApplication application = SoldaTroApplication.FITBOARD;
		application.setApplicationUserAccountId(userAccountId.toString());
		// MessageBuilder derives the base name from the application after the account id is set,
		// so these two lines must stay in this order.
		String queueName = MessageBuilder.getQueueName(application);
		
		//Set the queue name to process specialized one
		String processQueueName = new String(queueName);
		// With base name Q and WORKOUT_CUSTOMIZATION_PREPARATION (mst2.1), the queue becomes
		// Q.mst2.1, and with a null process it stays Q.
		if (process != null) {
			processQueueName += "." + process.getId();
		}
		// Declares the queue durable, non-exclusive and not auto-deleted, with no extra arguments;
		// redeclaring with identical settings leaves an existing queue as it is.
		channel.queueDeclare(processQueueName, true, false, false, null);
		
		String routingKey = null;
		// With a process, the binding key equals the queue name; without one, Q.# uses the topic
		// wildcard to match any keys below Q.
		if (process != null) {
			routingKey = queueName + "." + process.getId();
		} else {
			routingKey = queueName + ".#";
		} 
		channel.queueBind(processQueueName, pZone.getName(), routingKey);
		
		// Returns Q even when the declared queue is Q.mst2.1.
		return queueName;
	}
}
