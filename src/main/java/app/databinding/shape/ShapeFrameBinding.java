/*
 * Binds a layout whose root LinearLayout and inner LinearLayout hold three included sub-layouts,
 * plus a FrameLayout and a ShapeTextView found by id. It declares no variables of its own. Its
 * work is to track dirty state and to forward the data-binding lifecycle to the three child
 * bindings. A change reported by a child reaches onFieldChange, which sets one bit in mDirtyFlags.
 * invalidateAll sets a separate bit and requests a rebind, and executeBindings clears the flags
 * and runs each child's pending bindings. mDirtyFlags is read and written only inside
 * synchronized(this).
 */
package app.databinding.shape;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.modules.ui.shape.layout.BindingIds;
import com.cxt.swwfksl.R;
import com.hjq.shape.view.ShapeTextView;

public class ShapeFrameBinding extends ShapeBindingBase  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    static {
        // Seven slots in the binding array: 0 and 1 are the LinearLayouts, 2 to 4 the included
        // bindings, and 5 and 6 the views located by id.
        includes = new IncludedLayouts(7);
        // Registers the three included layouts as children of the view at slot 1.
        includes.setIncludes(1,
                new String[]{}, new int[]{},
                new int[]{R.layout.w4o, R.layout.w4o, R.layout.w4o});
        // Maps two view ids to slots 5 and 6, so mapBindings stores those views there.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nr9, 5);
        viewsWithIds.put(R.id.ej2, 6);
    }

    public ShapeFrameBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ShapeFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable fields, matching the three ids that onFieldChange
        // handles. The superclass parameter order decides which slot becomes childZero, childOne
        // and childTwo.
        super(bindingComponent, root, 3
                , (IncludedLayoutBinding) bindings[4]
                , (FrameLayout) bindings[6]
                , (IncludedLayoutBinding) bindings[2]
                , (IncludedLayoutBinding) bindings[3]
                , (ShapeTextView) bindings[5]
        );
        // Marks each included binding as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.childZero);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout placed on these views once they have been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.childOne);
        setContainedBinding(this.childTwo);
        // Stores this binding on the root view. invalidateAll must come after the children are
        // assigned, because it calls into each of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each handler reacts only to the all-fields id. For example, local field 0 with _all ORs in
     * bit 1, so flags at 0 become 1 and the caller is told a rebind is needed. Any other field id
     * returns false.
     */
    private boolean onChangeFirstInclude(IncludedLayoutBinding binding, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeThirdInclude(IncludedLayoutBinding binding, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondInclude(IncludedLayoutBinding binding, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change that arrives while they
            // execute sets a fresh bit instead of being wiped.
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.childOne);
        ViewDataBinding.executeBindingsOn(this.childTwo);
        // No values flow from this binding into the children, since it has no variables; it only
        // triggers their own pending work.
        ViewDataBinding.executeBindingsOn(this.childZero);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.childOne.hasPendingBindings()) {
            return true;
        }
        if (this.childTwo.hasPendingBindings()) {
            return true;
        }
        if (this.childZero.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is not used by any field handler, which use 1, 2 and 4. Assigning rather than
            // ORing drops the field bits, since everything is rebound anyway.
            mDirtyFlags = 8L;
        }
        this.childOne.invalidateAll();
        this.childTwo.invalidateAll();
        this.childZero.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 go to the first, second and third include handlers. Any other id
        // returns false, meaning no rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeThirdInclude((IncludedLayoutBinding) object, fieldId);
            }
            return onChangeSecondInclude((IncludedLayoutBinding) object, fieldId);
        }
        return onChangeFirstInclude((IncludedLayoutBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so the included bindings observe under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.childOne.setLifecycleOwner(lifecycleOwner);
        this.childTwo.setLifecycleOwner(lifecycleOwner);
        this.childZero.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
