/*
 * Base class for objects that serve calls through a Function keyed by a SparseArray. apply wraps
 * the incoming array as a ValueSet and reads a function id and an expected return type from
 * reserved negative keys. It then either returns the subclass's raw values from get or forwards
 * the call to the subclass's applyFunction. getAsInt always reports 7000. objectValue is a
 * standalone helper that unwraps value holders before it checks the type.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import runtime.bridge.values.proto.wrapper.impl.ValueSetWrapper;

public abstract class BridgeFunctionBase implements Function<SparseArray<Object>, Object>,
                                                    IntSupplier {
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static <T> T objectValue(Object value, Class<T> returnType, T defaultValue) {
    // A Supplier that is also a Function or a ValueSet is left as it is, so bridge objects are
    // never unwrapped by mistake. Any result that is not an instance of returnType, null included,
    // gives defaultValue.
    if (value instanceof ValueSet.ValueGetter) {
      value = ((ValueSet.ValueGetter) value).get();
    } else if (value instanceof Supplier && !(value instanceof Function)
        && !(value instanceof ValueSet)) {
      value = ((Supplier) value).get();
    }
    return !returnType.isInstance(value) ? defaultValue : (T) value;
  }

  @Override public Object apply(SparseArray<Object> in) {
    ValueSet input = new ValueSetWrapper(in).build();
    ValueSetWrapper.WrappedValueSet values = (ValueSetWrapper.WrappedValueSet) input;
    // -99999987 holds the function id, -99999985 the expected return type
    int functionId = values.intValue(-99999987, 0);
    Class<?> returnType = values.objectValue(-99999985, Class.class);
    // -99999986 asks for the raw values instead of a function call
    if (functionId == -99999986) {
      return get();
    }
    return applyFunction(functionId, input, returnType);
  }

  @Override public int getAsInt() {
    return 7000;
  }

  public abstract <T> T applyFunction(int functionId, ValueSet out, Class<T> callType);

  public abstract SparseArray<Object> get();
}
