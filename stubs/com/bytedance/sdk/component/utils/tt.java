// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.tt (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class tt {
    public tt() {
    }

    /** The string resource of the given name, or "" when there is none. */
    public static String vf(android.content.Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
