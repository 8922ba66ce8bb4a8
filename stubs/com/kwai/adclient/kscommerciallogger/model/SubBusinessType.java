// Stand-in for the Kuaishou ad SDK's com.kwai.adclient.kscommerciallogger.model.SubBusinessType: a plain stand-in with only the members the tree calls; no network.
package com.kwai.adclient.kscommerciallogger.model;

public class SubBusinessType {
    public static int OTHER;
    public static int REAL_TIME;
    public SubBusinessType() {}
}
