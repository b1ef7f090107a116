/*
 * Static factory that adapts a Company or a Person into the ICustomer view used by sales, by
 * wrapping the given object.
 */
package com.soldatro.core.context;

import com.soldatro.core.context.impl.CustomerCompanyWrapper;
import com.soldatro.core.context.impl.CustomerPersonWrapper;
import com.soldatro.core.domain.model.commerce.ICustomer;
import com.soldatro.core.domain.model.profiling.Company;
import com.soldatro.core.domain.model.profiling.Person;

public class SaleContextFactory {

    /**
     * A null company is rejected by the wrapper constructor with IllegalArgumentException.
     */
    public static ICustomer customer(Company company)
            throws IllegalArgumentException {
        return new CustomerCompanyWrapper(company);
    }

    /**
     * A null person is likewise rejected by its wrapper.
     */
    public static ICustomer customer(Person person)
            throws IllegalArgumentException {
        return new CustomerPersonWrapper(person);
    }

}
