// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.RequestBuilder: builds the SparseArray call handed to the
// plugin's functions (call type, result class, indexed parameters); only the members its callers use.
package com.bytedance.sdk.openadsdk.api;

import android.util.SparseArray;

public class RequestBuilder {
    private final SparseArray<Object> values = new SparseArray<>();
    public RequestBuilder() {
    }
    public static RequestBuilder create() {
        return new RequestBuilder();
    }
    public static RequestBuilder create(int type, Class<?> resultClass) {
        return new RequestBuilder().setType(type).setResultClass(resultClass);
    }
    public static RequestBuilder newBuilder() {
        return new RequestBuilder();
    }
    public static RequestBuilder newBuilder(int type, Class<?> resultClass) {
        return create(type, resultClass);
    }
    public RequestBuilder setType(int a0) {
        values.put(-99999987, a0);
        return this;
    }
    public RequestBuilder setAction(int a0) {
        return setType(a0);
    }
    public RequestBuilder action(int a0) {
        return setType(a0);
    }
    public RequestBuilder setResultClass(Class<?> a0) {
        values.put(-99999985, a0);
        return this;
    }
    public RequestBuilder setResponseType(Class<?> a0) {
        return setResultClass(a0);
    }
    public RequestBuilder resultType(Class<?> a0) {
        return setResultClass(a0);
    }
    public RequestBuilder setParams(int a0, Object a1) {
        values.put(a0, a1);
        return this;
    }
    public RequestBuilder setParam(int a0, Object a1) {
        return setParams(a0, a1);
    }
    public RequestBuilder with(int a0, Object a1) {
        return setParams(a0, a1);
    }
    public SparseArray<Object> build() {
        return values;
    }
}
