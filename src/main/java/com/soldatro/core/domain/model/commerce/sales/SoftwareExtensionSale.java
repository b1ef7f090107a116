/*
 * ProductSale subtype for the sale of a software extension. It records the product, its activation
 * and expiry dates, and the invoiced price and credit value.
 */
package com.soldatro.core.domain.model.commerce.sales;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.commerce.SoftwareExtension;
import com.soldatro.core.domain.model.financial.CreditValue;
import com.soldatro.core.domain.model.financial.Price;

import java.util.Date;

/**
 * Does not override merge, so merging into this sale copies only the inherited ProductSale fields
 * and leaves the fields below unchanged.
 */
@JsonTypeName("SoftwareExtensionSale")
public class SoftwareExtensionSale extends ProductSale {

	private static final long serialVersionUID = 1L;
	
	private Date activationDate;
	private Date expireDate;
	
	private SoftwareExtension soldProduct;
	
	/**
	 * The invoiced amount is kept both as a Price and as a CreditValue, and each is set on its
	 * own.
	 */
	private Price invoicedPrice;
	private CreditValue invoicedValue;
	
	public Date getActivationDate() {
		return activationDate;
	}
	
	public Date getExpireDate() {
		return expireDate;
	}
	
	public Price getInvoicedPrice() {
		return invoicedPrice;
	}
	
	public CreditValue getInvoicedValue() {
		return invoicedValue;
	}
	
	public SoftwareExtension getSoldProduct() {
		return soldProduct;
	}
	
	public void setActivationDate(Date activationDate) {
		this.activationDate = activationDate;
	}
	
	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}
	
	public void setInvoicedPrice(Price invoicedPrice) {
		this.invoicedPrice = invoicedPrice;
	}
	
	public void setInvoicedValue(CreditValue invoicedValue) {
		this.invoicedValue = invoicedValue;
	}
	
	public void setSoldProduct(SoftwareExtension soldProduct) {
		this.soldProduct = soldProduct;
	}
	
}
