/*
 * Reads manufacturer-specific system settings to decide whether the navigation bar is hidden, and
 * tells whether the manufacturer belongs to a fixed group. isNavBarHidden chooses one setting
 * reader by substring-matching the lowercased Build.MANUFACTURER in branch order. Each reader
 * treats a missing setting as 0 and any nonzero value as true. PlayableUiGuard calls
 * isNavBarHidden first and isKnownRom only in strict mode.
 */
package com.bytedance.sdk.openadsdk.core.playable.ui;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public class RomSettingsChecker {
    /**
     * Each reader passes 0 as the default, so an absent key reads as false instead of throwing.
     */
    private static boolean readSecureSetting(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Base64Decryptor.decodeString(new byte[0], 26), 0) != 0;
    }

    /**
     * Reads from the global table rather than the secure one, with the same zero-default rule.
     */
    private static boolean readGlobalSettingA(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), StringDecoder.decryptString(new byte[0], 147), 0) != 0;
    }

    private static boolean readSecureSettingB(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Base64Decryptor.decodeString(new byte[0], 41), 0) != 0;
    }

    private static boolean readGlobalSettingB(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), StringDecoder.decryptString(new byte[0], 87), 0) != 0;
    }

    private static boolean readGlobalSettingC(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), StringDecoder.decryptString(new byte[0], 201), 0) != 0;
    }

    public static boolean isKnownRom() {
        // The manufacturer is lowercased before matching; containing any of the six decoded
        // substrings is enough.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        return manufacturer.contains(StringDecoder.decryptString(new byte[0], 181)) || manufacturer.contains(Base64Decryptor.decodeString(new byte[0], 231)) || manufacturer.contains(Base64Decryptor.decodeString(new byte[0], 85)) || manufacturer.contains(StringDecoder.decryptString(new byte[0], 80)) || manufacturer.contains(Base64Decryptor.decodeString(new byte[0], 251)) || manufacturer.contains(Base64Decryptor.decodeString(new byte[0], 203));
    }

    // reads the manufacturer-specific setting that tells whether the navigation bar is hidden
    public static boolean isNavBarHidden(Context context) {
        // Stays false when no branch reads a setting or when a read throws.
        boolean result = false;
        try {
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            // Branch order matters: a manufacturer that matches an earlier substring never reaches
            // the later branches.
            if (manufacturer.contains(StringDecoder.decryptString(new byte[0], 194)) || manufacturer.contains(StringDecoder.decryptString(new byte[0], 24))) {
                result = readGlobalSettingB(context);
            } else if (manufacturer.contains(StringDecoder.decryptString(new byte[0], 135))) {
                result = readSecureSettingB(context);
            } else if (manufacturer.contains(Base64Decryptor.decodeString(new byte[0], 120))) {
                result = readSecureSetting(context);
            } else if (manufacturer.contains(Base64Decryptor.decodeString(new byte[0], 159)) || manufacturer.contains(Base64Decryptor.decodeString(new byte[0], 98))) {
                result = readGlobalSettingA(context);
            } else if (!manufacturer.contains(Base64Decryptor.decodeString(new byte[0], 103))) {
                result = readGlobalSettingC(context);
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

}
