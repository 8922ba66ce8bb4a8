/*
 * Keeps an on-disk cache of resource packages and serves their files to WebView requests.
 * refreshEntries first deletes package directories whose id is not in the given list, then
 * downloads each package archive to a file named by the hash of its URL. A background task unzips
 * that archive into a subdirectory named by the package key, and a listener is told of each
 * addition and removal. getEntriesForUrl picks the packages whose name occurs in a request path,
 * and interceptRequest maps the rest of that path to a file inside a package directory, counting
 * hits and misses per path. Serving a package refreshes its modification time, and clearExpired
 * deletes top-level entries left unmodified for seven days; pendingKeys is shared by the caller's
 * thread and the download callbacks.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.fileCache.BaseRequest;
import com.bytedance.sdk.component.fileCache.FileDownloader;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.HashUtil;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.ZipUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdResourceManager;
import com.bytedance.sdk.openadsdk.core.manager.ConfigManager;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.Base64Decryptor;

public class WebResourceCache {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile WebResourceCache instance;
    /**
     * Resolved lazily by getCacheDir; if resolution throws it keeps its old value, null on first
     * use, and the next call tries again.
     */
    private String cacheDir;

    // URLs whose download is currently in progress
    private final Set<String> pendingKeys = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Hit and miss counters for one request path; atomic so concurrent interceptions can update
     * them without a lock.
     */
    public static class ResourceStats {

        private final String path;

        private final AtomicInteger hits = new AtomicInteger(0);

        private final AtomicInteger misses = new AtomicInteger(0);

        public ResourceStats(String path) {
            this.path = path;
        }

        public int getMisses() {
            return this.misses.get();
        }

        public String getPath2() {
            return this.path;
        }

        public int getHits() {
            return this.hits.get();
        }

        public void recordMiss() {
            this.misses.incrementAndGet();
        }

        public void recordHit() {
            this.hits.incrementAndGet();
        }
    }

    public static WebResourceCache getInstance() {
        if (instance == null) {
            synchronized (WebResourceCache.class) {
                if (instance == null) {
                    instance = new WebResourceCache();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the cache root once, as a fixed subdirectory of the plugin directory, and caches its
     * absolute path; failures are only logged.
     */
    private String getCacheDir() {
        if (TextUtils.isEmpty(this.cacheDir)) {
            try {
                File dir = new File(PluginDirs.getPluginDir(SdkContext.getContext()), StringDecoder.decryptString(new byte[]{}, 32));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                this.cacheDir = dir.getAbsolutePath();
            } catch (Throwable e) {
                Logger2.warn(Base64Decryptor.decodeString(new byte[]{}, 0), Base64Decryptor.decodeString(new byte[]{}, 189) + e);
            }
        }
        return this.cacheDir;
    }

    /**
     * Creates the named subdirectory under the cache root when absent, so lookups in
     * interceptRequest also create empty package directories.
     */
    private String ensureSubDir(String name) {
        File dir = new File(this.getCacheDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Bumps the modification time so clearExpired measures age from the last use; if
     * setLastModified fails, a rename onto itself is tried and a debug message is logged when the
     * time is still old. All errors are ignored.
     */
    private void touchFile(File file) {
        try {
            if (file.exists()) {
                long now = System.currentTimeMillis();
                if (!file.setLastModified(now)) {
                    file.renameTo(file);
                    if (file.lastModified() < now) {
                        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 29), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 143)).append(new Date(file.lastModified())).append(Base64Decryptor.decodeString(new byte[]{}, 5)).append(file.getAbsolutePath()).toString());
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Order matters: obsolete directories go first, so only ids in the list remain before each
     * entry is checked and downloaded.
     */
    public void refreshEntries(final List<AdResourceManager.ResourcePackage> entries, final AdResourceManager.ResourceListener listener) {
        this.removeObsoleteDirs(entries, listener);

        for (final AdResourceManager.ResourcePackage entry : entries) {
            this.downloadEntry(entry, listener);
        }
    }

    /**
     * Skips a URL that is already downloading. If a directory for the same id holds the hash of
     * the bundle name, the copy is current and nothing happens; a directory with the same id and
     * another hash is deleted and reported before the new download starts.
     */
    private void downloadEntry(final AdResourceManager.ResourcePackage entry, final AdResourceManager.ResourceListener listener) {
        final AdResourceManager.ResourceBundle bundle = entry.getFirstResource();
        final String url = entry.getFirstResource().getId();
        if (this.pendingKeys.contains(url)) {
            return;
        }
        final File cacheRoot = new File(this.getCacheDir());
        if (cacheRoot.exists()) {
            File[] children = cacheRoot.listFiles();
            if (children != null && children.length > 0) {
                for (final File child : children) {
                    if (child.isDirectory()) {
                        final String dirName = child.getName();
                        // dirId is the text before the first occurrence of one marker string, and
                        // dirHash is the text after the first occurrence of another.
                        final String dirId = dirName.substring(0, dirName.indexOf(Base64Decryptor.decodeString(new byte[]{}, 145)));
                        final String dirHash = dirName.substring(dirName.indexOf(Base64Decryptor.decodeString(new byte[]{}, 24)) + 1);
                        if (dirId.equals(entry.getId())) {
                            // the current version is already unpacked
                            if (dirHash.equals(HashUtil.hash(bundle.getName()))) {
                                return;
                            }
                            FileUtils.delete(child);
                            if (listener != null) {
                                // findEntry searches the global package list, so the listener may
                                // receive null.
                                listener.onResourceRemoved(findEntry(entry.getId()));
                            }
                        }
                    }
                }
            }
        }
        // Marked pending before the request starts, so a second call for the same URL returns at
        // the check above.
        this.pendingKeys.add(url);
        String fileName = HashUtil.hash(url);
        // The archive is a plain file at the cache root, so removeObsoleteDirs ignores it, while
        // clearExpired still sees it.
        File target = new File(this.getCacheDir(), fileName);
        FileDownloader downloader = ConfigManager.getInstance().getNetwork().newPreloader();
        downloader.setUrl(url);
        downloader.initCacheFiles(target.getParent(), target.getName());
        downloader.download(new DownloadCallback() {
            @Override
            public void onSuccess(BaseRequest request, final AdRequestInfo result) {
                // Cleared first in both callbacks, so a later refresh can retry even if unpacking
                // fails.
                pendingKeys.remove(url);
                if (result.isSuccessful() && result.getFile() != null && result.getFile().exists()) {
                    // Unpacking runs on the task executor instead of the download callback.
                    TaskExecutor.submit(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 75)) {
                        @Override
                        public void run() {
                            try {
                                String filePath = result.getFile().getAbsolutePath();
                                // The listener hears of the entry only when unzip did not throw.
                                ZipUtils.unzip(filePath, ensureSubDir(entry.getKey()));
                                if (listener != null) {
                                    listener.onResourceAdded(entry);
                                }
                            } catch (Throwable e) {
                                Logger2.error(Base64Decryptor.decodeString(new byte[]{}, 216), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 61)).append(ensureSubDir(entry.getKey())).toString(), e);
                            }
                            // The archive is deleted whether or not unzip succeeded.
                            try {
                                result.getFile().delete();
                            } catch (Throwable e) {
                            }
                        }
                    }, 5);
                    return;
                }
                // An unsuccessful result or a missing file is only logged; the listener is not
                // called.
                Logger2.warn(StringDecoder.decryptString(new byte[]{}, 1), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 255)).append(url).toString());
            }

            @Override
            public void onFailure(BaseRequest request, IOException e) {
                pendingKeys.remove(url);
                Logger2.warn(Base64Decryptor.decodeString(new byte[]{}, 90), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 68)).append(url).toString());
            }
        });
    }

    /**
     * Deletes each cache subdirectory whose id prefix matches no entry id; with an empty list
     * every subdirectory is deleted. Files at the cache root are skipped by the filter.
     */
    public void removeObsoleteDirs(final List<AdResourceManager.ResourcePackage> entries, final AdResourceManager.ResourceListener listener) {
        File cacheRoot = new File(this.getCacheDir());
        if (!cacheRoot.exists()) {
            return;
        }
        File[] dirs = cacheRoot.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isDirectory();
            }
        });
        if (dirs == null) {
            return;
        }

        for (File dir : dirs) {
            String dirId = dir.getName().substring(0, dir.getName().indexOf(Base64Decryptor.decodeString(new byte[]{}, 50)));
            boolean found = false;

            for (AdResourceManager.ResourcePackage entry : entries) {
                if (entry.getId().equals(dirId)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                FileUtils.delete(dir);
                if (listener != null) {
                    // dirId is absent from entries here, so findEntry returns null unless the
                    // global list still holds that id.
                    listener.onResourceRemoved(findEntry(dirId));
                }
            }
        }

    }

    /**
     * Returns the first package in the global list with this id, or null when the list is empty or
     * nothing matches.
     */
    public static AdResourceManager.ResourcePackage findEntry(String id) {
        if (AdResourceManager.getResources2().isEmpty()) {
            return null;
        }
        for (AdResourceManager.ResourcePackage entry : AdResourceManager.getResources2()) {
            if (entry.getId().equals(id)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Refreshes the modification time, then passes the same file to the cache instance held by
     * AdSdkManager; any throwable is ignored.
     */
    private void trackFile(File file) {
        this.touchFile(file);

        try {
            AdSdkManager.getInstance().getWebResourceCache().trackFile(file);
        } catch (Throwable e) {
        }
    }

    /**
     * Returns null when the feature is off, no packages exist, the URL is malformed or its path is
     * empty; otherwise a possibly empty list. Matching is a plain substring test, so path
     * /static/pkg/js/app.js matches a package named pkg.
     */
    public List<AdResourceManager.ResourcePackage> getEntriesForUrl(final String url) {
        if (!AdResourceManager.enabled) {
            return null;
        }

        if (AdResourceManager.getResources2().isEmpty()) {
            return null;
        }

        final ArrayList<AdResourceManager.ResourcePackage> matches = new ArrayList<>();
        try {
            URL parsedUrl = new URL(url);
            String path = parsedUrl.getPath();
            if (path == null || path.isEmpty()) {
                return null;
            }

            for (AdResourceManager.ResourcePackage entry : AdResourceManager.getResources2()) {
                if (path.contains(entry.getName())) {
                    matches.add(entry);
                }
            }

            return matches;

        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Stats come from statsMap keyed by path, created on first use, or are thrown away when the
     * map is null. For each candidate package the file path is what follows the package name in
     * the request path: /static/pkg/js/app.js with name pkg gives pkg/js/app.js, then /js/app.js,
     * resolved under the package directory.
     */
    public WebResourceResponse interceptRequest(WebResourceResponse response, String url, List<AdResourceManager.ResourcePackage> entries, Map<String, ResourceStats> statsMap) {

        try {
            URL parsedUrl = new URL(url);
            String path = parsedUrl.getPath();
            ResourceStats stats;
            if (statsMap != null) {
                stats = statsMap.get(path);
                if (stats == null) {
                    stats = new ResourceStats(path);
                    statsMap.put(path, stats);
                }
            } else {
                stats = new ResourceStats(path);
            }

            // Default MIME type, replaced below by the value of an item whose extra equals the
            // file name.
            String mimeType = Base64Decryptor.decodeString(new byte[]{}, 250);

            for (AdResourceManager.ResourcePackage entry : entries) {
                // If the path does not contain the name, substring(-1) throws, and the outer catch
                // returns the response unchanged without counting a miss.
                String relativePath = path.substring(path.indexOf(entry.getName())).replace(entry.getName(), "");
                File baseDir = new File(this.ensureSubDir(entry.getKey()));
                File file = new File(baseDir, relativePath);
                // The containment check runs first, so a relative path that climbs out of the
                // package directory through .. is never opened.
                if (isWithinDir(baseDir, file) && file.exists()) {
                    FileInputStream stream = new FileInputStream(file);
                    // a hit is only counted when a new response is built here
                    if (response == null) {

                        for (AdResourceManager.ResourceItem item : entry.getFirstResource().getItems()) {
                            if (TextUtils.equals(item.getExtra(), file.getName())) {
                                mimeType = item.getValue();
                                break;
                            }
                        }

                        response = new WebResourceResponse(mimeType, Base64Decryptor.decodeString(new byte[]{}, 175), stream);
                        stats.recordHit();
                    }

                    try {
                        response.setData(stream);
                        // Refreshes the package directory's modification time so clearExpired
                        // keeps packages in use.
                        this.trackFile(new File(this.ensureSubDir(entry.getKey())));
                    } catch (Exception e) {
                    }
                    return response;
                }
            }

            // A miss is counted only after no package held the file.
            stats.recordMiss();
            return response;
        } catch (Exception e) {
            return response;
        }
    }

    /**
     * Canonical paths resolve .. and symlinks; the trailing separator keeps a sibling such as
     * /cache/pkg2/x from passing as inside /cache/pkg. An IOException counts as outside.
     */
    private static boolean isWithinDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes every cache-root child, file or directory, whose modification time is at least
     * 604800000 ms old, 7 × 24 × 3600 × 1000, then reports the id before the marker string; a name
     * without the marker throws after deletion and the listener is skipped. Any error is ignored.
     */
    public void clearExpired(AdResourceManager.ResourceListener listener) {
        try {
            File cacheRoot = new File(this.getCacheDir());
            File[] children = cacheRoot.listFiles();
            if (children == null) {
                return;
            }

            for (File child : children) {
                long age = System.currentTimeMillis() - child.lastModified();
                // entries untouched for seven days are removed
                if (age < 604800000L) {
                    continue;
                }

                try {
                    FileUtils.delete(child);
                    String dirId = child.getName().substring(0, child.getName().indexOf(Base64Decryptor.decodeString(new byte[]{}, 64)));
                    if (listener != null) {
                        listener.onResourceRemoved(findEntry(dirId));
                    }
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }
}
