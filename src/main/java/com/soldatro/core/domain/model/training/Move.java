/*
 * Serializable type for a move, carrying no fields or behaviour.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

@JsonTypeName("Move")
public class Move implements Serializable {
	private static final long serialVersionUID = 1L;
	
	

}
