/*
 * Describes an outgoing request through abstract getters for URL, method, header multimap, tag,
 * body and handler, with a config set separately. RequestBuilder collects those values. build
 * returns an anonymous subclass whose getters read the builder's fields on every call, so the
 * request stays tied to its builder. toBuilder goes the other way, feeding the getter results into
 * a new builder.
 */
package com.bytedance.sdk.component.net.request;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

public abstract class Request2 {

	public RequestConfig config;

	public abstract HttpUrl getUrl();

	public abstract String getMethod();

	public abstract Map<String, List<String>> getHeaders();

	public abstract Object getTag();

	/**
	 * The built subclass instead returns whatever setMethod stored, which is null after get().
	 */
	public RequestBody2 getBody() {
		return null;
	}

	public void setConfig(RequestConfig config) {
		this.config = config;
	}

	public abstract RequestHandler getHandler();

	public static class RequestBuilder {

		public HttpUrl url;
		public String method;
		public Headers2.HeadersBuilder headersBuilder;
		public Map<String, List<String>> headers;
		public Object tag;
		public RequestBody2 body;
		public RequestHandler handler;

		public RequestBuilder() {
			this.headers = new HashMap();
			this.headersBuilder = new Headers2.HeadersBuilder();
		}

		/**
		 * Takes whatever map getHeaders returns without copying it. For a request made by build,
		 * that is the original builder's map, so headers added through this builder show up there
		 * too.
		 */
		public RequestBuilder(Request2 request) {
			this.url = request.getUrl();
			this.method = request.getMethod();
			this.headers = request.getHeaders();
			this.tag = request.getTag();
			this.body = request.getBody();
			this.handler = request.getHandler();
		}

		/**
		 * Null throws NullPointerException. A case-insensitive match of a decoded three-character
		 * prefix, or failing that a four-character one, is swapped for another decoded prefix
		 * before parsing. An unparseable result throws IllegalArgumentException naming the URL.
		 */
		public RequestBuilder setUrl(String url) {
			if (url == null) {
				throw new NullPointerException(StringDecoder.decryptString(new byte[]{}, 102));
			} else {
				if (url.regionMatches(true, 0, StringDecoder.decryptString(new byte[]{}, 244), 0, 3)) {
					url = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 21)).append(url.substring(3)).toString();
				} else if (url.regionMatches(true, 0, StringDecoder.decryptString(new byte[]{}, 93), 0, 4)) {
					url = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 140)).append(url.substring(4)).toString();
				}

				HttpUrl httpUrl = HttpUrl.parse(url);
				if (httpUrl == null) {
					throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 63).concat(String.valueOf(url)));
				} else {
					return this.setUrl(httpUrl);
				}
			}
		}

		public RequestBuilder setTag(Object tag) {
			this.tag = tag;
			return this;
		}

		public RequestBuilder setUrl(HttpUrl url) {
			this.url = url;
			return this;
		}

		public RequestBuilder addHeader(String name, String value) {
			// Names match exactly in the default HashMap. After setHeaders the map compares
			// case-insensitively, so "X-A" and "x-a" then share one list.
			if (!this.headers.containsKey(name)) {
				this.headers.put(name, new ArrayList<String>());
			}
			this.headers.get(name).add(value);
			return this;
		}

		/**
		 * Appends like addHeader rather than replacing existing values.
		 */
		public RequestBuilder putHeader(String name, String value) {
			return addHeader(name, value);
		}

		/**
		 * Replaces the whole map and discards headers added earlier, so it must come before
		 * addHeader calls. A null argument leaves the map untouched.
		 */
		public RequestBuilder setHeaders(Headers2 headers) {
			if (headers != null) {
				this.headers = headers.toMultimap();
			}
			return this;
		}

		public RequestBuilder setMethod(String method, RequestBody2 body) {
			this.method = method;
			this.body = body;
			return this;
		}

		public RequestBuilder get() {
			return setMethod(StringDecoder.decryptString(new byte[]{}, 59), (RequestBody2) null);
		}

		public RequestBuilder post(RequestBody2 body) {
			return setMethod(Base64Decryptor.decodeString(new byte[]{}, 214), body);
		}

		public RequestBuilder setHandler(RequestHandler handler) {
			this.handler = handler;
			return this;
		}

		public Request2 build() {
			// Each getter reads through RequestBuilder.this, so setter calls made after build
			// still change what this request reports.
			return new Request2() {
				@Override
				public HttpUrl getUrl() {
					return RequestBuilder.this.url;
				}

				@Override
				public String getMethod() {
					return RequestBuilder.this.method;
				}

				@Override
				public Map getHeaders() {
					return RequestBuilder.this.headers;
				}

				@Override
				public Object getTag() {
					return RequestBuilder.this.tag;
				}

				@Override
				public RequestBody2 getBody() {
					return RequestBuilder.this.body;
				}

				@Override
				public RequestHandler getHandler() {
					return RequestBuilder.this.handler;
				}

				@Override
				public String toString() {
					return "";
				}
			};
		}
	}

	public RequestBuilder toBuilder() {
		return new RequestBuilder(this);
	}
}
