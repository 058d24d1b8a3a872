/*
 * Address-selection screen that, as shown, only sets up a bold title and a back button over a
 * translucent status bar, and is registered with BaseActivity for its lifetime.
 */
package com.rennelia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.databinding.ActivitySelectAddressBinding;
import com.rennelia.app.util.kit.StrKit;

/**
 * 选择地址
 */
public class SelectAddressActivity extends AppCompatActivity {
    private static final String TAG = "SelectAddressActivity";
    private ActivitySelectAddressBinding viewHolder;
    boolean ifFrist = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.addActivity(this);
        QMUIStatusBarHelper.translucent(SelectAddressActivity.this);

        viewHolder = ActivitySelectAddressBinding.inflate(getLayoutInflater());
        LinearLayout rootView = viewHolder.getRoot();
        initView(rootView);

        setContentView(rootView);
    }

    private void initView(View view) {
        viewHolder.topbar.setTitle("选择地址").getPaint().setFakeBoldText(true);
        getIntent();

        // The back button shows a glyph from the app's icon font. The text comes from a string
        // resource and the typeface from BaseApplication, so both must match for the icon to
        // render.
        Button ibLeft = viewHolder.topbar.addLeftTextButton(StrKit.getIconString(this, R.string.icon_back), 2);
        ibLeft.setTextSize(20);
        ibLeft.setTextColor(ContextCompat.getColor(this, R.color.gray3));
        ibLeft.setTypeface(BaseApplication.getFont());
        ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back only closes the screen; no result is set.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate.
        BaseActivity.removeActivity(this);
    }
}
