/*
 * Serializable message that carries a single product sale, read and written only through its
 * getter and setter.
 */
package com.soldatro.core.event;

import com.soldatro.core.domain.model.commerce.sales.ProductSale;

import java.io.Serializable;

public class CustomerInvoicingRequestMessage implements Serializable
  {
	private static final long serialVersionUID = 1L;

	private ProductSale sold;

	public ProductSale getSold()
	  {
		return this.sold;
	  }

	public void setSold(ProductSale a_sold)
	  {
		this.sold = a_sold;
	  }
  }
