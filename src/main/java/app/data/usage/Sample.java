/*
 * A value type that pairs a final count with a mutable timestamp and compares by both fields. copy
 * and copyDefaults build new instances. setTimestamp is the only mutator, and because timestamp
 * feeds hashCode, changing it on an instance held as a hash key breaks later lookups.
 */
package app.data.usage;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public final class Sample {
	public final Sample copy(int count, long timestamp) {
		return new Sample(count, timestamp);
	}

	@Override
	public String toString() {
		return StringBuilderHelper.finish(
		new StringBuilder()
			.append(Base64Decryptor.decodeString(new byte[] {}, 40))
			.append(this.count)
			.append(Base64Decryptor.decodeString(new byte[] {}, 176)),
			timestamp,
			')');
	}

	@Override
	public int hashCode() {
		// Example: Sample(2, 5) hashes to 31 * 2 + 5 = 67.
		return (31 * Integer.hashCode(count)) + Long.hashCode(timestamp);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Sample)) return false;
		Sample o = (Sample) other;
		if (this.count != o.count) return false;
		if (this.timestamp != o.timestamp) return false;
		return true;
	}

	public final long getTimestamp() {
		return this.timestamp;
	}

	public final int getCount() {
		return this.count;
	}

	/**
	 * component1 and component2 return the fields in constructor order, count first, for
	 * positional destructuring.
	 */
	public final int component1() {
		return this.count;
	}

	public final long component2() {
		return this.timestamp;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	private long timestamp;
	private final int count;
	public Sample(int count, long timestamp) {
		this.count = count;
		this.timestamp = timestamp;
	}

	// Copy with defaults: a set bit in mask keeps the instance's own value for that field
	public static Sample copyDefaults(Sample instance, int count, long timestamp, int mask, Object tag) {
		int countValue;
		long timestampValue;
		// Example: on Sample(2, 5), mask 1 with arguments (9, 100) gives Sample(2, 100), and mask
		// 3 ignores both arguments and returns a copy equal to the instance.
		if ((mask & 1) != 0) countValue = instance.count; else countValue = count;
		if ((mask & 2) != 0) timestampValue = instance.timestamp; else timestampValue = timestamp;
		return instance.copy(countValue, timestampValue);
	}

}
