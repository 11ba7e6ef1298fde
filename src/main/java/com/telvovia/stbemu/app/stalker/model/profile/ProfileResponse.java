/*
 * Only the status number is modelled; a new Profile has status 0 until set.
 */
package com.telvovia.stbemu.app.stalker.model.profile;

/** The portal's get_profile answer: {"js":{"status":...}}. */
public class ProfileResponse {
    public Profile js;

    public static class Profile {
        public int status;
    }
}
