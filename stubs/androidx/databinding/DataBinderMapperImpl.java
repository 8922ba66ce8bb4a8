// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates for the app
// (no compiler of it runs in this build): maps the layouts of the app's pages to their binding classes.
package androidx.databinding;

import android.view.View;

import app.binding.views.mappers.layout.items.AdInfo2;
import com.cxt.swwfksl.R;

class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The root view's tag is never read: the layout id alone picks the binding class, where the
     * generated mapper checks the tag and throws when it is missing or names another layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.pag_animation) {
            return new app.databinding.shape.PagBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_page) {
            return new app.databinding.shape.FragmentPageBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.fdd) {
            return new app.feature.data.usage.databinding.UsageDetailBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.tab_page) {
            return new app.ui.tab.page.databinding.TabPageItemImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.s0d) {
            return new app.permission.usage.stats.binding.SetupBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.bev) {
            return new app.feature.data.usage.databinding.UsageFragmentBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.vdq) {
            return new app.databinding.shape.ItemStatusBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.bt6) {
            return new app.main.feature.usage.binding.SettingsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.r5i) {
            return new AdInfo2(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_container_title) {
            return new app.ui.common.databinding.AdError2Impl(bindingComponent, view);
        }
        if (layoutId == R.layout.ajj) {
            return new app.ui.databinding4.LinearTextBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.app_bar_toolbar) {
            return new app.ui.binding.toolbar.ToolbarBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.c0i) {
            return new app.binding.layout.content.ContentLayoutBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.d_p) {
            return new app.ui.databinding4.FrameTextBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.ey0) {
            return new app.binding.layout3.ContentBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.g5d) {
            return new app.ui.databinding2.LottieLoadingBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.item_alt_layout) {
            return new app.binding.item.ItemAltLayoutBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.item_layout) {
            return new app.binding.item.ItemLayoutBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.k1t) {
            return new app.core.modules.channel.binding.LayoutBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.kdy) {
            return new app.ui.databinding2.ResultPanelBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.la4) {
            return new app.ui.binding.LayoutBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.lhb) {
            return new app.databinding.shape2.PageFrameBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.lir) {
            return new app.binding.layout.content.ConstraintLayoutBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.mwm) {
            return new app.ui.databinding4.FrameBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.o0p) {
            return new app.binding.layout4.ContentBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.tab_label) {
            return new app.ui.tab.label.databinding.TabLabelBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.u06) {
            return new app.databinding.views.RecyclerBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.ucj) {
            return new app.databinding.shape.FragmentLayoutBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.ukv) {
            return new app.binding.layout.content.FrameLayoutBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.xlm) {
            return new app.ui.databinding4.LottieListBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.xzh) {
            return new app.ui.databinding4.ConstraintBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.y8x) {
            return new app.databinding.shape2.ShapeLayoutBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.ypv) {
            return new app.databinding.views.TitleBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.uco) {
            return new app.binding.mapper.impl.ListBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.w9w) {
            return new app.binding.views.mappers.layout.items.AdDispatcher(bindingComponent, view);
        }
        if (layoutId == R.layout.z9n) {
            return new app.binding.views.mappers.layout.items.CacheEntry(bindingComponent, view);
        }
        if (layoutId == R.layout.qqh) {
            return new app.ui.mapper.binder.item.ItemBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.n_z) {
            return new app.main.databinding.binding.LayoutSixBinding(bindingComponent, view);
        }
        // battery pages
        if (layoutId == R.layout.e69) {
            return new app.battery.databinding.ItemChargingDurationBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.dz6) {
            return new app.battery.databinding.BatteryInfoBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.v0r) {
            return new app.battery.databinding.DetailBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.zda) {
            return new app.battery.databinding.ItemModel(bindingComponent, view);
        }
        if (layoutId == R.layout.zob) {
            return new app.binding.mapper.impl.DetailBindingImpl(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Only three tags map to ids here, and every other tag, null included, gives 0; the generated
     * mapper maps the tag of each data-binding layout it knows.
     */
    @Override
    public int getLayoutId(String tag) {
        if ("layout/vdq_0".equals(tag)) {
            return R.layout.vdq;
        }
        if ("layout/bt6_0".equals(tag)) {
            return R.layout.bt6;
        }
        if ("layout/e69_0".equals(tag)) {
            return R.layout.e69;
        }
        return 0;
    }

    /**
     * Always null here, where the generated mapper returns the name of the BR field for the id.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
