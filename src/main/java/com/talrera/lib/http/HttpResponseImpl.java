/*
 * Holds what a finished request produced, all set once through the constructor. Only the cache
 * flag, the headers and the parsed result can be read through HttpResponse, and toString shows the
 * headers and then the result.
 */
package com.talrera.lib.http;

import java.util.List;
import java.util.Set;

public class HttpResponseImpl<T> implements HttpResponse<T> {

    private final String url;
    private final TalreraRequestMethod method;
    private final boolean fromCache;
    private final TalreraHeaders headers;
    private final byte[] body;
    private final Object tag;
    private final T result;
    private final long duration;

    private Exception exception;

    /**
     * Arguments are stored as given, with no null checks and no copies; the body array is kept by
     * reference.
     */
    public HttpResponseImpl(String url, TalreraRequestMethod method, boolean fromCache, TalreraHeaders headers, byte[] body,
                            Object tag, T result, long duration, Exception exception) {
        this.url = url;
        this.method = method;
        this.fromCache = fromCache;
        this.headers = headers;
        this.body = body;
        this.tag = tag;
        this.result = result;
        this.duration = duration;
        this.exception = exception;
    }

    @Override
    public boolean isFromCache() {
        return fromCache;
    }

    @Override
    public TalreraHeaders getHeaders() {
        return headers;
    }

    @Override
    public T getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Writes one line for each header value as "key: value" and then appends result.toString()
        // with no newline after it; e.g. header A with values x and y and result "ok" give "A:
        // x\nA: y\nok".
        StringBuilder sb = new StringBuilder();

        TalreraHeaders headers = getHeaders();
        if (headers != null) {
            Set<String> headerKeys = headers.keySet();
            for (String headerKey : headerKeys) {
                List<String> headerValues = headers.getValues(headerKey);
                for (String value : headerValues) {
                    // A null header key still prints its values, only without the "key: " prefix.
                    if (headerKey != null) sb.append(headerKey).append(": ");
                    sb.append(value).append("\n");
                }
            }
            
        }

        T body = getResult();
        if (body != null) {
            sb.append(body.toString());
        }
        return sb.toString();
    }
}
