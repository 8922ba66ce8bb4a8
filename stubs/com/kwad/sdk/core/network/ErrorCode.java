// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.ErrorCode: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network;

public class ErrorCode {
    public static com.kwad.sdk.core.network.ErrorCode EMPTY_DATA;
    public static com.kwad.sdk.core.network.ErrorCode EMPTY_RESULT;
    public static com.kwad.sdk.core.network.ErrorCode LOAD_FAILED;
    public static com.kwad.sdk.core.network.ErrorCode NO_AD_DATA;
    public static com.kwad.sdk.core.network.ErrorCode PARSE_ERROR;
    public static com.kwad.sdk.core.network.ErrorCode REQUEST_FAILED;
    public static com.kwad.sdk.core.network.ErrorCode TIMEOUT;
    public static com.kwad.sdk.core.network.ErrorCode UNKNOWN;
    public int errorCode;
    public int msg;
    public ErrorCode() {}
}
