/*
 * Builds two Config objects once, when the class loads, from decoded strings and string arrays,
 * and returns the second one from getConfig whatever argument is passed.
 */
package com.bytedance.embedapplog.util;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public class AppLogConfig {

    private static final Config primaryConfig = new Config.Builder()
            .setFirstValue(StringDecoder.decryptString(new byte[]{},53))
            .setFirstValues(new String[]{})
            .setSecondValues(new String[]{})
            .setSecondValue(StringDecoder.decryptString(new byte[]{}, 168))
            .build();

    /**
     * Unlike primaryConfig, this sets third and fourth values and no second-values array, and two
     * of its strings come from Base64Decryptor instead of StringDecoder.
     */
    private static final Config fallbackConfig = new Config.Builder()
            .setFirstValue(Base64Decryptor.decodeString(new byte[]{}, 183))
            .setFirstValues(new String[]{})
            .setSecondValue(StringDecoder.decryptString(new byte[]{}, 186))
            .setThirdValue(StringDecoder.decryptString(new byte[]{}, 31))
            .setFourthValue(Base64Decryptor.decodeString(new byte[]{}, 184))
            .build();

    /**
     * The argument is ignored, so getConfig(0) and getConfig(7) return the same shared instance.
     */
    public static final Config getConfig(int i) {
        return fallbackConfig;
    }
}
