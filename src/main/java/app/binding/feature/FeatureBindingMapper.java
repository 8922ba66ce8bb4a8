/*
 * Defines a data binding mapper with a single binding-resource name and empty layout and tag
 * tables, so getLayoutId returns 0 and both getDataBinder overloads return null. Its
 * collectDependencies lists six mappers, among them AppBindingMapper and FeatureThreeMapper, for
 * the runtime to consult beside it. The two getDataBinder overloads share one flow: they look up
 * the layout id, require a tag only for a positive entry, and otherwise fall through.
 */
package app.binding.feature;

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

public class FeatureBindingMapper extends DataBinderMapper {

    /**
     * No entries are added, so SparseIntArray.get returns its default 0 for any layout id.
     */
    public static final SparseIntArray tagRequiredIds;

    static {
        SparseIntArray keys = new SparseIntArray(0);
        tagRequiredIds = keys;
    }

    public FeatureBindingMapper() {
    }

    public static class FeatureBrIds {
        /**
         * Only id 0 is filled, from a decoder call at class initialisation.
         */
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            String fieldString = StringDecoder.decryptString(new byte[]{}, 34);
            names.put(0, fieldString);
        }
    }

    public static class FeatureLayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 6 equals the adds below, and DataBinderMapperImpl goes first in the list.
        List<DataBinderMapper> deps = new ArrayList<>(6);
        deps.add(new DataBinderMapperImpl());
        deps.add(new app.binding.app.AppBindingMapper());
        deps.add(new app.binding.shared.AppDataBinderMapper());
        deps.add(new app.binding.extra.FeatureThreeMapper());
        deps.add(new app.binding.lifecycle.AppDataBinderMapper());
        deps.add(new app.common.binding.CommonBinderMapper());
        return deps;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return FeatureBrIds.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // With the empty table, prefix is 0 here, so view is never dereferenced and null is
        // returned.
        int prefix = tagRequiredIds.get(layoutId);
        if (prefix > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                String msg = Base64Decryptor.decodeString(new byte[]{}, 238);
                throw new RuntimeException(msg);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String key) {
        if (key == null) return 0;
        Integer val = FeatureLayoutIds.layoutIds.get(key);
        return val != null ? val : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for a null or empty array before views[0] is read.
        if (views == null || views.length == 0) return null;
        int prefix = tagRequiredIds.get(layoutId);
        if (prefix > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                String msg = Base64Decryptor.decodeString(new byte[]{}, 238);
                throw new RuntimeException(msg);
            }
        }
        return null;
    }
}
