/*
 * A data-binding mapper that binds no layouts itself and mainly hands the binding runtime ten
 * other mappers to consult. Its layout-id table and its tag map start empty, so with them as
 * declared the tag lookup gives 0 and both getDataBinder overloads return null, which leaves the
 * binding work to the dependencies. The BR-name table holds ids 0 to 3, filled once when
 * InnerBrLookup is first loaded.
 */
package app.binding.mapper4;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.Base64Decryptor;

public class RootBinderAlias extends androidx.databinding.DataBinderMapper {

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * Builds a new list on each call, sized for exactly the ten mappers it adds. The runtime merges
   * these mappers, so a lookup that this class answers with null or 0 can still be served by one
   * of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.common.binding.CommonBinderMapper());
    result.add(new app.library.ui.components.feature.FeatureBinderMapper1());
    result.add(new app.databinding.generated.DataBindingMapper());
    result.add(new app.library.ui.components.widget.WidgetBinderMapper());
    result.add(new ad.manager.ChatBinderMapper());
    result.add(new app.module.tracker.TrackerBinderMapper());
    result.add(new view.binding.ViewBinderMapper());
    result.add(new app.navigation.router.binding3.AppDataBinderMapper());
    result.add(new app.navigation.router.deeplink.DeeplinkBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id not in the table, so only a layout mapped to a
    // positive value can throw, and only when the root view has no tag. Any other layout falls
    // through to null, meaning this mapper does not bind it.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 31));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Same rule as the single-view overload, tested on the first root view only; a null or empty
    // array skips the check and yields null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 85));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 before the HashMap is touched, and a tag missing from sKeys also gives 0
    // through the null check below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, StringDecoder.decryptString(new byte[]{}, 253));
      sKeys.put(1, Base64Decryptor.decodeString(new byte[]{}, 27));
      sKeys.put(2, StringDecoder.decryptString(new byte[]{}, 16));
      sKeys.put(3, Base64Decryptor.decodeString(new byte[]{}, 3));
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {}
  }
}
