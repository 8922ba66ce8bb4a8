package app.feature.data.usage.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of layout bev, the data-usage page: the summary on top and the usage list below.
 */
public abstract class UsageFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final FrameLayout topContainer;

    public UsageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout bottomContainer, FrameLayout topContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.topContainer = topContainer;
    }
}
