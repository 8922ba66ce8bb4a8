/*
 * Binds a layout whose root is a ConstraintLayout holding four views with ids, and is the class
 * the mapper builds for R.layout.lir. The public constructor has ViewDataBinding.mapBindings fill
 * a five-slot array, with the root in slot 0 and the id'd views at the slots given by
 * sViewsWithIds, then passes the views to the superclass. The layout has no variables or observed
 * fields, so a rebind only clears the dirty flag.
 */
package app.binding.layout.content;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cxt.swwfksl.R;
import com.plugin.InsetAwareView;

public class ConstraintLayoutBindingImpl extends LirBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers here are the indices the private constructor reads; changing one means changing
    // the matching cast there.
    sViewsWithIds.put(R.id.qhd, 1);
    sViewsWithIds.put(R.id.eop, 2);
    sViewsWithIds.put(R.id.yz4, 3);
    sViewsWithIds.put(R.id.hfx, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starting at -1L leaves bindings pending until the first executeBindings call.
   */
  private long mDirtyFlags = -1L;

  public ConstraintLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the root plus the four views listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so executing bindings only marks the state clean.
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // Asks the framework to schedule executeBindings for the next frame.
    requestRebind();
  }

  private ConstraintLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 (hfx) becomes the FragmentContainerView, 2 (eop) the ImageView, 1 (qhd) the
    // InsetAwareView and 3 (yz4) the TextView; a view of another type in the layout causes a
    // ClassCastException. Passing 0 means no observable fields are tracked.
    super(bindingComponent, root, 0, (FragmentContainerView) bindings[4], (ImageView) bindings[2], (InsetAwareView) bindings[1], (TextView) bindings[3]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag string has been checked and is no longer needed; setRootTag then stores this
    // binding on the root so later lookups on that view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is stored; the id and value are ignored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields there is never a change to report.
    return false;
  }
}
