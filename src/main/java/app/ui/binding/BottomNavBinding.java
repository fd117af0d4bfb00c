/*
 * Binds the activity_main layout: inflate builds the view tree, optionally adds it to a parent,
 * and hands the root to bind. bind looks up three child views by id and stores them with the root
 * in an immutable holder. Each of the three views is required, and bind throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has all
 * four references set.
 */
package app.ui.binding;

import com.dalrotra.smezone.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dalrotra.smezone.bottomnavigation.MorphBottomNavigationView;

/**
 * ViewBinding for a layout with a bottom navigation view and two frames.
 */
public final class BottomNavBinding {

    /**
     * Cast from the view passed to bind; a root of any other class makes that cast throw
     * ClassCastException.
     */
    public final RelativeLayout root;

    public final FrameLayout adContainerView;

    public final MorphBottomNavigationView bottomNav;

    /**
     * Filled from the view with id frame_layout, not from an id named content.
     */
    public final FrameLayout content;

    public BottomNavBinding(
            final RelativeLayout root,
            final FrameLayout adContainerView,
            final MorphBottomNavigationView bottomNav,
            final FrameLayout content) {

        this.root = root;
        this.adContainerView = adContainerView;
        this.bottomNav = bottomNav;
        this.content = content;
    }

    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so its layout parameters are applied to the root; attaching is
        // done by hand below, so attachToParent true needs a non-null parent. The root is added
        // before bind runs, so a missing child view throws after the parent already holds it.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomNavBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.adContainerView;
            FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
            if (adContainerView == null) {
                break missingId;
            }

            id = R.id.bottomNav;
            MorphBottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frame_layout = ViewBindings.findChildViewById(rootView, id);
            if (frame_layout == null) {
                break missingId;
            }

            return new BottomNavBinding((RelativeLayout) rootView, adContainerView, bottomNav, frame_layout);
        }
        // id still holds the value set just before the failed lookup. For example, with
        // adContainerView present and bottomNav absent, id is R.id.bottomNav and the message ends
        // in :id/bottomNav.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
