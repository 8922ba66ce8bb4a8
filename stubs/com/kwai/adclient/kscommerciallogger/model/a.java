// Stand-in for the Kuaishou ad SDK's com.kwai.adclient.kscommerciallogger.model.a: a plain stand-in with only the members the tree calls; no network.
package com.kwai.adclient.kscommerciallogger.model;

public class a {
    public static java.lang.Object bbG;
    public a() {}
}
