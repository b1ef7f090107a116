package com.soldatro.core.service.factory.impl;

import com.soldatro.core.domain.model.commerce.sales.MonthlyPlanSale;
import com.soldatro.core.domain.model.commerce.sales.ProductSale;
import com.soldatro.core.domain.model.financial.Price;
import com.soldatro.core.domain.model.financial.Tax;
import com.soldatro.core.domain.model.financial.billing.IBillingStatement;

import java.util.Currency;
import java.util.Locale;

public class MonthlyPlanSaleBuilder extends AbstractProductSaleBuilder {
	
	// ==================== ATTRIBUTES ============================

	/*
	 * Parameters values that must be configurable
	 */
	
	private static Tax.TYPE DEFAULT_TAX_TYPE_TO_APPLY = Tax.TYPE.GENERAL_SALE;
	private static String DEFAULT_TAX_LABEL_TO_APPLY = "TVA";
	private static Locale DEFAULT_TAX_COUNTRY_TO_APPLY = Locale.FRANCE;
	
	/*
	 * Concrete ProductSale being built
	 */
	
	private MonthlyPlanSale sold;

	/*
	 * Billing statement the sale is built from
	 */
	
	private IBillingStatement invoiced;

	// ==================== CONSTRUCTORS ============================
	
	public MonthlyPlanSaleBuilder(IBillingStatement paymentPlatformInvoiceData) throws IllegalArgumentException{
		if(paymentPlatformInvoiceData == null){
			throw new IllegalArgumentException("The subject of monthly plan sale must be defined !");
		}
		this.invoiced = paymentPlatformInvoiceData;
	}
	
	// ==================== METHODS ============================

	@Override
	public ProductSale getResult() {		
		return sold;
	}

	/*
	 * Calculating credits by using the customer plan when an amount is due.
	 * 
	 */
	
	@Override
	public void prepareCreditsValue() {
		// Credits are set only when something is actually due; a zero or missing amount leaves the
		// invoiced value untouched.
		if(invoiced.amountDue() != null && invoiced.amountDue().intValue() > 0){
			MonthlyPlanSale.Offer soldOfferInformation = MonthlyPlanSale.findOffer(invoiced.subscribedPlanId());
			if(soldOfferInformation != null){
				// Requires prepareProductSale to have run first, otherwise sold is still null
				// here.
				sold.setInvoicedValue(soldOfferInformation.requiredCreditsForDelivery());
			}
		}
	}
		
	/*
	 * Calculating the base elements of monthly plan sale
	 * 
	 * @see com.soldatro.core.service.factory.impl.AbstractProductSaleBuilder#prepareProductSale()
	 */
	
	@Override
	public void prepareProductSale() throws IllegalArgumentException {
		
		if(invoiced.totalInCents() == null){
			throw new IllegalArgumentException("The total price paid by the customer must be defined !");
		}
		if(invoiced.subTotalInCents() == null){
			throw new IllegalArgumentException("The sub-total price paid by the customer must be defined !");
		}
		
		try{
			
			// Each call replaces the previously built sale.
			sold = new MonthlyPlanSale();
			
			// The delivery confirmation date is preferred as the sale date, with the invoice
			// creation date as the fallback.
			if(invoiced.deliveryConfirmedAt() != null){
				sold.setSaleDate(invoiced.deliveryConfirmedAt());
			}
			else{
				sold.setSaleDate(invoiced.createdAt());
			}
			
			sold.setActivationDate(invoiced.subscriptionRenewalValidFrom());
			sold.setExpireDate(invoiced.subscriptionRenewalValidTo());
			
			sold.setPaymentPlatformInvoiceId(invoiced.id());
			sold.setSoldToCustomerId(invoiced.customerId());				
			
			// Amounts arrive in cents, e.g. 1999 becomes 19.99.
			double totalPaidConvertedIntoNormalMonetaryValue = invoiced.totalInCents().doubleValue()/100;
			
			Price invoicedPrice = new Price();
			invoicedPrice.setTaxedPriceValue(totalPaidConvertedIntoNormalMonetaryValue);
			invoicedPrice.setWithoutTaxPriceValue(invoiced.subTotalInCents().doubleValue()/100);
			
			if(invoiced.currency() != null && !invoiced.currency().equals("")){
				try{
					loop:for(Currency treatedCurrency : Currency.getAvailableCurrencies()){
						// The match is on the currency symbol, not its ISO code, and the first
						// currency found wins.
						if(treatedCurrency.getSymbol().equalsIgnoreCase(invoiced.currency())){
							invoicedPrice.setCurrency(treatedCurrency);
							break loop;
						}
					}
				}
				catch(Exception exception){
					// A failing currency lookup leaves the currency unchanged
				}
			}	
			
			/*
			 * As Tax must not be a mandatory information, we must control that some information exists in order to proceed 
			 */
			
			if(invoiced.taxInCents() != null || invoiced.taxPercentage() != null){
				
				Tax tax = new Tax();
				tax.setCategory(DEFAULT_TAX_TYPE_TO_APPLY);
				// Gives the three-letter country code, "FRA" for France.
				tax.setCountryISOCode(DEFAULT_TAX_COUNTRY_TO_APPLY.getISO3Country());
				tax.setLabel(DEFAULT_TAX_LABEL_TO_APPLY);
				
				/*
				 * As Tax percentage must not be a mandatory information, we must control that some information exists in order to proceed 
				 */
				
				if(invoiced.taxPercentage() != null){
					tax.setPercentage(invoiced.taxPercentage());
				}
				else{					
					// Integer division truncates, e.g. tax 333 on subtotal 1999 gives 33333 / 1999
					// = 16, not 16.66; a zero subtotal throws and ends up wrapped below.
					tax.setPercentage((double)((invoiced.taxInCents().intValue()*100) / invoiced.subTotalInCents().intValue()));
				}
				
				invoicedPrice.setTax(tax);
				
			}			
			
			sold.setInvoicedPrice(invoicedPrice);
			sold.setSubscriptionPaymentSystemId(invoiced.subscriptionId());
			sold.setIncluding(invoiced.regarding());
		}
		catch(Exception buildingException){
			// Every failure while building, including arithmetic errors, surfaces as an
			// IllegalArgumentException.
			throw new IllegalArgumentException(buildingException);
		}
				
	} // Closing prepareProductSale() method

}
