/*
 * Rewrites a request URL so that a fixed set of its query parameters travels in a transformed,
 * Base64-encoded form. signUrl parses the query into an ordered map with parseQuery, moves five
 * named parameters out with extractParam and joins them unencoded with buildQuery. It passes those
 * bytes to TTEncryptUtils.a and Base64-encodes the result. Depending on the SignerConfig flags,
 * that string goes first in the new query, is handed back through the caller's extraParams list,
 * or both; the remaining parameters follow, and buildUri reassembles the URL. A failure at any
 * step returns the input URL unchanged.
 */
package com.bytedance.net.url.signing;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.embedapplog.util.TTEncryptUtils;
import com.bytedance.sdk.component.utils.n;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

public class UrlParamSigner {
    /**
     * Set to 'true' means temporarily disable the signing feature.
     */
    private static boolean disabled = false;

    /**
     * Read on every signUrl call; while it is null, signUrl returns the URL untouched and
     * extractParam is never reached.
     */
    private static SignerConfig config;

    public static String signUrl(String url, List<Pair<String, String>> extraParams) {
        // if no url do nothing
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // if no config do nothing
        if (config == null) {
            return url;
        }
        if (disabled) {
            return url;
        }
        final LinkedHashMap<String, List<String>> queries = new LinkedHashMap<>();
        try {
            Uri uri = Uri.parse(url);
            parseQuery(uri, queries);
            // first, extract necessary params from queries
            LinkedList<Pair<String, List<String>>> cachedParams = new LinkedList<>();
            // Each lookup shares its value list with the map, so a repeated parameter contributes
            // all of its values; names missing from the query are skipped.
            extractParam(queries, cachedParams, Base64Decryptor.decodeString(new byte[]{}, 105));
            extractParam(queries, cachedParams, Base64Decryptor.decodeString(new byte[]{}, 91));
            extractParam(queries, cachedParams, Base64Decryptor.decodeString(new byte[]{}, 13));
            extractParam(queries, cachedParams, Base64Decryptor.decodeString(new byte[]{}, 109));
            extractParam(queries, cachedParams, Base64Decryptor.decodeString(new byte[]{}, 21));

            // build query string from the extracted params
            String queriesStr = buildQuery(cachedParams, false,
                    Base64Decryptor.decodeString(new byte[]{}, 119));
            // None of the five names was present, so there is nothing to transform.
            if (TextUtils.isEmpty(queriesStr)) {
                return url;
            }
            // encrypt queries string
            final byte[] bytes = queriesStr.getBytes();
            byte[] encryptedBytes = TTEncryptUtils.a(bytes, bytes.length);
            if (encryptedBytes == null) {
                // do nothing, let url as has been
                return url;
            }
            final String encodedStr = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
            // When the transformed pair is added, it precedes every remaining parameter because it
            // is inserted first.
            LinkedList<Pair<String, List<String>>> allParams = new LinkedList<>();
            // 'encrypt' is ON
            if (config.isEncrypted()) {
                // add encrypted value
                List<String> values = new LinkedList<>();
                values.add(encodedStr);
                allParams.add(new Pair(Base64Decryptor.decodeString(new byte[]{}, 14), values));
            }
            // 'sync' is ON
            if (config.isSync() && extraParams != null) {
                // This changes the caller's list; an immutable list throws here, the Throwable
                // handler catches it, and the original URL comes back. Unlike allParams, the value
                // here is a single URL-encoded String rather than a list.
                extraParams.add(new Pair(StringDecoder.decrypt(new byte[]{}, 7),
                        encodeValue(encodedStr, Base64Decryptor.decodeString(new byte[]{}, 242))));
            }
            // append the remaining query params
            if (!queries.isEmpty()) {
                for (Map.Entry<String, List<String>> entry : queries.entrySet()) {
                    if (entry == null) {
                        continue;
                    }
                    allParams.add(new Pair(entry.getKey(), entry.getValue()));
                }
            }
            // rebuild query with encoded content
            final String query = buildQuery(allParams, true,
                    StringDecoder.decrypt(new byte[]{}, 108));
            return buildUri(uri.getScheme(), uri.getHost(), uri.getPort(), uri.getPath(), query, uri.getFragment()).toString();
        } catch (Throwable e) {
            n.vf(e);
            return url;
        }
    }

    // if found then put into cachedParams，otherwise does NOT operate

    private static boolean extractParam(Map<String, List<String>> parameters, List<Pair<String, List<String>>> cachedParams, String name) throws UnsupportedEncodingException {
        // Returns true only when the name is present; the value list is taken by reference, not
        // copied.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (cachedParams == null) {
            return false;
        }
        if (parameters.containsKey(name)) {
            cachedParams.add(new Pair<>(name, parameters.get(name)));
            // In debug mode the parameter also stays in the query, so it is sent both in plain
            // form and inside the transformed value.
            if (!config.isDebug()) {
                parameters.remove(name);
            }
            return true;
        }
        return false;
    }

    /**
     * Parse query strings
     * @param uri the url which contains the query strings
     * @param parameters parsed query strings go there
     */
    public static void parseQuery(Uri uri, Map<String, List<String>> parameters) throws IOException {
        // A null URI is reported as an IOException, which signUrl catches like any other failure.
        if (uri == null) {
            throw new IOException(Base64Decryptor.decodeString(new byte[]{}, 196));
        }
        if (parameters == null) {
            return;
        }
        try {
            final String query = uri.getQuery();
            if (query != null) {
                final String[] segments = query.split(Base64Decryptor.decodeString(new byte[]{}, 33));
                for (String segment : segments) {
                    final int index = segment.indexOf(Base64Decryptor.decodeString(new byte[]{}, 94));
                    if (index >= 0) {
                        final String key = URLDecoder.decode(segment.substring(0, index), StringDecoder.decrypt(new byte[]{}, 202));
                        // A key seen again appends to its existing list, so repeated keys keep all
                        // their values in the order met, under the key's first position.
                        List<String> values = parameters.get(key);
                        if (values == null) {
                            values = new LinkedList<>();
                        }
                        final String value = URLDecoder.decode(segment.substring(index + 1), Base64Decryptor.decodeString(new byte[]{}, 167));
                        values.add(value);
                        parameters.put(key, values);
                    } else {
                        final String key = URLDecoder.decode(segment, StringDecoder.decrypt(new byte[]{}, 64));
                        List<String> values = parameters.get(key);
                        if (values == null) {
                            values = new LinkedList<>();
                        }
                        // A segment with no separator counts as a key with an empty value rather
                        // than being dropped.
                        values.add("");
                        parameters.put(key, values);
                    }
                }
            }
        } catch (Throwable e) {
            n.vf(e);
            throw new IOException(Base64Decryptor.decodeString(new byte[]{}, 39));
        }
    }

    private static Uri buildUri(String scheme, String host, int port, String path, String query,
                                String fragment) {
        final StringBuilder uri = new StringBuilder();
        // Scheme and port are written only when there is a host; getPort yields -1 when the URL
        // names no port, which the port > 0 test skips.
        if (host != null) {
            if (scheme != null) {
                uri.append(scheme);
                uri.append(StringDecoder.decrypt(new byte[]{}, 198));
            }
            uri.append(host);
            if (port > 0) {
                uri.append(':');
                uri.append(port);
            }
        }
        // A '/' is inserted when the path is null or lacks the checked prefix, so the path stays
        // separated from the authority.
        if (path == null || !path.startsWith(StringDecoder.decrypt(new byte[]{}, 251))) {
            uri.append('/');
        }
        if (path != null) {
            uri.append(path);
        }
        if (query != null) {
            uri.append('?');
            uri.append(query);
        }
        if (fragment != null) {
            uri.append('#');
            uri.append(fragment);
        }
        return Uri.parse(uri.toString());
    }


    /**
     * Build query string that can be append to url
     * @param parameters parameters that will be build into query
     * @param encode whether should 'encode' the key&value
     * @param encoding encoding that should be used when encode
     * @return the built query string
     */
    private static String buildQuery(List<Pair<String, List<String>>> parameters, boolean encode,
                                     String encoding) {
        StringBuilder queries = new StringBuilder();
        for (Pair<String, List<String>> pair : parameters) {
            String key = pair.first;
            if (encode) {
                key = encodeValue(key, encoding);
            }
            List<String> values = pair.second;
            // A key whose value list is null or empty produces nothing at all, not even the bare
            // key.
            if (values == null || values.size() <= 0) {
                continue;
            }
            for (String value : values) {
                // Without encoding, keys and values, null values included, go to the helper as
                // they are.
                if (encode) {
                    if (value != null) {
                        value = encodeValue(value, encoding);
                    } else {
                        value = "";
                    }
                }
                // The separator goes before every entry except the first one written.
                if (queries.length() > 0) {
                    queries.append(StringDecoder.decrypt(new byte[]{}, 93));
                }
                queries.append(key);
                StringBuilderHelper.appendDecoded(new byte[]{}, 29, queries, value);
            }
        }
        return queries.toString();
    }

    /**
     * A null charset falls back to a fixed default; an unsupported charset is rethrown as
     * IllegalArgumentException, which signUrl's handler also catches.
     */
    private static String encodeValue(String value, String charset) {
        try {
            return URLEncoder.encode(
                    value, charset == null ? StringDecoder.decrypt(new byte[]{}, 90) : charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * isDebug keeps extracted parameters in the query, isEncrypted puts the transformed value into
     * the URL, and isSync hands it to the caller's extraParams; the last two are independent and
     * may both be on.
     */
    public interface SignerConfig {
        boolean isDebug();

        boolean isEncrypted();

        boolean isSync();
    }
}
