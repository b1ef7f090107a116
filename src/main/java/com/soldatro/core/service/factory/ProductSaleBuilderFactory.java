/*
 * Chooses the concrete sale builder for a billing statement. A non-empty subscription id yields a
 * MonthlyPlanSaleBuilder; every other statement throws, so the method never returns null.
 */
package com.soldatro.core.service.factory;

import com.soldatro.core.domain.model.financial.billing.IBillingStatement;
import com.soldatro.core.service.factory.impl.AbstractProductSaleBuilder;
import com.soldatro.core.service.factory.impl.MonthlyPlanSaleBuilder;

public class ProductSaleBuilderFactory {

	// ==================== METHODS ============================
	
	public static AbstractProductSaleBuilder getInstance(IBillingStatement paymentPlatformInvoiceData) throws IllegalArgumentException{
		
		// Control the argument
		if(paymentPlatformInvoiceData == null){
			throw new IllegalArgumentException("The billing parameter must be defined !");
		}
		
		// Provide the final product
		
		AbstractProductSaleBuilder builder = null;				
		
		// Both a null and an empty subscription id fall to the else branch and raise
		// IllegalArgumentException.
		if(paymentPlatformInvoiceData.subscriptionId() != null && !paymentPlatformInvoiceData.subscriptionId().equals("")){
			builder = new MonthlyPlanSaleBuilder(paymentPlatformInvoiceData);
		}
		else{
			throw new IllegalArgumentException("None concrete product sale builder supports the requested parameters !");
		}
		
		
        return builder;
	} // Closing the getInstance() method 
	
}
