/*
 * Maps nine layout resources of this module to their generated binding classes for the AndroidX
 * data binding runtime. Two lookup tables drive it: LayoutIdMap turns a layout's tag string into a
 * resource id, and layoutIdToCode turns that id into a small code that selects the binding class
 * in getDataBinder. Before building a binding, the view's tag must equal the string expected for
 * that layout. collectDependencies names the mappers of other modules, which handle the layouts
 * this class does not know. BrIdMap backs convertBrIdToString.
 */
package app.databinding.layout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.common.base.BaseBinderMapper;
import app.common.extra.ExtraBinderMapper;
import app.common.feature.FeatureBinderMapper;
import app.common.library.core.main.LibraryCoreBinderMapper;
import app.common.library.ext.main.LibraryExtBinderMapper;
import app.common.library.ext.view.LibraryViewBinderMapper;
import app.common.widget.WidgetBinderMapper;
import FormatPackage.ParamBuilder;
import app.crypto.Base64Decryptor;
import app.databinding.base.main.ModuleBinderMapper;
import app.databinding.extra.ExtraModuleBinderMapper;
import app.databinding.feature.main.FeatureModuleBinderMapper;
import app.databinding.home.HomeBinderMapper;
import app.databinding.layout.common.LayoutCommonBinderMapper;
import app.databinding.shape.DialogBinding;
import app.databinding.shape.FooterBinding;
import app.databinding.shape.HeaderBinding;
import app.databinding.shape.ItemBinding;
import app.databinding.shape.ListBinding;
import app.databinding.shape.SettingsBinding;
import app.databinding.shape.ShapeFrameBinding;
import app.databinding.shape.TextBinding;
import app.databinding.shape.ToolbarBinding;
import app.databinding.tools.main.ToolsBinderMapper;
import app.sdk.main.SdkBinderMapper;
import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only mean
     * the layout does not belong to this mapper.
     */
    private static final int LAYOUT_CODE_1 = 1;
    private static final int LAYOUT_CODE_2 = 2;
    private static final int LAYOUT_CODE_3 = 3;
    private static final int LAYOUT_CODE_4 = 4;
    private static final int LAYOUT_CODE_5 = 5;
    private static final int LAYOUT_CODE_6 = 6;
    private static final int LAYOUT_CODE_7 = 7;
    private static final int LAYOUT_CODE_8 = 8;
    private static final int LAYOUT_CODE_9 = 9;
    /**
     * Filled once in the static block below and only read afterwards; each of its nine keys must
     * also have a matching case in getDataBinder.
     */
    private static final SparseIntArray layoutIdToCode;

    public static class BrIdMap {
        /**
         * Holds a single entry under key 0, so convertBrIdToString can resolve only that id.
         */
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            brNames.put(0, StringDecoder.decryptString(new byte[]{}, 245));
        }

        private BrIdMap() {
        }
    }

    public static class LayoutIdMap {
        /**
         * Read by getLayoutId; its nine values are the same layout ids that are keys in
         * layoutIdToCode, so a tag found here always leads to a known code.
         */
        public static final HashMap<String, Integer> layoutNameToId = new HashMap<>(9);

        private LayoutIdMap() {
        }

        static {
            layoutNameToId.put(StringDecoder.decryptString(new byte[]{}, 111), Integer.valueOf(R.layout.text));
            layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 15), Integer.valueOf(R.layout.item));
            layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 88), Integer.valueOf(R.layout.list));
            layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 199), Integer.valueOf(R.layout.shape_frame));
            layoutNameToId.put(StringDecoder.decryptString(new byte[]{}, 55), Integer.valueOf(R.layout.header));
            layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 214), Integer.valueOf(R.layout.footer));
            layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 138), Integer.valueOf(R.layout.dialog));
            layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 231), Integer.valueOf(R.layout.toolbar));
            layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 211), Integer.valueOf(R.layout.settings));
        }
    }

    static {
        // Adding a layout means adding an entry here, a name in LayoutIdMap and a new switch case
        // in getDataBinder; if any one is left out, lookups for that layout return 0 or null.
        SparseIntArray sparseIntArray = new SparseIntArray(9);
        layoutIdToCode = sparseIntArray;
        sparseIntArray.put(R.layout.text, LAYOUT_CODE_1);
        layoutIdToCode.put(R.layout.item, LAYOUT_CODE_2);
        layoutIdToCode.put(R.layout.list, LAYOUT_CODE_3);
        layoutIdToCode.put(R.layout.shape_frame, LAYOUT_CODE_4);
        layoutIdToCode.put(R.layout.header, LAYOUT_CODE_5);
        layoutIdToCode.put(R.layout.footer, LAYOUT_CODE_6);
        layoutIdToCode.put(R.layout.dialog, LAYOUT_CODE_7);
        layoutIdToCode.put(R.layout.toolbar, LAYOUT_CODE_8);
        layoutIdToCode.put(R.layout.settings, LAYOUT_CODE_9);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 15 equals the number of mappers added below.
        ArrayList<DataBinderMapper> list = new ArrayList<>(15);
        // Each entry is a mapper of another module or library, and the runtime asks them about
        // layouts that this mapper returns null or 0 for.
        list.add(new DataBinderMapperImpl());
        list.add(new BaseBinderMapper());
        list.add(new WidgetBinderMapper());
        list.add(new FeatureBinderMapper());
        list.add(new ExtraBinderMapper());
        list.add(new LibraryCoreBinderMapper());
        list.add(new LibraryExtBinderMapper());
        list.add(new LibraryViewBinderMapper());
        list.add(new SdkBinderMapper());
        list.add(new ModuleBinderMapper());
        list.add(new HomeBinderMapper());
        list.add(new ExtraModuleBinderMapper());
        list.add(new FeatureModuleBinderMapper());
        list.add(new ToolsBinderMapper());
        list.add(new LayoutCommonBinderMapper());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id outside the table gives 0; for example, a layout from another module leads to the
        // null return below, so the runtime can try the dependency mappers.
        int code = layoutIdToCode.get(layoutId);
        if (code <= 0) {
            return null;
        }
        // The generated layout stores its tag string on the root view, and a missing tag is
        // treated as a broken layout and fails with a RuntimeException rather than returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 140));
        }
        // Each case calls equals on the expected string, so a tag that is not a String, or one
        // that names another layout variant, never matches and reaches the throw.
        switch (code) {
            case LAYOUT_CODE_1:
                if (Base64Decryptor.decodeString(new byte[]{}, 218).equals(tag)) {
                    return new TextBinding(component, view);
                } else {
                    // The exception message is built from the tag that was actually found, so the
                    // message shows which unexpected layout variant was inflated.
                    throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.formatMismatch(new byte[]{}, 89, new StringBuilder(), tag));
                }
            case LAYOUT_CODE_2:
                if (Base64Decryptor.decodeString(new byte[]{}, 74).equals(tag)) {
                    return new ItemBinding(component, view);
                } else {
                    throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.formatMismatchDetail(new byte[]{}, 244, new StringBuilder(), tag));
                }
            case LAYOUT_CODE_3:
                if (Base64Decryptor.decodeString(new byte[]{}, 94).equals(tag)) {
                    return new ListBinding(component, view);
                } else {
                    throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.formatMismatch(new byte[]{}, 168, new StringBuilder(), tag));
                }
            case LAYOUT_CODE_4:
                if (Base64Decryptor.decodeString(new byte[]{}, 33).equals(tag)) {
                    return new ShapeFrameBinding(component, view);
                } else {
                    throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.formatMismatchDetail(new byte[]{}, 122, new StringBuilder(), tag));
                }
            case LAYOUT_CODE_5:
                if (Base64Decryptor.decodeString(new byte[]{}, 251).equals(tag)) {
                    return new HeaderBinding(component, view);
                } else {
                    throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.formatMismatchDetail(new byte[]{}, 143, new StringBuilder(), tag));
                }
            case LAYOUT_CODE_6:
                if (Base64Decryptor.decodeString(new byte[]{}, 240).equals(tag)) {
                    return new FooterBinding(component, view);
                } else {
                    throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.formatMismatch(new byte[]{}, 93, new StringBuilder(), tag));
                }
            case LAYOUT_CODE_7:
                if (StringDecoder.decryptString(new byte[]{}, 239).equals(tag)) {
                    return new DialogBinding(component, view);
                } else {
                    throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.formatMismatch(new byte[]{}, 240, new StringBuilder(), tag));
                }
            case LAYOUT_CODE_8:
                if (StringDecoder.decryptString(new byte[]{}, 38).equals(tag)) {
                    return new ToolbarBinding(component, view);
                } else {
                    throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.formatMismatchDetail(new byte[]{}, 44, new StringBuilder(), tag));
                }
            case LAYOUT_CODE_9:
                if (StringDecoder.decryptString(new byte[]{}, 10).equals(tag)) {
                    return new SettingsBinding(component, view);
                } else {
                    throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.formatMismatchDetail(new byte[]{}, 241, new StringBuilder(), tag));
                }
            // Reached only if layoutIdToCode holds a code that has no case here; with the current
            // codes 1 to 9 every known id matches a case.
            default:
                return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag, so callers test only for 0.
        if (tag == null) {
            return 0;
        }
        // Unboxing only after the null check avoids a NullPointerException; for example, a tag
        // found in the map returns its R.layout id, and any other string returns 0.
        Integer layoutId = LayoutIdMap.layoutNameToId.get(tag);
        return layoutId != null ? layoutId.intValue() : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // As in the single-view overload, an unknown layout id gives code 0, and the method
        // returns null so another mapper can handle it.
        int code = layoutIdToCode.get(layoutId);
        if (code <= 0) {
            return null;
        }
        // Null is returned when there are no views or when the first view already has a tag, so
        // only an untagged first view reaches the exception.
        if (views == null || views.length == 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 77));
    }

    @Override
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for a missing key, so any id other than 0 gives null.
        return BrIdMap.brNames.get(i);
    }
}
