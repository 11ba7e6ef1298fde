/*
 * Fills the screen with a WebView created in code and loads whatever string the "url" intent extra
 * holds.
 */
package com.telvovia.stbemu.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** The alternative login screen: shows the portal page of the "url" extra to log in on. */
public class StalkerLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
