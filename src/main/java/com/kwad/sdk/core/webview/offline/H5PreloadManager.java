/*
 * Keeps offline H5 resource packages on disk and answers WebView resource requests from them.
 * Packages come from the SDK config, one list per scene, with the scene id copied into
 * packageName. preloadPackages checks them against a JSON cache file, then downloads, extracts and
 * records the ones still needed. shouldInterceptRequest serves a cached package that matches a
 * scene id taken from the URL, or else tries each scene in readyUrls. Background tasks and WebView
 * threads share three copy-on-write lists, and cachedPackages also serves as the lock for cache
 * reads, writes and lookups; until init sets mHasInit, interception returns null.
 */
package com.kwad.sdk.core.webview.offline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.apk.SceneInfo;
import com.kwad.sdk.core.ModelFactory;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.config.ConfigItems;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.webview.cache.WebViewFiles;
import com.kwad.sdk.core.webview.cache.WebViewLoadReporter;
import com.kwad.sdk.core.webview.download.PackageDownloader;
import com.kwad.sdk.core.webview.offline.download.PackageExtractor;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.ReaderUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionGatherer;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class H5PreloadManager {
	/**
	 * Volatile because init sets it under the class lock while shouldInterceptRequest reads it
	 * without a lock on WebView threads.
	 */
	private volatile boolean mHasInit = false;
	private Context mContext;
	/**
	 * Set only by the init task when the offline switch is on, or by setInitTime; otherwise it
	 * stays 0.
	 */
	private long initTime;

	/**
	 * Holds packages that were extracted and recorded, and mirrors the cache file; it is also the
	 * monitor object for every cache section.
	 */
	private final List<ApkInfo> cachedPackages = new CopyOnWriteArrayList<>();
	/**
	 * Holds scene ids (packageName values), not URLs. It is rebuilt from the loadsNatively entries
	 * on every cache read or write, and requestResource appends to it, so entries can repeat until
	 * the next rebuild.
	 */
	private final List<String> readyUrls = new CopyOnWriteArrayList<>();
	/**
	 * Scene ids whose download is in flight; downloadPackage checks it so the same scene is not
	 * started twice.
	 */
	private final List<String> downloadingSceneIds = new CopyOnWriteArrayList<>();

	private H5PreloadManager() {}

	/**
	 * Double-checked locking, which relies on sInstance being volatile.
	 */
	public static H5PreloadManager getInstance() {
		if (sInstance == null) {
			synchronized (H5PreloadManager.class) {
				if (sInstance == null) {
					sInstance = new H5PreloadManager();
				}
			}
		}
		return sInstance;
	}

	// =============================================================
	// Public API
	// =============================================================

	/** 预加载入口 */
	public final void preloadPackages() {
		if (!SdkConfigs.isH5PreloadEnabled()) {
			return;
		}
		// Runs on the executor, and any throwable goes to ExceptionGatherer instead of the caller.
		TaskExecutor.execute(new Task() {
			@Override
			public void doTask() {
				try {
					List<ApkInfo> configPackages = loadConfigPackages();
					if (configPackages == null || configPackages.isEmpty()) {
						return;
					}

					// refreshCache drops from configPackages every package already cached with its
					// files present, and deletes cached packages the config no longer lists. The
					// loop below therefore only sees new or damaged packages.
					refreshCache(configPackages);

					for (ApkInfo packageInfo : configPackages) {
						// Only packageType 1 is preloaded here.
						if (packageInfo.packageType != 1) {
							continue;
						}
						// loadType 1 downloads on any network, loadType 2 only on Wi-Fi, and any
						// other value is skipped here. Example: loadType 2 on mobile data is
						// skipped, and a later network change calls preloadPackages again.
						boolean shouldDownload = packageInfo.loadType == 1
								|| (packageInfo.loadType == 2
								&& NetworkUtils.isWifiConnected(getContext(H5PreloadManager.this)));
						if (shouldDownload) {
							downloadPackage(packageInfo);
						}
					}
				} catch (Throwable throwable) {
					ServiceProvider.get(ExceptionGatherer.class).gatherException(throwable);
				}
			}
		});
	}

	/**
	 * 资源请求拦截
	 *
	 * @param url     请求资源地址
	 * @param pageUrl 用于上报
	 */
	@Nullable
	public final WebResourceResponse shouldInterceptRequest(String url, String pageUrl) {
		if (!mHasInit) {
			return null;
		}

		// When a scene id is found, the reporter records the page before and after the lookup so
		// the two records bracket it.
		String sceneIdParsed = WebViewFiles.getQueryParameter2(url);
		if (!TextUtils.isEmpty(sceneIdParsed)) {
			WebViewLoadReporter.recordResource(pageUrl, sceneIdParsed, url);
			WebResourceResponse response = requestResource(sceneIdParsed, url);
			WebViewLoadReporter.recordFileInfo(pageUrl, sceneIdParsed, url);
			return response;
		}

		// Without a scene id, each ready scene is tried in turn.
		return matchReadyResource(url);
	}

	/** 初始化 */
	public final synchronized void init(Context context) {
		// Later calls return at once. mHasInit is set before the background work, so interception
		// is live right away; with the offline switch off the cache file is never read.
		if (mHasInit || context == null) {
			return;
		}
		// mContext comes from ServiceProvider; the argument is used only for the null check and
		// for reading the cache file.
		mContext = ServiceProvider.getContext();
		mHasInit = true;

		TaskExecutor.execute(new Task() {
			@Override
			public void doTask() {
				try {
					if (!SdkConfigs.getConfigValue(ConfigItems.offlinePackageSwitch)) {
						return;
					}
					initTime = System.currentTimeMillis();
					// The cache is read before preloading starts, and the listener is registered
					// last so later connectivity changes rerun preloadPackages.
					readCacheFile(context);
					preloadPackages();
					NetworkMonitor.getInstance().registerListener(mContext, networkListener);
				} catch (Throwable throwable) {
					ServiceProvider.get(ExceptionGatherer.class).gatherException(throwable);
				}
			}
		});
	}

	public final long getInitTime() {
		return initTime;
	}

	// =============================================================
	// Internal
	// =============================================================

	private final NetworkMonitor.NetworkListener networkListener = new NetworkMonitor.NetworkListener() {
		@Override
		public void onNetworkChanged(NetworkMonitor.NetworkState state) {
			// Only mobile or Wi-Fi connectivity triggers a preload; the Wi-Fi rule for loadType 2
			// is checked again inside.
			if (state == NetworkMonitor.NetworkState.NETWORK_MOBILE
					|| state == NetworkMonitor.NetworkState.NETWORK_WIFI) {
				preloadPackages();
			}
		}
	};

	/**
	 * Used from the request path so the download is scheduled off the WebView thread.
	 */
	private void preloadPackageAsync(@NonNull ApkInfo packageInfo) {
		TaskExecutor.execute(new Task() {
			@Override
			public void doTask() {
				if (packageInfo != null) {
					downloadPackage(packageInfo);
				}
			}
		});
	}

	private void downloadPackage(@NonNull ApkInfo packageInfo) {
		// Skips scenes already downloading and packages without a URL; the scene id is added to
		// the in-flight list in onStart.
		if (downloadingSceneIds.contains(packageInfo.packageName) || TextUtils.isEmpty(packageInfo.packageUrl)) {
			return;
		}

		PackageDownloader.download(packageInfo, new PackageDownloader.DownloadCallback() {
			@Override
			public void onStart(ApkInfo packageInfo) {
				getDownloadingSceneIds(H5PreloadManager.this).add(packageInfo.packageName);
				Logger2.debug(Base64Decryptor.decrypt(new byte[]{}, 211),
						StringDecoder.decode(new byte[]{}, 146) + packageInfo.toString());
			}

			@Override
			public void onComplete(ApkInfo packageInfo) {
				Logger2.debug(Base64Decryptor.decrypt(new byte[]{}, 224),
						StringDecoder.decode(new byte[]{}, 133) + packageInfo.toString());
				// The package is recorded only if extraction succeeds. Then the cache file is
				// rewritten, which also rebuilds readyUrls, and a hybrid load with code 4 is
				// reported.
				if (PackageExtractor.extract(getContext(H5PreloadManager.this), packageInfo)) {
					Logger2.debug(StringDecoder.decode(new byte[]{}, 175),
							Base64Decryptor.decrypt(new byte[]{}, 63) + packageInfo.toString());
					getCachedPackages(H5PreloadManager.this).add(packageInfo);
					saveCache(H5PreloadManager.this, getContext(H5PreloadManager.this));
					WebViewLoadReporter.reportHybridLoad(packageInfo, 4);
				}
				// Cleared whether or not extraction worked, so a later preload can try again.
				getDownloadingSceneIds(H5PreloadManager.this).remove(packageInfo.packageName);
			}

			@Override
			public void onError(ApkInfo packageInfo) {
				Logger2.debug(StringDecoder.decode(new byte[]{}, 72),
						Base64Decryptor.decrypt(new byte[]{}, 212) + packageInfo.toString());
				// Cleared so a later trigger can retry the download.
				getDownloadingSceneIds(H5PreloadManager.this).remove(packageInfo.packageName);
			}
		});
	}

	private WebResourceResponse loadResource(@NonNull String sceneId,
	                                         String url,
	                                         WebViewLoadReporter.LoadMessage loadMessage,
	                                         boolean isReady) {
		// On a cache miss, the reason goes into loadMessage. If the scene is configured, a
		// download is started so a later request can hit. This request still returns null and the
		// WebView loads from the network.
		ApkInfo cachedPackage = findCachedBySceneId(sceneId);
		if (cachedPackage == null) {
			ApkInfo configPackage = findConfigBySceneId(sceneId);
			if (configPackage == null) {
				loadMessage.msg = StringDecoder.decode(new byte[]{}, 172);
			} else {
				loadMessage.msg = Base64Decryptor.decrypt(new byte[]{}, 11) + configPackage.loadType;
				preloadPackageAsync(configPackage);
			}
			return null;
		}

		// On a hit, WebResourceCache builds the response; isReady tells a ready-list scan apart
		// from a direct scene request.
		return WebResourceCache.loadResponse(mContext, url, cachedPackage, loadMessage, isReady);
	}

	private WebResourceResponse matchReadyResource(String url) {
		try {
			WebViewLoadReporter.LoadMessage loadMessage = new WebViewLoadReporter.LoadMessage();
			// The lock is held for the whole scan so cache reads and rewrites cannot run between
			// lookups; the first non-null response wins, in readyUrls order.
			synchronized (cachedPackages) {
				for (String readyUrl : readyUrls) {
					WebResourceResponse response = loadResource(readyUrl, url, loadMessage, true);
					if (response != null) {
						return response;
					}
				}
			}
			return null;
		} catch (Throwable throwable) {
			// Errors are swallowed and null is returned, so the WebView fetches normally.
			throwable.printStackTrace();
			return null;
		}
	}

	private WebResourceResponse requestResource(String sceneId, String url) {
		long startTime = System.currentTimeMillis();
		try {
			WebViewLoadReporter.LoadMessage loadMessage = new WebViewLoadReporter.LoadMessage();
			// Added before the lookup so later requests without a scene id can match this scene.
			readyUrls.add(sceneId);
			WebResourceResponse response = loadResource(sceneId, url, loadMessage, false);
			long timeCost = System.currentTimeMillis() - startTime;
			if (response != null) {
				Logger2.debug(StringDecoder.decode(new byte[]{}, 136),
						Base64Decryptor.decrypt(new byte[]{}, 209) + timeCost
								+ Base64Decryptor.decrypt(new byte[]{}, 85) + url);
				// Status 1 means served from cache, 2 means a miss with the reason from
				// loadMessage; timeCost covers the lookup and any download scheduling.
				WebViewLoadReporter.reportLoadTime(url, sceneId, 1, "", timeCost);
			} else {
				Logger2.debug(Base64Decryptor.decrypt(new byte[]{}, 105),
						StringDecoder.decode(new byte[]{}, 115) + loadMessage.msg
								+ StringDecoder.decode(new byte[]{}, 219) + url);
				WebViewLoadReporter.reportLoadTime(url, sceneId, 2, loadMessage.msg, timeCost);
			}
			return response;
		} catch (Throwable e) {
			Logger2.printStackTraceOnly(e);
			long timeCost = System.currentTimeMillis() - startTime;
			// A thrown error is reported as status 2 with the stack trace text as its reason.
			WebViewLoadReporter.reportLoadTime(url, sceneId, 2,
					Base64Decryptor.decrypt(new byte[]{}, 174)
							+ support.diagnostics.errors.format.trace.text.ThrowableFormatter.stackTraceToString(e),
					timeCost);
			return null;
		}
	}

	@Nullable
	private List<ApkInfo> loadConfigPackages() {
		// Returns null when there is no config, and an empty list when no entry passes isValid.
		// The ApkInfo objects come from the config and are changed in place.
		SdkConfigData config = SdkConfigs.getConfig();
		if (config == null || config.h5PreloadConfigs == null) {
			return null;
		}

		List<ApkInfo> packageInfos = new ArrayList<>();
		for (SceneInfo sceneInfo : config.h5PreloadConfigs) {
			if (sceneInfo == null || sceneInfo.apkInfos == null) {
				continue;
			}
			for (ApkInfo apkInfo : sceneInfo.apkInfos) {
				// Applied before isValid, so validity sees the filled-in packageName, md5 and
				// filePath.
				applySceneConfig(apkInfo, sceneInfo);

				if (apkInfo.isValid()) {
					packageInfos.add(apkInfo);
				}
			}
		}
		return packageInfos;
	}

	private void applySceneConfig(ApkInfo apkInfo, SceneInfo sceneInfo) {
		apkInfo.packageName = sceneInfo.sceneId; // 使用 sceneId 作为 packageName
		if (!TextUtils.isEmpty(apkInfo.packageUrl)) {
			// md5 is the file name taken from the package URL; if it is empty, md5 and filePath
			// keep their earlier values.
			String md5 = WebViewFiles.getUrlFileName(apkInfo.packageUrl);
			if (!TextUtils.isEmpty(md5)) {
				apkInfo.md5 = md5;
				apkInfo.filePath = WebViewFiles.getSubFilePath(mContext, md5);
			}
		}
	}

	// =============================================================
	// Cache
	// =============================================================

	private void writeCacheFile(Context context) {
		// Serialized with readCacheFile and refreshCache. readyUrls is rebuilt below even if the
		// write fails.
		synchronized (cachedPackages) {
			FileOutputStream fileOutputStream = null;
			try {
				File cacheFile = WebViewFiles.createCacheFile(context);
				String jsonString = JsonUtils.toJsonArray(cachedPackages).toString();
				fileOutputStream = new FileOutputStream(cacheFile);
				// getBytes uses the platform default charset, which is UTF-8 on Android.
				fileOutputStream.write(jsonString.getBytes());
			} catch (Exception e) {
				Logger2.error(StringDecoder.decode(new byte[]{}, 166), Base64Decryptor.decrypt(new byte[]{}, 44));
			} finally {
				IoUtils.closeQuietly(fileOutputStream);
			}

			readyUrls.clear();
			for (ApkInfo packageInfo : cachedPackages) {
				if (packageInfo.loadsNatively) {
					readyUrls.add(packageInfo.packageName);
				}
			}
		}
	}

	private void readCacheFile(Context context) {
		synchronized (cachedPackages) {
			List<ApkInfo> cacheList = null;
			FileInputStream fis = null;
			try {
				File cacheFile = WebViewFiles.createCacheFile(context);
				// If the file is missing, cacheList stays null and the in-memory list is kept.
				if (FileUtils.exists(cacheFile)) {
					fis = new FileInputStream(cacheFile);
					cacheList = parseConfigList(
							ReaderUtils.readToString(new InputStreamReader(fis)),
							new ModelFactory<ApkInfo>() {
								@Override
								public ApkInfo create() {
									return new ApkInfo();
								}
							});
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				IoUtils.closeQuietly(fis);
			}

			// A file that fails to parse gives an empty list, not null, so the in-memory cache is
			// cleared.
			if (cacheList != null) {
				cachedPackages.clear();
				cachedPackages.addAll(cacheList);
			}

			readyUrls.clear();
			// CopyOnWriteArrayList iterates over a snapshot, so removing inside this loop does not
			// throw.
			for (ApkInfo packageInfo : cachedPackages) {
				// 当读取出来后，如果发现本地文件不存，移除这条缓存信息
				if (!FileUtils.pathExists(WebViewFiles.getNestedPath(mContext, packageInfo.md5))) {
					cachedPackages.remove(packageInfo);
				}

				if (packageInfo.loadsNatively) {
					readyUrls.add(packageInfo.packageName);
				}
			}
		}
	}

	private void refreshCache(List<ApkInfo> freshPackages) {
		synchronized (cachedPackages) {
			// Re-reads the file first, so the check starts from persisted state with entries whose
			// files are missing already dropped.
			readCacheFile(mContext);
			for (ApkInfo cache : cachedPackages) {
				// Membership uses ApkInfo.equals.
				if (freshPackages.contains(cache)) {
					if (FileUtils.pathExists(WebViewFiles.getNestedPath(mContext, cache.md5))) {
						// A cached package whose extracted files are gone stays in freshPackages
						// and is downloaded again. Example: config lists A and B, cache has A with
						// files present, so only B is left to download.
						freshPackages.remove(cache);
					}
				} else {
					// No longer configured, so its files are deleted and its entry dropped.
					FileUtils.delete(new File(cache.filePath));
					cachedPackages.remove(cache);
				}
			}
			// Persists the result and rebuilds readyUrls.
			writeCacheFile(mContext);
		}
	}

	// =============================================================
	// Utils
	// =============================================================

	private ApkInfo findConfigBySceneId(String sceneId) {
		// Rebuilds the config list on every call, so each cache miss on the request path scans the
		// whole config.
		List<ApkInfo> configPackages = loadConfigPackages();
		if (configPackages == null || configPackages.isEmpty()) {
			return null;
		}
		for (ApkInfo packageInfo : configPackages) {
			if (StringUtils.isEquals(sceneId, packageInfo.packageName)) {
				return packageInfo;
			}
		}
		return null;
	}

	private ApkInfo findCachedBySceneId(String sceneId) {
		synchronized (cachedPackages) {
			// An empty scene id or empty cache returns null without scanning.
			if (TextUtils.isEmpty(sceneId) || cachedPackages.size() <= 0) {
				return null;
			}

			for (ApkInfo packageInfo : cachedPackages) {
				if (TextUtils.equals(sceneId, packageInfo.packageName)) {
					return packageInfo;
				}
			}
		}
		return null;
	}

	// =============================================================
	// Generic Helpers
	// =============================================================

	@Deprecated
	private static List<ApkInfo> parseConfigList(
			String jsonString,
			@NonNull ModelFactory<ApkInfo> modelCreator) {

		// Empty input gives an empty list. A parse error stops the loop and returns the entries
		// parsed so far.
		List<ApkInfo> configs = new ArrayList<>();
		if (TextUtils.isEmpty(jsonString)) {
			return configs;
		}

		try {
			JSONArray jsonArray = new JSONArray(jsonString);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				ApkInfo config = modelCreator.create();
				config.parseJson(jsonObject);
				configs.add(config);
			}
		} catch (Throwable ignored) {

		}
		return configs;
	}


	@SuppressLint("StaticFieldLeak")
	private static volatile H5PreloadManager sInstance = null;

	/**
	 * These static helpers expose private state and methods, and the download callbacks use them
	 * to reach the manager.
	 */
	public static Context getContext(H5PreloadManager manager) {
		return manager.mContext;
	}

	public static void saveCache(H5PreloadManager manager, Context context) {
		manager.writeCacheFile(context);
	}

	public static void readCache(H5PreloadManager manager, Context context) {
		manager.readCacheFile(context);
	}

	public static NetworkMonitor.NetworkListener getNetworkListener(H5PreloadManager manager) {
		return manager.networkListener;
	}

	public static void downloadPackage(H5PreloadManager manager, ApkInfo packageInfo) {
		manager.downloadPackage(packageInfo);
	}

	public static void refreshCacheFor(H5PreloadManager manager, List<ApkInfo> lists) {
		manager.refreshCache(lists);
	}

	public static List getConfigPackages(H5PreloadManager manager) {
		return manager.loadConfigPackages();
	}

	public static List getDownloadingSceneIds(H5PreloadManager manager) {
		return manager.downloadingSceneIds;
	}

	public static List getCachedPackages(H5PreloadManager manager) {
		return manager.cachedPackages;
	}

	/**
	 * Stores the time and returns the stored value.
	 */
	public static long setInitTime(H5PreloadManager manager, long time) {
		manager.initTime = time;
		return manager.initTime;
	}
}
