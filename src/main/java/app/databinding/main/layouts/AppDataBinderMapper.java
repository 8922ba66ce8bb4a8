/*
 * Connects two layouts to their generated binding classes for the data binding runtime. A layout
 * resource id is first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag is then checked against the expected value before the matching binding implementation
 * is built. InnerLayoutIdLookup works in the other direction, from tag text to resource id.
 * collectDependencies supplies six further mappers for layouts this one does not register.
 */
package app.databinding.main.layouts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.views.RecyclerBindingImpl;
import app.databinding.views.TitleBindingImpl;

import com.cxt.swwfksl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * only mean that the layout is not registered here.
   */
  private static final int LAYOUT_TITLE = 1;

  private static final int LAYOUT_U06 = 2;

  /**
   * The capacity of 2 matches the two layouts put in by the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ypv, LAYOUT_TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u06, LAYOUT_U06);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // R.layout.ypv gives 1 and R.layout.u06 gives 2. Any other id gives 0, which skips the branch
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless root cannot be matched to its layout, so it fails with a RuntimeException
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException(com.strings.codec.runtime.StringDecoder.decode(new byte[] {}, 186));
      }
      // The root view's tag has to name the layout it was inflated from
      switch(localizedLayoutId) {
        case  LAYOUT_TITLE: {
          if(com.strings.codec.runtime.StringDecoder.decode(new byte[] {}, 126).equals(tag)) {
            return new TitleBindingImpl(component, view);
          }
          // The tag is present but not the expected one, so the view is rejected, and the message
          // is built from that tag.
          throw new IllegalArgumentException(guard.runtime.format.codec.MessageBuilder.formatTagMessage(new byte[] {}, 4, new StringBuilder(), tag));
        }
        case  LAYOUT_U06: {
          if(com.strings.codec.runtime.StringDecoder.decode(new byte[] {}, 14).equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(guard.runtime.format.codec.MessageBuilder.buildTagMessage(new byte[] {}, 25, new StringBuilder(), tag));
        }
      }
    }
    // This is reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every
    // registered case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(!(localizedLayoutId > 0)) {
      return null;
    }
    // Only the first view's tag is checked; the other views are not examined.
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException(app.util.text.crypto.decode.TextDecoder.decode(new byte[] {}, 193));
    }
    // Even a registered layout whose first view has a tag ends here, so this overload never
    // constructs a binding.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as a tag that InnerLayoutIdLookup does not contain.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry, and only id 0 is registered.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.databinding.base.BaseBinderMapper());
    result.add(new app.databinding.common.CommonBinderMapper());
    result.add(new app.databinding.tab.TabBinderMapper());
    result.add(new app.databinding.lifecycle.LifecycleBinderMapper());
    result.add(new app.core.databinding.CoreBinderMapper());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, app.util.text.crypto.decode.TextDecoder.decode(new byte[] {}, 27));
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(app.util.text.crypto.decode.TextDecoder.decode(new byte[] {}, 216), com.cxt.swwfksl.R.layout.ypv);
      sKeys.put(com.strings.codec.runtime.StringDecoder.decode(new byte[] {}, 198), com.cxt.swwfksl.R.layout.u06);
    }
  }
}
