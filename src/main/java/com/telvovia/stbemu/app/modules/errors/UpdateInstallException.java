package com.telvovia.stbemu.app.modules.errors;

/**
 * An update could not be installed: its download could not be started.
 */
public class UpdateInstallException extends Exception {
}
