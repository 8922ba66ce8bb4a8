/*
 * Maps layout resource IDs to data binding classes so the data binding framework can build a
 * binding for an inflated view. A static table turns each of five layout resources into a local
 * code from 1 to 5. getDataBinder looks up that code, checks the root view's tag against the
 * string expected for that layout, and builds the matching binding implementation. getLayoutId and
 * convertBrIdToString answer reverse lookups from the nested tables, and collectDependencies lists
 * the other mappers the framework also consults.
 */
package app.binding.mapper5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.Base64Decryptor;
import app.ui.databinding4.ConstraintBindingImpl;
import app.ui.databinding4.FrameBindingImpl;
import app.ui.databinding4.FrameTextBindingImpl;
import app.ui.databinding4.LinearTextBindingImpl;
import app.ui.databinding4.LottieListBindingImpl;
import FormatPackage.ParamBuilder.StringBuilderHelper;

/**
 * 自定义DataBinderMapper
 */
public class AppBinderMapper extends DataBinderMapper {

  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the layout
   * is not handled here.
   */
  private static final int LAYOUT_BINDINGCONSTRAINT = 1;

  private static final int LAYOUT_BINDINGLINEARTEXT = 2;

  private static final int LAYOUT_BINDINGFRAME = 3;

  private static final int LAYOUT_BINDINGFRAMETEXT = 4;

  private static final int LAYOUT_BINDINGLOTTIELIST = 5;

  /**
   * Filled once in the static block below, with layout resource IDs as keys and the local codes as
   * values; it is public and mutable, so a put from elsewhere changes which layouts this mapper
   * claims.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.xzh, LAYOUT_BINDINGCONSTRAINT);
    layoutIds.put(R.layout.ajj, LAYOUT_BINDINGLINEARTEXT);
    layoutIds.put(R.layout.mwm, LAYOUT_BINDINGFRAME);
    layoutIds.put(R.layout.d_p, LAYOUT_BINDINGFRAMETEXT);
    layoutIds.put(R.layout.xlm, LAYOUT_BINDINGLOTTIELIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout ID that was never put in the table yields 0, the check below fails, and
    // the method returns null so another mapper can be tried.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is treated as an error and throws, rather than returning null, because the
      // binding cannot be matched without it.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 27));
      }
      switch(localizedLayoutId) {
        case LAYOUT_BINDINGCONSTRAINT: {
          // equals is called on the expected string, so a tag that is not a String simply fails
          // the check; the exception message is built with the actual tag.
          if(!StringDecoder.decryptString(new byte[]{}, 76).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.describeTag(new byte[]{}, 146, new StringBuilder(), tag));
          }
          return new ConstraintBindingImpl(component, view);
        }
        case LAYOUT_BINDINGLINEARTEXT: {
          if(!StringDecoder.decryptString(new byte[]{}, 174).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.describeValue(new byte[]{}, 39, new StringBuilder(), tag));
          }
          return new LinearTextBindingImpl(component, view);
        }
        case LAYOUT_BINDINGFRAME: {
          if(!Base64Decryptor.decodeString(new byte[]{}, 227).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.describeTag(new byte[]{}, 9, new StringBuilder(), tag));
          }
          return new FrameBindingImpl(component, view);
        }
        case LAYOUT_BINDINGFRAMETEXT: {
          if(!StringDecoder.decryptString(new byte[]{}, 14).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.describeValue(new byte[]{}, 145, new StringBuilder(), tag));
          }
          return new FrameTextBindingImpl(component, view);
        }
        case LAYOUT_BINDINGLOTTIELIST: {
          if(!Base64Decryptor.decodeString(new byte[]{}, 39).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.describeTag(new byte[]{}, 148, new StringBuilder(), tag));
          }
          return new LottieListBindingImpl(component, view);
        }
      }
    }
    // Reached for any layout ID this mapper does not own.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                       int layoutId) {
    // Null or empty input returns before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 245));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // A null tag and an unknown name both give 0, the same "no layout" value the table lookups in
    // getDataBinder use.
    Integer tmpVal = LayoutIdMap.layoutNames.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any ID other than the single entry stored in BrIdMap.
    String tmpVal = BrIdMap.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below, and the framework receives them in
    // this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.app.AppBindingMapper());
    result.add(new app.binding.mapper7.AppDataBinderMapper());
    result.add(new app.binding.feature3.FeatureThreeMapper());
    result.add(new app.binding.lifecycle2.AppDataBinderMapper());
    result.add(new app.binding.lite.DependencyBinderMapper());
    result.add(new app.common.mapper.CommonBinderMapper());
    return result;
  }

  /**
   * Single-entry table from binding variable ID 0 to its name, read by convertBrIdToString.
   */
  public static class BrIdMap {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, Base64Decryptor.decodeString(new byte[]{}, 184));
    }
  }

  /**
   * Maps layout names to resource IDs for getLayoutId, built once when the class is first loaded.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutNames = new HashMap<String, Integer>(5);

    static {
      layoutNames.put(Base64Decryptor.decodeString(new byte[]{}, 57), R.layout.xzh);
      layoutNames.put(StringDecoder.decryptString(new byte[]{}, 244), R.layout.ajj);
      layoutNames.put(StringDecoder.decryptString(new byte[]{}, 54), R.layout.mwm);
      layoutNames.put(Base64Decryptor.decodeString(new byte[]{}, 57), R.layout.d_p);
      layoutNames.put(StringDecoder.decryptString(new byte[]{}, 93), R.layout.xlm);
    }
  }
}
