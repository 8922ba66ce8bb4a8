/*
 * Shows a caller-supplied view as an application panel window attached to the current activity's
 * window token. show() checks for that token first and, when none exists yet, queues the attempt
 * on the activity's content view to retry later. tryShow() builds the touch handler and layout
 * parameters, then setupContainer() wraps the anchor view in a TouchInterceptLayout, adds it to
 * the WindowManager, sends touch events to the handler and reapplies the parameters after each
 * layout. The manager, parameters and container are fields shared by these steps, so
 * initLayoutParams must run before setupContainer. setVisibility and dismiss act only on a
 * container made by a successful show.
 */
package floatingview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.strings.codec.runtime.StringDecoder;

import app.sdk.core.manager.SdkManager;
import app.bitmap.AppLog2;
import app.listener.LayoutCallback;
import app.listener.TouchListener;
import app.floatwindow.util.AndroidUtils;
import app.floatwindow.util.FloatTouchHandler;
import app.logview.LayoutListener;
import app.crypto.Base64Decryptor;

public class FloatingWindow {
    private final Context context;
    private final FloatingConfig config;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private TouchInterceptLayout container;
    private FloatTouchHandler controller;

    public FloatingWindow(Context context, FloatingConfig config) {
        this.context = context;
        this.config = config;
    }

    private WindowManager.LayoutParams initLayoutParams() {
        // Kept in a field because setupContainer and the touch and layout callbacks reuse this
        // same manager.
        windowManager = (WindowManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 225));
        layoutParams = new WindowManager.LayoutParams();
        // A panel is a sub-window, so it needs the activity window's token set next; a null token
        // makes addView throw, which tryShow catches and reports as a failure.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutParams.token = getWindowToken2();
        layoutParams.format = PixelFormat.RGBA_8888;
        // With top-start gravity, x and y count from the parent's top-left corner, so an offset of
        // (0, 0) puts the window in that corner.
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL// 窗口之外的需要接收事件
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE; // 不获取焦点
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A null offset leaves x and y at their default of 0.
        if (config.offset != null)//设置位置
        {
            layoutParams.x = config.offset.first;
            layoutParams.y = config.offset.second;
        }
        return layoutParams;
    }

    /**
     * Falls back to the SDK's current activity when the context is not an activity; the result may
     * be null.
     */
    private Activity findActivity() {
        if (this.context instanceof Activity) {
            return (Activity) this.context;
        } else {
            return SdkManager.getSharedInstance().getCurrentActivity();
        }
    }

    /**
     * Null when there is no activity or window, or when the decor view is not yet attached; show()
     * uses the null to defer.
     */
    private IBinder getWindowToken2() {
        Activity activity = findActivity();
        IBinder windowToken = null;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                return window.getDecorView().getWindowToken();
            }
        }
        return windowToken;
    }

    public FloatingConfig getConfig() {
        return this.config;
    }


    @SuppressLint("ClickableViewAccessibility")
    private boolean setupContainer() {
        Context ctx = this.context;
        if (config.anchor != null) {
            ctx = config.anchor.getContext();
        }
        container = new TouchInterceptLayout(ctx, config);
        container.setTag(AndroidUtils.defaultIfEmpty(config.tag));
        final View anchor = config.anchor;
        if (anchor != null) {
            anchor.setVisibility(View.INVISIBLE);
            container.addView(anchor);
            windowManager.addView(container, layoutParams);

            // Each touch goes to the controller together with the shared manager and layout
            // params.
            container.touchListener = new TouchListener() {
                @Override
                public void onTouchEvent(MotionEvent event) {
                    controller.onTouch(container, event, windowManager, layoutParams);
                }
            };
            container.layoutListener = new LayoutCallback() {

                @Override
                public void onLayout() {
                    if (anchor instanceof LayoutListener) {
                        ((LayoutListener) anchor).onLayout();
                    }
                    // Writes the captured anchor back into config.anchor on every layout pass.
                    config.anchor = anchor;
                    // Reapplies the shared layoutParams after each layout, so changes made to them
                    // elsewhere take effect.
                    windowManager.updateViewLayout(container, layoutParams);

                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 254),
                            StringDecoder.decryptString(new byte[]{}, 241));
                }
            };
            return true;
        }
        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 138), Base64Decryptor.decodeString(new byte[]{}, 32));
        return false;
    }

    /**
     * Builds a new touch handler and fresh params on each call; any exception is logged and
     * reported as false.
     */
    private boolean tryShow() {
        try {
            controller = new FloatTouchHandler(context, config);
            layoutParams = initLayoutParams();
            if (setupContainer()) {
                config.visible = true;
                if (config.listener != null) {
                    // The listener's onCloseClick is what runs when the window becomes visible;
                    // setVisibility calls it in the same case.
                    config.listener.onCloseClick(config.anchor);
                }
                return true;
            }
        } catch (Exception e) {
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 7), e.getMessage());
        }
        return false;
    }

    public void show() {
        String logFlag;
        String logText;
        // With a token available the window is shown at once.
        if (getWindowToken2() != null) {
            if (tryShow()) {
                logFlag = StringDecoder.decryptString(new byte[]{}, 149);
                logText = Base64Decryptor.decodeString(new byte[]{}, 208);
            } else {
                logFlag = Base64Decryptor.decodeString(new byte[]{}, 191);
                logText = Base64Decryptor.decodeString(new byte[]{}, 13);
            }
        } else {
            // Without a token, the attempt waits on the content view's queue, provided an activity
            // and content view exist.
            if (findActivity() != null) {
                View topView = findActivity().findViewById(android.R.id.content);
                if (topView != null) {
                    // 尚无窗口令牌时，等内容视图就绪后再显示
                    topView.post(new Runnable() {
                        @Override
                        public void run() {
                            String logFlag;
                            String logText;
                            if (tryShow()) {
                                logFlag = Base64Decryptor.decodeString(new byte[]{}, 183);
                                logText = StringDecoder.decryptString(new byte[]{}, 199);
                            } else {
                                logFlag = Base64Decryptor.decodeString(new byte[]{}, 97);
                                logText = Base64Decryptor.decodeString(new byte[]{}, 80);
                            }
                            AppLog2.logDebugTraced(logFlag, logText);
                        }
                    });
                    // Returns early because the posted task logs its own outcome.
                    return;
                } else {
                    logFlag = StringDecoder.decryptString(new byte[]{}, 79);
                    logText = StringDecoder.decryptString(new byte[]{}, 116);
                }
            } else {
                logFlag = StringDecoder.decryptString(new byte[]{}, 94);
                logText = StringDecoder.decryptString(new byte[]{}, 96);
            }
        }
        AppLog2.logDebugTraced(logFlag, logText);
    }


    /**
     * Does nothing before a successful show, when the container is empty, or when the visibility
     * is unchanged.
     */
    public void setVisibility(int visibility) {
        if (container == null || container.getChildCount() < 1)
            return;
        if (container.getVisibility() == visibility)
            return;
        container.setVisibility(visibility);
        // Child 0 is the anchor added in setupContainer.
        View anchor = container.getChildAt(0);
        if (visibility == View.VISIBLE) {
            config.visible = true;
            if (config.listener != null) {
                config.listener.onCloseClick(anchor);
            }
        } else {
            config.visible = false;
            if (config.listener != null) {
                config.listener.onCopyAllClick(anchor);
            }
        }
    }

    /**
     * Removes the view synchronously and only while it is attached; config.visible and the
     * listener are left unchanged.
     */
    public void dismiss() {
        if (windowManager != null && container != null && container.isAttachedToWindow()) {
            windowManager.removeViewImmediate(container);
        }
    }

}
