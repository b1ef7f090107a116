/*
 * Loads hub settings from the soldatro_hub_config.properties asset at construction and serves them
 * through getters. Exchange names come from ExchangeZone rather than from the file. It also builds
 * JSON HTTP headers and a RestTemplate that uses the MessageBuilder mapper. Any load failure makes
 * the constructor throw, so a constructed instance always holds loaded properties. A getter for a
 * key absent from the file returns null.
 */
package com.aldebex.soldatro.core.technical.hub;

import android.content.Context;
import android.util.Log;

import com.soldatro.application.hub.api.RequestHeader;
import com.soldatro.core.event.MessageBuilder;
import com.soldatro.core.integration.ExchangeZone;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class HubConfiguration {

    public static String EXCHANGE_TYPE_DIRECT = "direct";

    public static String EXCHANGE_TYPE_TOPIC =  "topic";

    /**
     * This and the following key constants are property names looked up in the file, not the
     * settings themselves.
     */
    private static String HUB_SERVER_REST_URL = "hubServerRestUrl";

    private static String COLLABORATION_DATABASE_SERVER_URL = "firebase.url";

    private static String COLLABORATION_AUTHENTICATION_SERVER_URL = "firebase.authServerUrl";

    private static String HUB_SERVER_CONFIG_FILE_NAME = "soldatro_hub_config.properties";

    private static String LOG_SERVER_ANDROID_TOKEN = "logServerToken.android";

    private static String WORKOUT_TO_PERFORM_WEBVIEW_BASE_URL = "workoutToPerform.webview.url";

    private static String INTERVIEW_FOR_TEST_WORKOUT_WEBVIEW_BASE_URL = "interviewForTestWorkout.webview.url";

    private static String MEDIA_STORAGE_BASE_URL = "mediaStorage.baseurl";

    private static String ENVIRONMENT_NAME = "environmentName";

    private static String VIDEO_STORAGE_BASE_URL = "videoStorage.baseurl";

    private static String TAG = HubConfiguration.class.getName();


    /**
     * Filled once by initHubServerConfig during construction. Every file-backed getter reads from
     * it.
     */
    private Properties hubServerProperties;

    /**
     * A null context is rejected before any asset access, since the properties file is read
     * through context.getAssets().
     */
    public HubConfiguration(final Context context) throws IllegalArgumentException {
        if(context == null) {
            throw new IllegalArgumentException("Context parameter must be defined !");
        }
        try {
            this.initHubServerConfig(context);
        } catch (final Exception e) {
            // A null exception message is replaced, so the error log never ends with "null".
            String exceptionMessage = e.getMessage();
            if(exceptionMessage == null) {
                exceptionMessage = "unknown exception message !";
            }
            Log.e(TAG, "initHubServerConfig : failed properties load  (" + HUB_SERVER_CONFIG_FILE_NAME +"): " + exceptionMessage);
            // Every load failure surfaces as IllegalArgumentException, with the original exception
            // kept as its cause.
            throw new IllegalArgumentException(e);
        }
    }

    private void initHubServerConfig(final Context context) throws Exception {
        InputStream is = null;
        try {
            Log.i(TAG, "initHubServerConfig : read properties...");
            is = context.getAssets().open(HUB_SERVER_CONFIG_FILE_NAME);
            this.hubServerProperties = new Properties();
            // Properties.load reads the stream as ISO-8859-1 text, so characters outside that set
            // need unicode escapes in the file.
            this.hubServerProperties.load(is);
            Log.d(TAG, "initHubServerConfig : success loaded properties.");
        } catch (Exception e) {
            if(e.getMessage() != null) {
                Log.e(TAG, e.getMessage());
            }
            throw e;
        } finally {
            // A failure while closing the stream is ignored, so it cannot replace the result or
            // the exception of the load itself.
            if(is != null) {
                try {
                    is.close();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * This and the other exchange-name getters return fixed ExchangeZone names and do not depend
     * on the properties file.
     */
    public String getApplicationsExchangeName() {
        return ExchangeZone.APPLICATION_EXCHANGE.getName();
    }

    public String getCollaborationDatabaseURL() {
        // Like the other file-backed getters, this returns null when the key is missing from the
        // file.
        return this.hubServerProperties.getProperty(COLLABORATION_DATABASE_SERVER_URL);
    }

    public String getCollaborationAuthenticationServerURL() {
        return this.hubServerProperties.getProperty(COLLABORATION_AUTHENTICATION_SERVER_URL);
    }

    public String getEnvironmentName() {
        return this.hubServerProperties.getProperty(ENVIRONMENT_NAME);
    }

    public String getGeneralExchangeName() {
        return ExchangeZone.SOLDATRO_EXCHANGE.getName();
    }

    public String getHubInterviewForTestWorkoutWebviewBaseURL() {
        return this.hubServerProperties.getProperty(INTERVIEW_FOR_TEST_WORKOUT_WEBVIEW_BASE_URL);
    }

    public String getHubRestURL() {
        return this.hubServerProperties.getProperty(HUB_SERVER_REST_URL);
    }

    public String getHubWorkoutToPerformWebviewBaseURL() {
        return this.hubServerProperties.getProperty(WORKOUT_TO_PERFORM_WEBVIEW_BASE_URL);
    }

    public String getLogSystemToken() {
        return this.hubServerProperties.getProperty(LOG_SERVER_ANDROID_TOKEN);
    }

    public String getMediaStorageBaseURL() {
        return this.hubServerProperties.getProperty(MEDIA_STORAGE_BASE_URL);
    }

    public String getProcessesExchangeName() {
        return ExchangeZone.PROCESS_EXCHANGE.getName();
    }

    /**
     * Builds fresh headers on each call: accept UTF-8, JSON content type, an optional application
     * id header and the user agent.
     */
    public HttpHeaders getStandardHeaders(final String appId) {
        final HttpHeaders httpHeaders = new HttpHeaders();
        List<Charset> acceptedCharsetList = new LinkedList<Charset>();
        acceptedCharsetList.add(Charset.forName("UTF-8"));

        httpHeaders.setAcceptCharset(acceptedCharsetList);
        httpHeaders.setContentType(MediaType.APPLICATION_JSON);

        // The application id header is omitted when appId is null or empty, not sent blank.
        if(appId != null && !appId.equals("")){
            httpHeaders.set(RequestHeader.APPLICATION_ID_HEADER.getName(), appId);
        }

        // The user agent is copied from the http.agent system property.
        httpHeaders.setUserAgent(System.getProperty("http.agent"));

        return httpHeaders;
    }

    /**
     * Get the REST template.
     * @return the REST template
     */
    public RestTemplate getTemplate() {
        // A new template is built on every call, so converter changes on one template never affect
        // another.
        RestTemplate restTemplate = new RestTemplate();
        MappingJackson2HttpMessageConverter messageConverter = new MappingJackson2HttpMessageConverter();
        messageConverter.setObjectMapper(MessageBuilder.getObjectMapper());
        // The converter is appended after the template's defaults. RestTemplate uses the first
        // converter in the list that can handle a type, so an earlier converter may take
        // precedence over this one.
        restTemplate.getMessageConverters().add(messageConverter);
        return restTemplate;
    }

    public String getTopicsExchangeName() {
        return ExchangeZone.TOPICS_EXCHANGE.getName();
    }

    public String getVideoStorageBaseURL() {
        return this.hubServerProperties.getProperty(VIDEO_STORAGE_BASE_URL);
    }
}
