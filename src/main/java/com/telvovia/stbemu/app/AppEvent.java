/*
 * Plain holder whose public store field is filled by AppEventInjector, not by a constructor.
 */
package com.telvovia.stbemu.app;

import com.telvovia.stbemu.store.EntityStore;

import javax.inject.Inject;

/**
 * An app event; the component injects the store it is recorded in.
 */
public class AppEvent {
    @Inject public EntityStore store;
}
