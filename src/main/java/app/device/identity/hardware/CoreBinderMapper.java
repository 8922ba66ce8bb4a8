/*
 * Data-binding mapper that supplies no bindings of its own and mainly aggregates ten other mappers
 * through collectDependencies. LAYOUT_IDS and CoreLayoutIdMap are both empty. As a result, the
 * lookup in both getDataBinder overloads returns 0 and yields null, and getLayoutId yields 0 for
 * every tag. The only populated table is CoreBrIdMap, which holds one name at id 0.
 */
package app.device.identity.hardware;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CoreBinderMapper extends DataBinderMapper {
  /**
   * Empty, so SparseIntArray.get returns its default of 0 for any layout id.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.app.AppBindingMapper());
    result.add(new app.binding.mapper7.AppDataBinderMapper());

    result.add(new app.binding.lifecycle2.AppDataBinderMapper());
    result.add(new app.common.binding.CommonBinderMapper());
    result.add(new ad.manager.ChatBinderMapper());
    result.add(new app.core.tracker.AppDataBinderMapper());
    result.add(new view.binding.ViewBinderMapper());
    result.add(new app.binding.layout.LayoutBinderMapper());
    result.add(new app.ui.mapper.BinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, the single key in NAMES.
    String tmpVal = CoreBrIdMap.NAMES.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Local ids start at 1, so 0 means the layout is not handled here. Given the empty table, this
    // branch never runs.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decrypt(new byte[]{}, 170));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot be looked up, so it is answered with 0, the same value used for unknown
    // tags.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = CoreLayoutIdMap.ENTRIES.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A missing or empty view array has no first view whose tag could be read.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
          throw new RuntimeException(Base64Decryptor.decrypt(new byte[]{}, 234));
      }
    }
    return null;
  }

  public static class CoreBrIdMap {
    /**
     * Built once in the static block with one entry at id 0.
     */
    public static final SparseArray<String> NAMES = new SparseArray<String>(1);

    static {
      NAMES.put(0, StringDecoder.decode(new byte[]{}, 210));
    }

    private CoreBrIdMap() {}
  }

  public static class CoreLayoutIdMap {
    /**
     * Has no entries, so every getLayoutId lookup misses.
     */
    public static final HashMap<String, Integer> ENTRIES = new HashMap<String, Integer>(0);

    private CoreLayoutIdMap() {}
  }
}
