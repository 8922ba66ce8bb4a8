/*
 * Helpers for reaching the Context hidden behind ResContext wrappers, for finding the
 * Application-level context, and for handing wrapping and destruction to Wrapper.
 * unwrapContextIfNeed peels wrapper layers, and getAppContext uses it before walking
 * getApplicationContext.
 */
package com.kwad.sdk.context;

import android.app.Application;
import android.content.Context;

import com.kwad.sdk.api.core.ResContext;
import com.kwad.sdk.api.loader.Wrapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ErrorReportService;
import com.kwad.sdk.service.api.SdkStatusService;
import com.strings.codec.runtime.StringDecoder;

import FormatPackage.ParamBuilder.StringBuilderHelper;

public final class ContextUtils {
    /**
     * 获取被委托的Context对象
     *
     * @param context ResContext对象
     * @return 被委托的Context对象
     */
    public static Context unwrapResContext(Context context) {
        // The cast throws ClassCastException for a non-ResContext, so callers check isResContext
        // first.
        return ((ResContext) context).getDelegatedContext();
    }

    /**
     * 判断Context是否是ResContext
     *
     * @param context 判断的Context
     * @return {@code true} 是，{@code false} 不是
     */
    public static boolean isResContext(Context context) {
        return context instanceof ResContext;
    }

    /**
     * 获取应用Context
     */
    public static Context getAppContext(Context context) {
        Context applicationContext = unwrapContextIfNeed(context).getApplicationContext();
        if (applicationContext instanceof Application) {
            return applicationContext;
        }
        // Up to ten more getApplicationContext calls, unwrapping any ResContext met on the way; if
        // none yields an Application, the last context reached is returned.
        for (int i = 0; i < 10; i++) {
            applicationContext = applicationContext.getApplicationContext();
            if (applicationContext instanceof Application) {
                return applicationContext;
            } else if (isResContext(applicationContext)) {
                applicationContext = unwrapResContext(applicationContext);
            }
        }
        return applicationContext;
    }

    public static void onDestroy(Context context) {
        Wrapper.onDestroy(context);
    }

    /**
     * 解包ResContext，最多解包10层；遇到多层嵌套时上报一次异常
     */
    public static Context unwrapContextIfNeed(Context context) {
        // A single wrapper layer is the common case and is peeled without any report.
        if (isResContext(context)) {
            context = unwrapResContext(context);
        }
        if (!isResContext(context)) {
            return context;
        }
        RuntimeException runtimeException = null;
        for (int i = 0; i < 10; i++) {
            if (runtimeException == null) {
                // The status flag is folded into the reported message.
                boolean flag = ServiceProvider.get(SdkStatusService.class).getStatusFlag();
                // Built and reported only once per call, even when several nested layers remain.
                // Example: with three layers A over B over C over the base context, A is peeled, B
                // is reported and peeled, C is peeled, and the base is returned.
                runtimeException = new RuntimeException(StringBuilderHelper.buildMessage(new byte[]{}, 8, new StringBuilder(StringDecoder.decryptString(new byte[]{}, 69)).append(context.getClass().getName()), flag));
                ServiceProvider.get(ErrorReportService.class).gatherException(runtimeException);
            }
            context = unwrapResContext(context);
            if (!isResContext(context)) {
                return context;
            }
        }
        // After eleven unwraps in total, whatever remains is returned, even if it is still a
        // ResContext.
        return context;
    }

    public static Context wrapContextIfNeed(Context context) {
        return Wrapper.wrapContextIfNeed(context);
    }
}
