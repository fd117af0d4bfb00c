package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dalrotra.smezone.bottomnavigation.MorphBottomNavigationView;

/**
 * ViewBinding for a layout with a bottom navigation view and two frames.
 */
public final class BottomNavBinding {

    public final FrameLayout container;

    public final MorphBottomNavigationView bottomNav;

    public final FrameLayout content;

    /**
     * container and content are both FrameLayouts. Keep the argument order, because swapping them
     * still compiles.
     */
    public BottomNavBinding(
            final RelativeLayout root,
            final FrameLayout container,
            final MorphBottomNavigationView bottomNav,
            final FrameLayout content) {

        this.container = container;
        this.bottomNav = bottomNav;
        this.content = content;
    }
}
