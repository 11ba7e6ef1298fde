/*
 * Builds the portal's WebView with JavaScript on and a transparent background, and keeps the
 * latest one in a static field. load() installs a client that passes every request URL to a
 * StalkerDataHandler. The client fetches the allowed URLs itself with OkHttp, so the handler can
 * read each response body before the page gets it as JSON.
 */
package com.telvovia.stbemu.portal;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.annimon.stream.Optional;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.portal.injection.DaggerPortalComponent;
import com.telvovia.stbemu.stalker.StalkerDataHandler;


import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * The portal: a WebView that the player controller puts into the player container and loads.
 */
public final class PortalView {
    /**
     * Replaced on every create(); null until the first call.
     */
    private static PortalView instance;

    public final WebView webView;
    private final MainActivity activity;
    private final URI uri;

    @SuppressLint("SetJavaScriptEnabled")
    private PortalView(MainActivity activity, URI uri) {
        this.activity = activity;
        this.uri = uri;
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        // The video surface below shows through the portal page.
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    public static PortalView create(MainActivity activity, URI uri) {
        instance = new PortalView(activity, uri);
        return instance;
    }

    public static PortalView getInstance() {
        return instance;
    }

    public final Optional<WebView> getWebView() {
        // webView is final and set in the constructor, so this is never empty.
        return Optional.ofNullable(webView);
    }

    /** Loads the portal URI; its Stalker requests go through the component's HTTP client. */
    public final void load(DaggerPortalComponent component) {
        // Each load installs a fresh client with a new HTTP client from the factory.
        webView.setWebViewClient(new PortalClient(component.httpClientFactory().create(),
                new StalkerDataHandler(activity)));
        webView.loadUrl(uri.toString());
    }

    /**
     * Shows every request URL to the Stalker handler; the allowed ones are fetched here so that the
     * handler also sees their responses.
     */
    static final class PortalClient extends WebViewClient {
        private final OkHttpClient client;
        private final StalkerDataHandler handler;

        PortalClient(OkHttpClient client, StalkerDataHandler handler) {
            this.client = client;
            this.handler = handler;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            handler.checkUrl2(url);
            if (!StalkerDataHandler.isAllowedUrl(url)) {
                // Null lets the WebView load the resource itself.
                return null;
            }
            // The request is rebuilt from the page's URL and headers only, so it goes out as a GET
            // without a body.
            try (Response response = client.newCall(new Request.Builder().url(url)
                    .headers(Headers.of(request.getRequestHeaders())).build()).execute()) {
                // The whole body is read into a string so that both the handler and the page see
                // it.
                String body = response.body().string();
                handler.checkData2(response, body);
                // Every fetched response reaches the page labelled as UTF-8 JSON, whatever type
                // the server gave it.
                return new WebResourceResponse("application/json", "UTF-8",
                        new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
            } catch (IOException e) {
                // On a network failure the WebView fetches the resource itself.
                Timber.e(e);
                return null;
            }
        }
    }
}
