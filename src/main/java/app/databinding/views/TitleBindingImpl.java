/*
 * Concrete binding for the ypv layout. It finds three views plus the root and hands them to
 * TitleBinding. It keeps one dirty bit with no variables behind it. The constructor marks the bit
 * dirty and requests a rebind, and executeBindings only clears it.
 */
package app.databinding.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cxt.swwfksl.R;

/**
 * An implementation of {@link TitleBinding} for the {@code ypv} layout.
 */
public class TitleBindingImpl extends TitleBinding {

  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * Starts at -1 (all bits set) until the constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  static {
    VIEW_IDS.put(R.id.title, 1);
    VIEW_IDS.put(R.id.ub3, 2);
    VIEW_IDS.put(R.id.mx6, 3);
  }

  public TitleBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // R.id.title fills slot 1 and becomes the title argument. R.id.ub3 fills slot 2 and becomes
    // ub3, and R.id.mx6 fills slot 3 and becomes mx6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private TitleBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root,
      final Object[] bindings
      ) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
    this.mboundView0 =  (ConstraintLayout) bindings[0];
    // The layout tag is removed from the root before setRootTag attaches this binding to it.
    this.mboundView0.setTag(null);


    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit covers the whole binding, since nothing is bound.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is accepted and ignored.
    return true;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is written to the views. Resetting the flag makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
