/*
 * Drags a floating window in response to touch events. ACTION_DOWN records the raw pointer
 * position and computes movement bounds from the display and the host FloatingConfig limits.
 * ACTION_MOVE shifts the layout params by the pointer delta and clamps them, and ACTION_UP
 * notifies the host listener. The host's clickable flag is shared state: down clears it, and a
 * move past the slop sets it. Bounds are computed only on down, so moves rely on a prior
 * ACTION_DOWN.
 */
package app.floatwindow.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.strings.codec.runtime.StringDecoder;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import floatingview.FloatingConfig;
import app.floatwindow.listener.FloatLifecycle;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class FloatTouchHandler {
    private FloatingConfig host;
    private Context context;
    private float downX = 0, downY = 0;
    private int screenHeight = 0, screenWidth = 0;
    private int minX = 0, minY = 0, maxX = 0, maxY = 0;
    /**
     * Reused buffer for getLocationOnScreen, so no array is allocated per touch.
     */
    private int[] viewLocation = new int[2];
    /**
     * Stays 0 until a down event finds the view lower on screen than its params y. Once set, it is
     * never reset.
     */
    private int statusBarHeight = 0;
    private int maxTop = 0;
    private int touchSlop;

    public FloatTouchHandler(Context context, FloatingConfig host) {
        this.host = host;
        this.context = context;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void updateBounds(View anchor, WindowManager.LayoutParams layoutParams) {
        screenWidth = DisplayUtils.getScreenWidth(context);
        screenHeight = DisplayUtils.getAvailableHeight(context);
        anchor.getLocationOnScreen(viewLocation);
        if (viewLocation[1] > layoutParams.y) {
            statusBarHeight = DisplayUtils.getViewStatusBarHeight(anchor);
        }
        // For example, available height 2210, view height 200 and status bar 80 give maxTop 2090.
        maxTop = screenHeight - anchor.getHeight() + statusBarHeight;
        // minX never drops below 0, and maxX keeps the right edge inside both the screen width and
        // host.maxX. minY takes host.minX directly, with no lower clamp.
        minX = Math.max(0, this.host.offsetX);
        maxX = Math.min(screenWidth, this.host.maxX) - anchor.getWidth();
        minY = this.host.minX;
        maxY = Math.min(maxTop, this.host.maxY - anchor.getHeight());
    }

    public void onTouch(View view, MotionEvent event, WindowManager wm, WindowManager.LayoutParams p) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.host.clickable = false;
            downX = event.getRawX();
            downY = event.getRawY();
            updateBounds(view, p);
        } else if (action == MotionEvent.ACTION_MOVE) {
            float x = event.getRawX();
            float y = event.getRawY();
            // Ignores pointer positions outside the allowed area widened by the view size, so the
            // window stops following a finger that has left the region.
            if (x < minX || x > maxX + view.getWidth() || y < minY ||
                    y > maxY + view.getHeight()) {
                return;
            }
            float moveX = x - downX;
            float moveY = y - downY;
            // The squared distance is compared with touchSlop itself. With slop 24, moves shorter
            // than about 4.9 px are ignored until the first real move, and after that every move
            // applies.
            if (!this.host.clickable && (moveX * moveX + moveY * moveY) < touchSlop) {
                return;
            }
            this.host.clickable = true;
            // The cast drops the fractional part of each delta.
            int updateX = p.x + (int) moveX, updateY = p.y + (int) moveY;
            updateX = updateX < minX ? minX : (updateX > maxX ? maxX :updateX);
            // Checks minY first, then lets y go negative down to -statusBarHeight, then caps it at
            // maxY. For example, -100 with minY -200 and status bar 80 becomes -80. Each clamp
            // writes a debug log.
            if (updateY < minY) {
                StringBuilder builder = new StringBuilder();
                StringBuilderHelper.appendPrefixAndValue(new byte[]{}, 214, builder, updateY);
                String dbg = builder.append(Base64Decryptor.decodeString(new byte[]{}, 31))
                        .append(minY).toString();
                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 95), dbg);
                updateY = minY;
            } else if (updateY < 0 && updateY < -statusBarHeight) {
                StringBuilder builder = new StringBuilder();
                StringBuilderHelper.appendLabelAndValue(new byte[]{}, 138, builder, updateY);
                String dbg = builder.append(StringDecoder.decryptString(new byte[]{}, 41))
                        .append(statusBarHeight).toString();
                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 207), dbg);
                updateY = -statusBarHeight;
            } else if (updateY > maxY) {
                StringBuilder builder = new StringBuilder();
                StringBuilderHelper.appendLabelAndValue(new byte[]{}, 229, builder, updateY);
                String dbg = builder.append(StringDecoder.decryptString(new byte[]{}, 40))
                        .append(maxY).toString();
                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 153), dbg);
                updateY = maxY;
            }
            p.x = updateX;
            p.y = updateY;
            wm.updateViewLayout(view, p);
            // The listener sees each move only after the window layout has been updated.
            FloatLifecycle listener = this.host.listener;
            if (listener != null) {
                listener.onTouch(view, event);
            }
            // Resetting the reference point makes the next delta relative to this event rather
            // than to the down position.
            downX = event.getRawX();
            downY = event.getRawY();
        } else if (action == MotionEvent.ACTION_UP) {
            // The listener is notified only when this gesture moved past the slop.
            if (!this.host.clickable) {
                return;
            }
            FloatLifecycle listener = this.host.listener;
            if (listener != null) {
                listener.onClearClick(view);
            }
        }
    }
}
