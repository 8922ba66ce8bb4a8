/*
 * The constructor has mapBindings fill a ten-slot array from the inflated tree: slot 0 holds the
 * root FrameLayout and slots 1 to 9 hold the ids in sViewsWithIds. Each slot is then either cast
 * or wrapped by the matching included binding's bind before being passed up. Wrapping runs each
 * nested bind, which throws NullPointerException if its required child view is absent. After
 * construction the binding tags the root with itself and requests one rebind; with no variables,
 * executeBindings only clears the single dirty bit.
 */
package app.databinding.shape;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

import org.libpag.PAGView;

/**
 * Binding of layout pag_animation: the animation views of a progress page, its background,
 * result and message texts, and the three included animation parts.
 */
public class PagBindingImpl extends PagBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The constructor indexes the array by these numbers. For example, slot 3 becomes loadingView
    // and slot 2 becomes pagView, even though pagView is declared after loadingView in the
    // superclass.
    sViewsWithIds.put(R.id.fl_background, 1);
    sViewsWithIds.put(R.id.pag_view, 2);
    sViewsWithIds.put(R.id.loading_view, 3);
    sViewsWithIds.put(R.id.pag_holder, 4);
    sViewsWithIds.put(R.id.views, 5);
    sViewsWithIds.put(R.id.pag_container, 6);
    sViewsWithIds.put(R.id.pag_result_view, 7);
    sViewsWithIds.put(R.id.text_view, 8);
    sViewsWithIds.put(R.id.tv_message, 9);
  }

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public PagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 is one more than the highest slot, leaving slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private PagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 4, 5 and 6 hold the roots of the included parts. Each passes through its own
    // ViewBinding bind, so the superclass receives binding objects rather than raw views.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (PAGView) bindings[3]
        , PagContainerBinding.bind((View) bindings[6])
        , PagHolderBinding.bind((View) bindings[4])
        , (TextView) bindings[7]
        , (PAGView) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , PagViewsBinding.bind((View) bindings[5]));
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flags at 1 and schedules the first binding pass.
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
