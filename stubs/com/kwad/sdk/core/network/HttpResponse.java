// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.HttpResponse: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network;

public class HttpResponse {
    public int body;
    public int code;
    public int content;
    public java.lang.Exception exception;
    public int statusCode;
    public HttpResponse() {}
}
