/*
 * Counts how often configured activities are created, keeping one persistent counter per resolved
 * name in CounterStore. registerTargets adds a lifecycle callback once, and only when the config
 * has targets. Each created activity is then handed to trackActivity, which checks it against
 * every target and increments the counter for each name it resolves. A target matches by exact
 * class name, or by class-name prefix when it names a field; in the prefix case the runtime class
 * of that field's value is counted instead. Failures inside tracking are caught and logged.
 */
package com.kwad.sdk.monitor;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.CounterStore;
import com.kwad.sdk.utils.ReflectUtils;
import com.strings.codec.runtime.StringDecoder;

import java.util.List;

import support.diagnostics.errors.format.trace.text.ThrowableFormatter;
import textguard.runtime.decode.core.impl.ByteDecoder;

public final class ActivityTracker {
    public static final String TAG = ByteDecoder.decodeString(new byte[]{}, 112) + ActivityTracker.class.getSimpleName();

    public static void registerTargets(@NonNull ActivityConfig activityConfig) {
        final List targets = activityConfig.targets;
        // With no targets, nothing is registered, so later activity creations are never tracked.
        if (targets == null || targets.isEmpty()) {
            return;
        }
        ActivityMonitor.getInstance();
        ActivityMonitor.addCallback(new ActivityCallback() {
            @Override
            public final void onCreated(Object object, Bundle savedInstanceState) {
                onActivityCreated((Activity) object, savedInstanceState);
            }

            @Override
            public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The superclass handler runs before tracking, and any Throwable from tracking is
                // logged so it does not escape into the activity's creation.
                super.onActivityCreated(activity, savedInstanceState);
                try {
                    trackActivity(activity, targets);
                } catch (Throwable t) {
                    Logger.e(TAG, ThrowableFormatter.stackTraceToString(t));
                }
            }
        });
    }

    // Returns the class name of the value held in the named field, or "" if there is none.
    private static String getFieldTypeName(Object object, String fieldName) {
        if (TextUtils.isEmpty(fieldName)) {
            return "";
        }
        Object fieldValue = ReflectUtils.getField(object, fieldName);
        return fieldValue == null ? "" : fieldValue.getClass().getName();
    }

    /**
     * Several targets can match one activity, and each match increments its own counter; for
     * example, an activity matching two targets raises two counters by one each.
     */
    public static void trackActivity(Activity activity, @NonNull List<ActivityConfig.ActivityTarget> targets) {
        try {
            for (ActivityConfig.ActivityTarget target : targets) {
                if (target == null) {
                    continue;
                }
                String hashName = "";
                // An exact match counts target.className itself. For example, an activity of class
                // a.b.Main and a target className a.b.Main give hashName "a.b.Main".
                if (TextUtils.equals(activity.getClass().getName(), target.className)) {
                    hashName = target.className;
                } else if (!TextUtils.isEmpty(target.fieldName)
                        && activity.getClass().getName().startsWith(target.className)) {
                    // Prefix match: with className "a.b", fieldName "f" and activity a.b.Host
                    // whose field f holds an x.Page, the counted name is "x.Page". A null field
                    // value yields "" and nothing is counted.
                    hashName = getFieldTypeName(activity, target.fieldName);
                }
                if (!TextUtils.isEmpty(hashName)) {
                    // Increment the stored counter for this name
                    int count = CounterStore.getInt(ByteDecoder.decodeString(new byte[]{}, 7), hashName, 0);
                    // An absent counter reads as 0, so the first match stores 1.
                    count++;
                    CounterStore.putInt(StringDecoder.decryptString(new byte[]{}, 84), hashName, count);
                    Logger.d(TAG, new StringBuilder(ByteDecoder.decodeString(new byte[]{}, 78)).append(hashName).append(StringDecoder.decryptString(new byte[]{}, 37)).append(count).toString());
                }
            }
        } catch (Throwable t) {
            // The catch wraps the whole loop, so an exception on one target skips every remaining
            // target.
            Logger.e(TAG, new StringBuilder(ByteDecoder.decodeString(new byte[]{}, 101)).append(ThrowableFormatter.stackTraceToString(t)).toString());
        }
    }
}
