package app.tab.provider;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.app.AppBindingMapper;
import app.binding.layout4.ContentBindingImpl;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper for this module. It maps this module's layout and
 * delegates to the mappers of its dependencies.
 */
public class FeatureDataBinderMapper extends DataBinderMapper {

    private static final int LAYOUT_FRAGMENT_MAIN = 1;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o0p, LAYOUT_FRAGMENT_MAIN);
    }

    public static class FeatureBrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);
        static {
            brIdNames.put(0, Base64Decryptor.decodeString(new byte[]{}, 209));
        }
    }

    public static class FeatureLayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);
        static {
            layoutIds.put(StringDecoder.decode(new byte[]{}, 0), R.layout.o0p);
        }
    }
    
    /**
     * Collect dependencies on other binder mappers.
     * 
     * @return List of DataBinderMapper implementations
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new DataBinderMapperImpl());
        result.add(new AppBindingMapper());
        result.add(new app.common.ui.AppDataBinderMapper());
        result.add(new app.common.lifecycle.AppDataBinderMapper());
        result.add(new app.shared.common.CommonBinderMapper());
        return result;
    }

    /**
     * Convert a BR ID to its string name.
     * 
     * @param localId The BR ID to convert
     * @return String name of the BR constant
     */
    @Override
    public String convertBrIdToString(int localId) {
        return FeatureBrIdNames.brIdNames.get(localId);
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
                String str = Base64Decryptor.decodeString(new byte[]{}, 90);
                throw new RuntimeException(str);
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENT_MAIN: {
                    // The view tag must match the expected layout tag
                    if (!Base64Decryptor.decodeString(new byte[]{}, 251).equals(tag)) {
                        StringBuilder stringBuilder = new StringBuilder();
                        String str = StringBuilderHelper.buildMessage(new byte[]{}, 85, stringBuilder, tag);
                        throw new IllegalArgumentException(str);
                    }
                    return new ContentBindingImpl(dataBindingComponent, view);
                }
            }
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
        Integer tmpVal = FeatureLayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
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
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 227));
        }
        
        return null;
    }
}
