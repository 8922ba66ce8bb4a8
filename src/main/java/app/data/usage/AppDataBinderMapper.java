/*
 * Maps data-binding layout resource ids to the generated binding classes of this module, and lists
 * the other mappers that the data-binding runtime also consults. getDataBinder turns a layout id
 * into a small key through layoutKeysById and requires the root view to carry a tag. It builds the
 * binding class only when that tag equals the string expected for the key, and throws otherwise.
 * getLayoutId and convertBrIdToString answer reverse lookups from the nested LayoutIdMap and
 * BrIdMap tables, which are filled once in their static initialisers.
 */
package app.data.usage;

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

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.common.binding.CommonBinderMapper;
import app.binding.app.AppBindingMapper;
import app.binding.feature.FeatureBindingMapper;
import app.feature.data.usage.databinding.UsageDetailBindingImpl;
import app.feature.data.usage.databinding.UsageFragmentBindingImpl;
import app.main.feature.usage.binding.SettingsBinding;
import app.permission.usage.stats.binding.SetupBindingImpl;
import app.network.monitor.FeatureSevenMapper;

public class AppDataBinderMapper extends DataBinderMapper {

    private static final int LAYOUT_LOCATION = 1;
    private static final int LAYOUT_SAMPLE_LIST = 2;
    private static final int LAYOUT_SETTINGS = 3;
    private static final int LAYOUT_AD_INFO = 4;

    /**
     * Translates layout resource ids to the keys 1 to 4 that the switch in getDataBinder uses.
     * SparseIntArray.get returns 0 for an id that is not in the table, and both getDataBinder
     * overloads treat any key of 0 or less as a layout this mapper does not handle.
     */
    private static final SparseIntArray layoutKeysById = new SparseIntArray(4);

    static {
        layoutKeysById.put(R.layout.bev, 1);
        layoutKeysById.put(R.layout.fdd, 2);
        layoutKeysById.put(R.layout.bt6, 3);
        layoutKeysById.put(R.layout.s0d, 4);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int key = layoutKeysById.get(layoutId);
        // Returning null rather than throwing signals that this mapper has no binding for the
        // layout.
        if (key <= 0) {
            return null;
        }
        // Each case compares the tag with an expected string, so a missing tag can never match; it
        // fails here with a RuntimeException before any case runs.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 27));
        }
        switch (key) {
            // Every case follows the same pattern: it builds the binding only when the tag equals
            // that layout's expected string, and otherwise throws IllegalArgumentException with a
            // message built around the actual tag. For example, R.layout.fdd maps to key 2, and a
            // view with the matching tag yields a UsageDetailBindingImpl.
            case LAYOUT_LOCATION: {
                if (Base64Decryptor.decodeString(new byte[]{}, 166).equals(tag)) {
                    return new UsageFragmentBindingImpl(component, view);
                }
                StringBuilder sb = new StringBuilder();
                String message = StringBuilderHelper.tagMismatchMessage(new byte[]{}, 126, sb, tag);
                throw new IllegalArgumentException(message);
            }
            case LAYOUT_SAMPLE_LIST: {
                if (Base64Decryptor.decodeString(new byte[]{}, 2).equals(tag)) {
                    return new UsageDetailBindingImpl(component, view);
                }
                StringBuilder sb = new StringBuilder();
                String message = StringBuilderHelper.tagMismatchMessage(new byte[]{}, 26, sb, tag);
                throw new IllegalArgumentException(message);
            }
            case LAYOUT_SETTINGS: {
                if (StringDecoder.decryptString(new byte[]{}, 222).equals(tag)) {
                    return new SettingsBinding(component, view);
                }
                StringBuilder sb = new StringBuilder();
                String message = StringBuilderHelper.tagMismatchText(new byte[]{}, 191, sb, tag);
                throw new IllegalArgumentException(message);
            }
            case LAYOUT_AD_INFO: {
                if (Base64Decryptor.decodeString(new byte[]{}, 156).equals(tag)) {
                    return new SetupBindingImpl(component, view);
                }
                StringBuilder sb = new StringBuilder();
                String message = StringBuilderHelper.tagMismatchText(new byte[]{}, 45, sb, tag);
                throw new IllegalArgumentException(message);
            }
            // Reached only if layoutKeysById were given a positive key that has no case above.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Uses the same unregistered-layout test as the single-view overload, and adds the null
        // and empty checks so that views[0] below cannot throw.
        if (views == null || views.length == 0 || layoutKeysById.get(layoutId) <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 88));
        }
        return null;
    }

    @Override
    public int getLayoutId(String name) {
        // A null name returns 0, the same value as a name missing from LayoutIdMap, so callers
        // cannot tell the two apart.
        if (name == null) {
            return 0;
        }
        Integer tmpInt = LayoutIdMap.layoutIds.get(name);
        // Checking for null before unboxing avoids a NullPointerException for unknown names.
        return tmpInt == null ? 0 : tmpInt;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for every id except 0, the only entry in BrIdMap.
        return BrIdMap.brIds.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added. The two fully qualified
        // AppDataBinderMapper entries are separate classes from other packages that share this
        // simple name.
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new DataBinderMapperImpl());
        result.add(new AppBindingMapper());
        result.add(new app.binding.shared.AppDataBinderMapper());
        result.add(new FeatureBindingMapper());
        result.add(new app.binding.lifecycle.AppDataBinderMapper());
        result.add(new CommonBinderMapper());
        result.add(new FeatureSevenMapper());
        return result;
    }

    /**
     * The private constructor prevents instances. The table is filled when the class is first
     * initialised, which happens on the first access to brIds.
     */
    public static class BrIdMap {
        public static final SparseArray<String> brIds = new SparseArray<>(1);
        static {
            brIds.put(0, Base64Decryptor.decodeString(new byte[]{}, 197));
        }
        private BrIdMap() {
        }
    }

    /**
     * Holds the reverse of layoutKeysById's entries, name to resource id, so an id returned by
     * getLayoutId for one of these four names is accepted by getDataBinder.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(4);
        static {
            layoutIds.put(StringDecoder.decryptString(new byte[]{}, 152), R.layout.bev);
            layoutIds.put(Base64Decryptor.decodeString(new byte[]{}, 19), R.layout.fdd);
            layoutIds.put(Base64Decryptor.decodeString(new byte[]{}, 101), R.layout.bt6);
            layoutIds.put(StringDecoder.decryptString(new byte[]{}, 243), R.layout.s0d);
        }
        private LayoutIdMap() {
        }
    }
}
