/*
 * Binds the data-usage page layout, which has no variables or expressions. The constructor lets
 * mapBindings fill a three-slot array: slot 0 is the root LinearLayout, and slots 1 and 2 are the
 * bottom and top containers that go to the superclass fields. The dirty flag only tracks whether a
 * rebind is pending, because executeBindings changes no view.
 */
package app.feature.data.usage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

/**
 * Binding of layout bev: the two containers of the data-usage page.
 */
public class UsageFragmentBindingImpl extends UsageFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These indices must match the casts in the private constructor. The bottom container is slot
    // 1 and the top container is slot 2.
    sViewsWithIds.put(R.id.bottom_container, 1);
    sViewsWithIds.put(R.id.top_container, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 keeps hasPendingBindings true until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public UsageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count is 3: the root plus two containers.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UsageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the layout tag and then calling setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks a rebind as pending, and requestRebind schedules executeBindings.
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
    // Returns true for any id, without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout observes no fields, so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting under the lock pairs with the read in hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
}
