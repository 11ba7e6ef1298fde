/*
 * Generic wrapper for list answers; the parsed items sit at js.data.
 */
package com.telvovia.stbemu.app.stalker.model;

import java.util.List;

/** A portal list answer: {"js":{"data":[...]}}. */
public class StalkerResponse<T> {
    public Page<T> js;

    public static class Page<T> {
        public List<T> data;
    }
}
