// Stand-in for the Kuaishou ad SDK's com.kwai.adclient.kscommerciallogger.model.LogType: a plain stand-in with only the members the tree calls; no network.
package com.kwai.adclient.kscommerciallogger.model;

public class LogType {
    public static int GENERAL;
    public LogType() {}
}
