/*
 * Subclasses AbstractWebViewClient to record each onPageResult call as "url ok" or "url failed",
 * then feeds it hand-built requests and errors. It checks which errors mark a page as failed, when
 * that mark is cleared, and that loading is held back when the view or the URL is null.
 */
package app.route.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * AbstractWebViewClient: only a main-frame error marks the page as failed; the finished page reports that state;
 * loading the next URL clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AbstractWebViewClientTest {

    /**
     * The anonymous client below appends to this list; JUnit creates a fresh test instance for
     * each test, so every test starts with an empty list.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * Only onPageResult is overridden, so error tracking and URL handling come from the base
     * class.
     */
    private final AbstractWebViewClient client = new AbstractWebViewClient(null) {
        @Override
        public void onPageResult(WebView view, String url, boolean hasError) {
            results.add(url + (hasError ? " failed" : " ok"));
        }
    };

    /**
     * Only isForMainFrame varies between calls; the other methods return fixed values to complete
     * the interface.
     */
    private static WebResourceRequest request(final boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://example.com/a.png"); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /**
     * The code and description are only carried along; the test tells errors apart by frame, not
     * by code.
     */
    private static final WebResourceError ERROR = new WebResourceError() {
        public int getErrorCode() { return -2; }
        public CharSequence getDescription() { return "host lookup"; }
    };

    @Test
    public void onlyMainFrameErrorsFailThePageUntilTheNextLoad() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        // Trace: the sub-frame error leaves page 1 ok, the main-frame error makes page 2 failed,
        // and loading page 3 through shouldOverrideUrlLoading clears the mark, so page 3 is ok.
        client.onReceivedError(view, request(false), ERROR);
        client.onPageFinished(view, "https://example.com/1");
        client.onReceivedError(view, request(true), ERROR);
        client.onPageFinished(view, "https://example.com/2");
        client.shouldOverrideUrlLoading(view, "https://example.com/3");
        client.onPageFinished(view, "https://example.com/3");
        assertEquals(List.of("https://example.com/1 ok", "https://example.com/2 failed", "https://example.com/3 ok"), results);
    }

    @Test
    public void urlLoadingWithoutViewOrUrlIsHeldBack() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        // A return of true means the client handles the request itself, so the WebView loads
        // nothing.
        assertTrue(client.shouldOverrideUrlLoading(null, "https://example.com"));
        assertTrue(client.shouldOverrideUrlLoading(view, (String) null));
    }
}
