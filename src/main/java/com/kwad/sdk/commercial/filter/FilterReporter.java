/*
 * Reports commercial status and detail events for an ad template through CommercialLogger, and
 * drops status events whose content contains a configured keyword. The keyword list comes from a
 * JSON string supplied by ConfigService, which is read again on every filter check and stored in
 * the static cachedConfig. The status methods build a CommercialStatus with a fixed status code
 * and route it to report. Only reportDetailedMetrics passes important=true, which picks a
 * different category and ratio 1.0 instead of 0.001. reportDetail skips the keyword filter and
 * logs a CommercialEventInfo directly. Each public method swallows any Throwable into
 * ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.filter;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.CommercialParams;
import com.kwad.sdk.commercial.info.CommercialEventInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelCreator;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.JsonUtils;

import java.util.List;

import app.crypto.Base64Decryptor;

/**
 * 上报过滤类
 */
public final class FilterReporter {

    /**
     * 上报配置类
     */
    @KsJson
    public static class FilterConfig extends JsonParseable {
        // 关键词列表
        public List<String> keywords;
    }

    // 配置
    private static FilterConfig cachedConfig;

    // 加载配置
    private static FilterConfig loadConfig() {
        // The config string is fetched on every call. When it is empty, the last cachedConfig is
        // returned unchanged (null if nothing was ever parsed), so a loaded config survives later
        // empty reads.
        String filterData = ServiceProvider.get(ConfigService.class).getReportFilterConfig();
        if (!TextUtils.isEmpty(filterData)) {
            // Whatever parseJson returns replaces the cache, including a result from a newer
            // non-empty string.
            cachedConfig = JsonUtils.parseJson(filterData, new JsonModelCreator() {
                @Override
                public JsonModel create() {
                    return new FilterConfig();
                }
            });
        }
        return cachedConfig;
    }

    /**
     * Non-important path, which uses ratio 0.001.
     */
    private static void report(AdTemplate adTemplate, CommercialStatus status) {
        report(adTemplate, false, status);
    }

    /**
     * 检查是否命中过滤表
     *
     * @param text 文本
     * @return 如果命中，返回true，否则返回false
     */
    private static boolean isBlocked(String text) {
        // Null or empty content is never blocked, so statuses without content always pass the
        // filter.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        FilterConfig config = loadConfig();
        if (config == null) {
            return false;
        }
        List<String> keywords = config.keywords;
        if (keywords == null) {
            return false;
        }
        // 遍历
        for (String keyword : keywords) {
            // Plain substring match: for example, keyword "ad" blocks the content "bad link".
            // Empty keywords are skipped because contains("") is true for any text and would block
            // everything.
            if (!TextUtils.isEmpty(keyword) && text.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Status 4 with page and refer only.
     */
    public static void reportEventFive(AdTemplate adTemplate, int page, String refer) {
        try {
            report(adTemplate, CommercialStatus.create().setStatus(4).setPage(page).setRefer(refer).bindTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Status 1 with the same fields as status 4.
     */
    public static void reportEventSix(AdTemplate adTemplate, int page, String refer) {
        try {
            report(adTemplate, CommercialStatus.create().setStatus(1).setPage(page).setRefer(refer).bindTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The filter runs before anything is built, so a blocked status is dropped without calling the
     * logger. important=true selects ratio 1.0, and false selects 0.001.
     */
    private static void report(AdTemplate adTemplate, boolean important, CommercialStatus status) {
        if (isBlocked(status.content)) {
            return;
        }
        CommercialLogger.report(CommercialEventBuilder.create()
                .setCategory(important ? Base64Decryptor.decodeString(new byte[]{}, 100) :
                        StringDecoder.decryptString(new byte[]{}, 204))
                .setRatio(important ? 1.0d : 0.001d)
                .setParams(CommercialParams.fromAdTemplate(adTemplate))
                .setTags(Base64Decryptor.decodeString(new byte[]{}, 221), StringDecoder.decryptString(new byte[]{}, 144))
                .setMessage(status));
    }

    /**
     * Not passed through isBlocked, and always logged with ratio 1.0 under its own category and
     * tags.
     */
    public static void reportDetail(AdTemplate adTemplate, String name, String value, String extra, String source) {
        try {
            CommercialLogger.report(CommercialEventBuilder.create()
                    .setCategory(Base64Decryptor.decodeString(new byte[]{}, 104))
                    .setRatio(1.0d)
                    .setParams(CommercialParams.fromAdTemplate(adTemplate))
                    .setTags(StringDecoder.decryptString(new byte[]{}, 40),
                            Base64Decryptor.decodeString(new byte[]{}, 178))
                    .setMessage(CommercialEventInfo.create().setName(name).setValue(value).setExtra(extra).setSource(source).bindTemplate(adTemplate)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Status 2 adds duration and tabSwitch, and takes the non-important 0.001 path.
     */
    public static void reportMetrics(AdTemplate adTemplate, int page, String refer, int duration, int tabSwitch) {
        try {
            report(adTemplate, CommercialStatus.create().setStatus(2)
                    .setPage(page)
                    .setRefer(refer)
                    .setTabSwitch(tabSwitch)
                    .setDuration(duration)
                    .bindTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Status 3 is the only status that sets url and detail. It is also the only caller that uses
     * important=true, so it gets ratio 1.0 unless its content matches a keyword.
     */
    public static void reportDetailedMetrics(AdTemplate adTemplate, int page, String refer, String url, int duration, String detail, int tabSwitch) {
        try {
            report(adTemplate, true, CommercialStatus.create().setStatus(3)
                    .setPage(page)
                    .setRefer(refer)
                    .setUrl(url)
                    .setDuration(duration)
                    .setDetail(detail)
                    .setTabSwitch(tabSwitch)
                    .bindTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
