// Stand-in for the Kuaishou ad SDK's com.kwai.adclient.kscommerciallogger.model.BusinessType: a plain stand-in with only the members the tree calls; no network.
package com.kwai.adclient.kscommerciallogger.model;

public class BusinessType {
    public static int AD_INTERSTITIAL;
    public static int OTHER;
    public BusinessType() {}
}
