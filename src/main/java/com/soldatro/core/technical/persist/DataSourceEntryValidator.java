package com.soldatro.core.technical.persist;

/**
 * Checks an entry before a data source stores it.
 */
public abstract class DataSourceEntryValidator {

	/**
	 * Indicates whether the entry may be stored.
	 * 
	 * @param entry
	 *            the entry to store.
	 * @return true if the entry is valid
	 */
	public abstract boolean validate(Object entry);
}
