/*
 * Data-binding mapper that serves the k1t layout and delegates everything else to eight dependent
 * mappers. layoutIds translates R.layout.k1t into local id 1. getDataBinder uses that id to check
 * the root view's tag before building a LayoutBindingImpl. AppLayoutIdMap maps one decoded tag
 * string back to R.layout.k1t for getLayoutId. AppBrIdMap supplies the single binding-resource
 * name at id 0.
 */
package app.push.channel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;
import app.core.modules.channel.binding.LayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for unmapped keys, which means the
   * layout is not handled here.
   */
  private static final int LAYOUT_K1T = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.k1t, LAYOUT_K1T);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.app.AppBindingMapper());
    result.add(new app.binding.mapper7.AppDataBinderMapper());
    result.add(new app.binding.three.FeatureThreeMapper());
    result.add(new app.binding.lifecycle2.AppDataBinderMapper());
    result.add(new app.common.binding.CommonBinderMapper());
    result.add(new app.core.modules.usage.AppDataBinderMapper());
    result.add(new app.network.monitor.FeatureSevenMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return AppBrIdMap.NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // For example, R.layout.k1t maps to 1 and enters this block, while any other layout id gets 0
    // and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root is not a view inflated from a mapped layout, so a binding cannot be
      // chosen.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 57));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_K1T: {
          // Only a tag equal to the decoded expected value builds the binding. Any other tag falls
          // through to the IllegalArgumentException, whose message is decoded text followed by the
          // tag.
          if (Base64Decryptor.decrypt(new byte[]{}, 83).equals(tag)) {
            return new LayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringBuilderHelper.appendDecoded(new byte[]{}, 117, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown tag and answered with 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = AppLayoutIdMap.ENTRIES.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A missing or empty view array has no first view whose tag could be read.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For mapped ids this only validates the first view's tag, and it always returns null
    // afterwards, so no binding is built from a view array.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
          throw new RuntimeException(Base64Decryptor.decrypt(new byte[]{}, 239));
      }
    }
    return null;
  }

  public static class AppBrIdMap {
    /**
     * Holds one name at id 0, so convertBrIdToString returns null for every other id.
     */
    public static final SparseArray<String> NAMES = new SparseArray<String>(1);

    static {
      NAMES.put(0, StringDecoder.decode(new byte[]{}, 141));
    }

    private AppBrIdMap() {}
  }

  public static class AppLayoutIdMap {
    /**
     * One entry, whose decoded key leads getLayoutId to R.layout.k1t.
     */
    public static final HashMap<String, Integer> ENTRIES = new HashMap<String, Integer>(1);

    static {
            ENTRIES.put(Base64Decryptor.decrypt(new byte[]{}, 10), R.layout.k1t);
    }

    private AppLayoutIdMap() {}
  }
}
