/*
 * Builds an ApkInfo with all four download fields filled, then clears one field in each fresh copy
 * to show that each field alone can make isValid false.
 */
package com.kwad.sdk.apk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** ApkInfo.isValid: an APK to download needs its package name, URL, version and MD5, each non-empty. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkInfoTest {

    /**
     * A new object on each call keeps a cleared field in one case from reaching the next case.
     */
    private static ApkInfo complete() {
        ApkInfo info = new ApkInfo();
        info.packageName = "com.example.game";
        info.packageUrl = "https://example.com/game.apk";
        info.version = "1.2.0";
        info.md5 = "0123456789abcdef0123456789abcdef";
        return info;
    }

    @Test
    public void validOnlyWithPackageUrlVersionAndMd5() {
        assertTrue(complete().isValid());
        ApkInfo noPackage = complete();
        // The package name and version are cleared to "" and the URL and MD5 to null, so both an
        // empty string and null count as missing.
        noPackage.packageName = "";
        assertFalse(noPackage.isValid());
        ApkInfo noUrl = complete();
        noUrl.packageUrl = null;
        assertFalse(noUrl.isValid());
        ApkInfo noVersion = complete();
        noVersion.version = "";
        assertFalse(noVersion.isValid());
        ApkInfo noMd5 = complete();
        noMd5.md5 = null;
        assertFalse(noMd5.isValid());
    }
}
