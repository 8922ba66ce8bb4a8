/*
 * Describes, as JSON-parseable data, an object graph to be built by reflection and assigned into
 * fields. An InjectionItem either parses a typed literal (one value from type and value, or a list
 * from elementType and elementValues) or, when neither type is set, instantiates className and
 * fills each child item into a field of that new instance, recursing through getValue.
 * InjectionGroup turns its items into an argument array in item order, and ObjectInjection chains
 * a group and a child injection, with isBlank checking the whole chain. Failures are logged and
 * give null instead of an exception.
 */
package com.kwad.sdk.inject;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.logging.Logger2;
import com.kwad.sdk.core.response.model.JsonParseable;
import com.kwad.sdk.utils.ReflectUtils;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;
import support.diagnostics.errors.format.trace.text.ThrowableFormatter;

@KsJson
public class ObjectInjection extends JsonParseable {
    public static final String TAG = StringDecoder.decryptString(new byte[]{}, 20) + ObjectInjection.class.getSimpleName();
    public Object target;
    public String rootClass;
    public String rootField;
    public boolean required;
    @NonNull
    public String key;
    public InjectionGroup group;
    public ObjectInjection child;

    /**
     * Returns false as soon as any own field or a non-blank group is set; otherwise the result
     * comes from the child, recursing down the chain, so an injection with nothing set and no
     * child is blank. The required flag plays no part here.
     */
    public final boolean isBlank() {
        //noinspection RedundantIfStatement
        if (target != null
                || !TextUtils.isEmpty(rootClass)
                || !TextUtils.isEmpty(rootField)
                || !TextUtils.isEmpty(key)) {
            return false;
        } else if (group != null && !group.isBlank()) {
            return false;
        } else {
            return child == null || child.isBlank();
        }
    }

    @KsJson
    public static class InjectionItem extends JsonParseable {
        public String type;
        public String elementType;
        public String value;
        public List<String> elementValues;
        public Object target;

        // 填满实例的属性
        public String fieldName;
        public String className;

        /**
         * Each child names a field of the instance built in instantiate; its target is set there
         * before its value is resolved.
         */
        public List<InjectionItem> children = new ArrayList<>();
        public List<Object> values;

        /**
         * 实例化
         *
         * @return 实例
         */
        private Object instantiate() {
            Object instance = null;
            try {
                // Without a class name there is nothing to construct, so null is returned before
                // any reflection.
                if (TextUtils.isEmpty(className)) {
                    Logger2.w(TAG, StringDecoder.decryptString(new byte[]{}, 97));
                    return null;
                }
                instance = ReflectUtils.newInstance(className);
                Logger2.d(TAG, StringDecoder.decryptString(new byte[]{}, 248) + className
                        + Base64Decryptor.decodeString(new byte[]{}, 109) + instance);
                if (children != null && !children.isEmpty()) {
                    for (InjectionItem field : children) {
                        // The target is set before getValue, so a child that instantiates its own
                        // class fills its children the same way one level down.
                        field.target = instance;
                        Logger2.d(TAG, Base64Decryptor.decodeString(new byte[]{}, 234) + field.target);
                        // Each field has its own try, so a bad value or unknown field skips only
                        // that field and the remaining children are still assigned.
                        try {
                            Object value = field.getValue();
                            ReflectUtils.setFieldValue(field.target, field.fieldName, value);
                        } catch (Exception e) {
                            Logger2.d(TAG, ThrowableFormatter.stackTraceToString(e));
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.d(TAG, ThrowableFormatter.stackTraceToString(e));
            }
            Logger2.d(TAG, StringDecoder.decryptString(new byte[]{}, 60) + instance);
            return instance;
        }

        /**
         * With elementType set, every element string is parsed with it and null results are
         * dropped: with java.lang.Integer and ["1","x","3"] the result is [1, 3], also kept in
         * values. elementValues must be non-null in that case or the loop throws. Otherwise the
         * single value is parsed with type.
         */
        private Object resolveValues() {
            if (!TextUtils.isEmpty(elementType)) {
                // 处理数组
                values = new ArrayList<>();
                for (int i = 0; i < elementValues.size(); i++) {
                    String p = elementValues.get(i);
                    Object v = parseValue(elementType, p);
                    if (v != null) {
                        values.add(v);
                    }
                }
                return values;
            } else {
                return parseValue(type, value);
            }
        }

        /**
         * typeStr must be a fully qualified name such as java.lang.Integer, since Class.forName
         * resolves it; an unknown name, any other class, or a value that fails to parse returns
         * null. Boolean.parseBoolean never throws and gives false for anything but "true" in any
         * case.
         */
        private static Object parseValue(String typeStr, String value) {
            Object result = null;
            try {
                Class<?> newClass = Class.forName(typeStr);
                if (newClass == Integer.class) {
                    result = Integer.parseInt(value);
                } else if (newClass == Long.class) {
                    result = Long.parseLong(value);
                } else if (newClass == Float.class) {
                    result = Float.parseFloat(value);
                } else if (newClass == Boolean.class) {
                    result = Boolean.parseBoolean(value);
                } else if (newClass == Double.class) {
                    result = Double.parseDouble(value);
                } else if (newClass == String.class) {
                    result = value;
                }
            } catch (Exception e) {
                Logger2.w(TAG, ThrowableFormatter.stackTraceToString(e));
            }
            return result;
        }

        /**
         * Both type fields empty means this item describes an object to construct rather than a
         * literal.
         */
        public final Object getValue() {
            if (TextUtils.isEmpty(type) && TextUtils.isEmpty(elementType)) {
                // instantiating
                return instantiate();
            } else {
                return resolveValues();
            }
        }
    }

    @KsJson
    public static class InjectionGroup extends JsonParseable {
        public String name;
        public Object[] args;
        public List<InjectionItem> items;
        public boolean optional;

        /**
         * args is only checked for null, so an empty array still makes the group non-blank.
         */
        public final boolean isBlank() {
            return TextUtils.isEmpty(name) && (items == null || items.isEmpty()) && args == null;
        }

        /**
         * Returns null rather than an empty array when there are no items; otherwise one value per
         * item in list order, null where an item could not be resolved.
         */
        public final Object[] getValues() {
            if (items == null || items.isEmpty()) {
                return null;
            }
            Object[] values = new Object[items.size()];
            for (int i = 0; i < items.size(); i++) {
                InjectionItem item = items.get(i);
                values[i] = item.getValue();
            }
            return values;
        }
    }
}
