// Stand-in for the Kuaishou ad SDK's com.kwai.adclient.kscommerciallogger.model.CommercialLogType: a plain stand-in with only the members the tree calls; no network.
package com.kwai.adclient.kscommerciallogger.model;

public class CommercialLogType {
    public static int STANDARD;
    public CommercialLogType() {}
}
