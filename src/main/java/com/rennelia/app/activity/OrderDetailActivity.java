/*
 * Hosts whatever detail fragment start() is given. start() parks the fragment in a static field,
 * and onCreate loads it as the root fragment. Permission results that reach this activity are
 * passed on to the last fragment held by the support fragment manager.
 */
package com.rennelia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rennelia.app.R;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

/** 运单详情 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Holds the fragment between start() and onCreate; each start() call overwrites it.
     */
    private static ISupportFragment fragment;

    public static void start(Context context, ISupportFragment rootFragment) {
        fragment = rootFragment;
        context.startActivity(new Intent(context, OrderDetailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_add_order, null);
        setContentView(view);
        QMUIStatusBarHelper.translucent(this);
        setFrameLayout((FrameLayout) view.findViewById(R.id.fl_container));
        // On recreation the static field is not read again; the restored fragment stack is used
        // instead.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, fragment);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            // The last entry of getFragments is the one notified; an empty list forwards nothing.
            fragments.get(fragments.size() - 1).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }
}
