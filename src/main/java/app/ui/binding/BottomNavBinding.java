package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.dalrotra.smezone.R;
import com.dalrotra.smezone.bottomnavigation.MorphBottomNavigationView;

/**
 * ViewBinding for a layout with a bottom navigation view and two frames.
 */
public final class BottomNavBinding {

    @NonNull
    private final RelativeLayout rootView;

    public final FrameLayout adContainerView;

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

        this.rootView = root;
        this.adContainerView = container;
        this.bottomNav = bottomNav;
        this.content = content;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    @NonNull
    public static BottomNavBinding bind(@NonNull View root) {
        int id = R.id.adContainerView;
        FrameLayout adContainerView = ViewBindings.findChildViewById(root, id);
        if (adContainerView != null) {
            id = R.id.bottomNav;
            MorphBottomNavigationView bottomNav = ViewBindings.findChildViewById(root, id);
            if (bottomNav != null) {
                id = R.id.frame_layout;
                FrameLayout frameLayout = ViewBindings.findChildViewById(root, id);
                if (frameLayout != null) {
                    return new BottomNavBinding((RelativeLayout) root, adContainerView, bottomNav, frameLayout);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
