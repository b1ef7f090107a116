/*
 * Exposes to the persistence tables the date column formatter that TimeConverter supplies, by
 * delegating to it.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import com.soldatro.core.util.TimeConverter;

import java.text.DateFormat;

public class TableMetadata {

	public static DateFormat getDateColumnFormatter() {
		return TimeConverter.getDateColumnFormatter();
	}	
	
}
