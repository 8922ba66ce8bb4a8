/*
 * Concrete binding for the u06 layout. It finds the layout's views once, passes them to
 * RecyclerBinding and tracks a single dirty bit. No variables or observable fields stand behind
 * that bit. Construction marks it dirty and requests a rebind, and executeBindings only clears it.
 */
package app.databinding.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cxt.swwfksl.R;

/**
 * An implementation of {@link RecyclerBinding} for the {@code u06} layout.
 */
public class RecyclerBindingImpl extends RecyclerBinding {

  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * Starts at -1 (all bits set) until the constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  static {
    VIEW_IDS.put(R.id.fq4, 1);
    VIEW_IDS.put(R.id.y3j, 2);
    VIEW_IDS.put(R.id.v23, 3);
    VIEW_IDS.put(R.id.d9z, 4);
  }

  public RecyclerBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings fills a five-element array using VIEW_IDS. For example, R.id.d9z lands in slot 4
    // and becomes descriptionText, and R.id.d9z's neighbour R.id.v23 in slot 3 becomes itemList.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  private RecyclerBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[4], (RecyclerView) bindings[3],
        (TextView) bindings[2], (ImageView) bindings[1]);
    this.mboundView0 =  (LinearLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One dirty bit is enough because no variable or field is bound.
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
    // Every variable id is reported as accepted, although nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view is updated, so clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }
}
