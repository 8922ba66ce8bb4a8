// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.report.ReportCallback (the host's callback handed to StrategyManager.init): a plain stand-in; the tree calls no member of it.
package com.kwad.sdk.report;

public interface ReportCallback {
}
