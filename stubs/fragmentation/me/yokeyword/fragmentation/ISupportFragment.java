// Stand-in for Fragmentation's ISupportFragment (me.yokeyword.fragmentation): the callbacks a stacked fragment receives.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    void onSupportVisible();

    void onSupportInvisible();

    void onLazyInitView(Bundle savedInstanceState);

    void onEnterAnimationEnd(Bundle savedInstanceState);

    boolean onBackPressedSupport();
}
