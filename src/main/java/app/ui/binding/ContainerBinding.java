package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds a root, an optional tag and two views. The constructor checks nothing.
 */
public final class ContainerBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * This is the only field that may be null, so callers must check it before use.
     */
    @Nullable
    public final Object tag;
    @NonNull
    public final View leftView;
    @NonNull
    public final View rightView;

    // variant is not used
    public ContainerBinding(@NonNull LinearLayout rootView, @Nullable Object tag,
                            @NonNull View leftView, @NonNull View rightView, int variant) {
        this.rootView = rootView;
        this.tag = tag;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

}
