/*
 * Inflates the rv_insider layout and exposes its root LinearLayout and six text views through
 * final fields, five of which can also be reached under a second name. inflate checks nine child
 * views in a fixed order. The card, a time row and a time image must exist but are not kept, while
 * the text views are passed to the constructor. A labeled block stores the id of the first missing
 * view, and dropping out of it turns that id into its resource name and throws
 * NullPointerException. The method returns only when every lookup succeeds.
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

public final class InsiderBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView holding;
    @NonNull
    public final TextView onDate;
    @NonNull
    public final TextView securityName;
    @NonNull
    public final TextView soldBoughtValue;
    @NonNull
    public final TextView transactionType;

    /** The same view as holding, under its layout id. */
    public final TextView idTvHolding;

    /** The same view as onDate, under its layout id. */
    public final TextView idTvOnDate;

    /** The same view as securityName, under its layout id. */
    public final TextView idTvSecurityName;

    /** The same view as soldBoughtValue, under its layout id. */
    public final TextView idTvSoldBoughtValue;

    /** The same view as transactionType, under its layout id. */
    public final TextView idTvTransactionType;

    /**
     * Each alias field is assigned the same argument as its plain counterpart, so both names refer
     * to one view object; date has no alias.
     */
    public InsiderBinding(@NonNull LinearLayout rootView,
                          @NonNull TextView date, @NonNull TextView holding,
                          @NonNull TextView onDate, @NonNull TextView securityName,
                          @NonNull TextView soldBoughtValue, @NonNull TextView transactionType) {
        this.rootView = rootView;
        this.date = date;
        this.holding = holding;
        this.onDate = onDate;
        this.securityName = securityName;
        this.soldBoughtValue = soldBoughtValue;
        this.transactionType = transactionType;
        this.idTvHolding = holding;
        this.idTvOnDate = onDate;
        this.idTvSecurityName = securityName;
        this.idTvSoldBoughtValue = soldBoughtValue;
        this.idTvTransactionType = transactionType;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent supplies layout parameters only; attachToRoot is false, so the caller attaches
     * the returned view.
     */
    public static InsiderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.rv_insider, parent, false);
        int id;
        missingId:
        {
            // findChildViewById searches beneath root, so the ids here must belong to descendants,
            // not to the root itself.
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
            // Order decides what is reported: if both idTvDate and idTvHolding were absent,
            // idTvDate fails first and only its name appears in the exception.
            TextView idTvDate = ViewBindings.findChildViewById(root, R.id.idTvDate);
            if (idTvDate == null) {
                id = R.id.idTvDate;
                break missingId;
            }
            TextView idTvHolding = ViewBindings.findChildViewById(root, R.id.idTvHolding);
            if (idTvHolding == null) {
                id = R.id.idTvHolding;
                break missingId;
            }
            TextView idTvOnDate = ViewBindings.findChildViewById(root, R.id.idTvOnDate);
            if (idTvOnDate == null) {
                id = R.id.idTvOnDate;
                break missingId;
            }
            TextView idTvSecurityName = ViewBindings.findChildViewById(root, R.id.idTvSecurityName);
            if (idTvSecurityName == null) {
                id = R.id.idTvSecurityName;
                break missingId;
            }
            TextView idTvSoldBoughtValue = ViewBindings.findChildViewById(root, R.id.idTvSoldBoughtValue);
            if (idTvSoldBoughtValue == null) {
                id = R.id.idTvSoldBoughtValue;
                break missingId;
            }
            TextView idTvTransactionType = ViewBindings.findChildViewById(root, R.id.idTvTransactionType);
            if (idTvTransactionType == null) {
                id = R.id.idTvTransactionType;
                break missingId;
            }
            ImageView ivTime = ViewBindings.findChildViewById(root, R.id.ivTime);
            // The method returns only when this last lookup succeeds; a null here falls through
            // and records ivTime as missing.
            if (ivTime != null) {
                // The cast fails with ClassCastException if the layout root is not a LinearLayout.
                return new InsiderBinding((LinearLayout) root,
                                           idTvDate, idTvHolding, idTvOnDate, idTvSecurityName, idTvSoldBoughtValue,
                                           idTvTransactionType);
                                           }
            id = R.id.ivTime;
        }
        // getResourceName turns the numeric id into a package:type/entry string for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                           }

}
