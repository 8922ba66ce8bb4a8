// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates for the app
// (no compiler of it runs in this build): maps the layouts of the app's pages to their binding classes.
// It holds the layouts on the start path.
package androidx.databinding;

import android.view.View;

import app.binding.views.mappers.layout.items.AdInfo2;
import com.cxt.swwfksl.R;

class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.r5i) {
            return new AdInfo2(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
