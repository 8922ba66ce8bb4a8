/*
 * Supplies the device sensor policy with a play type chosen from the device user agent, and ties
 * the policy's enabled flag to the SDK manager's sensor setting. The user agent is matched against
 * five decoded strings in turn, and each string maps to its own PlayType constant.
 */
package com.bytedance.sdk.openadsdk.core.playtype;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.env.DeviceEnvironment;
import com.bytedance.sdk.openadsdk.device.SensorPolicy;

import app.crypto.Base64Decryptor;

/**
 * 播放类型解析器
 */
public class PlayTypeResolver extends SensorPolicy {

    @Override
    public boolean isEnabled() {
        // Reads the flag from the SDK manager singleton on every call, so a change there takes
        // effect without rebuilding the policy.
        return com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance()
                .isSensorEnabled();
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    /**
     * 平台播放类型
     */
    @Override
    public com.bytedance.sdk.openadsdk.device.PlayType getPlayType() {
        return resolvePlayType();
    }

    private com.bytedance.sdk.openadsdk.device.PlayType resolvePlayType() {
        String userAgent = DeviceEnvironment.getUserAgent();
        // Checks run top to bottom and the first exact, case-sensitive match wins; a user agent
        // that matches none falls through to DEFAULT.
        if (userAgent.equals(Base64Decryptor.decodeString(new byte[]{},
                126))) {
            return com.bytedance.sdk.openadsdk.device.PlayType.FIRST;
        } else if (userAgent.equals(Base64Decryptor.decodeString(new byte[]{}, 32))) {
            return com.bytedance.sdk.openadsdk.device.PlayType.SECOND;
        } else if (userAgent.equals(StringDecoder.decryptString(new byte[]{},
                2))) {
            return com.bytedance.sdk.openadsdk.device.PlayType.THIRD;
        } else if (userAgent.equals(StringDecoder.decryptString(new byte[]{},
                11))) {
            return com.bytedance.sdk.openadsdk.device.PlayType.FOURTH;
        } else if (userAgent.equals(StringDecoder.decryptString(new byte[]{},
                217))) {
            return com.bytedance.sdk.openadsdk.device.PlayType.FIFTH;
        } else {
            return com.bytedance.sdk.openadsdk.device.PlayType.DEFAULT;
        }
    }
}
