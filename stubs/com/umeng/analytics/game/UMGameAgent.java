// Stand-in for com.umeng.analytics.game.UMGameAgent of the Umeng analytics SDK, which no Maven registry serves.
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = context != null;
    }
}
