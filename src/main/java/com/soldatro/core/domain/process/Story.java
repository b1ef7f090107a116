/*
 * Serializable item with its own id, linked to one business process.
 */
package com.soldatro.core.domain.process;

import java.io.Serializable;

public interface Story extends Serializable {
	
	String getId();
	
	BusinessProcess getProcess();
}
