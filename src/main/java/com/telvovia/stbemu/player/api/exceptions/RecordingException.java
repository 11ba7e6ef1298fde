package com.telvovia.stbemu.player.api.exceptions;

/**
 * A scheduled task (an update download) could not be started.
 */
public class RecordingException extends Exception {
}
