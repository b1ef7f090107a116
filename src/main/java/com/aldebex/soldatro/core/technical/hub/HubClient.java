/*
 * Gives an app a RabbitMQ client for the hub. Each public operation opens its own connection and
 * channel, checks that the processes exchange exists, and closes both in a finally block, so no
 * broker state is kept between calls. callRPC publishes a JSON request with a fresh correlation id
 * and a private reply queue, then blocks until the matching reply arrives and deserializes it. The
 * two publishProcess methods publish one or many JSON messages and block on publisher confirms.
 * Subclasses supply the appId stamped on every message and may tune the connection factory through
 * applySecurityStrategy.
 */
package com.aldebex.soldatro.core.technical.hub;

import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soldatro.core.event.MessageBuilder;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.ConfirmListener;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.QueueingConsumer;

import java.io.StringWriter;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

public abstract class HubClient implements SoldaTroHubConnectivity {

    private static String TAG = HubClient.class.getName();

    /**
     * Stays null until the first getObjectMapper call, which stores the MessageBuilder mapper here
     * for reuse by this client.
     */
    private ObjectMapper mapper;

    /**
     * Set once by the constructor and never null afterwards, so the exchange-name lookups in the
     * publish methods can rely on it.
     */
    private HubConfiguration configuration;

    /**
     * Fails fast on a null configuration, because every publish and RPC call reads the processes
     * exchange name from it.
     */
    public HubClient(final HubConfiguration configuration) throws IllegalArgumentException {
        if(configuration == null) {
            throw new IllegalArgumentException("The configuration parameter must be defined !");
        }
        this.configuration = configuration;
    }

    /**
     * Builds the same properties as getDefaultBasicProperties and adds correlationId and replyTo,
     * which tell the responder where to send its answer and let callRPC pick out the matching
     * reply.
     */
    private AMQP.BasicProperties getRPCBasicProperties(final Map<String, Object> headersMap, final String correlationId, final String replyTo) {
        final AMQP.BasicProperties.Builder builder = new AMQP.BasicProperties.Builder();
        builder.contentType("application/json; charset=UTF-8");
        builder.contentEncoding("UTF-8");
        builder.deliveryMode(2); // Persistent
        builder.priority(0);
        builder.timestamp(new Date(System.currentTimeMillis())); // Creation date
        builder.appId(this.getAppIdBasicProperty());
        builder.correlationId(correlationId);
        builder.replyTo(replyTo);

        // When headersMap is null, the headers property is left unset rather than set to an empty
        // map.
        if (headersMap != null) {
            builder.headers(headersMap);
        }

        final AMQP.BasicProperties basicProperties = builder.build();
        return basicProperties;
    }

    /**
     * Hook that getConnection calls on each new factory before newConnection, so an override can
     * set host, credentials or TLS. The base version leaves the factory at its library defaults.
     */
    protected void applySecurityStrategy(ConnectionFactory factory) {

    }

    /**
     * Call Remote Procedure Call (RPC) and return the response received.
     */
    @Override
    public Object callRPC(final String routingKey, final Object message, final Map<String, Object> headersMap, final Class<?> responseClass) throws Exception {
        // These start as null so the finally block can tell what was actually opened when an early
        // step throws.
        Connection connection = null;
        Channel channel = null;
        Object responseData = null;

        // Checks run in order: message, then routing key (null or empty), then response class. The
        // first failure throws before any connection is opened.
        if(message == null) {
            throw new IllegalArgumentException("The message parameter to publish must be defined !");
        } else if(routingKey == null || routingKey.equals("")) {
            throw new IllegalArgumentException("The routing key parameter must be defined !");
        } else if(responseClass == null) {
            throw new IllegalArgumentException("The response type parameter must be defined !");
        }
        try {
            connection = this.getConnection();

            channel = connection.createChannel();

            // A passive declare only checks that the exchange exists and fails if it does not,
            // without creating it.
            channel.exchangeDeclarePassive(this.getConfiguration().getProcessesExchangeName());

            // Puts the channel into publisher-confirm mode before anything is published on it.
            channel.confirmSelect();

            //Declare the reply queue and consume it
            final String replyQueueName = channel.queueDeclare().getQueue();

            // The reply queue from the no-argument queueDeclare above is server-named, exclusive
            // and auto-deleted, so it disappears when this connection closes. The consumer uses
            // autoAck true and is registered before the request goes out.
            final QueueingConsumer consumer = new QueueingConsumer(channel);
            channel.basicConsume(replyQueueName, true, consumer);

            //Convert to JSON the message to send
            final StringWriter stringWriter = new StringWriter();
            ObjectMapper objectMapper = this.getObjectMapper();
            objectMapper.writeValue(stringWriter, message);

            //Construct the correlation id property
            final String correlationId = UUID.randomUUID().toString();
            // replyTo is the private queue name, so the responder answers there with the same
            // correlation id that the loop below compares.
            final AMQP.BasicProperties basicProperties = this.getRPCBasicProperties(headersMap, correlationId, replyQueueName);
            //Send the "correlationId"
            channel.basicPublish(this.getConfiguration().getProcessesExchangeName(), routingKey, basicProperties, stringWriter.toString().getBytes());
            Log.d(TAG, "Message was sent with success to " + routingKey + ": " + stringWriter.toString());

            QueueingConsumer.Delivery delivery = null;

            // Replies are consumed with auto-ack, so a reply whose correlation id does not match
            // is dropped; this loop waits up to 30 seconds for each reply until the matching one
            // arrives, and a reply with no correlation id throws a NullPointerException here.
            do {
                // The timeout is in milliseconds: 30 * 1000 = 30000 ms. nextDelivery returns null
                // when nothing arrives in that time, which becomes a TimeoutException.
                delivery = consumer.nextDelivery(30 * 1000);
                if (delivery == null) {
                    throw new TimeoutException("No response was received from " + routingKey);
                }
            } while (!delivery.getProperties().getCorrelationId().equals(correlationId));
            final String jsonResponse = new String(delivery.getBody());
            // The reply's own content type and encoding go to MessageBuilder.read together with
            // responseClass to turn the JSON body back into an object.
            Log.d(TAG, "Response was received with success about " +  jsonResponse);
            //Deserialize the response...
            responseData = MessageBuilder.read(jsonResponse.getBytes(), delivery.getProperties().getContentType(), delivery.getProperties().getContentEncoding(), responseClass);

        } finally {
            // Close failures are caught and logged only when they carry a message, so they never
            // hide an exception from the try block. The channel is closed before its connection.
            try {
                if(channel != null && channel.isOpen()) {
                    channel.close();
                }
            } catch (Exception e) {
                if(e.getMessage() != null) {
                    Log.d(TAG, "Channel close problem : " + e.getMessage());
                }
            }
            try {
                if(connection != null && connection.isOpen()) {
                    connection.close();
                }
            } catch (Exception e) {
                if(e.getMessage() != null) {
                    Log.d(TAG, "Connection close problem : " + e.getMessage());
                }
            }
        }
        return responseData;
    }

    /**
     * Returns true only when both a connection and a channel could be opened. Any failure is
     * logged and reported as false instead of thrown.
     */
    public boolean checkHubAvailability() {
        Connection connection = null;
        Channel channel = null;
        boolean isTestCompliant = false;
        try {
            connection = this.getConnection();
            channel = connection.createChannel();
            // A null channel is treated as a failed check, the same as an exception.
            if(channel == null) {
                throw new Exception("Channel was not opened !");
            }
            isTestCompliant = true;
            Log.d(TAG, "checkHubAvailability : SoldaTro Hub server test was executed with success");
        } catch (Exception e) {
            Log.d(TAG, "checkHubAvailability : SoldaTro Hub server test URL (" + e.getMessage() + ") test was not successed !");
            isTestCompliant = false;
        } finally {
            try {
                if(channel != null && channel.isOpen()) {
                    channel.close();
                }
            } catch (Exception e) {
                if(e.getMessage() != null) {
                    Log.d(TAG, "Channel close problem : " + e.getMessage());
                }
            }
            try {
                if(connection != null && connection.isOpen()) {
                    connection.close();
                }
            } catch (Exception e) {
                if(e.getMessage() != null) {
                    Log.d(TAG, "Connection close problem : " + e.getMessage());
                }
            }
        }
        return isTestCompliant;
    }

    /**
     * Value written into the appId property of every message built by this class.
     */
    protected abstract String getAppIdBasicProperty();

    protected HubConfiguration getConfiguration() {
        return this.configuration;
    }

    /**
     * Opens a new connection on every call, with a 3000 ms connect timeout. The caller owns it and
     * must close it, as each method in this class does in its finally block.
     */
    @Override
    public Connection getConnection() throws Exception {
        final ConnectionFactory connectionFactory = new ConnectionFactory();
        connectionFactory.setConnectionTimeout(3000);

        this.applySecurityStrategy(connectionFactory);

        final Connection connection = connectionFactory.newConnection();
        return connection;
    }

    @Override
    public AMQP.BasicProperties getDefaultBasicProperties(final Map<String, Object> headersMap) {
        final AMQP.BasicProperties.Builder builder = new AMQP.BasicProperties.Builder();
        builder.contentType("application/json; charset=UTF-8");
        builder.contentEncoding("UTF-8");
        builder.deliveryMode(2); // Persistent
        builder.priority(0);
        builder.timestamp(new Date(System.currentTimeMillis())); // Creation date
        builder.appId(this.getAppIdBasicProperty());

        if(headersMap != null) {
            builder.headers(headersMap);
        }
        final AMQP.BasicProperties basicProperties = builder.build();
        return basicProperties;
    }

    /**
     * Lazily fetches the MessageBuilder mapper on the first call, so RPC and publish calls
     * serialize with the same configuration.
     */
    protected ObjectMapper getObjectMapper() {
        if(this.mapper == null) {
            this.mapper = MessageBuilder.getObjectMapper();
        }
        return mapper;
    }

    /**
     * Publish the specific message to the processes exchange and wait for its confirmation.
     */
    @Override
    public void publishProcess(final String routingKey, final Object message, final ConfirmListener confirmListener, final String queue, final AMQP.BasicProperties basicProperties) throws Exception {
        // Message and routing key are validated before any connection is opened. basicProperties
        // is passed through unchanged to basicPublish.
        Connection connection = null;
        Channel channel = null;
        if(message == null) {
            throw new IllegalArgumentException("The message parameter to publish must be defined !");
        } else if(routingKey == null || routingKey.equals("")) {
            throw new IllegalArgumentException("The routing key parameter must be defined !");
        }
        try {
            connection = this.getConnection();
            channel = connection.createChannel();
            channel.exchangeDeclarePassive(this.getConfiguration().getProcessesExchangeName());
            channel.confirmSelect();
            //Add the confirm listener if it is defined.
            if(confirmListener != null) {
                // The listener is added before publishing, so it is already on the channel when
                // the broker's ack or nack comes back.
                channel.addConfirmListener(confirmListener);
            }
            //Convert to JSON the message to send
            final StringWriter writer = new StringWriter();
            ObjectMapper objectMapper = this.getObjectMapper();
            objectMapper.writeValue(writer, message);

            channel.basicPublish(this.getConfiguration().getProcessesExchangeName(), routingKey, basicProperties, writer.toString().getBytes());
            // Blocks until the broker confirms the publish. On a nack or timeout this throws and
            // closes the channel, and the finally block then skips the already-closed channel.
            channel.waitForConfirmsOrDie();
            Log.d(TAG, "Message was sent with success to " + routingKey + ": " + writer.toString());
        } finally {
            try {
                if(channel != null && channel.isOpen()) {
                    channel.close();
                }
            } catch (Exception e) {
                if(e.getMessage() != null) {
                    Log.d(TAG, "Channel close problem : " + e.getMessage());
                }
            }
            try {
                if(connection != null && connection.isOpen()) {
                    connection.close();
                }
            } catch (Exception e) {
                if(e.getMessage() != null) {
                    Log.d(TAG, "Connection close problem : " + e.getMessage());
                }
            }
        }
    }

    /**
     * Publish a list of messages to the processes exchange and wait for their confirmation.
     */
    @Override
    public void publishProcess(final String routingKey, final Map<Object, ConfirmListener> messageMap, final String queue, final AMQP.BasicProperties basicProperties) throws Exception {

        // Publishes every message on one channel, then waits once for all of their confirms.
        Connection connection = null;
        Channel channel = null;

        if(routingKey == null || routingKey.equals("")) {
            throw new IllegalArgumentException("The routing key parameter must be defined !");
        } else if(messageMap == null || messageMap.isEmpty()) {
            // An empty map is rejected just like a null one, so at least one entry is present
            // before connecting.
            throw new IllegalArgumentException("The messages map parameter to publish must be defined !");
        }
        try{
            connection = this.getConnection();
            channel = connection.createChannel();

            channel.exchangeDeclarePassive(this.getConfiguration().getProcessesExchangeName());
            channel.confirmSelect();

            // Send order follows the map's iteration order. Because messages are map keys, equal
            // messages appear only once.
            Iterator<Map.Entry<Object, ConfirmListener>> entries = messageMap.entrySet().iterator();
            final ObjectMapper objectMapper = this.getObjectMapper();

            while(entries.hasNext()) {
                Map.Entry<Object, ConfirmListener> entry = entries.next();
                final Object message = entry.getKey();
                final ConfirmListener confirmListener = entry.getValue();
                // A null key is skipped, so its listener is never registered.
                if(message != null) {
                    //Convert to JSON the message to send
                    final StringWriter writer = new StringWriter();
                    objectMapper.writeValue(writer, message);

                    //Add the confirm listener if it is defined.
                    if(confirmListener != null) {
                        // Confirm listeners belong to the channel, not to one message, so each
                        // listener added here may also be called for confirms of the other
                        // messages in the batch.
                        channel.addConfirmListener(confirmListener);
                    }

                    channel.basicPublish(this.getConfiguration().getProcessesExchangeName(), routingKey, basicProperties, writer.toString().getBytes());
                    Log.d(TAG, "Message was sent with success to " + routingKey + ": " + writer.toString());
                }
            }
            // A single wait covers every message published in the loop. One nack fails the whole
            // batch with an exception.
            channel.waitForConfirmsOrDie();
        } finally {
            try {
                if(channel != null && channel.isOpen()) {
                    channel.close();
                }
            } catch (Exception e) {
                if(e.getMessage() != null) {
                    Log.d(TAG,"Channel close problem : " + e.getMessage());
                }
            }
            try {
                if(connection != null && connection.isOpen()) {
                    connection.close();
                }
            } catch (Exception e) {
                if(e.getMessage() != null) {
                    Log.d(TAG,"Connection close problem : " + e.getMessage());
                }
            }
        }
    }
}
