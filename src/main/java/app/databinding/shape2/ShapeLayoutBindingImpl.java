/*
 * Concrete binding for R.layout.y8x with no variables or observable fields. The constructor fills
 * a nine-slot array with mapBindings and passes the views to ShapeLayoutBinding by index. It then
 * tags the root with this binding and marks it dirty. executeBindings only clears that flag.
 */
package app.databinding.shape2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import org.libpag.PAGView;

/**
 * 形状布局绑定实现
 */
public class ShapeLayoutBindingImpl extends ShapeLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Eight child IDs take slots 1 to 8; slot 0 is the root ShapeConstraintLayout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.sa0, 1);
        viewIdMap.put(R.id.hsf, 2);
        viewIdMap.put(R.id.dj, 3);
        viewIdMap.put(R.id.dfo, 4);
        viewIdMap.put(R.id.rwu, 5);
        viewIdMap.put(R.id.n34, 6);
        viewIdMap.put(R.id.htg, 7);
        viewIdMap.put(R.id.kwl, 8);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ShapeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ShapeLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            @NonNull Object[] bindings) {
        // Arguments follow the superclass parameter order, not array index; for example actionText
        // comes from slot 6 (R.id.n34) and rootLayout from slot 0.
        super(bindingComponent, root, 0
            , (ShapeTextView) bindings[6]
            , (ShapeConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (ShapeView) bindings[1]
            , (TextView) bindings[3]
            , (ShapeImageView) bindings[2]
            , (PAGView) bindings[8]
            , (ShapeTextView) bindings[5]
            , (View) bindings[7]
            );
        // rootLayout is bindings[0], the root view, so its tag is cleared before setRootTag stores
        // this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
