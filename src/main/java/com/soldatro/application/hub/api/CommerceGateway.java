/*
 * Path constants for the commerce domain: voucher objects, invitation and funnel detection
 * actions, sale task and voucher lookups, and monthly plan subscription, with the request
 * parameter names these actions use.
 */
package com.soldatro.application.hub.api;

public interface CommerceGateway {

	String COMMERCE_REPOSITORY = "/CommerceRepository";
	/**
	 * Concatenated at compile time to "/services/CommerceRepository".
	 */
	String SERVICE_RESOURCE_NAME = "/services" + COMMERCE_REPOSITORY;
	
	String DOMAIN_MAPPING = "/commerce";
	
	String VOUCHERS_MAPPING = "/objects/voucher";
	String VOUCHER_INVITATION_SERVICE_MAPPING = "/actions/invite";
	String PERSONS_TO_MOTIVATE_IN_FUNNEL_DETECTION_SERVICE_MAPPING = "/actions/detect_persons_to_motivate_in_funnel";
	
	String FIND_SALE_TASKS = "/actions/find_sale_tasks";
	String FIND_OWNER_EMAILADDRESS_BY_VOUCHER_CODE = "/actions/find_email_by_voucher_code";
	String SUBSCRIBE_MONTHLY_PLAN = "/actions/subscribe_monthly_plan";
	
	/**
	 * Maps each parameter to the name sent in requests, which can differ from the constant name,
	 * so callers should use getName() rather than name().
	 */
	enum RequestParameter {
		
		EMAIL_ADDRESS("email_address"),
		OWNER_ISO3_LANGUAGE("owner_iso3_language"),
		RECIPIENT_FIRSTNAME("recipient_firstname"),
		RECIPIENT_LASTNAME("recipient_lastname"),
		SENDER_FIRSTNAME("sender_firstname"),
		SENDER_LASTNAME("sender_lastname"),
		SENDER_PERSON_REFERENTIAL_ID("sender_person_refid"),
		/**
		 * The constant name and the wire name differ here: VOUCHER_CODE.getName() returns "code".
		 */
		VOUCHER_CODE("code"),
		RECIPIENT_TYPE("recipient_type"),
		PAYMENT_TRANSACTION_TOKEN("payment_transaction_token"),
		OFFER_ID("offer_id"),
		PERSON_REFERENTIAL_ID("person_refid"), 
		TAX_PERCENTAGE("tax_percentage"), 
		BENEFICIARY_PERSON_ID("beneficiary_person_id"),
		TASK_STATUS("task_status"),
		LAST_EXECUTED_ACTION("last_executed_action"),
		DURING_STAGE("during_stage"),
		/**
		 * Its value is a count of days, going by the name.
		 */
		PERSONS_WITHOUT_ACTION_SINCE_DAYS("persons_without_action_since_days");

		private String name;
		
		private RequestParameter(String name) {
			this.name = name;
		}
		
		public String getName() {
			return this.name;
		}
	};
	
}
