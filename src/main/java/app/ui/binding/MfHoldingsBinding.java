/*
 * Inflates the rv_mf_holdings layout and wraps its root LinearLayout with four text views for
 * share count, percent, security name and value. The security name view is also exposed as
 * idTvSecurityName. inflate checks eight children in a fixed order and returns only if all are
 * found. The card, time row, date text and time image must be present but are dropped after the
 * check. The labeled block keeps the first missing view's id and turns it into a
 * NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import com.dalrotra.smezone.R;

public final class MfHoldingsBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView noOfShare;
    @NonNull
    public final TextView percent;
    @NonNull
    public final TextView securityName;
    @NonNull
    public final TextView value;

    /** The same view as securityName, under its layout id. */
    public final TextView idTvSecurityName;

    /**
     * idTvSecurityName receives the same reference as securityName, so changing the text through
     * either field changes one view.
     */
    public MfHoldingsBinding(@NonNull LinearLayout rootView, @NonNull TextView noOfShare,
                             @NonNull TextView percent, @NonNull TextView securityName,
                             @NonNull TextView value) {
        this.rootView = rootView;
        this.noOfShare = noOfShare;
        this.percent = percent;
        this.securityName = securityName;
        this.value = value;
        this.idTvSecurityName = securityName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Called with attachToRoot false, so the parent only provides layout parameters and the caller
     * must attach the result.
     */
    public static MfHoldingsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.rv_mf_holdings, parent, false);
        int id;
        missingId:
        {
            CardView cvBusinessNews = ViewBindings.findChildViewById(root, R.id.cvBusinessNews);
            if (cvBusinessNews == null) {
                id = R.id.cvBusinessNews;
                break missingId;
            }
            LinearLayout idLLTime = ViewBindings.findChildViewById(root, R.id.idLLTime);
            if (idLLTime == null) {
                id = R.id.idLLTime;
                break missingId;
            }
            // idTvDate is required here even though no field holds it; a layout without it fails
            // instead of returning a binding.
            TextView idTvDate = ViewBindings.findChildViewById(root, R.id.idTvDate);
            if (idTvDate == null) {
                id = R.id.idTvDate;
                break missingId;
            }
            TextView idTvNoOfShare = ViewBindings.findChildViewById(root, R.id.idTvNoOfShare);
            if (idTvNoOfShare == null) {
                id = R.id.idTvNoOfShare;
                break missingId;
            }
            TextView idTvPercent = ViewBindings.findChildViewById(root, R.id.idTvPercent);
            if (idTvPercent == null) {
                id = R.id.idTvPercent;
                break missingId;
            }
            TextView idTvSecurityName = ViewBindings.findChildViewById(root, R.id.idTvSecurityName);
            if (idTvSecurityName == null) {
                id = R.id.idTvSecurityName;
                break missingId;
            }
            TextView idTvValue = ViewBindings.findChildViewById(root, R.id.idTvValue);
            if (idTvValue == null) {
                id = R.id.idTvValue;
                break missingId;
            }
            ImageView ivTime = ViewBindings.findChildViewById(root, R.id.ivTime);
            if (ivTime != null) {
                // Argument order matches the constructor: share count, percent, security name,
                // value; a swap would compile but bind the wrong text views.
                return new MfHoldingsBinding((LinearLayout) root,
                                             idTvNoOfShare, idTvPercent, idTvSecurityName, idTvValue);
                                             }
            id = R.id.ivTime;
        }
        // Reached only through a break, so id always holds the first lookup that returned null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                             }

}
