/*
 * Shows a screen whose only setup is its title. It sets no content view.
 */
package com.telvovia.stbemu.gui.masters;

import android.app.Activity;
import android.os.Bundle;

/**
 * IPTV providers; no drawer row opens this screen yet.
 */
public final class SelectIptvProviderActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("IPTV providers");
    }
}
