/*
 * Holds shared constants, including a nested KEYS class whose key string is decoded when KEYS is
 * initialized.
 */
package com.qq.e.comm.constants;

import com.strings.codec.runtime.StringDecoder;

public class Constants {
    public static final int NONE_ECPM = -1;

    public static final class KEYS {
        @Deprecated
        public static final String EXPOSED_CLICK_URL_KEY =
                StringDecoder.decryptString(new byte[]{}, 182);
    }
}
