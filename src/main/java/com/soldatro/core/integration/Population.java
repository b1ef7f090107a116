package com.soldatro.core.integration;

import java.io.Serializable;

/**
 * An enumeration of the user populations of SoldaTro products.
 * 
 */
public enum Population implements Serializable {

	/**
	 * The id differs from the constant name; PERSONAL_TRAINERS maps to "coachs".
	 */
	PERSONAL_TRAINERS("coachs"),

	PRACTICERS("practicers"),

	CLUBS("clubs");

	private String id;

	private Population(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

}
