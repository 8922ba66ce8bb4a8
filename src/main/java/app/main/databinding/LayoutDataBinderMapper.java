/*
 * Maps Android data-binding layout resources to their generated binding classes and lists the
 * other mappers this one depends on. A static SparseIntArray turns each of sixteen layout resource
 * ids into an index from 1 to 16. getDataBinder switches on that index, checks the root view's tag
 * against one expected string and constructs the matching LayoutBindingN. getLayoutId works in the
 * other direction, from a tag string to a layout id, through the LayoutIdLookup table.
 * convertBrIdToString names the six binding variable ids held in BrIdLookup, and all three tables
 * are filled in static initializers.
 */
package app.main.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.crypto.Base64Decryptor;
import app.modules.binding.base.AppDataBinderMapper;
import app.open.core.databinding.LayoutBinding1;
import app.open.core.databinding.LayoutBinding2;
import app.open.core.databinding.LayoutBinding3;
import app.open.core.databinding.LayoutBinding4;
import app.open.core.databinding.LayoutBinding5;
import app.open.core.databinding.LayoutBinding6;
import app.open.core.databinding.LayoutBinding7;
import app.open.core.databinding.LayoutBinding8;
import app.open.core.databinding.LayoutBinding9;
import app.open.core.databinding.LayoutBinding10;
import app.open.core.databinding.LayoutBinding11;
import app.open.core.databinding.LayoutBinding12;
import app.open.core.databinding.LayoutBinding13;
import app.open.core.databinding.LayoutBinding14;
import app.open.core.databinding.LayoutBinding15;
import app.open.core.databinding.LayoutBinding16;
import FormatPackage.ParamBuilder;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Each constant equals the index that layoutCodes assigns to the layout of the same number; for
   * example, LAYOUT_BINDING_16 is 16, and that is the value stored for R.layout.layout_binding_16.
   */
  private static final int LAYOUT_BINDING_16 = 16;
  private static final int LAYOUT_BINDING_11 = 11;
  private static final int LAYOUT_BINDING_5 = 5;
  private static final int LAYOUT_BINDING_14 = 14;
  private static final int LAYOUT_BINDING_15 = 15;
  private static final int LAYOUT_BINDING_13 = 13;
  private static final int LAYOUT_BINDING_12 = 12;
  private static final int LAYOUT_BINDING_6 = 6;
  private static final int LAYOUT_BINDING_4 = 4;
  private static final int LAYOUT_BINDING_1 = 1;
  private static final int LAYOUT_BINDING_10 = 10;
  private static final int LAYOUT_BINDING_7 = 7;
  private static final int LAYOUT_BINDING_2 = 2;
  private static final int LAYOUT_BINDING_3 = 3;
  private static final int LAYOUT_BINDING_8 = 8;
  private static final int LAYOUT_BINDING_9 = 9;
  // Maps a layout resource id to the binding index handled in getDataBinder.
  private static final SparseIntArray layoutCodes = new SparseIntArray(16);

  static {
    // Indices start at 1 rather than 0 because SparseIntArray.get returns 0 for an absent key, and
    // getDataBinder treats only values above 0 as known layouts. An index of 0 would make that
    // layout indistinguishable from an unlisted one.
    layoutCodes.put(R.layout.layout_binding_1, 1);
    layoutCodes.put(R.layout.layout_binding_2, 2);
    layoutCodes.put(R.layout.layout_binding_3, 3);
    layoutCodes.put(R.layout.layout_binding_4, 4);
    layoutCodes.put(R.layout.layout_binding_5, 5);
    layoutCodes.put(R.layout.layout_binding_6, 6);
    layoutCodes.put(R.layout.layout_binding_7, 7);
    layoutCodes.put(R.layout.layout_binding_8, 8);
    layoutCodes.put(R.layout.layout_binding_9, 9);
    layoutCodes.put(R.layout.layout_binding_10, 10);
    layoutCodes.put(R.layout.layout_binding_11, 11);
    layoutCodes.put(R.layout.layout_binding_12, 12);
    layoutCodes.put(R.layout.layout_binding_13, 13);
    layoutCodes.put(R.layout.layout_binding_14, 14);
    layoutCodes.put(R.layout.layout_binding_15, 15);
    layoutCodes.put(R.layout.layout_binding_16, 16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below. Several of them share simple names
    // with this class or with the imported AppDataBinderMapper, so those are written with full
    // package names to keep them apart.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new app.common.ui.binding.feature.FeatureBinderMapper1());
    result.add(new app.databinding.generated.DataBindingMapper());
    result.add(new app.common.ui.binding.core.CoreBinderMapper());
    result.add(new app.databinding3.GeneratedDataBinderMapper());
    result.add(new app.main.tracker.AppDataBinderMapper());
    result.add(new AppDataBinderMapper());
    result.add(new app.modules.binding.layout.LayoutDataBinderMapper());
    result.add(new app.modules.binding.deeplink.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id outside 0 to 5, so an unknown id yields null rather
    // than an exception.
    return BrIdLookup.brIdNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutCode) {
    // layoutCode is a layout resource id, not an index. For example, R.layout.layout_binding_3
    // maps to 3, while any layout not listed in layoutCodes maps to the default 0.
    int localizedLayoutId = layoutCodes.get(layoutCode);
    // A result of 0 skips the tag checks and falls through to return null, so a layout this mapper
    // does not list produces null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root view carries no tag cannot be matched to a binding, so this
      // fails with a RuntimeException before the switch is reached.
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[] {}, 181));
      }
      // Every case follows the same pattern. It compares the tag with one fixed expected string;
      // if they are equal, it builds the matching LayoutBindingN from component and view, and
      // otherwise it throws. Calling equals on the expected string means a tag of any type can be
      // compared, and a tag that is not a String never matches.
      switch(localizedLayoutId) {
        case  1: {
          if(StringDecoder.decryptString(new byte[] {}, 69).equals(tag)) {
            return new LayoutBinding1(component, view);
          }
          // The tag is passed to the message builder, so the exception reports the value actually
          // found on the view rather than only the expected one.
          throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.buildMismatchMessage(new byte[] {}, 60, new StringBuilder(), tag));
        }
        case  2: {
          if(Base64Decryptor.decodeString(new byte[] {}, 121).equals(tag)) {
            return new LayoutBinding2(component, view);
          }
          throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.buildMismatchDetail(new byte[] {}, 198, new StringBuilder(), tag));
        }
        case  3: {
          if(StringDecoder.decryptString(new byte[] {}, 60).equals(tag)) {
            return new LayoutBinding3(component, view);
          }
          throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.buildMismatchDetail(new byte[] {}, 162, new StringBuilder(), tag));
        }
        case  4: {
          if(StringDecoder.decryptString(new byte[] {}, 123).equals(tag)) {
            return new LayoutBinding4(component, view);
          }
          throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.buildMismatchDetail(new byte[] {}, 59, new StringBuilder(), tag));
        }
        case  5: {
          if(StringDecoder.decryptString(new byte[] {}, 56).equals(tag)) {
            return new LayoutBinding5(component, view);
          }
          throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.buildMismatchMessage(new byte[] {}, 8, new StringBuilder(), tag));
        }
        case  6: {
          if(StringDecoder.decryptString(new byte[] {}, 233).equals(tag)) {
            return new LayoutBinding6(component, view);
          }
          throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.buildMismatchDetail(new byte[] {}, 98, new StringBuilder(), tag));
        }
        case  7: {
          if(Base64Decryptor.decodeString(new byte[] {}, 22).equals(tag)) {
            return new LayoutBinding7(component, view);
          }
          throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.buildMismatchMessage(new byte[] {}, 8, new StringBuilder(), tag));
        }
        case  8: {
          if(StringDecoder.decryptString(new byte[] {}, 134).equals(tag)) {
            return new LayoutBinding8(component, view);
          }
          throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.buildMismatchDetail(new byte[] {}, 197, new StringBuilder(), tag));
        }
        case  9: {
          if(Base64Decryptor.decodeString(new byte[] {}, 67).equals(tag)) {
            return new LayoutBinding9(component, view);
          }
          throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.buildMismatchDetail(new byte[] {}, 100, new StringBuilder(), tag));
        }
        case  10: {
          if(StringDecoder.decryptString(new byte[] {}, 146).equals(tag)) {
            return new LayoutBinding10(component, view);
          }
          throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.buildMismatchMessage(new byte[] {}, 189, new StringBuilder(), tag));
        }
        case  11: {
          if(Base64Decryptor.decodeString(new byte[] {}, 231).equals(tag)) {
            return new LayoutBinding11(component, view);
          }
          throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.buildMismatchMessage(new byte[] {}, 251, new StringBuilder(), tag));
        }
        case  12: {
          if(Base64Decryptor.decodeString(new byte[] {}, 40).equals(tag)) {
            return new LayoutBinding12(component, view);
          }
          throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.buildMismatchMessage(new byte[] {}, 174, new StringBuilder(), tag));
        }
        case  13: {
          if(StringDecoder.decryptString(new byte[] {}, 215).equals(tag)) {
            return new LayoutBinding13(component, view);
          }
          throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.buildMismatchMessage(new byte[] {}, 68, new StringBuilder(), tag));
        }
        case  14: {
          if(StringDecoder.decryptString(new byte[] {}, 223).equals(tag)) {
            return new LayoutBinding14(component, view);
          }
          throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.buildMismatchMessage(new byte[] {}, 121, new StringBuilder(), tag));
        }
        case  15: {
          if(StringDecoder.decryptString(new byte[] {}, 120).equals(tag)) {
            return new LayoutBinding15(component, view);
          }
          throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.buildMismatchMessage(new byte[] {}, 179, new StringBuilder(), tag));
        }
        case  16: {
          if(Base64Decryptor.decodeString(new byte[] {}, 48).equals(tag)) {
            return new LayoutBinding16(component, view);
          }
          throw new IllegalArgumentException(ParamBuilder.StringBuilderHelper.buildMismatchMessage(new byte[] {}, 135, new StringBuilder(), tag));
        }
      }
    }
    // This line is reached only when layoutCodes has no positive index for layoutCode, because
    // each of the sixteen cases above either returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell the
    // two apart from the result.
    if (tag == null) {
      return 0;
    }
    // The first use of LayoutIdLookup.layoutIdsByName runs that class's static initializer, which
    // fills the map with its sixteen tag-to-layout entries.
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    // Unboxing a null Integer would throw a NullPointerException. The explicit check therefore
    // turns a missing tag into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutCode) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if (views == null || views.length == 0) {
      return null;
    }
    // This uses the same resource-id-to-index lookup as the single-view overload, and unlisted
    // layouts again give 0.
    int localizedLayoutId = layoutCodes.get(layoutCode);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[] {}, 176));
      }
    }
    // No branch here creates a binding from a view array. Every call that does not throw therefore
    // ends with null, including calls for listed layouts whose first view is tagged.
    return null;
  }

  public static class LayoutIdLookup {
    /**
     * Keys are the tag strings that getLayoutId receives, and values are layout resource ids. The
     * capacity of 16 matches the sixteen entries put below.
     */
    public static final HashMap<String, Integer> layoutIdsByName=new HashMap<String, Integer>(16);

        static{
      // Each key is computed once, during class initialization. If two keys came out equal, the
      // later put would replace the earlier entry, and that earlier layout could no longer be
      // found through getLayoutId.
      layoutIdsByName.put(Base64Decryptor.decodeString(new byte[] {}, 161), R.layout.layout_binding_1);
      layoutIdsByName.put(Base64Decryptor.decodeString(new byte[] {}, 208), R.layout.layout_binding_2);
      layoutIdsByName.put(Base64Decryptor.decodeString(new byte[] {}, 51), R.layout.layout_binding_3);
      layoutIdsByName.put(Base64Decryptor.decodeString(new byte[] {}, 127), R.layout.layout_binding_4);
      layoutIdsByName.put(Base64Decryptor.decodeString(new byte[] {}, 137), R.layout.layout_binding_5);
      layoutIdsByName.put(StringDecoder.decryptString(new byte[] {}, 136), R.layout.layout_binding_6);
      layoutIdsByName.put(StringDecoder.decryptString(new byte[] {}, 123), R.layout.layout_binding_7);
      layoutIdsByName.put(Base64Decryptor.decodeString(new byte[] {}, 52), R.layout.layout_binding_8);
      layoutIdsByName.put(Base64Decryptor.decodeString(new byte[] {}, 79), R.layout.layout_binding_9);
      layoutIdsByName.put(StringDecoder.decryptString(new byte[] {}, 33), R.layout.layout_binding_10);
      layoutIdsByName.put(StringDecoder.decryptString(new byte[] {}, 183), R.layout.layout_binding_11);
      layoutIdsByName.put(StringDecoder.decryptString(new byte[] {}, 200), R.layout.layout_binding_12);
      layoutIdsByName.put(Base64Decryptor.decodeString(new byte[] {}, 43), R.layout.layout_binding_13);
      layoutIdsByName.put(StringDecoder.decryptString(new byte[] {}, 171), R.layout.layout_binding_14);
      layoutIdsByName.put(StringDecoder.decryptString(new byte[] {}, 203), R.layout.layout_binding_15);
      layoutIdsByName.put(Base64Decryptor.decodeString(new byte[] {}, 220), R.layout.layout_binding_16);
    }

    /**
     * The private constructor keeps the class from being instantiated outside it; it exists only
     * to hold the static table.
     */
    private LayoutIdLookup() {
    }
  }

  public static class BrIdLookup {
    /**
     * The array is indexed by binding variable id 0 to 5, and convertBrIdToString reads it
     * directly, with no bounds check beyond SparseArray's null for a missing key.
     */
    public static final SparseArray<String> brIdNames=new SparseArray<String>(6);

        static{
      // The six names are computed once, when BrIdLookup is first initialized, and are then reused
      // on every call to convertBrIdToString.
      brIdNames.put(0, Base64Decryptor.decodeString(new byte[] {}, 10));
      brIdNames.put(1, StringDecoder.decryptString(new byte[] {}, 4));
      brIdNames.put(2, Base64Decryptor.decodeString(new byte[] {}, 103));
      brIdNames.put(3, Base64Decryptor.decodeString(new byte[] {}, 84));
      brIdNames.put(4, Base64Decryptor.decodeString(new byte[] {}, 188));
      brIdNames.put(5, Base64Decryptor.decodeString(new byte[] {}, 41));
    }

    /**
     * As with LayoutIdLookup, this class only holds a static table, and the private constructor
     * prevents outside instantiation.
     */
    private BrIdLookup() {
    }
  }
}
