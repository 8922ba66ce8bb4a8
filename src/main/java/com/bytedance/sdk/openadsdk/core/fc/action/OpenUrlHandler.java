/*
 * Opens an ad's deep link by building an intent from the model's link URL and starting it, with
 * scheme, capability, open and failure events reported around the launch. openDeepLink returns
 * true only when the launch and the reports after it finish without throwing. After an empty URL
 * or a failure, a prompt check driven by the inherited state, hasPrompted and clickFinished fields
 * may report that the URL cannot be handled, and false is returned.
 */
package com.bytedance.sdk.openadsdk.core.fc.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.report2.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;

import java.util.HashMap;

import app.crypto.bytes.text.decoding.BytesDecoder;

/**
 * 调起落地页，处理打开相应Scheme或者打开界面
 */
public class OpenUrlHandler extends AppDownloadController {

    public OpenUrlHandler(Context context, AdModel adModel, String adTag, boolean isWebAd) {
        super(context, adModel, adTag, isWebAd);
    }

    @Override
    public boolean openDeepLink() {
        // When getDeepLink() is null, neither the launch nor the prompt check runs, and false is
        // returned.
        if(adModel.getDeepLink() != null) {
            String url = adModel.getDeepLink().getUrlWithParams();
            if (!TextUtils.isEmpty(url)) { // 判断有效性
                AdExtraInfo.setSdkKey((String) null);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(BytesDecoder.decodeString(new byte[]{}, 74));
                intent.setData(uri);

                AdUtils.applyFlags(intent);
                // 打点Scheme，web路径
                if (isWebAd) {
                    AdReporter.reportStringValue(adModel, adTag, StringDecoder.decryptString(new byte[]{}, 23), getScheme(url));
                }

                try {
                    Context context = getContext();
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK, or Android throws at launch.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                    // 无法处理时上报
                    if (!canHandleUrl(adTag, StringDecoder.decryptString(new byte[]{}, 34), adModel)) {
                        HashMap<String,Object> extra = new HashMap<>();
                        extra.put(StringDecoder.decryptString(new byte[]{}, 50), BytesDecoder.decodeString(new byte[]{}, 251));
                        AdReporter.reportMapEvent(adModel, adTag, StringDecoder.decryptString(new byte[]{}, 39), extra);
                    }

                    // A failed canHandleUrl check above only adds a report; the landing step and
                    // the launch still run.
                    AdUtils.openLandingIfNeeded(isWebAd, adModel, adTag);
                    ActivityUtils.startActivity(context, intent,
                            TextUtils.equals(BytesDecoder.decodeString(new byte[]{}, 135), StringDecoder.decryptString(new byte[]{}, 29)));
                    AdEventReporter2.getInstance().reportAdAsync(adModel, adTag, isWebAd);

                    // Deeplink打开埋点
                    if (isWebAd) {
                        AdReporter.reportSimpleEvent(adModel, adTag, BytesDecoder.decodeString(new byte[]{}, 126));
                        AdReporter.reportError(adModel, adTag, StringDecoder.decryptString(new byte[]{}, 82), (Throwable) null);
                    } else {
                        AdReporter.reportError(adModel, adTag, BytesDecoder.decodeString(new byte[]{}, 24), (Throwable) null);
                    }

                    // Reached only after the start call and every follow-up report finish without
                    // throwing.
                    return true;
                } catch (Throwable e) {
                    // Deep link 打开失败
                    AdReporter.reportSimpleEvent(adModel, adTag, StringDecoder.decryptString(new byte[]{}, 145));
                    // Any Throwable from the reports or from startActivity ends up here. Execution
                    // then falls through to the prompt check and ends with false.
                    if (isWebAd) {
                        AdReporter.reportSimpleEvent(adModel, adTag, BytesDecoder.decodeString(new byte[]{}, 182));
                        reportError(adModel, adTag, BytesDecoder.decodeString(new byte[]{}, 115), e);
                    } else {
                        reportError(adModel, adTag, BytesDecoder.decodeString(new byte[]{}, 113), e);
                    }
                }
            }

            // 状态不为4和3，且未提示过或点击已结束时，标记已提示并在无法处理时上报
            if (state.get() != 4
                    && state.get() != 3
                    && (!hasPrompted || clickFinished.get())) {
                // Setting hasPrompted makes later calls skip this block unless clickFinished is
                // true, and states 3 and 4 skip it regardless. For example, a first call in state
                // 0 enters the block, but a second call with clickFinished false does not.
                hasPrompted = true;
                if (!canHandleUrl(adTag, BytesDecoder.decodeString(new byte[]{}, 5), adModel)) {
                    AdReporter.reportMapEvent(adModel, adTag, BytesDecoder.decodeString(new byte[]{}, 95), null);
                }
            }
        }

        // Reached when the deep link is missing, its URL is empty, or the launch threw.
        return false;
    }
}
