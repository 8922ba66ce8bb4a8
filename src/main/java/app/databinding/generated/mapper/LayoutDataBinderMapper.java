/*
 * Data binding mapper for six layouts: a static table turns each layout resource id into a local
 * code from 1 to 6, and getDataBinder uses that code to check the root view's tag and build the
 * matching binding class. getLayoutId works the other way, from a tag string to a layout id,
 * through InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup, and collectDependencies
 * returns a new list of other mappers. All lookup tables are filled once, in static initializers,
 * when their class is first loaded.
 */
package app.databinding.generated.mapper;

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
import app.binding.feature.FeatureBindingMapper;
import app.binding.mapper7.AppDataBinderMapper;
import app.binding.shared.SharedBindingMapper;
import app.binding.three.FeatureThreeMapper;
import app.battery.binding.layouts.BatteryMapper;
import app.crypto.Base64Decryptor;
import app.binding.generated.layouts.extra.ExtraLayoutMapper;
import app.binding.generated.layouts.mapper.binders.AdDispatcher;
import app.binding.generated.layouts.mapper.binders.AdInfo2;
import app.binding.generated.layouts.mapper.binders.AdSource;
import app.binding.generated.layouts.mapper.binders.AppLog2;
import app.binding.generated.layouts.mapper.binders.ProfileBinding;
import app.binding.generated.layouts.mapper.binders.SettingsBinding;
import app.common.binding.CommonBinderMapper;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class LayoutDataBinderMapper extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
     * mean "layout not handled here".
     */
    private static final int LAYOUT_ACFRAGMENTENTERPRISECHALLENGEREWARDSBINDING = 1;
    private static final int LAYOUT_ACFRAGMENTENTERPRISECHALLENGESBINDING = 2;
    private static final int LAYOUT_ACFRAGMENTUAVBINDING = 3;
    private static final int LAYOUT_ACITEMUAVBINDING = 4;
    private static final int LAYOUT_ACLISTITEMACTIVITYLOGBINDING = 5;
    private static final int LAYOUT_ACLISTITEMCHALLENGECARDBINDING = 6;
    /**
     * Public and mutable, but only written by the static block below; its capacity matches the six
     * entries.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acfragmententerprisechallengerewardsbinding, LAYOUT_ACFRAGMENTENTERPRISECHALLENGEREWARDSBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acfragmententerprisechallengesbinding, LAYOUT_ACFRAGMENTENTERPRISECHALLENGESBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acfragmentuavbinding, LAYOUT_ACFRAGMENTUAVBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitemuavbinding, LAYOUT_ACITEMUAVBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aclistitemactivitylogbinding, LAYOUT_ACLISTITEMACTIVITYLOGBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aclistitemchallengecardbinding, LAYOUT_ACLISTITEMCHALLENGECARDBINDING);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id missing from the table yields 0, skips all checks and reaches the null
        // return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be handled, so a foreign layout
            // with a null tag returns null instead of throwing.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 107));
            }
            // Every case follows one pattern: equals is called on the expected string rather than
            // on the tag, so a tag of any type compares without a cast, and a mismatch throws
            // IllegalArgumentException whose message is built with the actual tag.
            switch(localizedLayoutId) {
                case  LAYOUT_ACFRAGMENTENTERPRISECHALLENGEREWARDSBINDING: {
                    // For example, R.layout.acfragmententerprisechallengerewardsbinding maps to
                    // code 1 and reaches this case, which builds a ProfileBinding only if the tag
                    // equals the expected string.
                    if(Base64Decryptor.decodeString(new byte[]{}, 188).equals(tag)) {
                        return new ProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatch(new byte[]{}, 167, new StringBuilder(), tag));
                }
                case  LAYOUT_ACFRAGMENTENTERPRISECHALLENGESBINDING: {
                    if(StringDecoder.decryptString(new byte[]{}, 111).equals(tag)) {
                        return new SettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatch(new byte[]{}, 146, new StringBuilder(), tag));
                }
                case  LAYOUT_ACFRAGMENTUAVBINDING: {
                    if(Base64Decryptor.decodeString(new byte[]{}, 195).equals(tag)) {
                        return new AppLog2(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatchMessage(new byte[]{}, 15, new StringBuilder(), tag));
                }
                case  LAYOUT_ACITEMUAVBINDING: {
                    if(Base64Decryptor.decodeString(new byte[]{}, 124).equals(tag)) {
                        return new AdInfo2(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatchMessage(new byte[]{}, 7, new StringBuilder(), tag));
                }
                case  LAYOUT_ACLISTITEMACTIVITYLOGBINDING: {
                    if(Base64Decryptor.decodeString(new byte[]{}, 105).equals(tag)) {
                        return new AdSource(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatchMessage(new byte[]{}, 125, new StringBuilder(), tag));
                }
                case  LAYOUT_ACLISTITEMCHALLENGECARDBINDING: {
                    if(Base64Decryptor.decodeString(new byte[]{}, 77).equals(tag)) {
                        return new AdDispatcher(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatchMessage(new byte[]{}, 155, new StringBuilder(), tag));
                }
            }
        }
        // Only reached for layout ids absent from the table, because the switch covers codes 1 to
        // 6 and every case either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Returns null for a null or empty array, for an unhandled layout, or when the first view
        // already has a tag. For example, a handled layout whose first view has a null tag passes
        // all four tests and throws below, so no layout here gets a binding from this overload.
        if(view == null || view.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 12));
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives the same 0 result as an unknown tag, since 0 is the "not found" value.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing, because HashMap.get returns null for an absent
        // key.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only key 0 is filled, so any other id returns null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 10 matches the ten mappers added; each call creates new instances in this fixed
        // order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new DataBinderMapperImpl());
        result.add(new AppBindingMapper());
        result.add(new AppDataBinderMapper());
        result.add(new ExtraLayoutMapper());
        result.add(new FeatureBindingMapper());
        result.add(new CoreBindingMapper());
        result.add(new FeatureThreeMapper());
        result.add(new SharedBindingMapper());
        result.add(new BatteryMapper());
        result.add(new CommonBinderMapper());
        return result;
    }

    /**
     * BR id table with a single entry, at id 0.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, StringDecoder.decryptString(new byte[]{}, 121));
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Maps tag strings to R.layout ids for getLayoutId, with one key for each layout in
         * INTERNAL_LAYOUT_ID_LOOKUP; if two keys were equal, the later put would replace the
         * earlier one.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put(Base64Decryptor.decodeString(new byte[]{}, 225), R.layout.acfragmententerprisechallengerewardsbinding);
            sKeys.put(StringDecoder.decryptString(new byte[]{}, 40), R.layout.acfragmententerprisechallengesbinding);
            sKeys.put(StringDecoder.decryptString(new byte[]{}, 137), R.layout.acfragmentuavbinding);
            sKeys.put(Base64Decryptor.decodeString(new byte[]{}, 74), R.layout.acitemuavbinding);
            sKeys.put(StringDecoder.decryptString(new byte[]{}, 24), R.layout.aclistitemactivitylogbinding);
            sKeys.put(StringDecoder.decryptString(new byte[]{}, 125), R.layout.aclistitemchallengecardbinding);
        }
    }
}
