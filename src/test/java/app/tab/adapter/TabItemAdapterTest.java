/*
 * Builds a row by hand that holds the adapter's text and image views under their ids and wraps it
 * in a BaseViewHolder. It binds a DialogConfig with only a title and a tag set, so convert has to
 * hide each part the item leaves empty.
 */
package app.tab.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cxt.swwfksl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.action.DialogConfig;

/**
 * TabItemAdapter: the description and tag show only when not empty, the icon only with a
 * non-zero priority, the close mark only for a cancelable item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabItemAdapterTest {

    @Test
    public void emptyPartsAreHidden() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout row = new LinearLayout(context);
        // Only the ids matter: convert finds its views through the holder, so plain TextViews
        // carrying those ids are enough in place of an inflated layout.
        int[] textIds = {R.id.title, R.id.ub3, R.id.umt};
        for (int id : textIds) {
            TextView text = new TextView(context);
            text.setId(id);
            row.addView(text);
        }
        int[] imageIds = {R.id.u9_, R.id.mx6};
        for (int id : imageIds) {
            ImageView image = new ImageView(context);
            image.setId(id);
            row.addView(image);
        }
        // Only the title and tag are set; every other field keeps the DialogConfig default.
        DialogConfig item = new DialogConfig();
        item.setTitle("Title");
        item.setTag("new");

        new TabItemAdapter(0).convert(new BaseViewHolder(row), item);

        assertEquals("Title", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The check is only "not VISIBLE", so either GONE or INVISIBLE passes.
        assertFalse(row.findViewById(R.id.ub3).getVisibility() == android.view.View.VISIBLE);
        assertTrue(row.findViewById(R.id.umt).getVisibility() == android.view.View.VISIBLE);
        assertEquals("new", ((TextView) row.findViewById(R.id.umt)).getText().toString());
        // Both images are hidden: the item has no priority set and is not marked cancelable.
        assertFalse(row.findViewById(R.id.u9_).getVisibility() == android.view.View.VISIBLE);
        assertFalse(row.findViewById(R.id.mx6).getVisibility() == android.view.View.VISIBLE);
    }
}
