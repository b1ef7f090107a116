package com.soldatro.core.event;

import java.io.Serializable;

/**
 * Serializable request; the voucher code is the only field checked, and only by the one-argument
 * constructor.
 */
public class EmailAddressOfVoucherCodeOwnerRequestMessage implements Serializable
  {
	private static final long serialVersionUID = 1L;

	private String appId;

	/**
	 * The email address of the voucher code owner
	 */
	private String ownerEmailAddress;

	private String storyId;

	/**
	 * The code of a voucher
	 */
	private String voucherCode;

	/**
	 * The no-argument constructor skips the voucher code check, so voucherCode may be null.
	 */
	public EmailAddressOfVoucherCodeOwnerRequestMessage()
	  {
	  }

	public EmailAddressOfVoucherCodeOwnerRequestMessage(String a_voucherCode) throws IllegalArgumentException
	  {
		// Null and "" are rejected; a blank string of spaces passes.
		if (a_voucherCode == null || a_voucherCode.equals(""))
		  {
			throw new IllegalArgumentException("The voucher code parameter must be defined !");
		  }

		this.voucherCode = a_voucherCode;
	  }

	/**
	 * @return the appId
	 */
	public String getAppId()
	  {
		return this.appId;
	  }

	/**
	 * @return the ownerEmailAddress
	 */
	public String getOwnerEmailAddress()
	  {
		return this.ownerEmailAddress;
	  }

	/**
	 * @return the storyId
	 */
	public String getStoryId()
	  {
		return this.storyId;
	  }

	/**
	 * @return the voucherCode
	 */
	public String getVoucherCode()
	  {
		return this.voucherCode;
	  }

	/**
	 * @param a_appId the appId to set
	 */
	public void setAppId(String a_appId)
	  {
		this.appId = a_appId;
	  }

	/**
	 * @param a_ownerEmailAddress the ownerEmailAddress to set
	 */
	public void setOwnerEmailAddress(String a_ownerEmailAddress)
	  {
		this.ownerEmailAddress = a_ownerEmailAddress;
	  }

	/**
	 * @param a_storyId the storyId to set
	 */
	public void setStoryId(String a_storyId)
	  {
		this.storyId = a_storyId;
	  }

	/**
	 * @param a_voucherCode the voucherCode to set
	 */
	public void setVoucherCode(String a_voucherCode)
	  {
		// The setter does not repeat the constructor check, so null or "" can be set here.
		this.voucherCode = a_voucherCode;
	  }
  }
