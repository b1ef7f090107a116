/*
 * Serializable bean that pairs a name with a SoldaTro application value. Both fields stay null
 * until their setters run, and Jackson can use the type id "Software" when it writes or reads this
 * class polymorphically.
 */
package com.soldatro.core.domain.model.commerce;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.integration.SoldaTroApplication;

import java.io.Serializable;

/**
 * The software (one of the SoldaTro applications) a software extension applies to.
 */
@JsonTypeName("Software")
public class Software implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private SoldaTroApplication application;

	public SoldaTroApplication getApplication() {
		return application;
	}

	public String getName() {
		return name;
	}

	public void setApplication(SoldaTroApplication application) {
		this.application = application;
	}

	public void setName(String name) {
		this.name = name;
	}
}
