// Stand-in for com.qq.e.comm.managers.setting.GlobalSetting of the GDT (Tencent Youlianghui) ad SDK, which no Maven
// registry serves: keeps the settings the app gives.
package com.qq.e.comm.managers.setting;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    private static final JSONObject settings = new JSONObject();
    private static final Map<String, Boolean> agreeReadPrivacyInfo = new HashMap<>();

    public static JSONObject getSettings() {
        return settings;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        if (info != null) {
            agreeReadPrivacyInfo.putAll(info);
        }
    }
}
