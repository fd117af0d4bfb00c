package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * ViewBinding for no_data_exist.xml, the "no data" view that screens include as "idNoDataExist".
 * Its root is the LinearLayout idllNoDataExist.
 */
public final class NoDataExistBinding {

    public final LinearLayout root;

    public final LinearLayout idllNoDataExist;

    public NoDataExistBinding(final LinearLayout root) {
        this.root = root;
        this.idllNoDataExist = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Throws ClassCastException if view is not a LinearLayout. No child views are looked up.
     */
    public static NoDataExistBinding bind(final View view) {
        return new NoDataExistBinding((LinearLayout) view);
    }
}
