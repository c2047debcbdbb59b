/*
 * Holds only constants: three conversion-request event names (fail, success, response time) and
 * one parameter key. The private constructor stops anyone from making an instance.
 */
package com.lambda.adorigin;

/**
 * Event names and parameter keys handed to SdkInternal.CallBack.event.
 */
public class LogConstants {

    public static final String PARAMS_REASON = "params_reason";
    public static final String NAME_CONVERSION_REQ_FAIL = "name_conversion_req_fail";
    public static final String NAME_CONVERSION_REQ_SUC = "name_conversion_req_suc";
    public static final String NAME_CONVERSION_RESP_TIME = "name_conversion_resp_time";

    private LogConstants() {
    }
}
