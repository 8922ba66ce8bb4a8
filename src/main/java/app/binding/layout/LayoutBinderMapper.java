/*
 * Maps three layout resource ids to their generated data-binding classes and hands every other
 * layout to a fixed list of dependency mappers. A layout id is first translated through LAYOUT_IDS
 * into a small local constant, then the single-view getDataBinder checks the root view's tag
 * against an expected string before building the matching Impl class. LayoutIdMap is the reverse
 * lookup from a tag string to a layout id, and BrIdNames turns binding variable ids back into
 * names. The view-array variant of getDataBinder only checks the tag and never builds a binding
 * here.
 */
package app.binding.layout;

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

import app.binding.layout.content.ConstraintLayoutBindingImpl;
import app.binding.layout.content.ContentLayoutBindingImpl;
import app.binding.layout.content.FrameLayoutBindingImpl;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class LayoutBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_CONTENT = 1;

  private static final int LAYOUT_CONSTRAINT = 2;

  private static final int LAYOUT_FRAME = 3;

  /**
   * SparseIntArray.get yields 0 for an absent key, so the local constants start at 1 and a 0
   * result means the layout is not handled by this mapper.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

  static {
    LAYOUT_IDS.put(R.layout.c0i, LAYOUT_CONTENT);
    LAYOUT_IDS.put(R.layout.lir, LAYOUT_CONSTRAINT);
    LAYOUT_IDS.put(R.layout.ukv, LAYOUT_FRAME);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below; the order is the order in which the caller
    // will consult them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.app.AppBindingMapper());
    result.add(new app.modules.lifecycle.AppDataBinderMapper());
    result.add(new app.modules.mapper.AppDataBinderMapper());
    result.add(new app.common.base.CommonBinderMapper());
    result.add(new ad.manager.ChatBinderMapper());
    result.add(new app.binding.tracker.AppDataBinderMapper());
    result.add(new view.binding.ViewBinderMapper());
    result.add(new app.ui.mapper.BinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered in BrIdNames, so any other id gives null from SparseArray.get.
    return app.binding.layout.LayoutBinderMapper.BrIdNames.NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.lir maps to 2 and takes the LAYOUT_CONSTRAINT branch, while an
    // unregistered layout maps to 0 and falls through to the null return.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag was not inflated as a binding layout, so it is rejected with an
      // exception rather than bound.
      if(tag == null) {
        byte[] _ob=new byte[]{};
        throw new RuntimeException(Base64Decryptor.decodeString(_ob,126));
      }
      // The root view's tag must match the expected layout tag
      switch(localizedLayoutId) {
        case  LAYOUT_CONTENT: {
          byte[] _ob=new byte[]{};
          // Calling equals on the decoded string means a tag of any other type simply compares
          // unequal instead of failing a cast.
          if (StringDecoder.decryptString(_ob, 243).equals(tag)) {
            return new ContentLayoutBindingImpl(bindingComponent, view);
          }
          byte[] _ob2=new byte[]{};
          // A tag that is present but different means the view belongs to another layout; the
          // message is built from that tag.
          throw new IllegalArgumentException(StringBuilderHelper.describeMismatch(_ob2,109,new StringBuilder(),tag));
        }
        case  LAYOUT_CONSTRAINT: {
          byte[] _ob=new byte[]{};
          if (Base64Decryptor.decodeString(_ob,57).equals(tag)) {
            return new ConstraintLayoutBindingImpl(bindingComponent, view);
          }
          byte[] _ob2=new byte[]{};
          throw new IllegalArgumentException(StringBuilderHelper.describeMismatchAlt(_ob2,152,new StringBuilder(),tag));
        }
        case  LAYOUT_FRAME: {
          byte[] _ob=new byte[]{};
          if (Base64Decryptor.decodeString(_ob,137).equals(tag)) {
            return new FrameLayoutBindingImpl(bindingComponent, view);
          }
          byte[] _ob2=new byte[]{};
          throw new IllegalArgumentException(StringBuilderHelper.describeMismatchAlt(_ob2,235,new StringBuilder(),tag));
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown name and gives 0, the same value the unboxing below
    // gives for a missing key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_BY_NAME.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no first view whose tag could be checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        byte[] _ob=new byte[]{};
        throw new RuntimeException(StringDecoder.decryptString(_ob, 62));
      }
    }
    return null;
  }

  public static class BrIdNames {
    /**
     * Holds a single entry under id 0; convertBrIdToString reads from it.
     */
    public static final SparseArray<String> NAMES = new SparseArray<String>(1);

    static {
      byte[] _ob=new byte[]{};
      NAMES.put(0, Base64Decryptor.decodeString(_ob,76));
    }

    private BrIdNames() {
    }
  }

  public static class LayoutIdMap {
    /**
     * Keys must name the same three layouts as LAYOUT_IDS; a layout added to one map but not the
     * other would be found by id but not by tag, or the reverse.
     */
    public static final HashMap<String, Integer> LAYOUT_BY_NAME = new HashMap<String, Integer>(3);

    static {
      byte[] _ob=new byte[]{};
      LAYOUT_BY_NAME.put(Base64Decryptor.decodeString(_ob,219), R.layout.c0i);
      byte[] _ob2=new byte[]{};
      LAYOUT_BY_NAME.put(Base64Decryptor.decodeString(_ob2,120), R.layout.lir);
      byte[] _ob3=new byte[]{};
      LAYOUT_BY_NAME.put(Base64Decryptor.decodeString(_ob3,185), R.layout.ukv);
    }

    private LayoutIdMap() {
    }
  }
}
