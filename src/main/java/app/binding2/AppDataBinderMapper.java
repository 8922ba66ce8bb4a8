/*
 * Answers the data binding library's lookups for a module that binds no layouts itself. layoutIds
 * and InnerLayoutIdLookup are empty, so both getDataBinder methods return null for every layout
 * id, and getLayoutId returns 0 for every tag. Its remaining work is naming BR ids 0 to 5 and
 * listing ten dependency mappers, among them the layout2 mapper that does build bindings.
 */
package app.binding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.crypto.Base64Decryptor;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
  * DataBinder mapper for the module
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * This array is empty, so get returns 0 for every id and the kind checks below never pass.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  
  /**
   * Names for BR ids 0 to 5; any other id reads as null.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);
    static {
          sKeys.put(0, StringDecoder.decryptString(new byte[]{}, 194));
        sKeys.put(1, StringDecoder.decryptString(new byte[]{}, 236));
        sKeys.put(2, Base64Decryptor.decodeString(new byte[]{}, 3));
        sKeys.put(3, StringDecoder.decryptString(new byte[]{}, 198));
        sKeys.put(4, StringDecoder.decryptString(new byte[]{}, 178));
        sKeys.put(5, Base64Decryptor.decodeString(new byte[]{}, 115));
      }

    private InnerBrLookup() {}
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Ten mappers are added, and the list keeps them in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    
    result.add(new app.modules.feature.FeatureBinderMapper());
    
    result.add(new app.databinding.generated.DataBindingMapper());
    
    result.add(new app.modules.core.CoreBinderMapper());
    
    result.add(new app.databinding3.DataBinding3Mapper());
    
    result.add(new app.activity.tracker.AppDataBinderMapper());
    
    result.add(new app.databinding.LayoutDataBinderMapper());
    
    result.add(new app.binding3.AppDataBinderMapper());
    
    result.add(new app.binding.layout2.LayoutDataBinderMapper());
    
    result.add(new app.deeplink.AppDataBinderMapper());
    
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = InnerBrLookup.sKeys.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // This is always 0 because layoutIds is empty, so the tag is never read and null is returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 227));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup runs on an empty map, so a non-null tag also gives 0.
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
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 106));
      }
    }
    return null;
  }

  /**
   * This map has no entries and no static block fills it.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {}
  }
}
