/*
 * A data binding mapper that declares no layouts of its own. Its layout-type table and
 * tag-to-layout map are both empty, so a binder lookup returns null once the tag check is passed,
 * and getLayoutId returns 0. It resolves BR id 0 to one name and hands other lookups to the two
 * mappers listed in collectDependencies.
 */
package ad.manager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.activity.tracker.AppDataBinderMapper;
import app.crypto.Base64Decryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatBinderMapper extends DataBinderMapper  {
  public static class OrderHelper {
    /**
     * Holds a single entry at id 0, which convertBrIdToString reads.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(1);
  
    static {
      brNames.put(0, Base64Decryptor.decodeString(new byte[]{}, 113));
    }

    private OrderHelper() {}
  }

  public static class LayoutIds {
    /**
     * Empty, so getLayoutId returns 0 for every non-null tag.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIds() {}
  }

  /**
   * SparseIntArray.get returns 0 for an absent key, so a layout id with no entry skips the tag
   * check in both getDataBinder overloads.
   */
  private static final SparseIntArray viewTypes = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedViewType = viewTypes.get(layoutId);
    if (localizedViewType > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 77));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Guards the views[0] access below; a null or empty array yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedViewType = viewTypes.get(layoutId);
    if (localizedViewType > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 44));
      }
      switch(localizedViewType) {
        default: return null;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag with no map entry.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    String tmpVal = OrderHelper.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers this one depends on, the base adapters mapper and AppDataBinderMapper, so
    // that lookups this mapper cannot answer can be handled by them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new AppDataBinderMapper());
    return result;
  }
}
