/*
 * Holds the three start settings in final fields behind plain getters. Instances come only from
 * Builder, since the constructor is private.
 */
package com.lambda.adorigin.entity;

/**
 * Settings given to AdOriginSdk.init. A null URL or key is kept as "", so the request code never
 * sees null.
 */
public class InitParams {
    private final String baseUrl;
    private final String secretKey;
    private final boolean isDebug;

    private InitParams(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.secretKey = builder.secretKey;
        this.isDebug = builder.isDebug;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public static class Builder {
        private String baseUrl = "";
        private String secretKey = "";
        private boolean isDebug = false;

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl != null ? baseUrl : "";
            return this;
        }

        public Builder setSecretKey(String secretKey) {
            this.secretKey = secretKey != null ? secretKey : "";
            return this;
        }

        public Builder setIsDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        /**
         * Each call makes a new, separate instance from the builder's current values, so a later
         * setter call does not change one already built. If no setter was called, the URL and key
         * are empty and debug is off.
         */
        public InitParams build() {
            return new InitParams(this);
        }
    }
}
