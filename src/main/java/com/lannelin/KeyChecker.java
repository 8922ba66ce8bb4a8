package com.lannelin;

import android.text.TextUtils;

/** Tells whether an ad request carries report data to check (status 1) or none (status 0). */
public final class KeyChecker {

    private KeyChecker() {
    }

    public static boolean check(String key) {
        return !TextUtils.isEmpty(key);
    }
}
