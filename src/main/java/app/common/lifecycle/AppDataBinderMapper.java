package app.common.lifecycle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper for this module. It maps no layouts of its own and
 * delegates to its dependencies.
 */
public class AppDataBinderMapper extends DataBinderMapper {

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<>(1);
        static {
            sKeys.put(0, Base64Decryptor.decodeString(new byte[]{}, 220));
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }

    /**
     * Collect dependencies on other binder mappers.
     * 
     * @return List of DataBinderMapper implementations
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new app.shared.common.CommonBinderMapper());
        return result;
    }

    /**
     * Convert a BR ID to its string name.
     */
    @Override
    public String convertBrIdToString(int localId) {

        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Get data binder for a view and layout ID.
     * 
     * @param dataBindingComponent Component for custom bindings
     * @param view The root view of the layout
     * @param layoutId The layout resource ID
     * @return ViewDataBinding instance or null
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 58));
            }
            return null;
        }
        return null;
    }

    /**
     * Get data binder for multiple views.
     * 
     * @param component Component for custom bindings
     * @param views Array of root views
     * @param layoutId Layout resource ID
     * @return ViewDataBinding instance or null
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 26));
        }
        return null;
    }

    /**
     * Get layout ID for a layout name.
     * 
     * @param tag Tag name of the layout
     * @return Layout resource ID or 0
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
