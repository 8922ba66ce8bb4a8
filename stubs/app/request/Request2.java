// Stand-in for the MetaSec SDK's store request (its configuration, built by the Pangle SDK's token manager): only the members its callers use.
package app.request;

public class Request2 {
    public static class RequestBuilder {
        public RequestBuilder(String tag, String appId, String channel, int timeoutMs) {
        }

        public RequestBuilder setTokenObserver(com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver observer) {
            return this;
        }

        public RequestBuilder putHeader(String key, String value) {
            return this;
        }

        public RequestBuilder setPolicy(String policy) {
            return this;
        }

        public RequestBuilder setHost(String host) {
            return this;
        }

        public RequestBuilder setMaxRetries(int count) {
            return this;
        }

        public Request2 build() {
            return new Request2();
        }
    }
}
