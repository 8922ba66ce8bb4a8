package androidx.fragment.app;

import android.os.Bundle;

/**
 * Reaches into the fragment library's saved state: lets an activity drop the state of its fragments, so that
 * they are made anew instead of restored after the process is recreated.
 */
public final class ExposeXApp {

    /** The key under which FragmentActivity saves the state of its fragments. */
    private static final String FRAGMENTS_TAG = "android:support:fragments";

    private ExposeXApp() {
    }

    public static void removeSaveInstance(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
    }
}
