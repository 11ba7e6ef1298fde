package com.telvovia.stbemu.helper.common;

/**
 * App-wide helper handed to the firmware module; no members are used yet.
 */
public interface AppHelper {
}
