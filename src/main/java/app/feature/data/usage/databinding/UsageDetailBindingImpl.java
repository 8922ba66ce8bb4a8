/*
 * Binds the three-line summary layout, which has no variables or expressions. The constructor lets
 * mapBindings fill a four-slot array from the root. Slot 0 is the root LinearLayout, and slots 1–3
 * are the views listed in sViewsWithIds, which go to the superclass fields. executeBindings writes
 * nothing to the views, so callers set the texts themselves.
 */
package app.feature.data.usage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

/**
 * Binding of layout fdd: the data-usage summary's three lines.
 */
public class UsageDetailBindingImpl extends UsageDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These indices must match the casts in the private constructor. A mismatch would cast the
    // wrong view into a field.
    sViewsWithIds.put(R.id.status_text, 1);
    sViewsWithIds.put(R.id.total_text, 2);
    sViewsWithIds.put(R.id.usage_text, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starting at -1 makes hasPendingBindings true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public UsageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count is 4: the root plus the three id'd views. It must exceed the highest index
    // used.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private UsageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the layout tag and then calling setRootTag stores this binding on the root, where
    // lookups of the root's binding find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the one pending flag, and requestRebind schedules executeBindings.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports success for any variable id, although nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the same lock that hasPendingBindings reads keeps the two consistent.
      mDirtyFlags = 0;
    }
  }
}
