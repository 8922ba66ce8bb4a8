/*
 * Binds data usage rows by calling UsageAdapter.convert directly, with no list around it, and
 * checks the views of the bound row. Each test inflates the row layout, wraps it in a data-binding
 * holder and converts one Sample made of an app id and a byte count. One test uses an id that the
 * package manager knows nothing of; the other first maps an id to the running test package, so the
 * row takes that package's label.
 */
package app.usage.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cxt.swwfksl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.data.usage.Sample;
import app.feature.data.usage.databinding.UsageItemBinding;

/**
 * UsageAdapter (data usage list): a row of an app id that no package holds shows the placeholder icon and the
 * bytes the sample counted; a row of an installed app shows its label.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UsageAdapterTest {

    @Test
    public void rowOfUnknownAppShowsPlaceholderAndBytes() {
        Context context = RuntimeEnvironment.getApplication();
        // Inflated with no parent, as a list would before handing the row to the adapter.
        View row = LayoutInflater.from(context).inflate(R.layout.bt6, null, false);
        BaseDataBindingHolder<UsageItemBinding> holder = new BaseDataBindingHolder<>(row);

        // No package is registered for this id, so the row has to fall back to the placeholder
        // icon.
        new UsageAdapter().convert(holder, new Sample(424242, 512L));

        UsageItemBinding binding = holder.getDataBinding();
        assertNotNull(binding);
        assertNotNull(binding.icon.getDrawable());
        // The byte count is shown as its plain number: 512 bytes give "512".
        assertEquals("512", binding.dateText.getText().toString());
    }

    @Test
    public void rowOfAKnownAppShowsItsLabel() {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow package manager maps this id to the running test package, so the adapter
        // finds an installed app for it and can read its label.
        shadowOf(context.getPackageManager()).setPackagesForUid(10077, context.getPackageName());
        View row = LayoutInflater.from(context).inflate(R.layout.bt6, null, false);
        BaseDataBindingHolder<UsageItemBinding> holder = new BaseDataBindingHolder<>(row);

        new UsageAdapter().convert(holder, new Sample(10077, 2048L));

        // "WiFi" is the label of the package the id was mapped to.
        assertEquals("WiFi", holder.getDataBinding().nameText.getText().toString());
        assertNotNull(holder.getDataBinding().icon.getDrawable());
    }
}
