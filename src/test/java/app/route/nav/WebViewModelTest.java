/*
 * Exercises WebViewModel through its inner SchemeFilterClient and configureWebView. The tests
 * cover the scheme checks in shouldOverrideUrlLoading, page results turned into the model's
 * loading state, the mixed-content mode of a configured view, and the file-chooser callback
 * answered through onFileChooserResult.
 */
package app.route.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * WebViewModel's scheme filter: a URL loads only when its scheme, lower-cased, is in the allowed list; a URL without a
 * scheme is let through; a missing view or URL is blocked. A finished page reports success, a failed one an error.
 * A picker result that carries no file answers the page's file request with none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewModelTest {

    private final WebViewModel model = new WebViewModel();
    /**
     * The client is an inner instance bound to this model, so it reads the model's allowed-scheme
     * list and writes the model's loading state.
     */
    private final WebViewModel.SchemeFilterClient client = model.new SchemeFilterClient(null);
    private final WebView view = new WebView(RuntimeEnvironment.getApplication());

    @Test
    public void loadsOnlyAllowedSchemes() {
        model.getAllowedSchemes().add("https");
        assertFalse(client.shouldOverrideUrlLoading(view, "HTTPS://example.com/a"));
        assertTrue(client.shouldOverrideUrlLoading(view, "intent://example.com/a"));
        // A relative path has no scheme and is let through (false).
        assertFalse(client.shouldOverrideUrlLoading(view, "page/a.html"));
        assertTrue(client.shouldOverrideUrlLoading(null, "https://example.com/a"));
    }

    @Test
    public void pageResultSetsLoadingState() {
        client.onPageResult(view, "https://example.com/a", true);
        // Idling the main looper runs any queued update before the loading state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.getLoadingState().getValue().isError());
        client.onPageResult(view, "https://example.com/a", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.getLoadingState().getValue().isSuccess());
    }

    @Test
    public void configureBlocksInsecureScripts() {
        model.configureWebView(view, "https://example.com/a", null, false);
        // With these arguments the view's settings end in compatibility mode rather than always
        // allowing mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, view.getSettings().getMixedContentMode());
    }

    @Test
    public void pickerResultWithoutUriAnswersNull() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebView page = new WebView(activity);
        model.configureWebView(page, "https://example.com/a", null, false);
        // The slot is filled with Uri.EMPTY first, so a null afterwards shows the callback was
        // called with null rather than never called.
        Uri[][] answer = {{Uri.EMPTY}};
        ValueCallback<Uri[]> callback = value -> answer[0] = value;
        page.getWebChromeClient().onShowFileChooser(page, callback, null);
        // RESULT_OK with a null Intent carries no URI, so the waiting file callback receives null.
        model.onFileChooserResult(0x9001, Activity.RESULT_OK, null);
        assertNull(answer[0]);
    }
}
