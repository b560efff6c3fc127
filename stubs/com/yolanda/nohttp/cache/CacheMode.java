/*
 * Stand-in for the NoHttp library (com.yolanda.nohttp): how a request uses the response cache.
 * DEFAULT asks the server and keeps the answer; IF_NONE_CACHE_REQUEST answers from the cache when
 * it holds the URL; ONLY_READ_CACHE never asks the server; REQUEST_FAILED_READ_CACHE falls back to
 * the cache when the request fails.
 */
package com.yolanda.nohttp.cache;

public enum CacheMode {
	DEFAULT, IF_NONE_CACHE_REQUEST, ONLY_READ_CACHE, REQUEST_FAILED_READ_CACHE
}
