/*
 * Serializable message for a login attempt. It holds credentials and client details (app id,
 * operating system, user agent, story id), plus fields for the matched account and an Error cause.
 * No method checks or derives anything; each member only stores or returns its field.
 */
package com.soldatro.core.event;

import com.soldatro.core.domain.model.profiling.PracticerDTO;
import com.soldatro.core.domain.model.profiling.RoleDTO;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;

import java.io.Serializable;

public class AccountAuthenticationRequestMessage implements Serializable
{
	/**
	 * Fixed at 1, so a stream written with an incompatible field layout still claims to match and
	 * fails or loses data when read.
	 */
	private static final long serialVersionUID = 1L;
	
	public enum Error
	{
		ALREADY_EXIST_ACCOUNT,
		ILLEGAL_AUTHENTICATION_DATA, 
		ILLEGAL_USER_LOGIN, 
		ILLEGAL_USER_PASSWORD, 
		NOT_FOUND_ACCOUNT, 
		TECHNICAL_PROBLEM;
		
		/**
		 * Returns the constant name, for example "NOT_FOUND_ACCOUNT", the same text name() gives.
		 */
		public String toString()
		{
			return name();
		}
	}
		
	/**
	 * Leaves every field null except userRole.
	 */
	public AccountAuthenticationRequestMessage()
	{
	}
	
	/**
	 * Sets only the credentials; account, errorCause and client details stay null until their
	 * setters run.
	 */
	public AccountAuthenticationRequestMessage(String userLogin, String userPassword)
	{
		this.userLogin = userLogin;
		this.userPassword = userPassword;
	}
		
	/**
	 * Each message starts with its own new PracticerDTO, so getUserRole is non-null unless
	 * setUserRole(null) is called.
	 */
	private RoleDTO userRole = new PracticerDTO();
	
	private UserAccountDTO account;
	
	private String userLogin;
		
	private String userPassword;
	
	private String appId;
	
	private String operatingSystemName;
	
	private String userAgent;
	
	private String storyId;
	
	/**
	 * Stays null unless setErrorCause is called, so null here does not by itself show which Error
	 * applies.
	 */
	private Error errorCause;

	public UserAccountDTO getAccount()
	{
		return this.account;
	}

	public String getAppId()
	{
		return this.appId;
	}

	public Error getErrorCause()
	{
		return this.errorCause;
	}

	public String getOperatingSystemName()
	{
		return this.operatingSystemName;
	}

	public String getStoryId()
	{
		return this.storyId;
	}

	public String getUserAgent()
	{
		return this.userAgent;
	}

	public String getUserLogin()
	{
		return this.userLogin;
	}

	public String getUserPassword()
	{
		return this.userPassword;
	}

	public RoleDTO getUserRole()
	{
		return this.userRole;
	}

	public void setAccount(UserAccountDTO account)
	{
		this.account = account;
	}

	public void setAppId(String appId)
	{
		this.appId = appId;
	}

	public void setErrorCause(Error errorCause)
	{
		this.errorCause = errorCause;
	}

	public void setOperatingSystemName(String operatingSystemName)
	{
		this.operatingSystemName = operatingSystemName;
	}

	public void setStoryId(String storyId)
	{
		this.storyId = storyId;
	}

	public void setUserAgent(String userAgent)
	{
		this.userAgent = userAgent;
	}

	public void setUserLogin(String userLogin)
	{
		this.userLogin = userLogin;
	}

	public void setUserPassword(String userPassword)
	{
		this.userPassword = userPassword;
	}

	public void setUserRole(RoleDTO userRole)
	{
		this.userRole = userRole;
	}
	
}
