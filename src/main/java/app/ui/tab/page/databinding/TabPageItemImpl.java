/*
 * Concrete binding of tab_page. The constructor maps the inflated tree into a two-slot array, with
 * the root FrameLayout in slot 0 and the tab pager found by id in slot 1. It hands the pager to
 * TabPageItem and keeps the root. With no variables or observed fields, the dirty flag only marks
 * a pending rebind, which executeBindings clears.
 */
package app.ui.tab.page.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callebex.rew.TabPagerView;
import com.cxt.swwfksl.R;

/**
 * Binding of layout tab_page: the tab pager that fills the page.
 */
public class TabPageItemImpl extends TabPageItem {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // This id fills slot 1; mapBindings is asked for 2 slots so that slot 0 is left for the root.
    sViewsWithIds.put(R.id.tab_pager, 1);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * All bits start set, so a fresh binding reports pending bindings until the first
   * executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public TabPageItemImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TabPageItemImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TabPagerView) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag under the lock makes hasPendingBindings return false from now on.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
