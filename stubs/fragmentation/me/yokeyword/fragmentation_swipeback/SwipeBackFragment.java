// Stand-in for Fragmentation's SwipeBackFragment (me.yokeyword.fragmentation_swipeback): a SupportFragment; the swipe gesture is not used by the app.
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {
    private float parallaxOffset;

    public void setParallaxOffset(float offset) {
        parallaxOffset = offset;
    }
}
