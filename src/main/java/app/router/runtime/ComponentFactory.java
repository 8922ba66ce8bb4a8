/*
 * Declares a factory that builds an object from an Android Context.
 */
package app.router.runtime;

import android.content.Context;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ComponentFactory {
    Object create(Context context);
}
