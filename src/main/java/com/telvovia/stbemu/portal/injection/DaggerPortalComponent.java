/*
 * Exposes the HTTP client factory, firmware loader and key mapping held by one PortalModule.
 */
package com.telvovia.stbemu.portal.injection;

import com.telvovia.stbemu.component.FirmwareLoader;
import com.telvovia.stbemu.keys.KeyMapping;
import com.telvovia.stbemu.network.http.HttpClientFactory;

/**
 * The portal component, written by hand as dagger would generate it from PortalModule.
 */
public final class DaggerPortalComponent {
    private final PortalModule portalModule;

    /**
     * The builder's module is read once, so setting it afterwards does not affect this component;
     * the byte argument is ignored.
     */
    public DaggerPortalComponent(Builder builder, byte unused) {
        this.portalModule = builder.portalModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public final HttpClientFactory httpClientFactory() {
        return portalModule.httpClientFactory;
    }

    public final FirmwareLoader firmwareLoader() {
        return portalModule.firmwareLoader;
    }

    public final KeyMapping keyMapping() {
        return portalModule.keyMapping;
    }

    public static final class Builder {
        /**
         * Set before the builder is passed to the constructor; the builder has no build().
         */
        public PortalModule portalModule;
    }
}
