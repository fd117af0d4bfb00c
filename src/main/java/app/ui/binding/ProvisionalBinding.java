/*
 * Binds the rv_fii_dii_provisional layout by finding four TextViews, tvDate, tvGain, tvPercent and
 * tvValue, under a LinearLayout root. The constructor is private, so bind is the only way to build
 * an instance. bind either returns a binding with every view present or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.smezone.R;

/**
 * ViewBinding for rv_fii_dii_provisional.xml.
 */
public final class ProvisionalBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvGain;

    @NonNull
    public final TextView tvPercent;

    @NonNull
    public final TextView tvValue;

    private ProvisionalBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvDate,
            @NonNull TextView tvGain,
            @NonNull TextView tvPercent,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvGain = tvGain;
        this.tvPercent = tvPercent;
        this.tvValue = tvValue;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProvisionalBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        // Each step stores the id before searching. When a lookup returns null and breaks out of
        // the labelled block, id still names the view that was not found. For example, with tvGain
        // and tvValue both absent, the error names tvGain.
        missingId: {
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvGain;
            TextView tvGain = ViewBindings.findChildViewById(rootView, id);
            if (tvGain == null) {
                break missingId;
            }

            id = R.id.tvPercent;
            TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even when all
            // four children were found.
            return new ProvisionalBinding((LinearLayout) rootView, tvDate, tvGain, tvPercent, tvValue);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
