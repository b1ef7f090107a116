/*
 * Pairs each user authentication constant with a fixed attribute-name string returned unchanged by
 * attributeName(). The constant name and the string differ in places, for example FacebookUserID
 * maps to "facebookUserId" and UserAccount to "userAccount", so name() and attributeName() are not
 * interchangeable.
 */
package com.soldatro.infrastructure.persistence.collaboration;

public enum UserAuthData {

	LastConnection("lastConnection"), 
	Provider("provider"), 
	ProfileImageURL("profileImageURL"), 
	FacebookDisplayName("facebookDisplayName"), 
	FacebookUserID("facebookUserId"),
	ProviderUserID("providerUserId"),
	IsTemporaryPassword("isTemporaryPassword"),
    TwitterUserId("twitterUserId"),
    TwitterDisplayName("twitterDisplayName"),
    TwitterUserName("twitterUserName"),
    DisplayName("displayName"),
    PrimaryEmail("primaryEmail"),
    UserAccount("userAccount");

	private String attributeName;

	UserAuthData(String attributeName) {
		this.attributeName = attributeName;
	}

	public String attributeName() {
		return attributeName;
	}

}
