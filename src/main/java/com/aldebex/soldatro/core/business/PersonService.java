/*
 * Declares age computation from a birth date or from a person record, plus merging of two person
 * records. Only the person overload also declares UnknownPersonAgeException.
 */
package com.aldebex.soldatro.core.business;

import com.soldatro.core.UnknownPersonAgeException;
import com.soldatro.core.domain.model.profiling.PersonDTO;

import java.util.Date;

public interface PersonService {

	int getAgeInYears(Date birthDate)throws IllegalArgumentException;
	int getAgeInYears(PersonDTO person)throws IllegalArgumentException,UnknownPersonAgeException;
	
	void mergeWith(PersonDTO incomingPerson, PersonDTO outcomingPerson)throws IllegalArgumentException;
	
}
