/*
 * ProductSale subtype for a sale of storage space. It records the product, the size sold, the
 * invoiced price and credit value, and the buyer's and beneficiary manager's wallets. The wallets
 * are held as objects rather than ids, so they are serialized inside the sale. It does not
 * override merge, so merge updates only the inherited ProductSale fields.
 */
package com.soldatro.core.domain.model.commerce.sales;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.commerce.StorageSpace;
import com.soldatro.core.domain.model.financial.AccountsManagerWallet;
import com.soldatro.core.domain.model.financial.CreditValue;
import com.soldatro.core.domain.model.financial.Price;
import com.soldatro.core.domain.model.financial.Wallet;

/**
 * This name matches the one registered on ProductSale ("StorageSpaceSale"). Writing uses this
 * one, reading looks up the registered one, so the two must agree for a round trip to return a
 * StorageSpaceSale.
 */
@JsonTypeName("StorageSpaceSale")
public class StorageSpaceSale extends ProductSale {

	private static final long serialVersionUID = 1L;

	private Wallet buyerWallet;
	/**
	 * A boxed Double, so a size that was never set stays null instead of becoming 0.
	 */
	private Double storageSpaceSoldSizeInMegaOctets;
	private StorageSpace saledProduct;
	
	private Price invoicedPrice;
	private CreditValue invoicedValue;
	
	/**
	 * Typed as AccountsManagerWallet, which is narrower than the Wallet type used for the buyer.
	 */
	private AccountsManagerWallet managerBeneficiaryWallet;
	
	public Wallet getBuyerWallet() {
		return buyerWallet;
	}
	
	public Price getInvoicedPrice() {
		return invoicedPrice;
	}
	
	public CreditValue getInvoicedValue() {
		return invoicedValue;
	}
	
	public AccountsManagerWallet getManagerBeneficiaryWallet() {
		return managerBeneficiaryWallet;
	}
	
	public StorageSpace getSaledProduct() {
		return saledProduct;
	}
	
	public Double getStorageSpaceSoldSizeInMegaOctets() {
		return storageSpaceSoldSizeInMegaOctets;
	}
	
	public void setBuyerWallet(Wallet buyerWallet) {
		this.buyerWallet = buyerWallet;
	}
	
	public void setInvoicedPrice(Price invoicedPrice) {
		this.invoicedPrice = invoicedPrice;
	}
	
	public void setInvoicedValue(CreditValue invoicedValue) {
		this.invoicedValue = invoicedValue;
	}
	
	public void setManagerBeneficiaryWallet(
			AccountsManagerWallet managerBeneficiaryWallet) {
		this.managerBeneficiaryWallet = managerBeneficiaryWallet;
	}
	
	public void setSaledProduct(StorageSpace saledProduct) {
		this.saledProduct = saledProduct;
	}
	
	public void setStorageSpaceSoldSizeInMegaOctets(
			Double storageSpaceSoldSizeInMegaOctets) {
		this.storageSpaceSoldSizeInMegaOctets = storageSpaceSoldSizeInMegaOctets;
	}
	
}
