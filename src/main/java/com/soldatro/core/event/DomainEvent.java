package com.soldatro.core.event;

import java.io.Serializable;
import java.util.Date;

/**
 * Describes all domain events provided by the behaviored entities of the
 * domain.
 */
public interface DomainEvent extends Serializable
  {
	/**
	 * @return the date and time of the domain event occurrence.
	 */
	public Date getOccurredOn();

	/**
	 * @return the business and comprehensible label for this domain event.
	 */
	public String label();
  }
