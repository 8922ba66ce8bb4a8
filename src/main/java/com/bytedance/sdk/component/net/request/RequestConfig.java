/*
 * Holds the timeouts, interceptors, protocol list and allowed names used to configure network
 * calls. ConfigBuilder keeps its own copy of every setting. When HttpClientFactory reports it is
 * enabled, the builder also forwards settings to a NetClient.Builder delegate. build then asks
 * HttpClientFactory for either a config made from that delegate or one made from the builder
 * itself. toBuilder turns a config back into a builder carrying its values.
 */
package com.bytedance.sdk.component.net.request;

import android.os.Bundle;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.http.client.AdUtils;
import com.bytedance.sdk.component.http.client.NetClient;
import com.bytedance.sdk.component.http.client.NetResponse;
import com.bytedance.sdk.component.net.HttpClientFactory;
import com.bytedance.sdk.component.net.request.util.DirectIpProbe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.crypto.Base64Decryptor;

public class RequestConfig extends Options implements Cloneable {

	/**
	 * Starting protocol list for the String-argument builder; the no-argument builder leaves
	 * protocols null.
	 */
	public static final List<Protocol> DEFAULT_PROTOCOLS = DirectIpProbe.immutableList(new Protocol[]{Protocol.PREFERRED, Protocol.REQUIRED});
	public long connectTimeout;
	public long readTimeout;
	public long writeTimeout;
	public TimeUnit connectTimeUnit;
	public TimeUnit readTimeUnit;
	public TimeUnit writeTimeUnit;

	public List<Interceptor2> interceptors;
	public List<Protocol> protocols;
	public Set<String> allowedNames;
	public NetClient.Builder delegate;
	public Bundle extras;

	/**
	 * Copies only timeouts, units and allowed names from the delegate, so interceptors, protocols
	 * and extras stay null.
	 */
	public RequestConfig(NetClient.Builder delegate) {
		this.connectTimeout = delegate.connectTimeout;
		this.readTimeout = delegate.readTimeout;
		this.writeTimeout = delegate.writeTimeout;
		this.connectTimeUnit = delegate.connectTimeUnit;
		this.readTimeUnit = delegate.readTimeUnit;
		this.writeTimeUnit = delegate.writeTimeUnit;
		this.allowedNames = delegate.allowedNames;
		this.delegate = delegate;
	}

	public CallFactory getCallFactory() {
		return null;
	}

	public Call2 createCall(Request2 request) {
		return null;
	}

	/**
	 * Copies every builder field except factory, extras and the delegate, which stay null here.
	 */
	public RequestConfig(ConfigBuilder configBuilder) {
		this.connectTimeout = configBuilder.connectTimeout;
		this.readTimeout = configBuilder.readTimeout;
		this.writeTimeout = configBuilder.writeTimeout;
		this.connectTimeUnit = configBuilder.connectTimeUnit;
		this.readTimeUnit = configBuilder.readTimeUnit;
		this.writeTimeUnit = configBuilder.writeTimeUnit;
		this.interceptors = configBuilder.interceptors;
		this.protocols = configBuilder.protocols;
		this.allowedNames = configBuilder.allowedNames;
	}

	public ConfigBuilder toBuilder() {
		return new ConfigBuilder(this);
	}

	public RequestConfig() {
		this(new ConfigBuilder());
	}


	public static final class ConfigBuilder {

		public final List<Interceptor2> interceptors;
		public List<Protocol> protocols;
		public Set<String> allowedNames;
		public long connectTimeout;
		public long readTimeout;
		public long writeTimeout;
		public TimeUnit connectTimeUnit;
		public TimeUnit readTimeUnit;
		public TimeUnit writeTimeUnit;
		public com.bytedance.sdk.component.net.impl.RequestInterceptor factory;
		public Bundle extras;
		// Receives a copy of every setting while the client factory is enabled.
		private NetClient.Builder delegate;

		/**
		 * All three timeouts default to 10000 milliseconds. The delegate exists only if the
		 * factory was enabled at this moment; otherwise every forwarding branch is skipped for
		 * this builder's lifetime.
		 */
		public ConfigBuilder() {
			this.interceptors = new ArrayList<>();
			this.connectTimeout = 10000L;
			this.connectTimeUnit = TimeUnit.MILLISECONDS;
			this.readTimeout = 10000L;
			this.readTimeUnit = TimeUnit.MILLISECONDS;
			this.writeTimeout = 10000L;
			this.writeTimeUnit = TimeUnit.MILLISECONDS;
			if (HttpClientFactory.getInstance().isEnabled()) {
				delegate = new NetClient.Builder();
			}
		}

		/**
		 * Same defaults as the no-argument constructor, except protocols start as
		 * DEFAULT_PROTOCOLS.
		 */
		public ConfigBuilder(String dname) {
			this.interceptors = new ArrayList<>();
			this.connectTimeout = 10000L;
			this.connectTimeUnit = TimeUnit.MILLISECONDS;
			this.readTimeout = 10000L;
			this.readTimeUnit = TimeUnit.MILLISECONDS;
			this.writeTimeout = 10000L;
			this.writeTimeUnit = TimeUnit.MILLISECONDS;
			this.protocols = RequestConfig.DEFAULT_PROTOCOLS;
			if (HttpClientFactory.getInstance().isEnabled()) {
				delegate = new NetClient.Builder();
			}
		}

		/**
		 * Forwards whenever a delegate exists, without rechecking the factory flag as the timeout,
		 * factory and interceptor setters do. If the flag turns off later, only allowed names and
		 * extras still reach the delegate.
		 */
		public ConfigBuilder setAllowedNames(Set<String> allowedNames) {
			this.allowedNames = allowedNames;
			if (delegate != null) {
				delegate.allowedNames(allowedNames);
			}
			return this;
		}

		public ConfigBuilder setExtras(Bundle extras) {
			this.extras = extras;
			if (delegate != null) {
				delegate.extras = extras;
			}
			return this;
		}

		/**
		 * Checks a copy of the list in order: it must contain REQUIRED and must not contain
		 * DISALLOWED or null, else IllegalArgumentException. The first DROPPED entry is then
		 * removed, so [REQUIRED, DROPPED] becomes [REQUIRED]. The copy is stored behind an
		 * unmodifiable view, so later edits to the caller's list have no effect. Nothing is
		 * forwarded to the delegate.
		 */
		public ConfigBuilder setProtocols(List<Protocol> protocols) {
			List<Protocol> protocolList = new ArrayList(protocols);
			if (!protocolList.contains(Protocol.REQUIRED)) {
				throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 126).
					concat(String.valueOf(protocolList)));
			} else if (protocolList.contains(Protocol.DISALLOWED)) {
				throw new IllegalArgumentException(Base64Decryptor.decodeString(new byte[]{}, 237).concat(String.valueOf(protocolList)));
			} else if (protocolList.contains((Object) null)) {
				throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 228));
			} else {
				protocolList.remove(Protocol.DROPPED);
				this.protocols = Collections.unmodifiableList(protocolList);
				return this;
			}
		}

		/**
		 * Starts from the defaults, then overwrites them with the config's values. Interceptors go
		 * into a fresh list, while protocols and allowed names are shared references.
		 */
		public ConfigBuilder(RequestConfig requestConfig) {
			this.interceptors = new ArrayList();
			this.connectTimeout = 10000L;
			this.connectTimeUnit = TimeUnit.MILLISECONDS;
			this.readTimeout = 10000L;
			this.readTimeUnit = TimeUnit.MILLISECONDS;
			this.writeTimeout = 10000L;
			this.writeTimeUnit = TimeUnit.MILLISECONDS;
			this.connectTimeout = requestConfig.connectTimeout;
			this.connectTimeUnit = requestConfig.connectTimeUnit;
			this.readTimeout = requestConfig.readTimeout;
			this.readTimeUnit = requestConfig.readTimeUnit;
			this.writeTimeout = requestConfig.writeTimeout;
			this.writeTimeUnit = requestConfig.writeTimeUnit;
			if (requestConfig.interceptors != null) {
				this.interceptors.addAll(requestConfig.interceptors);
			}
			this.protocols = requestConfig.protocols;
			this.allowedNames = requestConfig.allowedNames;
			if (HttpClientFactory.getInstance().isEnabled()) {
				this.delegate = requestConfig.delegate;
			}
			// Writes into the delegate object taken from the config, so the source config's
			// delegate changes too. The int casts keep only the low 32 bits, so a timeout of
			// 3000000000L becomes -1294967296.
			if (delegate != null) {
				delegate.connectTimeout = (int) requestConfig.connectTimeout;
				delegate.connectTimeUnit = requestConfig.connectTimeUnit;
				delegate.readTimeout = (int) requestConfig.readTimeout;
				delegate.readTimeUnit = requestConfig.readTimeUnit;
				delegate.writeTimeout = (int) requestConfig.writeTimeout;
				delegate.writeTimeUnit = requestConfig.writeTimeUnit;
				delegate.allowedNames = requestConfig.allowedNames;
				delegate.extras = requestConfig.extras;
			}
		}

		/**
		 * Stores value and unit together; the delegate receives the same long value and unit. The
		 * read and connect setters below work the same way.
		 */
		public ConfigBuilder writeTimeout(long var, TimeUnit timeUnit) {
			this.writeTimeout = var;
			this.writeTimeUnit = timeUnit;
			if (HttpClientFactory.getInstance().isEnabled()) {
				if (delegate != null) {
					delegate.writeTimeout(this.writeTimeout, timeUnit);
				}
			}
			return this;
		}

		public ConfigBuilder readTimeout(long var, TimeUnit timeUnit) {
			this.readTimeout = var;
			this.readTimeUnit = timeUnit;
			if (HttpClientFactory.getInstance().isEnabled()) {
				if (delegate != null) {
					delegate.readTimeout(this.readTimeout, timeUnit);
				}
			}
			return this;
		}

		public ConfigBuilder connectTimeout(long var, TimeUnit timeUnit) {
			this.connectTimeout = var;
			this.connectTimeUnit = timeUnit;
			if (HttpClientFactory.getInstance().isEnabled()) {
				if (delegate != null) {
					this.delegate.connectTimeout(this.connectTimeout, timeUnit);
				}
			}
			return this;
		}

		/**
		 * The delegate receives the interceptor wrapped in RequestInterceptorAdapter, not the raw
		 * object.
		 */
		public ConfigBuilder setFactory(com.bytedance.sdk.component.net.impl.RequestInterceptor factory) {
			this.factory = factory;
			if (HttpClientFactory.getInstance().isEnabled()) {
				if (delegate != null) {
					delegate.requestInterceptor(new com.bytedance.sdk.component.net.request.impl.adapter.RequestInterceptorAdapter(factory));
				}
			}
			return this;
		}

		/**
		 * Always recorded locally. With a delegate, an adapter also runs the interceptor on an
		 * InterceptorChain wrapping the delegate's chain and returns the result's response field.
		 * The interceptor must therefore return a ChainResult, or the cast throws
		 * ClassCastException.
		 */
		public ConfigBuilder addInterceptor(final Interceptor2 interceptor) {
			this.interceptors.add(interceptor);
			if (HttpClientFactory.getInstance().isEnabled()) {
				if (delegate != null) {
					delegate.addInterceptor(new AdUtils() {
						@Override
						public NetResponse intercept(AdUtils.Chain chain) throws IOException {
							return ((com.bytedance.sdk.component.net.request.impl.adapter.ChainResult) interceptor.intercept(new com.bytedance.sdk.component.net.request.impl.adapter.InterceptorChain(chain))).response;
						}
					});
				}

			}
			return this;
		}


		/**
		 * Rereads the factory flag, so the path follows its value at build time rather than at
		 * construction.
		 */
		public RequestConfig build() {
			if (HttpClientFactory.getInstance().isEnabled()) {
				return HttpClientFactory.newTransportCall(this.delegate);
			} else {
				return HttpClientFactory.newCall(this);
			}
		}
	}


}
