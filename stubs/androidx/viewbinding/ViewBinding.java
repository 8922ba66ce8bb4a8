// Stand-in for androidx.viewbinding.ViewBinding of the view-binding runtime (served only by Google's Maven
// repository, which this build cannot reach): a binding of a layout, with its root view.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
