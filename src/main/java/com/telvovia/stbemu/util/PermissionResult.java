/*
 * Immutable pair of the code a permission request was made with and whether it was granted.
 */
package com.telvovia.stbemu.util;

/**
 * The answer to one permission request.
 */
public final class PermissionResult {
    public final int requestCode;
    public final boolean granted;

    public PermissionResult(int requestCode, boolean granted) {
        this.requestCode = requestCode;
        this.granted = granted;
    }
}
