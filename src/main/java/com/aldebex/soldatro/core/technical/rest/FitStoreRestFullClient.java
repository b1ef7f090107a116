package com.aldebex.soldatro.core.technical.rest;

import android.content.Context;
import android.util.Log;

import com.aldebex.soldatro.core.technical.auth.FitStoreAccountManager;
import com.aldebex.soldatro.core.technical.rest.exception.FitStoreServerException;
import com.aldebex.soldatro.core.technical.rest.exception.ServiceUnavailableException;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soldatro.core.event.MessageBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.ProtocolException;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

/**
 * Basic client for RestFull service.
 * 
 * 
 * @deprecated
 */
@Deprecated
public class FitStoreRestFullClient {
	/** The character encoding for the RestFull service connection. */
	protected static final String ENCODING_UTF_8 = "UTF-8";

	/** The Content-Type request header specification. */
	private static final String JSON_CONTENT_TYPE = "application/json; charset=" + ENCODING_UTF_8;

	/** The logging tag. */
	private static final String TAG = FitStoreRestFullClient.class.getName();

	/** The HTTP client. */
	protected static final DefaultHttpClient httpClient;

	static {
		// Create and initialize HTTP parameters
		final HttpParams params = new BasicHttpParams();
		// These pool limits are read by the pooled connection manager built below.
		params.setParameter("http.conn-manager.max-total", 30);
		params.setParameter("http.conn-manager.max-per-route", new ConnPerRouteBean(30));
		// Request bodies are sent right after the headers, without waiting for a 100 Continue
		// reply from the server.
		params.setParameter("http.protocol.expect-continue", false);
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, ENCODING_UTF_8);

		// Create and initialize scheme registry
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		// Plain and TLS schemes on their standard ports; URIs with an explicit port still use that
		// port.
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		
		// Create an HttpClient with a pooled connection manager, so the shared client can be used
		// from several threads.
		ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
		// One client for the whole process, so every instance of this class shares its connection pool
		// and its cookie store. A session cookie added by one instance is sent by all of them.
		httpClient = new DefaultHttpClient(cm, params);
		// The handler is shared too, so its last redirected URI reflects the most recent redirect
		// made by any instance.
		httpClient.setRedirectHandler(new MyRedirectHandler());
	}

	/** The android context. */
	protected Context context;

	/** The configuration. */
	protected FitStoreConfiguration configuration;

	/** The RestFull server endpoint URL. */
	protected String serverEndpoint;

	/** The Jackson object mapper (Non nullable). */
	private ObjectMapper mapper;

	/** The account manager */
	protected FitStoreAccountManager accountManager;

	/**
	 * Instantiates a REST web service client.
	 * 
	 * @param context
	 *            The android context.
	 * @throws IllegalArgumentException
	 *             If an argument is <code>null</code>
	 */
	public FitStoreRestFullClient(Context context) throws IllegalArgumentException {
		super();

		// Checked before use because the configuration, the token lookup and later cookie setup
		// all depend on the context.
		if ( context == null ) {
			throw new IllegalArgumentException("The context parameter must be defined !");
		}

		this.context = context;

		// The endpoint is read once here. Later configuration changes are not seen by an existing
		// instance.
		this.configuration = new FitStoreConfiguration(context);
		this.serverEndpoint = configuration.getSoldaTroServerEndpoint();
		this.mapper = getObjectMapper();
		this.accountManager = FitStoreAccountManager.get();
	}

	/**
	 * Execute a GET HTTP request and returns the RestFull service response as
	 * object of the specified class.
	 * 
	 * @param relativeUri
	 *            The relative URI for the service.
	 * @param responseClass
	 *            The Java class for the RestFull response.
	 * @param authenticatedRequest
	 *            Indicates if the request must be authenticated or not.
	 * @return The RestFull service response as an instance of the specified class.
	 * @throws FitStoreServerException
	 *             If a business error occurred.
	 * @throws ServiceUnavailableException
	 *             If the RestFull service instance is unavailable.
	 */
	protected <T> T executeGetRequest(String relativeUri, Class<T> responseClass, boolean authenticatedRequest) throws FitStoreServerException,
			ServiceUnavailableException {
		return executeRequest(new HttpGet(serverEndpoint + relativeUri), responseClass, authenticatedRequest);
	}

	/**
	 * Execute a POST HTTP request and serialize the specified Java object on the
	 * HTTP request entity.
	 * 
	 * @param relativeUri
	 *            The relative URI for the service.
	 * @param requestObject
	 *            The RestFull request data.
	 * @throws FitStoreServerException
	 *             If a business error occurred.
	 * @throws ServiceUnavailableException
	 *             If the RestFull service instance is unavailable.
	 */
	protected void executePostRequest(String relativeUri, Object requestObject, boolean authenticatedRequest) throws FitStoreServerException, ServiceUnavailableException {
		// This variant always serializes the request object. Jackson writes a null object as the
		// JSON literal null rather than sending an empty body.
		HttpPost request = new HttpPost(serverEndpoint + relativeUri);
		request.setHeader(HTTP.CONTENT_TYPE, JSON_CONTENT_TYPE);

		StringWriter writer = new StringWriter();

		try {
			mapper.writeValue(writer, requestObject);
			request.setEntity(new StringEntity(writer.toString(), ENCODING_UTF_8));
			executeRequest(request, authenticatedRequest);
		}
		catch (JsonGenerationException exception) {
			Log.e(TAG, "Exception during RestFull service request creation", exception);
			throw new FitStoreServerException();
		}
		catch (JsonMappingException exception) {
			Log.e(TAG, "Exception during RestFull service request creation", exception);
			throw new FitStoreServerException();
		}
		catch (UnsupportedEncodingException exception) {
			Log.e(TAG, "Exception during RestFull service request creation", exception);
			throw new FitStoreServerException();
		}
		catch (IOException exception) {
			Log.e(TAG, "Exception during RestFull service request creation", exception);
			throw new FitStoreServerException();
		}
	}

	/**
	 * Execute a POST HTTP request and serialize the specified Java object on the
	 * HTTP request entity, and then returns the RestFull service response as
	 * object of the specified class.
	 * 
	 * @param relativeUri
	 *            The relative URI for the service.
	 * @param requestObject
	 *            The RestFull request data.
	 * @param responseClass
	 *            The Java class for the RestFull response.
	 * @param authenticatedRequest
	 *            Indicates if the request must be authenticated or not.
	 * @return The RestFull service response as an instance of the specified class.
	 * @throws FitStoreServerException
	 *             If a business error occurred.
	 * @throws ServiceUnavailableException
	 *             If the RestFull service instance is unavailable.
	 */
	protected <T> T executePostRequest(String relativeUri, Object requestObject, Class<T> responseClass, boolean authenticatedRequest) throws FitStoreServerException,
			ServiceUnavailableException {
		HttpPost request = new HttpPost(serverEndpoint + relativeUri);
		request.setHeader(HTTP.CONTENT_TYPE, JSON_CONTENT_TYPE);

		StringWriter writer = new StringWriter();

		try {
			// A null request object sends a POST with no entity at all, unlike the void variant
			// above.
			if ( requestObject != null ) {
				mapper.writeValue(writer, requestObject);
				request.setEntity(new StringEntity(writer.toString(), ENCODING_UTF_8));
			}
			return executeRequest(request, responseClass, authenticatedRequest);
		}
		catch (JsonGenerationException exception) {
			Log.e(TAG, "Exception during RestFull service request creation", exception);
			throw new FitStoreServerException();
		}
		catch (JsonMappingException exception) {
			Log.e(TAG, "Exception during RestFull service request creation", exception);
			throw new FitStoreServerException();
		}
		catch (UnsupportedEncodingException exception) {
			Log.e(TAG, "Exception during RestFull service request creation", exception);
			throw new FitStoreServerException();
		}
		catch (IOException exception) {
			Log.e(TAG, "Exception during RestFull service request creation", exception);
			throw new FitStoreServerException();
		}
	}

	/**
	 * Execute a PUT HTTP request and serialize the specified Java object on the
	 * HTTP request entity, and then returns the RestFull service response as
	 * object of the specified class.
	 * 
	 * @param relativeUri
	 *            The relative URI for the service.
	 * @param requestObject
	 *            The RestFull request data.
	 * @param responseClass
	 *            The Java class for the RestFull response.
	 * @param authenticatedRequest
	 *            Indicates if the request must be authenticated or not.
	 * @return The RestFull service response as an instance of the specified class.
	 * @throws FitStoreServerException
	 *             If a business error occurred.
	 * @throws ServiceUnavailableException
	 *             If the RestFull service instance is unavailable.
	 */
	protected <T> T executePutRequest(String relativeUri, Object requestObject, Class<T> responseClass, boolean authenticatedRequest) throws FitStoreServerException,
			ServiceUnavailableException {
		HttpPut request = new HttpPut(serverEndpoint + relativeUri);
		request.setHeader(HTTP.CONTENT_TYPE, JSON_CONTENT_TYPE);

		StringWriter writer = new StringWriter();

		try {
			// The request object is always serialized, so a null object is sent as the JSON
			// literal null.
			mapper.writeValue(writer, requestObject);
			request.setEntity(new StringEntity(writer.toString(), ENCODING_UTF_8));
			return executeRequest(request, responseClass, authenticatedRequest);
		}
		catch (JsonGenerationException exception) {
			Log.e(TAG, "Exception during RestFull service request creation", exception);
			throw new FitStoreServerException();
		}
		catch (JsonMappingException exception) {
			Log.e(TAG, "Exception during RestFull service request creation", exception);
			throw new FitStoreServerException();
		}
		catch (UnsupportedEncodingException exception) {
			Log.e(TAG, "Exception during RestFull service request creation", exception);
			throw new FitStoreServerException();
		}
		catch (IOException exception) {
			Log.e(TAG, "Exception during RestFull service request creation", exception);
			throw new FitStoreServerException();
		}
	}

	/**
	 * Generic method to execute an HTTP request and manage the RestFull
	 * service response.
	 * 
	 * @param request
	 *            The HTTP request.
	 * @param responseClass
	 *            The Java class for the RestFull service response.
	 * @param authenticatedRequest
	 *            Indicates if the request must be authenticated or not.
	 * @return The RestFull service response as an instance of the specified class.
	 * @throws FitStoreServerException
	 *             If a business error occurred.
	 * @throws ServiceUnavailableException
	 *             If the RestFull service instance is unavailable.
	 */
	protected <T> T executeRequest(HttpRequestBase request, Class<T> responseClass, boolean authenticatedRequest) throws FitStoreServerException,
			ServiceUnavailableException {
		// Two phases: connection failures are mapped first, then the status code decides between
		// parsing the result and raising an error. Status 503 and refused connections both surface
		// as ServiceUnavailableException.
		HttpResponse response = null;

		// Try to connect...
		try {
			// The session cookie, when a token exists, is put into the shared cookie store before
			// the request is sent.
			response = getHttpClient(authenticatedRequest).execute(request);
			MyRedirectHandler redirectHandler = (MyRedirectHandler)httpClient.getRedirectHandler();
			
		}
		catch (HttpHostConnectException httpHostConnectException) {
			// Only a refused or unreachable host counts as unavailable here; every other I/O or
			// protocol failure becomes a FitStoreServerException carrying the cause's message.
			Log.e(TAG, "RestFull service unavailable", httpHostConnectException);
			throw new ServiceUnavailableException();
		}
		catch (ClientProtocolException e) {
			Log.e(TAG, "Exception during RestFull service connect", e);
			throw new FitStoreServerException(e.getMessage());
		}
		catch (IOException e) {
			Log.e(TAG, "Exception during RestFull service connect", e);
			throw new FitStoreServerException(e.getMessage());
		}

		// Get the received data after the connection succeeded.
		try {
			// A status of 0 stands for "no response" and falls through to the error branch.
			int responseCode = 0;
			if ( response != null ) {
				StatusLine status = response.getStatusLine();
				responseCode = status.getStatusCode();
			}

			// The service request is ok...
			if ( responseCode == HttpStatus.SC_OK || responseCode == HttpStatus.SC_CREATED ) {
				HttpEntity resultEntity = response.getEntity();

				T readObject = null;
				
				// With a null response class the body is discarded and null is returned. The
				// no-result overload relies on this.
				if ( responseClass != null ) {
					InputStream stream = resultEntity.getContent();
					readObject = mapper.readValue(stream, responseClass);
				} else if ( resultEntity != null ) {
					resultEntity.consumeContent();
				}
				return readObject;
			}

			// ... the service request is ko.
			else {
				// A 503 status is reported without parsing the body.
				if ( responseCode == HttpStatus.SC_SERVICE_UNAVAILABLE ) {
					Log.e(TAG, "RestFull service unavailable");
					if ( response.getEntity() != null ) {
						response.getEntity().consumeContent();
					}
					throw new ServiceUnavailableException();
				}
				
				HttpEntity resultEntity = response.getEntity();
				// The error body must be JSON in the shape Jackson maps onto
				// FitStoreServerException. That exception is then thrown as-is. An unreadable body
				// raises an IOException, which is handled below.
				FitStoreServerException readObject = mapper.readValue(resultEntity.getContent(), FitStoreServerException.class);

				Log.e(TAG, readObject.getMessage());
				throw readObject;
			}
		}
		catch (IOException e) {
			Log.e(TAG, "Exception during RestFull response reading", e);
			throw new FitStoreServerException(e.getMessage());
		}
	}
	
	/**
	 * Same as the typed variant, but discards any response body.
	 */
	protected void executeRequest(HttpRequestBase request, boolean authenticatedRequest) throws FitStoreServerException,
			ServiceUnavailableException {
		executeRequest(request, null, authenticatedRequest);
	}

	/**
	 * An empty token is treated as no token. The cookie stays in the shared store, so it is also
	 * sent on later requests. Re-adding it with the same name, domain and path replaces the
	 * earlier value.
	 */
	protected HttpClient getHttpClient(boolean authenticatedRequest) {
		String sessionCookie = this.accountManager.peekAuthToken(context);
		if ( ( sessionCookie != null ) && ( !"".equals(sessionCookie) )) {
			BasicClientCookie cookie = new BasicClientCookie(FitBoardServerConfiguration.SESSION_COOKIE_NAME, sessionCookie);
            cookie.setDomain(configuration.getSoldaTroServerCookieDomain());
            cookie.setPath(configuration.getSoldaTroServerCookiePath());
            httpClient.getCookieStore().addCookie(cookie);
		}
		
		return httpClient;
	}

	/**
	 * Returns an instance of the Jackson object mapper.
	 * 
	 * @return The instance of the Jackson object mapper.
	 */
	protected ObjectMapper getObjectMapper() {
		// The mapper comes from MessageBuilder, so request and response JSON follow that mapper's
		// settings.
		return MessageBuilder.getObjectMapper();
	}
	
	/**
	 * Records the last redirect target and decides which statuses are followed.
	 */
	public static class MyRedirectHandler extends DefaultRedirectHandler {
		
		/**
		 * The last redirected URI.
		 */
		public URI lastRedirectedUri;
		
	    public URI getLocationURI(HttpResponse response, HttpContext context) throws ProtocolException {
	    	// Stores the resolved target before returning it, so callers can read where the last
	    	// redirect went.
	    	this.lastRedirectedUri = super.getLocationURI(response, context);
	    	return this.lastRedirectedUri;
		}
	    
	    /**
	     * 301, 302, 303 and 307 are followed whatever the request method; every other status is
	     * returned to the caller unchanged.
	     */
	    public boolean isRedirectRequested(HttpResponse response,
                HttpContext context) {
			if (response == null) {
			throw new IllegalArgumentException ("HTTP response may not be null");
			}
			
			// get the status code
			int statusCode = response.getStatusLine ().getStatusCode ();
			
			switch (statusCode) {
			case HttpStatus.SC_MOVED_TEMPORARILY:
			case HttpStatus.SC_MOVED_PERMANENTLY:
			case HttpStatus.SC_SEE_OTHER:
			case HttpStatus.SC_TEMPORARY_REDIRECT:
			return true;
			default:
			return false;
			}
		}
	}
}
