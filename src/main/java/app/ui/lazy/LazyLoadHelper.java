/*
 * Decides when a fragment's lazy load may run: the view must be prepared, the fragment visible to
 * the user and lazy loading enabled. The fragment sets these fields and calls tryLazyLoad;
 * clearing the fragment reference stops all further loads.
 */
package app.ui.lazy;

import androidx.fragment.app.Fragment;

/**
 * Fragment懒加载帮助类，处理判断加载操作
 */
@Deprecated
public class LazyLoadHelper {

    public Fragment fragment;

    public LazyLoader listener;

    /**
     * 当前fragment视图已经创建完毕
     */
    public boolean isPrepared;

    public LazyLoadHelper(Fragment fragment) {
        this.fragment = fragment;
        // Throws ClassCastException if the fragment does not implement LazyLoader.
        listener = (LazyLoader) fragment;
    }

    /**
     * 判断是不是可见状态，
     * 如果是则进行懒加载
     */
    public final void tryLazyLoad() {
        if (fragment != null) {
            Fragment fragment = this.fragment;
            // All three conditions are checked on each call; for example, a prepared but hidden
            // fragment has a false visible hint and is skipped.
            if (isPrepared && fragment.getUserVisibleHint() && listener.isLazyLoadEnabled()) {
                listener.lazyLoad();
            }
        }
    }
}
