/*
 * Base class for splash ad preloading. A config bit picks the subclass, and requestAd fetches a
 * splash ad. A cacheable result goes both to the subclass's loadSplashAd and to a download of the
 * first landing material. Shared AtomicBooleans gate the flow: loading stops new requests and
 * repeated loadSplash calls, and requesting admits one request at a time. Various end paths clear
 * requesting, such as a load error, a non-splash result, or the material download finishing.
 * Subclasses supply display, cancel and event reporting.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.preload;

import android.os.SystemClock;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.image.ImageResult;
import com.bytedance.sdk.openadsdk.ad.model.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.AdLoader;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdLandingInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdResult;
import com.bytedance.sdk.openadsdk.core.config.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.model.DbCache;
import com.bytedance.sdk.openadsdk.core.model.DisplayAd;
import com.bytedance.sdk.openadsdk.core.config.ReportEvent;
import com.bytedance.sdk.openadsdk.core.config.VideoMeta;
import com.bytedance.sdk.openadsdk.core.cache.db.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.cache2.ConfigStore;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashHelper;
import com.bytedance.sdk.openadsdk.core.component.splash.controller.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterial;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashStyleInfo;
import com.bytedance.sdk.openadsdk.core.config.ConfigManager;
import com.bytedance.sdk.openadsdk.core.image.DynamicTemplateInfo;
import com.bytedance.sdk.openadsdk.core.log.LogInitializer;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.MaterialLoader;
import com.bytedance.sdk.openadsdk.upload.MaterialRequest;
import com.bytedance.sdk.openadsdk.utils.VideoCacheManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

public abstract class SplashPreloader {
	/**
	 * Wall-clock millis set when a material download starts, used for its duration report and
	 * reset to 0 after a successful download.
	 */
	public long loadStartTime = 0;
	/**
	 * Monotonic start of the material download, passed to the splash load report.
	 */
	public long elapsedStartRealtime = 0;
	public AtomicBoolean requesting = new AtomicBoolean(false);

	/**
	 * Bit 0x10 of the config value picks the subclass. For example, 48 & 0x10 gives 16, so
	 * SplashCacheManager; 32 & 0x10 gives 0, so SplashAdCache.
	 */
	public static SplashPreloader create() {
		// 按配置位选择实现
		if ((ConfigStore.getInstance().getMaxAgeDays() & 0x10) == 16) {
			return new SplashCacheManager();
		} else {
			return new SplashAdCache();
		}
	}

	public void preload(AdRequest request, AdSessionInfo sessionInfo) {
		if (!SdkContext.getConfigManager().isSplashSlotEnabled(AdUtils.getSlotKey(request))) {
			return;
		}

		// Only a non-null request with an empty slot id gets past this point.
		if (request == null || !TextUtils.isEmpty(request.getSlotId())) {
			return;
		}

		LogInitializer.logEvent(Base64Decryptor.decodeString(new byte[]{}, 209),
				Base64Decryptor.decodeString(new byte[]{}, 45));

		// Start time and app state are set on the copy, or on a fresh info when none was passed,
		// before requestAd sends it.
		AdSessionInfo preloadInfo = sessionInfo == null ? new AdSessionInfo() : sessionInfo.copy();
		preloadInfo.startTime = System.currentTimeMillis();
		preloadInfo.state = AdSdkManager.getInstance().getAppState();

		requestAd(request, preloadInfo);
	}

	public void loadSplash(SplashAdInfo ad, AdRequest request, boolean cacheFirst, int cacheType) {
		if (!isEnabled(cacheType)) {
			return;
		}
		if (!AdCacheManager.isCacheable(ad.getAdModel())) {
			return;
		}
		// While a material load is marked as running, further calls return here without starting
		// another.
		if (loading.get()) {
			return;
		}
		loading.set(true);
		LogInitializer.logEvent(StringDecoder.decryptString(new byte[]{}, 251),
				Base64Decryptor.decodeString(new byte[]{}, 5));
		// loadSplashAd always gets false here; the cacheFirst argument only decides whether the
		// landing material is downloaded next.
		loadSplashAd(new DisplayAd(ad.getAdResult(), ad.getAdModel(), null), request, false);
		if (cacheFirst) {
			loadFromAdList(ad.getAdResult(), ad.getAdModel(), request);
		}
		LogInitializer.logEvent(Base64Decryptor.decodeString(new byte[]{}, 106),
				Base64Decryptor.decodeString(new byte[]{}, 135));
	}

	/**
	 * Cache type 2 checks bit 0x2, and types 1 and 3 check bit 0x20; any other type is disabled.
	 * For example, config 34 (0x22) enables all three types, while config 2 enables only type 2.
	 */
	public static boolean isEnabled(int cacheType) {
		// 按缓存类型检查对应的配置位
		int config = ConfigStore.getInstance().getMaxAgeDays();
		if (cacheType == 2) {
			return (config & 2) == 2;
		} else if (cacheType == 3 || cacheType == 1) {
			return (config & 0x20) == 32;
		}
		return false;
	}

	public abstract void loadSplashAd(DisplayAd displayAd, AdRequest request, boolean cacheFirst);
	public abstract void cancel();
	public abstract void show();
	public abstract void showSplashAd(SplashLoadCallback<SplashStyleInfo, SplashMaterial> loadListener,
										 AdModel adModel, AdRequest adRequest, boolean listenLoad);

	public abstract void reportEvent(String tag, String label, boolean isVideo, boolean isCache, Object extra);


	public abstract void showCachedSplash(SplashMaterial splashStyleInfo, String format, LoadCallback adCallback);

	/**
	 * Checked by requestAd and loadSplash, and set by loadSplash.
	 */
	public AtomicBoolean loading = new AtomicBoolean(false);
	public AtomicBoolean displayed = new AtomicBoolean(false);


	public void requestAd(AdRequest request, final AdSessionInfo sessionInfo) {
		if (loading.get()) {
			//正在加载素材时拒绝请求。
			LogInitializer.logEvent(Base64Decryptor.decodeString(new byte[]{}, 17),
					Base64Decryptor.decodeString(new byte[]{}, 161));
			return;
		}

		// getAndSet claims the request slot atomically, so two concurrent callers cannot both
		// proceed.
		if (requesting.getAndSet(true)) {
			//同一时间只响应一个请求响应
			LogInitializer.logEvent(Base64Decryptor.decodeString(new byte[]{}, 159),
					Base64Decryptor.decodeString(new byte[]{}, 64));
			return;
		}
		// Sets session version 2 only when the slot type is splash-cacheable and a session info
		// exists.
		if (SdkContext.getConfigManager().isSplashCacheable(request.getSlotType()) && sessionInfo != null) {
			sessionInfo.version = 2;
		}
		SdkContext.getAdLoader().loadAd(request, sessionInfo, 4, new AdLoader.LoadListener() {
			@Override
			public void onSuccess(AdResult result, ReportEvent event) {
				// A result that is not a splash result releases the request slot so a later
				// request can run.
				if (!SplashHelper.isSplashResult(result)) {
					requesting.set(false);
					return;
				}

				// Only the first ad of the result is used.
				AdModel ad = result.getAds().get(0);
				if (ad.isVideoValid()) {
					if (loading == null || !loading.get()) {
						// Hands the ad to the subclass and downloads its material only when no
						// material load is running and the ad is cacheable.
						if (AdCacheManager.isCacheable(ad)) {
							loadSplashAd(new DisplayAd(result, ad, null),
									request, false);
							loadFromAdList(result, ad, request);
						}
					}
				} else {
					// An ad without a valid video is reported with -4.
					event.setCode(-4);
					ReportEvent.report(event);
				}
			}

			@Override
			public void onError(int code, String message, ReportEvent event) {
				// Any load error frees the request slot and reports the error code on the event.
				requesting.set(false);
				event.setCode(code);
				ReportEvent.report(event);
			}
		});
	}

	public void loadFromAdList(final AdResult result, final AdModel ad, AdRequest request) {
		// With no landing info there is nothing to download, so the method returns without
		// touching the timestamps.
		if (ad.getLandingInfos() == null || ad.getLandingInfos().size() <= 0) {
			return;
		}

		List<AdLandingInfo> landingInfos = ad.getLandingInfos();
		AdLandingInfo landingInfo = landingInfos.get(0);

		String url = landingInfo.getUrl();
		int width = landingInfo.getWidth();
		int height = landingInfo.getHeight();

		loadStartTime = System.currentTimeMillis();
		elapsedStartRealtime = SystemClock.elapsedRealtime();

		// Disables the config's DbCache, if present, before the download starts.
		DbCache dbCache = ConfigManager.getInstance().getConfig().getDbCache();
		if (dbCache != null) {
			dbCache.setEnabled(false);
		}
		// Decides which report each download callback sends: the duration report when there is no
		// video info, and the splash load report when there is.
		final boolean videoValid = VideoMeta.getOrCreateVideoInfo(ad) != null;
		final MaterialRequest materialRequest = new MaterialRequest(url, landingInfo.getFormat());
		MaterialLoader.loadMaterial(materialRequest, width, height, new MaterialLoader.LoadCallback() {
			@Override
			public void onSuccess(DynamicTemplateInfo dynamicTemplateInfo, ImageResult imageResult) {
				// On success, the result is released before reporting, and the request slot is
				// cleared last.
				SplashHelper.releaseResult(result);
				if (!videoValid) {
					AdReporter.reportDurationAlt(ad, StringDecoder.decryptString(new byte[]{}, 56),
							System.currentTimeMillis() - loadStartTime);
				}
				loadStartTime = 0;
				if (videoValid) {
					SplashHelper.reportSplashLoad(elapsedStartRealtime, false, true, ad,
							0L, Base64Decryptor.decodeString(new byte[]{}, 103));
				}
				requesting.set(false);
			}

			@Override
			public void onFailed() {
				SplashHelper.releaseResult(result);
				if (videoValid) {
					// On failure, a video ad is reported with -7 and the request slot is freed.
					SplashHelper.reportSplashLoad(elapsedStartRealtime, false, false, ad,
							-7L, StringDecoder.decryptString(new byte[]{}, 23));
				}
				requesting.set(false);
			}
		}, VideoCacheManager.getVideoDir(), 4, null, false);
	}

	/**
	 * Callback for showCachedSplash: onLoaded receives the cached splash, and onFailed carries no
	 * detail.
	 */
	public interface LoadCallback {
		void onLoaded(SplashAdInfo splash);

		void onFailed();
	}
}
