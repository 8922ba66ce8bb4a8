/*
 * Starts the SDK once per process and offers small helpers around it. The six-argument init checks
 * its inputs and switches to the application context. It then sets up SdkState and
 * CollectorManager, optionally attaches a ContextTask callback to the CrashHandler singleton and
 * records the flags. Last, it posts database setup, event dispatch and, when d is set, a
 * ParamsFactory start to the background handler. The shorter overloads only fill in flags;
 * register and addParams write to SdkState's ParamStore, which exists from class load, and
 * dispatchEvent posts a report to the same background handler.
 */
package com.bytedance.core.config;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.core.config.database.DatabaseHelper;
import com.bytedance.crash.handler.ContextTask;
import com.bytedance.crash.handler.CrashHandler;
import com.bytedance.deviceinfo.DeviceInfoReporter;
import com.bytedance.deviceinfo.EventTask;
import com.bytedance.diagnostics.ProcessMemoryUtil;
import com.bytedance.diagnostics2.ParamsFactory;
import com.bytedance.upload.EventDispatcher;
import com.bytedance.vf.s.activitystate.CollectorManager;
import com.bytedance.vf.s.cache.BackgroundHandler;

import java.util.Map;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;

public final class SdkInitializer {
    private static boolean initialized;
    private static boolean ready;
    private static boolean debug;
    private static boolean profile;

    /**
     * Passes false for a; for example init(ctx, cfg, true, false) becomes init(ctx, cfg, true,
     * true, false, false) through the next overload.
     */
    public static synchronized void init(@NonNull Context context, @NonNull InitConfig2 config, boolean c, boolean d) {
        init(context, config, c, false, d);
    }

    /**
     * Reuses c as s, so one flag both requests the crash callback and sets ready.
     */
    public static synchronized void init(@NonNull Context context, @NonNull InitConfig2 config, boolean c, boolean a, boolean d) {
        init(context, config, c, c, a, d);
    }

    public static synchronized void init(@NonNull Context context, @NonNull final InitConfig2 config, boolean c, boolean s, boolean a, final boolean d) {
        // Once a run has completed, later calls do nothing; every overload is synchronized, so two
        // threads cannot both pass this check.
        if (!initialized) {
            if (context == null) {
                throw new IllegalArgumentException(Base64Decryptor.decodeString(new byte[]{}, 226));
            } else if (config == null) {
                throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 84));
            } else {
                // Keeping the application context rather than an Activity stops the static state
                // from holding on to a short-lived component.
                final Context appContext = context instanceof Application ? context : context.getApplicationContext();
                // Returning here leaves initialized false, so a later call runs the whole check
                // again.
                if (ProcessMemoryUtil.isEnabled(appContext)) {
                    return;
                }

                SdkState.init(appContext, config);
                CollectorManager.init(appContext);
                CrashHandler crashHandler;
                if (c || s) {
                    crashHandler = CrashHandler.getInstance();
                    if (c) {
                        crashHandler.setCallback(new ContextTask(appContext));
                    }

                    ready = true;
                }

                profile = a;
                initialized = true;
                debug = d;
                // The database work and dispatch run off the caller's thread; appContext and d are
                // final so the task can capture them.
                BackgroundHandler.getThreadHandler().post(new Runnable() {
                    public void run() {
                        DatabaseHelper.getInstance().init(appContext);
                        EventDispatcher.dispatch(appContext);
                        if (d) {
                            ParamsFactory.create(appContext).start();
                        }

                    }
                });
            }
        }
    }

    public static void register(CrashFilter filter) {
        SdkState.getParamStore().addFilter(filter);
    }

    public static void addParams(Map<? extends String, ? extends String> params) {
        if (null != params && !params.isEmpty()) {
            SdkState.getParamStore().addParams(params);
        }
    }

    public static void dispatchEvent(final EventTask event) {
        BackgroundHandler.getThreadHandler().post(new Runnable() {
            public void run() {
                DeviceInfoReporter.sendReport(event);
            }
        });
    }
}
