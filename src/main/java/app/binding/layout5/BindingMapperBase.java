/*
 * Acts as a data binding mapper with no layouts of its own. Its layout lookups read from empty
 * tables and return 0 or null, while collectDependencies gives the runtime five other mappers to
 * consult. BrIdTable resolves only id 0 to a name. Both getDataBinder overloads check the layout
 * table before reading any view tag.
 */
package app.binding.layout5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.app.AppBindingMapper;
import app.binding.data.AppDataBinderMapper;
import app.binding.lifecycle.LifecycleBinderMapper;
import app.common.binding.CommonBinderMapper;
import app.crypto.Base64Decryptor;

public class BindingMapperBase extends DataBinderMapper {
    // This module declares no layouts of its own, so the table stays empty.
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public static class LayoutIdTable {
        public static final HashMap<String, Integer> layoutNameToId = new HashMap<>(0);
    }

    public static class BrIdTable {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, StringDecoder.decryptString(new byte[]{}, 44));
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added below, and the list keeps them in this order.
        List<DataBinderMapper> mappers = new ArrayList<>(5);
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new AppBindingMapper());
        mappers.add(new AppDataBinderMapper());
        mappers.add(new LifecycleBinderMapper());
        mappers.add(new CommonBinderMapper());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 is registered, so any other id returns null, the value SparseArray.get gives
        // for a missing key.
        return BrIdTable.brIdNames.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so while layoutIds is empty every
        // layoutId stops here with null.
        if (layoutIds.get(layoutId) <= 0) {
            return null;
        }
        final Object tag = view.getTag();
        // This is reached only for a known layout; there, a view without a tag throws instead of
        // returning null.
        if (tag == null) {
            throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 99));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value an unknown name gets. While the map is empty, any
        // string also returns 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdTable.layoutNameToId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // The array is checked first so that view[0] below is never read from a null or empty
        // array.
        if (view == null || view.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) <= 0) {
            return null;
        }
        final Object tag = view[0].getTag();
        if (tag == null) {
            throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 232));
        }
        return null;
    }
}
