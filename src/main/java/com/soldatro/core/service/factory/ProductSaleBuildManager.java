/*
 * Runs an AbstractProductSaleBuilder through its preparation steps in a fixed order; the caller
 * then reads the sale from that same builder's getResult.
 */
package com.soldatro.core.service.factory;

import com.soldatro.core.service.factory.impl.AbstractProductSaleBuilder;

public class ProductSaleBuildManager {

	// ==================== ATTRIBUTES ============================

	private AbstractProductSaleBuilder builder;

	// ==================== CONSTRUCTORS ============================

	public ProductSaleBuildManager(AbstractProductSaleBuilder builder) throws IllegalArgumentException{
		if(builder == null){
			throw new IllegalArgumentException("The concrete builder parameter must be defined !");
		}
		this.builder = builder;
	}

	// ==================== METHODS ============================
	
	public void build(){
		// The sale must exist before credits are set, because MonthlyPlanSaleBuilder writes
		// credits into the sale the first step creates.
		this.builder.prepareProductSale();
		this.builder.prepareCreditsValue();
	}

}
