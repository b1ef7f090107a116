package com.aldebex.soldatro.core.technical.rest;

import android.content.Context;
import android.util.Log;

import com.aldebex.soldatro.core.technical.auth.SoldaTroAccountManager;
import com.aldebex.soldatro.core.technical.rest.exception.FitBoardServerException;
import com.aldebex.soldatro.core.technical.rest.exception.ServiceUnavailableException;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soldatro.core.event.MessageBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.ProtocolException;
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
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Access point for the REST-full services on the FitBoard server.<br/>
 * Encapsulate the <code>httpClient</code> used for the different requests.<br/>
 * Embed a sub-class handling the redirect to the CAS authentification.<br/>
 * Provide the automatic refresh of the Authorisation Token to perform new attempts on the REST resources.
 */
@Deprecated
public class FitBoardServerRestFullClient {

	// Constants
	private static final String TAG = FitBoardServerRestFullClient.class
			.getSimpleName();
	/**
	 * Used both for the client charset and for the static setup below.
	 */
	protected static final String ENCODING_UTF_8 = "UTF-8";
	private static final String JSON_CONTENT_TYPE = "application/json; charset=UTF-8";
    /**
     * One client, cookie store and redirect handler shared by every instance of this class.
     */
    protected static final DefaultHttpClient httpClient;

	// Services
	protected SoldaTroAccountManager accountManager;
	protected Context context;
	protected FitBoardServerConfiguration configuration;
	protected String fitBoardServerEndpoint;
	private ObjectMapper mapper;

	static {
        HttpParams params = new BasicHttpParams();
        // Limits of 30 connections in total and per route.
        params.setParameter("http.conn-manager.max-total", 30);
        params.setParameter("http.conn-manager.max-per-route", new ConnPerRouteBean(30));
        // Bodies are sent without waiting for a 100-continue reply.
        params.setParameter("http.protocol.expect-continue", false);
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, ENCODING_UTF_8);
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443)); 
        // This manager pools connections so the shared client can be used from several threads.
        ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
        httpClient = new DefaultHttpClient(cm, params);
        // The handler records each redirect in the request's context, which executeRequest reads.
        httpClient.setRedirectHandler(new MyRedirectHandler());
    }
	
	
	/////////////////////////////////////////////////////////////////////////////////////
	// CONSTRUCTORs 
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Initialise the services used for the http exchanges.
	 * @param context the Android context.
	 * @throws IllegalArgumentException Context parameter not defined.
	 */
	public FitBoardServerRestFullClient(Context context) throws IllegalArgumentException {
		// Check the context parameter
		if ( context == null ) {
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
		
		// Init the mandatory parameter
		this.context = context;
		this.configuration = new FitBoardServerConfiguration(context);
		this.fitBoardServerEndpoint = configuration.getFitBoardServerEndpoint();
		
		// Init the services
		mapper = getObjectMapper();
		// Source of the auth token put in the session cookie and of the token refresh.
		accountManager = SoldaTroAccountManager.get();
	}
	
	
	/////////////////////////////////////////////////////////////////////////////////////
	// PUBLIC REQUESTS
	/////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * @param read         The resource path name to read.
	 * @param resultClass  The class of the result.
	 * @param authenticate Forwarded to {@link #getHttpClient(boolean)}.
	 * @return             The object extracted from the request result.
	 * @throws FitBoardServerException
	 * @throws ServiceUnavailableException
	 */
	protected <T> T executeGetRequest(String read, Class<T> resultClass, boolean authenticate) throws FitBoardServerException, ServiceUnavailableException {
		// The path is appended to the endpoint as is, so it must carry any separator and encoded
		// query.
		HttpGet req = new HttpGet(fitBoardServerEndpoint + read);
		return executeRequest(req, resultClass, authenticate);
	}
		
	/**
	 * @param path         The resource path name to read.
	 * @param post         The object to send in the request.
	 * @param resultClass  The class of the result.
	 * @param authenticate Forwarded to {@link #getHttpClient(boolean)}.
	 * @return             The object extracted from the request result.
	 * @throws FitBoardServerException
	 * @throws ServiceUnavailableException
	 */
	protected <T> T executePostRequest(String path, Object post, Class<T> resultClass, boolean authenticate) throws FitBoardServerException, ServiceUnavailableException {
		HttpPost req = new HttpPost(fitBoardServerEndpoint + path );
		req.setHeader("Content-Type", JSON_CONTENT_TYPE);

		StringWriter sw = new StringWriter();
		try {
			// A null body sends the POST with no entity at all.
			if (post != null) {
				mapper.writeValue(sw, post);
				// The body is encoded in UTF-8, as the header declares.
				req.setEntity(new StringEntity(sw.toString(), ENCODING_UTF_8));
			}
			return executeRequest(req, resultClass, authenticate);
		} catch (JsonGenerationException e) {
			Log.e(TAG, "Exeption during RestFull service request creation", e);
			throw new FitBoardServerException();
		} catch (JsonMappingException e) {
			Log.e(TAG, "Exeption during RestFull service request creation", e);
			throw new FitBoardServerException();
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, "Exeption during RestFull service request creation", e);
			throw new FitBoardServerException();
		} catch (IOException e) {
			Log.e(TAG, "Exeption during RestFull service request creation", e);
			throw new FitBoardServerException();
		}
	}
	
	/**
	 * @param path         The resource path name to read.
	 * @param post         The object to send in the request.
	 * @param authenticate Forwarded to {@link #getHttpClient(boolean)}.
	 * @throws FitBoardServerException
	 * @throws ServiceUnavailableException
	 */
	protected void executePostRequest(String path, Object post, boolean authenticate) throws FitBoardServerException, ServiceUnavailableException {
		HttpPost req = new HttpPost(fitBoardServerEndpoint + path);
		req.setHeader("Content-Type", JSON_CONTENT_TYPE);

		StringWriter sw = new StringWriter();
		try {
			// Unlike the result-returning variant, this body is serialized even when null.
			mapper.writeValue(sw, post);
			req.setEntity(new StringEntity(sw.toString(), ENCODING_UTF_8));
			executeRequest(req, authenticate);
		} catch (JsonGenerationException e) {
			Log.e(TAG, "Exeption during RestFull service request creation", e);
			throw new FitBoardServerException();
		} catch (JsonMappingException e) {
			Log.e(TAG, "Exeption during RestFull service request creation", e);
			throw new FitBoardServerException();
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, "Exeption during RestFull service request creation", e);
			throw new FitBoardServerException();
		} catch (IOException e) {
			Log.e(TAG, "Exeption during RestFull service request creation", e);
			throw new FitBoardServerException();
		}
	}

	/**
	 * @param path         The resource path name to read.
	 * @param put          The object to send in the request.
	 * @param resultClass  The class of the result.
	 * @param authenticate Forwarded to {@link #getHttpClient(boolean)}.
	 * @return             The object extracted from the request result.
	 * @throws FitBoardServerException
	 * @throws ServiceUnavailableException
	 */
	protected <T> T executePutRequest(String path, Object put, Class<T> resultClass, boolean authenticate) throws FitBoardServerException, ServiceUnavailableException {
		HttpPut req = new HttpPut(fitBoardServerEndpoint + path);
		req.setHeader("Content-Type", JSON_CONTENT_TYPE);

		StringWriter sw = new StringWriter();
		try {
			mapper.writeValue(sw, put);
			req.setEntity(new StringEntity(sw.toString(), ENCODING_UTF_8));
			return executeRequest(req, resultClass, authenticate);
		} catch (JsonGenerationException e) {
			Log.e(TAG, "Exeption during RestFull service request creation", e);
			throw new FitBoardServerException();
		} catch (JsonMappingException e) {
			Log.e(TAG, "Exeption during RestFull service request creation", e);
			throw new FitBoardServerException();
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, "Exeption during RestFull service request creation", e);
			throw new FitBoardServerException();
		} catch (IOException e) {
			Log.e(TAG, "Exeption during RestFull service request creation", e);
			throw new FitBoardServerException();
		}
	}

	/**
	 * Process the HTTP request relative to the <code>req</code>.<br/>
	 * The request can be redirected to the CAS identity login. In this situation, refresh the Authentication Token.<br/>
	 * Then perform the request again.
	 * @param req          The request class to send.
	 * @param resultClass  The class of the result.
	 * @param authenticate Forwarded to {@link #getHttpClient(boolean)}.
	 * @return             The object extracted from the request result.
	 * @throws FitBoardServerException
	 * @throws ServiceUnavailableException 
	 */
	protected <T> T executeRequest(HttpRequestBase req, Class<T> resultClass, boolean authenticate) throws FitBoardServerException, ServiceUnavailableException {

		HttpResponse resp;
		try {
			// The isAuthenticate flag does not change the client; any available token is sent as a
			// cookie.
			// Each execution gets its own context, where the handler also records the redirect.
			HttpContext requestContext = new BasicHttpContext();
			resp = getHttpClient(authenticate).execute(req, requestContext);

			// refresh token if necessary
			if (isRedirectedToCasLogin(requestContext)) {
				// A redirect to the CAS login means the token was refused; the token is refreshed
				// and the request is sent once more.
				try {
					accountManager.refreshToken(context);
				} catch (Exception e) {
					// A refresh failure is only logged, and the retry still goes out with whatever
					// token is stored.
					Log.w(TAG, "Error during token refreshing", e);
				}
				if (resp.getEntity() != null) {
					resp.getEntity().consumeContent();
				}
				requestContext = new BasicHttpContext();
				resp = getHttpClient(authenticate).execute(req, requestContext);
				if (isRedirectedToCasLogin(requestContext)) {
					if (resp.getEntity() != null) {
						resp.getEntity().consumeContent();
					}
					Log.e(TAG, "RestFull request still redirected to the CAS login");
					throw new FitBoardServerException();
				}
			}
		} catch (HttpHostConnectException e) {
			Log.e(TAG, "RestFull service unavailable", e);
			throw new ServiceUnavailableException();

		} catch (ClientProtocolException e) {
			Log.e(TAG, "Exeption during RestFull service connect", e);
			throw new FitBoardServerException(e.getMessage());
		} catch (IOException e) {
			Log.e(TAG, "Exeption during RestFull service connect", e);
			throw new FitBoardServerException(e.getMessage());
		}

		try {
			// Status stays 0 when there is no response, which leads to the error branch.
			int status = 0;
			if (resp != null) {
				status = resp.getStatusLine().getStatusCode();
			}
			// Only 200 and 201 count as success; with a null resultClass the body is discarded and
			// null is returned.
			if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_CREATED) {
				HttpEntity entity = resp.getEntity();
				T result = null;
				if (resultClass != null) {
					InputStream is = entity.getContent();
					result = mapper.readValue(is, resultClass);
				} else if (entity != null) {
					entity.consumeContent();
				}
				return result;
			}
			else if (status == HttpURLConnection.HTTP_UNAVAILABLE) {
				Log.e(TAG, "RestFull service unavailable");
				if (resp.getEntity() != null) {
					resp.getEntity().consumeContent();
				}
				throw new ServiceUnavailableException();
			}
			else {
				// Any other status is expected to carry a JSON error body that maps onto
				// FitBoardServerException.
				HttpEntity entity = resp.getEntity();
				InputStream is = entity.getContent();
				FitBoardServerException e = mapper.readValue(is, FitBoardServerException.class);
				Log.e(TAG, e.getMessage());
				throw e;
			}

		} catch (IOException e) {
			Log.e(TAG, "Exeption during RestFull response reading", e);
			throw new FitBoardServerException(e.getMessage());
		}
	}

	/**
	 * Perform a request without return value.
	 * @param req the HTTP request.
	 * @param authenticate Forwarded to {@link #getHttpClient(boolean)}.
	 * @throws FitBoardServerException
	 * @throws ServiceUnavailableException
	 */
	protected void executeRequest(HttpRequestBase req, boolean authenticate) throws FitBoardServerException, ServiceUnavailableException {
		// Passing null as resultClass makes a success discard the body and return nothing.
		executeRequest(req, null, authenticate);
	}

	private boolean isRedirectedToCasLogin(HttpContext requestContext) {
		URI redirectedUri = (URI) requestContext.getAttribute(MyRedirectHandler.LAST_REDIRECTED_URI_ATTRIBUTE);
		return redirectedUri != null
				&& redirectedUri.toString().startsWith(configuration.getIdentityServerCasLoginUrl());
	}
	
	/**
	 * Add the session cookie holding the current auth token, when one is available.
	 * @param isAuthenticate not used; the cookie is set whenever a token is available.
	 * @return The {@link DefaultHttpClient} used for the request
	 */
	protected HttpClient getHttpClient(boolean isAuthenticate) {
		String authtoken = accountManager.peekAuthToken(context);
		// Both null and empty tokens leave the cookie store unchanged.
		if( authtoken != null && !"".equals(authtoken) ) {
			BasicClientCookie sessionCookie = new BasicClientCookie(FitBoardServerConfiguration.SESSION_COOKIE_NAME,authtoken);
			sessionCookie.setDomain(configuration.getFitBoardServerCookieDomain());
			sessionCookie.setPath(configuration.getFitBoardServerCookiePath());
			// The cookie store replaces a cookie with the same name, domain and path, so repeated
			// calls keep one session cookie.
			httpClient.getCookieStore().addCookie( sessionCookie );
		}
		return httpClient;
	}

	/** Provide the shared {@link ObjectMapper} instance of {@link MessageBuilder} to perform the transfer object to JSON. */
	protected ObjectMapper getObjectMapper() {
		// Every instance shares this mapper, so its settings apply to all requests.
		return MessageBuilder.getObjectMapper();
	}

	/////////////////////////////////////////////////////////////////////////////////////
	// INTERNAL CLASS
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	 * {@link DefaultRedirectHandler} keeping the last redirect location URI.
	 */
	public static class MyRedirectHandler extends DefaultRedirectHandler {

		/**
		 * Set on each redirect of the shared client; executeRequest reads the request's own
		 * context attribute instead.
		 */
		public URI lastRedirectedUri;

		/**
		 * Context attribute where each redirect target is also recorded for the current request.
		 */
		private static final String LAST_REDIRECTED_URI_ATTRIBUTE = "soldatro.last-redirected-uri";

		@Override
		public URI getLocationURI(HttpResponse response, HttpContext context) throws ProtocolException {
			// Records the target before returning it, so the CAS login redirect can be detected
			// after execute.
			lastRedirectedUri = super.getLocationURI(response, context);
			context.setAttribute(LAST_REDIRECTED_URI_ATTRIBUTE, lastRedirectedUri);
			return lastRedirectedUri;
		}

		/**
		 * Check if a redirection must be performed depending on the <code>response</code> status code.
		 * @param response the server response.
		 * @param context the request context.
		 * @return <code>True</code> if a redirection must be performed.
		 */
		public boolean isRedirectRequested(HttpResponse response, HttpContext context) {

			if (response == null) {
				throw new IllegalArgumentException("HTTP response may not be null");
			}

			boolean result = false;
			int statusCode = response.getStatusLine().getStatusCode();
			// Redirects are followed only for 301, 302, 303 and 307; other 3xx codes are returned
			// as they are.
			switch (statusCode) {
			case HttpURLConnection.HTTP_MOVED_PERM:
			case HttpURLConnection.HTTP_MOVED_TEMP:
			case HttpStatus.SC_SEE_OTHER:
			case HttpStatus.SC_TEMPORARY_REDIRECT:
				result = true ;
				break;
			default:
				result = false ;
				break;
			}

			return result;
		}
	}
}
