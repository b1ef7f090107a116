package com.soldatro.core.event;

import java.io.Serializable;
import java.util.Locale;

/**
 * Looks up where a coach works from the coach's account referential id, and carries back city,
 * country or an error cause.
 */
public class CoachWorkCityLocationIdentificationRequestMessage implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * NOT_FOUND_DEPARTMENT and NOT_FOUND_COUNTRY tell the two lookup failures apart; toString
	 * returns the constant name.
	 */
	public enum Error
	{
		ILLEGAL_COACH_ACCOUNT_ID, 
		NOT_FOUND_DEPARTMENT, 
		NOT_FOUND_COUNTRY, 
		TECHNICAL_PROBLEM;
		
		public String toString()
		{
			return this.name();
		}
	}
	
	private String city;
	
	private String coachAccountReferentialId;
	
	/**
	 * The country is held as a Locale, not as a country code string.
	 */
	private Locale country;
	
	private Error errorCause;

	/**
	 * Getter of the property <tt>city</tt>
	 * @return  Returns the city.
	 * @uml.property  name="city"
	 */
	public String getCity()
	{
		return this.city;
	}

	/**
	 * Getter of the property <tt>coachAccountReferentialId</tt>
	 * @return  Returns the coachAccountReferentialId.
	 * @uml.property  name="coachAccountReferentialId"
	 */
	public String getCoachAccountReferentialId()
	{
		return this.coachAccountReferentialId;
	}

	/**
	 * Getter of the property <tt>country</tt>
	 * @return  Returns the country.
	 * @uml.property  name="country"
	 */
	public Locale getCountry()
	{
		return this.country;
	}

	/**
	 * Getter of the property <tt>errorCause</tt>
	 * @return  Returns the errorCause.
	 * @uml.property  name="errorCause"
	 */
	public Error getErrorCause()
	{
		return this.errorCause;
	}

	/**
	 * Setter of the property <tt>city</tt>
	 * @param city  The city to set.
	 * @uml.property  name="city"
	 */
	public void setCity(String city)
	{
		this.city = city;
	}

	/**
	 * Setter of the property <tt>coachAccountReferentialId</tt>
	 * @param coachAccountReferentialId  The coachAccountReferentialId to set.
	 * @uml.property  name="coachAccountReferentialId"
	 */
	public void setCoachAccountReferentialId(String coachAccountReferentialId)
	{
		this.coachAccountReferentialId = coachAccountReferentialId;
	}

	/**
	 * Setter of the property <tt>country</tt>
	 * @param country             The country to set.
	 * @uml.property  name="country"
	 */
	public void setCountry(Locale country)
	{
		this.country = country;
	}

	/**
	 * Setter of the property <tt>errorCause</tt>
	 * @param errorCause  The errorCause to set.
	 * @uml.property  name="errorCause"
	 */
	public void setErrorCause(Error errorCause)
	{
		this.errorCause = errorCause;
	}
	
}
