// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.ErrorCode: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network;

public class ErrorCode {
    public final int errorCode;
    public final String msg;
    public ErrorCode(int errorCode, String msg) { this.errorCode = errorCode; this.msg = msg; }
    public static final ErrorCode REQUEST_FAILED = new ErrorCode(40001, "request failed");
    public static final ErrorCode PARSE_ERROR = new ErrorCode(40002, "parse error");
    public static final ErrorCode NO_AD_DATA = new ErrorCode(40003, "no ad data");
    public static final ErrorCode EMPTY_DATA = new ErrorCode(40004, "empty data");
    public static final ErrorCode EMPTY_RESULT = new ErrorCode(40005, "empty result");
    public static final ErrorCode LOAD_FAILED = new ErrorCode(40006, "load failed");
    public static final ErrorCode TIMEOUT = new ErrorCode(40007, "timeout");
    public static final ErrorCode UNKNOWN = new ErrorCode(40000, "unknown error");
}
