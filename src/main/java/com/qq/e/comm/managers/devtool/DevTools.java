/*
 * Holds a one-shot demo game URL that testDemoGame stores only when the URL is non-empty and the
 * app's package name matches a decoded name, and getDemoGameUrl hands back once.
 */
package com.qq.e.comm.managers.devtool;

import android.content.Context;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

public class DevTools {

    public String demoGameUrl;

    /**
     * Reading clears the field, so later calls return null until testDemoGame stores a URL again.
     */
    public String getDemoGameUrl() {
        String temp = demoGameUrl;
        demoGameUrl = null;
        return temp;
    }

    public void testDemoGame(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String expectedPkgName =
                StringDecoder.decryptString(new byte[]{}, 74);
        if (!context.getPackageName().equals(expectedPkgName)) { // 只允许该包名下使用
            return;
        }
        this.demoGameUrl = url;
    }
}
