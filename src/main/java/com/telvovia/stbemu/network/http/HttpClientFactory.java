/*
 * Every create call returns a new OkHttpClient with default settings. Nothing is shared between
 * calls.
 */
package com.telvovia.stbemu.network.http;

import okhttp3.OkHttpClient;

/**
 * Builds the HTTP client that fetches the portal's requests.
 */
public final class HttpClientFactory {

    public final OkHttpClient create() {
        return new OkHttpClient();
    }
}
