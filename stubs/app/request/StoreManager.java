// Stand-in for the MetaSec SDK's store manager (no security SDK runs here: init does nothing and no store opens): only the members its callers use.
package app.request;

public class StoreManager {
    public static void init(android.content.Context context, Request2 request) {
    }

    public static void release(String name) {
    }

    public static ForwardingStore open(String name) {
        return null;
    }
}
