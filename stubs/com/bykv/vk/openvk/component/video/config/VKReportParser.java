// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.config.VKReportParser (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.config;

public class VKReportParser {
    public VKReportParser() {
    }
    public static void parse(org.json.JSONObject a0) {
    }
}
