/*
 * Binder mapper that owns one layout, R.layout.ey0, and turns its inflated root into a
 * ContentBindingImpl. getDataBinder first translates a layout id through layoutIdMap to a local
 * case number. Any id the map does not hold gives 0 and a null result, which leaves the registry
 * to try the eight mappers listed by collectDependencies. getLayoutId maps the one known tag
 * string back to R.layout.ey0, and convertBrIdToString serves a single BR name.
 */
package app.binding.mapper6;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.app.AppBindingMapper;
import app.binding.data.AppDataBinderMapper;
import app.binding.feature.FeatureThreeMapper;
import app.binding.mapper5.AppBinderMapper;
import app.binding.layout3.ContentBindingImpl;
import app.common.binding.CommonBinderMapper;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// DataBinderMapper 绑定
public class BindingMapper extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for missing keys, and 0 is
     * read as not handled here.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {
        layoutIdMap.put(R.layout.ey0, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list includes DependencyBinderMapper, whose own five dependencies all appear in this
        // list as well.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
                result.add(new DataBinderMapperImpl());
        result.add(new AppBindingMapper());
        result.add(new AppDataBinderMapper());
        result.add(new FeatureThreeMapper());
        result.add(new app.binding.lifecycle.AppDataBinderMapper());
        result.add(new app.binding.lite.DependencyBinderMapper());
        result.add(new AppBinderMapper());
        result.add(new CommonBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.brIdNames.get(localId);
    }

    // 绑定关系
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: layoutId R.layout.ey0 gives 1 and processing continues, while any other id
        // gives 0 and falls through to return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A layout handled here must carry a tag on its root view; if the tag is missing, this
            // throws a RuntimeException instead of returning null.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decryptString(
                        new byte[] {
                                },
                        152));
            }
            switch(localizedLayoutId) {
                case 1: {
                    // The view is bound only when the tag equals the expected layout tag string;
                    // any other tag leads to an IllegalArgumentException whose message includes
                    // that tag.
                    if (StringDecoder.decryptString(
                            new byte[] {
                                    },
                            161).equals(tag)) {
                        return new ContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringBuilderHelper.buildMessage(
                                    new byte[] {
                                            },
                                    226, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags give 0, and the one stored tag gives R.layout.ey0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This multi-root overload never builds a binding. It returns null for empty input and
        // again after the tag check, and it throws only when the first view's tag is null for a
        // layout that is handled here.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIdMap.get(layoutId) > 0) {
              Object tag = views[0].getTag();
              if (tag == null) {
                  throw new RuntimeException(Base64Decryptor.decodeString(
                          new byte[] {
                                  },
                          190));
              }
        }
        return null;
    }

    public static class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
        static {
            brIdNames.put(0, StringDecoder.decryptString(
                    new byte[] {
                            },
                    245));
        }
    }

    public static class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);
        static {
            layoutIds.put(Base64Decryptor.decodeString(
                    new byte[] {
                            },
                    217), R.layout.ey0);
        }
    }
}
