/*
 * Maps six app layouts to their data-binding classes. A layout resource ID is first turned into an
 * internal code through LAYOUT_IDS, then the root view's tag is checked against a decoded string
 * before the binding is built. LayoutIdHolder turns tag names into resource IDs, BrIdHolder turns
 * binding-variable IDs into names, and collectDependencies returns mappers from other modules for
 * lookups this class cannot answer. Unknown layouts give null or 0 rather than an error, but a
 * known layout with a missing or wrong tag throws.
 */
package app.binding3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.base.common.lib.core.CoreBinderMapper;
import app.base.common.lib.ui.FeatureBinderMapper1;
import app.databinding.generated.DataBindingMapper;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.feature.main.binding.databinding.ActivityBinder;
import app.feature.main.binding.databinding.AdInfo2;
import app.feature.main.binding.databinding.AppContextHolder;
import app.feature.main.binding.databinding.AppLog2;
import app.feature.main.binding.databinding.FragmentBinder;
import app.feature.main.binding.databinding.GroupList;
import app.feature.main.service.ServiceBinderMapper;
import app.support.tracker.TrackerBinderMapper;
import app.databinding3.GeneratedDataBinderMapper;

import com.cxt.swwfksl.R;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Keys are layout resource IDs and values are codes 1 to 6. SparseIntArray returns 0 for a
     * missing key, so the codes start at 1 and callers test for a positive value.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(6);

    private static final int CODE_ONE   = 1;
    private static final int CODE_TWO   = 2;
    private static final int CODE_THREE = 3;
    private static final int CODE_FOUR  = 4;
    private static final int CODE_FIVE  = 5;
    private static final int CODE_SIX   = 6;

    static {
        LAYOUT_IDS.put(R.layout.mga, CODE_ONE);
        LAYOUT_IDS.put(R.layout.ed0, CODE_TWO);
        LAYOUT_IDS.put(R.layout.q6o, CODE_THREE);
        LAYOUT_IDS.put(R.layout.o2u, CODE_FOUR);
        LAYOUT_IDS.put(R.layout.q7b, CODE_FIVE);
        LAYOUT_IDS.put(R.layout.m3u, CODE_SIX);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list of seven mappers in the order they are added, and the
        // initial capacity of 7 matches that count.
        ArrayList<DataBinderMapper> collected = new ArrayList<>(7);
        collected.add(new DataBinderMapperImpl());
        collected.add(new FeatureBinderMapper1());
        collected.add(new DataBindingMapper());
        collected.add(new CoreBinderMapper());
        collected.add(new GeneratedDataBinderMapper());
        collected.add(new TrackerBinderMapper());
        collected.add(new ServiceBinderMapper());
        return collected;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only IDs 0 to 3 are filled in, so any other ID returns null.
        return BrIdHolder.BR_NAMES.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {

        // For example, R.layout.q6o gives 3 and takes the CODE_THREE branch, while an ID not put
        // in the static block gives 0 and reaches the final null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            Object identityObj = view.getTag();
            // A known layout whose root view has no tag cannot be matched to a binding, so this
            // throws instead of returning null.
            if (identityObj == null) {
                throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 5));
            }

            switch (localizedLayoutId) {
                case CODE_ONE: {
                    // The tag must equal the decoded string exactly. Any other tag leads to the
                    // IllegalArgumentException below, whose message helper is also given the tag
                    // object.
                    if (Base64Decryptor.decodeString(new byte[]{}, 218).equals(identityObj)) {
                        return new AppContextHolder(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.buildMessage(new byte[]{}, 61, new StringBuilder(), identityObj));
                }
                case CODE_TWO: {
                    if (Base64Decryptor.decodeString(new byte[]{}, 187).equals(identityObj)) {
                        return new GroupList(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.buildTaggedMessage(new byte[]{}, 220, new StringBuilder(), identityObj));
                }
                case CODE_THREE: {
                    if (Base64Decryptor.decodeString(new byte[]{}, 91).equals(identityObj)) {
                        return new AppLog2(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.buildMessage(new byte[]{}, 238, new StringBuilder(), identityObj));
                }
                case CODE_FOUR: {
                    if (Base64Decryptor.decodeString(new byte[]{}, 103).equals(identityObj)) {
                        return new AdInfo2(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.buildMessage(new byte[]{}, 159, new StringBuilder(), identityObj));
                }
                case CODE_FIVE: {
                    if (Base64Decryptor.decodeString(new byte[]{}, 212).equals(identityObj)) {
                        return new ActivityBinder(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.buildMessage(new byte[]{}, 101, new StringBuilder(), identityObj));
                }
                case CODE_SIX: {
                    // Unlike the other five cases, this one decodes its expected tag with
                    // StringDecoder instead of Base64Decryptor.
                    if (StringDecoder.decode(new byte[]{}, 110).equals(identityObj)) {
                        return new FragmentBinder(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.buildMessage(new byte[]{}, 88, new StringBuilder(), identityObj));
                }
            }

        }
        // Reached only when the layout ID is not in LAYOUT_IDS, because each known code either
        // returns a binding or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from LAYOUT_MAP both give 0, so callers cannot tell the two
        // cases apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.LAYOUT_MAP.get(tag);
        return tmpVal != null ? tmpVal : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int localId) {
        // Returns null when there are no views, when the layout is not one of the six, or when the
        // first view already has a tag. Only view[0] is checked, and an untagged first view of a
        // known layout reaches the throw below.
        if (view == null || view.length == 0 || LAYOUT_IDS.get(localId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 229));
    }

    /**
     * Holds the binding-variable ID to name pairs, filled once when the class is first loaded. The
     * private constructor prevents instances.
     */
    public static class BrIdHolder {

        public static final SparseArray<String> BR_NAMES = new SparseArray<>(4);

        static {
            BR_NAMES.put(0, StringDecoder.decode(new byte[]{}, 38));
            BR_NAMES.put(1, StringDecoder.decode(new byte[]{}, 91));
            BR_NAMES.put(2, Base64Decryptor.decodeString(new byte[]{}, 10));
            BR_NAMES.put(3, Base64Decryptor.decodeString(new byte[]{}, 170));
        }

        private BrIdHolder() {
        }
    }

    /**
     * Tag-to-layout lookup used by getLayoutId. It covers the same six layouts as LAYOUT_IDS, so
     * any ID found here is one that getDataBinder recognizes.
     */
    public static class LayoutIdHolder {

        public static final HashMap<String, Integer> LAYOUT_MAP = new HashMap<>(6);

        static {
            LAYOUT_MAP.put(Base64Decryptor.decodeString(new byte[]{}, 233), Integer.valueOf(R.layout.mga));
            LAYOUT_MAP.put(Base64Decryptor.decodeString(new byte[]{}, 191), Integer.valueOf(R.layout.ed0));
            LAYOUT_MAP.put(StringDecoder.decode(new byte[]{}, 5), Integer.valueOf(R.layout.q6o));
            LAYOUT_MAP.put(Base64Decryptor.decodeString(new byte[]{}, 69), Integer.valueOf(R.layout.o2u));
            LAYOUT_MAP.put(StringDecoder.decode(new byte[]{}, 17), Integer.valueOf(R.layout.q7b));
            LAYOUT_MAP.put(Base64Decryptor.decodeString(new byte[]{}, 216), Integer.valueOf(R.layout.m3u));
        }

        private LayoutIdHolder() {
        }
    }
}
