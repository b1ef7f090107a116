/*
 * Records a monthly plan sale: the offer it includes, activation and expiry dates, invoiced price
 * and credit value, and the payment system's subscription id. The nested Offer enum lists the
 * operational services an offer provides and how many credits delivery costs, and findOffer turns
 * a stored id back into an offer. merge extends the base merge, so an update passed as a
 * MonthlyPlanSale also overwrites the plan fields it carries.
 */
package com.soldatro.core.domain.model.commerce.sales;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.agreement.OperationalService;
import com.soldatro.core.domain.model.financial.CreditValue;
import com.soldatro.core.domain.model.financial.Price;
import com.soldatro.core.service.financial.CreditValueReferential;

import java.util.Calendar;
import java.util.Date;

@JsonTypeName("MonthlyPlanSale")
public class MonthlyPlanSale extends ProductSale {

	private static final long serialVersionUID = 1L;

	/**
	 * FitSmooth is the only offer, and its id "fitsmooth" is the one findOffer matches.
	 */
	public enum Offer {
		FitSmooth("fitsmooth", OperationalService.SPORT_ASSISTANCE, OperationalService.WORKOUT_CUSTOMIZATION);
		
		private String id;
		private OperationalService[] provided;
		
		Offer(String id, OperationalService... provided) {
			this.id = id;
			this.provided = provided;
		}
		
		@JsonIgnore
		public String id() {
			return this.id;
		}
		
		/**
		 * Scans the whole provided array without stopping early, and returns false for null.
		 * Example: FitSmooth.isIncluded(WORKOUT_CUSTOMIZATION) misses at index 0, matches at index
		 * 1 and returns true.
		 */
		@JsonIgnore
		public boolean isIncluded(OperationalService operationalService) {
			int i = 0;
			boolean founded = false;
			
			if (operationalService != null) {
				while (i < provided.length) {
					if (provided[i] == operationalService) {
						founded = true;
					}
					i++;
				}
			}
			
			return founded;
		}
		
		@JsonIgnore
		public OperationalService[] provided() {
			return this.provided;
		}
		
		/**
		 * Builds a new CreditValueReferential on each call. It always prices delivery as
		 * SPORT_ASSISTANCE for this offer, whatever other services the offer provides.
		 */
		@JsonIgnore
		public CreditValue requiredCreditsForDelivery() {
			
			// MonthlyPlanSale.Offer.FitSmooth => on consomme les crédits de coaching
			return new CreditValueReferential().baseRequiredCreditsForDeliveryOf(OperationalService.SPORT_ASSISTANCE, this);
			
		}
		
	}
	
	private Date activationDate;
	private Date expireDate;
	
	private Offer including;
	
	private Price invoicedPrice;
	private CreditValue invoicedValue;
	
	private String subscriptionPaymentSystemId; // ne pas confondre avec paymentPlatformInvoiceId
	
	/**
	 * Matching is exact and case sensitive, so null, "FitSmooth" or any other id returns null.
	 */
	@JsonIgnore
	public static Offer findOffer(String id) {
		if (id != null && Offer.FitSmooth.id().equals(id)) {
			return Offer.FitSmooth;
		}
		
		return null;
	}
	
	public Date getActivationDate() {
		return activationDate;
	}
	
	public Date getExpireDate() {
		return expireDate;
	}
	
	public Offer getIncluding() {
		return including;
	}
	
	public Price getInvoicedPrice() {
		return invoicedPrice;
	}
	
	public CreditValue getInvoicedValue() {
		return invoicedValue;
	}
	
	public String getSubscriptionPaymentSystemId() {
		return subscriptionPaymentSystemId;
	}
	
	/**
	 * Base fields are merged first. Plan fields are copied only when from is a MonthlyPlanSale,
	 * and only when they are non-null, so merge can set them but never clear them. A plain
	 * ProductSale argument updates only the base fields, and null changes nothing.
	 */
	@Override
	public void merge(ProductSale from) {
		
		super.merge(from); // propriétés de la vente produit
		
		if (from instanceof MonthlyPlanSale) {
			MonthlyPlanSale fromMonthlyPlanSale = (MonthlyPlanSale) from;
			
			// propriétés de la vente de plan
			
			if (fromMonthlyPlanSale.getActivationDate() != null) {
				setActivationDate(fromMonthlyPlanSale.getActivationDate());
			}
			
			if (fromMonthlyPlanSale.getExpireDate() != null) {
				setExpireDate(fromMonthlyPlanSale.getExpireDate());
			}
			
			if (fromMonthlyPlanSale.getInvoicedPrice() != null) {
				setInvoicedPrice(fromMonthlyPlanSale.getInvoicedPrice());
			}

			if (fromMonthlyPlanSale.getInvoicedValue() != null) {
				setInvoicedValue(fromMonthlyPlanSale.getInvoicedValue());
			}
			
			if (fromMonthlyPlanSale.getSubscriptionPaymentSystemId() != null) {
				setSubscriptionPaymentSystemId(fromMonthlyPlanSale.getSubscriptionPaymentSystemId());
			}
			
			if (fromMonthlyPlanSale.getIncluding() != null) {
				setIncluding(fromMonthlyPlanSale.getIncluding());
			}
			
			// Stamps the modification time again after super.merge has already set it.
			setLastModified(Calendar.getInstance().getTime());
			
		}
	}
	
	public void setActivationDate(Date activationDate) {
		this.activationDate = activationDate;
	}
	
	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}
	
	public void setIncluding(Offer including) {
		this.including = including;
	}
	
	public void setInvoicedPrice(Price invoicedPrice) {
		this.invoicedPrice = invoicedPrice;
	}
	
	public void setInvoicedValue(CreditValue invoicedValue) {
		this.invoicedValue = invoicedValue;
	}
	
	public void setSubscriptionPaymentSystemId(
			String subscriptionPaymentSystemId) {
		this.subscriptionPaymentSystemId = subscriptionPaymentSystemId;
	}
	
}
