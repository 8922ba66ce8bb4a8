/*
 * Decides whether a URL's host contains any entry from a fixed keyword list or any host string
 * returned by SdkConfigs.getConfiguredHosts.
 */
package com.kwad.sdk.core.config;

import android.text.TextUtils;

import java.net.URI;

public final class HostFilter {

    private static final String[] hostKeywords = {};

    public static boolean isFilteredUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            // A match in either list is enough; matching is a case-sensitive substring test, so
            // host "a.example.com" matches a configured "example.com".
            return matchesKeywords(host) || matchesConfiguredHosts(host);
        } catch (Exception e) {
            // Unparseable URLs count as not filtered, as do URLs without a host, since both
            // helpers return false for a null host.
            return false;
        }
    }

    private static boolean matchesKeywords(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String keyword : hostKeywords) {
            if (host.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesConfiguredHosts(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String configuredHost : SdkConfigs.getConfiguredHosts()) {
            if (host.contains(configuredHost)) {
                return true;
            }
        }
        return false;
    }
}
