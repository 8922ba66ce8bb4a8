/*
 * Tells the Android data binding runtime how to build binding objects for twelve layouts of this
 * module. A layout resource id is first turned into a small code through LAYOUT_CODES.
 * getDataBinder then checks the root view's tag and constructs the matching binding class, while
 * getLayoutId goes the other way, from a tag string to a layout id, through LayoutIdLookup.
 * convertBrIdToString answers from BrIdLookup, and collectDependencies hands back further mappers
 * for layouts held elsewhere. Every table is static, filled once when its class is initialized,
 * and nothing in this class writes to it afterwards.
 */
package app.databinding3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.main.common.CommonDataBinderMapper;
import app.plugin.core.mapper.PluginDataBinderMapper;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.main.databinding.binding.LayoutThreeBinding;
import app.main.databinding.binding.LayoutTwoBinding;
import app.main.databinding.binding.LayoutFourBinding;
import app.main.databinding.binding.LayoutElevenBinding;
import app.main.databinding.binding.LayoutOneBinding;
import app.main.databinding.binding.LayoutTwelveBinding;
import app.main.databinding.binding.LayoutTenBinding;
import app.main.databinding.binding.LayoutSevenBinding;
import app.main.databinding.binding.LayoutSixBinding;
import app.main.databinding.binding.LayoutNineBinding;
import app.main.databinding.binding.LayoutFiveBinding;
import app.main.databinding.binding.LayoutEightBinding;

public class GeneratedDataBinderMapper extends DataBinderMapper
{

    // Maps layout resource ids to the internal codes used by getDataBinder
    private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(12);

    /**
     * Holder for the tag-to-layout table that getLayoutId reads, kept in a nested class so the
     * table is built only when that class is first touched.
     */
    public static class LayoutIdLookup
    {

        /**
         * The initial capacity of 12 equals the number of puts below, so the map need not grow
         * while it is filled.
         */
        public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<>(12);

        static
        {
            // Each key is the string returned by a decoder call when the class is initialized, and
            // each value is a layout resource id; a later put with an equal key replaces the
            // earlier entry.
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 240), R.layout.v09);
            LAYOUT_IDS_BY_NAME.put(Base64Decryptor.decodeString(new byte[]{}, 59), R.layout.jzh);
            LAYOUT_IDS_BY_NAME.put(Base64Decryptor.decodeString(new byte[]{}, 212), R.layout.l7u);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 105), R.layout.j4n);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 187), R.layout.kpt);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 116), R.layout.n_z);
            LAYOUT_IDS_BY_NAME.put(Base64Decryptor.decodeString(new byte[]{}, 34), R.layout.ta8);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 65), R.layout.pp8);
            LAYOUT_IDS_BY_NAME.put(Base64Decryptor.decodeString(new byte[]{}, 86), R.layout.rsw);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 154), R.layout.y7z);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 116), R.layout.kod);
            LAYOUT_IDS_BY_NAME.put(Base64Decryptor.decodeString(new byte[]{}, 204), R.layout.dfi);
        }

        /**
         * A private constructor keeps the class from being instantiated, since it only carries the
         * static map.
         */
        private LayoutIdLookup()
        {
        }
    }


    /**
     * The codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left to
     * mean "not a layout of this mapper".
     */
    private static final int LAYOUT_ONE = 1;

    private static final int LAYOUT_TWO = 2;

    private static final int LAYOUT_THREE = 3;

    private static final int LAYOUT_FOUR = 4;

    private static final int LAYOUT_FIVE = 5;

    private static final int LAYOUT_SIX = 6;

    private static final int LAYOUT_SEVEN = 7;

    private static final int LAYOUT_EIGHT = 8;

    private static final int LAYOUT_NINE = 9;

    private static final int LAYOUT_TEN = 10;

    private static final int LAYOUT_ELEVEN = 11;

    private static final int LAYOUT_TWELVE = 12;

    /**
     * Static initializers run in textual order, so LAYOUT_CODES, created on the earlier field
     * line, already exists when this block fills it; every code from 1 to 12 is given to exactly
     * one layout.
     */
    static
    {
        LAYOUT_CODES.put(R.layout.v09, LAYOUT_ONE);
        LAYOUT_CODES.put(R.layout.jzh, LAYOUT_TWO);
        LAYOUT_CODES.put(R.layout.l7u, LAYOUT_THREE);
        LAYOUT_CODES.put(R.layout.j4n, LAYOUT_FOUR);
        LAYOUT_CODES.put(R.layout.kpt, LAYOUT_FIVE);
        LAYOUT_CODES.put(R.layout.n_z, LAYOUT_SIX);
        LAYOUT_CODES.put(R.layout.ta8, LAYOUT_SEVEN);
        LAYOUT_CODES.put(R.layout.pp8, LAYOUT_EIGHT);
        LAYOUT_CODES.put(R.layout.rsw, LAYOUT_NINE);
        LAYOUT_CODES.put(R.layout.y7z, LAYOUT_TEN);
        LAYOUT_CODES.put(R.layout.kod, LAYOUT_ELEVEN);
        LAYOUT_CODES.put(R.layout.dfi, LAYOUT_TWELVE);
    }

    /**
     * A new list of six mappers is built on each call; the data binding runtime merges these with
     * this mapper so that binding lookups can also reach the layouts they handle, and the capacity
     * of 6 matches the six adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies()
    {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.library.components.modules.core.LibraryDataBinderMapper());
        result.add(new app.library.components.modules.common.LibraryDataBinderMapper());
        result.add(new app.library.components.modules.extras.LibraryDataBinderMapper());
        result.add(new CommonDataBinderMapper());
        result.add(new PluginDataBinderMapper());
        return result;
    }

    /**
     * SparseArray.get returns null for an absent key, so only ids 0 and 1 give a name; asking for
     * id 5, for example, yields null.
     */
    @Override
    public String convertBrIdToString(int localId)
    {
        String localizedName = BrIdLookup.BR_ID_NAMES.get(localId);
        return localizedName;
    }

    /**
     * Resolves a single root view. For R.layout.kpt the code is 5, so the LAYOUT_FIVE case
     * compares the tag with its expected string and returns a LayoutFiveBinding on a match.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId)
    {
        // A layout that this mapper does not know yields 0 here, which skips all checks and falls
        // through to the null return.
        int localizedLayoutId = LAYOUT_CODES.get(layoutId);
        if(localizedLayoutId > 0)
        {
            // The tag is read once and reused for both the null check and the comparison in
            // whichever case is chosen.
            final Object tag = view.getTag();
            if(tag == null)
            {
                // A known layout whose root view has no tag is treated as a hard error rather than
                // returning null.
                throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 188));
            }
            // The view tag must match the layout the binding was generated for
            switch(localizedLayoutId)
            {
                case  LAYOUT_ONE: {
                    if (Base64Decryptor.decodeString(new byte[]{}, 103).equals(tag)) {
                        return new LayoutOneBinding(bindingComponent, view);
                    }
                    // On a tag mismatch the exception message is built by a helper that receives a
                    // fresh StringBuilder and the actual tag; the cases alternate between the two
                    // helper variants, each with its own number argument.
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatch(new byte[]{}, 106, new StringBuilder(), tag));
                }
                case  LAYOUT_TWO: {
                    if (StringDecoder.decryptString(new byte[]{}, 245).equals(tag)) {
                        return new LayoutTwoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatchAlt(new byte[]{}, 118, new StringBuilder(), tag));
                }
                case  LAYOUT_THREE: {
                    if (StringDecoder.decryptString(new byte[]{}, 238).equals(tag)) {
                        return new LayoutThreeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatch(new byte[]{}, 156, new StringBuilder(), tag));
                }
                case  LAYOUT_FOUR: {
                    if (StringDecoder.decryptString(new byte[]{}, 232).equals(tag)) {
                        return new LayoutFourBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatch(new byte[]{}, 84, new StringBuilder(), tag));
                }
                case  LAYOUT_FIVE: {
                    if (StringDecoder.decryptString(new byte[]{}, 178).equals(tag)) {
                        return new LayoutFiveBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatchAlt(new byte[]{}, 231, new StringBuilder(), tag));
                }
                case  LAYOUT_SIX: {
                    if (Base64Decryptor.decodeString(new byte[]{}, 236).equals(tag)) {
                        return new LayoutSixBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatchAlt(new byte[]{}, 240, new StringBuilder(), tag));
                }
                case  LAYOUT_SEVEN: {
                    if (Base64Decryptor.decodeString(new byte[]{}, 129).equals(tag)) {
                        return new LayoutSevenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatchAlt(new byte[]{}, 10, new StringBuilder(), tag));
                }
                case  LAYOUT_EIGHT: {
                    if (StringDecoder.decryptString(new byte[]{}, 22).equals(tag)) {
                        return new LayoutEightBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatch(new byte[]{}, 193, new StringBuilder(), tag));
                }
                case  LAYOUT_NINE: {
                    if (Base64Decryptor.decodeString(new byte[]{}, 131).equals(tag)) {
                        return new LayoutNineBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatchAlt(new byte[]{}, 90, new StringBuilder(), tag));
                }
                case  LAYOUT_TEN: {
                    if (Base64Decryptor.decodeString(new byte[]{}, 100).equals(tag)) {
                        return new LayoutTenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatchAlt(new byte[]{}, 228, new StringBuilder(), tag));
                }
                case  LAYOUT_ELEVEN: {
                    if (Base64Decryptor.decodeString(new byte[]{}, 193).equals(tag)) {
                        return new LayoutElevenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatchAlt(new byte[]{}, 255, new StringBuilder(), tag));
                }
                case  LAYOUT_TWELVE: {
                    if (Base64Decryptor.decodeString(new byte[]{}, 39).equals(tag)) {
                        return new LayoutTwelveBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.formatMismatch(new byte[]{}, 29, new StringBuilder(), tag));
                }
            }
        }
        // Every code stored in LAYOUT_CODES has a case in the switch, and each case either returns
        // or throws, so this null is reached only when the layout id is not in the table.
        return null;
    }

    /**
     * Reverse lookup for the runtime. Both a null tag and a tag absent from the table give 0, the
     * value used here to mean no layout.
     */
    @Override
    public int getLayoutId(String tag)
    {
        if(tag == null)
        {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.LAYOUT_IDS_BY_NAME.get(tag);
        // The null test guards the unboxing of the Integer, which would otherwise throw for an
        // unknown tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Variant for layouts that produce several root views. It checks only the first view's tag for
     * layouts of this mapper, throws if that tag is null, and otherwise returns null, since none
     * of these layouts is handled with several roots.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId)
    {
        // A null or empty array returns null before views[0] is read, which avoids an index error.
        if(views != null && views.length != 0)
        {
        if(LAYOUT_CODES.get(layoutId) > 0)
        {
        if(views[0].getTag() == null)
        {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 209));
        }
        }
        }
        return null;
    }


    /**
     * Holder for the variable-id names used by convertBrIdToString; it has two entries, for ids 0
     * and 1.
     */
    public static class BrIdLookup
    {
        public static final SparseArray<String> BR_ID_NAMES = new SparseArray<>(2);

        static
        {
            // Both names come from decoder calls made once, when this nested class is initialized.
            BR_ID_NAMES.put(0, Base64Decryptor.decodeString(new byte[]{}, 106));
            BR_ID_NAMES.put(1, Base64Decryptor.decodeString(new byte[]{}, 146));
        }

        /**
         * A private constructor keeps this holder from being instantiated.
         */
        private BrIdLookup()
        {
        }
    }
}
