/*
 * Uses the same URI command protocol as the resolver-based variant, but senders call getType
 * directly on a ProviderHandle taken from the config's engine and cached in a static field shared
 * by all instances. The base URI is the config's authority plus a fixed suffix, with no channel
 * choice. The instance getType parses the third path element into one of five actions, applied to
 * the session's TaskScheduler or to an EventSender, with config and scheduler fetched lazily from
 * EngineRegistry by processName. The sending methods return early on null config or empty input
 * and swallow failures, except reportEvent, which logs them.
 */
package com.bytedance.sdk.component.ei.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;
import com.bytedance.sdk.component.eventlog.api.SessionHandle;
import com.bytedance.sdk.component.eventlog.api.TaskScheduler;
import com.bytedance.sdk.component.engine.session.EngineRegistry;
import com.bytedance.sdk.component.eventlog.impl.ProviderHandle;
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

public class MessageProvider {
    private String processName;
    private TaskScheduler settings;
    /**
     * Shared by every instance and every config. The first non-null handle obtained in getProvider
     * is kept for the life of the process, so later configs reuse it.
     */
    public static ProviderHandle delegate;
    private RequestConfig config;

    /**
     * Builds only the config's authority plus a fixed suffix; unlike the other provider, no
     * channel check changes the path.
     */
    private static String buildBaseUri(RequestConfig config) {
        StringBuilder sb = StringBuilderHelper.createBuilder(
                AuthorityHolder.getAuthority(config));
        return StringBuilderHelper.finishBuilder(new byte[] {}, 167, sb);
    }
    /**
     * Asks the session again while the scheduler is null, so a missing delegate is fetched again
     * on each call.
     */
    private TaskScheduler getSettings() {
        if (settings == null) {
            SessionHandle session =
                    EngineRegistry.getOrCreateSession(processName);
            settings = session.getDelegate();
        }
        return settings;
    }
    private RequestConfig getConfig() {
        if (config == null) {
            SessionHandle session =
                    EngineRegistry.getOrCreateSession(processName);
            config = session.getConfig();
        }
        return config;
    }
    /**
     * Returns null on every path. A missing scheduler returns quietly without logging, and a null
     * path or a split with fewer than three elements throws.
     */
    public String getType(Uri uri) {
        getConfig();
        TaskScheduler settings = getSettings();
        if (settings == null) {
            return null;
        }
        String path = uri.getPath();
        String cacheKey = path.split(StringDecoder.decryptString(
                new byte[] {69}, 237))[2];
        // Resolve the third path segment to an action index
        int action = -1;
        // action starts at -1 and changes only when both the hash and the equals check match, so
        // unknown keys fall through to the empty default.
        switch (cacheKey.hashCode()) {
            case -482705237:
                if (cacheKey.equals(StringDecoder.decryptString(
                        new byte[] {}, 223))) {
                    action = 4;
                }
                break;
            case -171493183:
                if (cacheKey.equals(StringDecoder.decryptString(
                        new byte[] {}, 197))) {
                    action = 0;
                }
                break;
            case 964299715:
                if (cacheKey.equals(StringDecoder.decryptString(
                        new byte[] {}, 160))) {
                    action = 1;
                }
                break;
            case 1025736635:
                if (cacheKey.equals(AltStringDecoder.decryptString(
                        new byte[] {}, 15))) {
                    action = 2;
                }
                break;
            case 1131732929:
                if (cacheKey.equals(AltStringDecoder.decryptString(
                        new byte[] {}, 240))) {
                    action = 3;
                }
                break;
            default:
                break;
        }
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
                String encodedStatus = uri.getQueryParameter(
                                        AltStringDecoder.decryptString(
                                                new byte[] {}, 116));
                // An empty or missing status is skipped before decoding; a non-empty one that
                // parses to null is also ignored.
                if (!TextUtils.isEmpty(encodedStatus)) {
                    RequestItem item = JsonCacheEntry.parse(
                            UrlCodec.decode(encodedStatus));
                    if (item != null) {
                        settings.submit(item);
                    }
                }
                break;
            case 3:
                // This batch form carries no payload parameter, so the send always gets a new
                // empty JSONObject.
                getConfig();
                try {
                    String endpoint = uri.getQueryParameter(
                            StringDecoder.decryptString(
                                    new byte[] {}, 146));
                    Boolean batch = Boolean.valueOf(uri.getQueryParameter(
                            StringDecoder.decryptString(
                                    new byte[] {}, 80)));
                    String encoded = uri.getQueryParameter(
                                            AltStringDecoder.decryptString(
                                                    new byte[] {}, 30));
                    // The list is decoded once, split, and each piece decoded again, reversing the
                    // two encoding passes in reportBatch.
                    String urlEncodedList = UrlCodec.decode(encoded);
                    String[] items = urlEncodedList.split(
                            AltStringDecoder.decryptString(new byte[] {}, 87));
                    // An array from text made only of separators is empty and sends nothing; empty
                    // items are also skipped.
                    if (items.length > 0) {
                        ArrayList<String> list = new ArrayList<>();
                        for (String item : items) {
                            String decoded = UrlCodec.decode(item);
                            if (!TextUtils.isEmpty(decoded)) {
                                list.add(decoded);
                            }
                        }
                        EventSender.create(getConfig()).send(
                                endpoint, list, batch, null, new JSONObject());
                    }
                } catch (Throwable e) {
                }
                break;
            // This branch is outside any try block, so exceptions from delete reach the caller.
            case 4:
                String endpoint = uri.getQueryParameter(
                        StringDecoder.decryptString(
                                new byte[] {}, 192));
                EventSender.create(getConfig()).delete(endpoint);
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Sends a fixed command with no data through the handle; a null config or a missing handle
     * sends nothing.
     */
    public static void reportInit(RequestConfig config) {
        if (config == null) {
            return;
        }
        try {
            ProviderHandle handle = getProvider(config);
            if (handle != null) {
                Uri type = Uri.parse(buildBaseUri(config)
                        + AltStringDecoder.decryptString(new byte[] {}, 245));
                handle.getType(type);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Fills the static delegate on first success. A failure, such as a null config or engine, is
     * caught and returns whatever delegate is already cached, possibly null. It catches Exception,
     * not Throwable.
     */
    public static ProviderHandle getProvider(RequestConfig config) {
        try {
            if (delegate == null) {
                delegate = config.getEngine().getProviderHandle();
            }
        } catch (Exception e) {
        }
        return delegate;
    }

    /**
     * Sends the item's JSON, URL-encoded, after a fixed segment. A null item or config returns
     * early, and errors are logged with their text.
     */
    public static void reportEvent(RequestItem item, RequestConfig config) {
        if (item == null || config == null) {
            return;
        }
        try {
            ProviderHandle handle = getProvider(config);
            if (handle != null) {
                String json = item.toJson();
                String encoded = UrlCodec.encode(json);
                Uri uri = Uri.parse(buildBaseUri(config)
                        + AltStringDecoder.decryptString(new byte[] {}, 58)
                        + encoded);
                handle.getType(uri);
            }
        } catch (Throwable ignore) {
            LogHelper.logError(new StringBuilder(
                    StringDecoder.decryptString(
                            new byte[] {}, 164))
                    .append(ignore.toString()).toString(), config);
        }
    }
    /**
     * Only the list and config are checked, so a null methodName is appended as the text "null" by
     * StringBuilder. Unlike the resolver-based variant, no params segment is added.
     */
    public static void reportBatch(String methodName, 
            List<String> urls, 
            boolean transformData, 
            RequestConfig config) {
        if (urls == null || urls.isEmpty() || config == null) {
            return;

        }
        try {
            StringBuilder urlBuilder = new StringBuilder();
            // Each URL is encoded and followed by a separator, including the last, and the joined
            // text is encoded again so the receiver can decode, split, and decode each item.
            for (String url : urls) {
                urlBuilder.append(UrlCodec.encode(url));
                urlBuilder.append(
                        AltStringDecoder.decryptString(
                                new byte[] {}, 252));
            }
            String encoded = UrlCodec.encode(urlBuilder.toString());
            String path = new StringBuilder(
                    StringDecoder.decryptString(
                            new byte[] {}, 60))
                     .append(methodName)
                     .append(AltStringDecoder.decryptString(
                             new byte[] {}, 38))
                     .append(encoded)
                     .append(AltStringDecoder.decryptString(
                             new byte[] {}, 60))
                     .append(String.valueOf(transformData))
                     .toString();
            ProviderHandle handle = getProvider(config);
            if (handle != null) {
                Uri uri = Uri.parse(buildBaseUri(config)
                        + StringDecoder.decryptString(
                                new byte[] {}, 197)
                        + path);
                handle.getType(uri);
            }
        } catch (Throwable e) {
        }
    }
    /**
     * Appends the action without encoding it, and only when the action is non-empty and config is
     * non-null; failures are swallowed.
     */
    public static void reportAction(String action, RequestConfig config) {
        if (!TextUtils.isEmpty(action) && config != null) {
            try {
                ProviderHandle handle = getProvider(config);
                if (handle != null) {
                    Uri uri = Uri.parse(buildBaseUri(config)
                            + StringDecoder.decryptString(
                                    new byte[] {}, 102)
                            + action);
                    handle.getType(uri);
                }
            } catch (Throwable e) {
            }
        }
    }
    /**
     * The CRUD methods carry no data and return 0 or null; only getType dispatches commands.
     */
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    public int update(
            Uri uri, ContentValues values,
            String selection, String[] selectionArgs) {
        return 0;
    }

    public Cursor query(
            Uri uri, String[] projection, String selection, 
            String[] selectionArgs, String sortOrder) {
        return null;
    }
}
