/*
 * Maps layout resource ids to binding classes for this module's two item layouts and lists further
 * mappers for everything else. getDataBinder looks the resource id up in a table of internal
 * codes, checks the root view's tag against the expected decoded string for that layout, and
 * builds the matching Impl; ids missing from the table yield null. getLayoutId goes the other way,
 * from tag string to resource id, and convertBrIdToString names variable ids. Both lookup tables
 * sit in nested holder classes, filled when each holder is first used.
 */
package app.binding.mapper3;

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

import app.binding.item.ItemAltLayoutBindingImpl;
import app.binding.item.ItemLayoutBindingImpl;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_ITEMLAYOUT = 1;

  private static final int LAYOUT_ITEMALTLAYOUT = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so internal codes start at 1 and 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout, LAYOUT_ITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alt_layout, LAYOUT_ITEMALTLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 matches the eleven mappers added; these are returned so that layouts this mapper
    // lacks can be resolved by the others.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.app.AppBindingMapper());
    result.add(new app.binding.mapper7.AppDataBinderMapper());
    result.add(new app.lifecycle2.AppDataBinderMapper());
    result.add(new CommonRoot.CommonPackage.CommonBinderMapper());
    result.add(new ad.manager.ChatBinderMapper());
    result.add(new app.activity.tracker.AppDataBinderMapper());
    result.add(new view.binding.ViewBinderMapper());
    result.add(new app.binding.layout.LayoutBinderMapper());
    result.add(new app.jsbridge.wifi.AdInfo2());
    result.add(new app.ui.mapper.BinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id not registered; only id 0 is.
    return BrIdHolder.BR_NAMES.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.item_alt_layout gives 2 and passes the check below; any other layout id
    // gives 0 and skips to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be checked against a layout, so this throws with a decoded
      // message before building anything.
      if(tag == null) {
        String message = Base64Decryptor.decodeString(new byte[]{}, 195);
        throw new RuntimeException(message); }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMLAYOUT: {
          // The tag must equal this layout's decoded expected string; otherwise the exception
          // message is built by StringBuilderHelper from the actual tag.
          if (!Base64Decryptor.decodeString(new byte[]{}, 174).equals(tag)) {
            StringBuilder sbd = new StringBuilder();
            String message = StringBuilderHelper.buildLayoutMismatch(new byte[]{}, 186, sbd, tag);
            throw new IllegalArgumentException(message);
          }
          return new ItemLayoutBindingImpl(bindingComponent, view);
        }
        case  LAYOUT_ITEMALTLAYOUT: {
          if (!StringDecoder.decryptString(new byte[]{}, 163).equals(tag)) {
            StringBuilder sbd = new StringBuilder();
            String message = StringBuilderHelper.buildTagMismatch(new byte[]{}, 71, sbd, tag);
            throw new IllegalArgumentException(message);
          }
          return new ItemAltLayoutBindingImpl(bindingComponent, view);
        }
      }
    }
    // null signals that this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdHolder.LAYOUT_IDS.get(tag);
    // Unboxes only when the tag is present; absent tags give 0.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // No binding is built from several root views: for its own layouts the method only checks that
    // the first view has a tag, then returns null.
    if(views == null || views.length == 0) {
      return null; }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 113)); } }
    return null;
  }

  public static class LayoutIdHolder {
    /**
     * Keys are decoded tag strings and values are layout resource ids; the static block runs when
     * LAYOUT_IDS is first accessed.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(2);
    static
    {
      LAYOUT_IDS.put(Base64Decryptor.decodeString(new byte[]{}, 6) ,                       R.layout.item_layout);
      LAYOUT_IDS.put(StringDecoder.decryptString(new byte[]{}, 138),                       R.layout.item_alt_layout);
    }

    private LayoutIdHolder() {}
  }

  public static class BrIdHolder {
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(1);
    static
    {
      // Variable id 0 is the only id given a name here.
      BR_NAMES.put(0, StringDecoder.decryptString(new byte[]{}, 233));
    }

    /**
     * Private constructor: the holder only scopes its table and is never instantiated.
     */
    private BrIdHolder() {}
  }
}
