/*
 * Shows the details of a single cargo record in the fl_container frame of the shared
 * activity_add_order layout. The cargo id comes from the "id" intent extra; when that is 0 or
 * absent, it is taken from the "id" query parameter of the intent's data URI. A
 * CargoDetailFragment for that id is loaded as the root fragment only on first creation.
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
import com.rennelia.app.fragment.cargo.CargoDetailFragment;

public class CargoDetailActivity extends BaseActivity{

    /**
     * Id of the cargo to show; 0 means the intent carried no id extra.
     */
    long cargoId = 0;

    public static void start(Context context, Long cargoId){
        Intent intent = new Intent(context, CargoDetailActivity.class);
        intent.putExtra("id", cargoId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_add_order, null);
        setContentView(view);
        QMUIStatusBarHelper.translucent(this);
        setFrameLayout((FrameLayout) view.findViewById(R.id.fl_container));
        cargoId = getIntent().getLongExtra("id", 0);
        // Falls back to the launching URI, so a data URI whose query contains id=42 opens cargo
        // 42.
        if (cargoId == 0) {
            cargoId = Long.parseLong(getIntent().getData().getQueryParameter("id"));
        }
        // Skipped when there is saved state, so a recreated activity does not stack a second root
        // fragment.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, CargoDetailFragment.newInstance(cargoId));
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        removeActivity(this);
    }

}
