package com.soldatro.application.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.soldatro.application.player.infrastructure.persistence.ActivityToPerformPersistenceService;
import com.soldatro.application.player.infrastructure.traceability.LogServiceWrapper;
import com.soldatro.application.player.utils.URLHelper;
import com.soldatro.application.player.web.WebAppInterface;
import com.soldatro.core.integration.SoldaTroApplication;
import com.soldatro.infrastructure.traceability.ExceptionsAndWarningsLogStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * Class that manages the activity showing the interview web app
 * 
 *
 */	

public class InterviewForReceiveTestWorkoutActivity extends SecureActivity {
	private WebView webView = null;
	/**
	 * Static, so the parent lives past this instance; it is only used when webView is already
	 * non-null.
	 */
	private static ViewGroup webViewParentViewGroup = null;
	
	private LogServiceWrapper logger;
	
	private String toPerformActivityModelReferentialID;
	private Long toPerformActivityModelTechnicalID;
	
	/**
	 * Url of the page the web view shows, set when its loading starts; only a page of the interview
	 * web app's host may use the bridge.
	 */
	private volatile String pageUrl;
	
	/**
	 * Back presses are swallowed while the page has history; this flag decides whether they also
	 * navigate back in the web app.
	 */
	private boolean isActiveWebAppGoBack = false;
	
	/**
	 * Methode active le retour à la WebApp lorsqu'elle est affiché et que l'on on demande le retour sur l'application.
	 */
	private void activeWebAppGoBack() {
		isActiveWebAppGoBack = true;
	}
	
	/**
	 * Methode désactive le retour à la WebApp lorsqu'elle est affiché et que l'on on demande le retour sur l'application.
	 */
	private void impossibleWebAppGoBack() {
		isActiveWebAppGoBack = false;
	}
	
	/**
	 * Initialize the title bar of the activity
	 * 
	 */
	private void initActionBar() {
		super.initActionBar(R.string.interviews_challenge_label);
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logger = LogServiceWrapper.getInstance(this);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// getLong returns 0 when the key is absent, so 0 is treated as "no id" and the field
			// stays null.
			long tmpToPerformActivityModelTechnicalID = bundle.getLong("ToPerformActivityModelTechnicalId");
			if (0 != tmpToPerformActivityModelTechnicalID) {
				toPerformActivityModelTechnicalID = Long
						.valueOf(tmpToPerformActivityModelTechnicalID);
			}
			
			toPerformActivityModelReferentialID = bundle.getString("ToPerformActivityModelReferentialId");
		}
		
		// Values from the intent win; the saved state only fills the ids that are still missing.
		if (savedInstanceState != null) {
			if (toPerformActivityModelTechnicalID == null) {
				long tmpToPerformActivityModelTechnicalID = savedInstanceState.getLong("ToPerformActivityModelTechnicalId");
				if (0 != tmpToPerformActivityModelTechnicalID) {
					toPerformActivityModelTechnicalID = Long
							.valueOf(tmpToPerformActivityModelTechnicalID);
				}
			}

			if (toPerformActivityModelReferentialID == null) {
				toPerformActivityModelReferentialID = savedInstanceState
						.getString("ToPerformActivityModelReferentialId");
			}
		}

		initActionBar();
		
		// webView is an instance field that starts as null, so on a fresh instance this branch is
		// never taken and the page is always reloaded.
		if (webView != null) {
			// Re-attach the existing WebView to preserve its history
			webViewParentViewGroup.removeView(webView);
			webViewParentViewGroup.addView(webView);
		} else {
			setContentView(R.layout.view_without_appbar_with_fixed_webview);
			webViewParentViewGroup = (ViewGroup) findViewById(R.id.webview_content_layout);
			webView = (WebView) findViewById(R.id.webview);
			
			WebSettings settings = webView.getSettings();
			
	        settings.setJavaScriptEnabled(true);       
	        settings.setLoadWithOverviewMode(true);
	        settings.setUseWideViewPort(true);

	        settings.setBuiltInZoomControls(true);
	        settings.setSupportZoom(true);
	        settings.setDisplayZoomControls(false);
	        settings.setBlockNetworkImage(false);
	        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

	        // The bridge captures both ids as they are now; a later change to the fields does not
	        // reach it.
	        webView.addJavascriptInterface(new JavascriptFacade(InterviewForReceiveTestWorkoutActivity.this, toPerformActivityModelTechnicalID, toPerformActivityModelReferentialID), "Android");
	        //For prevent the webpage unreadable
	        settings.setDefaultFontSize(this.getResources().getInteger(R.integer.default_app_webview_size));

	        webView.setWebViewClient(new WebViewClientImpl());
		    
		    Map<String, String> extraHeaders = new HashMap<String, String>();
		    // The extra header is only sent with this first request, not with links followed later
		    // through loadUrl.
		    extraHeaders.put("X-User-Agent", SoldaTroApplication.FITBOARD_PLAYER.getId());
	        webView.loadUrl(URLHelper.getInterviewPublicWebViewURL(this, getPracticer().getIdentity().getReferentialId(), getPracticer().getReferentialId()), extraHeaders);
		}
		
		// Called on every creation, so after a recreation back navigation in the web app is
		// enabled again even if the interview was finalized.
		activeWebAppGoBack();
	}
	
	public class JavascriptFacade extends WebAppInterface {
		private Long activityTechnicalId;
		private String activityReferentialId;	
		
	    JavascriptFacade(Context c, Long tmpActivityTechnicalId, String tmpActivityReferentialId) {
	        super(c);
	        activityTechnicalId = tmpActivityTechnicalId;
	        activityReferentialId = tmpActivityReferentialId;
	    }
	    
	    @JavascriptInterface
	    public void finalizedInterview() {
	    	// A page of another host, reached through a link or a redirect, cannot finalize the
	    	// interview.
	    	if (pageUrl != null && !Uri.parse(new HubConfiguration(getContext()).getHubInterviewForTestWorkoutWebviewBaseURL()).getHost().equals(Uri.parse(pageUrl).getHost())) {
	    		return;
	    	}
	    	
	    	// Turning off web back navigation keeps the user from returning to the finished
	    	// interview.
	    	impossibleWebAppGoBack();
	    	
	    	ActivityToPerformPersistenceService activityToPerformPersistenceService = ServiceFactory.getActivityToPerformPersistenceService(getContext());
	    	if (activityTechnicalId != null) {
	        	activityToPerformPersistenceService.delete(activityTechnicalId);
	        	InterviewForReceiveTestWorkoutActivity.this.setResult(RESULT_OK, InterviewForReceiveTestWorkoutActivity.this.getIntent());
	            
	        } else if (activityReferentialId != null && !activityReferentialId.equals("")) {
	        	activityToPerformPersistenceService.deleteFromRefId(activityReferentialId);
	        	InterviewForReceiveTestWorkoutActivity.this.setResult(RESULT_OK, InterviewForReceiveTestWorkoutActivity.this.getIntent());
	        }
	    }
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Check if the key event was the Back button and if there's history
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	    	if (isActiveWebAppGoBack) {
	    		webView.goBack();
	    	}
	        
	        return true;
	    }
	    // If it wasn't the Back key or there's no web page history, bubble up to the default
	    // system behavior
	    return super.onKeyDown(keyCode, event);
	}
	
	class WebViewClientImpl extends WebViewClient {

        /**
         * Every link is loaded in this WebView instead of an external browser.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
        	//return under here if open the link in the current WebView
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageUrl = url;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
		public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
        	// Log the error
        	ExceptionsAndWarningsLogStrategy logStrategy = new ExceptionsAndWarningsLogStrategy();
		    // Each load error is logged with its code and description; the base WebViewClient
		    // handling still runs afterwards.
		    Map payloadData = logger.getBaseLogEvents(logStrategy);
		    payloadData.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), "HTTP ERROR RECEIVED FROM KESTRAVO HUB: " + errorCode + " - DESCRIPTION: " + description);
		    payloadData.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), getClass().getName());
		    logger.error(logStrategy, logger.getBaseUniqueIdentifiers(), logger.getBaseContextLog(), payloadData);
			
		    super.onReceivedError(view, errorCode, description, failingUrl);
		}
    }
}
