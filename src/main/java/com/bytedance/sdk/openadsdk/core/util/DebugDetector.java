/*
 * Two static debug checks. isDebuggable reports true when the SDK is in debug mode or the host
 * app's manifest marks it debuggable. checkRooted runs an external command and, if its first
 * output line reads as true, enables debug logging in several logging components.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.network.ComponentClient;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.bridge.model.config.SdkConfig;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.tools.TraceLogger;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class DebugDetector {
    public static boolean isDebuggable() {
        try {
            if (AdSdkManager.getInstance().isDebugMode()) {
                return true;
            }
            Context context = SdkContext.getContext();
            // Any exception, such as a null context, makes the method return false.
            return context.getApplicationInfo() != null && (context.getApplicationInfo().flags &
                    ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static void checkRooted(SdkConfig config) {
        try {
            // Runs only when the config asks for the check and debug logging is not already on.
            if (config.isDebugCheckEnabled() && !Logger2.isDebug()) {
                System.currentTimeMillis();
                Process process = Runtime.getRuntime().exec(StringDecoder.decryptString(new byte[]{}, 221));
                InputStreamReader isr = new InputStreamReader(process.getInputStream());
                BufferedReader in = new BufferedReader(isr);
                // Boolean.parseBoolean accepts "true" in any letter case; a missing line reads as
                // false.
                if (Boolean.parseBoolean(in.readLine())) {
                    Logger2.openDebug();
                    com.bykv.vk.openvk.component.video.api.log.VideoLogger.openDebug();
                    ComponentClient.setLogLevel();
                    TraceLogger.openDebug();
                    com.bytedance.sdk.component.common.log.CommonLogger.setDebug(true);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
