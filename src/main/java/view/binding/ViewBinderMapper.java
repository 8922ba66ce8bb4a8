/*
 * A data binding mapper for two layouts, t3p and rlx. Three static tables drive it: BR id to name,
 * tag string to layout resource, and layout resource to a type constant. For a single view,
 * getDataBinder turns the layout id into a type, requires a non-null view tag, and builds
 * LayoutBinder or ViewLayoutBinder only if the tag equals the string expected for that type.
 * Otherwise it throws. Layouts it does not know return null, and collectDependencies supplies the
 * two mappers that handle other lookups.
 */
package view.binding;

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
import CommonRoot.CommonPackage.CommonBinderMapper;
import view.binding.layout.LayoutBinder;
import view.binding.layout.ViewLayoutBinder;

public class ViewBinderMapper extends DataBinderMapper  {
  public static class ViewBrIds {
    public static final SparseArray<String> brIds =  new SparseArray<String>(1);
  
    static {
      brIds.put(0, StringDecoder.decryptString(new byte[]{}, 222));
    }

    private ViewBrIds() {}
  }

  public static class ViewLayoutIds {
    /**
     * Maps the two tag strings to their layout resources. getLayoutId reads this map, and a tag
     * with no entry gives 0.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);
  
    static {
      layoutIds.put(StringDecoder.decryptString(new byte[]{}, 73), R.layout.t3p);
      layoutIds.put(StringDecoder.decryptString(new byte[]{}, 43), R.layout.rlx);
    }

    private ViewLayoutIds() {}
  }


  /**
   * The type constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * only mean a layout this mapper does not handle.
   */
  private static final int LAYOUT_TYPE_ONE = 1;
  private static final int LAYOUT_TYPE_TWO = 2;
  /**
   * Layout resource to type, for example R.layout.rlx gives 2, which selects ViewLayoutBinder in
   * the switch.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(2);
  static {
    layoutIdMap.put(R.layout.t3p, LAYOUT_TYPE_ONE);
    layoutIdMap.put(R.layout.rlx, LAYOUT_TYPE_TWO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id gives 0, so the switch is skipped and the method returns null.
    int localizedLayoutType = layoutIdMap.get(layoutId);
    if (localizedLayoutType > 0) {
      final Object viewTag = view.getTag();
      // A missing tag fails here, before any layout type is matched.
      if (viewTag == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 193));
      }
      // The view's tag must match the layout the binding is generated for.
      switch(localizedLayoutType) {
        case  LAYOUT_TYPE_ONE: {
          if (Base64Decryptor.decodeString(new byte[]{}, 200).equals(viewTag))
            return new LayoutBinder(bindingComponent, view);
          // On a tag mismatch, the exception message is built by StringBuilderHelper from the
          // actual tag.
          throw new IllegalArgumentException(
              StringBuilderHelper.appendWithTag(new byte[]{}, 161, new StringBuilder(), viewTag));
        }
        case  LAYOUT_TYPE_TWO: {
          if (Base64Decryptor.decodeString(new byte[]{}, 222).equals(viewTag))
            return new ViewLayoutBinder(bindingComponent, view);
          // Same rule for the second layout, but the message is built with concatWithTag instead.
          throw new IllegalArgumentException(
              StringBuilderHelper.concatWithTag(new byte[]{}, 230, new StringBuilder(), viewTag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null rather than throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutType = layoutIdMap.get(layoutId);
    if (localizedLayoutType > 0) {
      // Only the first view's tag is checked. If it is present, the method goes on to return null
      // whether or not the layout is known.
      final Object viewTag = views[0].getTag();
      if (viewTag == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 245));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unmapped tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ViewLayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for any id other than 0, the only key put into brIds.
    return ViewBrIds.brIds.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper and CommonBinderMapper are returned as dependencies, so they can
    // handle layouts and BR ids not listed in these tables.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new CommonBinderMapper());
    return result;
  }
}
