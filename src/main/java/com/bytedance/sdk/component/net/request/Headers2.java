/*
 * Stores HTTP headers as one flat array where each name is followed by its value, so header i sits
 * at indexes 2i and 2i+1. HeadersBuilder appends checked or repaired pairs to a list. build copies
 * that list into the array, and toMultimap regroups the pairs by name to form a request header
 * map.
 */
package com.bytedance.sdk.component.net.request;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.net.request.util.DirectIpProbe;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public final class Headers2 {
	private final String[] data;

	public Headers2(String[] data) {
		this.data = data;
	}

	public Headers2(HeadersBuilder builder) {
		// Copies the builder's list as it is now, so later adds to the builder do not change this
		// instance.
		this.data = (String[]) builder.namesAndValues.toArray(new String[builder.namesAndValues.size()]);
	}

	/**
	 * Integer division, so an array of 5 elements yields 2 headers and the last element is never
	 * read.
	 */
	public int size() {
		return this.data.length / 2;
	}

	public String name(int i) {
		return this.data[i * 2];
	}

	public String value(int i) {
		return this.data[i * 2 + 1];
	}

	public Map<String, List<String>> toMultimap() {
		// Keys are lower-cased with Locale.US and also compared case-insensitively. For example,
		// "Accept: a" then "ACCEPT: b" both land under "accept" as [a, b], in insertion order.
		TreeMap multimap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
		int size = size();
		for (int i = 0; i < size; i++) {
			String lowerCase = name(i).toLowerCase(Locale.US);
			List list = (List) multimap.get(lowerCase);
			if (list == null) {
				list = new ArrayList(2);
				multimap.put(lowerCase, list);
			}
			list.add(value(i));
		}
		return multimap;
	}

	public static final class HeadersBuilder {
		public final List<String> namesAndValues = new ArrayList(20);

		/**
		 * Names must be non-empty and use only characters 0x21 to 0x7E. Values may be empty and
		 * may hold 0x20 to 0x7E plus tab. The first bad character throws IllegalArgumentException,
		 * such as a newline at index 3 of a value.
		 */
		private void checkNameAndValue(String str, String str2) {
			if (str == null) {
				throw new NullPointerException(Base64Decryptor.decodeString(new byte[]{}, 150));
			} else if (str.isEmpty()) {
				throw new IllegalArgumentException(Base64Decryptor.decodeString(new byte[]{}, 254));
			} else {
				for (int i = 0; i < str.length(); i++) {
					char charAt = str.charAt(i);
					if (charAt <= ' ' || charAt >= '\u007f') {
						throw new IllegalArgumentException(DirectIpProbe.format(Base64Decryptor.decodeString(new byte[]{}, 80), new Object[] { Integer.valueOf(charAt), Integer.valueOf(i), str }));
					}
				}
				if (str2 == null) {
					StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 79)).append(str);
					throw new NullPointerException(StringBuilderHelper.appendDecoded(new byte[]{}, 29, builder));
				}
				for (int i2 = 0; i2 < str2.length(); i2++) {
					char charAt2 = str2.charAt(i2);
					if ((charAt2 <= 31 && charAt2 != '\t') || charAt2 >= '\u007f') {
						throw new IllegalArgumentException(DirectIpProbe.format(StringDecoder.decryptString(new byte[]{}, 229), new Object[] { Integer.valueOf(charAt2), Integer.valueOf(i2), str, str2 }));
					}
				}
			}
		}

		/**
		 * On any validation failure, the header is dropped when the key or value is null or empty.
		 * Otherwise each control character other than tab, and each character at or above 127, in
		 * the value is replaced by URLEncoder's form of it under the decoded charset name. An
		 * encoding failure is logged and the header dropped.
		 */
		public HeadersBuilder addLenient(String key, String value) {
			try {
				checkNameAndValue(key, value);
			} catch (Throwable e) {
				if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) return this;
				try {
					StringBuilder stringBuilder = new StringBuilder();
					for (int i = 0; i < value.length(); i++) {
						char c2 = value.charAt(i);
						if ((c2 >= 0 && c2 <= 31 && c2 != '\t') || c2 >= 127) {
							stringBuilder.append(URLEncoder.encode(String.valueOf(c2), StringDecoder.decryptString(new byte[]{}, 3)));
						} else {
							stringBuilder.append(c2);
						}
					}
					value = stringBuilder.toString();
				} catch (UnsupportedEncodingException encodingException) {
					com.bytedance.sdk.component.utils.Logger2.log(encodingException);
					return this;
				}
			}
			return add(key, value);
		}

		/**
		 * Does no validation and only trims the value. A repeated name becomes a separate entry
		 * rather than replacing the earlier one.
		 */
		public HeadersBuilder add(String str, String value) {
			this.namesAndValues.add(str);
			this.namesAndValues.add(value.trim());
			return this;
		}

		public Headers2 build() {
			return new Headers2(this);
		}
	}

}
