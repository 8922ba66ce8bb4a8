/*
 * Fetches remote SDK settings over the network and keeps every process of the app in step with the
 * result. Callers go through requestWithThrottle, either directly or via refresh. It records the
 * request time in the shared lastRequestTime and schedules run() on TaskExecutor. run builds a
 * JSON body of device, app and SDK data, enqueues it, and on success checks a switch value, then
 * saves and applies the result, loads plugin lists on a worker task and marks the config ready. On
 * failure or no network it reloads local settings instead. In multi-process mode, broadcasts carry
 * the request time and a reload signal to other processes, whose ConfigReceiver updates the time
 * or reloads local config.
 */
package com.bytedance.sdk.openadsdk.core.config2;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.fileCache.BaseRequest;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.HashUtil;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.config.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.core.AdManagerProvider;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.CacheLoader;
import com.bytedance.sdk.openadsdk.core.feature.FeatureFlags;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.core.network.ConfigManager;
import com.bytedance.sdk.openadsdk.core.policy.DisplayPolicy;
import com.bytedance.sdk.openadsdk.core.plugin.install.PluginManager2;
import com.bytedance.sdk.openadsdk.core.pool.ConfigApplier;
import com.bytedance.sdk.openadsdk.core.store.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.util.AdIdentityHelper;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ApiJsonHandler;
import com.bytedance.sdk.openadsdk.core.util.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.util.NetworkHelper;
import com.bytedance.sdk.openadsdk.core.worker.WorkerStatus;
import com.bytedance.sdk.openadsdk.core.worker.WorkerTask;
import com.bytedance.sdk.openadsdk.report.ConfigReporter;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 配置拉取与管理中心。
 * 处理应用配置的请求、缓存、多进程同步及广播分发。
 */
public class SettingsFetcher extends NamedRunnable {
	/**
	 * Single process-wide instance; the lint suppression is needed because it holds a Context.
	 */
	@SuppressLint("StaticFieldLeak")
	private static volatile SettingsFetcher instance;
	/**
	 * Epoch milliseconds of the last scheduled request, shared by both throttle paths and
	 * overwritten by time broadcasts from other processes; starting at 0 means the first request
	 * of either kind is never delayed.
	 */
	private static final AtomicLong lastRequestTime = new AtomicLong(0L);
	private static boolean enabled = true;
	/**
	 * Used to reload locally stored settings when there is no network or a fetch fails, and to
	 * save and apply a fetched result.
	 */
	private final ConfigParser fallbackHandler;
	/**
	 * Application context from SdkContext, used for the network check, the request body and
	 * receiver registration.
	 */
	private final Context context;
	// 节流控制：挂起的延迟请求任务
	private volatile Runnable pendingTask;
	// 配置就绪标记
	private static volatile boolean configReady = false;

	/**
	 * Runs once, from getInstance; a null provider falls back to the settings store from
	 * SdkContext.
	 */
	private SettingsFetcher(ConfigParser provider) {
		super(StringDecoder.decryptString(new byte[]{}, 203));
		fallbackHandler = provider != null ? provider : SdkContext.getSettingsStore();
		context = SdkContext.getContext();
		// 多进程广播接收：接收其他进程的请求时间同步与配置重载广播
		if (MultiProcessUtils.isMultiProcess()) {
			// Registration failures are swallowed so the fetcher still works, only without
			// cross-process updates.
			try {
				IntentFilter intent = new IntentFilter(
						Base64Decryptor.decodeString(new byte[]{}, 174));
				// Passing the shared handler makes onReceive run on that handler's thread; the
				// permission limits senders to holders of the SDK broadcast permission.
				context.registerReceiver(new ConfigReceiver(), intent,
						AdUtils.getBroadcastPermission(),
						HandlerUtils.getHandler());
			} catch (Throwable t) {
				// ignore
			}
		}
	}

	/**
	 * Both run and requestWithThrottle stop here, so nothing is scheduled or sent until an app id
	 * is set.
	 */
	private boolean isAppIdEmpty() {
		return TextUtils.isEmpty(AdSdkManager.getInstance().getAppId());
	}

	/**
	 * Double-checked locking on the class; only the provider given on the first call is used, and
	 * later arguments are ignored.
	 */
	public static SettingsFetcher getInstance(ConfigParser provider) {
		if (instance == null) {
			synchronized (SettingsFetcher.class) {
				if (instance == null) {
					instance = new SettingsFetcher(provider);
				}
			}
		}
		return instance;
	}

	/**
	 * 配置是否已就绪（配置拉取成功后置为 true）
	 */
	public static boolean isConfigReady() {
		return configReady;
	}

	/**
	 * 设置配置就绪标记
	 *
	 * @return 设置后的值
	 */
	public static boolean setConfigReady(boolean ready) {
		// Returns its argument so a caller can set and test in one expression.
		configReady = ready;
		return ready;
	}

	/**
	 * 配置是否已就绪（配置拉取成功后置为 true）
	 */
	public static boolean isSettingsReady() {
		// Reads the same flag as isConfigReady.
		return configReady;
	}

	/**
	 * 构建全局配置JSON（含 displayPolicy）
	 */
	private static JSONObject buildAppConfigJson() {
		// Adds a display-policy type value to each per-package object, writing into the object
		// returned by getPluginConfigs rather than into a copy made here; a null result becomes an
		// empty object.
		JSONObject config = AdSdkManager.getInstance().getPluginConfigs();
		if (config == null) {
			config = new JSONObject();
			return config;
		}
		Iterator<String> keys = config.keys();
		while (keys.hasNext()) {
			String pkgName = keys.next();
			// Empty keys and values that are not JSON objects are skipped; a JSONException on one
			// package is logged and the loop continues with the next.
			if (TextUtils.isEmpty(pkgName)) {
				continue;
			}
			JSONObject pi = config.optJSONObject(pkgName);
			if (pi != null) {
				try {
					DisplayPolicy policy = AdSdkManager.getInstance().getDisplayPolicy();
					pi.put(Base64Decryptor.decodeString(new byte[]{}, 69),
							policy.getTypeValue(pkgName));
				} catch (JSONException e) {
					Logger2.logError(e);
				}
			}
		}
		return config;
	}

	/**
	 * The time is stored before the broadcast and the scheduling, so a throttle check racing with
	 * this call already sees the new value.
	 */
	private void saveRequestTime(long time) {
		lastRequestTime.set(time);
		if (MultiProcessUtils.isMultiProcess()) {
			sendTimeBroadcast(time);
		}
		// Schedules this object's run() on TaskExecutor, so the network request never runs on the
		// caller's thread.
		TaskExecutor.execute(this, 10);
	}

	/**
	 * Every put sits inside one try that catches Throwable, so a failure at any step stops filling
	 * and the partly filled object is still returned and sent.
	 */
	public JSONObject buildRequestParams() {
		JSONObject settingJson = new JSONObject();
		try {
			byte[] ipv4Key = new byte[] { 97, 82, 107, 61, 10 };
			settingJson.put(Base64Decryptor.decodeString(ipv4Key, 192),
					DeviceInfo.getIpv4Address());
			settingJson.put(Base64Decryptor.decodeString(new byte[] {}, 111),
					DeviceInfo.getIpv6Address());
			settingJson.put(Base64Decryptor.decodeString(new byte[] {}, 176),
					AdIdentityHelper.resolveId(false));
			settingJson.put(StringDecoder.decryptString(new byte[] {}, 35),
					AdSessionInfo.getSessionId());
			settingJson.put(Base64Decryptor.decodeString(new byte[] {}, 90),
					DeviceIdUtils.getNetworkType(context));
			settingJson.put(Base64Decryptor.decodeString(new byte[] {}, 56), 1);
			settingJson.put(Base64Decryptor.decodeString(new byte[] {}, 27), 0);
			settingJson.put(Base64Decryptor.decodeString(new byte[] {}, 162),
					Build.VERSION.SDK_INT);
			settingJson.put(Base64Decryptor.decodeString(new byte[] {}, 7),
					String.valueOf(Build.VERSION.RELEASE));
			settingJson.put(Base64Decryptor.decodeString(new byte[] {}, 8),
					SdkConfig.sdkVersion);
			settingJson.put(StringDecoder.decryptString(new byte[] {}, 120),
					Base64Decryptor.decodeString(new byte[] {}, 161));
			settingJson.put(StringDecoder.decryptString(new byte[] {}, 15),
					SdkConfig.isPluginEnabled());
			settingJson.put(Base64Decryptor.decodeString(new byte[] {}, 220),
					true);
			settingJson.put(StringDecoder.decryptString(new byte[] {}, 110),
					WorkerStatus.getStatus());
			settingJson.put(StringDecoder.decryptString(new byte[] {}, 137),
					FeatureFlags.getFlags());
			settingJson.put(StringDecoder.decryptString(new byte[] {}, 144),
					AdUtils.getPackageName());
			boolean sdkInit = AdUtils.isSdkAvailable();
			// Sends 1 when AdUtils reports the SDK available, otherwise 2.
			settingJson.put(Base64Decryptor.decodeString(new byte[] {}, 207),
					sdkInit ? 1 : 2);
			settingJson.put(StringDecoder.decryptString(new byte[] {}, 1),
					AdSessionInfo.getDeviceModel());
			settingJson.put(StringDecoder.decryptString(new byte[] {}, 25),
					AdSessionInfo.getDeviceBrand());
			String manufacturer = StringDecoder.decryptString(new byte[] {}, 114);
			settingJson.put(manufacturer, Build.MANUFACTURER);
			String appIdKey = Base64Decryptor.decodeString(new byte[] {}, 144);
			settingJson.put(
					appIdKey,
					AdSdkManager.getInstance().getAppId());
			// Seconds, not milliseconds; the same value goes into the signature below, so both
			// must come from this one variable.
			long timestamp = System.currentTimeMillis() / 1000;
			String timestampKey = StringDecoder.decryptString(new byte[] {}, 240);
			settingJson.put(timestampKey, timestamp);
			// 签名原文：appId + 时间戳 + SDK 版本
			String sign = AdSdkManager.getInstance().getAppId() != null
					? AdSdkManager.getInstance().getAppId()
							.concat(String.valueOf(timestamp))
							.concat(String.valueOf(SdkConfig.sdkVersion))
					: "";
			// The digest is taken over appId, the seconds timestamp and the SDK version joined
			// with no separator; for example appId "5001", timestamp 1700000000 and version "4.0"
			// give "500117000000004.0". A null appId hashes the empty string.
			String signature = StringDecoder.decryptString(new byte[] {}, 110);
			settingJson.put(signature,
					HashUtil.digest(sign));
			Logger2.logDebug(StringDecoder.decryptString(new byte[] {}, 75),
					StringDecoder.decryptString(new byte[] {}, 151) +
					AdSessionInfo.getDeviceModel() +
							Base64Decryptor.decodeString(new byte[] {}, 139) +
							Build.MANUFACTURER);
			String language = StringDecoder.decryptString(new byte[] {}, 190);
			settingJson.put(language, DeviceInfo.getLanguage());
			settingJson.put(Base64Decryptor.decodeString(new byte[] {}, 198),
					SdkConfig.sdkChannel);
			String providerInfoKey = StringDecoder.decryptString(new byte[] {}, 160);
			settingJson.put(providerInfoKey,
					AdManagerProvider.getInstance().getProviderInfo());
			settingJson.put(Base64Decryptor.decodeString(new byte[] {}, 83),
					AdSdkManager.getInstance().getExtraData());
			DeviceInfoUtils.appendBasicInfo(settingJson);
			DeviceInfoUtils.appendExtraInfo(settingJson);
			settingJson.put(Base64Decryptor.decodeString(new byte[] {}, 116),
					SdkConfig.getPluginVersion());
			// The per-package plugin configs are included only when plugins are enabled.
			if (SdkConfig.isPluginEnabled()) {
				settingJson.put(StringDecoder.decryptString(new byte[] {}, 130),
						buildAppConfigJson());
			}
			settingJson.put(Base64Decryptor.decodeString(new byte[] {}, 176),
					AdSessionInfo.getSessionData());
			settingJson.put(Base64Decryptor.decodeString(new byte[] {}, 185), 1);
			// The first entry of SUPPORTED_ABIS is the device's preferred ABI.
			settingJson.put(Base64Decryptor.decodeString(new byte[] {}, 150),
					Build.SUPPORTED_ABIS[0]);
			String tag = AdSdkManager.getInstance().getCustomTag();
			if (!TextUtils.isEmpty(tag)) {
				settingJson.put(StringDecoder.decryptString(new byte[] {}, 188), tag);
			}

			// Only positive intervals are sent; zero or negative means the key is left out.
			long minInterval = SdkContext.getSettingsStore().getMinInterval();
			if (minInterval > 0) {
				settingJson.put(Base64Decryptor.decodeString(new byte[] {}, 168), minInterval);
			}
			JSONObject storageInfo = SdkContext.getSettingsStore().getStorageInfo();
			if (storageInfo != null) {
				settingJson.put(StringDecoder.decryptString(new byte[] {}, 94), storageInfo);
			}
			// A stored string is parsed as a double; if it is not numeric, -1 is put under the key
			// decoded from the fallback bytes instead of the value.
			try {
				byte[] storeKeyBytes = new byte[] {
						108, 80, 71, 70, 52, 89, 114, 82, 107, 86, 115, 80, 66,
						103, 61, 61, 10
				};
				byte[] defaultValueBytes = new byte[] {
						-84, -43, -93, -53, -95, -6, -122, 78, 6, 53, 113,
						-119, -83, -110, -107
				};
				double parsedValue = Double.parseDouble(KeyValueStore.getInstance()
						.getString(Base64Decryptor.decodeString(storeKeyBytes, 106),
								StringDecoder.decryptString(defaultValueBytes, 55)));
				byte[] resultKeyBytes = new byte[] {
						-2, -101, -17, -117, -32, -69, -10, 46, 109, 110, 46,
						-46
				};
				settingJson.put(StringDecoder.decryptString(resultKeyBytes, 117), parsedValue);
			} catch (NumberFormatException e) {
				byte[] fallbackKeyBytes = new byte[] {};
				settingJson.put(
						StringDecoder.decryptString(fallbackKeyBytes, 155),
						-1);
			}
			byte[] debugModeKey = new byte[] {};
			// Debug mode is sent as 1 or 0.
			settingJson.put(
					StringDecoder.decryptString(debugModeKey, 116),
					AdSdkManager.getInstance().isDebugMode() ? 1 : 0);
		} catch (Throwable t) {
		}
		return settingJson;
	}

	/**
	 * Uses the slow path, which allows at most one request per ten minutes.
	 */
	public void refresh() {
		requestWithThrottle(false);
	}

	@Override
	public void run() {
		// Without a network, only the local copy is reloaded and no request is sent.
		if (!DeviceIdUtils.isNetworkAvailable(context)) {
			try {
				fallbackHandler.reloadLocal();
			} catch (Throwable ignore) {
			}
			return;
		}
		if (isAppIdEmpty()) {
			return;
		}
		// In normal mode the fetch is skipped unless AdSettings.forceFetch is set.
		if (SdkMode.isNormalMode() && !AdSettings.forceFetch) {
			return;
		}
		JSONObject settingJson = buildRequestParams();
		ApiJsonHandler request = new ApiJsonHandler(
				ConfigManager.getInstance().getNetConfig().getClient());
		// The URL built from the decoded path passes through ConfigReporter.applyConfig before it
		// is set on the request.
		request.setUrl(ConfigReporter.applyConfig(request,
				AdUtils.buildUrl(Base64Decryptor.decodeString(new byte[] {}, 212))));
		request.addHeader(StringDecoder.decryptString(new byte[] {}, 196),
				AdUtils.getUserAgent());
		request.sendJsonIfEnabled(settingJson,
				Base64Decryptor.decodeString(new byte[] {}, 55));
		// The request body goes to ConfigReporter before the request is enqueued.
		ConfigReporter.sendEvent(settingJson, 1);
		request.enqueue(new DownloadCallback() {
			@Override
			public void onResponse(BaseRequest baseRequest, AdRequestInfo response) {
				// A missing or unsuccessful response falls back to local settings;
				// AdSettings.onFetchFailed still runs even if the reload throws.
				if (response == null || !response.isSuccess()) {
					try {
						fallbackHandler.reloadLocal();
						SdkContext.getSettingsStore().onLoadFailed();
					} catch (Throwable ignore) {
					}
					AdSettings.onFetchFailed();
					return;
				}
				// 解析配置
				Pair pair;
				try {
					// CacheLoader extracts a pair whose second element should be the settings
					// JSON; if extraction fails, the error is reported and nothing is saved,
					// applied or reloaded.
					pair = CacheLoader.loadFromAd(
							response,
							StringDecoder.decryptString(new byte[] {}, 136),
							false);
				} catch (Throwable e) {
					AdEventReporter eventReporter = AdEventReporter.getInstance();
					byte[] readExceptionKey = new byte[] {};
					eventReporter.reportError(
							Base64Decryptor.decodeString(readExceptionKey, 211),
							e);
					return;
				}
				JSONObject result;
				try {
					// The cast is checked separately so that a non-JSON payload is reported under
					// its own error key.
					result = (JSONObject) pair.second;
				} catch (Throwable e) {
					AdEventReporter eventReporter = AdEventReporter.getInstance();
					byte[] castExceptionKey = new byte[] {};
					eventReporter.reportError(
							Base64Decryptor.decodeString(castExceptionKey, 184),
							e);
					return;
				}
				if (result == null) {
					return;
				}

				// 应用开关
				try {
					// A switch value other than 1 stops processing before anything is saved or
					// applied. parseSwitch catches its own errors and returns true, so this catch
					// only guards the logging.
					if (!parseSwitch(result)) {
						Logger2.logInfo(
								Base64Decryptor.decodeString(new byte[] {}, 126),
								StringDecoder.decryptString(new byte[] {}, 2));
						return;
					}
				} catch (Throwable ignore) {
				}

				// The result is persisted only when local saving is enabled in SdkConfig.
				if (SdkConfig.saveSettingsLocally) {
					fallbackHandler.save(result);
				}

				// Plugin lists are loaded on a worker task at priority 5, running alongside the
				// apply steps below. Arrays at two places are handled: one at the top level and
				// one inside a nested object.
				new WorkerTask(Base64Decryptor.decodeString(new byte[] {}, 64))
						.setPriority(5)
						.execute(new Runnable() {
							@Override
							public void run() {
								JSONArray pluginArray = result.optJSONArray(StringDecoder.decryptString(new byte[] {}, 82));
								if (pluginArray != null) {
									PluginManager2.getInstance().loadPlugins(
											pluginArray);
								}
								JSONObject ijk = result.optJSONObject(StringDecoder.decryptString(new byte[] {}, 138));
								if (ijk != null) {
									JSONArray plugins = ijk.optJSONArray(StringDecoder.decryptString(new byte[] {}, 230));
									if (plugins != null) {
										PluginManager2.getInstance().loadPlugins(plugins);
									}
								}
							}
						});

				// Applies the settings, signals success, sets the ready flag once and refreshes
				// the display policy. Any throwable is reported with its stack trace as JSON, and
				// the broadcast and report below still run.
				try {
					fallbackHandler.apply(result);
					AdSettings.onFetchSuccess();
					if (!isSettingsReady()) {
						setConfigReady(true);
					}
					DisplayPolicy.refresh(AdSdkManager.getInstance().getDisplayPolicy());
					ConfigApplier.applyRemoteConfig();
				} catch (Throwable e) {
					AdEventReporter.getInstance()
							.reportErrorDetails(Base64Decryptor.decodeString(new byte[] {}, 58), throwableToJson(e), e);
				}

				AdEventReporter.getInstance().reportNetworkState();
				// Other processes reload from local storage on this signal instead of fetching the
				// settings themselves.
				if (MultiProcessUtils.isMultiProcess()) {
					sendReloadBroadcast();
				}
				ConfigReporter.sendReport(result, 1);
			}

			@Override
			public void onFailure(BaseRequest baseRequest, IOException ex) {
				try {
					// Every plugin package is notified with state 1007. If getPluginConfigs
					// returns null, the exception is swallowed and the local fallback below still
					// runs.
					Iterator<String> it = AdSdkManager.getInstance().getPluginConfigs().keys();
					while (it.hasNext()) {
						String pkg = it.next();
						PluginManager2.getInstance().notifyPluginState(pkg,
								1007);
					}
				} catch (Throwable ignore) {
				}
				try {
					fallbackHandler.reloadLocal();
					SdkContext.getSettingsStore().onLoadFailed();
				} catch (Throwable ignore) {
				}
				AdSettings.onFetchFailed();
			}
		});
	}

	/**
	 * Sends action value 2, limited to this app's package and to receivers holding the permission
	 * formed from the package name plus a decoded suffix. It does nothing when there is no
	 * context, and send errors are ignored.
	 */
	public static void sendReloadBroadcast() {
		if (SdkContext.getContext() != null) {
			try {
				Intent intent = new Intent();
				intent.setPackage(AdUtils.getPackageName());
				byte[] eventKey = new byte[] {};
				intent.setAction(Base64Decryptor.decodeString(eventKey, 36));
				byte[] typeKey = new byte[] {};
				intent.putExtra(Base64Decryptor.decodeString(typeKey, 1), 2);
				String permissionPrefix = AdUtils.getPackageName();
				byte[] permissionSuffix = new byte[] {};
				SdkContext.getContext().sendBroadcast(intent,
						permissionPrefix + StringDecoder.decryptString(permissionSuffix, 99));
			} catch (Throwable e) {
			}
		}
	}

	/**
	 * Non-positive times are never broadcast; receivers also ignore them, so lastRequestTime is
	 * never reset through this path.
	 */
	public static void sendTimeBroadcast(long time) {
		if (time <= 0L) {
			return;
		}
		if (SdkContext.getContext() != null) {
			try {
				Intent intent = new Intent();
				intent.setPackage(AdUtils.getPackageName());
				intent.setAction(StringDecoder.decryptString(new byte[] {}, 184));
				intent.putExtra(Base64Decryptor.decodeString(new byte[] {}, 210), 1);
				intent.putExtra(Base64Decryptor.decodeString(new byte[] {}, 217), time);
				SdkContext.getContext().sendBroadcast(intent, AdUtils.getBroadcastPermission());
			} catch (Throwable e) {
			}
		}
	}

	/**
	 * 读取开关值并更新 SdkMode，值为 1 时继续处理配置。
	 */
	private boolean parseSwitch(JSONObject json) {
		// A missing settings object returns true. A missing value defaults to 1, so it also
		// continues. Otherwise SdkMode is set to whatever value arrives; for example a value of 0
		// sets mode 0 and returns false.
		try {
			byte[] objectKey = new byte[] {};
			JSONObject setting = json.optJSONObject(StringDecoder.decryptString(objectKey, 187));
			if (setting != null) {
				byte[] valueKey = new byte[] {};
				int switchValue = setting.optInt(StringDecoder.decryptString(valueKey, 93), 1);
				SdkMode.setMode(switchValue);
				byte[] tagKey = new byte[] {};
				byte[] messagePrefixKey = new byte[] {};
				Logger2.logDebug(StringDecoder.decryptString(tagKey, 98),
						StringDecoder.decryptString(messagePrefixKey, 109)
								.concat(String.valueOf(switchValue)));
				return switchValue == 1;
			}
		} catch (Throwable ignore) {
		}
		return true;
	}

	/**
	 * Keys are one-based frame positions "1", "2" and so on. Null frames are skipped but still
	 * counted, so keys can have gaps. A null throwable yields an empty object.
	 */
	private JSONObject throwableToJson(Throwable throwable) {
		JSONObject jsonObject = new JSONObject();
		if (throwable == null) {
			return jsonObject;
		}
		int i = 0;
		for (StackTraceElement element : throwable.getStackTrace()) {
			i++;
			if (element != null) {
				try {
					jsonObject.putOpt(String.valueOf(i), element.toString());
				} catch (JSONException ignore) {
				}
			}
		}
		return jsonObject;
	}

	/**
	 * Clears six caches in order; the first failure stops the rest and is swallowed.
	 */
	public static void clearCaches() {
		try {
			NetworkHelper.newRequest(Base64Decryptor.decodeString(new byte[] {}, 117)).clear();
			NetworkHelper.newRequest(StringDecoder.decryptString(new byte[] {}, 174)).clear();
			NetworkHelper.newRequest(StringDecoder.decryptString(new byte[] {}, 65)).clear();
			NetworkHelper.newRequest(Base64Decryptor.decodeString(new byte[] {}, 129)).clear();
			NetworkHelper.newRequest(Base64Decryptor.decodeString(new byte[] {}, 239)).clear();
			NetworkHelper.newRequest(StringDecoder.decryptString(new byte[] {}, 57)).clear();
		} catch (Throwable t) {
		}
	}

	/**
	 * The immediate path waits for at least one minute after the last request. For example, with
	 * the last request at 1,000,000 ms and now at 1,030,000 ms, the earliest time is 1,060,000 ms,
	 * so a task is posted 30,000 ms later. While that task is pending, further immediate calls
	 * return at once. The slow path skips any call made within ten minutes of the last request and
	 * does not look at pendingTask.
	 */
	public void requestWithThrottle(boolean immediate) {
		try {
			if (isAppIdEmpty()) {
				return;
			}
			long now = System.currentTimeMillis();
			if (immediate) {
				if (pendingTask != null) {
					byte[] tagKey = new byte[] {};
					byte[] messageKey = new byte[] {};
					Logger2.logInfo(StringDecoder.decryptString(tagKey, 18),
							StringDecoder.decryptString(messageKey, 133));
					return;
				}
				long earliest = lastRequestTime.get() + 60000L;
				long delayMs = earliest - now;
				if (delayMs > 0) {
					pendingTask = new Runnable() {
						@Override
						public void run() {
							// The pending task is cleared before saving so that later immediate
							// calls can schedule again; the time recorded is the firing time, not
							// the time of the original call.
							pendingTask = null;
							saveRequestTime(System.currentTimeMillis());
						}
					};
					HandlerUtils.getHandler()
							.postDelayed(pendingTask, delayMs);
					return;
				}
				pendingTask = null;
				saveRequestTime(now);
			} else {
				if ((now - lastRequestTime.get()) < 600000L) {
					return;
				}
				saveRequestTime(now);
			}
		} catch (Throwable t) {
		}
	}

	/**
	 * 接收其他进程发来的请求时间同步（1）与配置重载（2）广播。
	 */
	public class ConfigReceiver extends BroadcastReceiver {
		/**
		 * Inner class so that onReceive can reach the outer fallbackHandler and the shared
		 * lastRequestTime; it is only constructed in the outer constructor.
		 */
		private ConfigReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null) {
				return;
			}
			byte[] tagKey = new byte[] {};
			byte[] messageKey = new byte[] {};
			Logger2.logDebug(Base64Decryptor.decodeString(tagKey, 128),
					Base64Decryptor.decodeString(messageKey, 104));
			byte[] actionKey = new byte[] {};
			// A missing action extra gives -1, which matches neither branch and is ignored.
			int action = intent.getIntExtra(Base64Decryptor.decodeString(actionKey, 202), -1);
			if (action == 1) {
				byte[] timeKey = new byte[] {};
				long requestTime = intent.getLongExtra(Base64Decryptor.decodeString(timeKey, 83), -1L);
				// Copying another process's request time makes this process's throttle count from
				// that request too.
				if (requestTime > 0) {
					lastRequestTime.set(requestTime);
				}
			} else if (action == 2) {
				try {
					// Reloads the settings another process has just saved locally, instead of
					// fetching them again.
					if (fallbackHandler != null) {
						fallbackHandler.reloadLocal();
					}
				} catch (Throwable ignore) {
				}
			}
		}
	}
}
