package com.talrera.lib.http;

/**
 * Request and response headers, several values per name.
 */
public class HeaderMap extends MultiValueMap<String, String> implements TalreraHeaders {
}
