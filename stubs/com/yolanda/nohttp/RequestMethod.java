/*
 * Stand-in for the NoHttp library (com.yolanda.nohttp), which no registry here serves: the HTTP
 * methods the app's requests use.
 */
package com.yolanda.nohttp;

public enum RequestMethod {
	GET, POST
}
