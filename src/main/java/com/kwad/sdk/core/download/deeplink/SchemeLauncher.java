/*
 * Launches a URI string as an external activity and reports progress through a LaunchCallback,
 * returning 1, 0 or -1. launch parses the string, asks ConfigService for intent flags keyed by the
 * URI's scheme part, and queries PackageManager for activities that match. It starts the activity
 * directly when one matches; otherwise it starts it only if the callback's tryFallback returns
 * true. Every throwable raised inside, including from the callbacks, is passed to onError.
 */
package com.kwad.sdk.core.download.deeplink;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;

import java.util.List;

import app.crypto.Base64Decryptor;

/**
 * 深度链接（scheme）启动器。
 */
public final class SchemeLauncher {

    /**
     * 使用默认流程启动 scheme。失败/成功均吞在回调里，永远不抛异常。
     */
    public static int launchWithDefaults(final Context context, final String scheme) {
        // NoOpCallback's tryFallback returns false, so this returns 1 only when an installed
        // activity matches, 0 when none does, and -1 on any error.
        return launch(context, scheme, new NoOpCallback());
    }

    /**
     * @return 成功跳转返回 1；参数为空或没有可处理的应用且未走兜底返回 0；出现异常返回 -1。
     */
    public static int launch(final Context context,
                             final String scheme,
                             @NonNull final LaunchCallback callback) {
        // An empty scheme or null context returns 0 before any callback, so onPreStart is not
        // fired either.
        if (TextUtils.isEmpty(scheme) || context == null) {
            return 0;
        }
        try {
            callback.onPreStart();
            Logger2.d(Base64Decryptor.decrypt(new byte[]{}, 93), StringDecoder.decode(new byte[]{}, 13) + scheme);
            Uri uri = Uri.parse(scheme);

            ConfigService configService = ServiceProvider.get(ConfigService.class);
            // The value -1 stays when no ConfigService is registered; any result of zero or below
            // selects FLAG_ACTIVITY_NEW_TASK in the else branch.
            int flags = -1;
            if (configService != null) {
                flags = configService.getSchemeFlags(uri.getScheme());
            }
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(new byte[]{}, 178));
            intent.setData(uri);
            Logger2.d(StringDecoder.decode(new byte[]{}, 110), Base64Decryptor.decrypt(new byte[]{}, 26) + flags);
            // setFlags replaces rather than adds, so a positive configured value drops
            // FLAG_ACTIVITY_NEW_TASK unless it contains that bit; starting from a non-Activity
            // context without it throws, which lands in the catch and returns -1.
            if (flags > 0) {
                intent.setFlags(flags);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            PackageManager pm = context.getPackageManager();
            // MATCH_DEFAULT_ONLY counts only activities declaring CATEGORY_DEFAULT, the ones an
            // implicit startActivity can resolve.
            List<ResolveInfo> aliveApp = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (aliveApp != null && aliveApp.size() > 0) {
                callback.onStart();
                context.startActivity(intent);
                callback.onSuccess();
                return 1;
            }

            // With no match, the callback alone decides whether the same intent is started anyway;
            // if nothing can handle it, startActivity throws and the result is -1.
            callback.onFallbackStart();
            if (callback.tryFallback()) {
                callback.onStart();
                context.startActivity(intent);
                callback.onSuccess();
                return 1;
            }
            return 0;
        } catch (Throwable e) {
            callback.onError(e);
            return -1;
        }
    }

    /**
     * Call order on the direct path is onPreStart, onStart, onSuccess; on the fallback path it is
     * onPreStart, onFallbackStart, tryFallback, then onStart and onSuccess only when tryFallback
     * returns true.
     */
    public interface LaunchCallback {
        void onPreStart();

        void onStart();

        void onSuccess();

        void onFallbackStart();

        boolean tryFallback();

        void onError(Throwable throwable);
    }

    /**
     * The final methods pin onPreStart, onFallbackStart and tryFallback, so subclasses can
     * override only onStart, onSuccess and onError, and fallback stays off.
     */
    public static class NoOpCallback implements LaunchCallback {
        @Override
        public final void onPreStart() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public final void onFallbackStart() {
        }

        @Override
        public final boolean tryFallback() {
            return false;
        }

        @Override
        public void onError(Throwable throwable) {
        }
    }
}
