/*
 * Holds the URL, method, headers and optional body of one HTTP request. It is built only through
 * Builder, since the constructor is private. Builder starts from GET with an empty header map and
 * no body, and build requires only a URL.
 */
package com.lambda.common.http;

import java.util.Map;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class Request {

    /**
     * Stored as Builder.headers received it, not copied, so later changes to the caller's map show
     * through here.
     */
    private final Map<String, String> headers;
    private final RequestBody requestBody;
    private final RequestMethod requestMethod;
    private final String url;

    private Request(String url, RequestMethod requestMethod, Map<String, String> headers, RequestBody requestBody) {
        this.url = url;
        this.requestMethod = requestMethod;
        this.headers = headers;
        this.requestBody = requestBody;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    public final RequestBody getRequestBody() {
        return this.requestBody;
    }

    public final RequestMethod getRequestMethod() {
        return this.requestMethod;
    }

    public final String getUrl() {
        return this.url;
    }

    public static final class Builder {

        private RequestBody requestBody;
        private String url;
        private RequestMethod requestMethod = RequestMethod.GET;
        /**
         * Collections.emptyMap is immutable, so a Request built without a headers call has a
         * header map that rejects put.
         */
        private Map<String, String> headers = Collections.emptyMap();

        public final Builder headers(Map<String, String> headers) {
            Intrinsics.checkNotNullParameter(headers, "headers");
            this.headers = headers;
            return this;
        }

        public final Builder method(RequestMethod requestMethod) {
            Intrinsics.checkNotNullParameter(requestMethod, "requestMethod");
            this.requestMethod = requestMethod;
            return this;
        }

        public final Builder requestBody(RequestBody requestBody) {
            // Unlike the other setters this one accepts null, which leaves the request with no
            // body.
            this.requestBody = requestBody;
            return this;
        }

        public final Builder url(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
            return this;
        }

        public final Request build() {
            String str = this.url;
            // A Builder that never had url called fails here with IllegalStateException. Every
            // other field has a default.
            if (str == null) {
                throw new IllegalStateException("Required value was null.");
            }
            return new Request(str, this.requestMethod, this.headers, this.requestBody);
        }
    }
}
