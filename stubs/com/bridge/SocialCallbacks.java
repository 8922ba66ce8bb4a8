// Stand-in for com.bridge.SocialCallbacks, the host bridge module that receives the results of the social agents
// (login, user info, permission asks) from app.bridge.AgentManager. The module is not here; the results end here.
package com.bridge;

import java.util.HashMap;

public final class SocialCallbacks {
    private SocialCallbacks() {
    }

    public static void onAskResult(HashMap<String, String> result) {
    }

    public static void onLoginResult(int agentType, HashMap<String, String> result) {
    }

    public static void onUserInfoResult(int agentType, HashMap<String, String> result) {
    }
}
