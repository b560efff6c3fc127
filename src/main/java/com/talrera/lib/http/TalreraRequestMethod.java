/*
 * Only GET and POST can be named; the enum has no other constants.
 */
package com.talrera.lib.http;

/**
 * The HTTP methods a request can use.
 */
public enum TalreraRequestMethod {
    GET, POST
}
