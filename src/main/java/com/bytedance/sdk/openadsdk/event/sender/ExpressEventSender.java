/*
 * Packs express ad events into SparseArrays and passes each one to a single callback, forming the
 * sending side that ExpressListenerAdapter and InteractionListenerAdapter decode. Every method
 * puts its arguments at keys 0, 1 and 2 in order, the event code at key -99999987 and Void.class
 * at key -99999985, then calls apply once.
 */
package com.bytedance.sdk.openadsdk.event.sender;

import android.util.SparseArray;
import android.view.View;

import java.util.function.Function;

import app.values.plugin.group.core.impl.GroupList;

public class ExpressEventSender {
    private final Function<SparseArray<Object>, Object> callback;

    public ExpressEventSender(Function<SparseArray<Object>, Object> callback) {
        // A null callback is replaced by GroupList.EMPTY, so the methods can call apply without a
        // null check.
        this.callback = callback != null ? callback : GroupList.EMPTY;
    }

    /**
     * 广告显示
     *
     * @param view 广告view
     * @param type 广告类型
     */
    public void adShow(View view, int type) {
        // The capacity of 4 matches the four entries written: two arguments plus the two fixed
        // keys.
        SparseArray<Object> array = new SparseArray<>(4);
        array.put(0, view);
        array.put(1, type);
        array.put(-99999987, 151102);
        array.put(-99999985, Void.class);
        callback.apply(array);
    }

    /**
     * 广告点击
     *
     * @param view 广告view
     * @param type 广告类型
     */
    public void adClick(View view, int type) {
        SparseArray<Object> array = new SparseArray<>(4);
        array.put(0, view);
        array.put(1, type);
        array.put(-99999987, 151101);
        array.put(-99999985, Void.class);
        callback.apply(array);
    }

    /**
     * 广告渲染失败
     */
    public void renderFail(View view, String message, int code) {
        // A capacity of 5 covers three arguments and the two fixed keys; the return value of apply
        // is discarded.
        SparseArray<Object> array = new SparseArray<>(5);
        array.put(0, view);
        array.put(1, message);
        array.put(2, code);
        array.put(-99999987, 151103);
        array.put(-99999985, Void.class);
        callback.apply(array);
    }

    /**
     * 广告渲染成功
     *
     * @param view   渲染出来的广告view
     * @param width  view的宽
     * @param height view的高
     */
    public void renderSuccess(View view, float width, float height) {
        SparseArray<Object> array = new SparseArray<>(5);
        array.put(0, view);
        array.put(1, width);
        array.put(2, height);
        array.put(-99999987, 151104);
        array.put(-99999985, Void.class);
        callback.apply(array);
    }


}
