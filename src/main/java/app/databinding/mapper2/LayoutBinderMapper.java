/*
 * Maps the two layout resources this module owns to concrete ViewDataBinding classes and returns a
 * list of other mappers for everything else. A static SparseIntArray turns each resource ID into a
 * small local ID. getDataBinder switches on that local ID and checks the root view's tag before
 * building a binding. getLayoutId and BrIds answer the reverse lookups from tag strings and BR
 * indices. Every table is filled in a static initializer and only read afterwards.
 */
package app.databinding.mapper2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding3.main.base.AppDataBinderMapper;
import app.ui.databinding2.LottieLoadingBindingImpl;
import app.ui.databinding2.ShapeBackgroundBinding;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import com.cxt.swwfksl.R;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 布局绑定映射器
 */
public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Local IDs start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this module.
   */
  private final static int layoutGeneralId = 1;
  private final static int layoutListId = 2;

  /**
   * Sized for the two entries put in the static block below.
   */
  private final static SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    layoutIdMap.put(R.layout.g5d, layoutGeneralId);
    layoutIdMap.put(R.layout.kdy, layoutListId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 12 matches the twelve mappers added below, and the list is returned in exactly this
    // order.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new DataBinderMapperImpl());
    result.add(new app.common.base.CommonBinderMapper());
    result.add(new app.feature.common.library.base.FeatureBinderMapper1());
    result.add(new app.databinding.generated.DataBindingMapper());
    result.add(new app.feature.common.library.core.CoreBinderMapper());
    result.add(new app.extra.library.base.ExtraBinderMapper());
    result.add(new ad.manager.ChatBinderMapper());
    result.add(new app.databinding.tracker.AppDataBinderMapper());
    result.add(new view.binding.ViewBinderMapper());
    result.add(new app.binding.mapper4.RootBinderAlias());
    result.add(new AppDataBinderMapper());
    result.add(new app.binding3.main.deeplink.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an index not in brNames; the only keys are 0 to 3.
    return BrIds.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource ID from another module yields 0 here, so the method skips the switch and returns
    // null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws instead of returning null, so a root view with no binding tag fails here
      // rather than later.
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 47));
      }
      switch(localizedLayoutId) {
        case  layoutGeneralId: {
          // The equals call runs on the decoded string, so a tag that is not a String simply fails
          // the check and reaches the throw below.
          if(StringDecoder.decryptString(new byte[]{}, 136).equals(tag)) {
            return new LottieLoadingBindingImpl(bindingComponent, view);
          }
          // The offending tag is passed to the message builder along with a fresh StringBuilder.
          throw new IllegalArgumentException(StringBuilderHelper.buildTagError(new byte[]{}, 115, new StringBuilder(), tag));
        }
        case  layoutListId: {
          if(StringDecoder.decryptString(new byte[]{}, 19).equals(tag)) {
            return new ShapeBackgroundBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.buildTagErrorAlt(new byte[]{}, 15, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and the next line turns that into 0 instead of
    // unboxing null.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below is never out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 199));
      }
    }
    return null;
  }

  /**
   * Reverse table from tag strings to the two layout resources, read only by getLayoutId.
   */
  public static class LayoutIds {

    private LayoutIds() {
    }
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);

    static {
      layoutIds.put(StringDecoder.decryptString(new byte[]{}, 110), R.layout.g5d);
      layoutIds.put(StringDecoder.decryptString(new byte[]{}, 20), R.layout.kdy);
    }
  }
  /**
   * Table from BR index to name, read by convertBrIdToString.
   */
  public static class BrIds {

    private BrIds() {
    }
    public static final SparseArray<String> brNames = new SparseArray<String>(4);

    static {
      brNames.put(0, StringDecoder.decryptString(new byte[]{}, 210));
      brNames.put(1, Base64Decryptor.decodeString(new byte[]{}, 50));
      brNames.put(2, Base64Decryptor.decodeString(new byte[]{}, 177));
      brNames.put(3, Base64Decryptor.decodeString(new byte[]{}, 123));
    }
  }
}
