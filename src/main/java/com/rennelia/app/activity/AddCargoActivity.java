/*
 * Hosts the screen for adding a cargo record inside the fl_container frame of the shared
 * activity_add_order layout. start() packs the cargo id, copy flag, return tag, parent order id
 * and isMain into intent extras, and onCreate reads them back (0, false or null when absent) to
 * build a CargoAddFragment. The activity registers itself with addActivity on creation and removes
 * itself in onDestroy.
 */
package com.rennelia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rennelia.app.R;
import com.rennelia.app.fragment.cargo.CargoAddFragment;

import me.yokeyword.fragmentation.ISupportFragment;

public class AddCargoActivity extends BaseActivity {

    /**
     * Static, so it holds the fragment built by the most recent onCreate across instances;
     * onDestroy sets it to null.
     */
    private static ISupportFragment fragment;

    public static void start(Context context, Long cargoId, boolean isCopy, String returnTag, long parent_order_id, String isMain) {
        Intent intent = new Intent(context, AddCargoActivity.class);
        intent.putExtra("id", cargoId);
        intent.putExtra("copy", isCopy);
        intent.putExtra("tag", returnTag);
        intent.putExtra("parent_order_id", parent_order_id);
        intent.putExtra("isMain", isMain);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_add_order, null);
        setContentView(view);

        Intent intent = getIntent();
        fragment = CargoAddFragment.newInstance(intent.getLongExtra("id", 0), intent.getBooleanExtra("copy", false), intent.getStringExtra("tag"), intent.getLongExtra("parent_order_id", 0), intent.getStringExtra("isMain"));
        QMUIStatusBarHelper.translucent(this);
        setFrameLayout((FrameLayout) view.findViewById(R.id.fl_container));
        // A root fragment is loaded only on first creation, so a recreated activity does not stack
        // a second root fragment on top of the existing one.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, fragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
        fragment = null;
    }
}
