package com.talrera.lib.http;

/**
 * The headers of a response: each name with its values.
 */
public interface TalreraHeaders extends MultiMap<String, String> {
}
