/*
 * Carries event-log commands between processes by packing them into content URIs and unpacking
 * them again in getType. The static report and notify methods build a URI from the config's
 * authority, a fixed path and URL-encoded data, then call ContentResolver.getType only so that the
 * provider serving that authority runs its handler; the returned type is ignored. On the receiving
 * side, getType reads the third element of the path, maps it to one of five actions and forwards
 * the work to the session's TaskScheduler or to an EventSender. Config and scheduler come from the
 * EngineRegistry session keyed by mode and are fetched again lazily while they are null.
 */
package com.bytedance.sdk.component.ei.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;
import com.bytedance.sdk.component.eventlog.api.SessionHandle;
import com.bytedance.sdk.component.eventlog.api.TaskScheduler;
import com.bytedance.sdk.component.engine.session.EngineRegistry;
import com.bytedance.sdk.component.ei.cache.entry.JsonCacheEntry;
import com.bytedance.sdk.component.ei.storage.AuthorityHolder;
import com.bytedance.sdk.component.eventlog.impl.common.util.UrlCodec;
import com.bytedance.sdk.component.eventlog.impl.event.EventSender;
import com.bytedance.sdk.component.ei.logging.LogHelper;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import guard.runtime.strings.codec.secondary.AltStringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LogProvider {
    /**
     * Key passed to EngineRegistry.getOrCreateSession for both lazy getters, and compared in
     * getMode to pick which string to return.
     */
    private String mode;
    /**
     * Scheduler that receives flush and submit commands; it can still be null after construction,
     * so callers go through getSettings.
     */
    private TaskScheduler settings;
    private RequestConfig config;
    private Context context;

    /**
     * Fetches config and delegate eagerly from the session, but either may come back null, which
     * is why both getters check again on later calls.
     */
    public LogProvider(String mode) {
        this.mode = mode;
        SessionHandle session = EngineRegistry.getOrCreateSession(mode);
        this.config = session.getConfig();
        this.settings = session.getDelegate();
    }

    /**
     * Returns the cached scheduler and queries the session again only while it is null, so a
     * session without a delegate is asked again on every call.
     */
    private TaskScheduler getSettings() {
        if (settings == null) {
            SessionHandle session = EngineRegistry
                            .getOrCreateSession(mode);
            settings = session.getDelegate();
        }
        return settings;
    }

    private RequestConfig getConfig() {
        if (config == null) {
            SessionHandle session = EngineRegistry
                            .getOrCreateSession(this.mode);
            config = session.getConfig();
        }
        return config;
    }

    /**
     * Sends a fixed command with no payload through the resolver; a null config returns at once,
     * and any failure is swallowed, so the caller gets no signal either way.
     */
    public static void notifyChange(RequestConfig config) {
        if (config == null) {
            return;
        }

        try {
            ContentResolver resolver = getResolver(config);
            if (resolver != null) {
                Uri type = Uri.parse(buildBaseUri(config)
                        + StringDecoder.decryptString(
                                new byte[] {}, 202));
                // The result is discarded; the call exists only to make the target provider run
                // its getType handler on this URI.
                resolver.getType(type);
            }

        } catch (Throwable e) {
        }
    }

    /**
     * Dispatches a command encoded in the URI and returns null on every path. Path parsing is not
     * guarded: a null path or a split with fewer than three elements throws out of this method.
     */
    public String getType(Uri uri) {
        getConfig();
        TaskScheduler settings = getSettings();
        // With no scheduler, no action can run, so this logs and returns before the URI is even
        // parsed.
        if (settings == null) {
            LogHelper.logAlways(
                    AltStringDecoder.decryptString(
                            new byte[] {}, 75), getConfig());
            return null;
        }
        String path = uri.getPath();
        String cacheKey = path.split(StringDecoder.decryptString(
                new byte[] {-19}, 33))[2];
        // Resolve the third path segment to an action index
        int action;
        // The hash only narrows the key down to one candidate, and equals confirms it; a different
        // key with a colliding hash falls to -1 and is ignored.
        switch (cacheKey.hashCode()) {
            case -482705237:
                if (cacheKey.equals(StringDecoder.decryptString(
                        new byte[] {}, 154))) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -171493183:
                if (cacheKey.equals(AltStringDecoder.decryptString(
                        new byte[] {}, 131))) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            case 964299715:
                if (cacheKey.equals(StringDecoder.decryptString(
                        new byte[] {}, 105))) {
                    action = 1;
                    break;
                }
                action = -1;
                break;
            case 1025736635:
                if (cacheKey.equals(StringDecoder.decryptString(
                        new byte[] {}, 64))) {
                    action = 2;
                    break;
                }
                action = -1;
                break;
            case 1131732929:
                if (cacheKey.equals(AltStringDecoder.decryptString(
                        new byte[] {}, 18))) {
                    action = 3;
                    break;
                }
                action = -1;
                break;
            default:
                action = -1;
                break;
        }
        // Action map: 0 flushes the scheduler, 1 only forces the config to load, 2 submits one
        // parsed item, 3 sends a list through EventSender, 4 deletes by endpoint, and -1 does
        // nothing.
        switch (action) {
            case 0:
                getConfig();
                settings.flush();
                break;
            case 1:
                getConfig();//懒加载
                break;
            case 2:
                getConfig();
                // The parameter is URL-decoded and parsed by JsonCacheEntry; when parsing yields
                // null, nothing is submitted.
                RequestItem statusItem = JsonCacheEntry.parse(
                        UrlCodec.decode(uri.getQueryParameter(
                                AltStringDecoder.decryptString(
                                        new byte[] {}, 78))));
                if (statusItem != null) {
                    settings.submit(statusItem);
                }
                break;
            case 3:
                // Any failure while reading parameters or sending is caught here, which drops the
                // whole request without logging.
                try {
                    String endpoint = uri.getQueryParameter(
                            StringDecoder.decryptString(
                                    new byte[] {}, 245));
                    // Boolean.valueOf gives true only for the text "true" in any case; a missing
                    // parameter yields false.
                    Boolean batch = Boolean.valueOf(uri.getQueryParameter(
                            StringDecoder.decryptString(
                                    new byte[] {}, 235)));
                    String type = uri.getQueryParameter(
                            AltStringDecoder.decryptString(
                                    new byte[] {}, 92));
                    String payload = uri.getQueryParameter(
                                        StringDecoder.decryptString(
                                                new byte[] {}, 131));
                    JSONObject jsonObject = null;
                    // A missing or malformed payload leaves jsonObject null, and the send below
                    // still runs with that null.
                    try {
                        String data = UrlCodec.decode(payload);
                        jsonObject = new JSONObject(data);
                    } catch (Exception ignore) {
                    }
                    // The list arrives encoded twice, as reportBatch builds it: each item is
                    // encoded, the items are joined with a separator, and the joined text is
                    // encoded again. It is decoded once here, split, and each piece decoded again.
                    String urlEncodedList = UrlCodec.decode(type);
                    String[] items = urlEncodedList.split(
                            StringDecoder.decryptString(
                                    new byte[] {}, 216));
                    // split returns an empty array only when the text consists solely of
                    // separators, and nothing is sent in that case; empty items are left out of
                    // the list.
                    if (items.length > 0) {
                        ArrayList<String> list = new ArrayList<>();
                        for (String item : items) {
                            String decoded = UrlCodec.decode(item);
                            if (!TextUtils.isEmpty(decoded)) {
                                list.add(decoded);
                            }
                        }
                        EventSender.create(getConfig())
                                   .send(endpoint, list, batch, 
                                           null, jsonObject);
                    }
                } catch (Throwable e) {
                }
                break;
            case 4:
                // Unlike case 3, this branch has no try block, so a failure in delete propagates
                // to the caller of getType.
                String endpoint = uri.getQueryParameter(
                        AltStringDecoder.decryptString(
                                new byte[] {}, 251));
                EventSender.create(getConfig()).delete(endpoint);
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Builds the authority prefix shared by every sender: the config's authority, a fixed suffix,
     * then one of two segments, chosen by whether config.getChannel() equals a given constant.
     */
    private static String buildBaseUri(RequestConfig config) {
        StringBuilder sb = StringBuilderHelper.createBuilder(
                AuthorityHolder.getAuthority(config))
                .append(AltStringDecoder.decryptString(
                        new byte[] {}, 195))
                .append(StringDecoder.decryptString(new byte[] {}, 58)
                        .equals(config.getChannel()) ? 
                        StringDecoder.decryptString(new byte[] {}, 72)
                        : StringDecoder.decryptString(
                                new byte[] {}, 197));
        return StringBuilderHelper.finishBuilder(new byte[] {105}, 
                219, sb);
    }

    /**
     * Returns null when there is no context or when reading it throws. A null config also ends up
     * here, because the NullPointerException is caught, and callers then send nothing.
     */
    private static ContentResolver getResolver(RequestConfig config) {
        try {
            if (config.getContext() != null) {
                return config.getContext()
                            .getContentResolver();
            }
        } catch (Throwable e) {
        }
        return null;

    }

    /**
     * Serializes the item with toJson, URL-encodes it and appends it after a fixed segment. A null
     * item returns early; failures are logged with their text through LogHelper.logError.
     */
    public static void reportEvent(RequestItem item, RequestConfig config) {
        if (item == null) {
            return;
        }
        try {
            ContentResolver resolver = getResolver(config);
            if (resolver != null) {
                String encoded = UrlCodec.encode(item.toJson());
                Uri uri = Uri.parse(buildBaseUri(config)
                        + StringDecoder.decryptString(
                                new byte[] {}, 142)
                        + encoded);
                resolver.getType(uri);
            }
        } catch (Throwable ignore) {
            LogHelper.logError(new StringBuilder(
                        StringDecoder.decryptString(
                                new byte[] {}, 232))
                        .append(ignore.toString()).toString(), config);
        }
    }

    /**
     * Returns early for an empty method name or an empty or null list. A null params object throws
     * inside the try and is swallowed, so nothing is sent.
     */
    public static void reportBatch(String methodName, List<String> urls, 
            boolean transformData, RequestConfig config, JSONObject params) {
        if (TextUtils.isEmpty(methodName)
                || urls == null
                || urls.isEmpty()) {
            return;
        }
        try {
            StringBuilder urlBuilder = new StringBuilder();
            // Each URL is encoded and followed by a separator, including the last; for u1 and u2
            // this gives enc(u1) sep enc(u2) sep, and that whole string is encoded again on the
            // next line so it stays a single parameter value.
            for (String url : urls) {
                urlBuilder.append(UrlCodec.encode(url));
                urlBuilder.append(
                        AltStringDecoder.decryptString(
                                new byte[] {}, 90));
            }
            String encoded = UrlCodec.encode(urlBuilder.toString());
            String encodedParams = UrlCodec.encode(params.toString());
            String path = new StringBuilder(StringDecoder.decryptString(
                            new byte[] {}, 103))
                     .append(methodName)
                     .append(StringDecoder.decryptString(
                            new byte[] {}, 176))
                     .append(encoded)
                     .append(StringDecoder.decryptString(
                            new byte[] {}, 120))
                     .append(String.valueOf(transformData))
                     .append(AltStringDecoder.decryptString(
                            new byte[] {}, 248))
                     .append(encodedParams)
                     .toString();
            ContentResolver resolver = getResolver(config);
            if (resolver != null) {
                Uri uri = Uri.parse(buildBaseUri(config)
                        + AltStringDecoder.decryptString(
                                new byte[] {}, 50)
                        + path);
                resolver.getType(uri);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Appends the action text as given, without URL-encoding; an empty action returns early, and
     * errors are swallowed.
     */
    public static void reportAction(String action, RequestConfig config) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        try {
            ContentResolver resolver = getResolver(config);
            if (resolver != null) {
                Uri uri = Uri.parse(buildBaseUri(config)
                        + StringDecoder.decryptString(
                                new byte[] {}, 101)
                        + action);
                resolver.getType(uri);
            }
        } catch (Throwable e) {
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The CRUD methods carry no data and return 0 or null; getType is the only entry point that
     * acts.
     */
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    public int update(Uri uri, ContentValues values,
            String selection, String[] selectionArgs) {
        return 0;
    }

    public Cursor query(Uri uri, String[] projection,
            String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }
    /**
     * Returns one of two fixed strings, depending on whether mode equals a third fixed string.
     */
    public String getMode() {
        if (StringDecoder.decryptString(
                new byte[] {}, 243).equals(this.mode)) {
            return AltStringDecoder.decryptString(
                    new byte[] {}, 153);
        } else {
            return StringDecoder.decryptString(new byte[] {}, 137);
        }
    }
}
