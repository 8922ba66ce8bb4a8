// Stand-in for the MetaSec SDK's opened store (its delegate sends, updates and signs requests): only the members its callers use.
package app.request;

public class ForwardingStore {
    public Delegate delegate;

    public interface Delegate {
        void send(String method);

        void update(String value);

        java.util.Map<String, String> request(String method, byte[] body);
    }
}
