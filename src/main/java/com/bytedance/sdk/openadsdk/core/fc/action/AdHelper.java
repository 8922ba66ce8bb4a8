/*
 * Checks that an ad model carries complete app landing details, picks a display name from a chain
 * of model fields, maps play mode and download start time to a type code, and shows a toast on the
 * main thread. getAdType depends on isValid, which guards against null before calling
 * hasRequiredFields. No state is kept between calls.
 */
package com.bytedance.sdk.openadsdk.core.fc.action;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdLandingInfo2;
import com.bytedance.sdk.openadsdk.core.config.ReportInfo;

import app.crypto.bytes.text.decoding.BytesDecoder;

public class AdHelper {

    /**
     * 判断广告信息是否完整
     * 1.为null时返回false
     */
    public static boolean isValid(AdModel adContext) {
        // Guarding here keeps null away from hasRequiredFields, which dereferences its argument
        // without checking.
        if (adContext == null) {
            return false;
        }

        return hasRequiredFields(adContext);
    }

    /**
     * 判断必填字段
     * 1.所有字段都不能为空
     */
    public static boolean hasRequiredFields(AdModel adContext) {
        // Requires a non-null model. The first empty name, version, developer, privacy URL or
        // description URL, or a null or empty permission list, returns false.
        AdLandingInfo2 appInfo = adContext.getAdVideoInfoHolder();
        if (appInfo == null) {
            return false;
        }

        if (TextUtils.isEmpty(appInfo.getAppName())) {
            return false;
        }
        if (TextUtils.isEmpty(appInfo.getAppVersion())) {
            return false;
        }
        if (TextUtils.isEmpty(appInfo.getDeveloperName())) {
            return false;
        }
        if (appInfo.getPermissions() == null) {
            return false;
        }
        if (appInfo.getPermissions().size() <= 0) {
            return false;
        }
        if (TextUtils.isEmpty(appInfo.getPrivacyUrl())) {
            return false;
        }
        if (TextUtils.isEmpty(appInfo.getDescriptionUrl())) {
            return false;
        }

        return true;
    }

    /**
     * 获取广告名称
     */
    public static String getDisplayName(AdModel download) {
        if (download == null) {
            return "";
        }
        String displayName = "";
        // Order is tracker name, then placement, then keyword list, then image URL; e.g. an empty
        // tracker name with placement "p" gives "p" and later fields are not read. If every source
        // is empty, "" is returned.
        ReportInfo reportInfo = download.getAdTrackerInfo();
        if (reportInfo != null && !TextUtils.isEmpty(reportInfo.getName())) {
            displayName = reportInfo.getName();
        } else if (!TextUtils.isEmpty(download.getPlacement())) {
            displayName = download.getPlacement();
        } else if (!TextUtils.isEmpty(download.getAdKeywordList())) {
            displayName = download.getAdKeywordList();
        } else if (!TextUtils.isEmpty(download.getImageUrl())) {
            displayName = download.getImageUrl();
        }
        return displayName;
    }

    /**
     * playMode不为1时返回0，否则按getDownloadStartTime的取值返回类型
     */
    public static int getAdType(AdModel download) {
        // Trace for playMode 1: start time 0 gives 1, start time 1 gives 0 if isValid passes and 1
        // otherwise, start time 2 gives 2, and any other value gives 1. A null model or any other
        // playMode gives 0.
        if (download != null && download.getPlayMode() == 1) {
            if (download.getDownloadStartTime() == 0) {
                return 1;
            } else if (download.getDownloadStartTime() == 1) {
                if (isValid(download)) {
                    return 0;
                }
                return 1;
            } else if (download.getDownloadStartTime() == 2) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    /**
     * 展示Toast提示
     */
    public static void showToast(final Context context) {
        // Declared final so the posted runnable can capture it; a null argument falls back to the
        // SDK context.
        final Context TheContext = (context == null) ? SdkContext.getContext() : context;
        // myLooper() is null on threads without a looper, so those threads also post. Only the
        // main thread shows the toast at once.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ToastUtils.show(TheContext, BytesDecoder.decodeString(new byte[]{}, 188), 1);
        } else {
            // 当前非Ui线程，则切换至Ui线程
            AdSettings.getMainHandler().post(new NamedRunnable(BytesDecoder.decodeString(new byte[]{}, 63)) {
                @Override
                public void run() {
                    ToastUtils.show(TheContext, StringDecoder.decryptString(new byte[]{}, 255), 1);
                }
            });
        }
    }
}
