/*
 * Supplies an Android data binding mapper whose tables are built at class load: no layout keys, no
 * tag-required layouts, and six binding-resource names. Its own lookups therefore resolve nothing.
 * Both getDataBinder overloads return null and getLayoutId returns 0, while collectDependencies
 * hands back the other mappers that the data binding runtime consults alongside this one.
 * convertBrIdToString is the only lookup that can return a value, and only for ids 0 to 5.
 */
package app.binding.app;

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

public class AppBindingMapper extends DataBinderMapper {

    /**
     * Maps a layout id to a positive value when views of that layout must carry a tag. It is built
     * with no entries, so SparseIntArray.get yields 0 for every id.
     */
    public static final SparseIntArray tagRequiredIds;

    static {
        SparseIntArray sparseArray = new SparseIntArray(0);
        tagRequiredIds = sparseArray;
    }

    public AppBindingMapper() {
    }

    public static class AppBrIds {
        /**
         * Binding-resource names indexed 0 to 5, filled once when the class is first used;
         * capacity 6 matches the six puts.
         */
        public static final SparseArray<String> names = new SparseArray<>(6);

        static {
            String fieldString = StringDecoder.decryptString(new byte[]{}, 215);
            names.put(0, fieldString);

            String s = Base64Decryptor.decodeString(new byte[]{}, 8);
            names.put(1, s);

            String fieldString3 = StringDecoder.decryptString(new byte[]{}, 207);
            names.put(2, fieldString3);

            String fieldString4 = StringDecoder.decryptString(new byte[]{}, 243);
            names.put(3, fieldString4);

            String fieldString5 = Base64Decryptor.decodeString(new byte[]{}, 131);
            names.put(4, fieldString5);

            String fieldString6 = StringDecoder.decryptString(new byte[]{}, 250);
            names.put(5, fieldString6);
        }
    }

    public static class AppLayoutIds {
        /**
         * Layout key to id table, left empty here, so getLayoutId falls through to 0 for every
         * key.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 11 equals the number of mappers added, and the list is rebuilt with new
        // instances on every call.
        List<DataBinderMapper> deps = new ArrayList<>(11);
        deps.add(new DataBinderMapperImpl());
        deps.add(new app.binding.lifecycle.AppDataBinderMapper());
        deps.add(new app.common.binding.CommonBinderMapper());
        deps.add(new app.module.binding.mappers.main.FeatureBinderMapper1());
        deps.add(new app.databinding.generated.DataBindingMapper());
        deps.add(new app.module.binding.mappers.core.CoreBinderMapper());
        deps.add(new app.databinding3.GeneratedDataBinderMapper());
        deps.add(new app.databinding.tracker.AppDataBinderMapper());
        deps.add(new app.databinding.LayoutDataBinderMapper());
        deps.add(new app.navigation.binding.main.AppDataBinderMapper());
        deps.add(new app.navigation.binding.deeplink.AppDataBinderMapper());
        return deps;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 5.
        return AppBrIds.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int prefix = tagRequiredIds.get(layoutId);
        // Only layouts with a positive entry demand a tag, and the view is dereferenced only then,
        // so a null view passes while the table is empty.
        if (prefix > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                String msg = Base64Decryptor.decodeString(new byte[]{}, 174);
                throw new RuntimeException(msg);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String key) {
        if (key == null) return 0;
        Integer val = AppLayoutIds.layoutIds.get(key);
        return val != null ? val : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guards the array before views[0] is read; a null or empty array yields null without
        // consulting the table.
        if (views == null || views.length == 0) return null;
        int prefix = tagRequiredIds.get(layoutId);
        if (prefix > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                String msg = StringDecoder.decryptString(new byte[]{}, 181);
                throw new RuntimeException(msg);
            }
        }
        return null;
    }
}
