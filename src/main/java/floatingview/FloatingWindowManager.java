/*
 * Keeps one FloatingWindow per tag in a process-wide singleton map, passing every tag through
 * AndroidUtils.defaultIfEmpty, the same key each window sets on its container.
 */
package floatingview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.floatwindow.util.AndroidUtils;

import java.util.concurrent.ConcurrentHashMap;

//悬浮视图管理
public class FloatingWindowManager
{
    public static final FloatingWindowManager instance=new FloatingWindowManager();

    private final ConcurrentHashMap<String, FloatingWindow> windows = new ConcurrentHashMap<>();

    private FloatingWindowManager(){}

    /**
     * Returns true only when the tag is already registered, leaving that window untouched;
     * otherwise the new window is shown and then stored, even if the show failed or was deferred.
     */
    public boolean add(Context context, @NonNull FloatingConfig config) {
        String tag = AndroidUtils.defaultIfEmpty(config.tag);
        if (windows.containsKey(tag))
        {
            return true;
        }
        FloatingWindow window = new FloatingWindow(context, config);
        window.show();
        windows.put(tag, window);
        return false;//true则是已添加。
    }

    /**
     * Only drops the map entry; the window's view stays on screen.
     */
    public void remove(String tag)
    {
        windows.remove(AndroidUtils.defaultIfEmpty(tag));
    }

    public FloatingWindow get(String tag) {
        return windows.get(AndroidUtils.defaultIfEmpty(tag));
    }

    public void show(String tag)
    {
        if(get(tag)!=null)
            get(tag).setVisibility(View.VISIBLE);
    }

    public void hide(String tag)
    {
        if(get(tag)!=null)
            get(tag).setVisibility(View.GONE);
    }

    public void dismiss(String tag)
    {
        if(get(tag)!=null)
            get(tag).dismiss();
        // Drops the entry even when no window was found.
        remove(tag);
    }

}
