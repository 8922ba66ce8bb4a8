/*
 * Holds one public, non-final signature string, decoded when the class is first initialized.
 */
package com.qq.e.comm.constants;

import com.strings.codec.runtime.StringDecoder;

public class Sig {

    public static String ASSET_PLUGIN_SIG = StringDecoder.decryptString(new byte[]{}, 175);

}
