/*
 * Base record for customer product sales. It is stored under a Mongo ObjectId and serialized with
 * a "type" property that picks the subclass when the JSON is read. merge copies the non-null base
 * fields of another sale into this one and stamps lastModified, and subclasses extend it with
 * their own fields.
 */
package com.soldatro.core.domain.model.commerce.sales;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;

import java.util.Calendar;
import java.util.Date;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

@JsonSubTypes({
    @JsonSubTypes.Type(name = "CreditSale", value = CreditSale.class),
    @JsonSubTypes.Type(name = "SoftwareExtensionSale", value = SoftwareExtensionSale.class),
    @JsonSubTypes.Type(name = "StorageSpaceSale", value = StorageSpaceSale.class),
    @JsonSubTypes.Type(name = "MonthlyPlanSale", value = MonthlyPlanSale.class)
    })
@JsonTypeInfo(defaultImpl=ProductSale.class, include=JsonTypeInfo.As.PROPERTY, 
property = "type",
use=JsonTypeInfo.Id.NAME)
@JsonTypeName("ProductSale")
public class ProductSale implements DomainObject {
	
	private static final long serialVersionUID = 1L;
	
	// Jongo maps this field to the Mongo _id and stores the string as an ObjectId.
	@MongoId
	@MongoObjectId
	private String id;
	private Date lastModified;
	
	private String paymentPlatformInvoiceId;
	
	private Date saleDate;
	
	private String soldToCustomerId;
	
	@Override
	public String getId() {
		return id;
	}
	
	public Date getLastModified() {
		return lastModified;
	}
	
	public String getPaymentPlatformInvoiceId() {
		return paymentPlatformInvoiceId;
	}
	
	public Date getSaleDate() {
		return saleDate;
	}
	
	public String getSoldToCustomerId() {
		return soldToCustomerId;
	}
	
	// Null fields of from are skipped, so merge cannot clear a value. Example: this sale has sale
	// date D1 and customer C1, while from has no sale date and customer C2. The result keeps D1,
	// takes C2, and lastModified becomes now even when nothing was copied. A null from leaves this
	// sale untouched.
	@JsonIgnore
	public void merge(ProductSale from) {
		
		if (from != null) {
			
			// propriétés de la vente produit
			
			if (from.getPaymentPlatformInvoiceId() != null) {
				setPaymentPlatformInvoiceId(from.getPaymentPlatformInvoiceId());
			}
			
			if (from.getSaleDate() != null) {
				setSaleDate(from.getSaleDate());
			}
			
			if (from.getSoldToCustomerId() != null) {
				setSoldToCustomerId(from.getSoldToCustomerId());
			}
			
			setLastModified(Calendar.getInstance().getTime());
			
		}
	}
		
	@Override
	public void setId(String id) {
		this.id = id;
	}
	
	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}
	
	public void setPaymentPlatformInvoiceId(String paymentPlatformInvoiceId) {
		this.paymentPlatformInvoiceId = paymentPlatformInvoiceId;
	}
	
	public void setSaleDate(Date saleDate) {
		this.saleDate = saleDate;
	}
	
	public void setSoldToCustomerId(String soldToCustomerId) {
		this.soldToCustomerId = soldToCustomerId;
	}
	
}
