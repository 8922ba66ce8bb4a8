/*
 * Contract for an SDK component: name and version, init, release and reset, attaching a Context,
 * StatusCallback listeners, starting or binding a service with an Intent, running and connection
 * state, configuration, debug mode and a FrameClock.
 */
package app.session.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * SDK 管理器
 */
public interface SdkManager {

    String getName();

    String getVersion();

    void init();

    void release();

    void reset();

    void attach(Context context);

    void addListener(StatusCallback callback);

    void removeListener(StatusCallback callback);

    void startService(Context context, Intent intent);

    void bindService(Context context, Intent intent);

    void stop();

    boolean isRunning();

    boolean isConnected();

    // 是否是前台
    boolean isForeground(Activity activity);

    void configure(Context context, String value, String language);

    void setDebugMode(Context context, boolean enabled);

    /**
     * 获取帧时钟
     *
     * @return 帧时钟
     */
    FrameClock getFrameClockProvider();

}
