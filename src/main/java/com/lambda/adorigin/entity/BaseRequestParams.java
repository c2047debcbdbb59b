package com.lambda.adorigin.entity;

/**
 * Placeholder for per-request settings; it holds nothing yet.
 */
public class BaseRequestParams {

    private BaseRequestParams() {
    }

    public static class Builder {
        public BaseRequestParams build() {
            return new BaseRequestParams();
        }
    }
}
