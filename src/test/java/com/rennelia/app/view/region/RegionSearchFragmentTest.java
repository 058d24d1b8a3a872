package com.rennelia.app.view.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.activity.RegionActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegionSearchFragmentTest {
    private final List<Area> posted = new ArrayList<>();

    @Subscribe
    public void onRegion(Area area) {
        posted.add(area);
    }

    @Test
    public void searchListsMatchingAreasAndPostsThePickWithTheTag() {
        Intent intent = new Intent().putExtra("tag", "CargoSearchFragment");
        RegionActivity activity = Robolectric.buildActivity(RegionActivity.class, intent).setup().get();
        RegionSearchFragment fragment = RegionSearchFragment.newInstance("CargoSearchFragment");
        activity.loadRootFragment(R.id.fl_container, fragment);
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) fragment.getView().findViewById(R.id.kw)).setText("海淀");
        ((Button) fragment.getView().findViewById(R.id.search_button)).performClick();
        RecyclerView list = fragment.getView().findViewById(R.id.search_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(list.getAdapter().getItemCount() > 0);

        EventBus.getDefault().register(this);
        try {
            list.getChildAt(0).findViewById(R.id.text_view).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, posted.size());
        assertEquals("海淀区", posted.get(0).getName());
        assertEquals("CargoSearchFragment", posted.get(0).getTag());
        assertTrue(activity.isFinishing());
    }
}
