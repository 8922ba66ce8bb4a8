/*
 * Binder mapper with no layouts of its own: it lists five other mappers for the registry to search
 * and answers BR name lookups from a single entry. While layoutIdMap and layoutIds are empty,
 * every layout lookup yields 0, so getLayoutId returns 0 and both getDataBinder overloads return
 * null.
 */
package app.binding.lite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.app.AppBindingMapper;
import app.binding.data.AppDataBinderMapper;
import app.common.binding.CommonBinderMapper;
import app.crypto.Base64Decryptor;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// DataBinderMapper配置信息
public class DependencyBinderMapper extends DataBinderMapper {

    public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call, so a caller can modify it without changing later
        // results.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new DataBinderMapperImpl());
        result.add(new AppBindingMapper());
        result.add(new AppDataBinderMapper());
        result.add(new app.binding.lifecycle.AppDataBinderMapper());
        result.add(new CommonBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0, which is the only key stored.
        return BrIdLookup.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
          // SparseIntArray.get yields 0 for absent keys, so while the map holds no entries the tag
          // check is skipped and null is returned.
          int localizedLayoutId = layoutIdMap.get(layoutId);
          if (localizedLayoutId > 0) {
              Object tag = view.getTag();
              if (tag == null) {
                  throw new RuntimeException(Base64Decryptor.decodeString(
                        new byte[] {
                        },
                        8));
              }
          }
          return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both produce 0, the value that means no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMapHolder.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array has no first view to read a tag from, so this returns null before any
        // lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIdMap.get(layoutId) > 0) {
              Object tag = views[0].getTag();
              if (tag == null) {
                  throw new RuntimeException(Base64Decryptor.decodeString(
                        new byte[] {
                        },
                        69));
              }
        }
        return null;
    }

     public static class LayoutIdMapHolder {

            public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
     }
    /**
     * Table from BR id to name; id 0 is its only entry.
     */
    public static class BrIdLookup {

        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
        static {
            brIdNames.put(0, StringDecoder.decryptString(
                new byte[] {
                },
                    244));
        }
    }
}
