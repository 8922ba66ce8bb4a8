/*
 * Contract for querying and driving ad state. It covers option, ratio and priority lookups;
 * readiness, support and availability checks by placement or type; load and show attempts that
 * return success flags; view attachment; and event and status reporting. Int results come back
 * either as return values or through IntCallback and IntResultListener.
 */
package app.ads.api;

import android.view.View;

import app.ads.callback.IntCallback;
import app.ads.callback.IntResultListener;

public interface AdSettings {
    int queryOptionInt(int optionCode, Object optionParams);
    void reportEvent(String eventType, String eventData1, String eventData2, String eventData3);
    boolean isEnabled();
    void refresh();
    boolean isPlacementReady(String placement);
    void attachView(View childView, int viewState, String id, String type);
    void recordStatus(int ratio, String content);
    boolean tryShow(String type, String desc, boolean flag, boolean flag4, boolean nextFlag);
    int getState();
    double getRatio(String weight);
    boolean tryLoad(String tag, String name, boolean data1, boolean priority, boolean content);
    void release();
    /**
     * Both request methods return void, so their int result can only reach the caller through the
     * supplied listener.
     */
    void requestWithCallback(int mode, String id, String desc, IntCallback callback);
    boolean isSupported(String type);
    boolean isAvailable(String adType);
    boolean canShow(String type, String id, boolean flag, boolean flag6, boolean flagNext, int position);
    int getPriority(String type, String id, boolean flag, boolean flag4, boolean flagNext);
    int getCode(boolean code);
    void requestAsync(int type, String tag, String msg, IntResultListener listener);
}
