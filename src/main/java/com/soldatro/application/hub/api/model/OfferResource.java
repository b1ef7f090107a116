/*
 * Path constants for offer resources, their repository service and the find-offers action, with
 * one parameter name.
 */
package com.soldatro.application.hub.api.model;

import com.soldatro.application.hub.api.ResourceRepresentation;

public interface OfferResource {

	String OBJECT_RESOURCE_NAME = "/offers";
	String OFFER_REPOSITORY = "/OfferRepository";
	String SERVICE_RESOURCE_NAME = "/services" + OFFER_REPOSITORY;
	String OBJECT_VIEW = ResourceRepresentation.OBJECT + OBJECT_RESOURCE_NAME;
	/**
	 * Already fully prefixed: "/services/OfferRepository/actions/find_service_offers".
	 */
	String FIND_SERVICE_OFFERS = SERVICE_RESOURCE_NAME + "/actions/find_service_offers";

	enum RequestParameter {

		PERSON_REFERENTIAL_ID("person_refid");

		private String name;
		
		private RequestParameter(String name) {
			this.name = name;
		}
		
		public String getName() {
			return this.name;
		}
	}
	
}
