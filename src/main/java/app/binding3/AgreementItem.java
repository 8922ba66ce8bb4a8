/*
 * Counts agreement-related calls and keeps a matching timestamp, storing both in KvPrefs under two
 * keys that the static initializer loads from ConstantsTable. readState reads both stored values,
 * each defaulting to 0 when absent, into an immutable AgreementState. recordCall builds on
 * readState: it writes the count plus one and refreshes the stored time only under the 3000 ms
 * rule. AgreementState carries the pair and offers the same time check plus count tests.
 */
package app.binding3;

import com.strings.codec.runtime.StringDecoder;

import app.cache2.KvPrefs;
import app.constants.ConstantsTable;
import app.text.StringBuilderHelper;

public final class AgreementItem {

    public static final AgreementItem instance = new AgreementItem();

    private static final String countKey;
    private static final String timeKey;

    private AgreementItem() {
    }

    public final AgreementState readState() {
        return new AgreementState(
            KvPrefs.instance.getInt3(countKey, 0),
            KvPrefs.instance.getLong3(timeKey, 0L)
        );
    }

    public final void recordCall() {
        AgreementState state = readState();
        KvPrefs prefs = KvPrefs.instance;
        prefs.putInt(countKey, state.getCount() + 1);
        // A stored time below 3000 covers the default 0 of an empty store, so the first call
        // stamps the clock. Later calls restamp only within 3000 ms of the stored time, so a time
        // stored 10 000 ms ago stays as is. The count rises either way.
        if (state.getTime() < 3000L
                || Math.abs(System.currentTimeMillis() - state.getTime()) < 3000L) {
            prefs.putLong(timeKey, System.currentTimeMillis());
        }
    }

    public static final class AgreementState {
        private final int count;
        private final long time;

        public AgreementState(int count, long time) {
            this.count = count;
            this.time = time;
        }

        public final int getCount() { return count; }
        public final long getTime() { return time; }
        /**
         * Applies the same rule recordCall uses to decide whether to restamp the time.
         */
        public final boolean isWithinWindow() {
            return time < 3000L || Math.abs(System.currentTimeMillis() - time) < 3000L;
        }
        /**
         * A negative count also counts as zero here.
         */
        public final boolean isZero() { return count <= 0; }
        public final boolean isMultiple() { return count > 1; }

        // Bit 0 of mask keeps the current count, bit 1 keeps the current time.
        public static AgreementState copy$default(AgreementState state, int count, long time, int mask, Object marker) {
            return state.copy((mask & 1) != 0 ? state.count : count, (mask & 2) != 0 ? state.time : time);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AgreementState)) {
                return false;
            }
            AgreementState that = (AgreementState) other;
            if (count != that.count) {
                return false;
            }
            return time == that.time;
        }

        @Override
        public int hashCode() {
            // Combines the two fields as 31 times the count hash plus the time hash, keeping
            // hashCode consistent with equals.
            int result = Integer.hashCode(count) * 31;
            return Long.hashCode(time) + result;
        }

        public final int component1() { return count; }
        public final long component2() { return time; }

        public final AgreementState copy(int count, long time) {
            return new AgreementState(count, time);
        }

        @Override
        public String toString() {
            return StringBuilderHelper.appendLongAndChar(new StringBuilder()
                    .append(StringDecoder.decryptString(new byte[]{}, 14)).append(count)
                    .append(StringDecoder.decryptString(new byte[]{}, 196)), time, ')');
        }
    }

    static {
        // The static instance already exists before these keys are set; that is harmless because
        // the constructor reads no key.
        ConstantsTable tb = ConstantsTable.instance;
        countKey = tb.getAgreementCountKey();
        timeKey = tb.getAgreementTimeKey();
    }
}
