/*
 * Path constants for the agreement domain and its repository service, plus the query parameter
 * names its actions accept.
 */
package com.soldatro.application.hub.api;

public interface AgreementGateway {

	String AGREEMENT_REPOSITORY = "/AgreementRepository";
	/**
	 * Concatenated at compile time to "/services/AgreementRepository".
	 */
	String SERVICE_RESOURCE_NAME = "/services" + AGREEMENT_REPOSITORY;
	
	String DOMAIN_MAPPING = "/agreement";
	String DEFINE_ASSISTANCE_DELEGATION = "/actions/define_assistance_delegation";

	String FIND_ASSISTANCE_CONTRACTS = "/actions/find_assistance_contracts";
	String FIND_TERMS_OF_USE = "/actions/find_terms_of_use";

	/**
	 * Each constant carries the wire name sent in requests, read through getName().
	 */
	enum RequestParameter {
		
		OPERATIONAL_SERVICE("operational_service"),
		DELIVERED_TO_BENEFICIARY_ACCOUNT_ID("delivered_to_beneficiary_account_id"),
		PROVIDED_BY_STAKEHOLDER_ACCOUNT_ID("provided_by_stakeholder_account_id");

		private String name;
		
		private RequestParameter(String name) {
			this.name = name;
		}
		
		public String getName() {
			return this.name;
		}
	}
}
