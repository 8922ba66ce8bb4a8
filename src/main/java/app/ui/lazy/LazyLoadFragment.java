/*
 * Base fragment that triggers lazyLoad once its view is ready and the user can see it. Lifecycle
 * callbacks update or re-check the helper: onActivityCreated marks the view prepared, and
 * visibility and configuration changes ask the helper to try again. The helper keeps no record of
 * a finished load, so lazyLoad can run again each time these checks pass. onDestroy clears the
 * helper's references so later checks do nothing.
 */
package app.ui.lazy;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment懒加载的处理基类。
 * <p>
 * 继承此类并实现{@link LazyLoader#lazyLoad()}，在视图创建完毕且对用户可见时触发懒加载。
 */
@Deprecated
abstract public class LazyLoadFragment extends Fragment implements LazyLoader {

    /**
     * Passing this works because this class implements LazyLoader, which the helper's constructor
     * casts to.
     */
    private LazyLoadHelper lazyHelper = new LazyLoadHelper(this);

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The prepared flag must be set before the check, or the first load would wait for a later
        // visibility change.
        lazyHelper.isPrepared = true;
        lazyHelper.tryLazyLoad();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        lazyHelper.tryLazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With fragment null, tryLazyLoad returns without calling the listener.
        lazyHelper.fragment = null;
        lazyHelper.listener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //同步isVisibleToUser的值
        if (lazyHelper.fragment != null) {
            // Calls this class's setUserVisibleHint override, which in turn calls tryLazyLoad, so
            // showing a hidden fragment can trigger loading.
            lazyHelper.fragment.setUserVisibleHint(!hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyHelper.tryLazyLoad();
    }
}
