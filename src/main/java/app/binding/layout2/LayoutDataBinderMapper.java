/*
 * Builds data bindings for two layouts and answers the data binding library's lookups for this
 * module. layoutIds turns a layout resource id into kind 1 or 2. getDataBinder then reads the root
 * view's tag, requires it to equal the string for that kind, and creates MainBindingImpl or
 * ListItemBindingImpl; a null or different tag throws. getLayoutId goes the other way, from tag
 * string to layout id, while convertBrIdToString names BR ids 0 to 3.
 */
package app.binding.layout2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import com.cxt.swwfksl.R;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
  * DataBinder mapper for the module
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Kinds start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the layout
   * is not one of this mapper's.
   */
  private static final int LAYOUT_KIND_ONE = 1;

  private static final int LAYOUT_KIND_TWO = 2;

  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.gxq, LAYOUT_KIND_ONE);
    layoutIds.put(R.layout.kra, LAYOUT_KIND_TWO);
  }

  
  /**
   * Names for BR ids 0 to 3; any other id has no entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);
    static {
          sKeys.put(0, StringDecoder.decryptString(new byte[]{}, 44));
        sKeys.put(1, StringDecoder.decryptString(new byte[]{}, 30));
        sKeys.put(2, StringDecoder.decryptString(new byte[]{}, 154));
        sKeys.put(3, StringDecoder.decryptString(new byte[]{}, 209));
      }

    private InnerBrLookup() {}
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eight mappers are added, and the list keeps them in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    
    result.add(new app.modules.feature.FeatureBinderMapper());
    
    result.add(new app.databinding.generated.DataBindingMapper());
    
    result.add(new app.modules.core.CoreBinderMapper());
    
    result.add(new app.databinding3.DataBinding3Mapper());
    
    result.add(new app.activity.tracker.AppDataBinderMapper());
    
    result.add(new app.binding3.AppDataBinderMapper());
    
    result.add(new app.deeplink.AppDataBinderMapper());
    
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id with no entry, such as 4 or -1.
    String localizedName = InnerBrLookup.sKeys.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId reads as 0, so the method skips the tag checks and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the tag picks the binding class, so a missing tag is an error here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 162));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_KIND_ONE: {
          // Calling equals on the expected string works for a tag of any type; a tag with another
          // value ends in IllegalArgumentException, whose message is built from the tag.
          if (StringDecoder.decryptString(new byte[]{}, 181).equals(tag)) {
            return new app.ui.databinding3.MainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.buildMessage(new byte[]{}, 214, new StringBuilder(), tag));
        }
        case  LAYOUT_KIND_TWO: {
          if (Base64Decryptor.decodeString(new byte[]{}, 161).equals(tag)) {
            return new app.ui.databinding3.ListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.buildMessage(new byte[]{}, 6, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag with no entry gives 0 rather than null, the same 0 that means no layout elsewhere.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the tag check runs for a known layout; every path that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 109));
      }
    }
    return null;
  }

  /**
   * The reverse of layoutIds: it maps each tag string to the layout resource id it belongs to.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(Base64Decryptor.decodeString(new byte[]{}, 194), R.layout.gxq);
      sKeys.put(Base64Decryptor.decodeString(new byte[]{}, 129), R.layout.kra);
    }

    private InnerLayoutIdLookup() {}
  }
}
