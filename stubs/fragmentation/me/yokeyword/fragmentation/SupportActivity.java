// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation): loads the root fragment and gives back presses to the top fragment.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commit();
    }

    @Override
    public void onBackPressed() {
        if (!SupportFragment.dispatchBack(getSupportFragmentManager())) {
            finish();
        }
    }
}
