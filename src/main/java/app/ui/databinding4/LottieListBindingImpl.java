/*
 * Data binding for a LinearLayout-rooted layout that fills the fields of LottieFrameBinding. The
 * constructor maps the root and nine views in one mapBindings pass. It passes them to the base
 * class in a fixed order that decides which view becomes each field, then marks the binding dirty.
 * The dirty flag is the only state: it is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings.
 */
package app.ui.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.cxt.swwfksl.R;

public class LottieListBindingImpl extends LottieFrameBinding {
    @Nullable
    public static final SparseIntArray viewIdMap =  new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        // g6e is placed first here, which shifts wbw to slot 2 and frm to slot 9.
        viewIdMap.put(R.id.g6e, 1);
        viewIdMap.put(R.id.wbw, 2);
        viewIdMap.put(R.id.gqd, 3);
        viewIdMap.put(R.id.f82, 4);
        viewIdMap.put(R.id.rno, 5);
        viewIdMap.put(R.id.ki5, 6);
        viewIdMap.put(R.id.mk1, 7);
        viewIdMap.put(R.id.jne, 8);
        viewIdMap.put(R.id.frm, 9);
    }

    public LottieListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    // Takes the views mapped once from the layout.
    private LottieListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Given how LottieFrameBinding stores its arguments, slot 3 becomes view8, slot 2 becomes
        // blogTitle4, slot 9 becomes logsTitle and slot 1 becomes blogOsTitle.
        super(bindingComponent, root, 0, (View) bindings[3], (LottieAnimationView) bindings[2], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared before setRootTag links this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Ensures the first rebind is scheduled.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        // Locked so the flag write stays in order with the other readers and writers.
        synchronized (this) {
            mDirtyFlags = 1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the dirty flag is reset; no view is touched.
            mDirtyFlags = 0;
        }
    }


}
