/*
 * Concrete binding for layout s0d. It maps the layout's views into an array once and hands the
 * list and the two text views to SetupBinding. It then tracks a single dirty flag. The layout
 * binds no variables, so a rebind only clears that flag, and setVariable reports every id as
 * accepted.
 */
package app.permission.usage.stats.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cxt.swwfksl.R;

/**
 * Binding of layout s0d: the usage list, the settings link and the status line.
 */
public class SetupBindingImpl extends SetupBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The values are slots in the array that mapBindings fills. Slot 0 is the root LinearLayout,
    // so the constructor casts bindings[1] to bindings[3] to the list and the two text views.
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.settings_view, 2);
    sViewsWithIds.put(R.id.status_view, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starting at -1, with all bits set, makes the binding count as dirty even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;

  public SetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 4: the root plus the three views with ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
    // executeBindings clears the flag to 0.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
