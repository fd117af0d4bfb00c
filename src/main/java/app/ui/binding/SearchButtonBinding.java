package app.ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;

import header.HeaderBinding;

/**
 * ViewBinding for a layout with a header, input field and button.
 */
public final class SearchButtonBinding {

    public final FrameLayout container;

    public final MaterialButton button;

    public final EditText input;

    public final HeaderBinding includedBar;

    /**
     * Stores the button, input field and included header as passed. The constructor performs no
     * lookup, so none of them is checked for null.
     */
    public SearchButtonBinding(
            final RelativeLayout root,
            final FrameLayout container,
            final MaterialButton button,
            final EditText input,
            final HeaderBinding includedBar) {

        this.container = container;
        this.button = button;
        this.input = input;
        this.includedBar = includedBar;
    }
}
