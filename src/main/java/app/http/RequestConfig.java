package app.http;

import java.util.HashMap;
import java.util.Map;

/** The headers the HTTP client adds to every request it sends. */
public class RequestConfig {

    private final Map<String, String> headers = new HashMap<>();

    public Map<String, String> getHeaders() {
        return headers;
    }
}
