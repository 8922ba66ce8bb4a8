/*
 * Maps this module's layout resource ids to their binding classes and lists other modules' mappers
 * for the data-binding framework to consult. getDataBinder looks the layout id up in LAYOUT_IDS
 * and requires the view to carry a tag. It creates a binding only when that tag equals the
 * expected string for the layout, and otherwise throws. getLayoutId and convertBrIdToString answer
 * lookups from the two nested tables. All tables are filled in static initializers and are only
 * read afterwards.
 */
package app.modules.ui.shape.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.databinding.shape2.PageFrameBindingImpl;
import app.databinding.shape2.ShapeLayoutBindingImpl;
import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of this mapper's.
   */
  private static final int LAYOUT_ID_FIRST = 1;
  private static final int LAYOUT_ID_SECOND = 2;

  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.y8x, LAYOUT_ID_FIRST);
    LAYOUT_IDS.put(R.layout.lhb, LAYOUT_ID_SECOND);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 16 matches the sixteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.app.AppBindingMapper());
    result.add(new app.lib.mapper.AppDataBinderMapper());
    result.add(new app.lib.feature.FeatureThreeMapper());
    result.add(new app.lib.lifecycle.AppDataBinderMapper());
    result.add(new app.common.binding.CommonBinderMapper());
    result.add(new ad.manager.ChatBinderMapper());
    result.add(new app.modules.tracker.AdError2());
    result.add(new view.binding.ViewBinderMapper());
    result.add(new app.modules.layout.binding.LayoutBinderMapper());
    result.add(new app.modules.widget.mapper.AdListener());
    result.add(new app.device.identity.hardware.CoreBinderMapper());
    result.add(new app.modules.ui.usage.AdListener());
    result.add(new app.push.channel.AppBinderMapper());
    result.add(new app.network.feature.binding.AdListener());
    result.add(new app.network.monitor.FeatureSevenMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from LAYOUT_IDS gives 0, which skips straight to returning null so
    // another mapper can handle it.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag means the view carries no binding tag, so the method throws instead of choosing
      // a binding.
      if(tag == null) {
        String msg = StringDecoder.decryptString(new byte[]{}, 19);
        throw new RuntimeException(msg);
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ID_FIRST: {
          // equals is called on the decoded string, so a tag that is not an equal String fails the
          // comparison and reaches the exception.
          if (Base64Decryptor.decodeString(new byte[]{}, 7).equals(tag)) {
            return new ShapeLayoutBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder();
          // The message is built with the tag that was actually found.
          String msg = StringBuilderHelper.buildMessage(new byte[]{}, 174, builder, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_SECOND: {
          if (Base64Decryptor.decodeString(new byte[]{}, 170).equals(tag)) {
            return new PageFrameBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder();
          String msg = StringBuilderHelper.buildMessage(new byte[]{}, 193, builder, tag);
          throw new IllegalArgumentException(msg);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, only the first view's tag is checked for null. A non-null tag still ends
    // in null, so neither layout is bound from several root views.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        String msg = StringDecoder.decryptString(new byte[]{}, 170);
        throw new RuntimeException(msg);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that has no entry.
    return BrIdMap.brNames.get(localId);
  }

  public static class LayoutIdMap {
    /**
     * Keys are decoded tag strings and values the two layout ids; the capacity matches the two
     * entries.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);
    
    static {
      layoutIds.put(StringDecoder.decryptString(new byte[]{}, 18), R.layout.y8x);
      layoutIds.put(StringDecoder.decryptString(new byte[]{}, 183), R.layout.lhb);
    }

    private LayoutIdMap() {
      // Private constructor to prevent instantiation.
    }
  }

  public static class BrIdMap {
    /**
     * Holds a single name, stored under id 0.
     */
    public static final SparseArray<String> brNames = new SparseArray<>(1);
    
    static {
      brNames.put(0, Base64Decryptor.decodeString(new byte[]{}, 43));
    }

    private BrIdMap() {
      // Private constructor to prevent instantiation.
    }
  }

}
