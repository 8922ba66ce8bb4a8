/*
 * Declares interstitial-ad settings as public static config items, each built from a decoded key
 * and a default value: eight integer items and one boolean item. init() has an empty body and is
 * marked as invoked by SdkConfigs under the "initConfigList" method id, so calling it loads the
 * class and runs all of the initializers below.
 */
package com.kwad.components.ad.interstitial.config;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

import app.crypto.Base64Decryptor;

public final class InterstitialConfigs {
    /**
     * configItemA and configItemB are set in their field initializers, which Java runs before the
     * static block below because they appear first in the source, so both exist before configItemC
     * is created.
     */
    public static IntConfigItem configItemA = new IntConfigItem(Base64Decryptor.decodeString(new byte[]{}, 191), 0);
    public static IntConfigItem configItemB = new IntConfigItem(Base64Decryptor.decodeString(new byte[]{}, 178), 0);
    public static IntConfigItem configItemC;
    public static IntConfigItem configItemD;
    public static IntConfigItem maxShowCount;
    public static IntConfigItem configItemE;

    public static BooleanConfigItem configItemFlag;
    public static IntConfigItem configItemF;
    public static IntConfigItem minIntervalDays;

    @InvokeBy(
            invokerClass = SdkConfigs.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }

    // Items are created in declaration order
    static {
        configItemC = new IntConfigItem(StringDecoder.decryptString(new byte[]{}, 216), 1);
        configItemD = new IntConfigItem(Base64Decryptor.decodeString(new byte[]{}, 55), 0);
        maxShowCount = new IntConfigItem(Base64Decryptor.decodeString(new byte[]{}, 117), 999);
        configItemE = new IntConfigItem(StringDecoder.decryptString(new byte[]{}, 22), 0);
        configItemFlag = new BooleanConfigItem(StringDecoder.decryptString(new byte[]{}, 131), false);
        configItemF = new IntConfigItem(StringDecoder.decryptString(new byte[]{}, 114), 0);
        minIntervalDays = new IntConfigItem(Base64Decryptor.decodeString(new byte[]{}, 141), 3);
    }
}
