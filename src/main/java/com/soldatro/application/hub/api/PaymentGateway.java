/*
 * Path constants for the payment domain and its webhook action.
 */
package com.soldatro.application.hub.api;

public interface PaymentGateway {

	String DOMAIN_MAPPING = "/payment";
	String WEBHOOK = "/actions/webhook";
	
	enum RequestParameter {

		/**
		 * The lone semicolon closes an empty constant list, so this enum declares no values.
		 */
		;
		
		private String name;
		
		private RequestParameter(String name) {
			this.name = name;
		}
		
		public String getName() {
			return this.name;
		}
	};
	
}
