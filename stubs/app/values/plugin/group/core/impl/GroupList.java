// Stand-in for the Pangle SDK's bridge value set (a SparseArray of indexed values passed between the SDK and its
// plugin, read back by index): only the members its callers use.
package app.values.plugin.group.core.impl;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

public class GroupList {
    public static final Empty EMPTY = new Empty();
    public static final Empty DEFAULT_HANDLER = EMPTY;
    public static final Empty DEFAULT_FUNCTION = EMPTY;
    public static final Empty DEFAULT_BRIDGE = EMPTY;

    public final SparseArray<Object> values;

    public GroupList() {
        this.values = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public GroupList(Object source) {
        if (source instanceof SparseArray) {
            this.values = (SparseArray<Object>) source;
        } else if (source instanceof ArrayValueSet) {
            this.values = ((ArrayValueSet) source).values;
        } else {
            this.values = new SparseArray<>();
        }
    }

    public static GroupList create() {
        return new GroupList();
    }

    public static GroupList of(Object source) {
        return new GroupList(source);
    }

    public GroupList put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public GroupList putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public GroupList add(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ArrayValueSet build() {
        return new ArrayValueSet(values);
    }

    public ArrayValueSet toValueSet() {
        return build();
    }

    public ArrayValueSet toAccessor() {
        return build();
    }

    public static class ArrayValueSet extends PluginValueSet {
        final SparseArray<Object> values;

        public ArrayValueSet(SparseArray<Object> values) {
            this.values = values == null ? new SparseArray<>() : values;
        }

        public boolean containsKey(int key) {
            return values.indexOfKey(key) >= 0;
        }

        public boolean isEmpty() {
            return values.size() == 0;
        }

        public int size() {
            return values.size();
        }

        @Override
        public SparseArray<Object> sparseArray() {
            return values;
        }

        public int intValue(int key, int defaultValue) {
            Object v = values.get(key);
            return v instanceof Number ? ((Number) v).intValue() : defaultValue;
        }

        @Override
        public int intValue(int key) {
            return intValue(key, 0);
        }

        public long longValue(int key) {
            Object v = values.get(key);
            return v instanceof Number ? ((Number) v).longValue() : 0L;
        }

        public float floatValue(int key) {
            Object v = values.get(key);
            return v instanceof Number ? ((Number) v).floatValue() : 0f;
        }

        public double doubleValue(int key) {
            Object v = values.get(key);
            return v instanceof Number ? ((Number) v).doubleValue() : 0d;
        }

        @Override
        public boolean booleanValue(int key) {
            Object v = values.get(key);
            return v instanceof Boolean && (Boolean) v;
        }

        @Override
        public String stringValue(int key) {
            Object v = values.get(key);
            return v == null ? null : String.valueOf(v);
        }

        @Override
        public String stringValue(int key, Object defaultValue) {
            Object v = values.get(key);
            return v != null ? String.valueOf(v) : defaultValue == null ? null : String.valueOf(defaultValue);
        }

        @SuppressWarnings("unchecked")
        public <T> T objectValue(int key, Class<T> type) {
            Object v = values.get(key);
            return type != null && type.isInstance(v) ? (T) v : null;
        }

        @Override
        public Object[] arrayValue(int key, Class type) {
            Object v = values.get(key);
            return v instanceof Object[] ? (Object[]) v : null;
        }
    }

    /** An empty value set that is also a function answering null. */
    public static class Empty extends ArrayValueSet implements Function<SparseArray<Object>, Object> {
        public Empty() {
            super(null);
        }

        @Override
        public Object apply(SparseArray<Object> args) {
            return null;
        }
    }
}
