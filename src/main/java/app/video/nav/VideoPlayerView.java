/*
 * Handle on a player Fragment, read directly or through an RxJava Observable, that can also be
 * refreshed, bound to a lifecycle and destroyed.
 */
package app.video.nav;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;

public interface VideoPlayerView {
    Fragment getFragment();

    void destroy();

    Observable<Fragment> observeFragment();

    void refresh();

    void bindLifecycle(LifecycleOwner lifecycleOwner);
}
