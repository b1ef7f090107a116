package com.aldebex.soldatro.core.technical.hub;

import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.ConfirmListener;
import com.rabbitmq.client.Connection;

import java.util.Map;

/**
 * Hub operations over RabbitMQ; each call is expected to manage its own connection.
 */
public interface SoldaTroHubConnectivity {

    /**
     * Blocks until a reply with the matching correlation id arrives and returns it as
     * responseClass; throws a TimeoutException when no reply arrives in time.
     */
    public Object callRPC(final String routingKey, final Object message, final Map<String, Object> headersMap, final Class<?> responseClass) throws Exception;

    public Connection getConnection() throws Exception;

    public AMQP.BasicProperties getDefaultBasicProperties(final Map<String, Object> headersMap);

    public void publishProcess(final String routingKey, final Object message, final ConfirmListener confirmListener, final String queue, final AMQP.BasicProperties basicProperties) throws Exception;

    public void publishProcess(final String routingKey, final Map<Object, ConfirmListener> messageMap, final String queue, final AMQP.BasicProperties basicProperties) throws Exception;

}
