package com.soldatro.core.service.factory.impl;

import com.soldatro.core.domain.model.commerce.sales.ProductSale;

/**
 * This class describes and highlights the steps for building the product sale instance from the different actors and resources allocated.
 * It is clear that for some product sale some steps could be useless or unuseful.
 * 
 *
 */

public abstract  class AbstractProductSaleBuilder {
	
	// ==================== METHODS ============================

	public abstract void prepareProductSale() throws IllegalArgumentException;
	/**
	 * Called after prepareProductSale, since implementations may fill the sale built by that step.
	 */
	public abstract void prepareCreditsValue();
	/**
	 * May be null until prepareProductSale has run.
	 */
	public abstract ProductSale getResult();
	
}
