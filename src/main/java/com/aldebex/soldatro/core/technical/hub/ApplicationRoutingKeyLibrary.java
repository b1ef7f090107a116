package com.aldebex.soldatro.core.technical.hub;

/**
 * Routing keys used when publishing to the hub; each value must match the binding the receiving
 * side expects.
 */
public interface ApplicationRoutingKeyLibrary {

    //Routing key to reference when the fitboard coach application publish message.
    public static final String FITBOARD_ROUTING_KEY = "fitboard-coach";

    //Routing key to reference when the fitboard player application publish message.
    public static final String FITBOARDPLAYER_ROUTING_KEY = "fitboard-player-practicer";

    //Routing key to reference when the fitboard server application publish message.
    public static final String FITBOARDSERVER_ROUTING_KEY = "fitboard-server";

    //Routing key to reference when the referential application publish message.
    public static final String REFERENTIALS_ROUTING_KEY = "soldatro-referentials";

}
