/*
 * Four constants with no fields; the code that reads a mode decides what each one does.
 */
package com.talrera.lib.http;

/**
 * How a request uses the response cache.
 */
public enum TalreraCacheMode {
    DEFAULT, IF_NONE_CACHE_REQUEST, ONLY_READ_CACHE, REQUEST_FAILED_READ_CACHE
}
