/*
 * Maps Android data-binding layout resource ids to binding classes for five layouts. It translates
 * each resource id through layoutIdsByKey into a small local constant and switches on that
 * constant. getDataBinder checks that the root view's tag equals an expected string before
 * building the matching binding, and getLayoutId does the reverse lookup from a tag string to a
 * resource id through InnerLayoutIdLookup. collectDependencies hands the base adapters mapper to
 * the framework, and convertBrIdToString resolves variable ids through InnerBrLookup. All tables
 * are filled in static initializers, so they are ready before any method runs.
 */
package app.activity.tracker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.activity.tracker.databinding.CurBinding;
import app.activity.tracker.databinding.E2zBinding;
import app.activity.tracker.databinding.IvdBinding;
import app.activity.tracker.databinding.Nu3Binding;
import app.activity.tracker.databinding.Tm9Binding;
import guard.strings.cipher.core.impl.StringCipher;
import app.crypto.format.text.MessageFormatter;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for a missing resource id, and
   * getDataBinder treats 0 as "not handled here".
   */
  private static final int LAYOUT_CUR = 1;

  private static final int LAYOUT_TM9 = 2;

  private static final int LAYOUT_E2Z = 3;

  private static final int LAYOUT_IVD = 4;

  private static final int LAYOUT_NU3 = 5;

  /**
   * Keyed by R.layout resource id, with one of the LAYOUT_ constants as the value; the capacity of
   * 5 matches the five puts below.
   */
  private static final SparseIntArray layoutIdsByKey = new SparseIntArray(5);

  static {
    layoutIdsByKey.put(R.layout.cur, LAYOUT_CUR);
    layoutIdsByKey.put(R.layout.tm9, LAYOUT_TM9);
    layoutIdsByKey.put(R.layout.e2z, LAYOUT_E2Z);
    layoutIdsByKey.put(R.layout.ivd, LAYOUT_IVD);
    layoutIdsByKey.put(R.layout.nu3, LAYOUT_NU3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of one matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the single registered key 0.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here, so the method skips to the final return null.
    int localizedLayoutId = layoutIdsByKey.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout, so binding stops with an exception
      // instead of returning null.
      if (tag == null) throw new RuntimeException(StringCipher.decode(new byte[]{},40));
      // The view's tag must match the expected layout tag before binding
      switch (localizedLayoutId) {
        case  LAYOUT_CUR: {
          // On a mismatch, the exception message is assembled by MessageFormatter from a fresh
          // StringBuilder and the actual tag.
          if (!StringDecoder.decryptString(new byte[]{},128).equals(tag)) {
            StringBuilder sb = new StringBuilder();
            String s = MessageFormatter.appendTagMessage(new byte[]{},46,sb,tag) ;
            throw new IllegalArgumentException(s);
          }
            return new CurBinding(component, view);
        }
        case  LAYOUT_TM9: {
          if (!StringCipher.decode(new byte[]{},142).equals(tag)) {
            StringBuilder sb = new StringBuilder();
            String s = MessageFormatter.appendTagDetail(new byte[]{},195,sb,tag) ;
            throw new IllegalArgumentException(s);
          }
            return new Tm9Binding(component, view);
        }
        case  LAYOUT_E2Z: {
          if (!StringCipher.decode(new byte[]{},205).equals(tag)) {
            StringBuilder sb = new StringBuilder();
            String s = MessageFormatter.appendTagMessage(new byte[]{},250,sb,tag) ;
            throw new IllegalArgumentException(s);
          }
            return new E2zBinding(component, view);
        }
        case  LAYOUT_IVD: {
          if (!StringDecoder.decryptString(new byte[]{},214).equals(tag)) {
            StringBuilder sb = new StringBuilder();
            String s = MessageFormatter.appendTagMessage(new byte[]{},213,sb,tag) ;
            throw new IllegalArgumentException(s);
          }
            return new IvdBinding(component, view);
        }
        case  LAYOUT_NU3: {
          if (!StringCipher.decode(new byte[]{},206).equals(tag)) {
            StringBuilder sb = new StringBuilder();
            String s = MessageFormatter.appendTagDetail(new byte[]{},218,sb,tag) ;
            throw new IllegalArgumentException(s);
          }
            return new Nu3Binding(component, view);
        }
      }
    }
    // Reached only for layout ids missing from layoutIdsByKey, because each value 1 to 5 in that
    // table has its own case above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, so callers need only one check.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an unknown tag, which is turned into 0 here so the return does
    // not unbox null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before the lookup, so views[0] below is never read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByKey.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Only the first view's tag is checked, and no branch in this method builds a binding, so a
      // tagged first view still leads to null.
      if (tag == null) throw new RuntimeException(StringCipher.decode(new byte[]{},160));
    }
    return null;
  }

  /**
   * Reverse table from tag strings to R.layout ids, read by getLayoutId; if two keys decoded to
   * the same string, only the later put would remain.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put(StringDecoder.decryptString(new byte[]{},129), R.layout.cur);
      sKeys.put(StringDecoder.decryptString(new byte[]{},137), R.layout.tm9);
      sKeys.put(StringDecoder.decryptString(new byte[]{},114), R.layout.e2z);
      sKeys.put(StringDecoder.decryptString(new byte[]{},251), R.layout.ivd);
      sKeys.put(StringCipher.decode(new byte[]{},177), R.layout.nu3);
    }

    private InnerLayoutIdLookup() {}
  }

  public static class InnerBrLookup {
    /**
     * Holds one entry at key 0, which convertBrIdToString reads.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, StringDecoder.decryptString(new byte[]{},180));
    }

    private InnerBrLookup() {}
  }
}
