package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.AppTest;
import com.rennelia.app.R;
import com.rennelia.app.activity.SelectAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The address map screen, which nothing in the app starts; it opens with its map and closes from its back button. */
public class CargoAddressTest extends AppTest {

    @Test
    public void addressScreenOpensWithItsMapAndBackClosesIt() {
        SelectAddressActivity screen = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertEquals("选择地址", ((QMUITopBar) root.findViewById(R.id.topbar)).getTitle().toString());
        assertNotNull(root.findViewById(R.id.aMap));
        assertNotNull(root.findViewById(R.id.recycler_list));
        tap(root, screen.getString(R.string.icon_back));
        assertTrue(screen.isFinishing());
    }
}
