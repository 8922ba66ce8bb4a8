/*
 * Lets the data binding framework create binding objects for three layout resources.
 * LAYOUT_ID_CODES turns a layout resource id into a code from 1 to 3, and getDataBinder switches
 * on that code, then compares the root view's tag with strings from the decoder helpers to choose
 * a binding class. collectDependencies names the other mappers to consult. getLayoutId and
 * convertBrIdToString answer reverse lookups from nested tables. All tables are filled in static
 * initializers when their class loads, so no call order is needed.
 */
package app.binding.mapper2;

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

import app.binding.module.mapper2.databinding.ComponentBinderFour;
import app.binding.module.mapper2.databinding.ComponentBinderOne;
import app.binding.module.mapper2.databinding.ComponentBinderTwo;
import app.binding.module.mapper2.databinding.ComponentBinderThree;
import ad.manager.ChatBinderMapper;
import app.extra.deeplink.main.AppDataBinderMapper;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class LayoutBinderMapper extends DataBinderMapper {

    private static final int LAYOUT_ID_FIRST = 1;
    private static final int LAYOUT_ID_SECOND = 2;
    private static final int LAYOUT_ID_THIRD = 3;
    /**
     * SparseIntArray.get returns 0 for a missing key, so the codes start at 1 and any value of 0
     * or below means the layout is not handled here.
     */
    private static final SparseIntArray LAYOUT_ID_CODES = new SparseIntArray(3);

    static {
        LAYOUT_ID_CODES.put(com.cxt.swwfksl.R.layout.component_one, LAYOUT_ID_FIRST);
        LAYOUT_ID_CODES.put(R.layout.component_two, LAYOUT_ID_SECOND);
        LAYOUT_ID_CODES.put(R.layout.component_three, LAYOUT_ID_THIRD);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 19 matches the nineteen mappers added below, so the list does not grow while
        // being filled.
        ArrayList<DataBinderMapper> mappers = new ArrayList(19);
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new app.binding.app.AppBindingMapper());
        mappers.add(new app.base.lifecycle.AppDataBinderMapper());
        mappers.add(new app.common.core.CommonBinderMapper());
        mappers.add(new app.feature.module.core.main.FeatureBinderMapper1());
        mappers.add(new app.databinding.generated.DataBindingMapper());
        mappers.add(new app.feature.module.core.base.CoreBinderMapper());
        mappers.add(new ChatBinderMapper());
        mappers.add(new app.binding.tracker.AppDataBinderMapper());
        mappers.add(new view.binding.ViewBinderMapper());
        mappers.add(new app.binding.mapper4.RootBinderAlias());
        mappers.add(new app.binding.widget.ads.AdListener());
        mappers.add(new app.binding.widget.wallpaper.AdError2());
        mappers.add(new app.binding.widget.pin.AdListener());
        mappers.add(new app.databinding.LayoutDataBinderMapper());
        mappers.add(new app.ui.mapper.BinderMapper());
        mappers.add(new app.binding.dispatch.core.AdListener());
        mappers.add(new AppDataBinderMapper());
        mappers.add(new app.extra.deeplink.links.AppDataBinderMapper());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout id outside the table, this yields 0 and the method returns null. The null
        // tells the caller that this mapper does not handle the layout.
        int layoutIdCode = LAYOUT_ID_CODES.get(layoutId);
        if (layoutIdCode <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A root view without a tag cannot be matched against the expected strings, so it is
        // rejected with a RuntimeException rather than bound.
        if (tag == null) {
            throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 16));
        }
        switch (layoutIdCode) {
            // Code 1 accepts two different tags for the component_one layout. One tag gives
            // ComponentBinderOne and the other gives ComponentBinderFour, which fits
            // LayoutIdLookup mapping two names to that layout.
            case LAYOUT_ID_FIRST /* 1 */:
                if (StringDecoder.decryptString(new byte[]{}, 244).equals(tag)) {
                    return new ComponentBinderOne(component, view);
                }
                if (Base64Decryptor.decodeString(new byte[]{}, 85).equals(tag)) {
                    return new ComponentBinderFour(component, view);
                }
                // A tag matching neither string ends in an IllegalArgumentException whose message
                // is built with the offending tag appended.
                throw new IllegalArgumentException(StringBuilderHelper.buildDecodedMessage(new byte[]{}, 231, new StringBuilder(), tag));
            case LAYOUT_ID_SECOND /* 2 */:
                if (Base64Decryptor.decodeString(new byte[]{}, 55).equals(tag)) {
                    return new ComponentBinderTwo(component, view);
                }
                throw new IllegalArgumentException(StringBuilderHelper.buildDecodedMessage(new byte[]{}, 111, new StringBuilder(), tag));
            case LAYOUT_ID_THIRD /* 3 */:
                if (StringDecoder.decryptString(new byte[]{}, 51).equals(tag)) {
                    return new ComponentBinderThree(component, view);
                }
                throw new IllegalArgumentException(StringBuilderHelper.appendDecodedMessage(new byte[]{}, 86, new StringBuilder(), tag));
            // The table holds only codes 1 to 3, and codes of 0 or below already returned, so this
            // branch is reached only if a new code is added to LAYOUT_ID_CODES without a matching
            // case.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Null is returned for a null or empty array, an unknown layout, or a tagged first view. A
        // multi-view call for a known layout whose first view has no tag throws instead.
        if (views == null || views.length == 0 || LAYOUT_ID_CODES.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 129));
    }

    @Override
    public int getLayoutId(String key) {
        Integer id;
        // The assignment inside the condition looks up the name only when key is non-null. A null
        // key or an unknown name both give 0.
        return (key == null || (id = LayoutIdLookup.LAYOUT_IDS_BY_NAME.get(key)) == null) ? 0 : id.intValue();
    }

    @Override
    public String convertBrIdToString(int code) {
        // SparseArray.get returns null for a code not stored, so any value outside 0 to 5 yields
        // null.
        return BrIdNameLookup.BR_ID_NAMES.get(code);
    }

    public static class BrIdNameLookup {
        public static final SparseArray<String> BR_ID_NAMES;

        static {
            // Keys 0 to 5 are stored in order, so BR ids form a dense range of six.
            SparseArray<String> sparseArray = new SparseArray<>(6);
            BR_ID_NAMES = sparseArray;
            sparseArray.put(0, Base64Decryptor.decodeString(new byte[]{}, 199));
            BR_ID_NAMES.put(1, StringDecoder.decryptString(new byte[]{}, 251));
            BR_ID_NAMES.put(2, StringDecoder.decryptString(new byte[]{}, 215));
            BR_ID_NAMES.put(3, Base64Decryptor.decodeString(new byte[]{}, 114));
            BR_ID_NAMES.put(4, Base64Decryptor.decodeString(new byte[]{}, 165));
            BR_ID_NAMES.put(5, StringDecoder.decryptString(new byte[]{}, 63));
        }

        private BrIdNameLookup() {
        }
    }

    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME;

        static {
            // Four names map to three layouts, with two different names both resolving to
            // component_one.
            HashMap<String, Integer> hashMap = new HashMap<>(4);
            LAYOUT_IDS_BY_NAME = hashMap;
            hashMap.put(StringDecoder.decryptString(new byte[]{}, 42), Integer.valueOf(com.cxt.swwfksl.R.layout.component_one));
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 7), Integer.valueOf(com.cxt.swwfksl.R.layout.component_one));
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 134), Integer.valueOf(R.layout.component_two));
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 105), Integer.valueOf(R.layout.component_three));
        }

        /**
         * The private constructor keeps this holder of static data from being instantiated.
         */
        private LayoutIdLookup() {
        }
    }
}
