/*
 * Holds the base URL and secret key that configure the event SDK, and is created through the
 * nested Builder. Only the base URL can be changed after build, through setBaseUrl.
 */
package com.lambda.common.event.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitParam {

    private String baseUrl;

    private final String secretKey;

    public static final class Builder {

        private final String baseUrl;

        private final String secretKey;

        public Builder() {
            // Mask 3 sets both bits (3 & 1 = 1 and 3 & 2 = 2), so a Builder made with no arguments
            // gets "" for both the URL and the key.
            this(null, null, 3, null);
        }

        public Builder(String baseUrl, String secretKey) {
            this.baseUrl = baseUrl;
            this.secretKey = secretKey;
        }

        // Bits of the mask select which arguments fall back to an empty string.
        public Builder(String baseUrl, String secretKey, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? "" : baseUrl, (mask & 2) != 0 ? "" : secretKey);
        }

        public final InitParam build() {
            // Passes both values through the marker-taking public constructor, which forwards them
            // unchanged to the private one.
            return new InitParam(this.baseUrl, this.secretKey, null);
        }
    }

    private InitParam(String baseUrl, String secretKey) {
        this.baseUrl = baseUrl;
        this.secretKey = secretKey;
    }

    public InitParam(String baseUrl, String secretKey, DefaultConstructorMarker defaultConstructorMarker) {
        this(baseUrl, secretKey);
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final String getSecretKey() {
        return this.secretKey;
    }

    public final void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
