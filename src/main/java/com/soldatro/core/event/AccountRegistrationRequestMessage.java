package com.soldatro.core.event;

import com.soldatro.core.domain.model.profiling.UserAccountDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

/**
 * Registration request exchanged as a Serializable message; the request fields go in, and account
 * or errorCause carry the result.
 */
public class AccountRegistrationRequestMessage implements Serializable
{
	/**
	 * Changing fields while keeping this id lets older serialized forms load with missing or extra
	 * fields.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Failure reasons for registration; toString returns the constant name, so renaming a constant
	 * changes the reported text.
	 */
	public enum Error
	{
		ALREADY_ACCOUNT_EXIST,
		ILLEGAL_INVITATION_CODE, 
		ILLEGAL_USER_LOGIN, 
		ILLEGAL_USER_PASSWORD, 
		ILLEGAL_FIRSTNAME,
		ILLEGAL_LASTNAME,
		TECHNICAL_PROBLEM;
		
		public String toString()
		{
			return name();
		}
	}

	private UserAccountDTO account;
	
	private String appId;
	
	private Date birthday;
	
	private String emailAddress;
	
	private Error errorCause;
	
	private String firstname;
	
	private String invitationCode;
	
	private String lastname;
	
	private String operatingSystemName;
	
	private String sex;
	
	private String storyId;
	
	private String userAgent;
	
	private Locale userCountry;
	
	/**
	 * Kept apart from userCountry, so language and country can differ for the same user.
	 */
	private Locale userLanguage;
	
	private String userLogin;
	
	private String userPassword;
	
	/**
	 * Named workCity here, while the matching Parcelable event calls it workLocationCity; mapping
	 * code has to pair the two by hand.
	 */
	private String workCity;

	/**
	 * Getter of the property <tt>account</tt>
	 * @return Returns the account.
	 * @uml.property  name="account"
	 */
	public UserAccountDTO getAccount()
	{
		return this.account;
	}

	/**
	 * Getter of the property <tt>appId</tt>
	 * @return Returns the appId.
	 * @uml.property  name="appId"
	 */
	public String getAppId()
	{
		return this.appId;
	}

	/**
	 * Getter of the property <tt>birthday</tt>
	 * @return Returns the birthday.
	 * @uml.property  name="birthday"
	 */
	public Date getBirthday()
	{
		return this.birthday;
	}

	/**
	 * Getter of the property <tt>emailAddress</tt>
	 * @return  Returns the emailAddress.
	 * @uml.property  name="emailAddress"
	 */
	public String getEmailAddress()
	{
		return this.emailAddress;
	}

	/**
	 * Getter of the property <tt>errorCause</tt>
	 * @return Returns the errorCause.
	 * @uml.property  name="errorCause"
	 */
	public Error getErrorCause()
	{
		return this.errorCause;
	}

	/**
	 * Getter of the property <tt>firstname</tt>
	 * @return  Returns the firstname.
	 * @uml.property  name="firstname"
	 */
	public String getFirstname()
	{
		return this.firstname;
	}

	/**
	 * Getter of the property <tt>invitationCode</tt>
	 * @return  Returns the invitationCode.
	 * @uml.property  name="invitationCode"
	 */
	public String getInvitationCode()
	{
		return this.invitationCode;
	}

	/**
	 * Getter of the property <tt>lastname</tt>
	 * @return  Returns the lastname.
	 * @uml.property  name="lastname"
	 */
	public String getLastname()
	{
		return this.lastname;
	}

	/**
	 * Getter of the property <tt>operatingSystemName</tt>
	 * @return Returns the operatingSystemName.
	 * @uml.property  name="operatingSystemName"
	 */
	public String getOperatingSystemName()
	{
		return this.operatingSystemName;
	}

	/**
	 * Getter of the property <tt>sex</tt>
	 * @return  Returns the sex.
	 * @uml.property  name="sex"
	 */
	public String getSex()
	{
		return this.sex;
	}

	/**
	 * Getter of the property <tt>storyId</tt>
	 * @return Returns the storyId.
	 * @uml.property  name="storyId"
	 */
	public String getStoryId()
	{
		return this.storyId;
	}

	/**
	 * Getter of the property <tt>userAgent</tt>
	 * @return Returns the userAgent.
	 * @uml.property  name="userAgent"
	 */
	public String getUserAgent()
	{
		return this.userAgent;
	}

	/**
	 * Getter of the property <tt>userCountry</tt>
	 * @return Returns the userCountry.
	 * @uml.property  name="userCountry"
	 */
	public Locale getUserCountry()
	{
		return this.userCountry;
	}

	/**
	 * Getter of the property <tt>userLanguage</tt>
	 * @return Returns the userLanguage.
	 * @uml.property  name="userLanguage"
	 */
	public Locale getUserLanguage()
	{
		return this.userLanguage;
	}

	/**
	 * Getter of the property <tt>userLogin</tt>
	 * @return Returns the userLogin.
	 * @uml.property  name="userLogin"
	 */
	public String getUserLogin()
	{
		return this.userLogin;
	}
	
	/**
	 * Getter of the property <tt>userPassword</tt>
	 * @return Returns the userPassword.
	 * @uml.property  name="userPassword"
	 */
	public String getUserPassword()
	{
		return this.userPassword;
	}
	
	/**
	 * Getter of the property <tt>workCity</tt>
	 * @return Returns the workCity.
	 * @uml.property  name="workCity"
	 */
	public String getWorkCity()
	{
		return this.workCity;
	}

	/**
	 * Setter of the property <tt>account</tt>
	 * @param account  The account to set.
	 * @uml.property  name="account"
	 */
	public void setAccount(UserAccountDTO account)
	{
		this.account = account;
	}

	/**
	 * Setter of the property <tt>appId</tt>
	 * @param appId  The appId to set.
	 * @uml.property  name="appId"
	 */
	public void setAppId(String appId)
	{
		this.appId = appId;
	}

	/**
	 * Setter of the property <tt>birthday</tt>
	 * @param birthday  The birthday to set.
	 * @uml.property  name="birthday"
	 */
	public void setBirthday(Date birthday)
	{
		this.birthday = birthday;
	}

	/**
	 * Setter of the property <tt>emailAddress</tt>
	 * @param emailAddress  The emailAddress to set.
	 * @uml.property  name="emailAddress"
	 */
	public void setEmailAddress(String emailAddress)
	{
		this.emailAddress = emailAddress;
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

	/**
	 * Setter of the property <tt>firstname</tt>
	 * @param firstname  The firstname to set.
	 * @uml.property  name="firstname"
	 */
	public void setFirstname(String firstname)
	{
		this.firstname = firstname;
	}

	/**
	 * Setter of the property <tt>invitationCode</tt>
	 * @param invitationCode  The invitationCode to set.
	 * @uml.property  name="invitationCode"
	 */
	public void setInvitationCode(String invitationCode)
	{
		this.invitationCode = invitationCode;
	}

	/**
	 * Setter of the property <tt>lastname</tt>
	 * @param lastname  The lastname to set.
	 * @uml.property  name="lastname"
	 */
	public void setLastname(String lastname)
	{
		this.lastname = lastname;
	}

	/**
	 * Setter of the property <tt>operatingSystemName</tt>
	 * @param os  The operatingSystemName to set.
	 * @uml.property  name="operatingSystemName"
	 */
	public void setOperatingSystemName(String os)
	{
		this.operatingSystemName = os;
	}

	/**
	 * Setter of the property <tt>sex</tt>
	 * @param sex  The sex to set.
	 * @uml.property  name="sex"
	 */
	public void setSex(String sex)
	{
		this.sex = sex;
	}

	/**
	 * Setter of the property <tt>storyId</tt>
	 * @param storyId  The storyId to set.
	 * @uml.property  name="storyId"
	 */
	public void setStoryId(String storyId)
	{
		this.storyId = storyId;
	}

	/**
	 * Setter of the property <tt>userAgent</tt>
	 * @param userAgent  The userAgent to set.
	 * @uml.property  name="userAgent"
	 */
	public void setUserAgent(String userAgent)
	{
		this.userAgent = userAgent;
	}

	/**
	 * Setter of the property <tt>userCountry</tt>
	 * @param userCountry  The userCountry to set.
	 * @uml.property  name="userCountry"
	 */
	public void setUserCountry(Locale userCountry)
	{
		this.userCountry = userCountry;
	}

	/**
	 * Setter of the property <tt>userLanguage</tt>
	 * @param userLanguage  The userLanguage to set.
	 * @uml.property  name="userLanguage"
	 */
	public void setUserLanguage(Locale userLanguage)
	{
		this.userLanguage = userLanguage;
	}

	/**
	 * Setter of the property <tt>userLogin</tt>
	 * @param userLogin  The userLogin to set.
	 * @uml.property  name="userLogin"
	 */
	public void setUserLogin(String userLogin)
	{
		this.userLogin = userLogin;
	}

	/**
	 * Setter of the property <tt>userPassword</tt>
	 * @param password  The userPassword to set.
	 * @uml.property  name="userPassword"
	 */
	public void setUserPassword(String password)
	{
		this.userPassword = password;
	}

	/**
	 * Setter of the property <tt>workCity</tt>
	 * @param workCity  The workCity to set.
	 * @uml.property  name="workCity"
	 */
	public void setWorkCity(String workCity)
	{
		this.workCity = workCity;
	}

}
