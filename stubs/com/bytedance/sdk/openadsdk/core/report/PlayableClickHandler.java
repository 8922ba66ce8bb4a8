// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.report.PlayableClickHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class PlayableClickHandler extends ReportHub {
    public PlayableClickHandler() {
    }
    public PlayableClickHandler(android.content.Context context, com.bytedance.sdk.openadsdk.core.config.AdModel adModel, java.lang.String tag, int source) {
    }
    public void onClick(android.view.View a0, com.bytedance.sdk.openadsdk.core.config.ClickInfo a1) {
    }
}
