/*
 * Classifies URLs as trusted or not using rule lists keyed by root domain and parsed from JSON.
 * match rejects URLs without an authority, trusts hosts in the caller's set and their subdomains,
 * then consults an LRU cache keyed by scheme, authority and path before calling resolve. resolve
 * takes the root domain's rules, applies each rule whose regex finds a hit, keeps the
 * highest-ranked policy and merges the allow and deny hosts. Rules arrive through the constructor
 * or update; until loadRules has run once, resolve throws CacheException.
 */
package com.bytedance.sdk.component.dispatch;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.component.sdk.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlMatcher {

    private final String name;
    /**
     * Keyed by root domain; each list keeps the rules in config order, and ConcurrentHashMap lets
     * match read while update rebuilds.
     */
    private final Map<String, List<UrlRule>> rules = new ConcurrentHashMap<>();
    private final Interceptors.Dispatcher dispatcher;
    private final LruCache<String, MatchResult2> matchCache;
    /**
     * Becomes true after the first loadRules, even one that hit a parse error, and gates getRules.
     */
    private volatile boolean loaded = false;


    @WorkerThread
    public UrlMatcher(String name,
                      int cacheCapacity,
                      Interceptors.Dispatcher dispatcher,
                      Executor executor,
                      JSONObject config) {
        this.name = name;

        // A capacity of zero or less falls back to 16 entries.
        if (cacheCapacity <= 0) {
            matchCache = new LruCache<>(16);
        } else {
            matchCache = new LruCache<>(cacheCapacity);
        }
        this.dispatcher = dispatcher;

        // With null config no rules are loaded, so an uncached URL that reaches resolve throws
        // CacheException until update is called.
        if (config == null) {
            prefixKey(name);
            new Object() {
            };
        } else {
            update(config);
        }
    }

    /**
     * Once loaded, a root domain with no entry yields null rather than an exception.
     */
    private List<UrlRule> getRules(String key) throws CacheException {
        if (!loaded) {
            throw new CacheException(StringDecoder.decryptString(new byte[]{}, 70));
        } else {
            return rules.get(key);
        }
    }

    private static String prefixKey(String name) {
        return StringDecoder.decryptString(new byte[]{}, 53).concat(String.valueOf(name));
    }

    /**
     * split takes a regex and drops trailing empty pieces: fewer than two pieces gives null,
     * exactly two returns the input unchanged, and more keeps the last two rejoined with a fixed
     * joiner.
     */
    private static String getRootDomain(String domain) {
        if (domain == null) {
            return null;
        }
        String[] items = domain.split(Base64Decryptor.decodeString(new byte[]{}, 163));
        if (items.length < 2) {
            return null;
        } else if (items.length == 2) {
            return domain;
        } else {
            return items[items.length - 2] + Base64Decryptor.decodeString(new byte[]{}, 190) + items[items.length - 1];
        }
    }

    public void update(JSONObject config) {
        // matchCache is not cleared here, so results resolved under the old rules stay until
        // evicted.
        loadRules(config);
        prefixKey(this.name);
    }

    public MatchResult2 match(String url, Set<String> trustDomains) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String path = uri.getPath();
        // The key drops query and fragment, so URLs that differ only there share one cache entry
        // and one resolve.
        String key = new Uri.Builder().scheme(scheme).authority(authority).path(path).toString();
        MatchResult2 result = new MatchResult2();
        // An empty authority, such as a relative path, is untrusted and never cached.
        if (authority == null || authority.isEmpty()) {
            result.policy = MatchPolicy.UNTRUSTED;
            return result;
        }
        // A host matches exactly, or as a suffix after a fixed prefix; trusted results are fresh
        // objects and are not cached.
        for (String host : trustDomains) {
            if (authority.equals(host)
                    || authority.endsWith(Base64Decryptor.decodeString(new byte[]{}, 43).concat(String.valueOf(host)))) {
                result.policy = MatchPolicy.TRUSTED;
                return result;
            }
        }
        // A hit returns the shared cached instance, so a caller that edits its sets changes later
        // hits.
        result = matchCache.get(key);
        if (result != null) {
            return result;
        }
        // resolve receives the normalised key, so rule regexes never see the query string.
        return resolve(key);
    }


    // 规则
    public final static class UrlRule {
        public Pattern pattern;
        public MatchPolicy policy;
        public List<String> allowHosts;
        public List<String> denyHosts;

        private UrlRule() {
        }
    }

    // 用于存储匹配结果
    public final static class MatchResult2 {
        /**
         * Starts as UNTRUSTED; resolve only moves it to a policy that compares equal or higher.
         */
        public MatchPolicy policy = MatchPolicy.UNTRUSTED;
        public Set<String> allowed = new HashSet<>();
        public Set<String> denied = new HashSet<>();
    }

    public static class CacheException extends IllegalStateException {

        public CacheException(String message) {
            super(message);
        }

    }

    @WorkerThread
    private static UrlRule parseRule(JSONObject rule) throws JSONException {
        UrlRule urlRule = new UrlRule();
        // pattern and policy are required, and getString throws JSONException if either is
        // missing; a bad regex throws PatternSyntaxException instead, which the catch in loadRules
        // does not handle.
        urlRule.pattern = Pattern.compile(rule.getString(StringDecoder.decryptString(new byte[]{}, 177)));
        urlRule.policy = MatchPolicy.fromString(rule.getString(StringDecoder.decryptString(new byte[]{}, 166)));
        urlRule.allowHosts = new ArrayList<>();
        JSONArray allowHosts = rule.optJSONArray(StringDecoder.decryptString(new byte[]{}, 34));
        if (allowHosts != null) {
            for (int i = 0; i < allowHosts.length(); i++) {
                String host = allowHosts.getString(i);
                urlRule.allowHosts.add(host);
            }
        }
        urlRule.denyHosts = new ArrayList<>();
        JSONArray denyHosts = rule.optJSONArray(StringDecoder.decryptString(new byte[]{}, 41));
        if (denyHosts != null) {
            for (int i = 0; i < denyHosts.length(); i++) {
                String host = denyHosts.getString(i);
                urlRule.denyHosts.add(host);
            }
        }
        return urlRule;
    }

    @WorkerThread
    private void loadRules(JSONObject match) {
        // Rules are cleared first, so concurrent match calls can see an empty or partial map
        // during a reload.
        rules.clear();
        try {
            JSONObject matchObject = match.getJSONObject(Base64Decryptor.decodeString(new byte[]{}, 49));
            for (Iterator<String> it = matchObject.keys(); it.hasNext(); ) {
                String key = it.next();
                JSONArray config = matchObject.getJSONArray(key);
                List<UrlRule> ruleList = new LinkedList<>();
                // The list is stored before it is filled, so after a JSONException the failing
                // domain keeps the rules parsed before the error, and earlier domains stay
                // complete.
                rules.put(key, ruleList);
                for (int i = 0; i < config.length(); i++) {
                    JSONObject item = config.getJSONObject(i);
                    ruleList.add(parseRule(item));
                }
            }
        } catch (JSONException err) {
            StringBuilder sb = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 186)).append(match.toString());
            Logger2.error(sb.toString(), err);
        }
        // Set even after a parse error, so lookups continue against whatever was loaded.
        loaded = true;
    }

    private MatchResult2 resolve(String url) throws CacheException {
        MatchResult2 result = new MatchResult2();
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        // getRootDomain returns null for a single-piece host, which makes the URL untrusted here.
        String rootDomain = getRootDomain(authority);
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(authority) || rootDomain == null) {
            result.policy = MatchPolicy.UNTRUSTED;
            return result;
        }
        List<UrlRule> domainRules = getRules(rootDomain);
        // A domain without rules returns the default untrusted result, which is not cached.
        if (domainRules == null) {
            return result;
        }
        for (UrlRule rule : domainRules) {
            if (rule.pattern.matcher(url).find()) {
                // Ranking follows MatchPolicy's compareTo; with >=, an equal-ranked later rule
                // also sets the policy, and the host lists of every matching rule are merged.
                if (rule.policy.compareTo(result.policy) >= 0) {
                    result.policy = rule.policy;
                }
                result.allowed.addAll(rule.allowHosts);
                result.denied.addAll(rule.denyHosts);
            }
        }
        // Only results that reached the rule loop are cached, under the normalised key.
        matchCache.put(url, result);
        return result;
    }

}
