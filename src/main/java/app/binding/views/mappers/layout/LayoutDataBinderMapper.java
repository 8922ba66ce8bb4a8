/*
 * Resolves data binding requests for seven layouts. LayoutIdTable turns a layout name into its
 * resource id, and layoutCodes turns that resource id into a case number from 1 to 7. The
 * single-view getDataBinder uses that number to pick which binding class to build, once the view's
 * tag matches the expected name. Layouts this mapper does not know yield 0 or null, and
 * collectDependencies lists the other mappers the runtime can consult. The array overload of
 * getDataBinder only checks the first view's tag and returns null.
 */
package app.binding.views.mappers.layout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.app.AppBindingMapper;
import app.binding.core.CoreBindingMapper;
import app.binding.data.AppDataBinderMapper;
import app.binding.extra.FeatureThreeMapper;
import app.binding.feature.FeatureBindingMapper;
import app.binding.lifecycle.LifecycleBinderMapper;
import app.binding.layout5.BindingMapperBase;
import app.binding.views.mappers.layout.items.AdDispatcher;
import app.binding.views.mappers.layout.items.AdInfo2;
import app.binding.views.mappers.layout.items.AdSource;
import app.binding.views.mappers.layout.items.AppLog2;
import app.binding.views.mappers.layout.items.CacheEntry;
import app.binding.views.mappers.layout.items.GroupList;
import app.binding.views.mappers.layout.items.ItemBinding;
import app.common.binding.CommonBinderMapper;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;
import app.modules.battery.binding.BatteryBindingMapper;
import app.databinding.keys.BindingMapper;

public class LayoutDataBinderMapper extends DataBinderMapper {
    /**
     * Capacity 7 matches the seven entries put in the static block. A resource id that is absent
     * here reads back as 0, which the getDataBinder methods treat as unknown.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(7);

    public static class LayoutIdTable {
        /**
         * The values are the same R.layout ids used as keys in layoutCodes, so a result from
         * getLayoutId can be passed straight into getDataBinder.
         */
        public static final HashMap<String, Integer> layoutNameToId = new HashMap<>(7);

        static {
            layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 135), R.layout.gzl);
            layoutNameToId.put(StringDecoder.decryptString(new byte[]{}, 29), R.layout.tyk);
            layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 254), R.layout.mry);
            layoutNameToId.put(StringDecoder.decryptString(new byte[]{}, 134), R.layout.r5i);
            layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 238), R.layout.lve);
            layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 209), R.layout.w9w);
            layoutNameToId.put(StringDecoder.decryptString(new byte[]{}, 209), R.layout.z9n);
        }
    }

    public static class BrIdTable {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            // Only id 0 is registered, so convertBrIdToString returns null for any other id.
            brIdNames.put(0, StringDecoder.decryptString(new byte[]{}, 87));
        }
    }

    // Maps each layout resource to the internal code used in getDataBinder.
    static {
        // Codes start at 1 because 0 is what SparseIntArray.get returns on a miss; a layout mapped
        // to 0 would look unknown.
        layoutCodes.put(R.layout.gzl, 1);
        layoutCodes.put(R.layout.tyk, 2);
        layoutCodes.put(R.layout.mry, 3);
        layoutCodes.put(R.layout.r5i, 4);
        layoutCodes.put(R.layout.lve, 5);
        layoutCodes.put(R.layout.w9w, 6);
        layoutCodes.put(R.layout.z9n, 7);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 11 matches the eleven mappers added below. They include BindingMapperBase,
        // which contributes no layouts itself.
        List<DataBinderMapper> mappers = new ArrayList<>(11);
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new AppBindingMapper());
        mappers.add(new AppDataBinderMapper());
        mappers.add(new BindingMapperBase());
        mappers.add(new FeatureBindingMapper());
        mappers.add(new CoreBindingMapper());
        mappers.add(new FeatureThreeMapper());
        mappers.add(new LifecycleBinderMapper());
        mappers.add(new BatteryBindingMapper());
        mappers.add(new BindingMapper());
        mappers.add(new CommonBinderMapper());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BrIdTable.brIdNames.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: layoutId R.layout.mry gives code 3, which selects AppLog2 below. An unrelated
        // id gives 0, skips the whole block and returns null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout must carry a tag, so a null tag throws before the switch. An unknown
            // layout returns null instead.
            if (tag == null) {
                throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 182));
            }
            // The view tag must match the expected layout name before binding.
            switch (localizedLayoutId) {
                case 1: {
                    // Calling equals on the expected string rather than on tag works for a tag of
                    // any type; a non-string tag simply fails to match and reaches the throw.
                    if (Base64Decryptor.decodeString(new byte[]{}, 103).equals(tag)) {
                        return new ItemBinding(component, view);
                    }
                    // The exception message is built from the rejected tag, and a mismatch always
                    // throws rather than falling back to null.
                    throw new IllegalArgumentException(StringBuilderHelper.decodeAppend(new byte[]{}, 9, new StringBuilder(), tag));
                }
                // Cases 2 to 7 repeat the same check, each with its own expected name and binding
                // class. Every case ends in a return or a throw, so none falls through to the
                // next.
                case 2: {
                    if (Base64Decryptor.decodeString(new byte[]{}, 108).equals(tag)) {
                        return new GroupList(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.decodeConcat(new byte[]{}, 152, new StringBuilder(), tag));
                }
                case 3: {
                    if (Base64Decryptor.decodeString(new byte[]{}, 255).equals(tag)) {
                        return new AppLog2(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.decodeConcat(new byte[]{}, 46, new StringBuilder(), tag));
                }
                case 4: {
                    if (StringDecoder.decryptString(new byte[]{}, 129).equals(tag)) {
                        return new AdInfo2(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.decodeAppend(new byte[]{}, 221, new StringBuilder(), tag));
                }
                case 5: {
                    if (Base64Decryptor.decodeString(new byte[]{}, 198).equals(tag)) {
                        return new AdSource(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.decodeAppend(new byte[]{}, 83, new StringBuilder(), tag));
                }
                case 6: {
                    if (StringDecoder.decryptString(new byte[]{}, 108).equals(tag)) {
                        return new AdDispatcher(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.decodeAppend(new byte[]{}, 214, new StringBuilder(), tag));
                }
                case 7: {
                    if (Base64Decryptor.decodeString(new byte[]{}, 52).equals(tag)) {
                        return new CacheEntry(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.decodeAppend(new byte[]{}, 204, new StringBuilder(), tag));
                }
            }
        }
        // Reached when the code is 0 or lies outside 1 to 7, because cases 1 to 7 each return or
        // throw.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a name that is not one of the seven keys both return 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdTable.layoutNameToId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Guarded first so that view[0] is never read from a null or empty array.
        if (view == null || view.length == 0) {
            return null;
        }
        // For a known layout this overload only checks that the first view has a tag. Known or
        // not, a tagged input reaches the final return null.
        if (layoutCodes.get(layoutId) > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 82));
            }
        }
        return null;
    }
}
