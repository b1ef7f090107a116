/*
 * Contract for sending messages over RabbitMQ. A caller can make a request-reply call identified
 * by a correlation id, or build default AMQP properties from headers and a correlation id and then
 * publish to mediation or process destinations with publisher confirm listeners.
 */
package com.soldatro.application.hub;

import com.soldatro.core.integration.ExchangeZone;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.ConfirmListener;

import java.util.Map;

public interface TransactionalClient {
	
	Object callRPC(String errorExchange, Object message, Map<String, Object> headers, Class<?> callerAgentClass, 
			String correlationId, ExchangeZone senderZone) throws Exception;

	AMQP.BasicProperties getDefaultBasicProperties(Map<String, Object> headers, String correlationId);


	void publishMediation(String errorExchange, Object message, ConfirmListener listener, AMQP.BasicProperties basicProperties)
			throws Exception;

	void publishProcess(String errorExchange, Object message, ConfirmListener listener, AMQP.BasicProperties basicProperties)
			throws Exception;

	/**
	 * Batch form of publishProcess: each map key is a message and its value is the confirm
	 * listener for that message.
	 */
	void publishProcess(String errorExchange, Map<Object, ConfirmListener> messages, AMQP.BasicProperties basicProperties)
			throws Exception;
}
