package com.soldatro.application.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.soldatro.application.player.infrastructure.traceability.LogServiceWrapper;
import com.soldatro.application.player.web.WebAppInterface;
import com.soldatro.core.integration.SoldaTroApplication;
import com.soldatro.infrastructure.traceability.ExceptionsAndWarningsLogStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * Cette activit&eacute; permet d'ouvrir un onglet dans la vue WEB du catalogue des
 * offres commercialisables.
 */
@SuppressLint("SetJavaScriptEnabled")
public class CommercialOffersCatalogActivity extends SecureActivity {

    // Instance de la vue WEB embarqu&eacute;e &agrave; l'activit&eacute;
    private WebView webView = null;
    // Vue qui va embarquer la vue WEB, en l'occurrence une webViewParentViewGroup
    private static ViewGroup webViewParentViewGroup = null;
    // Url de l'application WEB
    private String offersUrl;
    // Identifiant de la t&acirc;che li&eacute;e au chargement de web app pour faciliter le souscription
    // d'une offre
    private String taskReferentialID;
    // Flag isActiveWebAppGoBack dit s'il est possible ou non de faire un back sur la web app
    // (isActiveWebAppGoBack == true ==> il est possible )
    private boolean isActiveWebAppGoBack = false;
    // Service de loggage
    private LogServiceWrapper logger;
    // Chrome client pour le webView, sinon les popups ne fonctionnent pas sur
    // la web app
    private CustomWebChromeClient chromeClient;

    private WebView getWebView(Activity selfActivity) {
        final WebView newWebView = new WebView(selfActivity);

        // Activation des options utiles pour la WEB
        newWebView.setId(R.id.commercialOffersWebView);
        WebSettings webSettings = newWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Gestion des cookies pour ce webView
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // La class WebAppInterface contient des m&eacutethodes qui pourront &ecirc;tre appel&eacute;es
        // coté JavaScript
        newWebView.addJavascriptInterface(new JavascriptFacade(selfActivity, taskReferentialID), "Android");
        webSettings.setDefaultFontSize(getResources().getInteger(R.integer.text_default_size));
        newWebView.setWebViewClient(new WebViewClientImpl(webViewParentViewGroup));
        newWebView.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        newWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return newWebView;
    }


    private void impossibleWebAppGoBack() {
        this.isActiveWebAppGoBack = false;
    }

    private void initActionBar() {
        super.initActionBar(R.string.offers_catalog_tab_subtitle);
    }

    /**
     * Param&eacuterage du webView
     */
    private void setBrowserView(String offersUrlString) {
        webViewParentViewGroup = (ViewGroup) findViewById(R.id.webViewParentViewGroup);
        webView = (WebView) findViewById(R.id.commercialOffersWebView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        webView.addJavascriptInterface(new JavascriptFacade(this, taskReferentialID), "Android");
        webSettings.setDefaultFontSize(getResources().getInteger(R.integer.text_default_size));

        // Chrome client pour le webView, sinon les popups ne fonctionnent pas sur
        // la web app
        chromeClient = new CustomWebChromeClient(this, webViewParentViewGroup);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebViewClientImpl(webViewParentViewGroup));

        // Chargement de l'url avec l'entête pour l'application
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("X-User-Agent", SoldaTroApplication.FITBOARD_PLAYER.getId());
        webView.loadUrl(offersUrlString, extraHeaders);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Service de loggage
        logger = LogServiceWrapper.getInstance(this);

        Bundle intentParameters = this.getIntent().getExtras();

        // Récup&eacute;ration des param&egrave;tres intent
        if (intentParameters != null) {
            this.offersUrl 		= this.getIntent().getStringExtra("WebViewUrl");
            this.taskReferentialID 	= this.getIntent().getStringExtra("ToPerformTaskReferentialId");
        }

        // Récup&eacute;ration des param&egrave;tres contextuels
        if (savedInstanceState != null) {
            if (savedInstanceState.getString("WebViewUrl") != null) {
                this.offersUrl = savedInstanceState.getString("WebViewUrl");
            }
            if (savedInstanceState.getString("ToPerformTaskReferentialId") != null) {
                this.taskReferentialID = savedInstanceState.getString("ToPerformTaskReferentialId");
            }
        }

        // V&eacute;rification de la pr&eacute;sence d'information importante
        // ====> URL de l'application WEB
        if (this.offersUrl == null || this.offersUrl.equals("")) {
            // Loggage de l'erreur
            ExceptionsAndWarningsLogStrategy technicalLogStrategy = new ExceptionsAndWarningsLogStrategy();
            Map<String, String> technicalLogInfos = logger.getBaseLogEvents(technicalLogStrategy);
            technicalLogInfos.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(),"The commercial offers view can't be open regarding unknown URL");
            technicalLogInfos.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
            logger.error(technicalLogStrategy, logger.getBaseUniqueIdentifiers(), logger.getBaseContextLog(), technicalLogInfos);
            finish();
        }

        // R&eacute;cup&eacute;ration du view et initialisation de l'actionBar
        // Init de action bar
        this.initActionBar();

        if (webView != null ) {
            webViewParentViewGroup.removeView(webView);
            webViewParentViewGroup.addView(webView);
        } else {
            // Chargement du contenu du layout
            setContentView(R.layout.activity_commercial_offers_catalog);

            // R&eacute;cup&eacute;ration du WEB view et param&egrave;trage
            setBrowserView(this.offersUrl);
        }

        this.isActiveWebAppGoBack = true;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean result = true;
        // S'il est possible d'aller page pr&eacute;c&eacute;dente sur le WEB view
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack()) {
            // ... et si l'indicateur de back est &agrave; true
            if (this.isActiveWebAppGoBack) {
                // ... on va &agrave; la page pr&eacute;c&eacute;dente
                this.webView.goBack();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    /**
     * M&eacute;tode appel&eacute; lors de la pr&eacute;paration semi automatique de la destruction
     * de l'activit&eacute;
     */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // url de la page contenant le framework d'onglets
        savedInstanceState.putString("WebViewUrl", this.offersUrl);
        savedInstanceState.putString("ToPerformTaskReferentialId", this.taskReferentialID);
        super.onSaveInstanceState(savedInstanceState);
    }


    /**
     * Fonction principal du WEB client
     */
    class WebViewClientImpl extends WebViewClient {
        // View principal global permettant d'ajouter le webview dans une autre view contex si on est
        // redirig&eacute; vers un autre domaine dans la webviews, ce qui est plus ou moins simple de
        // savoir si c'est le cas
        private ViewGroup parentViewGroup;

        public WebViewClientImpl(ViewGroup viewGroup) {
            parentViewGroup = viewGroup;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Loggage de l'erreur
            Log.d("TAG", errorCode + ", desc=" + description);
            ExceptionsAndWarningsLogStrategy technicalLogStrategy = new ExceptionsAndWarningsLogStrategy();
            Map<String, String> technicalLogInfos = logger.getBaseLogEvents(technicalLogStrategy);
            technicalLogInfos.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(),"HTTP ERROR RECEIVED FROM SOLDATRO HUB: " + errorCode + " - DESCRIPTION: " + description);
            technicalLogInfos.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
            logger.error(technicalLogStrategy, logger.getBaseUniqueIdentifiers(), logger.getBaseContextLog(), technicalLogInfos);
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            parentViewGroup.removeAllViews();
            parentViewGroup.addView(view);
            view.loadUrl(url);

            return false;
        }
    }

    public class JavascriptFacade extends WebAppInterface {
        private String taskReferentialId;

        JavascriptFacade(Context context, String taskReferentialId) {
            super(context);
            this.taskReferentialId = taskReferentialId;
        }

        @JavascriptInterface
        public void finalizedSubscription(final String subscriptionReferentialId) {
            webViewParentViewGroup.post(new Runnable() {
                @Override
                public void run() {
                    WebView webView = (WebView) webViewParentViewGroup.findViewById(R.id.commercialOffersWebView);
                    // Seule une page du domaine de l'application WEB charg&eacute;e par l'activit&eacute;
                    // peut finaliser la souscription
                    if (!Uri.parse(offersUrl).getHost().equals(Uri.parse(String.valueOf(webView.getUrl())).getHost())) {
                        return;
                    }
                    // Récup&eacute;ration de l'url de l'onglet
                    offersUrl = webView.getUrl();
                    impossibleWebAppGoBack();

                    if (taskReferentialId != null && !taskReferentialId.equals("")) {
                        ServiceFactory.getTaskPersistenceService(getContext()).delete(taskReferentialId);

                        getIntent().putExtra("SubscriptionReferentialId", subscriptionReferentialId);
                        setResult(RESULT_OK, getIntent());
                    }
                }
            });
        }

    }

    class CustomWebChromeClient extends WebChromeClient {
        ViewGroup parentViewGroup;
        Activity activity;

        public CustomWebChromeClient(Activity selfActivity, ViewGroup newParentViewGroup) {
            activity = selfActivity;
            parentViewGroup = newParentViewGroup;
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            parentViewGroup.removeAllViews();
            WebView newWebView = getWebView(activity);
            parentViewGroup.addView(newWebView);

            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }
    }
}
