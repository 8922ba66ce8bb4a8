package com.welvilio.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Button;
import android.widget.ImageButton;

import java.lang.reflect.Field;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvelia.app.TorveliaStartup;

import app.core.common.base.ui.data.holder.ParamHolder;
import app.core.context.AppModule;
import app.framework.core.runtime.startup.di.AppComponents;
import app.route.nav.Router;
import app.route.nav.SenseWebFragment;
import app.route.nav.WebToolbarFragment;
import app.startup.base.AppContextHolder;
import app.startup.base.ForegroundState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The web page (route /pipe/page/web, in the manifest) reads the parameters its opener handed over and passes them on
 * to its two fragments, the toolbar and the web view; without parameters it closes. Its keys are hidden strings ("").
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class WebPageActivityTest {

    @Before
    public void clearParams() {
        ParamHolder.getInstance().clear();
    }

    @After
    public void unregisterContext() throws Exception {
        Field component = AppContextHolder.class.getDeclaredField("component");
        component.setAccessible(true);
        component.set(null, null);
    }

    @Test
    public void pageWithoutParamsCloses() {
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class).setup().get();
        assertTrue(page.isFinishing());
    }

    @Test
    public void paramsReachBothFragmentsOfThePage() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        // The app context, as the start registers it
        AppContextHolder.register(AppComponents.factory().bindModule(new AppModule(new TorveliaStartup(app),
                new ForegroundState() {
                    @Override
                    public boolean isForeground() {
                        return true;
                    }

                    @Override
                    public boolean hasActivities() {
                        return true;
                    }
                })).build());
        // As WebPageActivity hands its parameters on to its fragments
        ParamHolder.getInstance().put("", new Router.RouteParams("https://example.com/page", "Title", "", "", false));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        WebToolbarFragment toolbar = new WebToolbarFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, toolbar).commitNow();
        assertEquals("Title", toolbar.title);
        assertEquals("Title", toolbar.getViewBinding().toolbar.getTitle().toString());
        // Its back button (the listener finishes the page) shows
        assertNotNull(toolbar.getViewBinding().toolbar.getNavigationIcon());

        // The web fragment takes the page's URL, then stops at its web view provider's route (hidden: ARouter refuses "")
        SenseWebFragment web = new SenseWebFragment();
        assertThrows(HandlerException.class,
                () -> host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, web).commitNow());
        assertEquals("https://example.com/page", web.url);
        // Its retry button says what it does
        assertEquals("Retry", ((Button) web.binding.retryButton).getText().toString());

        // The toolbar's back button closes the page
        Toolbar bar = toolbar.getViewBinding().toolbar;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(host.isFinishing());
    }
}
