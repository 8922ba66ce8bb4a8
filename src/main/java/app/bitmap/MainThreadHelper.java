/*
 * Gives static access to one shared Handler, obtained from EventBus.getInstance(), and posts
 * Runnables to it either immediately or after a delay in milliseconds.
 */
package app.bitmap;

import android.os.Handler;

import app.event2.EventBus;

public class MainThreadHelper {

    public static Handler getMainHandler() {
        return MainHandlerHolder.getMainHandler();
    }

    public static void post2(Runnable runnable) {
        MainHandlerHolder.getMainHandler().post(runnable);
    }

    public static void postDelayed2(Runnable runnable, long ms) {
        MainHandlerHolder.getMainHandler().postDelayed(runnable, ms);
    }

    // Holder class: the Handler is created on first access
    public static class MainHandlerHolder {

        /**
         * Set during class initialization of MainHandlerHolder, which happens on the first
         * getMainHandler call, so EventBus.getInstance() is not called before then.
         */
        private static final Handler mainHandler = EventBus.getInstance();

        private MainHandlerHolder() {
        }

        public static Handler getMainHandler() {
            return mainHandler;
        }
    }
}
