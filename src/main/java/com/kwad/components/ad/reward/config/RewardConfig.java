/*
 * Holds the reward-ad remote config items as static fields, each built from a key string returned
 * by StringDecoder.decryptString or Base64Decryptor.decodeString plus a default value, and adds a
 * few typed readers over them. The getters read an item's current value on every call rather than
 * caching it. The empty init method is what SdkConfigs' initConfigList calls, and calling any
 * static method makes the class initialize, which creates all the items.
 */
package com.kwad.components.ad.reward.config;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.response.model.AdInfo;

import app.crypto.Base64Decryptor;

public final class RewardConfig {

    /**
     * Each item takes a key and, as its second argument, the default; the keys are not readable
     * text here, so find an item by its field name, not by key.
     */
    public static IntConfigItem maxRetryCount = new IntConfigItem(StringDecoder.decryptString(new byte[]{}, 248), 0);
    public static IntConfigItem loadTimeoutMillis = new IntConfigItem(Base64Decryptor.decodeString(new byte[]{}, 139), 15);
    public static IntConfigItem skipDelay = new IntConfigItem(StringDecoder.decryptString(new byte[]{}, 208), 0);
    public static BooleanConfigItem enableFloat = new BooleanConfigItem(StringDecoder.decryptString(new byte[]{}, 131), false);
    public static StringConfigItem titleText = new StringConfigItem(Base64Decryptor.decodeString(new byte[]{}, 228), "");
    public static StringConfigItem subtitleText = new StringConfigItem(Base64Decryptor.decodeString(new byte[]{}, 220), "");
    public static IntConfigItem rewardDelay = new IntConfigItem(Base64Decryptor.decodeString(new byte[]{}, 9), 0);
    public static IntConfigItem endCardDelay = new IntConfigItem(StringDecoder.decryptString(new byte[]{}, 17), 0);
    public static IntConfigItem playCountLimit = new IntConfigItem(StringDecoder.decryptString(new byte[]{}, 227), 0);
    public static IntConfigItem countdownSeconds = new IntConfigItem(StringDecoder.decryptString(new byte[]{}, 101), 3000);
    public static IntConfigItem showEndCard = new IntConfigItem(StringDecoder.decryptString(new byte[]{}, 243), 1);
    public static FloatConfigItem scaleFactor = new FloatConfigItem(StringDecoder.decryptString(new byte[]{}, 195), 0.0F);
    public static BooleanConfigItem enableSkip = new BooleanConfigItem(Base64Decryptor.decodeString(new byte[]{}, 191), false);
    public static IntConfigItem minPlayCount = new IntConfigItem(Base64Decryptor.decodeString(new byte[]{}, 72), 0);
    public static BooleanConfigItem enableCloseOnBack = new BooleanConfigItem(StringDecoder.decryptString(new byte[]{}, 201), false);
    public static IntConfigItem closeButtonDelay = new IntConfigItem(Base64Decryptor.decodeString(new byte[]{}, 205), 0);
    public static BooleanConfigItem enableVoice = new BooleanConfigItem(StringDecoder.decryptString(new byte[]{}, 219), false);
    public static BooleanConfigItem enableCoupon = new BooleanConfigItem(Base64Decryptor.decodeString(new byte[]{}, 254), false);

    /**
     * Returns the raw int of countdownSeconds with no unit conversion, so with the default of 3000
     * the caller gets 3000, not 3.
     */
    public static int getRewardSeconds() {
        return countdownSeconds.getIntValue();
    }

    /**
     * The adInfo argument is never read; the result depends only on enableCloseOnBack.
     */
    public static boolean shouldCloseDirectly(AdInfo adInfo) {
        return enableCloseOnBack.getBooleanValue();
    }

    /**
     * This method and getLaunchLimit both read playCountLimit, one through isEnabled and the other
     * through its int value, so changing that one item affects both.
     */
    public static boolean isLaunchEnabled() {
        return playCountLimit.isEnabled();
    }

    public static int getLaunchLimit() {
        return playCountLimit.getIntValue();
    }

    // Called through SdkConfigs' initConfigList so that the config items above get loaded.
    @InvokeBy(
            invokerClass = SdkConfigs.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }
}
