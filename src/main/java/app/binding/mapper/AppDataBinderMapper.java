/*
 * Resolves layout resource ids to bindings for the data binding runtime. layoutCodes turns a
 * layout id into a local code from 1 to 3, and getDataBinder requires the root view's tag to equal
 * the expected tag string for that code before building the matching binding class. LayoutIdLookup
 * maps a tag string back to a layout id, and BrIdLookup maps a variable id to its name.
 */
package app.binding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.mapper.impl.ContentPageBindingImpl;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.mapper.impl.DetailBindingImpl;
import app.binding.mapper.impl.ListBindingImpl;

public class AppDataBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_CONTENT = 1;
    private static final int LAYOUT_LIST = 2;
    private static final int LAYOUT_DETAIL = 3;
    /**
     * Keys are layout resource ids and values are local codes; a missing key reads back as 0,
     * which both getDataBinder methods treat as not handled.
     */
    public static final SparseIntArray layoutCodes;

    static {
        layoutCodes = new SparseIntArray(3);
        layoutCodes.put(R.layout.ukv, LAYOUT_CONTENT);
        layoutCodes.put(R.layout.uco, LAYOUT_LIST);
        layoutCodes.put(R.layout.lzv, LAYOUT_DETAIL);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns four further mappers that this mapper depends on, built new on each call.
        List<DataBinderMapper> dataBinderMappers = new ArrayList<>(4);
        dataBinderMappers.add(new DataBinderMapperImpl());
        dataBinderMappers.add(new app.binding.app.AppBindingMapper());
        dataBinderMappers.add(new app.binding.lifecycle.LifecycleBinderMapper());
        dataBinderMappers.add(new app.common.binding.CommonBinderMapper());
        return dataBinderMappers;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than the single entry 0.
        return BrIdLookup.brIdToName.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.uco gives 2 and leads to ListBindingImpl, while an id missing from
        // layoutCodes gives 0 and falls through to return null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A root view without a tag cannot be matched against an expected tag, so the call
            // fails with a RuntimeException whose message is decoded from a byte array.
            if (tag == null) {
                final byte[] bytes = {};
                String layoutTag = Base64Decryptor.decodeString(bytes, 0x8a);
                throw new RuntimeException(layoutTag);
            }
            final byte[] bytes;
            final String layoutTag;
            switch (localizedLayoutId) {
                case LAYOUT_CONTENT:
                    bytes = new byte[]{};
                    layoutTag = Base64Decryptor.decodeString(bytes, 0x79);
                    // equals is called on the expected string, so a tag of any other type fails
                    // the check, and the thrown message is built from the actual tag.
                    if (!layoutTag.equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(StringBuilderHelper.buildMessage(new byte[]{}, 0x43, builder, tag));
                    }
                    return new ContentPageBindingImpl(bindingComponent, view);
                case LAYOUT_LIST:
                    bytes = new byte[]{};
                    layoutTag = StringDecoder.decryptString(bytes, 0xdc);
                    if (!layoutTag.equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(StringBuilderHelper.buildMessage(new byte[]{}, 0xa1, builder, tag));
                    }
                    return new ListBindingImpl(bindingComponent, view);
                case LAYOUT_DETAIL:
                    bytes = new byte[]{};
                    layoutTag = Base64Decryptor.decodeString(bytes, 0xa0);
                    if (!layoutTag.equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(StringBuilderHelper.formatMessage(new byte[]{}, 0x98, builder, tag));
                    }
                    return new DetailBindingImpl(bindingComponent, view);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The Integer is checked before unboxing, so an unknown tag returns 0 instead of throwing
        // a NullPointerException.
        Integer tmpVal = LayoutIdLookup.layoutNameToId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This array variant never returns a binding: it returns null for null or empty input and
        // for unknown layouts, and for a known layout it throws only when the first view has no
        // tag.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            if (views[0].getTag() == null) {
                final byte[] bytes = {};
                throw new RuntimeException(StringDecoder.decryptString(bytes, 0xc7));
            }
        }
        return null;
    }

    public static class BrIdLookup {
        public static final SparseArray<String> brIdToName;

        static {
            // Holds one entry, id 0, whose name is decoded once when the class loads.
            brIdToName = new SparseArray<>(1);
            final byte[] bytes = {};
            brIdToName.put(0, StringDecoder.decryptString(bytes, 0x47));
        }
    }

    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutNameToId;

        static {
            // Three entries, one for each layout in layoutCodes, keyed by decoded tag names;
            // getLayoutId reads this map.
            layoutNameToId = new HashMap<>(3);
            layoutNameToId.put(StringDecoder.decryptString(new byte[]{}, 0x15), R.layout.ukv);
            layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 0x64), R.layout.uco);
            layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 0x40), R.layout.lzv);
        }
    }
}
