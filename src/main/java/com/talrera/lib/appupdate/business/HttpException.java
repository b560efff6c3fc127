/*
 * A checked exception that keeps the status code and the server's text apart, while getMessage
 * joins them.
 */
package com.talrera.lib.appupdate.business;

/**
 * A download that the server answered with an error: its HTTP code and message.
 */
public class HttpException extends Exception {

    private final int code;
    private final String errorMsg;

    public HttpException(int code, String errorMsg) {
        // For example, 404 and "Not Found" give "404 Not Found".
        super(code + " " + errorMsg);
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
