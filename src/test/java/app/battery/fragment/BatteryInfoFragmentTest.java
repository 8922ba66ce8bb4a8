package app.battery.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.battery.databinding.BatteryInfoBinding;
import app.battery.databinding.ItemChargingDurationBinding;
import app.fragment.AppHolder;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/**
 * The battery info page: its duration list binds each row (layout e69, found by its root tag as BRVAH's data-binding
 * holder asks) and shows the row's charge time scaled by the battery level. With no battery broadcast the scale stays
 * at 100, so the third row's 9.0 is 900 s: 15 minutes and 0 seconds, joined by hidden strings ("" here); under a
 * minute only the seconds show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatteryInfoFragmentTest {

    @After
    public void forgetApplication() {
        AppHolder.application = null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void durationRowsShowTheirTimes() {
        AppHolder.application = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BatteryInfoFragment fragment = new BatteryInfoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Its close control (CloseClickListener) shows
        assertNotNull(((BatteryInfoBinding) fragment.binding).serviceToggle.getBackground());

        RecyclerView list = ((BatteryInfoBinding) fragment.binding).recyclerView;
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter =
                (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), adapter.getItemViewType(2));
        adapter.onBindViewHolder(row, 2);

        ItemChargingDurationBinding rowBinding =
                ((BaseDataBindingHolder<ItemChargingDurationBinding>) row).getDataBinding();
        assertEquals("150", rowBinding.processedText.getText().toString());

        // the close control closes the page
        ((BatteryInfoBinding) fragment.binding).serviceToggle.performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void lowBatteryRowsShowSecondsOnly() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.application = app;
        // the battery's sticky broadcast (hidden action and keys, "" here): level 5 scales the third row to 45 s
        app.sendStickyBroadcast(new Intent("").putExtra("", 5));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BatteryInfoFragment fragment = new BatteryInfoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter =
                (RecyclerView.Adapter<RecyclerView.ViewHolder>) ((BatteryInfoBinding) fragment.binding).recyclerView.getAdapter();
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), adapter.getItemViewType(2));
        adapter.onBindViewHolder(row, 2);
        assertEquals("45", ((BaseDataBindingHolder<ItemChargingDurationBinding>) row).getDataBinding()
                .processedText.getText().toString());
    }
}
