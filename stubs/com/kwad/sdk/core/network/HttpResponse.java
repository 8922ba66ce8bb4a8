// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.HttpResponse: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network;

public class HttpResponse {
    public java.lang.String body;
    public int code;
    public java.lang.String content;
    public java.lang.Exception exception;
    public int statusCode;
    public HttpResponse() {}
}
