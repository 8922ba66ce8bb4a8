/*
 * Subclasses ListDataAdapter with a minimal view holder and an empty bind, then calls setItems
 * twice. It checks that the first list passed in is left unchanged while the adapter reports only
 * the second list's size.
 */
package app.ui.list.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListDataAdapterTest {

    @Test
    public void settingAnotherListKeepsTheFormerList() {
        // The two overrides supply a bare view holder and an empty bind; this check renders no
        // rows.
        ListDataAdapter adapter = new ListDataAdapter(RuntimeEnvironment.getApplication(), null) {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }
        };
        List<Object> all = new ArrayList<>(Arrays.asList("a", "b", "c"));
        adapter.setItems(all);
        // If setItems cleared and refilled the list it was first given, "all" would shrink to [b];
        // the first assertion below catches that.
        adapter.setItems(new ArrayList<>(Arrays.asList("b")));
        assertEquals(Arrays.asList("a", "b", "c"), all);
        assertEquals(1, adapter.getItemCount());
    }
}
