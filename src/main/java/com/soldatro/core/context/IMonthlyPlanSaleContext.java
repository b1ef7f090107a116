/*
 * Sale context for monthly plans. Its one factory method builds a MonthlyPlanSale for a customer
 * from the plan name, the monthly and set-up amounts and the first due date.
 */
package com.soldatro.core.context;

import com.soldatro.core.domain.model.commerce.ICustomer;
import com.soldatro.core.domain.model.commerce.sales.MonthlyPlanSale;

import java.util.Date;

public interface IMonthlyPlanSaleContext extends ISaleContext {

    public MonthlyPlanSale createSale(String planName, String description, ICustomer customer, Double monthlyAmount,
            Double setUpAmount, Date firstDueDate)
            throws IllegalArgumentException;
}
