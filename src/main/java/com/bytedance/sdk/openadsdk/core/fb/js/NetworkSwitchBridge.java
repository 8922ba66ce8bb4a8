/*
 * Bridges a WebView page to native network requests. The page calls sendNetworkSwitch with a
 * string, which is handed to NetworkRequester.request on a background task. When the request
 * finishes, the response body is wrapped in a JSON object and passed back to the page through
 * evaluateJs. If networking is disabled, the page gets an immediate JSON reply and no request is
 * made. Every outcome goes through reportStatus, which logs it and sends an AdReporter event with
 * the elapsed time measured from a per-call startTime.
 */
package com.bytedance.sdk.openadsdk.core.fb.js;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.WebViewJsUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.network.NetworkRequester;
import com.bytedance.sdk.openadsdk.core.network.RequestCallback;
import com.bytedance.sdk.openadsdk.core.network.ResponseBody2;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;

import java.util.List;
import java.util.Map;

import app.crypto.oOoo0O00;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS Bridge：H5 通过 sendNetworkSwitch 发起网络请求，结果通过 JS 回调给页面并上报。
 */
public class NetworkSwitchBridge {

	private Context context;
	private SSWebView webView;
	/**
	 * Set once in the constructor; when false, every call takes the synchronous early-return path.
	 */
	private boolean networkEnabled;

	/**
	 * Passed to AdReporter.sendEvent with every status report.
	 */
	public AdModel adInfo;

	public NetworkSwitchBridge(SSWebView webView, Context context, boolean networkEnabled, AdModel adInfo) {
		this.webView = webView;
		this.context = context;
		this.networkEnabled = networkEnabled;
		this.adInfo = adInfo;
	}

	/**
	 * H5 调用此接口发起请求，结果异步回调给页面。
	 *
	 * @return 恒为空字符串
	 */
	@JavascriptInterface
	public String sendNetworkSwitch(final String value) {
		Logger2.d(OoO.oOoo0O00(new byte[]{}, 59), oOoo0O00.oOoo0O00(new byte[]{}, 124)+this.networkEnabled+OoO.oOoo0O00(new byte[]{}, 223)+value);
		// Captured before branching so both paths report elapsed time. For example, a result
		// arriving 350 ms later is reported with cost 350.
		final long startTime = System.currentTimeMillis();
		if (!networkEnabled) {
			JSONObject jsonObject = new JSONObject();
			try {
				// A JSONException is swallowed here, so the page may receive an empty object.
				jsonObject.put(oOoo0O00.oOoo0O00(new byte[]{}, 211), OoO.oOoo0O00(new byte[]{}, 152));
			} catch (JSONException e) {
			}
			if (webView!=null) {
				WebViewJsUtils.evaluateJs(webView, OoO.oOoo0O00(new byte[]{}, 66) + jsonObject + oOoo0O00.oOoo0O00(new byte[]{}, 103));
			}
			// The disabled path always reports code -1 with success false, whether or not a
			// webView exists.
			reportStatus(-1,System.currentTimeMillis() - startTime,false,oOoo0O00.oOoo0O00(new byte[]{}, 60));
			// The return value is always empty; results reach the page only through evaluateJs.
			return "";
		}

		// Runs the request on AsyncExecutor, so this method returns before any network work
		// happens.
		AsyncExecutor.execute(new NamedRunnable(OoO.oOoo0O00(new byte[]{}, 40)) {
			@Override
			public void run() {

				// With no context, the failure is reported but the page never receives a callback.
				if (context == null){
					reportStatus(-1,System.currentTimeMillis()-startTime,false,oOoo0O00.oOoo0O00(new byte[]{}, 124));
					return;
				}

				NetworkRequester requester = new NetworkRequester(context,new ResponseBody2());
				requester.request(value, new RequestCallback() {
					@Override
					public void onResult(boolean success, int code, int httpCode, String msg, Map<String, List<String>> headers, String responseBody) {
						String tag = oOoo0O00.oOoo0O00(new byte[]{}, 44);
						StringBuilder builder = new StringBuilder(OoO.oOoo0O00(new byte[]{}, 123));
						builder.append(success);
						app.crypto.oOoo0O00.oo0o0Ooo(new byte[]{}, 125, builder, httpCode);
						app.crypto.oOoo0O00.oOoOOoOo(new byte[]{}, 141, builder, msg);
						Logger2.d(tag, builder.append(oOoo0O00.oOoo0O00(new byte[]{}, 252)).append(responseBody).toString());
						// An empty body is only logged; it is still forwarded to the page below.
						if (TextUtils.isEmpty(responseBody)) {
							Logger2.d(oOoo0O00.oOoo0O00(new byte[]{}, 6), oOoo0O00.oOoo0O00(new byte[]{}, 215).concat(String.valueOf(httpCode)));
						}

						// Success keeps this default; on failure it becomes msg, or a fallback
						// string if msg is empty.
						String str = OoO.oOoo0O00(new byte[]{}, 112);
						if (!success){
							str = TextUtils.isEmpty(msg)?OoO.oOoo0O00(new byte[]{}, 104):msg;
						}

						// Reports the requester's code rather than httpCode, and does so before
						// the page is called back.
						reportStatus(code,System.currentTimeMillis()-startTime,success,str);

						JSONObject jsonObject = new JSONObject();
						try {
							// JSONObject.put with a null value removes the key, so substituting ""
							// keeps the key present in the reply.
							if (responseBody == null) {
								responseBody = "";
							}
							jsonObject.put(oOoo0O00.oOoo0O00(new byte[]{}, 134), responseBody);
						} catch (JSONException e) {
						}
						if (webView!=null) {
							WebViewJsUtils.evaluateJs(webView, oOoo0O00.oOoo0O00(new byte[]{}, 159) + jsonObject + OoO.oOoo0O00(new byte[]{}, 212));
						}
					}
				});
			}
		});

		return "";
	}

	/**
	 * Shared by all three outcomes (disabled, missing context, finished request): logs the values,
	 * then queues an event for adInfo.
	 */
	private void reportStatus(final int code,final long cost,final boolean isSuc, final String msg) {
		String tag = OoO.oOoo0O00(new byte[]{}, 249);
		StringBuilder builder = new StringBuilder(oOoo0O00.oOoo0O00(new byte[]{}, 25));
		builder.append(cost);
		app.crypto.oOoo0O00.oo0o0Ooo(new byte[]{}, 85, builder, code);
		app.crypto.oOoo0O00.oo0OoOo(new byte[]{}, 184, builder, isSuc);
		Logger2.d(tag, builder.append(oOoo0O00.oOoo0O00(new byte[]{}, 51)).append(msg).toString());
		AdReporter.sendEvent(adInfo,OoO.oOoo0O00(new byte[]{}, 139), OoO.oOoo0O00(new byte[]{}, 15), new JsonCallback() {
			@Override
			public void call(JSONObject event) throws JSONException {
				// Cost is written both at the top level of the event and inside the status object.
				event.put(oOoo0O00.oOoo0O00(new byte[]{}, 254), cost);
				JSONObject status = new JSONObject();
				status.putOpt(OoO.oOoo0O00(new byte[]{}, 228), oOoo0O00.oOoo0O00(new byte[]{}, 84));
				status.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 113), code);
				status.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 201),cost);
				// The boolean becomes one of two strings rather than being stored as a JSON
				// boolean.
				status.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 255),isSuc?oOoo0O00.oOoo0O00(new byte[]{}, 86):oOoo0O00.oOoo0O00(new byte[]{}, 231));
				status.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 199),msg==null?"":msg);
				// Status is stored as a serialized string, not as a nested JSON object.
				event.put(OoO.oOoo0O00(new byte[]{}, 13),status.toString());
			}
		});
	}
	
}
