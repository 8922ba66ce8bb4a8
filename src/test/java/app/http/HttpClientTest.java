package app.http;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * HttpClient.buildUrl: parameter keys and values go into the query encoded, so a space or an ampersand in a
 * value stays part of that value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class HttpClientTest {

    @Test
    public void buildUrlEncodesParameterValues() {
        Map<String, String> params = new HashMap<>();
        params.put("city", "New York & Co");

        String url = HttpClient.buildUrl("http://example.invalid/path", params);

        assertTrue(url, url.contains("New%20York%20%26%20Co"));
    }
}
