package app.databinding.keys;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.app.AppBindingMapper;
import app.binding.core.AppDataBinderMapper;
import app.common.binding.CommonBinderMapper;
import app.crypto.Base64Decryptor;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps binding identifiers to DataBinding operations.
 */
public class BindingMapper extends DataBinderMapper {

    /**
     * Collect dependencies from base binding mappers.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new DataBinderMapperImpl());
        result.add(new AppBindingMapper());
        result.add(new AppDataBinderMapper());
        result.add(new app.binding.lifecycle.AppDataBinderMapper());
        result.add(new CommonBinderMapper());
        return result;
    }

    /**
     * Convert binding identifier to string representation.
     */
    @Override
    public String convertBrIdToString(int id) {
        return BrIdNames.brIdNames.get(id);
    }

    /**
     * Inner class mapping BR IDs to string names.
     */
    public static class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, Base64Decryptor.decrypt(new byte[]{}, 166));
        }
    }

    /** Layout ids whose root view must carry a tag */
    public static final SparseIntArray requiredIds = new SparseIntArray(0);

    /**
     * Get data binder for a single view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (requiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException(Base64Decryptor.decrypt(new byte[]{}, 27));
            }
        }
        return null;
    }

    /**
     * Get data binder for multiple views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        if (requiredIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 128));
            }
        }
        return null;
    }

    /**
     * Inner class for layout ID mapping.
     */
    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    /**
     * Get layout ID from string.
     */
    @Override
    public int getLayoutId(String layoutName) {
        if (layoutName == null) {
            return 0;
        }
        Integer result = LayoutIds.layoutIds.get(layoutName);
        return result != null ? result.intValue() : 0;
    }
}
