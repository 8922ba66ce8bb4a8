/*
 * Maps layout resources to binding classes for the data binding runtime. A static table turns the
 * two layout resource ids into local case numbers, and getDataBinder uses that number and the root
 * view's tag to pick ItemBindingImpl or SecondBindingImpl. getLayoutId goes the other way, from a
 * tag string to a resource id. Lookups this mapper does not handle return null or 0, and
 * collectDependencies lists two further mappers.
 */
package app.ui.mapper;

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

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.databinding.LayoutDataBinderMapper;
import app.ui.mapper.binder.item.ItemBindingImpl;
import app.ui.mapper.binder.item.SecondBindingImpl;

public class BinderMapper extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here;
   * this is why the local ids start at 1.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  private static final int LAYOUT_QQH_ID = 1;
  private static final int LAYOUT_JI_ID = 2;

  static {
    BinderMapper.layoutIds.put(R.layout.qqh, BinderMapper.LAYOUT_QQH_ID);
    BinderMapper.layoutIds.put(R.layout.ji4, BinderMapper.LAYOUT_JI_ID);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new LayoutDataBinderMapper());
    return result;
  }
  @Override
  public String convertBrIdToString(int id) {
    return BinderMapper.BrIdMap.brIdNames.get(id);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    final int localizedLayoutId = BinderMapper.layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must equal the expected string for the layout; a missing tag throws
      // RuntimeException, and a different tag throws IllegalArgumentException whose message is
      // built with the tag.
      final Object tag = view.getTag();
      if(tag == null) throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 147));
      switch(localizedLayoutId) {
        case LAYOUT_QQH_ID:
        if(Base64Decryptor.decodeString(new byte[]{}, 101).equals(tag)) {
          return new ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringBuilderHelper.buildMessage(new byte[]{}, 250, new StringBuilder(), tag));
        case LAYOUT_JI_ID:
        if(StringDecoder.decryptString(new byte[]{}, 160).equals(tag)) {
          return new SecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringBuilderHelper.buildMessage(new byte[]{}, 211, new StringBuilder(), tag));
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags get null from the map and are reported as 0, the same value that marks an
    // unhandled layout in getDataBinder.
    final Integer layoutId = LayoutIdMap.layoutIdsByName.get(tag);
    return layoutId == null ? 0 : layoutId;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only checks that the first view carries a tag when the layout is handled; every path ends by
    // returning null.
    if(BinderMapper.layoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 58));
      }
    }
    return null;
  }
  public static class BrIdMap {
    /**
     * Names for BR ids 0 through 4, read by convertBrIdToString; an id outside that range gets
     * null from SparseArray.get.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<>(5);

    static {
      brIdNames.put(0, StringDecoder.decryptString(new byte[]{}, 39));
      brIdNames.put(1, StringDecoder.decryptString(new byte[]{}, 122));
      brIdNames.put(2, StringDecoder.decryptString(new byte[]{}, 208));
      brIdNames.put(3, Base64Decryptor.decodeString(new byte[]{}, 154));
      brIdNames.put(4, Base64Decryptor.decodeString(new byte[]{}, 184));
    }

    private BrIdMap() {
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(2);

    static {
      layoutIdsByName.put(Base64Decryptor.decodeString(new byte[]{}, 243), R.layout.qqh);
      layoutIdsByName.put(StringDecoder.decryptString(new byte[]{}, 195), R.layout.ji4);
    }

    private LayoutIdMap() {
    }
  }
}
