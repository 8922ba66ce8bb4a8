/*
 * Abstract binding base that exposes one FrameLayout as container. inflate passes creation of
 * R.layout.ey0 to the data binding registry, which builds a ContentBindingImpl through
 * BindingMapper when the root tag matches.
 */
package app.binding.layout3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

// 帧布局配置信息
public abstract class FrameLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    /**
     * The frameLayout argument is accepted but not kept; only container is stored.
     */
    public FrameLayoutBinding(Object bindingComponent, View root, int localId,
                                 FrameLayout container, FrameLayout frameLayout) {
        super(bindingComponent, root, localId);
        this.container = container;
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup container, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.ey0, container, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
