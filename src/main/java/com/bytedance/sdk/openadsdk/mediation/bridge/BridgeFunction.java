/*
 * Adapts a Bridge to the Function form that BridgeFunctionBase expects. Calls go to the wrapped
 * bridge's call method, and raw values come from its value set's sparse array. toFunction passes
 * an existing Function through unchanged, wraps a Bridge, and returns null for anything else.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

import runtime.bridge.values.proto.wrapper.impl.ValueSetWrapper;

public class BridgeFunction extends BridgeFunctionBase {
  private final Bridge bridge;

  public BridgeFunction(Bridge bridge) {
    // A null bridge is replaced with ValueSetWrapper.DEFAULT_BRIDGE, so later methods never need a
    // null check.
    this.bridge = bridge == null ? ValueSetWrapper.DEFAULT_BRIDGE : bridge;
  }

  @SuppressWarnings("unchecked")
  public static Function<SparseArray<Object>, Object> toFunction(Object object) {
    if (object instanceof Function) {
      return (Function<SparseArray<Object>, Object>) object;
    }
    if (object instanceof Bridge) {
      return new BridgeFunction((Bridge) object);
    }
    return null;
  }

  @Override public <T> T applyFunction(int i, ValueSet valueSet, Class<T> returnType) {
    return bridge.call(i, valueSet, returnType);
  }

  @Override public SparseArray<Object> get() {
    // Returns null when the bridge has no value set at all, but an empty SparseArray when the
    // value set exists and yields no array.
    if (bridge.values() != null) {
      SparseArray<Object> values = bridge.values().sparseArray();
      return values == null ? new SparseArray<>() : values;
    }
    return null;
  }
}
