package com.soldatro.application.player.utils;

import android.content.Context;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.soldatro.application.hub.api.RequestParameter;
import com.soldatro.application.hub.api.model.InterviewResource;

/**
 * The Class URLHelper.
 * This is an utility class for retrieve HUB components or webviews.
 */
public class URLHelper {

	/**
	 * Gets the interview public web view url.
	 *
	 * @param context the context           
	 * @param aPersonReferentialId the person referential id
	 * @param aClubReferentialId the a club referential id
	 * @return the interview public web view url
	 */
	public static String getInterviewPublicWebViewURL(Context context,String aPersonReferentialId,String aClubReferentialId) {
		String retValue = null;
		// Returns null unless the context is present and both ids are non-null and non-empty, so
		// callers must handle a null URL.
		if(context!=null && aPersonReferentialId!=null && !aPersonReferentialId.equals("") && aClubReferentialId!=null && !aClubReferentialId.equals("") ) {
			HubConfiguration hubConf = new HubConfiguration(context);
			StringBuffer interviewPublicWebviewURL= new StringBuffer();
			interviewPublicWebviewURL.append(hubConf.getHubInterviewForTestWorkoutWebviewBaseURL());
			interviewPublicWebviewURL.append("/services/InterviewRepository/actions/participate_interview_for_receive_testworkout");
			interviewPublicWebviewURL.append("/?").append(InterviewResource.RequestParameter.ACCOUNT_REFERENTIAL_ID.getName());
			interviewPublicWebviewURL.append("=").append(aClubReferentialId);
			interviewPublicWebviewURL.append("&").append(InterviewResource.RequestParameter.PERSON_REFERENTIAL_ID.getName());
			interviewPublicWebviewURL.append("=").append(aPersonReferentialId);
			interviewPublicWebviewURL.append("&").append(RequestParameter.LOCALE.getName());
			// The locale goes in as a three-letter ISO 639-2 code from getISO3Language, e.g. "eng"
			// or "fra", not the two-letter form.
			interviewPublicWebviewURL.append("=").append(context.getResources().getConfiguration().locale.getISO3Language());
			// The page is always requested without its header title.
			interviewPublicWebviewURL.append("&").append(InterviewResource.RequestParameter.SHOW_HEADER_TITLE.getName()).append("=false");
			retValue = interviewPublicWebviewURL.toString();
		}
		return retValue;
	}
	
	/**
	 * Gets the training session debriefing template public web view url.
	 *
	 * @param context the context
	 * @param aTemplateRefId the a template ref id
	 * @return the training session debriefing template public web view url
	 */
	public static String getTrainingSessionDebriefingTemplatePublicWebViewURL(Context context,String aTemplateRefId) {
		String retValue = null;
		// Unlike the interview URL, an empty template id is accepted and yields a path ending in a
		// bare "/".
		if(context!=null && aTemplateRefId!=null ) {
			HubConfiguration hubConf = new HubConfiguration(context);
			StringBuffer interviewPublicWebviewURL= new StringBuffer();
			interviewPublicWebviewURL.append(hubConf.getHubWorkoutToPerformWebviewBaseURL());
			interviewPublicWebviewURL.append("/objects/trainingsessiondebriefingtemplates");
			// The template id is appended raw with no encoding, so it must already be safe as a
			// path segment.
			interviewPublicWebviewURL.append("/").append(aTemplateRefId);
			retValue = interviewPublicWebviewURL.toString();
		}
		return retValue;
	}
	

}
