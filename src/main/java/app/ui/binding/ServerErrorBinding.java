package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * ViewBinding for server_error.xml, the view that screens include as "serverErrorView" and show
 * when the server does not answer in time. Its root is the LinearLayout idllServerError.
 */
public final class ServerErrorBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout idllServerError;

    /** The same view as idllServerError, under the name other callers use. */
    @NonNull
    public final LinearLayout rlLoadingError;

    public ServerErrorBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout idllServerError) {
        this.rootView = rootView;
        this.idllServerError = idllServerError;
        this.rlLoadingError = idllServerError;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServerErrorBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout idllServerError = (LinearLayout) rootView;
        return new ServerErrorBinding((LinearLayout) rootView, idllServerError);
    }
}
