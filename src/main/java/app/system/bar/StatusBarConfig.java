package app.system.bar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

/** Status-bar look of a fragment's window: dark or light icons, and a dimmed background where dark icons can't be had. */
public class StatusBarConfig {

    private final Fragment fragment;
    private final BarParams appContext = new BarParams();
    private boolean darkFont;
    public boolean ready;

    public StatusBarConfig(Fragment fragment) {
        this.fragment = fragment;
    }

    public BarParams getAppContext() {
        return appContext;
    }

    /** Dark icons when {@code darkFont}; where the system can't draw them, the background is darkened by {@code level}. */
    public StatusBarConfig setDarkFont(boolean darkFont, float level) {
        this.darkFont = darkFont;
        boolean supported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        appContext.level = darkFont && !supported ? level : 0f;
        return this;
    }

    public void apply() {
        Activity activity = fragment.getActivity();
        if (!ready || activity == null) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        if (appContext.enabled) {
            window.setStatusBarColor(ColorUtils.blendARGB(Color.TRANSPARENT, Color.BLACK, appContext.level));
        }
    }
}
