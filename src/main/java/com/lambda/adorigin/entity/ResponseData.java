/*
 * Gson parses a response body into this wrapper. send reads only d, the LambdaOrigin, and treats a
 * null d as a failed attribution.
 */
package com.lambda.adorigin.entity;

import com.google.gson.annotations.SerializedName;

public class ResponseData {
    @SerializedName("c")
    private Integer c;
    @SerializedName("d")
    private LambdaOrigin d;

    public Integer getC() {
        return c;
    }

    public LambdaOrigin getD() {
        return d;
    }

    public void setC(Integer c) {
        this.c = c;
    }

    public void setD(LambdaOrigin d) {
        this.d = d;
    }
}
