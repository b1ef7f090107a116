package com.soldatro.infrastructure.persistence.table;

import com.soldatro.core.util.TimeConverter;

import java.text.DateFormat;

/**
 * Holds metadata shared by the tables: the provider content type prefix and the date column
 * format.
 */
public class TableMetadata {

	/** The provider content type for table */
	public final static String MIME_TYPE_FOR_TABLE = "com.soldatro.provider";
	
	/**
	 * Provides the date format for serialize the date into database column.
	 * 
	 * @return The format for serialize the date to store into column.
	 */
	public static DateFormat getDateColumnFormatter() {
		
		// Date columns are written and read in one shared format; change it here and every stored
		// date is read back under the new format.
		return TimeConverter.getDateColumnFormatter();
	}
}
